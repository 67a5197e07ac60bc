/*
 * Stores and reads Organization rows in T_ORGANIZATION through Room. The constructor builds
 * insert, delete and update adapters plus one reusable statement that deletes every row, all tied
 * to the shared RoomDatabase. Each write method runs its single adapter or statement call inside
 * its own transaction, so a thrown error rolls that call back. The four read methods bind their
 * arguments into a pooled RoomSQLiteQuery, copy every column of the matching rows into new
 * Organization objects, and close the cursor and release the query in finally. ID is text here, so
 * it is bound and read as a string, while LEVEL and SEQ are nullable integers tested with isNull
 * before reading.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.Organization;

import java.util.ArrayList;
import java.util.List;

public final class OrganizationDao_Impl extends OrganizationDao {
  /**
   * Shared by all adapters, the clear-all statement and every query below; each method brackets
   * its work in a transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Its bind must list the eight placeholders in exactly the column order written in the INSERT
   * text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrganization;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrganization;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrganization;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict, such as a repeated ID, into an exception instead
        // of a silent replace or skip.
        return "INSERT OR ABORT INTO `T_ORGANIZATION`(`ID`,`ORG_NO`,`ORG_NAME`,`PARENT_ID`,`LEVEL`,`PHONE`,`INTRODUCTION`,`SEQ`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // ID is a String for this entity, so it is bound with bindString, unlike the numeric
          // LEVEL and SEQ.
          stmt.bindString(1, value.id);
        }
        if (value.orgNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orgNo);
        }
        if (value.orgName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.orgName);
        }
        if (value.parentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentId);
        }
        // The Integer level is unboxed and widened to long for bindLong; a null level is bound as
        // SQL NULL instead.
        if (value.level == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.level);
        }
        if (value.phone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.phone);
        }
        if (value.introduction == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.introduction);
        }
        if (value.seq == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.seq);
        }
      }
    };
    this.__deletionAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // Only the ID of the passed object is used; a null id binds NULL, which ID = NULL never
        // matches, so nothing is removed.
        return "DELETE FROM `T_ORGANIZATION` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the first eight rewrite every column and the ninth, filled with the
        // same id, selects the row, so the row keeps its ID and all other fields are replaced.
        return "UPDATE OR ABORT `T_ORGANIZATION` SET `ID` = ?,`ORG_NO` = ?,`ORG_NAME` = ?,`PARENT_ID` = ?,`LEVEL` = ?,`PHONE` = ?,`INTRODUCTION` = ?,`SEQ` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.orgNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orgNo);
        }
        if (value.orgName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.orgName);
        }
        if (value.parentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentId);
        }
        if (value.level == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.level);
        }
        if (value.phone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.phone);
        }
        if (value.introduction == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.introduction);
        }
        if (value.seq == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.seq);
        }
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.id);
        }
      }
    };
    // One compiled DELETE without a WHERE clause, reused on every deleteAll() call by acquiring
    // and releasing it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_ORGANIZATION";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Organization entity) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; a conflict throws, and endTransaction then rolls
      // the insert back.
      long _result = __insertionAdapterOfOrganization.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Organization> entity) {
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if one item aborts, earlier items from
      // the same call are rolled back too.
      __insertionAdapterOfOrganization.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Organization entity) {
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting an organization with no matching ID returns
      // without error.
      __deletionAdapterOfOrganization.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Organization> entity) {
    __db.beginTransaction();
    try {
      // Deletes each listed organization by ID inside one transaction; a failure part way rolls
      // back the earlier deletes.
      __deletionAdapterOfOrganization.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Organization entity) {
    __db.beginTransaction();
    try {
      // An update whose ID matches no row finishes normally and changes nothing.
      __updateAdapterOfOrganization.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Overload with no arguments that empties the table; the shared statement is acquired before
    // the transaction and released after it ends, in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executes the DELETE, removing all rows whether or not any exist.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Organization> getPoNameList(int level) {
    // Returns every row whose LEVEL equals the argument; rows with a NULL level never match.
    final String _sql = "SELECT * FROM T_ORGANIZATION WHERE LEVEL = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int level is widened to long for binding.
    _statement.bindLong(_argIndex, level);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("PARENT_ID");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("LEVEL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("INTRODUCTION");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("SEQ");
      // Empty when no row matches, never null.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        final String _tmpId;
        // ID is read as text to match how it is stored; getString yields null for NULL.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpOrgNo;
        _tmpOrgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.orgNo = _tmpOrgNo;
        final String _tmpOrgName;
        _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        _item.orgName = _tmpOrgName;
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.parentId = _tmpParentId;
        final Integer _tmpLevel;
        // LEVEL is nullable, and getInt would read NULL as 0, so isNull is tested first.
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _item.introduction = _tmpIntroduction;
        final Integer _tmpSeq;
        // SEQ gets the same NULL check as LEVEL, keeping a missing value null rather than 0.
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.seq = _tmpSeq;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, closing the cursor before returning the query to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Organization> getBranchOfficeList(int level, String parentId) {
    // Filters on both LEVEL and PARENT_ID; for level 2 and parent "A", only rows holding exactly
    // those two values come back.
    final String _sql = "SELECT * FROM T_ORGANIZATION WHERE LEVEL = ? AND PARENT_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    _argIndex = 2;
    // A null parentId binds NULL, and PARENT_ID = NULL is never true, so the result is then an
    // empty list.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("PARENT_ID");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("LEVEL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("INTRODUCTION");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("SEQ");
      // An empty result gives an empty list rather than null.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpOrgNo;
        _tmpOrgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.orgNo = _tmpOrgNo;
        final String _tmpOrgName;
        _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        _item.orgName = _tmpOrgName;
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.parentId = _tmpParentId;
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _item.introduction = _tmpIntroduction;
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.seq = _tmpSeq;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Organization> getSubBranchList(int level, String parentId) {
    // Same SQL and binding as getBranchOfficeList, so both methods return the same rows for the
    // same arguments.
    final String _sql = "SELECT * FROM T_ORGANIZATION WHERE LEVEL = ? AND PARENT_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    _argIndex = 2;
    // As in getBranchOfficeList, a null parentId makes the query match no rows.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("PARENT_ID");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("LEVEL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("INTRODUCTION");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("SEQ");
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpOrgNo;
        _tmpOrgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.orgNo = _tmpOrgNo;
        final String _tmpOrgName;
        _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        _item.orgName = _tmpOrgName;
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.parentId = _tmpParentId;
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _item.introduction = _tmpIntroduction;
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _item.seq = _tmpSeq;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Organization getByOrgNo(String orgNo) {
    // Looks up organizations by ORG_NO; the result is a single object, not a list.
    final String _sql = "SELECT * FROM T_ORGANIZATION WHERE ORG_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orgNo binds NULL, which ORG_NO = NULL never matches, so the method then returns null.
    if (orgNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("PARENT_ID");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("LEVEL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("INTRODUCTION");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("SEQ");
      final Organization _result;
      // Only the first row the cursor yields is read; any further rows with the same ORG_NO are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new Organization();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpOrgNo;
        _tmpOrgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _result.orgNo = _tmpOrgNo;
        final String _tmpOrgName;
        _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        _result.orgName = _tmpOrgName;
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _result.parentId = _tmpParentId;
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _result.level = _tmpLevel;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.phone = _tmpPhone;
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _result.introduction = _tmpIntroduction;
        final Integer _tmpSeq;
        if (_cursor.isNull(_cursorIndexOfSeq)) {
          _tmpSeq = null;
        } else {
          _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        }
        _result.seq = _tmpSeq;
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
