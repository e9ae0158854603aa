/*
 * Builds and opens the app's SQLite database through Room and supplies its single DAO.
 * createOpenHelper wraps a Delegate in a RoomOpenHelper: the delegate creates both tables and the
 * master row on a fresh file, drops them on a destructive migration, checks the on-disk schema
 * against the expected columns, and forwards lifecycle events to registered callbacks. The
 * invalidation tracker watches both tables, clearAllTables empties them, and the DAO is created on
 * first request and then shared.
 */
package com.fennolor.videormlogou.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.taskstore.TaskDao;
import app.taskstore.TaskDaoImpl;
import app.taskstore.TaskItemMigration;

/**
 * Room's implementation of AppDataBase, written by hand in the style the Room 2.6.1 compiler
 * generates: schema version 2 (Table_LibItem, Table_TaskItem), the 1 to 2 migration
 * TaskItemMigration, and the tree's TaskDaoImpl as its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Written once under the lock in libItemDao; volatile lets the unlocked fast path there see a
  // fully constructed instance.
  private volatile TaskDao _taskDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 passed to Delegate is the schema version stored in the file; opening an older file
    // makes Room run migrations up to it, then onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullable columns here (TEXT without NOT NULL) must stay nullable: onValidateSchema below
        // expects exactly these notNull flags, and uid is the only primary-key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table_LibItem` (`id` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `createTime` TEXT, `typeOfFuncName` TEXT, `fileRealPath` TEXT, `fileName` TEXT, `btnType` INTEGER NOT NULL, `canPlay` INTEGER NOT NULL, `uid` TEXT NOT NULL, `fileVideoPath` TEXT, `fileTextPath` TEXT, `fileAudioPath` TEXT, `videoDuration` INTEGER NOT NULL, `videoSize` TEXT, `fileFormat` TEXT, `videoFirstFrameImagePath` TEXT, `orderId` TEXT, PRIMARY KEY(`uid`))");
        // Every column of this table is NOT NULL, unlike Table_LibItem, where most TEXT columns
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table_TaskItem` (`id` INTEGER NOT NULL, `taskType` INTEGER NOT NULL, `fmurl` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoSize` TEXT NOT NULL, `taskTime` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL, `taskState` INTEGER NOT NULL, `videoPath` TEXT NOT NULL, `videoComxPath` TEXT NOT NULL, `uid` TEXT NOT NULL, `l` INTEGER NOT NULL, `t` INTEGER NOT NULL, `w` INTEGER NOT NULL, `h` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room's open check reads this row (id 42) and compares identity_hash with the two strings
        // passed to RoomOpenHelper below; if neither matches, opening throws, so all three must
        // change together with the schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3565ea3a3ce0f785c16a11fb41e15637')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached when Room destroys the data instead of migrating; createAllTables then recreates
        // the tables.
        db.execSQL("DROP TABLE IF EXISTS `Table_LibItem`");
        db.execSQL("DROP TABLE IF EXISTS `Table_TaskItem`");
        // mCallbacks is read once into a local; it is null when the database was built without
        // callbacks, hence the check here and in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before anything else so the tracker and the user callbacks below act on
        // this open connection.
        mDatabase = db;
        // Creates the tracker's bookkeeping on this connection before user callbacks run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's FTS content-sync triggers before migrations run; this schema declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected Table_LibItem as Room would read it back: TableInfo.Column takes name, type,
        // notNull, primary-key position (0 for none, 1 for uid) and default value.
        final HashMap<String, TableInfo.Column> _columnsTableLibItem = new HashMap<String, TableInfo.Column>(17);
        _columnsTableLibItem.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("typeOfFuncName", new TableInfo.Column("typeOfFuncName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileRealPath", new TableInfo.Column("fileRealPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("btnType", new TableInfo.Column("btnType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("canPlay", new TableInfo.Column("canPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileVideoPath", new TableInfo.Column("fileVideoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileTextPath", new TableInfo.Column("fileTextPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileAudioPath", new TableInfo.Column("fileAudioPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("videoSize", new TableInfo.Column("videoSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("fileFormat", new TableInfo.Column("fileFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("videoFirstFrameImagePath", new TableInfo.Column("videoFirstFrameImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLibItem.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableLibItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableLibItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableLibItem = new TableInfo("Table_LibItem", _columnsTableLibItem, _foreignKeysTableLibItem, _indicesTableLibItem);
        // TableInfo.read queries the actual table; a missing table reads back with no columns, so
        // the comparison below fails.
        final TableInfo _existingTableLibItem = TableInfo.read(db, "Table_LibItem");
        // For example, a migration that adds orderId as TEXT NOT NULL gives notNull true where
        // false is expected; the result is false and Room reports the Expected and Found texts.
        if (!_infoTableLibItem.equals(_existingTableLibItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_LibItem(app.taskstore.LibItem).\n"
                  + " Expected:\n" + _infoTableLibItem + "\n"
                  + " Found:\n" + _existingTableLibItem);
        }
        // Same check for Table_TaskItem, reached only when Table_LibItem matched.
        final HashMap<String, TableInfo.Column> _columnsTableTaskItem = new HashMap<String, TableInfo.Column>(15);
        _columnsTableTaskItem.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("taskType", new TableInfo.Column("taskType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("fmurl", new TableInfo.Column("fmurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("videoSize", new TableInfo.Column("videoSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("taskTime", new TableInfo.Column("taskTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("taskState", new TableInfo.Column("taskState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("videoComxPath", new TableInfo.Column("videoComxPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("l", new TableInfo.Column("l", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("t", new TableInfo.Column("t", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("w", new TableInfo.Column("w", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTaskItem.put("h", new TableInfo.Column("h", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTaskItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTaskItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTaskItem = new TableInfo("Table_TaskItem", _columnsTableTaskItem, _foreignKeysTableTaskItem, _indicesTableTaskItem);
        final TableInfo _existingTableTaskItem = TableInfo.read(db, "Table_TaskItem");
        if (!_infoTableTaskItem.equals(_existingTableTaskItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_TaskItem(app.taskstore.TaskItem).\n"
                  + " Expected:\n" + _infoTableTaskItem + "\n"
                  + " Found:\n" + _existingTableTaskItem);
        }
        // Both tables matched; other tables in the file are not examined.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3565ea3a3ce0f785c16a11fb41e15637", "3565ea3a3ce0f785c16a11fb41e15637");
    // config.name names the file; the open helper factory from the builder, not this class,
    // decides how the SQLite connection is made.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: the schema has no FTS shadow tables and no views, so only the two named tables
    // are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Table_LibItem","Table_TaskItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.beginTransaction, not _db.beginTransaction, so the invalidation tracker is synced
      // and observers of both tables are notified after the deletes commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Table_LibItem`");
      _db.execSQL("DELETE FROM `Table_TaskItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deleted pages into the main file before VACUUM shrinks it;
      // the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when clearAllTables is called within an outer one,
      // endTransaction leaves that open and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TaskDao needs no type converters; an empty list tells Room to look none up for it.
    _typeConvertersMap.put(TaskDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Room adds each returned migration to the migration container unless the builder already
    // supplied one with the same start and end versions.
    _autoMigrations.add(new TaskItemMigration());
    return _autoMigrations;
  }

  @Override
  public TaskDao libItemDao() {
    // Fast path without the lock once the DAO exists.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two threads that both saw null create only one TaskDaoImpl.
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }
}
