/*
 * Maps PictureDefine objects to rows of the T_PICTURE_DEFINE table and back, through the Room
 * database handed to the constructor. The constructor builds three statement adapters (insert,
 * delete by ID, full-row update) that bind an object's six fields to positional parameters. Each
 * write method wraps a single adapter call in a transaction, so a statement that throws leaves
 * nothing half written. getList reads every row back in a fixed order, building one new object per
 * row. All methods share the same database handle, which owns the transactions and query pooling.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.PictureDefine;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PictureDefineDao_Impl extends PictureDefineDao {
  /**
   * Database handle that every adapter and query runs against; each write method begins, marks and
   * ends its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPictureDefine;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPictureDefine;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPictureDefine;

  public PictureDefineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureDefine = new EntityInsertionAdapter<PictureDefine>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that breaks a table constraint throw instead of replacing the
        // existing row, and the caller's transaction is then rolled back.
        return "INSERT OR ABORT INTO `T_PICTURE_DEFINE`(`ID`,`WORK_ORDER_TYPE`,`BUSINESS_TYPE`,`PIC_INDEX`,`DESCRIPTION`,`IS_REQUIRED`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureDefine value) {
        // Each nullable field binds SQL NULL instead of a value, so parameters 1 to 6 always line
        // up with the column list in the query.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.workOrderType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workOrderType);
        }
        if (value.businessType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.businessType);
        }
        if (value.picIndex == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.picIndex);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.isRequired == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.isRequired);
        }
      }
    };
    this.__deletionAdapterOfPictureDefine = new EntityDeletionOrUpdateAdapter<PictureDefine>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on ID alone and the other fields are ignored; an object with a null id
        // deletes nothing, because ID = NULL is never true in SQL.
        return "DELETE FROM `T_PICTURE_DEFINE` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureDefine value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfPictureDefine = new EntityDeletionOrUpdateAdapter<PictureDefine>(__db) {
      @Override
      public String createQuery() {
        // The seventh parameter repeats the ID as the WHERE key, so the row is found by the
        // object's own id and its ID column is rewritten with that same value.
        return "UPDATE OR ABORT `T_PICTURE_DEFINE` SET `ID` = ?,`WORK_ORDER_TYPE` = ?,`BUSINESS_TYPE` = ?,`PIC_INDEX` = ?,`DESCRIPTION` = ?,`IS_REQUIRED` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureDefine value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.workOrderType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workOrderType);
        }
        if (value.businessType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.businessType);
        }
        if (value.picIndex == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.picIndex);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.isRequired == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.isRequired);
        }
        // Bound a second time for the WHERE clause; a null id matches no row, so the update
        // changes nothing.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.id);
        }
      }
    };
  }

  @Override
  public long insert(PictureDefine define) {
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the new row. setTransactionSuccessful must run
      // before endTransaction, or the insert is rolled back.
      long _result = __insertionAdapterOfPictureDefine.insertAndReturnId(define);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PictureDefine> defines) {
    __db.beginTransaction();
    try {
      // Every element is inserted inside one transaction. If any element aborts, the exception
      // skips setTransactionSuccessful and the rows already inserted are rolled back too.
      __insertionAdapterOfPictureDefine.insert(defines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PictureDefine define) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPictureDefine.handle(define);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<PictureDefine> defines) {
    __db.beginTransaction();
    try {
      // Deletes each element in turn inside the single transaction; elements whose ID matches no
      // row simply affect nothing, and the affected-row count is not used.
      __deletionAdapterOfPictureDefine.handleMultiple(defines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PictureDefine define) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE keyed on the object's id; if the id matches no row, the call ends without
      // error.
      __updateAdapterOfPictureDefine.handle(define);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PictureDefine> getList() {
    // Sorts by work order type, then business type, then picture index. Two rows with the same
    // types and indexes 2 and 1 therefore come back as 1, then 2.
    final String _sql = "SELECT * FROM T_PICTURE_DEFINE ORDER BY WORK_ORDER_TYPE, BUSINESS_TYPE, PIC_INDEX";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkOrderType = _cursor.getColumnIndexOrThrow("WORK_ORDER_TYPE");
      final int _cursorIndexOfBusinessType = _cursor.getColumnIndexOrThrow("BUSINESS_TYPE");
      final int _cursorIndexOfPicIndex = _cursor.getColumnIndexOrThrow("PIC_INDEX");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("DESCRIPTION");
      final int _cursorIndexOfIsRequired = _cursor.getColumnIndexOrThrow("IS_REQUIRED");
      // getCount sizes the list up front to the number of rows the query returned.
      final List<PictureDefine> _result = new ArrayList<PictureDefine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PictureDefine _item;
        _item = new PictureDefine();
        final Integer _tmpId;
        // getInt would turn a NULL into 0, so the isNull check keeps a missing ID distinct from an
        // ID of 0. The same holds for PIC_INDEX below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpWorkOrderType;
        // getString returns null for a NULL column, so text fields need no separate null check.
        _tmpWorkOrderType = _cursor.getString(_cursorIndexOfWorkOrderType);
        _item.workOrderType = _tmpWorkOrderType;
        final String _tmpBusinessType;
        _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        _item.businessType = _tmpBusinessType;
        final Integer _tmpPicIndex;
        if (_cursor.isNull(_cursorIndexOfPicIndex)) {
          _tmpPicIndex = null;
        } else {
          _tmpPicIndex = _cursor.getInt(_cursorIndexOfPicIndex);
        }
        _item.picIndex = _tmpPicIndex;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpIsRequired;
        _tmpIsRequired = _cursor.getString(_cursorIndexOfIsRequired);
        _item.isRequired = _tmpIsRequired;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
