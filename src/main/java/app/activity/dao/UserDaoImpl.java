package app.activity.dao;

import android.database.Cursor;

import com.zalvitia.mosdollet.database.models.user.UserEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the statements and queries on the user table.
 */
public final class UserDaoImpl extends UserDao {
    public final g.u.h_2 __db;
    public final g.u.c<UserEntity> __insertionAdapterOfUserEntity;
    public final g.u.b<UserEntity> __updateAdapterOfUserEntity;
    public final g.u.m_2 deleteAllQuery;
    public final g.u.m_2 updateRoleQuery;

    public UserDaoImpl(g.u.h_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new g.u.c<UserEntity>(__db) {
            @Override
            public void d(g.w.a.f.f_2 stmt, UserEntity value) {
                // Positions 1 to 4 follow the column list in the INSERT. Null fields are bound as
                // SQL NULL.
                if (value.getId() == null) {
                    stmt.d.bindNull(1);
                } else {
                    stmt.d.bindLong(1, value.getId().longValue());
                }
                if (value.getEmail() == null) {
                    stmt.d.bindNull(2);
                } else {
                    stmt.d.bindString(2, value.getEmail());
                }
                if (value.getRole() == null) {
                    stmt.d.bindNull(3);
                } else {
                    stmt.d.bindString(3, value.getRole());
                }
                if (value.getToken() == null) {
                    stmt.d.bindNull(4);
                } else {
                    stmt.d.bindString(4, value.getToken());
                }
            }

            @Override
            public String b() {
                // OR IGNORE: an insert that collides with an existing key leaves the stored row
                // unchanged.
                return "INSERT OR IGNORE INTO `user` (`id`,`e_mail`,`role`,`token`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfUserEntity = new g.u.b<UserEntity>(__db) {
            @Override
            public void d(g.w.a.f.f_2 stmt, UserEntity value) {
                if (value.getId() == null) {
                    stmt.d.bindNull(1);
                } else {
                    stmt.d.bindLong(1, value.getId().longValue());
                }
                if (value.getEmail() == null) {
                    stmt.d.bindNull(2);
                } else {
                    stmt.d.bindString(2, value.getEmail());
                }
                if (value.getRole() == null) {
                    stmt.d.bindNull(3);
                } else {
                    stmt.d.bindString(3, value.getRole());
                }
                if (value.getToken() == null) {
                    stmt.d.bindNull(4);
                } else {
                    stmt.d.bindString(4, value.getToken());
                }
                // The id is bound a second time for the WHERE placeholder, e.g. id 7 fills both
                // position 1 and position 5 with 7.
                if (value.getId() == null) {
                    stmt.d.bindNull(5);
                } else {
                    stmt.d.bindLong(5, value.getId().longValue());
                }
            }

            @Override
            public String b() {
                // OR ABORT stops the statement on a constraint conflict and undoes its changes.
                return "UPDATE OR ABORT `user` SET `id` = ?,`e_mail` = ?,`role` = ?,`token` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllQuery = new g.u.m_2(__db) {
            @Override
            public String b() {
                // No WHERE clause: every row of user is removed.
                return "DELETE FROM user";
            }
        };
        this.updateRoleQuery = new g.u.m_2(__db) {
            @Override
            public String b() {
                // No WHERE clause: the single bound role is written to every row.
                return "UPDATE user SET role = ?";
            }
        };
    }

    @Override
    public long insertAndReturnId(Object user) {
        UserEntity entity = (UserEntity) user;
        // b() and then c() precede the write. l() is reached only after the adapter call returns,
        // and g() runs even when it throws.
        this.__db.b();
        this.__db.c();
        try {
            long _result = this.__insertionAdapterOfUserEntity.g(entity);
            this.__db.l();
            return _result;
        } finally {
            this.__db.g();
        }
    }

    @Override
    public List<Long> upsertAll(List<? extends UserEntity> items) {
        this.__db.b();
        this.__db.c();
        try {
            List<Long> _result = this.__insertionAdapterOfUserEntity.h(items);
            this.__db.l();
            return _result;
        } finally {
            this.__db.g();
        }
    }

    @Override
    public void insertAll(List<? extends UserEntity> items) {
        this.__db.b();
        this.__db.c();
        try {
            // Goes through the update adapter, so each item is matched by its id in the UPDATE
            // statement.
            this.__updateAdapterOfUserEntity.f(items);
            this.__db.l();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public String getLogin() {
        String _result;
        g.u.j_2 query;
        // With LIMIT 1 and no ORDER BY, SQL does not fix which row is returned when several exist.
        query = g.u.j_2.i("SELECT token FROM user LIMIT 1", 0);
        this.__db.b();
        Cursor _cursor = g.u.p.b.b(this.__db, query, false, null);
        try {
            // Gives the token column of the first row, or null when the table is empty or the
            // value is NULL.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // On every path the cursor is closed before the query is released with J().
            _cursor.close();
            query.J();
        }
    }

    @Override
    public UserEntity getCurrentUser() {

        // Stays null when the table has no rows.
        UserEntity userEntity = null;
        g.u.j_2 query;
        query = g.u.j_2.i("SELECT * FROM user LIMIT 1", 0);
        this.__db.b();
        Cursor _cursor = g.u.p.b.b(this.__db, query, false, null);
        try {
            int _cursorIndexOfId = f.a.a.a.g.h_2.G(_cursor, "id");
            int _cursorIndexOfEmail = f.a.a.a.g.h_2.G(_cursor, "e_mail");
            int _cursorIndexOfRole = f.a.a.a.g.h_2.G(_cursor, "role");
            int _cursorIndexOfToken = f.a.a.a.g.h_2.G(_cursor, "token");
            if (_cursor.moveToFirst()) {
                {
                    UserEntity _tmpUser = new UserEntity();
                    // NULL in id stays null; the string columns pass through getString unchanged.
                    _tmpUser.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                    _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    _tmpUser.setRole(_cursor.getString(_cursorIndexOfRole));
                    _tmpUser.setToken(_cursor.getString(_cursorIndexOfToken));
                    userEntity = _tmpUser;
                }
            }
        } finally {
            _cursor.close();
            query.J();
        }
        return userEntity;
    }
}
