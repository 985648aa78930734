/*
 * Reads organization rows from the Room database through hand-built SQL. The one exception is
 * deleteAll, which hands off to the organization DAO. The three read methods share one shape:
 * acquire a RoomSQLiteQuery, bind any arguments and run it with DBUtil.query on the IO dispatcher.
 * Each cursor row is then mapped to an OrganizationEntity, and the cursor is closed and the query
 * released in a finally block. getOrganizations and fetchOrganizations differ only in the
 * in_history value their activity subquery filters on: 1 versus 0.
 */
package app.data.repository.impl

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.repository.OrganizationRepository
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrganizationRepositoryImpl(private val database : AppDataBase) : OrganizationRepository {

    /**
     * Returns organizations referenced by at least one activity with in_history = 1. IN filters
     * rather than joins, so an organization with several such activities still appears once.
     */
    override suspend fun getOrganizations() : List<OrganizationEntity> = withContext(Dispatchers.IO) {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM organization WHERE organization_id IN (SELECT activity.org_id FROM activity WHERE in_history = 1)",
            0
        )
        // Room's check that this blocking query is not being issued from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        // The result is not copied into memory and has no cancellation signal, so the cursor stays
        // open until the finally block.
        val cursor: Cursor = DBUtil.query(database, query, false, null)
        try {
            // Column positions are looked up once, before the loop, and the lookup throws if the
            // table lacks the column.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name")
            // The list is presized to the row count; no matching rows gives an empty list, never
            // null.
            val result = ArrayList<OrganizationEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = OrganizationEntity()
                // A NULL organization_id maps to null rather than to the 0 that getLong would
                // return.
                entity.organizationId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                entity.organizationName = cursor.getString(nameIndex)
                result.add(entity)
            }
            result
        } finally {
            // These run even if mapping throws. release hands the query object back to Room's
            // shared pool, so it must not be touched afterwards.
            cursor.close()
            query.release()
        }
    }

    override suspend fun deleteAll() = withContext(Dispatchers.IO) {
        database.organizationDao().deleteAll()
    }

    /**
     * Same as getOrganizations but for activities with in_history = 0. An organization with
     * activities in both states appears in both lists.
     */
    override suspend fun fetchOrganizations(): List<OrganizationEntity> = withContext(Dispatchers.IO) {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM organization WHERE organization_id IN (SELECT activity.org_id FROM activity WHERE in_history = 0)",
            0
        )
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(database, query, false, null)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name")
            val result = ArrayList<OrganizationEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = OrganizationEntity()
                entity.organizationId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                entity.organizationName = cursor.getString(nameIndex)
                result.add(entity)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Builds one placeholder per id. For ids [5, 9] the SQL ends in "in (?,?)", and 5 binds to
     * argument 1 and 9 to argument 2. An empty list gives "in ()", which SQLite accepts and which
     * matches nothing. Duplicate ids return the row once, and rows come back in database order,
     * not ids order.
     */
    override suspend fun getOrganizationsByIds(ids: List<Long>): List<OrganizationEntity> = withContext(Dispatchers.IO){
        val builder = StringBuilder()
        builder.append("SELECT ")
        builder.append("*")
        builder.append(" FROM organization WHERE organization_id in (")
        val size = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        // The argument count passed here must equal the number of placeholders appended above.
        val query = RoomSQLiteQuery.acquire(builder.toString(), size)
        // Statement arguments are 1-based
        var index = 1
        for (id in ids) {
            query.bindLong(index, id)
            index++
        }
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(database, query, false, null)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name")
            val result = ArrayList<OrganizationEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = OrganizationEntity()
                entity.organizationId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                entity.organizationName = cursor.getString(nameIndex)
                result.add(entity)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }


}
