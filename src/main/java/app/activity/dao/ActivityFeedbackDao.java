/*
 * Stores and reads activity feedback, the answers to each question, and the question and section
 * catalogues through Room. The constructor builds one insert or update adapter per table and
 * conflict policy, plus a shared delete statement. The public methods bind entities through these,
 * most of them inside a database transaction. getFeedbackWithAnswers reads feedback rows and
 * collects their ids as keys of a LongSparseArray. It then hands that map to loadAnswers, which
 * fills each key's list from activity_question in chunks the bind limit allows.
 */
package app.activity.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.feedback.FeedbackAnswer;
import app.database.feedback.FeedbackBase;
import app.database.feedback.FeedbackQuestion;
import app.database.feedback.FeedbackSection;
import app.database.feedback.FeedbackWithAnswers;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityFeedbackDao extends FeedbackDao {
    public final RoomDatabase database;
    /**
     * Inserts answers with OR IGNORE, so a row that clashes with an existing key is skipped
     * instead of raising. insertAndReturnIdsList then holds -1 in that row's slot. It binds the
     * same four columns in the same order as answerAdapter.
     */
    public final EntityInsertionAdapter<FeedbackAnswer> answerIgnoreAdapter;
    public final EntityInsertionAdapter<FeedbackQuestion> questionAdapter;
    public final EntityInsertionAdapter<FeedbackSection> sectionAdapter;
    public final EntityInsertionAdapter<FeedbackBase> feedbackAdapter;
    /**
     * Same binding as answerIgnoreAdapter but with OR ABORT, so a clashing key throws. A caller
     * inside a transaction then ends it without marking it successful.
     */
    public final EntityInsertionAdapter<FeedbackAnswer> answerAdapter;
    /**
     * Holds the same object as answerUpdateAdapter, assigned in the constructor once that adapter
     * exists; both names drive one statement.
     */
    public final EntityDeletionOrUpdateAdapter<FeedbackAnswer> answersAdapter;
    /**
     * Updates an answer row found by its current id. It binds five parameters, with the id bound
     * twice, once in SET and once in WHERE.
     */
    public final EntityDeletionOrUpdateAdapter<FeedbackAnswer> answerUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<FeedbackBase> feedbackUpdateAdapter;
    /**
     * Shared between calls rather than built per call; each use must acquire it, bind, execute and
     * release it.
     */
    public final SharedSQLiteStatement deleteByActivityStatement;

    public ActivityFeedbackDao(RoomDatabase database) {
        this.database = database;
        this.answerIgnoreAdapter = new EntityInsertionAdapter<FeedbackAnswer>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackAnswer value) {
                // A null id binds SQL NULL; every nullable Long column in these adapters follows
                // the same null-or-value pattern.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.feedbackId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.feedbackId);
                }
                if (value.questionId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.questionId);
                }
                // selected is written as 1 or 0; loadAnswers reads any nonzero answer_state back
                // as true.
                final int _tmp = value.selected ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }

            @Override
            public String createQuery() {
                // OR IGNORE drops a conflicting row silently instead of failing the whole batch.
                return "INSERT OR IGNORE INTO `activity_question` (`id`,`feedback_id`,`question_id`,`answer_state`) VALUES (?,?,?,?)";
            }
        };
        this.questionAdapter = new EntityInsertionAdapter<FeedbackQuestion>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackQuestion value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.sectionId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.sectionId);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a question whose key already exists overwrite the stored row,
                // so inserting the same catalogue twice leaves one copy of each.
                return "INSERT OR REPLACE INTO `questions` (`id`,`name`,`section_id`) VALUES (?,?,?)";
            }
        };
        this.sectionAdapter = new EntityInsertionAdapter<FeedbackSection>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackSection value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
            }

            @Override
            public String createQuery() {
                // Uses the same replace-on-conflict policy as the questions adapter.
                return "INSERT OR REPLACE INTO `sections` (`id`,`name`) VALUES (?,?)";
            }
        };
        this.feedbackAdapter = new EntityInsertionAdapter<FeedbackBase>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackBase value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.activityId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.activityId);
                }
                if (value.comment == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.comment);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes inserting feedback whose key already exists throw, and the
                // transaction in insertFeedback then rolls back.
                return "INSERT OR ABORT INTO `activity_feedback` (`id`,`activity_id`,`comment`) VALUES (?,?,?)";
            }
        };
        this.answerAdapter = new EntityInsertionAdapter<FeedbackAnswer>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackAnswer value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.feedbackId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.feedbackId);
                }
                if (value.questionId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.questionId);
                }
                final int _tmp = value.selected ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `activity_question` (`id`,`feedback_id`,`question_id`,`answer_state`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.answerUpdateAdapter = new EntityDeletionOrUpdateAdapter<FeedbackAnswer>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackAnswer value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.feedbackId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.feedbackId);
                }
                if (value.questionId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.questionId);
                }
                final int _tmp = value.selected ? 1 : 0;
                stmt.bindLong(4, _tmp);
                // Parameter 5 feeds the WHERE clause. With a null id it binds NULL, and `id =
                // NULL` matches no row, so such an answer is not updated.
                if (value.id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.id);
                }
            }

            @Override
            public String createQuery() {
                // SET also writes id, so the row keeps its key only because the same value is
                // bound to positions 1 and 5.
                return "UPDATE OR ABORT `activity_question` SET `id` = ?,`feedback_id` = ?,`question_id` = ?,`answer_state` = ? WHERE `id` = ?";
            }
        };
        this.feedbackUpdateAdapter = new EntityDeletionOrUpdateAdapter<FeedbackBase>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FeedbackBase value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.activityId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.activityId);
                }
                if (value.comment == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.comment);
                }
                // Position 4 is the WHERE key, so feedback with a null id updates nothing, as with
                // answers.
                if (value.id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.id);
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `activity_feedback` SET `id` = ?,`activity_id` = ?,`comment` = ? WHERE `id` = ?";
            }
        };
        this.answersAdapter = answerUpdateAdapter;
        this.deleteByActivityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM activity_feedback WHERE activity_id = ?";
            }
        };
    }

    @Override
    public List<Long> insertAnswers(List<? extends FeedbackAnswer> answers) {
        // Throws if called from inside a Room suspending transaction, before any transaction is
        // opened here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        final List<Long> _result;
        try {
            // Returns one row id per input answer, in input order, and -1 where OR IGNORE skipped
            // an answer. The whole batch commits together.
            _result = answerIgnoreAdapter.insertAndReturnIdsList(answers);
            // Marked successful only after every insert. If any insert throws, endTransaction
            // rolls back the whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public void updateAnswers(List<? extends FeedbackAnswer> answers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Updates each answer by its id, all or nothing. An answer whose id matches no row
            // changes nothing and raises no error.
            answerUpdateAdapter.handleMultiple(answers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public FeedbackWithAnswers getFeedbackWithAnswers(long activityId) {
        // acquire takes a pooled statement sized for one argument; the release in the inner
        // finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity_feedback WHERE activity_id = ?", 1);
        _statement.bindLong(1, activityId);
        database.assertNotSuspendingTransaction();
        // The feedback rows and the answers that loadAnswers reads are fetched inside one
        // transaction, so both reads see the same database state.
        database.beginTransaction();
        FeedbackWithAnswers _result;
        try {
            _result = null;
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
                final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                // Maps each feedback id to the list loadAnswers will fill. An id that appears in
                // several rows gets only one key.
                final LongSparseArray<ArrayList<FeedbackAnswer>> _collectionAnswers = new LongSparseArray<>(10);
                while (_cursor.moveToNext()) {
                    // A row with a null id has no key, so no answers are loaded for it.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionAnswers.get(_tmpKey) == null) {
                            _collectionAnswers.put(_tmpKey, new ArrayList<>());
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Fills the lists in place; the map's values are the same ArrayList objects that
                // are read back below.
                loadAnswers(_collectionAnswers);
                // Only the first row becomes the result. With rows for feedback ids 5 and then 7,
                // answers for both are loaded but only feedback 5 is returned. With no rows the
                // result stays null.
                if (_cursor.moveToFirst()) {
                    ArrayList<FeedbackAnswer> _tmpAnswersCollection;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpAnswersCollection = _collectionAnswers.get(_cursor.getLong(_cursorIndexOfId));
                    } else {
                        _tmpAnswersCollection = null;
                    }
                    // A feedback with no answers, or with a null id, gets an empty list rather
                    // than null.
                    final ArrayList<FeedbackAnswer> _tmpAnswers = _tmpAnswersCollection == null ? new ArrayList<>() : _tmpAnswersCollection;
                    _result = new FeedbackWithAnswers();
                    _result.id = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                    _result.activityId = _cursor.isNull(_cursorIndexOfActivityId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfActivityId));
                    _result.comment = _cursor.getString(_cursorIndexOfComment);
                    _result.answers = _tmpAnswers;
                }
                database.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    /**
     * Appends to each key's list the activity_question rows whose feedback_id equals that key.
     * Keys with no matching rows keep their lists as they were. An empty map returns at once
     * without running a query.
     */
    public final void loadAnswers(LongSparseArray<ArrayList<FeedbackAnswer>> map) {
        if (map.size() == 0) {
            return;
        }
        // Large key sets are loaded in chunks of at most 999 keys
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Example: 2,500 keys fill chunks of 999 and 999, each loaded by a recursive call as
            // soon as _tmpIndex reaches the limit. The remaining 502 are loaded after the loop.
            // Each chunk holds the caller's own lists, so the results land in the original map.
            LongSparseArray<ArrayList<FeedbackAnswer>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadAnswers(_tmpInnerMap);
                    // A fresh map starts each chunk, because the previous one still holds the keys
                    // just loaded.
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadAnswers(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`feedback_id`,`question_id`,`answer_state` FROM `activity_question` WHERE `feedback_id` IN (");
        final int _inputSize = map.size();
        // Adds one ? per key, so the bind count equals map.size(), which the branch above keeps at
        // or below the limit.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0);
        // Bind indexes start at 1, and keys are bound in LongSparseArray's ascending key order.
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        // Opens no transaction of its own; when called from getFeedbackWithAnswers, that method's
        // transaction covers this read.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Looked up without throwing. If feedback_id is absent from the result, nothing can be
            // matched and every list stays as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "feedback_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfFeedbackId = CursorUtil.getColumnIndex(_cursor, "feedback_id");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
            final int _cursorIndexOfAnswerState = CursorUtil.getColumnIndex(_cursor, "answer_state");
            while (_cursor.moveToNext()) {
                // An answer with a null feedback_id cannot be matched to a key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final ArrayList<FeedbackAnswer> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        final FeedbackAnswer _item = new FeedbackAnswer();
                        // Each field is set only when its column exists; otherwise it keeps what
                        // the no-argument constructor gave it.
                        if (_cursorIndexOfId != -1) {
                            _item.id = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        }
                        if (_cursorIndexOfFeedbackId != -1) {
                            _item.feedbackId = _cursor.isNull(_cursorIndexOfFeedbackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFeedbackId));
                        }
                        if (_cursorIndexOfQuestionId != -1) {
                            _item.questionId = _cursor.isNull(_cursorIndexOfQuestionId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfQuestionId));
                        }
                        if (_cursorIndexOfAnswerState != -1) {
                            // Any nonzero answer_state reads as selected: 1 or 2 give true, and 0
                            // gives false.
                            _item.selected = _cursor.getInt(_cursorIndexOfAnswerState) != 0;
                        }
                        _tmpRelation.add(_item);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<Long> upsertAll(List<? extends FeedbackAnswer> answers) {
        return insertAnswers(answers);
    }

    @Override
    public void insertAll(List<? extends FeedbackAnswer> answers) {
        updateAnswers(answers);
    }

    @Override
    public int getFeedbackCount(long activityId) {
        final Cursor _cursor = DBUtil.query(database, RoomSQLiteQuery.copyFrom(new SimpleSQLiteQuery("SELECT count(*) FROM activity_feedback WHERE activity_id = ?", new Object[]{activityId})), false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public long insertFeedback(FeedbackBase feedback) {
        return database.runInTransaction(() -> feedbackAdapter.insertAndReturnId(feedback));
    }

    @Override
    public List<FeedbackQuestion> getQuestions() {
        return loadQuestions(new SimpleSQLiteQuery("SELECT * FROM questions"));
    }

    @Override
    public List<FeedbackQuestion> getQuestionsForSection(long sectionId) {
        return loadQuestions(new SimpleSQLiteQuery("SELECT * FROM questions WHERE section_id = ?", new Object[]{sectionId}));
    }

    /**
     * Reads columns by position, so the table's column order must be id, name, section_id. A NULL
     * section_id stays null, while id is read as a primitive long.
     */
    private List<FeedbackQuestion> loadQuestions(SimpleSQLiteQuery query) {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            final List<FeedbackQuestion> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new FeedbackQuestion(_cursor.getLong(0), _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getLong(2)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<FeedbackSection> getSections() {
        final Cursor _cursor = DBUtil.query(database, new SimpleSQLiteQuery("SELECT * FROM sections"), false, null);
        try {
            final List<FeedbackSection> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new FeedbackSection(_cursor.getLong(0), _cursor.getString(1)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void insertFeedbackQuestions(List<FeedbackQuestion> questions) {
        database.runInTransaction(() -> questionAdapter.insert(questions));
    }

    @Override
    public void insertFeedbackSections(List<FeedbackSection> sections) {
        // Replaces sections all or nothing, the same way insertFeedbackQuestions does for
        // questions.
        database.runInTransaction(() -> sectionAdapter.insert(sections));
    }

    @Override
    public void deleteFeedback(long activityId) {
        final SupportSQLiteStatement _stmt = deleteByActivityStatement.acquire();
        _stmt.bindLong(1, activityId);
        try {
            database.runInTransaction(_stmt::executeUpdateDelete);
        } finally {
            deleteByActivityStatement.release(_stmt);
        }
    }
}
