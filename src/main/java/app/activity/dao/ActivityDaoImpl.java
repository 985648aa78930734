/*
 * Implements ActivityDao over Room for the activity table, with most reads joining
 * territory_center, organization, group_entity and address. The constructor builds an insert
 * adapter, an update adapter and a set of reusable UPDATE and DELETE statements. Each write method
 * acquires one of these, binds its values by position, runs it in a transaction and releases it.
 * Reads map cursor rows into Activity objects, either inline in getUnsentActivities or through
 * ActivityListFetcher and ActivitySingleQuery, which receive this DAO and a copied
 * RoomSQLiteQuery. The was_sent and in_history flags decide which rows the unsent and history
 * queries return and which rows deleteAll removes.
 */
package app.activity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvitia.mosdollet.database.models.activities.Activity;
import com.zalvitia.mosdollet.database.models.activities.ActivityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.util.CursorUtil;

/**
 * Room-style data access for the `activity` table. Every statement binds its parameters by 1-based
 * position, so each bind index must follow the placeholder order of its SQL string.
 */
public final class ActivityDaoImpl extends ActivityDao {
  /**
   * The equality tests in WHERE act as inner joins. An activity row comes back only when tcso_id,
   * org_id, _group_id and _address_id are all non-null and each matches a row in its table. For
   * example, an activity with _address_id NULL never appears in getById, getInHistory,
   * getInHistoryActivities, getActivitiesInRange or getActivitiesForDate, though getActivities
   * still returns it. Callers append their own conditions, each starting with AND.
   */
  private static final String JOINED = "SELECT * FROM activity, territory_center, organization, group_entity, address WHERE territory_center.territory_id = tcso_id AND organization.organization_id = org_id AND group_entity.group_id = _group_id AND address.address_id = _address_id";

  /**
   * Every transaction, query and shared statement in this class runs against this database.
   */
  public final RoomDatabase database;

  public final RoomDatabase db;

  /**
   * Writes rows with INSERT OR IGNORE and is used only by upsertAll.
   */
  public final EntityInsertionAdapter<ActivityEntity> insertAdapter;

  /**
   * Writes a full row over the stored row with the same id and is used only by insertAll.
   */
  public final EntityDeletionOrUpdateAdapter<ActivityEntity> updateAdapter;

  /**
   * A SharedSQLiteStatement compiles its SQL on first acquire() and hands the same statement out
   * again after release(), so every acquire below is paired with a release in a finally block.
   * Room refuses acquire() on the main thread unless the database allows main-thread queries.
   */
  public final SharedSQLiteStatement markWasSentQuery;

  public final SharedSQLiteStatement setWasSentQuery;

  public final SharedSQLiteStatement markInHistoryQuery;

  public final SharedSQLiteStatement setInHistoryQuery;

  public final SharedSQLiteStatement markInHistoryWithCountQuery;

  public final SharedSQLiteStatement updateSendTimeQuery;

  public final SharedSQLiteStatement updateParticipantsCountQuery;

  public final SharedSQLiteStatement updateSendingFailedQuery;

  /**
   * Run by deleteAll through execute, with no arguments to bind.
   */
  public final SharedSQLiteStatement deleteNotInHistoryQuery;

