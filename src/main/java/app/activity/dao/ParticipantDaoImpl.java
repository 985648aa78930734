/*
 * Stores participants, their per-activity participant_data rows and their participant_feedback
 * rows in the Room database given to the constructor, which builds every adapter and statement
 * once. Inserts skip conflicting rows, and updates match rows by id or by the activity and
 * participant pair. Bulk deletes and resets go through execute, which binds long arguments to a
 * shared statement and runs it in a transaction. Reads bind a pooled query and map a cursor by
 * column name inside a transaction, then close both before that transaction ends.
 * insertOrUpdateParticipants chains the insert and update adapters.
 */
package app.activity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import com.zalvitia.mosdollet.database.models.participants.ParticipantData;
import com.zalvitia.mosdollet.database.models.participants.ParticipantDataEntity;
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity;
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//CHECKSTYLE:OFF
public final class ParticipantDaoImpl extends ParticipantDao {
    /**
     * Every adapter and prepared statement below is created once against this database and reused
     * on each call.
     */
    public final RoomDatabase __db;

    /**
     * Holds the same object as __db and db, assigned once in the constructor. The methods below
     * all go through __db.
     */
    public final RoomDatabase database;

    public final RoomDatabase db;

    /**
     * INSERT OR IGNORE into participants. Shared by insertParticipant, upsertAll and the first
     * step of insertOrUpdateParticipants, which reads its returned row ids.
     */
    public final EntityInsertionAdapter<ParticipantEntity> __insertionAdapterOfParticipantEntity;

    /**
     * INSERT OR IGNORE into participant_data, used by insertParticipantDataList and
     * insertParticipantData. A conflicting row is skipped and keeps its stored visited and by_skm.
     */
    public final EntityInsertionAdapter<ParticipantDataEntity> __insertionAdapterOfParticipantDataEntity;

    /**
     * INSERT OR IGNORE into participant_feedback for insertFeedback. A conflicting row is left as
     * stored, so changing existing feedback needs updateFeedback.
     */
    public final EntityInsertionAdapter<ParticipantFeedBack> __insertionAdapterOfParticipantFeedBack;

    /**
     * UPDATE OR ABORT matched by id. It runs in insertAll and in the second step of
     * insertOrUpdateParticipants.
     */
    public final EntityDeletionOrUpdateAdapter<ParticipantEntity> __updateAdapterOfParticipantEntity;

    /**
     * Updates the participant_data row matched on both activity_id and participant_id. Used by
     * update.
     */
    public final EntityDeletionOrUpdateAdapter<ParticipantDataEntity> __updateAdapterOfParticipantDataEntity;

