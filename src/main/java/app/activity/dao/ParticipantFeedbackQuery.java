/*
 * Runs a prepared query inside a transaction and maps only its first row to a ParticipantFeedBack.
 * It returns null when the query yields no rows. Columns are mapped as in
 * ParticipantFeedbackListQuery: nullable assessment_inventory, primitive ids and plain strings.
 * finalize() returns the statement to Room's pool.
 */
package app.activity.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public class ParticipantFeedbackQuery implements Callable<ParticipantFeedBack> {
    public final ParticipantDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ParticipantFeedbackQuery(ParticipantDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public ParticipantFeedBack call() {
        // Stays null unless moveToFirst finds a row.
        ParticipantFeedBack _result = null;

        // The transaction ends in the outer finally after the cursor closes. It is marked
        // successful even when no row was found.
        this.dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            try {
                // A missing column throws here, before the empty-result check.
                final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
                final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_id");
                final int _cursorIndexOfAssessmentInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment_inventory");
                final int _cursorIndexOfUserComment = CursorUtil.getColumnIndexOrThrow(_cursor, "user_comment");
                final int _cursorIndexOfCommentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_date");
                final int _cursorIndexOfCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_time");
                // Rows after the first are ignored. If several rows match, which one comes first
                // depends on the query's ordering.
                if (_cursor.moveToFirst()) {
                    _result = new ParticipantFeedBack();
                    final long _tmpActivityId;
                    _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                    _result.setActivityId(_tmpActivityId);
                    final long _tmpParticipantId;
                    _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
                    _result.setParticipantId(_tmpParticipantId);
                    final Integer _tmpAssessmentInventory;
                    // A NULL assessment_inventory becomes null rather than 0.
                    if (_cursor.isNull(_cursorIndexOfAssessmentInventory)) {
                        _tmpAssessmentInventory = null;
                    } else {
                        _tmpAssessmentInventory = _cursor.getInt(_cursorIndexOfAssessmentInventory);
                    }
                    _result.setAssessmentInventory(_tmpAssessmentInventory);
                    final String _tmpUserComment;
                    _tmpUserComment = _cursor.getString(_cursorIndexOfUserComment);
                    _result.setUserComment(_tmpUserComment);
                    final String _tmpCommentDate;
                    _tmpCommentDate = _cursor.getString(_cursorIndexOfCommentDate);
                    _result.setCommentDate(_tmpCommentDate);
                    final String _tmpCommentTime;
                    _tmpCommentTime = _cursor.getString(_cursorIndexOfCommentTime);
                    _result.setCommentTime(_tmpCommentTime);
                }
                this.dao.database.setTransactionSuccessful();
            } finally {
                _cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
        return _result;
    }

    /**
     * Release is tied to garbage collection, so repeated calls reuse the same bound query.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
