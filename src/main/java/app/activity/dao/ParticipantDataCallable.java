/*
 * Reads at most one row from a prepared Room query and turns it into a ParticipantData with an
 * embedded ParticipantEntity, or into null when the query returns no row. The callable keeps the
 * owning ParticipantDaoImpl only for its database, and keeps the query it runs. call() opens a
 * transaction on that database, runs the query, maps the first row, and marks the transaction
 * successful only after mapping is done. All column lookups come before the row is read.
 */
package app.activity.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvitia.mosdollet.database.models.participants.ParticipantData;
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ParticipantDataCallable implements Callable {
    /**
     * Only its database field is used: it supplies both the transaction and the connection the
     * query runs on.
     */
    public final ParticipantDaoImpl owner;

    /**
     * call() binds no arguments, so whatever was bound before construction is reused unchanged on
     * every run.
     */
    public final RoomSQLiteQuery query;

    public ParticipantDataCallable(ParticipantDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * The query is released only here and never in call(), so call() may run more than once on
     * the same query.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        // Each branch of the moveToFirst check assigns this, so it is set whenever the inner block
        // ends without throwing.
        ParticipantData _result;
        // beginTransaction() is paired with endTransaction() in the outer finally.
        // setTransactionSuccessful() is reached only if reading the row finished without throwing.
        this.owner.database.beginTransaction();
        try {
            Integer _tmpBySkm;
            // The false argument tells DBUtil not to copy the cursor, so rows are read live while
            // the transaction is open. No cancellation signal is passed.
            Cursor _cursor = DBUtil.query(this.owner.database, this.query, false, null);
            try {
                // getColumnIndexOrThrow throws when a column is missing, so the query must select
                // all fifteen columns named below, the embedded participant's included. This holds
                // even for an empty result, because these lookups run before moveToFirst.
                int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
                int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_id");
                int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "visited");
                int _cursorIndexOfBySkm = CursorUtil.getColumnIndexOrThrow(_cursor, "by_skm");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
                int _cursorIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic");
                int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                int _cursorIndexOfSkmSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "skm_serial");
                int _cursorIndexOfSkmNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "skm_number");
                int _cursorIndexOfRequireDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "require_documents");
                int _cursorIndexOfManuallyAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "manually_added");
                int _cursorIndexOfAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "agreement");
                int _cursorIndexOfClassRecordStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "classRecordStatusId");
                // Only the first row is mapped and any later rows are ignored. An empty result
                // gives null.
                if (_cursor.moveToFirst()) {
                    ParticipantEntity _tmpParticipant;
                    // The embedded participant is absent when all of its columns are null.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfSecondName) && _cursor.isNull(_cursorIndexOfPatronymic)
                            && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfSkmSerial) && _cursor.isNull(_cursorIndexOfSkmNumber) && _cursor.isNull(_cursorIndexOfRequireDocuments)
                            && _cursor.isNull(_cursorIndexOfManuallyAdded) && _cursor.isNull(_cursorIndexOfAgreement) && _cursor.isNull(_cursorIndexOfClassRecordStatusId)) {
                        _tmpParticipant = null;
                    } else {
                        _tmpParticipant = new ParticipantEntity();
                        // id and classRecordStatusId become null on SQL NULL. The text columns
                        // pass straight through getString.
                        _tmpParticipant.setId(_cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                        _tmpParticipant.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                        _tmpParticipant.setSecondName(_cursor.getString(_cursorIndexOfSecondName));
                        _tmpParticipant.setPatronymic(_cursor.getString(_cursorIndexOfPatronymic));
                        _tmpParticipant.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _tmpParticipant.setSkmSerial(_cursor.getString(_cursorIndexOfSkmSerial));
                        _tmpParticipant.setSkmNumber(_cursor.getString(_cursorIndexOfSkmNumber));
                        // The three flags are stored as integers: 0 maps to false and any other
                        // value maps to true, so 1 gives true.
                        _tmpParticipant.setRequireDocuments(_cursor.getInt(_cursorIndexOfRequireDocuments) != 0);
                        _tmpParticipant.setManuallyAdded(_cursor.getInt(_cursorIndexOfManuallyAdded) != 0);
                        _tmpParticipant.setAgreement(_cursor.getInt(_cursorIndexOfAgreement) != 0);
                        _tmpParticipant.setClassRecordStatusId(_cursor.isNull(_cursorIndexOfClassRecordStatusId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfClassRecordStatusId)));
                    }
                    _result = new ParticipantData();
                    // activity_id and participant_id are read as primitive longs, and visited is
                    // read as an int compared with 0.
                    _result.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
                    _result.setParticipantId(_cursor.getLong(_cursorIndexOfParticipantId));
                    _result.setVisited(_cursor.getInt(_cursorIndexOfVisited) != 0);
                    // by_skm is nullable and is read through an Integer. NULL gives a null
                    // Boolean, 0 gives false, and any other value, for example 2, gives true.
                    if (_cursor.isNull(_cursorIndexOfBySkm)) {
                        _tmpBySkm = null;
                    } else {
                        _tmpBySkm = Integer.valueOf(_cursor.getInt(_cursorIndexOfBySkm));
                    }
                    if (_tmpBySkm == null) {
                        _result.setBySkm(null);
                    } else {
                        _result.setBySkm(Boolean.valueOf(_tmpBySkm.intValue() != 0));
                    }
                    // This may be null when the row carried no participant columns.
                    _result.setParticipant(_tmpParticipant);
                } else {
                    _result = null;
                }
                this.owner.database.setTransactionSuccessful();
            } finally {
                // The cursor is closed before the outer finally runs endTransaction().
                _cursor.close();
            }
        } finally {
            this.owner.database.endTransaction();
        }
        // The result is returned only after endTransaction has run.
        return _result;
    }
}