    /**
     * Updates the feedback row matched on activity_id and participant_id. Used by updateFeedback;
     * a pair with no row changes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<ParticipantFeedBack> __updateAdapterOfParticipantFeedBack;

    /**
     * Each prepared statement from here on is run through execute, which binds its long arguments
     * in order to the ? placeholders of the query.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteManualParticipantsByActivity;

    public final SharedSQLiteStatement __preparedStmtOfResetVisitedByActivity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteFeedBackByActivityAndParticipant;

    public final SharedSQLiteStatement __preparedStmtOfDeleteFeedBackByActivity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteManualParticipantById;

    public final SharedSQLiteStatement __preparedStmtOfResetVisitedByParticipant;

    /**
     * Has no placeholders, so execute is called with no arguments for it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteParticipantsNotInActiveHistory;

    public final SharedSQLiteStatement __preparedStmtOfDeleteParticipantDataNotInActiveHistory;

    /**
     * All three database fields receive this same argument. The adapters and statements below are
     * each tied to it at construction.
     */
    public ParticipantDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.database = __db;
        this.db = __db;
        this.__insertionAdapterOfParticipantEntity = new EntityInsertionAdapter<ParticipantEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row on a UNIQUE, NOT NULL, CHECK or primary key conflict
                // without raising, and the insert then reports -1 as its row id. Callers that test
                // for -1 therefore treat any such conflict as an existing row, not only a repeated
                // id.
                return "INSERT OR IGNORE INTO `participants` (`id`,`first_name`,`second_name`,`patronymic`,`phone`,`skm_serial`,`skm_number`,`require_documents`,`manually_added`,`agreement`,`classRecordStatusId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParticipantEntity value) {
                // Positions 1 to 11 follow the INSERT column list. Nullable columns bind NULL when
                // the getter returns null, since bindLong and bindString need an actual value.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getSecondName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSecondName());
                }
                if (value.getPatronymic() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPatronymic());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhone());
                }
                if (value.getSkmSerial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSkmSerial());
                }
                if (value.getSkmNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSkmNumber());
                }
                // Booleans are stored as 1 or 0, and the queries below read them back as "not 0".
                final int _tmp = value.getRequireDocuments() ? 1 : 0;
                statement.bindLong(8, _tmp);
                final int _tmp_1 = value.getManuallyAdded() ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                final int _tmp_2 = value.getAgreement() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                if (value.getClassRecordStatusId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getClassRecordStatusId());
                }
            }
        };
        this.__insertionAdapterOfParticipantDataEntity = new EntityInsertionAdapter<ParticipantDataEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `participant_data` (`activity_id`,`participant_id`,`visited`,`by_skm`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParticipantDataEntity value) {
                // Positions match the INSERT list: activity_id, participant_id, visited, by_skm.
                statement.bindLong(1, value.getActivityId());
                statement.bindLong(2, value.getParticipantId());
                // visited is always stored as 0 or 1, but by_skm keeps three states: NULL, 0 or 1.
                final int _tmp = value.getVisited() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // Example: getBySkm() false gives _tmp_1 = 0 and binds 0, true binds 1, and null
                // binds NULL at position 4.
                final Integer _tmp_1;
                if (value.getBySkm() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getBySkm() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfParticipantFeedBack = new EntityInsertionAdapter<ParticipantFeedBack>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `participant_feedback` (`activity_id`,`participant_id`,`assessment_inventory`,`user_comment`,`comment_date`,`comment_time`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParticipantFeedBack value) {
                // The key pair binds first, then the four optional columns. Each optional column
                // binds NULL when its getter returns null.
                statement.bindLong(1, value.getActivityId());
                statement.bindLong(2, value.getParticipantId());
                if (value.getAssessmentInventory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getAssessmentInventory());
                }
                if (value.getUserComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUserComment());
                }
                if (value.getCommentDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCommentDate());
                }
                if (value.getCommentTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCommentTime());
                }
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfParticipantEntity = new EntityDeletionOrUpdateAdapter<ParticipantEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is written to both SET and WHERE, so an update never moves a row to
                // another id. A null id binds NULL to WHERE `id` = ?, which matches no row, so
                // that entity is left unchanged.
                return "UPDATE OR ABORT `participants` SET `id` = ?,`first_name` = ?,`second_name` = ?,`patronymic` = ?,`phone` = ?,`skm_serial` = ?,`skm_number` = ?,`require_documents` = ?,`manually_added` = ?,`agreement` = ?,`classRecordStatusId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParticipantEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getSecondName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSecondName());
                }
                if (value.getPatronymic() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPatronymic());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhone());
                }
                if (value.getSkmSerial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSkmSerial());
                }
                if (value.getSkmNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSkmNumber());
                }
                // Flags use the same 1 or 0 encoding as the insert adapter, so an updated row
                // reads back the same way as an inserted one.
                final int _tmp = value.getRequireDocuments() ? 1 : 0;
                statement.bindLong(8, _tmp);
                final int _tmp_1 = value.getManuallyAdded() ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                final int _tmp_2 = value.getAgreement() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                if (value.getClassRecordStatusId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getClassRecordStatusId());
                }
                // This is the same id as position 1, bound again for the WHERE clause.
                if (value.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getId());
                }
            }
        };
        this.__updateAdapterOfParticipantDataEntity = new EntityDeletionOrUpdateAdapter<ParticipantDataEntity>(__db) {
            @Override
            public String createQuery() {
                // participant_data rows are addressed by the pair (activity_id, participant_id).
                // Both are bound into SET and WHERE alike, so the key itself never changes.
                return "UPDATE OR ABORT `participant_data` SET `activity_id` = ?,`participant_id` = ?,`visited` = ?,`by_skm` = ? WHERE `activity_id` = ? AND `participant_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParticipantDataEntity value) {
                // Positions 1 to 4 fill SET, and 5 and 6 repeat the pair for WHERE.
                statement.bindLong(1, value.getActivityId());
                statement.bindLong(2, value.getParticipantId());
                final int _tmp = value.getVisited() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final Integer _tmp_1;
                if (value.getBySkm() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getBySkm() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                statement.bindLong(5, value.getActivityId());
                statement.bindLong(6, value.getParticipantId());
            }
        };
        this.__updateAdapterOfParticipantFeedBack = new EntityDeletionOrUpdateAdapter<ParticipantFeedBack>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `participant_feedback` SET `activity_id` = ?,`participant_id` = ?,`assessment_inventory` = ?,`user_comment` = ?,`comment_date` = ?,`comment_time` = ? WHERE `activity_id` = ? AND `participant_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParticipantFeedBack value) {
                // Positions 1 to 6 fill SET, and 7 and 8 repeat activity_id and participant_id for
                // WHERE. A null assessment or comment overwrites the stored value with NULL.
                statement.bindLong(1, value.getActivityId());
                statement.bindLong(2, value.getParticipantId());
                if (value.getAssessmentInventory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getAssessmentInventory());
                }
                if (value.getUserComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUserComment());
                }
                if (value.getCommentDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCommentDate());
                }
                if (value.getCommentTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCommentTime());
                }
                statement.bindLong(7, value.getActivityId());
                statement.bindLong(8, value.getParticipantId());
            }
        };
        this.__preparedStmtOfDeleteManualParticipantsByActivity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only manually added participants linked to this activity. Their
                // participant_data rows are not touched here. A manually added participant linked
                // to several activities is removed for all of them.
                final String _query = "DELETE FROM participants WHERE participants.manually_added = 1 AND participants.id IN (SELECT participant_data.participant_id FROM participant_data WHERE participant_data.activity_id = ?)";
                return _query;
            }
        };
        this.__preparedStmtOfResetVisitedByActivity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // by_skm is set to 0 rather than NULL, so after a reset the row reads back as
                // false instead of null.
                final String _query = "UPDATE participant_data SET visited = 0, by_skm = 0 WHERE activity_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFeedBackByActivityAndParticipant = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Two placeholders. execute binds activity_id to the first and participant_id to
                // the second.
                final String _query = "DELETE FROM participant_feedback WHERE activity_id = ? AND participant_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFeedBackByActivity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears all feedback for the activity in one statement. This statement touches no
                // participant_data or participants rows.
                final String _query = "DELETE FROM participant_feedback WHERE activity_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteManualParticipantById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A participant with manually_added = 0 is kept even when the id matches.
                final String _query = "DELETE FROM participants WHERE participants.manually_added = 1 AND participants.id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfResetVisitedByParticipant = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same reset as the per-activity one, but across every activity the participant is
                // linked to.
                final String _query = "UPDATE participant_data SET visited = 0, by_skm = 0 WHERE participant_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteParticipantsNotInActiveHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A participant is kept only if it has at least one participant_data row for an
                // activity with in_history = 1. Participants with no participant_data rows at all
                // are deleted.
                final String _query = "DELETE FROM participants WHERE participants.id NOT IN (SELECT participant_data.participant_id FROM participant_data WHERE participant_data.activity_id IN (SELECT activity.id FROM activity WHERE activity.in_history = 1))";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteParticipantDataNotInActiveHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The filter works per participant, not per row. Every participant_data row of a
                // participant who appears in any in-history activity is kept, including rows for
                // activities that are not in history.
                final String _query = "DELETE FROM participant_data WHERE participant_data.participant_id NOT IN (SELECT participant_data.participant_id FROM participant_data WHERE participant_data.activity_id IN (SELECT activity.id FROM activity WHERE activity.in_history = 1))";
                return _query;
            }
        };
    }

    /**
     * Inserts every participant with INSERT OR IGNORE, then applies a full-row update to each one
     * whose insert was ignored. The two steps run in separate transactions, so the inserts stay
     * committed even if the update step throws. An empty list inserts nothing and starts no update
     * transaction.
     */
    public static void insertOrUpdateParticipants(ParticipantDaoImpl __dao, List participants) {
        // Rejects a null list before touching the database.
        Intrinsics.checkNotNullParameter(participants, "participants");
        // Throws when called on the main thread unless the database allows main-thread queries.
        __dao.__db.assertNotMainThread();
        // The first transaction holds only the inserts. insertAndReturnIdsList gives one row id
        // per input, with -1 for each ignored row.
        __dao.__db.beginTransaction();
        List<Long> insertedIds;
        try {
            insertedIds = __dao.__insertionAdapterOfParticipantEntity.insertAndReturnIdsList(participants);
            __dao.__db.setTransactionSuccessful();
        } finally {
            // Commits, because setTransactionSuccessful has run. If the insert threw, the
            // exception leaves here before insertedIds is used and no update is tried.
            __dao.__db.endTransaction();
        }
        // An id of -1 means the insert was ignored, so that participant is updated instead
        ArrayList toUpdate = new ArrayList<>();
        int index = 0;
        // Ids come back one per input in the same order, so position i in ids pairs with position
        // i in participants. Example: input [A, B, C] with ids [5, -1, 7] sends only B to the
        // update step.
        for (Object id : insertedIds) {
            int nextIndex = index + 1;
            // The counter can only go negative after wrapping past Integer.MAX_VALUE elements, and
            // that case is rejected here.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((Number) id).longValue();
            // Reads the same element as id, unboxed to compare with -1. A match queues the
            // participant at the same index.
            if (insertedIds.get(index) == -1L) {
                toUpdate.add(participants.get(index));
            }
            index = nextIndex;
        }
        // Skipped when every insert produced a new row, so no second transaction opens.
        if (!toUpdate.isEmpty()) {
            // Asserted again because this second transaction opens separately from the first.
            __dao.__db.assertNotMainThread();
            __dao.__db.beginTransaction();
            try {
                // UPDATE OR ABORT means a constraint failure on any row throws out of
                // handleMultiple before setTransactionSuccessful. endTransaction then rolls back
                // every update in this batch.
                __dao.__updateAdapterOfParticipantEntity.handleMultiple(toUpdate);
                __dao.__db.setTransactionSuccessful();
            } finally {
                __dao.__db.endTransaction();
            }
        }
    }

    /**
     * Returns the new row id, or -1 when the insert was ignored. No update is made in that case.
     */
    @Override
    public long insertParticipant(Object participant) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The Object argument is cast here. Anything but a ParticipantEntity throws
            // ClassCastException before any row is written, and the transaction ends without
            // commit.
            long _result = __insertionAdapterOfParticipantEntity.insertAndReturnId((ParticipantEntity) participant);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * This method only inserts. Existing participants are left as they are and get -1 at their
     * position in the returned list, which follows input order.
     */
    @Override
    public List<Long> upsertAll(List<? extends ParticipantEntity> participants) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfParticipantEntity.insertAndReturnIdsList(participants);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the update adapter only, so entities whose id is not already in participants are not
     * added. An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(List<? extends ParticipantEntity> participants) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity in list order. A constraint failure
            // aborts, throws and rolls back the whole list.
            __updateAdapterOfParticipantEntity.handleMultiple(participants);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the manually added participants (manually_added = 1) linked to the activity, sorted
     * by second_name with the device locale's collation. An unknown activity gives an empty list.
     */
    @Override
    public List<ParticipantData> getParticipants(final long activityId) {
        // SELECT * over both tables works because no column name appears in both. A name shared by
        // the two tables would leave the lookups by name below unable to tell them apart.
        final String _sql = "SELECT * FROM participant_data, participants WHERE participant_data.activity_id = ? AND participants.id = participant_data.participant_id AND manually_added = 1 ORDER BY participants.second_name COLLATE LOCALIZED";
        // Takes a pooled query with one argument slot. It must be released, which the inner
        // finally does after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activityId);
        __db.assertNotMainThread();
        // The read runs inside a transaction so the cursor sees one consistent state. The
        // transaction is marked successful only after the whole cursor has been read.
        __db.beginTransaction();
        try {
            // The null argument passes no cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are looked up once by name before the loop, not per row.
                final int _cursorIndexOfActivityId = CursorUtil.getColumnIndex(_cursor, "activity_id");
                final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndex(_cursor, "participant_id");
                final int _cursorIndexOfVisited = CursorUtil.getColumnIndex(_cursor, "visited");
                final int _cursorIndexOfBySkm = CursorUtil.getColumnIndex(_cursor, "by_skm");
                final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
                final int _cursorIndexOfSecondName = CursorUtil.getColumnIndex(_cursor, "second_name");
                final int _cursorIndexOfPatronymic = CursorUtil.getColumnIndex(_cursor, "patronymic");
                final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
                final int _cursorIndexOfSkmSerial = CursorUtil.getColumnIndex(_cursor, "skm_serial");
                final int _cursorIndexOfSkmNumber = CursorUtil.getColumnIndex(_cursor, "skm_number");
                final int _cursorIndexOfRequireDocuments = CursorUtil.getColumnIndex(_cursor, "require_documents");
                final int _cursorIndexOfManuallyAdded = CursorUtil.getColumnIndex(_cursor, "manually_added");
                final int _cursorIndexOfAgreement = CursorUtil.getColumnIndex(_cursor, "agreement");
                final int _cursorIndexOfClassRecordStatusId = CursorUtil.getColumnIndex(_cursor, "classRecordStatusId");
                // Presizes the list to the cursor's row count. Each joined row then becomes one
                // ParticipantData, in second_name order.
                final ArrayList<ParticipantData> _result = new ArrayList<ParticipantData>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ParticipantData _item;
                    final ParticipantEntity _tmpParticipant;
                    // The participant is null only if every participants column is NULL. The inner
                    // join on participants.id rules that out for any returned row, so each item
                    // gets a participant.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfSecondName) && _cursor.isNull(_cursorIndexOfPatronymic) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfSkmSerial) && _cursor.isNull(_cursorIndexOfSkmNumber) && _cursor.isNull(_cursorIndexOfRequireDocuments) && _cursor.isNull(_cursorIndexOfManuallyAdded) && _cursor.isNull(_cursorIndexOfAgreement) && _cursor.isNull(_cursorIndexOfClassRecordStatusId)) {
                        _tmpParticipant = null;
                    } else {
                        _tmpParticipant = new ParticipantEntity();
                        final Long _tmpId;
                        // id and classRecordStatusId are checked with isNull first, so NULL stays
                        // null instead of becoming 0. The text columns below are copied without a
                        // check.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpParticipant.setId(_tmpId);
                        _tmpParticipant.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                        _tmpParticipant.setSecondName(_cursor.getString(_cursorIndexOfSecondName));
                        _tmpParticipant.setPatronymic(_cursor.getString(_cursorIndexOfPatronymic));
                        _tmpParticipant.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _tmpParticipant.setSkmSerial(_cursor.getString(_cursorIndexOfSkmSerial));
                        _tmpParticipant.setSkmNumber(_cursor.getString(_cursorIndexOfSkmNumber));
                        final int _tmp_1;
                        // getInt on a NULL column returns 0, so a NULL flag reads as false.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRequireDocuments);
                        _tmpParticipant.setRequireDocuments(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManuallyAdded);
                        _tmpParticipant.setManuallyAdded(_tmp_2 != 0);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAgreement);
                        _tmpParticipant.setAgreement(_tmp_3 != 0);
                        final Integer _tmpClassRecordStatusId;
                        if (_cursor.isNull(_cursorIndexOfClassRecordStatusId)) {
                            _tmpClassRecordStatusId = null;
                        } else {
                            _tmpClassRecordStatusId = _cursor.getInt(_cursorIndexOfClassRecordStatusId);
                        }
                        _tmpParticipant.setClassRecordStatusId(_tmpClassRecordStatusId);
                    }
                    _item = new ParticipantData();
                    // Both ids come from participant_data. participant_id equals participants.id
                    // by the join condition.
                    _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
                    _item.setParticipantId(_cursor.getLong(_cursorIndexOfParticipantId));
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfVisited);
                    // visited uses the same not-0 rule, so NULL reads as false.
                    _item.setVisited(_tmp_4 != 0);
                    final Boolean _tmpBySkm;
                    final Integer _tmp_5;
                    // by_skm is read back with its three states: NULL stays null, and otherwise
                    // any non-zero value is true.
                    if (_cursor.isNull(_cursorIndexOfBySkm)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfBySkm);
                    }
                    final Integer _tmp_6 = _tmp_5;
                    if (_tmp_6 == null) {
                        _tmpBySkm = null;
                    } else {
                        _tmpBySkm = _tmp_6 != 0;
                    }
                    _item.setBySkm(_tmpBySkm);
                    _item.setParticipant(_tmpParticipant);
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query released before endTransaction runs,
                // on both success and exception.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the feedback for the activity and participant pair, or null when none exists. LIMIT
     * 1 keeps only one row if several match.
     */
    @Override
    public ParticipantFeedBack getFeedback(final long activityId, final long participantId) {
        final String _sql = "SELECT * FROM participant_feedback WHERE activity_id = ? AND participant_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, participantId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfActivityId = CursorUtil.getColumnIndex(_cursor, "activity_id");
                final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndex(_cursor, "participant_id");
                final int _cursorIndexOfAssessmentInventory = CursorUtil.getColumnIndex(_cursor, "assessment_inventory");
                final int _cursorIndexOfUserComment = CursorUtil.getColumnIndex(_cursor, "user_comment");
                final int _cursorIndexOfCommentDate = CursorUtil.getColumnIndex(_cursor, "comment_date");
                final int _cursorIndexOfCommentTime = CursorUtil.getColumnIndex(_cursor, "comment_time");
                final ParticipantFeedBack _result;
                // When moveToFirst fails there is no feedback for the pair and the result is null.
                // Otherwise only the first row is mapped.
                if (_cursor.moveToFirst()) {
                    _result = new ParticipantFeedBack();
                    _result.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
                    _result.setParticipantId(_cursor.getLong(_cursorIndexOfParticipantId));
                    final Integer _tmpAssessmentInventory;
                    // A NULL assessment stays null rather than 0, so an unset score is told apart
                    // from a score of 0.
                    if (_cursor.isNull(_cursorIndexOfAssessmentInventory)) {
                        _tmpAssessmentInventory = null;
                    } else {
                        _tmpAssessmentInventory = _cursor.getInt(_cursorIndexOfAssessmentInventory);
                    }
                    _result.setAssessmentInventory(_tmpAssessmentInventory);
                    // Comment text, date and time are copied as stored text, with no parsing.
                    _result.setUserComment(_cursor.getString(_cursorIndexOfUserComment));
                    _result.setCommentDate(_cursor.getString(_cursorIndexOfCommentDate));
                    _result.setCommentTime(_cursor.getString(_cursorIndexOfCommentTime));
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Counts only rows with visited = 1 for the activity, not all linked participants.
     */
    @Override
    public int countParticipants(final long activityId) {
        // Example: rows for the activity with visited 1, 0 and 1 give 2.
        final String _sql = "SELECT count() FROM participant_data WHERE participant_data.activity_id = ? AND participant_data.visited = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activityId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _result;
                // count() always yields one row, so the 0 branch only covers an empty cursor.
                if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                } else {
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same as getParticipants, but for participants with manually_added = 0.
     */
    @Override
    public List<ParticipantData> getParticipantsByGroup(final long activityId) {
        // Participants whose manually_added is NULL match neither this query nor getParticipants,
        // since NULL = 0 and NULL = 1 are both not true.
        final String _sql = "SELECT * FROM participant_data, participants WHERE participant_data.activity_id = ? AND participants.id = participant_data.participant_id AND manually_added = 0 ORDER BY participants.second_name COLLATE LOCALIZED";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activityId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfActivityId = CursorUtil.getColumnIndex(_cursor, "activity_id");
                final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndex(_cursor, "participant_id");
                final int _cursorIndexOfVisited = CursorUtil.getColumnIndex(_cursor, "visited");
                final int _cursorIndexOfBySkm = CursorUtil.getColumnIndex(_cursor, "by_skm");
                final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
                final int _cursorIndexOfSecondName = CursorUtil.getColumnIndex(_cursor, "second_name");
                final int _cursorIndexOfPatronymic = CursorUtil.getColumnIndex(_cursor, "patronymic");
                final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
                final int _cursorIndexOfSkmSerial = CursorUtil.getColumnIndex(_cursor, "skm_serial");
                final int _cursorIndexOfSkmNumber = CursorUtil.getColumnIndex(_cursor, "skm_number");
                final int _cursorIndexOfRequireDocuments = CursorUtil.getColumnIndex(_cursor, "require_documents");
                final int _cursorIndexOfManuallyAdded = CursorUtil.getColumnIndex(_cursor, "manually_added");
                final int _cursorIndexOfAgreement = CursorUtil.getColumnIndex(_cursor, "agreement");
                final int _cursorIndexOfClassRecordStatusId = CursorUtil.getColumnIndex(_cursor, "classRecordStatusId");
                final ArrayList<ParticipantData> _result = new ArrayList<ParticipantData>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ParticipantData _item;
                    final ParticipantEntity _tmpParticipant;
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfSecondName) && _cursor.isNull(_cursorIndexOfPatronymic) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfSkmSerial) && _cursor.isNull(_cursorIndexOfSkmNumber) && _cursor.isNull(_cursorIndexOfRequireDocuments) && _cursor.isNull(_cursorIndexOfManuallyAdded) && _cursor.isNull(_cursorIndexOfAgreement) && _cursor.isNull(_cursorIndexOfClassRecordStatusId)) {
                        _tmpParticipant = null;
                    } else {
                        _tmpParticipant = new ParticipantEntity();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpParticipant.setId(_tmpId);
                        _tmpParticipant.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                        _tmpParticipant.setSecondName(_cursor.getString(_cursorIndexOfSecondName));
                        _tmpParticipant.setPatronymic(_cursor.getString(_cursorIndexOfPatronymic));
                        _tmpParticipant.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _tmpParticipant.setSkmSerial(_cursor.getString(_cursorIndexOfSkmSerial));
                        _tmpParticipant.setSkmNumber(_cursor.getString(_cursorIndexOfSkmNumber));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRequireDocuments);
                        _tmpParticipant.setRequireDocuments(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManuallyAdded);
                        _tmpParticipant.setManuallyAdded(_tmp_2 != 0);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAgreement);
                        _tmpParticipant.setAgreement(_tmp_3 != 0);
                        final Integer _tmpClassRecordStatusId;
                        if (_cursor.isNull(_cursorIndexOfClassRecordStatusId)) {
                            _tmpClassRecordStatusId = null;
                        } else {
                            _tmpClassRecordStatusId = _cursor.getInt(_cursorIndexOfClassRecordStatusId);
                        }
                        _tmpParticipant.setClassRecordStatusId(_tmpClassRecordStatusId);
                    }
                    _item = new ParticipantData();
                    _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
                    _item.setParticipantId(_cursor.getLong(_cursorIndexOfParticipantId));
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfVisited);
                    _item.setVisited(_tmp_4 != 0);
                    final Boolean _tmpBySkm;
                    final Integer _tmp_5;
                    // A NULL by_skm stays null here too. A row that has never been reset therefore
                    // differs from one that resetVisitedByActivity set to 0.
                    if (_cursor.isNull(_cursorIndexOfBySkm)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfBySkm);
                    }
                    final Integer _tmp_6 = _tmp_5;
                    if (_tmp_6 == null) {
                        _tmpBySkm = null;
                    } else {
                        _tmpBySkm = _tmp_6 != 0;
                    }
                    _item.setBySkm(_tmpBySkm);
                    _item.setParticipant(_tmpParticipant);
                    _result.add(_item);
                }
                // Commits the read transaction only when mapping finished without throwing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closed and released before endTransaction, in the same order as getParticipants.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds each long argument to placeholders 1 to n in order, runs executeUpdateDelete in a
     * transaction and always releases the statement. Example: execute(s, 7, 3) binds 7 to the
     * first ? and 3 to the second.
     */
    private void execute(SharedSQLiteStatement statement, long... args) {
        final SupportSQLiteStatement _stmt = statement.acquire();
        // With no arguments the loop does nothing. That case serves the statements that have no
        // placeholders.
        for (int i = 0; i < args.length; i++) {
            _stmt.bindLong(i + 1, args[i]);
        }
        try {
            // The count of changed rows is discarded, so callers cannot tell whether any row
            // matched.
            __db.runInTransaction(_stmt::executeUpdateDelete);
        } finally {
            // Hands the statement back for reuse even if execution threw.
            statement.release(_stmt);
        }
    }

    @Override
    public void insertOrUpdateParticipants(List<? extends ParticipantEntity> participants) {
        // Delegates to the static form, passing this instance for its database and adapters.
        insertOrUpdateParticipants(this, participants);
    }

    @Override
    public void insertParticipantDataList(List<? extends ParticipantDataEntity> participantsData) {
        // One transaction for the whole list. A conflicting row is skipped by OR IGNORE while the
        // others still commit, and any other exception rolls back the whole list.
        __db.runInTransaction(() -> __insertionAdapterOfParticipantDataEntity.insert(participantsData));
    }

    @Override
    public long insertParticipantData(ParticipantDataEntity participantData) {
        // Returns the new row id, or -1 when OR IGNORE skipped the row.
        return __db.runInTransaction(() -> __insertionAdapterOfParticipantDataEntity.insertAndReturnId(participantData));
    }

    @Override
    public Long getLastManualId() {
        // Runs without an explicit transaction. MAX over no rows still returns one row holding
        // NULL, which the check below turns into null. Example: manual ids 3 and 9 give 9, and no
        // manual participants give null.
        final Cursor _cursor = DBUtil.query(__db, RoomSQLiteQuery.acquire("SELECT MAX(id) FROM participants WHERE manually_added = 1", 0), false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public ParticipantData findParticipantByNameAndPhone(long activityId, String fullName, String phone) {
        // fullName is matched against second_name, first_name and patronymic joined with no
        // separator, with NULL parts taken as empty, so it must follow that order. Example:
        // second_name B, first_name A and a NULL patronymic form BA. LIKE ignores ASCII case by
        // default and treats % and _ in fullName as wildcards. phone must match exactly, and a
        // NULL phone matches nothing.
        return (ParticipantData) new ParticipantDataCallable(this, RoomSQLiteQuery.copyFrom(new SimpleSQLiteQuery(
                "SELECT * FROM participant_data, participants WHERE participant_data.activity_id = ? AND participants.id = participant_data.participant_id AND (IFNULL(second_name, '') || IFNULL(first_name, '') || IFNULL(patronymic, '')) LIKE ? AND phone = ? LIMIT 1",
                new Object[]{activityId, fullName, phone}))).call();
    }

    @Override
    public void update(ParticipantDataEntity participantData) {
        // Updates the row matching both keys. If none matches, nothing changes and no row is
        // added.
        __db.runInTransaction(() -> __updateAdapterOfParticipantDataEntity.handle(participantData));
    }

    @Override
    public void deleteManualParticipantById(long participantId) {
        // This statement deletes only from participants, and only when manually_added is 1.
        execute(__preparedStmtOfDeleteManualParticipantById, participantId);
    }

    @Override
    public void deleteManualParticipants(long activityId) {
        // Must run before this activity's participant_data rows are deleted. The subquery finds
        // the manual participants only through those rows, so afterwards it would match nothing.
        execute(__preparedStmtOfDeleteManualParticipantsByActivity, activityId);
    }

    @Override
    public void deleteFeedback(long activityId, long participantId) {
        // Argument order matters: activityId binds to the first ? and participantId to the second.
        execute(__preparedStmtOfDeleteFeedBackByActivityAndParticipant, activityId, participantId);
    }

    @Override
    public void resetVisitedByActivity(long activityId) {
        // Clears visited and by_skm for every participant_data row of the activity in one
        // statement.
        execute(__preparedStmtOfResetVisitedByActivity, activityId);
    }

    @Override
    public void resetVisitedByParticipant(long participantId) {
        execute(__preparedStmtOfResetVisitedByParticipant, participantId);
    }

    @Override
    public void deleteFeedBackByActivity(long activityId) {
        execute(__preparedStmtOfDeleteFeedBackByActivity, activityId);
    }

    @Override
    public void deleteAllParticipants() {
        // Runs with no arguments. Any participant without a participant_data row for an in-history
        // activity is deleted.
        execute(__preparedStmtOfDeleteParticipantsNotInActiveHistory);
    }

    @Override
    public void deleteAll() {
        // Deletes only participant_data rows whose participant has no in-history activity, so the
        // table is not emptied.
        execute(__preparedStmtOfDeleteParticipantDataNotInActiveHistory);
    }

    @Override
    public void insertFeedback(ParticipantFeedBack feedback) {
        // Feedback that conflicts with a stored row is not written, and no error is raised.
        __db.runInTransaction(() -> __insertionAdapterOfParticipantFeedBack.insert(feedback));
    }

    @Override
    public void updateFeedback(ParticipantFeedBack feedback) {
        // Overwrites all six columns of the row matching activity_id and participant_id. No match
        // changes nothing.
        __db.runInTransaction(() -> __updateAdapterOfParticipantFeedBack.handle(feedback));
    }
}
//CHECKSTYLE:ON
