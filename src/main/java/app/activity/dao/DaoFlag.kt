package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity

interface DaoFlag {
    fun insert(entities: List<OrganizationEntity>)
    fun deleteAll()
}
