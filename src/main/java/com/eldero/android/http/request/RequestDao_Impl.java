/*
 * Implements RequestDao over a RoomDatabase with one prepared statement per operation. Insert,
 * delete and update each run their statement for every bean inside one transaction, so a batch is
 * written whole or not at all. query binds the flag, reads at most the first matching row into a
 * new RequestBean and returns null when nothing matches. Wherever a getter returns null, the
 * column is bound as SQL NULL.
 */
package com.eldero.android.http.request;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RequestDao_Impl implements RequestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RequestBean> __insertionAdapterOfRequestBean;

  private final EntityDeletionOrUpdateAdapter<RequestBean> __deletionAdapterOfRequestBean;

  private final EntityDeletionOrUpdateAdapter<RequestBean> __updateAdapterOfRequestBean;

  public RequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestBean = new EntityInsertionAdapter<RequestBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a flag that already exists throws a constraint error, so
        // setTransactionSuccessful is skipped and the whole batch rolls back.
        return "INSERT OR ABORT INTO `RequestBean` (`flag`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestBean value) {
        if (value.getFlag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFlag());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    this.__deletionAdapterOfRequestBean = new EntityDeletionOrUpdateAdapter<RequestBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose flag is not stored deletes nothing and raises no error.
        return "DELETE FROM `RequestBean` WHERE `flag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestBean value) {
        if (value.getFlag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFlag());
        }
      }
    };
    this.__updateAdapterOfRequestBean = new EntityDeletionOrUpdateAdapter<RequestBean>(__db) {
      @Override
      public String createQuery() {
        // The flag is bound both as the new value and as the WHERE key, so an update keeps a row's
        // key; a bean whose flag matches no row changes nothing.
        return "UPDATE OR ABORT `RequestBean` SET `flag` = ?,`data` = ? WHERE `flag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestBean value) {
        if (value.getFlag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFlag());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFlag());
        }
      }
    };
  }

  @Override
  public void insert(RequestBean... requestBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRequestBean.insert(requestBeans);
      // Reached only if every row was inserted; endTransaction in the finally block commits when
      // marked successful and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RequestBean... requestBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRequestBean.handleMultiple(requestBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RequestBean... requestBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRequestBean.handleMultiple(requestBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RequestBean query(String flag) {
    final String _sql = "SELECT * FROM RequestBean WHERE flag = ?";
    // Pooled statement with one argument slot; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, flag = NULL matches no row, so a null flag yields a null result.
    if (flag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks either column.
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final RequestBean _result;
      // flag is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new RequestBean();
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
