/*
 * Declares suspending group operations: remote fetch, local reads of all or selected ids, and bulk
 * delete.
 */
package app.repository

import com.zalvitia.mosdollet.database.models.activities.GroupEntity

interface GroupRepository {

    suspend fun fetchGroups(): List<GroupEntity>
    suspend fun getGroups():List<GroupEntity>
    suspend fun getGroupsByIds(ids:List<Long>):List<GroupEntity>
    suspend fun deleteAll()
    /**
     * Default getAll delegates to getGroups.
     */
    suspend fun getAll() = getGroups()
}
