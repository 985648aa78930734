package app.activity.dao;

import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity;

/**
 * Holds the insert and delete statements for the territory_center table.
 */
public final class TerritoryCenterDaoImpl implements DaoMixin {
    public final g.u.h_2 __db;
    public final g.u.c<TerritoryCenterEntity> __insertionAdapterOfTerritoryCenterEntity;
    public final g.u.m_2 deleteQuery;

    public TerritoryCenterDaoImpl(g.u.h_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfTerritoryCenterEntity = new g.u.c<TerritoryCenterEntity>(__db) {
            @Override
            public void d(g.w.a.f.f_2 stmt, TerritoryCenterEntity value) {
                // Bind positions 1 and 2 follow the column list in b(). A null id or name is bound
                // as SQL NULL.
                if (value.getTerritoryId() == null) {
                    stmt.d.bindNull(1);
                } else {
                    stmt.d.bindLong(1, value.getTerritoryId().longValue());
                }
                if (value.getTerritoryName() == null) {
                    stmt.d.bindNull(2);
                } else {
                    stmt.d.bindString(2, value.getTerritoryName());
                }
            }

            @Override
            public String b() {
                // OR REPLACE: a row whose key already exists is replaced by the new values.
                return "INSERT OR REPLACE INTO `territory_center` (`territory_id`,`territory_ame`) VALUES (?,?)";
            }
        };
        this.deleteQuery = new g.u.m_2(__db) {
            @Override
            public String b() {
                // Deletes only centers referenced by an activity whose in_history is 0. Centers of
                // other activities stay.
                return "DELETE FROM territory_center WHERE territory_id IN (SELECT activity.tcso_id FROM activity WHERE in_history = 0)";
            }
        };
    }
}
