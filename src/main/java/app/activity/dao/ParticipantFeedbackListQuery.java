/*
 * Runs a prepared query and maps every result row to a ParticipantFeedBack, returning them as a
 * list in cursor order. It reads without opening a transaction, and finalize() hands the statement
 * back to Room's pool.
 */
package app.activity.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ParticipantFeedbackListQuery implements Callable<List<ParticipantFeedBack>> {

    public final ParticipantDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ParticipantFeedbackListQuery(ParticipantDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public List<ParticipantFeedBack> call() {
        // Runs outside any transaction of its own. The cursor is closed in finally whether mapping
        // succeeds or throws.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // The six columns are required by name; a missing one throws before any row is mapped.
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
            final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_id");
            final int _cursorIndexOfAssessmentInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment_inventory");
            final int _cursorIndexOfUserComment = CursorUtil.getColumnIndexOrThrow(_cursor, "user_comment");
            final int _cursorIndexOfCommentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_date");
            final int _cursorIndexOfCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_time");
            // Sized from the row count; an empty result gives an empty list, not null.
            final List<ParticipantFeedBack> _result = new ArrayList<ParticipantFeedBack>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ParticipantFeedBack _item;
                _item = new ParticipantFeedBack();
                final long _tmpActivityId;
                _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                _item.setActivityId(_tmpActivityId);
                final long _tmpParticipantId;
                _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
                _item.setParticipantId(_tmpParticipantId);
                final Integer _tmpAssessmentInventory;
                // assessment_inventory keeps NULL as null, while the two id columns are read as
                // primitive longs.
                if (_cursor.isNull(_cursorIndexOfAssessmentInventory)) {
                    _tmpAssessmentInventory = null;
                } else {
                    _tmpAssessmentInventory = _cursor.getInt(_cursorIndexOfAssessmentInventory);
                }
                _item.setAssessmentInventory(_tmpAssessmentInventory);
                final String _tmpUserComment;
                // Comment text, date and time are kept as the stored strings, with NULL read as
                // null and no parsing done here.
                _tmpUserComment = _cursor.getString(_cursorIndexOfUserComment);
                _item.setUserComment(_tmpUserComment);
                final String _tmpCommentDate;
                _tmpCommentDate = _cursor.getString(_cursorIndexOfCommentDate);
                _item.setCommentDate(_tmpCommentDate);
                final String _tmpCommentTime;
                _tmpCommentTime = _cursor.getString(_cursorIndexOfCommentTime);
                _item.setCommentTime(_tmpCommentTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Releases the pooled statement only at garbage collection, so call() may run again until
     * then.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
