/*
 * Implements DictCodeDao against a RoomDatabase. The constructor builds three statement adapters,
 * for insert, delete and update, and each binds DictCode fields to positional parameters. The
 * write methods wrap a single adapter call in a transaction, and the two list methods run a query
 * and map each cursor row to a new DictCode. A write commits only when the adapter returns
 * normally; an exception skips setTransactionSuccessful, so endTransaction rolls the change back.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.DictCode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DictCodeDao_Impl extends DictCodeDao {
  /**
   * Used by every adapter, transaction and query below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDictCode;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDictCode;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDictCode;

  public DictCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert binds parameters 1 to 5 in the column order CODE, GROUP_CODE, NAME, ORDINAL, OTHER. A
    // null field is bound as SQL NULL rather than skipped, so the positions stay aligned.
    this.__insertionAdapterOfDictCode = new EntityInsertionAdapter<DictCode>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row with an existing GROUP_CODE and CODE pair fails with a constraint
        // error instead of replacing the old row.
        return "INSERT OR ABORT INTO `T_DICT_CODE`(`CODE`,`GROUP_CODE`,`NAME`,`ORDINAL`,`OTHER`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictCode value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
        if (value.groupCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupCode);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.ordinal == null) {
          stmt.bindNull(4);
        } else {
          // ORDINAL is bound as a long, and the Integer widens without loss.
          stmt.bindLong(4, value.ordinal);
        }
        if (value.other == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.other);
        }
      }
    };
    // Delete matches on the composite key only, binding GROUP_CODE at 1 and CODE at 2 in the order
    // of the WHERE clause; the other fields are ignored.
    this.__deletionAdapterOfDictCode = new EntityDeletionOrUpdateAdapter<DictCode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T_DICT_CODE` WHERE `GROUP_CODE` = ? AND `CODE` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictCode value) {
        if (value.groupCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.groupCode);
        }
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
      }
    };
    // Update sets all five columns and then binds the key again at 6 and 7 for the WHERE. Both
    // come from the same object, so a key cannot be renamed this way: changing code or groupCode
    // on the object just targets a different row, which may not exist. To change a key, delete the
    // row and insert a new one.
    this.__updateAdapterOfDictCode = new EntityDeletionOrUpdateAdapter<DictCode>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `T_DICT_CODE` SET `CODE` = ?,`GROUP_CODE` = ?,`NAME` = ?,`ORDINAL` = ?,`OTHER` = ? WHERE `GROUP_CODE` = ? AND `CODE` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictCode value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
        if (value.groupCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupCode);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.ordinal == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.ordinal);
        }
        if (value.other == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.other);
        }
        if (value.groupCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupCode);
        }
        if (value.code == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.code);
        }
      }
    };
  }

  @Override
  public long insert(DictCode entity) {
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite rowid, not the GROUP_CODE/CODE key.
      long _result = __insertionAdapterOfDictCode.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DictCode> entity) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so if any row aborts, none of the list is kept.
      __insertionAdapterOfDictCode.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DictCode entity) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for one entity; a missing row is not an error.
      __deletionAdapterOfDictCode.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<DictCode> entities) {
    __db.beginTransaction();
    try {
      // Deletes each entity in turn inside this single transaction.
      __deletionAdapterOfDictCode.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DictCode entity) {
    __db.beginTransaction();
    try {
      // An entity whose key matches no row changes nothing and raises no error.
      __updateAdapterOfDictCode.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DictCode> list() {
    final String _sql = "SELECT * FROM T_DICT_CODE ORDER BY GROUP_CODE, ORDINAL";
    // acquire takes a query object from Room's shared pool, sized for 0 arguments. It must be
    // released in the finally block and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow fails
      // at once if the table lacks a column.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("CODE");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("GROUP_CODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("NAME");
      final int _cursorIndexOfOrdinal = _cursor.getColumnIndexOrThrow("ORDINAL");
      final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("OTHER");
      // The list is presized with getCount. An empty table yields an empty list, never null.
      final List<DictCode> _result = new ArrayList<DictCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DictCode _item;
        _item = new DictCode();
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.groupCode = _cursor.getString(_cursorIndexOfGroupCode);
        _item.name = _cursor.getString(_cursorIndexOfName);
        // isNull is checked first so that a stored NULL stays null instead of being read as a
        // number by getInt.
        if (_cursor.isNull(_cursorIndexOfOrdinal)) {
          _item.ordinal = null;
        } else {
          _item.ordinal = _cursor.getInt(_cursorIndexOfOrdinal);
        }
        _item.other = _cursor.getString(_cursorIndexOfOther);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DictCode> list(String groupCode) {
    final String _sql = "SELECT * FROM T_DICT_CODE WHERE GROUP_CODE = ? ORDER BY GROUP_CODE, ORDINAL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupCode binds SQL NULL, and because GROUP_CODE = NULL is never true, the result is
    // an empty list.
    if (groupCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("CODE");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("GROUP_CODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("NAME");
      final int _cursorIndexOfOrdinal = _cursor.getColumnIndexOrThrow("ORDINAL");
      final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("OTHER");
      final List<DictCode> _result = new ArrayList<DictCode>(_cursor.getCount());
      // Rows are mapped as in list(): one new DictCode per row, with a null ORDINAL kept as null.
      while(_cursor.moveToNext()) {
        final DictCode _item;
        _item = new DictCode();
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.groupCode = _cursor.getString(_cursorIndexOfGroupCode);
        _item.name = _cursor.getString(_cursorIndexOfName);
        if (_cursor.isNull(_cursorIndexOfOrdinal)) {
          _item.ordinal = null;
        } else {
          _item.ordinal = _cursor.getInt(_cursorIndexOfOrdinal);
        }
        _item.other = _cursor.getString(_cursorIndexOfOther);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
