/*
 * Reads and deletes territory center rows through Room's low-level query helpers rather than
 * calling methods on the DAO interface, casting the DAO to its generated implementation to reach
 * its database and prepared statement. The two history readers select centers whose id appears as
 * tcso_id of some activity with in_history 1 or 0, and get selects by a caller-supplied id list.
 * All three share the same cursor-to-entity mapping. Each method switches to the IO dispatcher and
 * releases its cursor, query or statement in a finally block.
 */
package app.data.repository.impl

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.activity.dao.TerritoryCenterDaoImpl
import app.repository.TerritoryCenterSource
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TerritoryCentersRepositoryImpl(private val appDataBase: AppDataBase) :
    TerritoryCenterSource {
    override suspend fun getInHistory() = withContext(Dispatchers.IO) {
        // Cast to the implementation class to reach its db handle; any other implementation of
        // tcsoDao() makes this throw ClassCastException.
        val dao = appDataBase.tcsoDao() as TerritoryCenterDaoImpl
        // The argument 0 is the number of bind arguments, since this SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM territory_center WHERE territory_id IN (SELECT activity.tcso_id FROM activity WHERE in_history = 1)",
            0
        )
        // Room's guard that this blocking query is not running inside a suspending transaction.
        dao.db.assertNotSuspendingTransaction()
        // The false and null mean the cursor is not copied and no cancellation signal is used.
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            val territoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_id")
            // The column name is looked up exactly as written; a missing column throws before any
            // row is read.
            val territoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_ame")
            // Sized to the row count up front, so the list never needs to grow while rows are
            // read.
            val list = ArrayList<TerritoryCenterEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = TerritoryCenterEntity()
                entity.territoryId =
                    if (cursor.isNull(territoryIdIndex)) null else cursor.getLong(territoryIdIndex)
                entity.territoryName = cursor.getString(territoryNameIndex)
                list.add(entity)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    override suspend fun deleteFromNonHistory() {
        withContext(Dispatchers.IO) {
            val dao = appDataBase.tcsoDao() as TerritoryCenterDaoImpl
            dao.db.assertNotSuspendingTransaction()
            // Borrowed from the DAO and handed back in the finally block, so it can be reused.
            val statement = dao.deleteFromNonHistoryStatement.acquire()
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Marks success only if the update did not throw; otherwise endTransaction rolls
                // the delete back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
                // Released after the transaction ends, so the statement is never returned while
                // still in use.
                dao.deleteFromNonHistoryStatement.release(statement)
            }
        }
    }

    override suspend fun getInNonHistory() = withContext(Dispatchers.IO) {
        val dao = appDataBase.tcsoDao() as TerritoryCenterDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM territory_center WHERE territory_id IN (SELECT activity.tcso_id FROM activity WHERE in_history = 0)",
            0
        )
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            val territoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_id")
            val territoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_ame")
            val list = ArrayList<TerritoryCenterEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = TerritoryCenterEntity()
                entity.territoryId =
                    if (cursor.isNull(territoryIdIndex)) null else cursor.getLong(territoryIdIndex)
                entity.territoryName = cursor.getString(territoryNameIndex)
                list.add(entity)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Rows come back in cursor order, not in the order of ids. Repeated ids match a row only once,
     * because of IN semantics.
     */
    override suspend fun get(ids: List<Long>) = withContext(Dispatchers.IO) {
        val dao = appDataBase.tcsoDao() as TerritoryCenterDaoImpl
        val builder = StringBuilder()
        builder.append("SELECT ")
        builder.append("*")
        builder.append(" FROM territory_center WHERE territory_id in (")
        val size = ids.size
        // Adds one comma-separated placeholder per id. For example, ids [3, 7] produce "... in
        // (?,?)".
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = RoomSQLiteQuery.acquire(builder.toString(), size)
        // SQLite bind positions start at 1, not 0.
        var index = 1
        for (id: Long? in ids) {
            if (id == null) {
                query.bindNull(index)
            } else {
                query.bindLong(index, id)
            }
            index++
        }
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            val territoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_id")
            val territoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_ame")
            val list = ArrayList<TerritoryCenterEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = TerritoryCenterEntity()
                entity.territoryId =
                    if (cursor.isNull(territoryIdIndex)) null else cursor.getLong(territoryIdIndex)
                entity.territoryName = cursor.getString(territoryNameIndex)
                list.add(entity)
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

}
