/*
 * Runs a user query handed in by the caller against a UserDaoImpl's database. It maps the query's
 * first row to a UserEntity, or returns null when there is no row. The owner supplies only its
 * __db. The query is kept across calls and is released in finalize, so call() may run more than
 * once. Each call closes its own cursor.
 */
package app.activity.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvitia.mosdollet.database.models.user.UserEntity;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class UserQueryCallable implements Callable {
    public final UserDaoImpl owner;

    public final RoomSQLiteQuery query;

    public UserQueryCallable(UserDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void finalize() {
        // This is the query's only release point. It must not be released elsewhere while call()
        // can still run.
        this.query.release();
    }

    @Override
    public Object call() {
        UserEntity userEntity = null;
        // Unlike ParticipantDataCallable, no transaction surrounds this read.
        Cursor _cursor = DBUtil.query(this.owner.__db, this.query, false, null);
        try {
            // The query must select the id, e_mail, role and token columns. Otherwise these
            // lookups throw before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "e_mail");
            int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            // Only the first row is mapped, and an empty result returns null. A NULL id becomes a
            // null Long.
            if (_cursor.moveToFirst()) {
                userEntity = new UserEntity();
                userEntity.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                userEntity.setEmail(_cursor.getString(_cursorIndexOfEmail));
                userEntity.setRole(_cursor.getString(_cursorIndexOfRole));
                userEntity.setToken(_cursor.getString(_cursorIndexOfToken));
            }
            return userEntity;
        } finally {
            _cursor.close();
        }
    }
}
