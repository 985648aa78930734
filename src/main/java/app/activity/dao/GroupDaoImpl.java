/*
 * Writes groups by binding each GroupEntity's id and name into a replacing insert, running one
 * transaction per list. The insertion adapter and a delete statement tied to activities with
 * in_history = 0 are built once in the constructor and reused. The same database object sits in
 * both db and database, and the same delete statement in both deleteStatement and
 * deleteFromNonHistoryStatement.
 */
package app.activity.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import com.zalvitia.mosdollet.database.models.activities.GroupEntity;

/**
 * Writes group rows. Inserting an existing group_id replaces the stored name.
 */
public final class GroupDaoImpl implements GroupDao {
    /**
     * Same database object as the database field; insert runs its transaction through this one.
     */
    public final RoomDatabase db;
    /**
     * Refers to the very statement object assigned to deleteStatement just before.
     */
    public final SharedSQLiteStatement deleteFromNonHistoryStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GroupEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public GroupDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GroupEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
                // Positions follow the INSERT column list, with 1 for group_id and 2 for
                // group_name. Each nullable value binds NULL when absent, because bindLong and
                // bindString need an actual value.
                if (value.getGroupId() == null) {
                    stmt.bindNull(1);
                } else {
                    final long _tmpGroupId = value.getGroupId();
                    stmt.bindLong(1, _tmpGroupId);
                }
                if (value.getGroupName() == null) {
                    stmt.bindNull(2);
                } else {
                    final String _tmpGroupName = value.getGroupName();
                    stmt.bindString(2, _tmpGroupName);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `group_entity` (`group_id`,`group_name`) VALUES (?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every group used by any activity with in_history = 0. This happens even
                // when activities with another in_history value still use the same group.
                return "DELETE FROM group_entity WHERE group_id IN (SELECT activity._group_id FROM activity WHERE in_history = 0)";
            }
        };
        this.db = database;
        this.deleteFromNonHistoryStatement = deleteStatement;
    }

    @Override
    public void insert(List<GroupEntity> entities) {
        // All rows in the list commit together. If any insert throws, runInTransaction rolls back
        // every row in the list. An empty list commits an empty transaction.
        db.runInTransaction(() -> insertionAdapter.insert(entities));
    }
}
