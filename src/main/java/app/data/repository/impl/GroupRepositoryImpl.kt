/*
 * Reads and deletes rows of the group_entity table on Dispatchers.IO by working with the generated
 * GroupDaoImpl's database and prepared statement directly. getGroups, fetchGroups and
 * getGroupsByIds differ only in the query they build; each passes it to readGroups, which runs it
 * and maps rows to GroupEntity objects. deleteAll runs the DAO's shared delete statement in a
 * transaction and then returns the statement to the DAO.
 */
package app.data.repository.impl

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.activity.dao.GroupDaoImpl
import androidx.room.util.CursorUtil
import app.repository.GroupRepository
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupRepositoryImpl(private val database: AppDataBase) : GroupRepository {
    override suspend fun getGroups(): List<GroupEntity> {
        return withContext(Dispatchers.IO) {
            // Throws ClassCastException unless groupDao returns a GroupDaoImpl.
            val dao = database.groupDao() as GroupDaoImpl
            // Selects groups linked to an activity row with in_history = 1; fetchGroups uses the
            // same subquery with 0, and neither query binds arguments.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM group_entity WHERE group_id IN (SELECT activity._group_id FROM activity WHERE in_history = 1)",
                0
            )
            readGroups(dao, query)
        }
    }

    override suspend fun deleteAll() {
        return withContext(Dispatchers.IO) {
            val dao = database.groupDao() as GroupDaoImpl
            // Throws if called while this thread holds a suspending Room transaction.
            dao.db.assertNotSuspendingTransaction()
            // The statement is shared by the DAO, so it is released in the finally block, after
            // endTransaction, whether or not the delete succeeds.
            val statement = dao.deleteFromNonHistoryStatement.acquire()
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Marks the transaction for commit; if executeUpdateDelete throws this is skipped
                // and endTransaction rolls back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
                dao.deleteFromNonHistoryStatement.release(statement)
            }
        }
    }

    override suspend fun fetchGroups(): List<GroupEntity> {
        return withContext(Dispatchers.IO) {
            val dao = database.groupDao() as GroupDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM group_entity WHERE group_id IN (SELECT activity._group_id FROM activity WHERE in_history = 0)",
                0
            )
            readGroups(dao, query)
        }
    }

    override suspend fun getGroupsByIds(ids: List<Long>): List<GroupEntity> {
        return withContext(Dispatchers.IO) {
            val dao = database.groupDao() as GroupDaoImpl
            val builder = StringBuilder()
            builder.append("SELECT ")
            builder.append("*")
            builder.append(" FROM group_entity WHERE group_id in (")
            val size = ids.size
            // Writes exactly ids.size placeholders, so three ids yield group_id in (?,?,?) and
            // each id is bound once below.
            StringUtil.appendPlaceholders(builder, size)
            builder.append(")")
            val query = RoomSQLiteQuery.acquire(builder.toString(), size + 0)
            // Bind positions are 1-based, matching the order of ids.
            var index = 1
            for (id in ids) {
                if (id == null) {
                    query.bindNull(index)
                } else {
                    query.bindLong(index, id)
                }
                index++
            }
            readGroups(dao, query)
        }
    }

    // Runs the query and maps every row to a GroupEntity; the cursor and query are always released.
    private fun readGroups(dao: GroupDaoImpl, query: RoomSQLiteQuery): List<GroupEntity> {
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            // Both indexes are looked up once before the loop; a missing column makes the lookup
            // throw before any row is read.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name")
            val list = ArrayList<GroupEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = GroupEntity()
                // NULL group_id values are kept as null rather than passed to getLong.
                entity.groupId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                entity.groupName = cursor.getString(nameIndex)
                list.add(entity)
            }
            return list
        } finally {
            // Closing the cursor comes first, then the query returns to Room's pool and must not
            // be touched afterwards.
            cursor.close()
            query.release()
        }
    }
}
