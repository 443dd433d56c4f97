/*
 * Opens the SQLite file for a single table, SensorsData, through Room's open helper and hands out
 * its DAO. createOpenHelper builds a delegate whose hooks Room calls: createAllTables and onCreate
 * for a new file, onValidateSchema to compare the table on disk with the expected columns, and
 * onOpen, which stores the database and starts invalidation tracking before user callbacks run.
 * createInvalidationTracker names the watched table, clearAllTables empties it and compacts the
 * file, and sensorsDao returns one DAO shared by all callers.
 */
package com.eldero.android.jmuba;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-generated database for schema version 1.
 */
public final class SensorsDatabase_Impl extends SensorsDatabase {
  /**
   * Holds the single DAO; it stays null until the first sensorsDao call builds it.
   */
  private volatile SensorsDao _sensorsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version Room checks against the file to decide whether migrations run;
    // the first hash passed after the delegate must equal the one createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match onValidateSchema and the identity hash. If the entity changes without
        // regenerating, opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SensorsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which Room compares on open to detect a changed
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '200d4b79fa78fb9501a963acb64f12b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. The table is dropped before callbacks are notified.
        _db.execSQL("DROP TABLE IF EXISTS `SensorsData`");
        if (mCallbacks != null) {
          // Each registered callback is notified in list order with the same connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Room calls this after createAllTables on a new file, so callbacks here can already write
        // to SensorsData.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before callbacks run, so they see the open database.
        mDatabase = _db;
        // Starts the tracker built by createInvalidationTracker on this connection, so later
        // writes to SensorsData reach its observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is the only primary key column (position 1), time is non-null, data
        // may be null, and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsSensorsData = new HashMap<String, TableInfo.Column>(3);
        _columnsSensorsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorsData.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorsData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensorsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensorsData = new TableInfo("SensorsData", _columnsSensorsData, _foreignKeysSensorsData, _indicesSensorsData);
        // Reads the columns, keys and indices the file actually has for SensorsData.
        final TableInfo _existingSensorsData = TableInfo.read(_db, "SensorsData");
        // Any difference in columns, types, nullability or key position fails the open with this
        // expected and found text.
        if (! _infoSensorsData.equals(_existingSensorsData)) {
          return new RoomOpenHelper.ValidationResult(false, "SensorsData(com.eldero.android.jmuba.SensorsData).\n"
                  + " Expected:\n" + _infoSensorsData + "\n"
                  + " Found:\n" + _existingSensorsData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "200d4b79fa78fb9501a963acb64f12b9", "5c9ce12a4365c5b2c4fb429509eed10d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper; the file opens when a database is
    // first requested from it, and that opening runs the hooks above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables and no views, so only SensorsData is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SensorsData");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes rows only; the table stays and the AUTOINCREMENT counter is not reset, so new ids
      // continue after the highest one ever used.
      _db.execSQL("DELETE FROM `SensorsData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the deleted pages are flushed out of the WAL. VACUUM
      // cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SensorsDao sensorsDao() {
    // The DAO is created lazily with a second check under the lock. volatile makes a fully built
    // DAO visible to other threads.
    if (_sensorsDao != null) {
      return _sensorsDao;
    } else {
      synchronized(this) {
        if(_sensorsDao == null) {
          // Built with this database, so its queries run through the same open helper.
          _sensorsDao = new SensorsDao_Impl(this);
        }
        return _sensorsDao;
      }
    }
  }
}