  /**
   * The constructor only creates objects and touches no table. No SQL is compiled until an adapter
   * or statement is first used.
   */
  public ActivityDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint, such as an existing id,
        // instead of failing the batch. Rows already stored keep their old values.
        return "INSERT OR IGNORE INTO `activity` (`id`,`name`,`start_date`,`start_time`,`finish_date`,`finish_time`,`start_date_raw`,`finish_date_raw`,`teacher`,`participants_count`,`tcso_id`,`org_id`,`_address_id`,`_group_id`,`was_sent`,`send_time`,`sending_failed`,`in_history`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The 18 binds follow the column list above in order. A null boxed field is bound as SQL
      // NULL. Adding a column means changing the SQL, this method and the update adapter together.
      @Override
      public void bind(SupportSQLiteStatement statement,
          ActivityEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStartTime());
        }
        if (value.getFinishDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFinishDate());
        }
        if (value.getFinishTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFinishTime());
        }
        if (value.getStartDateRaw() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getStartDateRaw());
        }
        if (value.getFinishDateRaw() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getFinishDateRaw());
        }
        if (value.getTeacher() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTeacher());
        }
        if (value.getParticipantsCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getParticipantsCount());
        }
        if (value.getTcsoId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getTcsoId());
        }
        if (value.getOrganizationId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getOrganizationId());
        }
        if (value.getAddressId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getAddressId());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getGroupId());
        }
        // These three flags have no null branch, so this adapter always writes 0 or 1 to them:
        // true becomes 1 and false becomes 0.
        final int _tmp = value.getWasSent() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (value.getSendTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getSendTime());
        }
        final int _tmp_1 = value.getSendingFailed() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        final int _tmp_2 = value.getInHistory() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and raise an error.
        // The 19th placeholder is the WHERE id. An entity whose id matches no row changes nothing
        // and inserts nothing.
        return "UPDATE OR ABORT `activity` SET `id` = ?,`name` = ?,`start_date` = ?,`start_time` = ?,`finish_date` = ?,`finish_time` = ?,`start_date_raw` = ?,`finish_date_raw` = ?,`teacher` = ?,`participants_count` = ?,`tcso_id` = ?,`org_id` = ?,`_address_id` = ?,`_group_id` = ?,`was_sent` = ?,`send_time` = ?,`sending_failed` = ?,`in_history` = ? WHERE `id` = ?";
      }

      // Positions 1 to 18 are bound exactly as in the insert adapter, because the SET list repeats
      // its column order. The id is also written to itself, so a matched row keeps its key.
      @Override
      public void bind(SupportSQLiteStatement statement,
          ActivityEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStartTime());
        }
        if (value.getFinishDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFinishDate());
        }
        if (value.getFinishTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFinishTime());
        }
        if (value.getStartDateRaw() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getStartDateRaw());
        }
        if (value.getFinishDateRaw() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getFinishDateRaw());
        }
        if (value.getTeacher() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTeacher());
        }
        if (value.getParticipantsCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getParticipantsCount());
        }
        if (value.getTcsoId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getTcsoId());
        }
        if (value.getOrganizationId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getOrganizationId());
        }
        if (value.getAddressId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getAddressId());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getGroupId());
        }
        final int _tmp = value.getWasSent() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (value.getSendTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getSendTime());
        }
        final int _tmp_1 = value.getSendingFailed() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        final int _tmp_2 = value.getInHistory() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        // The id is bound a second time for the WHERE clause. A null id binds NULL, and `id =
        // NULL` is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getId());
        }
      }
    };
    this.markWasSentQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is fixed at 1 here. setWasSentQuery below takes the value as its first
        // parameter instead.
        final String _query = "UPDATE activity SET was_sent = 1 WHERE activity.id = ?";
        return _query;
      }
    };
    this.setWasSentQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is value first, then id. The other two-parameter statements below follow
        // the same order.
        final String _query = "UPDATE activity SET was_sent = ? WHERE id = ?";
        return _query;
      }
    };
    // Fixed-value form run by markInHistory. setInHistoryQuery below takes the flag as a parameter
    // instead.
    this.markInHistoryQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity SET in_history = 1 WHERE activity.id = ?";
        return _query;
      }
    };
    this.setInHistoryQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity SET in_history = ? WHERE id = ?";
        return _query;
      }
    };
    this.markInHistoryWithCountQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement's single call writes in_history and participants_count together.
        final String _query = "UPDATE activity SET in_history = 1, participants_count = ? WHERE activity.id = ?";
        return _query;
      }
    };
    this.updateSendTimeQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity SET send_time = ? WHERE activity.id = ?";
        return _query;
      }
    };
    this.updateParticipantsCountQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity SET participants_count = ? WHERE activity.id = ?";
        return _query;
      }
    };
    this.updateSendingFailedQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity SET sending_failed = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.deleteNotInHistoryQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no parameters and removes every row whose in_history is 0, whatever its id or
        // was_sent value.
        final String _query = "DELETE FROM activity WHERE in_history = 0";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * This goes through the INSERT OR IGNORE adapter, so entities whose id already exists are not
   * overwritten. setTransactionSuccessful() sits after the insert inside try and is skipped if the
   * insert throws, while endTransaction() in finally always runs.
   */
  @Override
  public List<Long> upsertAll(List<? extends ActivityEntity> value) {
    // This is Room's check that a blocking call is not made inside a suspending transaction, and
    // it runs before any database work starts.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each entry of the returned list belongs to the entity at the same index. An entity that OR
      // IGNORE skips yields -1. For example, two entities where the second's id is already stored
      // give a list whose second entry is -1.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(value);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * This goes through the UPDATE adapter, not the insert one. Each entity only changes the row
   * with its id, and entities without a stored row are not added.
   */
  @Override
  public void insertAll(List<? extends ActivityEntity> value) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per entity, in list order. If one throws,
      // for example on an OR ABORT constraint failure, setTransactionSuccessful is skipped.
      // endTransaction then rolls back the updates already made for earlier entities as well.
      this.updateAdapter.handleMultiple(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The superclass logic runs between the same beginTransaction(), setTransactionSuccessful() and
   * endTransaction() calls as the other writes. setTransactionSuccessful() is reached only when
   * super returns normally.
   */
  @Override
  public void insertUnsaved(List<? extends ActivityEntity> value) {
    this.database.beginTransaction();
    try {
      // An exception from the superclass skips setTransactionSuccessful, so endTransaction rolls
      // back every write made inside this transaction.
      super.insertUnsaved(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Activity> getUnsentActivities() {
    // This returns only rows that are neither sent nor in history, earliest finish_date_raw first.
    // SQLite sorts NULL before any number in ascending order, so rows without a finish_date_raw
    // come first.
    final String _sql = "SELECT * FROM activity WHERE was_sent = 0 AND in_history = 0 ORDER BY finish_date_raw ASC";
    // The 0 is the argument count, since the SQL has no placeholders. The pooled query comes back
    // to Room through release() in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The read happens inside a transaction. Because nothing is written, commit and rollback leave
    // the table the same, and only the cursor and query cleanup matter on failure.
    this.database.beginTransaction();
    try {
      // false tells DBUtil not to copy the cursor into memory, so rows are read from the live
      // cursor while the transaction is open. null means no cancellation signal.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop, so each row read uses
        // plain ints. A column missing from the result makes getColumnIndexOrThrow throw before
        // any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
        final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
        final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
        final int _cursorIndexOfStartDateRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_raw");
        final int _cursorIndexOfFinishDateRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date_raw");
        final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
        final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
        final int _cursorIndexOfTcsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "tcso_id");
        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "_address_id");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "_group_id");
        final int _cursorIndexOfWasSent = CursorUtil.getColumnIndexOrThrow(_cursor, "was_sent");
        final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
        final int _cursorIndexOfSendingFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_failed");
        final int _cursorIndexOfInHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "in_history");
        // The list is pre-sized to the row count. An empty table gives an empty list, not null.
        final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
        // moveToNext starts before the first row and returns false past the last one, so an empty
        // result skips the loop entirely.
        while (_cursor.moveToNext()) {
          final Activity _item;
          // Each row gets a new Activity, filled only through the setters below, one per activity
          // column.
          _item = new Activity();
          final Long _tmpId;
          // Nullable numeric columns are checked with isNull first, because getLong and getInt
          // return 0 for NULL, which would turn a missing id or count into 0.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          // Text columns are read without an isNull check and passed straight to the setter.
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpStartDate;
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          _item.setStartDate(_tmpStartDate);
          final String _tmpStartTime;
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          _item.setStartTime(_tmpStartTime);
          final String _tmpFinishDate;
          _tmpFinishDate = _cursor.getString(_cursorIndexOfFinishDate);
          _item.setFinishDate(_tmpFinishDate);
          final String _tmpFinishTime;
          _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
          _item.setFinishTime(_tmpFinishTime);
          final Long _tmpStartDateRaw;
          if (_cursor.isNull(_cursorIndexOfStartDateRaw)) {
            _tmpStartDateRaw = null;
          } else {
            _tmpStartDateRaw = _cursor.getLong(_cursorIndexOfStartDateRaw);
          }
          _item.setStartDateRaw(_tmpStartDateRaw);
          final Long _tmpFinishDateRaw;
          if (_cursor.isNull(_cursorIndexOfFinishDateRaw)) {
            _tmpFinishDateRaw = null;
          } else {
            _tmpFinishDateRaw = _cursor.getLong(_cursorIndexOfFinishDateRaw);
          }
          _item.setFinishDateRaw(_tmpFinishDateRaw);
          final String _tmpTeacher;
          _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
          _item.setTeacher(_tmpTeacher);
          final Integer _tmpParticipantsCount;
          if (_cursor.isNull(_cursorIndexOfParticipantsCount)) {
            _tmpParticipantsCount = null;
          } else {
            _tmpParticipantsCount = _cursor.getInt(_cursorIndexOfParticipantsCount);
          }
          _item.setParticipantsCount(_tmpParticipantsCount);
          final Long _tmpTcsoId;
          if (_cursor.isNull(_cursorIndexOfTcsoId)) {
            _tmpTcsoId = null;
          } else {
            _tmpTcsoId = _cursor.getLong(_cursorIndexOfTcsoId);
          }
          _item.setTcsoId(_tmpTcsoId);
          final Long _tmpOrganizationId;
          if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
            _tmpOrganizationId = null;
          } else {
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          }
          _item.setOrganizationId(_tmpOrganizationId);
          final Long _tmpAddressId;
          if (_cursor.isNull(_cursorIndexOfAddressId)) {
            _tmpAddressId = null;
          } else {
            _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
          }
          _item.setAddressId(_tmpAddressId);
          final Long _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          }
          _item.setGroupId(_tmpGroupId);
          final boolean _tmpWasSent;
          final int _tmp;
          // Any nonzero integer reads back as true, so updateWasSent(id, 2) shows up here as wasSent
          // = true.
          _tmp = _cursor.getInt(_cursorIndexOfWasSent);
          _tmpWasSent = _tmp != 0;
          _item.setWasSent(_tmpWasSent);
          final Long _tmpSendTime;
          if (_cursor.isNull(_cursorIndexOfSendTime)) {
            _tmpSendTime = null;
          } else {
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
          }
          _item.setSendTime(_tmpSendTime);
          final boolean _tmpSendingFailed;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSendingFailed);
          // sending_failed and in_history are mapped the same way as was_sent, so any nonzero
          // stored value reads back as true.
          _tmpSendingFailed = _tmp_1 != 0;
          _item.setSendingFailed(_tmpSendingFailed);
          final boolean _tmpInHistory;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfInHistory);
          _tmpInHistory = _tmp_2 != 0;
          _item.setInHistory(_tmpInHistory);
          _result.add(_item);
        }
        // setTransactionSuccessful() is reached only after every row has been mapped. A mapping
        // exception skips it, while the finally blocks still close the cursor and run
        // endTransaction().
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally runs
        // endTransaction().
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * This runs markWasSentQuery, which sets was_sent = 1 for the id. The row then drops out of
   * getUnsentActivities; while in_history is 0, deleteNotInHistoryQuery still removes it. An unknown
   * id changes nothing.
   */
  @Override
  public void markWasSent(long id) {
    this.database.assertNotSuspendingTransaction();
    // The parameter is bound before beginTransaction(). The finally block below undoes the
    // acquire() call even when the statement throws.
    final SupportSQLiteStatement _stmt = this.markWasSentQuery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Release the shared statement so it can be acquired again
      this.markWasSentQuery.release(_stmt);
    }
  }

  /**
   * This sets in_history to the given int. A row left at 0 stays in getUnsentActivities and is
   * removed by deleteNotInHistoryQuery. Any nonzero value counts as in history.
   */
  @Override
  public void updateInHistory(long id, int inHistory) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.setInHistoryQuery.acquire();
    int _argIndex = 1;
    // in_history is placeholder 1 and id is placeholder 2. Swapping the two indices would write
    // the id into in_history of whichever row has the flag's value as its id.
    _stmt.bindLong(_argIndex, inHistory);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.setInHistoryQuery.release(_stmt);
    }
  }

  /**
   * The statement used here writes only participants_count.
   */
  @Override
  public void updateParticipantsCount(long id, int participantsCount) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateParticipantsCountQuery.acquire();
    int _argIndex = 1;
    // participantsCount widens from int to long for bindLong. No range check is made, so a
    // negative count is stored as given.
    _stmt.bindLong(_argIndex, participantsCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateParticipantsCountQuery.release(_stmt);
    }
  }

  /**
   * This writes the int as sending_failed for the id. Reading back maps any nonzero value to true.
   */
  @Override
  public void updateSendingFailed(long id, int sendingFailed) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateSendingFailedQuery.acquire();
    int _argIndex = 1;
    // For example, updateSendingFailed(id, 1) stores 1, which reads back as sendingFailed = true,
    // while 0 reads back as false.
    _stmt.bindLong(_argIndex, sendingFailed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateSendingFailedQuery.release(_stmt);
    }
  }

  /**
   * This writes send_time for the id. A null sendTime binds NULL, so the stored time is cleared
   * rather than set to 0.
   */
  @Override
  public void updateSendTime(long id, Long sendTime) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateSendTimeQuery.acquire();
    int _argIndex = 1;
    // This is the only update method here with a nullable value, so it is the only one with a
    // bindNull branch.
    if (sendTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sendTime);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateSendTimeQuery.release(_stmt);
    }
  }

  /**
   * Unlike markWasSent, which always writes 1, this writes the caller's value to was_sent. Passing
   * 0 makes the row eligible for getUnsentActivities again if in_history is also 0.
   */
  @Override
  public void updateWasSent(long id, int wasSent) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.setWasSentQuery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wasSent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.setWasSentQuery.release(_stmt);
    }
  }

  /**
   * Wraps the SQL and its arguments in a SimpleSQLiteQuery, copies that into a RoomSQLiteQuery,
   * and calls ActivityListFetcher's call() directly, so the query runs synchronously on the
   * calling thread. Arguments bind to placeholders in the order given: a long is boxed to Long and
   * a String stays a String. The values passed must therefore follow the placeholder order of the
   * SQL. The result is cast to List<Activity> without a runtime check.
   */
  @SuppressWarnings("unchecked")
  private List<Activity> queryList(String sql, Object... args) {
    return (List<Activity>) new ActivityListFetcher(this, RoomSQLiteQuery.copyFrom(new SimpleSQLiteQuery(sql, args))).call();
  }

  /**
   * Shared path for statements whose parameters are all longs. args[0] binds to placeholder 1,
   * args[1] to placeholder 2, and so on, so callers must pass values in SQL order. With no args,
   * as in deleteAll, nothing is bound. runInTransaction commits when the update returns normally
   * and skips the commit on an exception. The finally block releases the acquired statement in
   * both cases.
   */
  private void execute(SharedSQLiteStatement statement, long... args) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      _stmt.bindLong(i + 1, args[i]);
    }
    try {
      this.database.runInTransaction(_stmt::executeUpdateDelete);
    } finally {
      statement.release(_stmt);
    }
  }

  /**
   * Every stored row, sent and in history ones included, with whatever reference rows exist.
   */
  @Override
  public List<Activity> getActivities() {
    // LEFT JOINs keep an activity whose reference id is NULL or matches nothing, and that table's
    // columns then come back NULL. With no ORDER BY, SQL fixes no row order, so callers that need
    // one must sort the list.
    return queryList("SELECT * FROM activity LEFT JOIN territory_center ON territory_center.territory_id = tcso_id LEFT JOIN organization ON organization.organization_id = org_id LEFT JOIN group_entity ON group_entity.group_id = _group_id LEFT JOIN address ON address.address_id = _address_id");
  }

  @Override
  @SuppressWarnings("unchecked")
  public LiveData<Activity> getById(long id) {
    // createLiveData recomputes while the LiveData is observed and any of the five listed tables
    // changes, so an edit to an organization or address also refreshes it. true makes Room run the
    // recompute on its transaction executor. The query, with the boxed id bound to its single
    // placeholder, is built once and reused for every recompute. Because JOINED needs matching
    // reference rows, an activity lacking one yields no row even though it exists.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"activity", "territory_center", "organization", "group_entity", "address"}, true,
        new ActivitySingleQuery(this, RoomSQLiteQuery.copyFrom(new SimpleSQLiteQuery(JOINED + " AND id = ?", new Object[]{id}))));
  }

  @Override
  public List<Activity> getInHistory(long since) {
    // since is inclusive and rows come newest first. With since = 1000, a row at start_date_raw
    // 1000 is returned and one at 999 is not. A NULL start_date_raw fails the comparison, so such
    // rows never appear here.
    return queryList(JOINED + " AND in_history = 1 AND start_date_raw >= ? ORDER BY start_date_raw DESC", since);
  }

  @Override
  public List<Activity> getInHistoryActivities(long from, long to) {
    // Both bounds are inclusive: from = 10 and to = 20 return rows at 10, 15 and 20 but not 21. If
    // from is greater than to, no row passes both tests and the list is empty.
    return queryList(JOINED + " AND in_history = 1 AND start_date_raw >= ? AND start_date_raw <= ? ORDER BY start_date_raw DESC", from, to);
  }

  @Override
  public List<Activity> getActivitiesInRange(long from, long to) {
    // Uses the same inclusive range as getInHistoryActivities, but over rows that are neither sent
    // nor in history, earliest first. Unlike getUnsentActivities, it bounds by start_date_raw,
    // sorts by it rather than finish_date_raw, and needs matching reference rows.
    return queryList(JOINED + " AND (start_date_raw >= ? AND start_date_raw <= ?) AND was_sent = 0 AND in_history = 0 ORDER BY start_date_raw ASC", from, to);
  }

  @Override
  public List<Activity> getActivitiesForDate(String date) {
    // start_date is compared as text with =, so the argument must be spelled exactly as stored,
    // and a differently formatted date matches nothing. At most 30 rows come back, the earliest by
    // start_date_raw. A 31st matching row is dropped.
    return queryList(JOINED + " AND start_date = ? AND was_sent = 0 AND in_history = 0 ORDER BY start_date_raw ASC LIMIT 30", date);
  }

  @Override
  public void markInHistory(long id) {
    // Sets in_history = 1 through execute, with the id as the only argument. The row then leaves
    // getUnsentActivities, getActivitiesInRange and getActivitiesForDate. It appears in the
    // history queries when its start_date_raw is in range, and it survives deleteAll.
    execute(this.markInHistoryQuery, id);
  }

  @Override
  public void deleteAll() {
    // Runs deleteNotInHistoryQuery, so rows with in_history = 1 are kept. For example, three rows
    // flagged 0, 1 and 0 leave only the middle one.
    execute(this.deleteNotInHistoryQuery);
  }
}
