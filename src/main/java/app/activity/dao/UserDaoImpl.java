/*
 * Reads and writes the user table for Room, whose reads treat it as holding one current user by
 * taking LIMIT 1. Writes go through an INSERT OR IGNORE adapter, an UPDATE adapter keyed by id,
 * and two shared statements. Each write runs in a transaction, opened either with
 * beginTransaction/endTransaction or with runInTransaction. __db and db refer to the same
 * RoomDatabase.
 */
package app.activity.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import com.zalvitia.mosdollet.database.models.user.UserEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDaoImpl extends UserDao {
    public final RoomDatabase __db;
    public final RoomDatabase db;
    public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
    public final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;
    public final SharedSQLiteStatement deleteAllQuery;
    public final SharedSQLiteStatement updateRoleQuery;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.db = __db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // Bind positions 1 to 4 follow the column list in createQuery(). A null field is
                // bound as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getRole() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRole());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getToken());
                }
            }

            @Override
            public String createQuery() {
                // A row that conflicts with an existing key is skipped and the stored row is left
                // untouched.
                return "INSERT OR IGNORE INTO `user` (`id`,`e_mail`,`role`,`token`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getRole() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRole());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getToken());
                }
                // Position 5 feeds the WHERE clause. The row matched is the one whose id equals
                // the entity's own id, and position 1 writes that same id back.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getId().longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw. The caller's transaction is then
                // ended without success and rolls back.
                return "UPDATE OR ABORT `user` SET `id` = ?,`e_mail` = ?,`role` = ?,`token` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is deleted.
                return "DELETE FROM user";
            }
        };
        this.updateRoleQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every user row gets the same role.
                return "UPDATE user SET role = ?";
            }
        };
    }

    @Override
    public long insertAndReturnId(Object user) {
        // assertNotSuspendingTransaction() and then beginTransaction() precede the write.
        // setTransactionSuccessful() is reached only after the adapter call returns, and
        // endTransaction() runs even when it throws.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The cast throws ClassCastException for a non-UserEntity before anything is written.
            // When the row is ignored because of a conflict, Android's executeInsert reports -1
            // instead of a row id.
            long _result = this.__insertionAdapterOfUserEntity.insertAndReturnId((UserEntity) user);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> upsertAll(List<? extends UserEntity> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One id is returned per item, in list order. A conflicting item is skipped by OR
            // IGNORE rather than updated.
            List<Long> _result = this.__insertionAdapterOfUserEntity.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends UserEntity> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This uses the update adapter. Each item rewrites the row with its id, and an item
            // whose id matches no row changes nothing, so no rows are added.
            this.__updateAdapterOfUserEntity.handleMultiple(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public String getToken() {
        String _result;
        RoomSQLiteQuery query;
        query = RoomSQLiteQuery.acquire("SELECT token FROM user LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // An empty table and a stored NULL token both give null.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // On every path the cursor is closed before the query is released.
            _cursor.close();
            query.release();
        }
    }

    @Override
    public UserEntity getCurrentUser() {

        UserEntity userEntity = null;
        RoomSQLiteQuery query;
        query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // The four column lookups run before moveToFirst, so a missing column throws even on
            // an empty table.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "e_mail");
            int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            // No row leaves userEntity null. A NULL id becomes a null Long.
            if (_cursor.moveToFirst()) {
                userEntity = new UserEntity();
                userEntity.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                userEntity.setEmail(_cursor.getString(_cursorIndexOfEmail));
                userEntity.setRole(_cursor.getString(_cursorIndexOfRole));
                userEntity.setToken(_cursor.getString(_cursorIndexOfToken));
            }
        } finally {
            _cursor.close();
            query.release();
        }
        return userEntity;
    }

    @Override
    public void deleteAll() {
        // The compiled statement is shared. The finally block hands it back even when execution
        // throws.
        final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        try {
            this.__db.runInTransaction(_stmt::executeUpdateDelete);
        } finally {
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void updateRole(String role) {
        final SupportSQLiteStatement _stmt = this.updateRoleQuery.acquire();
        // A null role binds NULL, which clears role on every row.
        if (role == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, role);
        }
        try {
            this.__db.runInTransaction(_stmt::executeUpdateDelete);
        } finally {
            this.updateRoleQuery.release(_stmt);
        }
    }
}
