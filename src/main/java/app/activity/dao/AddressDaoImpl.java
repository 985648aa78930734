/*
 * Writes address rows through Room. insert() stores a list of AddressEntity objects in one
 * transaction, and each row replaces any existing row it conflicts with on a unique key. A shared
 * delete statement is built for addresses referenced by activities whose in_history flag is 0. The
 * constructor builds both statements against one RoomDatabase, which it stores in both db and
 * database.
 */
package app.activity.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import java.util.List;

import com.zalvitia.mosdollet.database.models.activities.AddressEntity;

public final class AddressDaoImpl implements AddressDao {
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteFromNonHistoryStatement;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;
    public final EntityInsertionAdapter<AddressEntity> insertionAdapter;

    public AddressDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                AddressEntity value = (AddressEntity) o;
                if (value.getAddressId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getAddressId().longValue());
                }
                if (value.getAddressTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAddressTitle());
                }
                if (value.getAddressName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAddressName());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a unique or primary key constraint causes the
                // existing row to be deleted before the new one is inserted, instead of the insert
                // failing.
                return "INSERT OR REPLACE INTO `address` (`address_id`,`address_title`,`address_name`) VALUES (?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every address whose address_id appears as _address_id on an activity
                // with in_history = 0; an address is kept only when no such activity references
                // it.
                return "DELETE FROM address WHERE address_id IN (SELECT activity._address_id FROM activity WHERE in_history = 0)";
            }
        };
        this.db = database;
        this.deleteFromNonHistoryStatement = deleteStatement;
    }

    @Override
    public void insert(List<AddressEntity> entities) {
        // runInTransaction covers the whole list, so an exception partway through rolls back the
        // rows this call had already written.
        db.runInTransaction(() -> insertionAdapter.insert(entities));
    }
}
