package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.GroupEntity

interface DaoTag {
    fun insert(entities: List<GroupEntity>)
}
