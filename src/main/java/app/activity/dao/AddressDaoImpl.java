package app.activity.dao;

import com.zalvitia.mosdollet.database.models.activities.AddressEntity;

public final class AddressDaoImpl implements DaoMarker {
    public final g.u.h_2 database;
    public final g.u.m_2 deleteAdapter;
    public final g.u.c<AddressEntity> insertionAdapter;

    public AddressDaoImpl(g.u.h_2 database) {
        this.database = database;
        this.insertionAdapter = new g.u.c(database) {
            @Override
            public void d(g.w.a.f.f_2 statement, Object o) {
                AddressEntity value = (AddressEntity) o;
                if (value.getAddressId() == null) {
                    statement.d.bindNull(1);
                } else {
                    statement.d.bindLong(1, value.getAddressId().longValue());
                }
                if (value.getAddressTitle() == null) {
                    statement.d.bindNull(2);
                } else {
                    statement.d.bindString(2, value.getAddressTitle());
                }
                if (value.getAddressName() == null) {
                    statement.d.bindNull(3);
                } else {
                    statement.d.bindString(3, value.getAddressName());
                }
            }

            @Override
            public String b() {
                // With OR REPLACE, an existing address_id makes the new row replace the stored one
                // instead of failing.
                return "INSERT OR REPLACE INTO `address` (`address_id`,`address_title`,`address_name`) VALUES (?,?,?)";
            }
        };
        this.deleteAdapter = new g.u.m_2(database) {
            @Override
            public String b() {
                // This deletes every address used by any activity with in_history = 0, even when a
                // history activity also uses it.
                return "DELETE FROM address WHERE address_id IN (SELECT activity._address_id FROM activity WHERE in_history = 0)";
            }
        };
    }
}
