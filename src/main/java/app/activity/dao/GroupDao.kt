/*
 * Declares one operation: inserting a list of GroupEntity rows, implemented by GroupDaoImpl.
 */
package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.GroupEntity

interface GroupDao {
    fun insert(entities: List<GroupEntity>)
}
