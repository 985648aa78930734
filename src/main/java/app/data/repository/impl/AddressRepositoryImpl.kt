/*
 * Reads and deletes rows of the address table on Dispatchers.IO by driving the generated
 * AddressDaoImpl directly rather than through its interface methods. The three readers each build
 * a RoomSQLiteQuery, bind any arguments and pass it to readAddresses, which runs it and maps the
 * cursor rows to AddressEntity objects. deleteAll instead borrows the DAO's shared prepared delete
 * statement and runs it inside a transaction. The DAO is fetched from the database on every call,
 * so the repository keeps no state besides the database.
 */
package app.data.repository.impl

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.activity.dao.AddressDaoImpl
import androidx.room.util.CursorUtil
import app.repository.AddressRepository
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressRepositoryImpl(private val database: AppDataBase) : AddressRepository {
    override suspend fun getAddresses(): List<AddressEntity> {
        return withContext(Dispatchers.IO) {
            // The cast throws ClassCastException if getAddressDao returns any other
            // implementation; db and deleteFromNonHistoryStatement are reached only through
            // AddressDaoImpl.
            val dao = database.getAddressDao() as AddressDaoImpl
            // Keeps only addresses referenced by an activity row whose in_history is 1, while
            // fetchAddresses matches 0 instead; the second argument is the bind-argument count,
            // none here.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM address WHERE address_id IN (SELECT activity._address_id FROM activity WHERE in_history = 1)",
                0
            )
            readAddresses(dao, query)
        }
    }

    override suspend fun deleteAll() {
        return withContext(Dispatchers.IO) {
            val dao = database.getAddressDao() as AddressDaoImpl
            // Throws if this thread is already inside a suspending Room transaction.
            dao.db.assertNotSuspendingTransaction()
            // The statement belongs to the DAO and is reused, so it must be handed back with
            // release once the transaction has ended, which the finally block does even when the
            // delete throws.
            val statement = dao.deleteFromNonHistoryStatement.acquire()
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Reached only when executeUpdateDelete did not throw; otherwise endTransaction
                // rolls the delete back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
                dao.deleteFromNonHistoryStatement.release(statement)
            }
        }
    }

    override suspend fun fetchAddresses(): List<AddressEntity> {
        return withContext(Dispatchers.IO) {
            val dao = database.getAddressDao() as AddressDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM address WHERE address_id IN (SELECT activity._address_id FROM activity WHERE in_history = 0)",
                0
            )
            readAddresses(dao, query)
        }
    }

    override suspend fun getAddressesByIds(ids: List<Long>): List<AddressEntity> {
        return withContext(Dispatchers.IO) {
            val dao = database.getAddressDao() as AddressDaoImpl
            val builder = StringBuilder()
            builder.append("SELECT ")
            builder.append("*")
            builder.append(" FROM address WHERE address_id in (")
            val size = ids.size
            // Appends one ? per id, comma separated, so ids [4, 9] give address_id in (?,?), and
            // acquire is told the same count so every placeholder has a slot.
            StringUtil.appendPlaceholders(builder, size)
            builder.append(")")
            val query = RoomSQLiteQuery.acquire(builder.toString(), size + 0)
            // SQLite bind indexes start at 1, so the first id fills slot 1.
            var index = 1
            for (id in ids) {
                if (id == null) {
                    query.bindNull(index)
                } else {
                    query.bindLong(index, id)
                }
                index++
            }
            readAddresses(dao, query)
        }
    }

    // Runs the query and maps every row to an AddressEntity; the cursor and query are always released.
    private fun readAddresses(dao: AddressDaoImpl, query: RoomSQLiteQuery): List<AddressEntity> {
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        try {
            // Each lookup throws if the result lacks that column, so every query passed here must
            // return all three.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_id")
            val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_title")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_name")
            val list = ArrayList<AddressEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = AddressEntity()
                // A NULL address_id stays null instead of being read with getLong.
                entity.addressId = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                entity.addressTitle = cursor.getString(titleIndex)
                entity.addressName = cursor.getString(nameIndex)
                list.add(entity)
            }
            return list
        } finally {
            // The cursor is closed before the query goes back to Room's pool; after release the
            // query object must not be used again.
            cursor.close()
            query.release()
        }
    }
}
