/*
 * Maps Labor objects to and from rows of T_LABOR through Room. The constructor builds one insert,
 * one delete and one update adapter on the shared RoomDatabase. Each write method wraps a single
 * adapter call in its own transaction, so a thrown error rolls that call back. getList runs a
 * pooled query, copies every column of each row into a new Labor, and closes the cursor and
 * releases the query in finally. Nullable numeric columns are tested with isNull first, because
 * the cursor getters would otherwise read NULL as zero.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.Labor;

import java.util.ArrayList;
import java.util.List;

public final class LaborDao_Impl extends LaborDao {
  /**
   * The database every adapter is created against; the write methods open and end transactions on
   * it, and getList queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Owns the insert statement; its bind fills the seven placeholders in the column order of the
   * SQL text, so a change to one needs the same change in the other.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLabor;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLabor;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLabor;

  public LaborDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabor = new EntityInsertionAdapter<Labor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate ID, fail with an exception
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `T_LABOR`(`ID`,`LABOR_NAME`,`LABOR_CODE`,`PRICE`,`LABOR_UNIT`,`RATE`,`AMOUNT`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Labor value) {
        // A null boxed field is bound as SQL NULL; passing it straight to bindLong would throw
        // when unboxing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.laborName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.laborName);
        }
        if (value.laborCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.laborCode);
        }
        if (value.price == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.price);
        }
        if (value.laborUnit == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.laborUnit);
        }
        if (value.rate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.rate);
        }
        if (value.amount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.amount);
        }
      }
    };
    this.__deletionAdapterOfLabor = new EntityDeletionOrUpdateAdapter<Labor>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by ID alone, so only the id of the passed Labor matters; a null id
        // compares as ID = NULL, which is never true, and nothing is deleted.
        return "DELETE FROM `T_LABOR` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Labor value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfLabor = new EntityDeletionOrUpdateAdapter<Labor>(__db) {
      @Override
      public String createQuery() {
        // The eighth placeholder is the WHERE key and gets the same id as the first, so the row is
        // found by its current ID and every other column is overwritten, nulls included.
        return "UPDATE OR ABORT `T_LABOR` SET `ID` = ?,`LABOR_NAME` = ?,`LABOR_CODE` = ?,`PRICE` = ?,`LABOR_UNIT` = ?,`RATE` = ?,`AMOUNT` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Labor value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.laborName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.laborName);
        }
        if (value.laborCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.laborCode);
        }
        if (value.price == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.price);
        }
        if (value.laborUnit == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.laborUnit);
        }
        if (value.rate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.rate);
        }
        if (value.amount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.amount);
        }
        if (value.id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.id);
        }
      }
    };
  }

  @Override
  public long insert(final Labor entity) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the newly inserted row.
      long _result = __insertionAdapterOfLabor.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Labor> entity) {
    __db.beginTransaction();
    try {
      // All items share one transaction: given three where the second breaks a constraint, the
      // exception escapes and the first insert is undone too.
      __insertionAdapterOfLabor.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Labor entity) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting a Labor with no matching row
      // returns normally.
      __deletionAdapterOfLabor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Labor> entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLabor.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Labor entity) {
    __db.beginTransaction();
    try {
      // An update that matches no row also returns normally, with nothing changed.
      __updateAdapterOfLabor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Labor> getList() {
    final String _sql = "SELECT * FROM T_LABOR";
    // No placeholders, hence 0 arguments; the query object comes from a shared pool and must be
    // released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfLaborName = _cursor.getColumnIndexOrThrow("LABOR_NAME");
      final int _cursorIndexOfLaborCode = _cursor.getColumnIndexOrThrow("LABOR_CODE");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("PRICE");
      final int _cursorIndexOfLaborUnit = _cursor.getColumnIndexOrThrow("LABOR_UNIT");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("RATE");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("AMOUNT");
      // Sized to the row count, so an empty table gives an empty list rather than null.
      final List<Labor> _result = new ArrayList<Labor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Labor _item;
        _item = new Labor();
        final Integer _tmpId;
        // getInt would turn a NULL ID into 0, so isNull is checked first to keep it null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpLaborName;
        // String columns need no check, since getString itself returns null for a NULL value.
        _tmpLaborName = _cursor.getString(_cursorIndexOfLaborName);
        _item.laborName = _tmpLaborName;
        final String _tmpLaborCode;
        _tmpLaborCode = _cursor.getString(_cursorIndexOfLaborCode);
        _item.laborCode = _tmpLaborCode;
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.price = _tmpPrice;
        final String _tmpLaborUnit;
        _tmpLaborUnit = _cursor.getString(_cursorIndexOfLaborUnit);
        _item.laborUnit = _tmpLaborUnit;
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.rate = _tmpRate;
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.amount = _tmpAmount;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping finished or threw, returning the query to the pool after the cursor
      // closes.
      _cursor.close();
      _statement.release();
    }
  }
}
