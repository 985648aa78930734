/*
 * Writes rows of the territory_center table for Room. An insertion adapter binds each
 * TerritoryCenterEntity into an INSERT OR REPLACE, and insert() runs a whole list inside one
 * transaction. A shared delete statement is also built, for centers referenced by activities not
 * in history, and is stored under both deleteQuery and deleteFromNonHistoryStatement. db and __db
 * hold the same RoomDatabase.
 */
package app.activity.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import java.util.List;

import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity;

public final class TerritoryCenterDaoImpl implements TerritoryCenterDao {
    /**
     * Same instance as __db, set at the end of the constructor.
     */
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteFromNonHistoryStatement;
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TerritoryCenterEntity> __insertionAdapterOfTerritoryCenterEntity;
    public final SharedSQLiteStatement deleteQuery;

    public TerritoryCenterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTerritoryCenterEntity = new EntityInsertionAdapter<TerritoryCenterEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, TerritoryCenterEntity value) {
                // Bind positions 1 and 2 follow the column list in createQuery(). A null id or
                // name is bound as SQL NULL.
                if (value.getTerritoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTerritoryId().longValue());
                }
                if (value.getTerritoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTerritoryName());
                }
            }

            @Override
            public String createQuery() {
                // On a uniqueness conflict the existing row is replaced rather than the insert
                // failing.
                return "INSERT OR REPLACE INTO `territory_center` (`territory_id`,`territory_ame`) VALUES (?,?)";
            }
        };
        this.deleteQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only centers whose id is the tcso_id of an activity with in_history = 0.
                // A center referenced only by history activities, or by no activity, stays.
                return "DELETE FROM territory_center WHERE territory_id IN (SELECT activity.tcso_id FROM activity WHERE in_history = 0)";
            }
        };
        this.db = __db;
        this.deleteFromNonHistoryStatement = deleteQuery;
    }

    @Override
    public void insert(List<TerritoryCenterEntity> entities) {
        // The list is written all-or-nothing. If any entity throws while binding or inserting, the
        // transaction is not marked successful and the rows already inserted by this call roll
        // back. An empty list runs no statement.
        db.runInTransaction(() -> __insertionAdapterOfTerritoryCenterEntity.insert(entities));
    }
}
