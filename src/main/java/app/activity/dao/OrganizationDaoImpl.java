/*
 * Stores organizations by binding each OrganizationEntity's id and name into a replacing insert,
 * running one transaction per list. deleteAll clears organizations referenced by activities with
 * in_history = 0 through a prepared delete. Both the insertion adapter and the delete statement
 * are built once in the constructor and reused on every call. deleteAll acquires the shared
 * statement, runs it in a transaction and always hands it back afterwards.
 */
package app.activity.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity;

/**
 * Writes organization rows. Inserting an existing organization_id replaces the stored name.
 */
public final class OrganizationDaoImpl implements OrganizationDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<OrganizationEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public OrganizationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OrganizationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, OrganizationEntity value) {
                // Positions follow the INSERT column list, with 1 for organization_id and 2 for
                // organization_name. A null value binds NULL, because the bind calls need an
                // actual value.
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(1);
                } else {
                    final long _tmpOrganizationId = value.getOrganizationId();
                    stmt.bindLong(1, _tmpOrganizationId);
                }
                if (value.getOrganizationName() == null) {
                    stmt.bindNull(2);
                } else {
                    final String _tmpOrganizationName = value.getOrganizationName();
                    stmt.bindString(2, _tmpOrganizationName);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `organization` (`organization_id`,`organization_name`) VALUES (?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every organization whose id is the org_id of any activity with
                // in_history = 0. This happens even if other activities still refer to it.
                return "DELETE FROM organization WHERE organization_id IN (SELECT activity.org_id FROM activity WHERE in_history = 0)";
            }
        };
    }

    @Override
    public void insert(List<OrganizationEntity> entities) {
        // One transaction per list, so a failure part way through rolls back every row of that
        // list.
        database.runInTransaction(() -> insertionAdapter.insert(entities));
    }

    @Override
    public void deleteAll() {
        // acquire hands out the shared compiled statement. The release in finally returns it even
        // when the delete throws, so later calls can acquire it again.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
            database.runInTransaction(_stmt::executeUpdateDelete);
        } finally {
            deleteStatement.release(_stmt);
        }
    }
}
