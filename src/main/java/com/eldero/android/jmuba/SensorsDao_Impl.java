/*
 * Implements SensorsDao on a RoomDatabase with three statement adapters built once in the
 * constructor: insert, delete by id and update by id. Each write method checks that no suspending
 * transaction is active, opens a transaction, runs its adapter over all given rows and commits. A
 * failure on any row therefore rolls back the whole call. queryAll maps every row into a new
 * SensorsData, and its finally block closes the cursor and releases the statement.
 */
package com.eldero.android.jmuba;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SensorsDao_Impl implements SensorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SensorsData> __insertionAdapterOfSensorsData;

  private final EntityDeletionOrUpdateAdapter<SensorsData> __deletionAdapterOfSensorsData;

  private final EntityDeletionOrUpdateAdapter<SensorsData> __updateAdapterOfSensorsData;

  public SensorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSensorsData = new EntityInsertionAdapter<SensorsData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns one. For example, a new
        // SensorsData with id 0 gets a fresh id, while id 5 is inserted as 5, and ABORT fails the
        // statement if that id already exists.
        return "INSERT OR ABORT INTO `SensorsData` (`id`,`data`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorsData value) {
        stmt.bindLong(1, value.getId());
        // Only data can be null; id and time are always bound as numbers.
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__deletionAdapterOfSensorsData = new EntityDeletionOrUpdateAdapter<SensorsData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed object are ignored.
        return "DELETE FROM `SensorsData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorsData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSensorsData = new EntityDeletionOrUpdateAdapter<SensorsData>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound as the new value and in WHERE, so a row's id never changes. An
        // object whose id matches no row updates nothing.
        return "UPDATE OR ABORT `SensorsData` SET `id` = ?,`data` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorsData value) {
        stmt.bindLong(1, value.getId());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(SensorsData... sensorsDatas) {
    // Fails fast when called while a suspending transaction is active, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorsData.insert(sensorsDatas);
      // An exception from the insert skips this line, so endTransaction rolls back every row of
      // the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SensorsData... sensorsDatas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows deleted, and that count is discarded here.
      __deletionAdapterOfSensorsData.handleMultiple(sensorsDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SensorsData... sensorsDatas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSensorsData.handleMultiple(sensorsDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SensorsData> queryAll() {
    final String _sql = "SELECT * FROM SensorsData";
    // The statement has zero bind arguments. acquire takes a pooled query object, which release in
    // finally hands back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<SensorsData> _result = new ArrayList<SensorsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SensorsData _item;
        _item = new SensorsData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpData;
        // Returns null for a NULL data column, which matches the nullable binding used on insert
        // and update.
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
