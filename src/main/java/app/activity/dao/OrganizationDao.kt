/*
 * Declares a batch insert of OrganizationEntity rows and a bulk delete, implemented by
 * OrganizationDaoImpl.
 */
package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity

interface OrganizationDao {
    fun insert(entities: List<OrganizationEntity>)
    fun deleteAll()
}
