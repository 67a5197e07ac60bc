/*
 * Stores SysConfig code/value pairs in the T_SYS_CONFIG table and reads them back. Three adapters
 * built in the constructor bind an object's fields for insert, delete by code and update, and a
 * fourth shared statement deletes by a bare code string. Every write runs in its own transaction,
 * which rolls back if the statement throws. get and list turn query rows back into SysConfig
 * objects; get returns null when no row has the code.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.SysConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SysConfigDao_Impl extends SysConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSysConfig;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSysConfig;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSysConfig;

  /**
   * One compiled DELETE statement reused across calls to delete(String); each acquire must be
   * paired with a release so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SysConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysConfig = new EntityInsertionAdapter<SysConfig>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that breaks a table constraint throw rather than overwrite the
        // stored value.
        return "INSERT OR ABORT INTO `T_SYS_CONFIG`(`CODE`,`VALUE`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysConfig value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
      }
    };
    this.__deletionAdapterOfSysConfig = new EntityDeletionOrUpdateAdapter<SysConfig>(__db) {
      @Override
      public String createQuery() {
        // Matches on CODE alone, so the value held in the object plays no part in which row is
        // removed.
        return "DELETE FROM `T_SYS_CONFIG` WHERE `CODE` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysConfig value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
      }
    };
    this.__updateAdapterOfSysConfig = new EntityDeletionOrUpdateAdapter<SysConfig>(__db) {
      @Override
      public String createQuery() {
        // The code is bound both as the new CODE and as the WHERE key, so update rewrites the
        // value of the row whose code matches and never renames it.
        return "UPDATE OR ABORT `T_SYS_CONFIG` SET `CODE` = ?,`VALUE` = ? WHERE `CODE` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysConfig value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
        if (value.code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.code);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_SYS_CONFIG WHERE CODE = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(SysConfig config) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row; the transaction commits only because
      // setTransactionSuccessful runs before endTransaction.
      long _result = __insertionAdapterOfSysConfig.insertAndReturnId(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<SysConfig> configs) {
    __db.beginTransaction();
    try {
      // All elements go in under one transaction: a single failing element rolls back the ones
      // inserted before it.
      __insertionAdapterOfSysConfig.insert(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SysConfig config) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSysConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<SysConfig> configs) {
    __db.beginTransaction();
    try {
      // Each element is deleted by its code in turn; codes with no row are skipped without error.
      __deletionAdapterOfSysConfig.handleMultiple(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SysConfig config) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSysConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String code) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is handed back even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null code binds NULL, and CODE = NULL matches no row, so delete(null) removes nothing.
      if (code == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, code);
      }
      // The count of deleted rows is discarded, so deleting a code that is not stored is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public SysConfig get(String code) {
    final String _sql = "SELECT * FROM T_SYS_CONFIG WHERE CODE = ?";
    // The 1 reserves one bind argument for the code parameter in the pooled query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("CODE");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("VALUE");
      final SysConfig _result;
      // Only the first row is read. Any further rows with the same code are ignored, and an empty
      // result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new SysConfig();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.code = _tmpCode;
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.value = _tmpValue;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SysConfig> list() {
    // There is no ORDER BY, so the order of the returned list is whatever SQLite yields.
    final String _sql = "SELECT * FROM T_SYS_CONFIG";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("CODE");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("VALUE");
      final List<SysConfig> _result = new ArrayList<SysConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SysConfig _item;
        _item = new SysConfig();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.code = _tmpCode;
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.value = _tmpValue;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
