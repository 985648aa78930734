/*
 * Implements the concrete Room database: it creates, drops, validates and empties fourteen
 * application tables and hands out one lazily built DAO per DAO type. When the database is opened,
 * RoomOpenHelper drives the inner delegate. For a new file it calls createAllTables and then
 * onCreate, it calls onPreMigrate before migrations, it compares the live schema against
 * onValidateSchema, and it finishes with onOpen, which enables foreign keys and starts the
 * invalidation tracker. The table names appear in the tracker, create, drop, clear and validate
 * code, and the column layout in both create and validate, so a schema change must keep all of
 * them in step and raise the delegate version 3. The DAO getters use this database object as their
 * shared lock.
 */
package com.zalvitia.mosdollet.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.activity.dao.ActivityDao;
import app.activity.dao.ActivityDaoImpl;
import app.activity.dao.ActivityFeedbackDao;
import app.activity.dao.AddressDaoImpl;
import app.activity.dao.OrganizationDao;
import app.activity.dao.AddressDao;
import app.activity.dao.TerritoryCenterDao;
import app.activity.dao.GroupDao;
import app.activity.dao.FeedbackDao;
import app.activity.dao.GroupDaoImpl;
import app.activity.dao.OrganizationDaoImpl;
import app.activity.dao.ParticipantDao;
import app.activity.dao.ParticipantDaoImpl;
import app.activity.dao.TerritoryCenterDaoImpl;
import app.activity.dao.UserDao;
import app.activity.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Room database at schema version 3 with fourteen tables. Each DAO getter builds its instance on
 * the first call and returns the same one afterwards. Each getter owns exactly one field, named
 * after the DAO it holds.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO instances, each written once under the database lock by its getter and then read
   * without locking; volatile makes a fully built instance visible to threads that take the
   * unlocked fast path.
   */
  public volatile OrganizationDao _organizationDao;

  /**
   * Declared as FeedbackDao, but feedbackDao() fills it with an ActivityFeedbackDao built on this
   * database.
   */
  public volatile FeedbackDao _feedbackDao;

  public volatile ActivityDao _activityDao;

  public volatile AddressDao _addressDao;

  public volatile GroupDao _groupDao;

  public volatile ParticipantDao _participantDao;

  public volatile UserDao _userDao;

  /**
   * Filled by tcsoDao() with a TerritoryCenterDaoImpl; the field name follows the getter, not the
   * DAO type.
   */
  public volatile TerritoryCenterDao _tcsoDao;

  /**
   * Builds the tracker that turns writes into change notifications for observers, keyed by the
   * table names passed here. Both maps are empty because the schema has no FTS shadow tables and
   * no views. A table missing from this list could not be observed, so any new table must be added
   * here as well as in createAllTables.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fourteen names must match the names used in the SQL exactly, including `group_entity`
    // and `participants`, because observers subscribe by the table name string.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "date_time","activity","territory_center","organization","group_entity","address","user","participants","participant_data","participant_feedback","activity_question","activity_feedback","questions","sections");
  }

  /**
   * Wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for the SQLite
   * helper. No connection is opened here; the delegate callbacks run later, on the first call that
   * reads or writes the database.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version written to and compared against the database file. Opening a
    // file at a lower version makes RoomOpenHelper look for migrations, which run between
    // onPreMigrate and onPostMigrate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs only for a database file that has no schema yet. Every statement uses IF NOT EXISTS,
      // so a rerun over a partly built file skips tables that already exist. Any change to a
      // column here must be mirrored in onValidateSchema, or every later open fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `date_time` (`id` INTEGER, `date` TEXT, `time` TEXT, PRIMARY KEY(`id`))");
        // Only was_sent, sending_failed and in_history are NOT NULL, so an insert must always
        // supply them; every other column, including the foreign-looking tcso_id, org_id,
        // _address_id and _group_id, is nullable and has no FOREIGN KEY constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER, `name` TEXT, `start_date` TEXT, `start_time` TEXT, `finish_date` TEXT, `finish_time` TEXT, `start_date_raw` INTEGER, `finish_date_raw` INTEGER, `teacher` TEXT, `participants_count` INTEGER, `tcso_id` INTEGER, `org_id` INTEGER, `_address_id` INTEGER, `_group_id` INTEGER, `was_sent` INTEGER NOT NULL, `send_time` INTEGER, `sending_failed` INTEGER NOT NULL, `in_history` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column is spelled `territory_ame`, and onValidateSchema expects that exact spelling;
        // renaming it in one place only breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `territory_center` (`territory_id` INTEGER PRIMARY KEY AUTOINCREMENT, `territory_ame` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`organization_id` INTEGER PRIMARY KEY AUTOINCREMENT, `organization_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_entity` (`group_id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`address_id` INTEGER PRIMARY KEY AUTOINCREMENT, `address_title` TEXT, `address_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER, `e_mail` TEXT, `role` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `participants` (`id` INTEGER, `first_name` TEXT, `second_name` TEXT, `patronymic` TEXT, `phone` TEXT, `skm_serial` TEXT, `skm_number` TEXT, `require_documents` INTEGER NOT NULL, `manually_added` INTEGER NOT NULL, `agreement` INTEGER NOT NULL, `classRecordStatusId` INTEGER, PRIMARY KEY(`id`))");
        // The composite key allows one row per (activity, participant) pair. For example,
        // inserting activity 7 with participant 12 twice conflicts on the key. The CASCADE rules
        // take effect only while foreign_keys is ON, which onOpen sets for each connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `participant_data` (`activity_id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `visited` INTEGER NOT NULL, `by_skm` INTEGER, PRIMARY KEY(`activity_id`, `participant_id`), FOREIGN KEY(`activity_id`) REFERENCES `activity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`participant_id`) REFERENCES `participants`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Child tables index each foreign key column so that cascading deletes and updates from
        // the parent do not scan the whole child table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_participant_data_activity_id` ON `participant_data` (`activity_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_participant_data_participant_id` ON `participant_data` (`participant_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `participant_feedback` (`activity_id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `assessment_inventory` INTEGER, `user_comment` TEXT, `comment_date` TEXT, `comment_time` TEXT, PRIMARY KEY(`activity_id`, `participant_id`), FOREIGN KEY(`activity_id`) REFERENCES `activity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`participant_id`) REFERENCES `participants`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_participant_feedback_activity_id` ON `participant_feedback` (`activity_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_participant_feedback_participant_id` ON `participant_feedback` (`participant_id`)");
        // This statement references activity_feedback before that table is created. SQLite accepts
        // this because foreign keys are resolved when rows are written, not when the table is
        // declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `feedback_id` INTEGER, `question_id` INTEGER, `answer_state` INTEGER NOT NULL, FOREIGN KEY(`feedback_id`) REFERENCES `activity_feedback`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_question_feedback_id` ON `activity_question` (`feedback_id`)");
        // Deleting activity 7 removes its activity_feedback rows, and through the feedback_id
        // cascade their activity_question rows as well, together with its participant_data and
        // participant_feedback rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_feedback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `activity_id` INTEGER, `comment` TEXT, FOREIGN KEY(`activity_id`) REFERENCES `activity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_feedback_activity_id` ON `activity_feedback` (`activity_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER, `name` TEXT, `section_id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // Room keeps the schema identity in this one-row table. On open, RoomOpenHelper compares
        // the stored hash with the identity hash passed with the delegate below, and the two
        // string literals must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '319ae21e1fe55af1d03838ee93f5964b')");
      }

      // Drops each of the fourteen tables, but not room_master_table. When RoomOpenHelper falls
      // back to destructive migration, it calls this and then createAllTables, so all rows are
      // lost in that case.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `date_time`");
        _db.execSQL("DROP TABLE IF EXISTS `activity`");
        _db.execSQL("DROP TABLE IF EXISTS `territory_center`");
        _db.execSQL("DROP TABLE IF EXISTS `organization`");
        _db.execSQL("DROP TABLE IF EXISTS `group_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `participants`");
        _db.execSQL("DROP TABLE IF EXISTS `participant_data`");
        _db.execSQL("DROP TABLE IF EXISTS `participant_feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_question`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `sections`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables, only when the file has just been created, and forwards the new
      // database to every registered callback in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration, to prepare the connection before any
      // DAO uses it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class so that its transaction and query helpers work
        // against this open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker before the user callbacks run, so a callback that writes
        // data already produces change notifications.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes the triggers that keep FTS tables in sync before a migration changes the schema.
      // The schema declares no FTS tables, so this normally has nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn and returns a failed result at the first table whose live layout
      // differs from the expected one. Tables after that one are not checked, and the message
      // shows both layouts. A failed result makes Room refuse to open the database rather than run
      // DAOs against a mismatched schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block follows the same steps: describe the expected columns, foreign keys and
        // indices, read the live table with TableInfo.read, and compare the two. The map capacity
        // only matches the column count.
        final HashMap<String, TableInfo.Column> _columnsDateTime = new HashMap<String, TableInfo.Column>(3);
        // The arguments are column name, declared type, NOT NULL flag and primary key position.
        // Here id is nullable and is the first primary key column, matching `PRIMARY KEY(`id`)` in
        // the CREATE statement.
        _columnsDateTime.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDateTime.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsDateTime.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDateTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDateTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDateTime = new TableInfo("date_time", _columnsDateTime, _foreignKeysDateTime, _indicesDateTime);
        final TableInfo _existingDateTime = TableInfo.read(_db, "date_time");
        // Equality covers the table name, columns, foreign keys and indices, so a missing index or
        // a changed CASCADE rule fails as surely as a renamed column.
        if (!_infoDateTime.equals(_existingDateTime)) {
          return new RoomOpenHelper.ValidationResult(false, "date_time(com.zalvitia.mosdollet.database.models.datetime.DateTimeEntity).\n"
                  + " Expected:\n" + _infoDateTime + "\n"
                  + " Found:\n" + _existingDateTime);
        }
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(18);
        _columnsActivity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsActivity.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, 1));
        _columnsActivity.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, 1));
        _columnsActivity.put("finish_date", new TableInfo.Column("finish_date", "TEXT", false, 0, null, 1));
        _columnsActivity.put("finish_time", new TableInfo.Column("finish_time", "TEXT", false, 0, null, 1));
        _columnsActivity.put("start_date_raw", new TableInfo.Column("start_date_raw", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("finish_date_raw", new TableInfo.Column("finish_date_raw", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("teacher", new TableInfo.Column("teacher", "TEXT", false, 0, null, 1));
        _columnsActivity.put("participants_count", new TableInfo.Column("participants_count", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("tcso_id", new TableInfo.Column("tcso_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("_address_id", new TableInfo.Column("_address_id", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("_group_id", new TableInfo.Column("_group_id", "INTEGER", false, 0, null, 1));
        // These three columns pass true for NOT NULL because the CREATE statement declares them
        // NOT NULL; dropping the constraint in either place without the other causes a mismatch.
        _columnsActivity.put("was_sent", new TableInfo.Column("was_sent", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("send_time", new TableInfo.Column("send_time", "INTEGER", false, 0, null, 1));
        _columnsActivity.put("sending_failed", new TableInfo.Column("sending_failed", "INTEGER", true, 0, null, 1));
        _columnsActivity.put("in_history", new TableInfo.Column("in_history", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        final TableInfo _existingActivity = TableInfo.read(_db, "activity");
        if (!_infoActivity.equals(_existingActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "activity(com.zalvitia.mosdollet.database.models.activities.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsTerritoryCenter = new HashMap<String, TableInfo.Column>(2);
        _columnsTerritoryCenter.put("territory_id", new TableInfo.Column("territory_id", "INTEGER", false, 1, null, 1));
        // The expected name repeats the `territory_ame` spelling from the CREATE statement.
        _columnsTerritoryCenter.put("territory_ame", new TableInfo.Column("territory_ame", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerritoryCenter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerritoryCenter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerritoryCenter = new TableInfo("territory_center", _columnsTerritoryCenter, _foreignKeysTerritoryCenter, _indicesTerritoryCenter);
        final TableInfo _existingTerritoryCenter = TableInfo.read(_db, "territory_center");
        if (!_infoTerritoryCenter.equals(_existingTerritoryCenter)) {
          return new RoomOpenHelper.ValidationResult(false, "territory_center(com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity).\n"
                  + " Expected:\n" + _infoTerritoryCenter + "\n"
                  + " Found:\n" + _existingTerritoryCenter);
        }
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(2);
        _columnsOrganization.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 1, null, 1));
        _columnsOrganization.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganization = new TableInfo("organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, "organization(com.zalvitia.mosdollet.database.models.activities.OrganizationEntity).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupEntity.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 1, null, 1));
        _columnsGroupEntity.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupEntity = new TableInfo("group_entity", _columnsGroupEntity, _foreignKeysGroupEntity, _indicesGroupEntity);
        final TableInfo _existingGroupEntity = TableInfo.read(_db, "group_entity");
        if (!_infoGroupEntity.equals(_existingGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "group_entity(com.zalvitia.mosdollet.database.models.activities.GroupEntity).\n"
                  + " Expected:\n" + _infoGroupEntity + "\n"
                  + " Found:\n" + _existingGroupEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(3);
        _columnsAddress.put("address_id", new TableInfo.Column("address_id", "INTEGER", false, 1, null, 1));
        _columnsAddress.put("address_title", new TableInfo.Column("address_title", "TEXT", false, 0, null, 1));
        _columnsAddress.put("address_name", new TableInfo.Column("address_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "address");
        if (!_infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "address(com.zalvitia.mosdollet.database.models.activities.AddressEntity).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUser.put("e_mail", new TableInfo.Column("e_mail", "TEXT", false, 0, null, 1));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.zalvitia.mosdollet.database.models.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipants = new HashMap<String, TableInfo.Column>(11);
        _columnsParticipants.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsParticipants.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsParticipants.put("second_name", new TableInfo.Column("second_name", "TEXT", false, 0, null, 1));
        _columnsParticipants.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, 1));
        _columnsParticipants.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsParticipants.put("skm_serial", new TableInfo.Column("skm_serial", "TEXT", false, 0, null, 1));
        _columnsParticipants.put("skm_number", new TableInfo.Column("skm_number", "TEXT", false, 0, null, 1));
        _columnsParticipants.put("require_documents", new TableInfo.Column("require_documents", "INTEGER", true, 0, null, 1));
        _columnsParticipants.put("manually_added", new TableInfo.Column("manually_added", "INTEGER", true, 0, null, 1));
        _columnsParticipants.put("agreement", new TableInfo.Column("agreement", "INTEGER", true, 0, null, 1));
        _columnsParticipants.put("classRecordStatusId", new TableInfo.Column("classRecordStatusId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipants = new TableInfo("participants", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
        final TableInfo _existingParticipants = TableInfo.read(_db, "participants");
        if (!_infoParticipants.equals(_existingParticipants)) {
          return new RoomOpenHelper.ValidationResult(false, "participants(com.zalvitia.mosdollet.database.models.participants.ParticipantEntity).\n"
                  + " Expected:\n" + _infoParticipants + "\n"
                  + " Found:\n" + _existingParticipants);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipantData = new HashMap<String, TableInfo.Column>(4);
        // Primary key positions 1 and 2 encode the column order of `PRIMARY KEY(`activity_id`,
        // `participant_id`)`; swapping them would describe a different key and fail the
        // comparison.
        _columnsParticipantData.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 1, null, 1));
        _columnsParticipantData.put("participant_id", new TableInfo.Column("participant_id", "INTEGER", true, 2, null, 1));
        _columnsParticipantData.put("visited", new TableInfo.Column("visited", "INTEGER", true, 0, null, 1));
        _columnsParticipantData.put("by_skm", new TableInfo.Column("by_skm", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantData = new HashSet<TableInfo.ForeignKey>(2);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; both actions here are CASCADE.
        _foreignKeysParticipantData.add(new TableInfo.ForeignKey("activity", "CASCADE", "CASCADE", Arrays.asList("activity_id"), Arrays.asList("id")));
        _foreignKeysParticipantData.add(new TableInfo.ForeignKey("participants", "CASCADE", "CASCADE", Arrays.asList("participant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesParticipantData = new HashSet<TableInfo.Index>(2);
        // false marks the index as non-unique; uniqueness of the pair already comes from the
        // composite primary key.
        _indicesParticipantData.add(new TableInfo.Index("index_participant_data_activity_id", false, Arrays.asList("activity_id")));
        _indicesParticipantData.add(new TableInfo.Index("index_participant_data_participant_id", false, Arrays.asList("participant_id")));
        final TableInfo _infoParticipantData = new TableInfo("participant_data", _columnsParticipantData, _foreignKeysParticipantData, _indicesParticipantData);
        final TableInfo _existingParticipantData = TableInfo.read(_db, "participant_data");
        if (!_infoParticipantData.equals(_existingParticipantData)) {
          return new RoomOpenHelper.ValidationResult(false, "participant_data(com.zalvitia.mosdollet.database.models.participants.ParticipantDataEntity).\n"
                  + " Expected:\n" + _infoParticipantData + "\n"
                  + " Found:\n" + _existingParticipantData);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipantFeedback = new HashMap<String, TableInfo.Column>(6);
        _columnsParticipantFeedback.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 1, null, 1));
        _columnsParticipantFeedback.put("participant_id", new TableInfo.Column("participant_id", "INTEGER", true, 2, null, 1));
        _columnsParticipantFeedback.put("assessment_inventory", new TableInfo.Column("assessment_inventory", "INTEGER", false, 0, null, 1));
        _columnsParticipantFeedback.put("user_comment", new TableInfo.Column("user_comment", "TEXT", false, 0, null, 1));
        _columnsParticipantFeedback.put("comment_date", new TableInfo.Column("comment_date", "TEXT", false, 0, null, 1));
        _columnsParticipantFeedback.put("comment_time", new TableInfo.Column("comment_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipantFeedback = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysParticipantFeedback.add(new TableInfo.ForeignKey("activity", "CASCADE", "CASCADE", Arrays.asList("activity_id"), Arrays.asList("id")));
        _foreignKeysParticipantFeedback.add(new TableInfo.ForeignKey("participants", "CASCADE", "CASCADE", Arrays.asList("participant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesParticipantFeedback = new HashSet<TableInfo.Index>(2);
        _indicesParticipantFeedback.add(new TableInfo.Index("index_participant_feedback_activity_id", false, Arrays.asList("activity_id")));
        _indicesParticipantFeedback.add(new TableInfo.Index("index_participant_feedback_participant_id", false, Arrays.asList("participant_id")));
        final TableInfo _infoParticipantFeedback = new TableInfo("participant_feedback", _columnsParticipantFeedback, _foreignKeysParticipantFeedback, _indicesParticipantFeedback);
        final TableInfo _existingParticipantFeedback = TableInfo.read(_db, "participant_feedback");
        if (!_infoParticipantFeedback.equals(_existingParticipantFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "participant_feedback(com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack).\n"
                  + " Expected:\n" + _infoParticipantFeedback + "\n"
                  + " Found:\n" + _existingParticipantFeedback);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityQuestion = new HashMap<String, TableInfo.Column>(4);
        _columnsActivityQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsActivityQuestion.put("feedback_id", new TableInfo.Column("feedback_id", "INTEGER", false, 0, null, 1));
        _columnsActivityQuestion.put("question_id", new TableInfo.Column("question_id", "INTEGER", false, 0, null, 1));
        _columnsActivityQuestion.put("answer_state", new TableInfo.Column("answer_state", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // Only feedback_id is constrained; question_id is a plain nullable integer, so an id that
        // appears in no questions row is still accepted.
        _foreignKeysActivityQuestion.add(new TableInfo.ForeignKey("activity_feedback", "CASCADE", "CASCADE", Arrays.asList("feedback_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActivityQuestion = new HashSet<TableInfo.Index>(1);
        _indicesActivityQuestion.add(new TableInfo.Index("index_activity_question_feedback_id", false, Arrays.asList("feedback_id")));
        final TableInfo _infoActivityQuestion = new TableInfo("activity_question", _columnsActivityQuestion, _foreignKeysActivityQuestion, _indicesActivityQuestion);
        final TableInfo _existingActivityQuestion = TableInfo.read(_db, "activity_question");
        if (!_infoActivityQuestion.equals(_existingActivityQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_question(com.zalvitia.mosdollet.database.models.feedback.ActivityQuestionEntity).\n"
                  + " Expected:\n" + _infoActivityQuestion + "\n"
                  + " Found:\n" + _existingActivityQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityFeedback = new HashMap<String, TableInfo.Column>(3);
        _columnsActivityFeedback.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsActivityFeedback.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0, null, 1));
        _columnsActivityFeedback.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityFeedback = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActivityFeedback.add(new TableInfo.ForeignKey("activity", "CASCADE", "CASCADE", Arrays.asList("activity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActivityFeedback = new HashSet<TableInfo.Index>(1);
        _indicesActivityFeedback.add(new TableInfo.Index("index_activity_feedback_activity_id", false, Arrays.asList("activity_id")));
        final TableInfo _infoActivityFeedback = new TableInfo("activity_feedback", _columnsActivityFeedback, _foreignKeysActivityFeedback, _indicesActivityFeedback);
        final TableInfo _existingActivityFeedback = TableInfo.read(_db, "activity_feedback");
        if (!_infoActivityFeedback.equals(_existingActivityFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_feedback(com.zalvitia.mosdollet.database.models.feedback.ActivityFeedbackEntity).\n"
                  + " Expected:\n" + _infoActivityFeedback + "\n"
                  + " Found:\n" + _existingActivityFeedback);
        }
        // questions.section_id and sections.id are not linked by a foreign key, so deleting a
        // section leaves its questions in place.
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsQuestions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("section_id", new TableInfo.Column("section_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.zalvitia.mosdollet.database.models.feedback.QuestionEntity).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(2);
        _columnsSections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(_db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(com.zalvitia.mosdollet.database.models.feedback.SectionEntity).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // Reached only when all fourteen tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "319ae21e1fe55af1d03838ee93f5964b", "d3239cac3e97995d2c4954c5a9b9f3e0");
    // Only the context is required. A null name is passed through, and the SQLite helper then
    // opens an in-memory database that disappears when it is closed.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper is registered as the SQLite callback, so the delegate methods above run
    // when the factory's helper first opens a connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .build();
    // Uses the factory from the configuration, so a caller can supply a different SQLite
    // implementation without changing this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Deletes every row from all fourteen tables in one transaction but keeps the tables, indices
   * and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Any failing DELETE skips setTransactionSuccessful, so the finally block rolls back every
      // delete and the tables keep their rows.
      super.beginTransaction();
      // Defers foreign key checks to commit, so the listed order, which deletes activity before
      // its child tables, cannot fail partway through; all rows are gone by the time of the check.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // This array must contain the same names as the tracker and createAllTables; a table left
      // out here would keep its rows after a clear.
      for (String _table : new String[]{"date_time", "activity", "territory_center", "organization", "group_entity", "address", "user", "participants", "participant_data", "participant_feedback", "activity_question", "activity_feedback", "questions", "sections"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise, and it also runs if the loop
      // throws.
      super.endTransaction();
    }
  }

  /**
   * Double-checked lazy creation: the first null test avoids the lock once the DAO exists, and the
   * second test inside the lock makes sure that threads racing on the first call build only one
   * ActivityFeedbackDao.
   */
  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      // Locks on the database object itself, the same monitor used by every DAO getter, so
      // first-time creation of different DAOs is also serialized.
      synchronized(this) {
        // Rechecked because another thread may have built the DAO while this one waited for the
        // lock.
        if(_feedbackDao == null) {
          _feedbackDao = new ActivityFeedbackDao(this);
        }
        return _feedbackDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it builds a GroupDaoImpl bound to this database.
   */
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it builds an AddressDaoImpl bound to this database.
   */
  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it builds a UserDaoImpl bound to this database.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it builds a ParticipantDaoImpl bound to this database.
   */
  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDaoImpl(this);
        }
        return _participantDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it builds an ActivityDaoImpl bound to this database.
   */
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDaoImpl(this);
        }
        return _activityDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it returns a TerritoryCenterDao built as TerritoryCenterDaoImpl
   * and cached in _tcsoDao.
   */
  @Override
  public TerritoryCenterDao tcsoDao() {
    if (_tcsoDao != null) {
      return _tcsoDao;
    } else {
      synchronized(this) {
        if(_tcsoDao == null) {
          _tcsoDao = new TerritoryCenterDaoImpl(this);
        }
        return _tcsoDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; it builds an OrganizationDaoImpl bound to this database and
   * returns that same instance on every later call.
   */
  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDaoImpl(this);
        }
        return _organizationDao;
      }
    }
  }
}
