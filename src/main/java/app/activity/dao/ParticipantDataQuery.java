/*
 * Runs a prepared participant query and turns each result row into a ParticipantData. A nested
 * ParticipantEntity is built from the same row when any participant column holds a value. The dao
 * supplies the database, and the RoomSQLiteQuery is executed as given; call() reads all rows
 * inside one transaction. finalize() returns the statement to Room's pool.
 */
package app.activity.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zalvitia.mosdollet.database.models.participants.ParticipantData;
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ParticipantDataQuery implements Callable<List<ParticipantData>> {
    public final ParticipantDaoImpl dao;
    /**
     * call() executes this query as given and binds nothing, so every call uses the arguments
     * already bound to it.
     */
    public final RoomSQLiteQuery statement;

    public ParticipantDataQuery(ParticipantDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }


    @Override
    public List<ParticipantData> call() {

        List<ParticipantData> _result = null;

        // The transaction is marked successful only after every row is mapped. endTransaction in
        // the outer finally runs after the cursor has been closed by the inner finally.
        this.dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            try {
                // All fifteen columns are required by name; a result that lacks any of them throws
                // before any row is read.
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

                _result = new ArrayList<>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final ParticipantEntity _tmpParticipantEntity;
                    // The participant is null only when all eleven participant columns, from id
                    // through classRecordStatusId, are NULL. A single non-null column, for example
                    // only phone, is enough to build an entity.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName)
                            && _cursor.isNull(_cursorIndexOfSecondName)
                            && _cursor.isNull(_cursorIndexOfPatronymic)
                            && _cursor.isNull(_cursorIndexOfPhone)
                            && _cursor.isNull(_cursorIndexOfSkmSerial)
                            && _cursor.isNull(_cursorIndexOfSkmNumber)
                            && _cursor.isNull(_cursorIndexOfRequireDocuments)
                            && _cursor.isNull(_cursorIndexOfManuallyAdded)
                            && _cursor.isNull(_cursorIndexOfAgreement)
                    && _cursor.isNull(_cursorIndexOfClassRecordStatusId))) {
                        _tmpParticipantEntity = new ParticipantEntity();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpParticipantEntity.setId(_tmpId);
                        final String _tmpFirstName;
                        // String columns are copied as read, so a NULL yields a null string.
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        _tmpParticipantEntity.setFirstName(_tmpFirstName);
                        final String _tmpSecondName;
                        _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
                        _tmpParticipantEntity.setSecondName(_tmpSecondName);
                        final String _tmpPatronymic;
                        _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic);
                        _tmpParticipantEntity.setPatronymic(_tmpPatronymic);
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        _tmpParticipantEntity.setPhone(_tmpPhone);
                        final String _tmpSkmSerial;
                        _tmpSkmSerial = _cursor.getString(_cursorIndexOfSkmSerial);
                        _tmpParticipantEntity.setSkmSerial(_tmpSkmSerial);
                        final String _tmpSkmNumber;
                        _tmpSkmNumber = _cursor.getString(_cursorIndexOfSkmNumber);
                        _tmpParticipantEntity.setSkmNumber(_tmpSkmNumber);
                        final boolean _tmpRequireDocuments;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRequireDocuments);
                        // Any nonzero value reads as true; the same rule holds for manually_added,
                        // agreement and visited.
                        _tmpRequireDocuments = _tmp != 0;
                        _tmpParticipantEntity.setRequireDocuments(_tmpRequireDocuments);
                        final boolean _tmpManuallyAdded;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfManuallyAdded);
                        _tmpManuallyAdded = _tmp_1 != 0;
                        _tmpParticipantEntity.setManuallyAdded(_tmpManuallyAdded);
                        final boolean _tmpAgreement;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAgreement);
                        _tmpAgreement = _tmp_2 != 0;
                        _tmpParticipantEntity.setAgreement(_tmpAgreement);
                        final Integer _tmpClassRecordStatusId;
                        // classRecordStatusId keeps NULL as null, unlike the three boolean flags
                        // above.
                        if (_cursor.isNull(_cursorIndexOfClassRecordStatusId)) {
                            _tmpClassRecordStatusId = null;
                        } else {
                            _tmpClassRecordStatusId = _cursor.getInt(_cursorIndexOfClassRecordStatusId);
                        }
                        _tmpParticipantEntity.setClassRecordStatusId(_tmpClassRecordStatusId);
                    } else {
                        _tmpParticipantEntity = null;
                    }
                    final ParticipantData _item = new ParticipantData();
                    final long _tmpActivityId;
                    // activity_id and participant_id are read as primitive longs, so they have no
                    // null state here.
                    _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                    _item.setActivityId(_tmpActivityId);
                    final long _tmpParticipantId;
                    _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
                    _item.setParticipantId(_tmpParticipantId);
                    final boolean _tmpVisited;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfVisited);
                    _tmpVisited = _tmp_3 != 0;
                    _item.setVisited(_tmpVisited);
                    final Boolean _tmpBySkm;
                    final Integer _tmp_4;
                    // by_skm has three states: NULL stays null, 0 becomes false, and any other
                    // value, for example 2, becomes true.
                    if (_cursor.isNull(_cursorIndexOfBySkm)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfBySkm);
                    }
                    if (_tmp_4 == null) {
                        _tmpBySkm = null;
                    } else {
                        _tmpBySkm = _tmp_4 != 0;
                    }
                    _item.setBySkm(_tmpBySkm);
                    // Null when the all-null check above found no participant data in this row.
                    _item.setParticipant(_tmpParticipantEntity);
                    _result.add(_item);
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

    @Override
    public void finalize() {
        this.statement.release();
    }
}
