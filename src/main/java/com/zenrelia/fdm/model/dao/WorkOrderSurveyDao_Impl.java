/*
 * Stores and reads WorkOrderSurvey records in the SQLite table T_WORK_ORDER_SURVEY through Room,
 * mapping 26 columns one-to-one onto fields of the bean. The constructor builds the write
 * statements once, and the insert, update and delete methods reuse them. Each write runs inside
 * its own database transaction that commits only if the statement finishes without throwing. Each
 * read binds its arguments into a pooled RoomSQLiteQuery, runs it and copies cursor rows into new
 * WorkOrderSurvey objects, then closes the cursor and returns the query to the pool. A single
 * Converters instance turns downloadTime into a long timestamp when writing and back again when
 * reading.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.WorkOrderSurvey;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete WorkOrderSurveyDao backed by one RoomDatabase. The column order used in the INSERT and
 * UPDATE texts, the bind indexes in the adapters and the column names read back in the queries
 * must all stay in step. Adding a field to WorkOrderSurvey therefore means editing all three
 * places together.
 */
public final class WorkOrderSurveyDao_Impl extends WorkOrderSurveyDao {
  /**
   * The database passed to the constructor. It runs every query in this class and owns every
   * transaction opened here.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole WorkOrderSurvey as one new row, binding all 26 columns at positions 1 to 26.
   * The statement uses INSERT OR ABORT, so a constraint conflict raises an exception instead of
   * replacing or skipping the row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWorkOrderSurvey;

  /**
   * Shared by the insert and update binders and by all four row-reading methods. dateToTimestamp
   * is called on write and fromTimestamp on read, so these two conversions must stay inverses of
   * each other.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes by the ID column only. The other fields of the entity passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWorkOrderSurvey;

  /**
   * Rewrites every column of the row whose ID matches the entity. It binds 27 parameters: the 26
   * SET values followed by the ID again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkOrderSurvey;

  /**
   * Shared UPDATE statement used by updateSubmitErrorReason. It changes one column of one row
   * without loading or binding the other fields.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmitErrorReason;

  /**
   * Shared DELETE statement used by deleteSurveyWorkOrderByWorkId. It matches on WORK_ID rather
   * than on the ID key used by the deletion adapter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSurveyWorkOrderByWorkId;

  /**
   * Only wires the adapters and shared statements to the database. Each one supplies its SQL
   * through createQuery and is reused across calls to the write methods below.
   */
  public WorkOrderSurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkOrderSurvey = new EntityInsertionAdapter<WorkOrderSurvey>(__db) {
      @Override
      public void bind(SupportSQLiteStatement bind, WorkOrderSurvey _value) {
        // Boxed fields are null-checked before binding because bindLong, bindDouble and bindString
        // need a real value. A null field is stored as SQL NULL instead of throwing a
        // NullPointerException while the value is unboxed or bound.
        if (_value.id == null) {
          bind.bindNull(1);
        } else {
          bind.bindLong(1, _value.id);
        }
        if (_value.workId == null) {
          bind.bindNull(2);
        } else {
          bind.bindString(2, _value.workId);
        }
        if (_value.type == null) {
          bind.bindNull(3);
        } else {
          bind.bindString(3, _value.type);
        }
        if (_value.status == null) {
          bind.bindNull(4);
        } else {
          bind.bindString(4, _value.status);
        }
        if (_value.orgNo == null) {
          bind.bindNull(5);
        } else {
          bind.bindString(5, _value.orgNo);
        }
        if (_value.consumerInnerId == null) {
          bind.bindNull(6);
        } else {
          bind.bindString(6, _value.consumerInnerId);
        }
        if (_value.consumerId == null) {
          bind.bindNull(7);
        } else {
          bind.bindString(7, _value.consumerId);
        }
        if (_value.consumerNo == null) {
          bind.bindNull(8);
        } else {
          bind.bindString(8, _value.consumerNo);
        }
        if (_value.consumerName == null) {
          bind.bindNull(9);
        } else {
          bind.bindString(9, _value.consumerName);
        }
        if (_value.consumerType == null) {
          bind.bindNull(10);
        } else {
          bind.bindString(10, _value.consumerType);
        }
        // approvedDemand is the only field stored as a floating-point REAL. Every other non-date
        // field is stored as INTEGER or TEXT.
        if (_value.approvedDemand == null) {
          bind.bindNull(11);
        } else {
          bind.bindDouble(11, _value.approvedDemand);
        }
        if (_value.email == null) {
          bind.bindNull(12);
        } else {
          bind.bindString(12, _value.email);
        }
        if (_value.phone == null) {
          bind.bindNull(13);
        } else {
          bind.bindString(13, _value.phone);
        }
        if (_value.address == null) {
          bind.bindNull(14);
        } else {
          bind.bindString(14, _value.address);
        }
        if (_value.longitude == null) {
          bind.bindNull(15);
        } else {
          bind.bindString(15, _value.longitude);
        }
        if (_value.latitude == null) {
          bind.bindNull(16);
        } else {
          bind.bindString(16, _value.latitude);
        }
        if (_value.pictures == null) {
          bind.bindNull(17);
        } else {
          bind.bindString(17, _value.pictures);
        }
        if (_value.picturesThumbnail == null) {
          bind.bindNull(18);
        } else {
          bind.bindString(18, _value.picturesThumbnail);
        }
        if (_value.signature == null) {
          bind.bindNull(19);
        } else {
          bind.bindString(19, _value.signature);
        }
        // downloadTime is converted to a Long first. The NULL check then applies to the converted
        // value, so whatever dateToTimestamp returns for a missing date decides whether column 20
        // becomes NULL.
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(_value.downloadTime);
        if (_tmp == null) {
          bind.bindNull(20);
        } else {
          bind.bindLong(20, _tmp);
        }
        if (_value.appUser == null) {
          bind.bindNull(21);
        } else {
          bind.bindString(21, _value.appUser);
        }
        if (_value.notes == null) {
          bind.bindNull(22);
        } else {
          bind.bindString(22, _value.notes);
        }
        if (_value.surveyInfo == null) {
          bind.bindNull(23);
        } else {
          bind.bindString(23, _value.surveyInfo);
        }
        if (_value.rejectReason == null) {
          bind.bindNull(24);
        } else {
          bind.bindString(24, _value.rejectReason);
        }
        if (_value.submitErrorReason == null) {
          bind.bindNull(25);
        } else {
          bind.bindString(25, _value.submitErrorReason);
        }
        if (_value.isReady == null) {
          bind.bindNull(26);
        } else {
          bind.bindString(26, _value.isReady);
        }
      }

      // The 26 placeholders follow the column list in order, and position n receives the value
      // bound at index n in the binder above. For example, DOWNLOAD_TIME is the 20th column and
      // takes the converted timestamp bound at index 20.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `T_WORK_ORDER_SURVEY`(`ID`,`WORK_ID`,`TYPE`,`STATUS`,`ORG_NO`,`CONSUMER_INNER_ID`,`CONSUMER_ID`,`CONSUMER_NO`,`CONSUMER_NAME`,`CONSUMER_TYPE`,`APPROVED_DEMAND`,`EMAIL`,`PHONE`,`ADDRESS`,`LONGITUDE`,`LATITUDE`,`PICTURES`,`PICTURES_THUMBNAIL`,`SIGNATURE`,`DOWNLOAD_TIME`,`APP_USER`,`NOTES`,`SURVEY_INFO`,`REJECT_REASON`,`SUBMIT_ERROR_REASON`,`IS_READY`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfWorkOrderSurvey = new EntityDeletionOrUpdateAdapter<WorkOrderSurvey>(__db) {
      @Override
      public void bind(SupportSQLiteStatement bind, WorkOrderSurvey _value) {
        // With a null id, the condition ID = NULL is never true in SQL, so the delete affects no
        // row and raises no error.
        if (_value.id == null) {
          bind.bindNull(1);
        } else {
          bind.bindLong(1, _value.id);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `T_WORK_ORDER_SURVEY` WHERE `ID` = ?";
      }
    };
    this.__updateAdapterOfWorkOrderSurvey = new EntityDeletionOrUpdateAdapter<WorkOrderSurvey>(__db) {
      @Override
      public void bind(SupportSQLiteStatement bind, WorkOrderSurvey _value) {
        // Indexes 1 to 26 repeat the insert binding exactly. Any change to the insert binder has
        // to be mirrored here.
        if (_value.id == null) {
          bind.bindNull(1);
        } else {
          bind.bindLong(1, _value.id);
        }
        if (_value.workId == null) {
          bind.bindNull(2);
        } else {
          bind.bindString(2, _value.workId);
        }
        if (_value.type == null) {
          bind.bindNull(3);
        } else {
          bind.bindString(3, _value.type);
        }
        if (_value.status == null) {
          bind.bindNull(4);
        } else {
          bind.bindString(4, _value.status);
        }
        if (_value.orgNo == null) {
          bind.bindNull(5);
        } else {
          bind.bindString(5, _value.orgNo);
        }
        if (_value.consumerInnerId == null) {
          bind.bindNull(6);
        } else {
          bind.bindString(6, _value.consumerInnerId);
        }
        if (_value.consumerId == null) {
          bind.bindNull(7);
        } else {
          bind.bindString(7, _value.consumerId);
        }
        if (_value.consumerNo == null) {
          bind.bindNull(8);
        } else {
          bind.bindString(8, _value.consumerNo);
        }
        if (_value.consumerName == null) {
          bind.bindNull(9);
        } else {
          bind.bindString(9, _value.consumerName);
        }
        if (_value.consumerType == null) {
          bind.bindNull(10);
        } else {
          bind.bindString(10, _value.consumerType);
        }
        if (_value.approvedDemand == null) {
          bind.bindNull(11);
        } else {
          bind.bindDouble(11, _value.approvedDemand);
        }
        if (_value.email == null) {
          bind.bindNull(12);
        } else {
          bind.bindString(12, _value.email);
        }
        if (_value.phone == null) {
          bind.bindNull(13);
        } else {
          bind.bindString(13, _value.phone);
        }
        if (_value.address == null) {
          bind.bindNull(14);
        } else {
          bind.bindString(14, _value.address);
        }
        if (_value.longitude == null) {
          bind.bindNull(15);
        } else {
          bind.bindString(15, _value.longitude);
        }
        if (_value.latitude == null) {
          bind.bindNull(16);
        } else {
          bind.bindString(16, _value.latitude);
        }
        if (_value.pictures == null) {
          bind.bindNull(17);
        } else {
          bind.bindString(17, _value.pictures);
        }
        if (_value.picturesThumbnail == null) {
          bind.bindNull(18);
        } else {
          bind.bindString(18, _value.picturesThumbnail);
        }
        if (_value.signature == null) {
          bind.bindNull(19);
        } else {
          bind.bindString(19, _value.signature);
        }
        // Same date conversion as the insert path, so a row that is updated stores downloadTime in
        // the same form as a row that was inserted.
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(_value.downloadTime);
        if (_tmp == null) {
          bind.bindNull(20);
        } else {
          bind.bindLong(20, _tmp);
        }
        if (_value.appUser == null) {
          bind.bindNull(21);
        } else {
          bind.bindString(21, _value.appUser);
        }
        if (_value.notes == null) {
          bind.bindNull(22);
        } else {
          bind.bindString(22, _value.notes);
        }
        if (_value.surveyInfo == null) {
          bind.bindNull(23);
        } else {
          bind.bindString(23, _value.surveyInfo);
        }
        if (_value.rejectReason == null) {
          bind.bindNull(24);
        } else {
          bind.bindString(24, _value.rejectReason);
        }
        if (_value.submitErrorReason == null) {
          bind.bindNull(25);
        } else {
          bind.bindString(25, _value.submitErrorReason);
        }
        if (_value.isReady == null) {
          bind.bindNull(26);
        } else {
          bind.bindString(26, _value.isReady);
        }
        // Index 27 feeds the WHERE clause. Because the same id is also written into SET ID at
        // index 1, the row keeps its key. A null id matches no row, so nothing is updated.
        if (_value.id == null) {
          bind.bindNull(27);
        } else {
          bind.bindLong(27, _value.id);
        }
      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT writes every column, not only the changed ones. A field left null on the
        // entity overwrites the stored value with NULL.
        return "UPDATE OR ABORT `T_WORK_ORDER_SURVEY` SET `ID` = ?,`WORK_ID` = ?,`TYPE` = ?,`STATUS` = ?,`ORG_NO` = ?,`CONSUMER_INNER_ID` = ?,`CONSUMER_ID` = ?,`CONSUMER_NO` = ?,`CONSUMER_NAME` = ?,`CONSUMER_TYPE` = ?,`APPROVED_DEMAND` = ?,`EMAIL` = ?,`PHONE` = ?,`ADDRESS` = ?,`LONGITUDE` = ?,`LATITUDE` = ?,`PICTURES` = ?,`PICTURES_THUMBNAIL` = ?,`SIGNATURE` = ?,`DOWNLOAD_TIME` = ?,`APP_USER` = ?,`NOTES` = ?,`SURVEY_INFO` = ?,`REJECT_REASON` = ?,`SUBMIT_ERROR_REASON` = ?,`IS_READY` = ? WHERE `ID` = ?";
      }
    };
    this.__preparedStmtOfUpdateSubmitErrorReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both parameters are bound positionally by updateSubmitErrorReason: index 1 is the reason
        // text and index 2 is the row ID.
        String _query = "UPDATE T_WORK_ORDER_SURVEY SET SUBMIT_ERROR_REASON = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSurveyWorkOrderByWorkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the given WORK_ID, not just the first match.
        String _query = "DELETE FROM T_WORK_ORDER_SURVEY WHERE WORK_ID = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the value from insertAndReturnId, which is the SQLite rowid of the new row. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction in the finally block
   * rolls the insert back.
   */
  @Override
  public long insert(WorkOrderSurvey entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWorkOrderSurvey.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so a failure on any element rolls back every
   * row written earlier in the same call. An empty list commits an empty transaction and changes
   * nothing.
   */
  @Override
  public void insertAll(List<WorkOrderSurvey> entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkOrderSurvey.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The number of rows deleted that handle reports is discarded. Deleting an entity that is not in
   * the table returns normally.
   */
  @Override
  public void delete(WorkOrderSurvey entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkOrderSurvey.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All deletions share one transaction, so either every matching row goes or, if one throws, none
   * do.
   */
  @Override
  public void deleteAll(List<WorkOrderSurvey> entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkOrderSurvey.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches the stored row by id alone. If no row has that id, the update affects nothing and
   * returns without an error.
   */
  @Override
  public void update(WorkOrderSurvey entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfWorkOrderSurvey.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets SUBMIT_ERROR_REASON on the single row with the given ID and leaves every other column
   * untouched. A null reason clears the column to NULL, and a null id matches no row.
   */
  @Override
  public void updateSubmitErrorReason(String submitErrorReason, Integer id) {
    // The statement is acquired before the transaction opens. The finally block ends the
    // transaction first and then releases the statement, so it goes back for reuse even when
    // binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmitErrorReason.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (submitErrorReason == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, submitErrorReason);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      // The count of affected rows is ignored, so callers cannot tell whether the ID existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubmitErrorReason.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose WORK_ID equals workId, inside one transaction. A null workId matches
   * nothing because WORK_ID = NULL is never true.
   */
  @Override
  public void deleteSurveyWorkOrderByWorkId(String workId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurveyWorkOrderByWorkId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (workId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, workId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSurveyWorkOrderByWorkId.release(_stmt);
    }
  }

  /**
   * Returns one page of rows, newest DOWNLOAD_TIME first. Passing null for status, account or
   * keyWord turns that filter off. A non-null keyWord keeps a row if it appears anywhere in
   * CONSUMER_NO or in CONSUMER_NAME. Example: pageNum 3 and pageSize 20 give LIMIT 20 OFFSET 20 *
   * (3 - 1) = 40, which is rows 41 to 60 of the sorted result, and pageNum 1 gives offset 0.
   */
  @Override
  public List<WorkOrderSurvey> getSurveyList(String keyWord, String status, String account,
      Integer pageNum, Integer pageSize) {
    // Each "? IS NULL" check needs its own copy of the argument, so values are bound twice. Status
    // fills positions 1 and 2, account fills 3 and 4, and keyWord fills 5 to 8. pageSize fills 9
    // (the LIMIT) and 10 (the OFFSET multiplier), and pageNum fills 11. Because keyWord is inside
    // LIKE, any % or _ characters in it act as wildcards.
    final String _sql = "SELECT * FROM T_WORK_ORDER_SURVEY WHERE (STATUS = ? OR ? IS NULL) AND (APP_USER = ? OR ? IS NULL) AND ((CONSUMER_NO LIKE '%' || ? || '%' OR ? IS NULL) OR (CONSUMER_NAME LIKE '%' || ? || '%' OR ? IS NULL)) ORDER BY DOWNLOAD_TIME DESC LIMIT ? OFFSET ? * (? - 1)";
    // The argument count given here has to equal the number of placeholders in the SQL, which is
    // 11. The bind calls below fill indexes 1 to 11 in SQL order, not in parameter-list order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 3;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 4;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 5;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 6;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 7;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 8;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 9;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 10;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 11;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    // The read runs without an explicit transaction. The cursor stays open until the finally
    // block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow raises
      // IllegalArgumentException if the table lacks a named column, so a renamed column fails here
      // and not silently.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
      final int _cursorIndexOfConsumerId = _cursor.getColumnIndexOrThrow("CONSUMER_ID");
      final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
      final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
      final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
      final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfSurveyInfo = _cursor.getColumnIndexOrThrow("SURVEY_INFO");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("IS_READY");
      // getCount sizes the list up front. The loop below then adds one new WorkOrderSurvey per
      // row, in the cursor's DESC order.
      final List<WorkOrderSurvey> _result = new ArrayList<WorkOrderSurvey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkOrderSurvey _item;
        _item = new WorkOrderSurvey();
        // id and approvedDemand are boxed, so NULL is tested explicitly and kept as null rather
        // than read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // getString already returns null for a NULL column, so the text fields need no separate
        // check.
        _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
        _item.consumerId = _cursor.getString(_cursorIndexOfConsumerId);
        _item.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
        _item.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
        _item.consumerType = _cursor.getString(_cursorIndexOfConsumerType);
        if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
          _item.approvedDemand = null;
        } else {
          _item.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
        }
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.pictures = _cursor.getString(_cursorIndexOfPictures);
        _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _item.signature = _cursor.getString(_cursorIndexOfSignature);
        // A NULL DOWNLOAD_TIME reaches fromTimestamp as a null Long. What it returns in that case
        // decides the value of downloadTime.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _item.downloadTime = __converters.fromTimestamp(_tmp);
        _item.appUser = _cursor.getString(_cursorIndexOfAppUser);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.surveyInfo = _cursor.getString(_cursorIndexOfSurveyInfo);
        _item.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _item.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        _item.isReady = _cursor.getString(_cursorIndexOfIsReady);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool. Both happen
      // even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every matching row with no paging, newest DOWNLOAD_TIME first. Unlike getSurveyList,
   * status is a required match: a null status yields an empty list, because STATUS = NULL is never
   * true. A null account still means rows of any APP_USER.
   */
  @Override
  public List<WorkOrderSurvey> getListByStatus(String status, String account) {
    final String _sql = "SELECT * FROM T_WORK_ORDER_SURVEY WHERE STATUS = ? AND (APP_USER = ? OR ? IS NULL) ORDER BY DOWNLOAD_TIME DESC";
    // Three placeholders: status at position 1, and account bound twice at 2 and 3 for the
    // equality test and the IS NULL test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
      final int _cursorIndexOfConsumerId = _cursor.getColumnIndexOrThrow("CONSUMER_ID");
      final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
      final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
      final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
      final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfSurveyInfo = _cursor.getColumnIndexOrThrow("SURVEY_INFO");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("IS_READY");
      final List<WorkOrderSurvey> _result = new ArrayList<WorkOrderSurvey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkOrderSurvey _item;
        _item = new WorkOrderSurvey();
        // Row copying is the same as in getSurveyList. Boxed numeric columns are null-checked, and
        // text columns are copied as they are.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
        _item.consumerId = _cursor.getString(_cursorIndexOfConsumerId);
        _item.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
        _item.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
        _item.consumerType = _cursor.getString(_cursorIndexOfConsumerType);
        if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
          _item.approvedDemand = null;
        } else {
          _item.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
        }
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.pictures = _cursor.getString(_cursorIndexOfPictures);
        _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _item.signature = _cursor.getString(_cursorIndexOfSignature);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _item.downloadTime = __converters.fromTimestamp(_tmp);
        _item.appUser = _cursor.getString(_cursorIndexOfAppUser);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.surveyInfo = _cursor.getString(_cursorIndexOfSurveyInfo);
        _item.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _item.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        _item.isReady = _cursor.getString(_cursorIndexOfIsReady);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by ID and returns null when no row matches or when id is null.
   */
  @Override
  public WorkOrderSurvey getByID(Integer id) {
    final String _sql = "SELECT * FROM T_WORK_ORDER_SURVEY WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
      final int _cursorIndexOfConsumerId = _cursor.getColumnIndexOrThrow("CONSUMER_ID");
      final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
      final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
      final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
      final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfSurveyInfo = _cursor.getColumnIndexOrThrow("SURVEY_INFO");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("IS_READY");
      final WorkOrderSurvey _result;
      // moveToFirst is false for an empty result, which is what produces the null return. At most
      // the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new WorkOrderSurvey();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.workId = _cursor.getString(_cursorIndexOfWorkId);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _result.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
        _result.consumerId = _cursor.getString(_cursorIndexOfConsumerId);
        _result.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
        _result.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
        _result.consumerType = _cursor.getString(_cursorIndexOfConsumerType);
        if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
          _result.approvedDemand = null;
        } else {
          _result.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
        }
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.pictures = _cursor.getString(_cursorIndexOfPictures);
        _result.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _result.signature = _cursor.getString(_cursorIndexOfSignature);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _result.downloadTime = __converters.fromTimestamp(_tmp);
        _result.appUser = _cursor.getString(_cursorIndexOfAppUser);
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        _result.surveyInfo = _cursor.getString(_cursorIndexOfSurveyInfo);
        _result.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _result.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        _result.isReady = _cursor.getString(_cursorIndexOfIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose WORK_ID matches, or null if there is none. The query has no ORDER
   * BY, so when several rows share a WORK_ID, which one comes back depends on SQLite's scan order.
   */
  @Override
  public WorkOrderSurvey getByWorkID(String workId) {
    final String _sql = "SELECT * FROM T_WORK_ORDER_SURVEY WHERE WORK_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
      final int _cursorIndexOfConsumerId = _cursor.getColumnIndexOrThrow("CONSUMER_ID");
      final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
      final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
      final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
      final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfSurveyInfo = _cursor.getColumnIndexOrThrow("SURVEY_INFO");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("IS_READY");
      final WorkOrderSurvey _result;
      if(_cursor.moveToFirst()) {
        _result = new WorkOrderSurvey();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.workId = _cursor.getString(_cursorIndexOfWorkId);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _result.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
        _result.consumerId = _cursor.getString(_cursorIndexOfConsumerId);
        _result.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
        _result.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
        _result.consumerType = _cursor.getString(_cursorIndexOfConsumerType);
        if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
          _result.approvedDemand = null;
        } else {
          _result.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
        }
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.pictures = _cursor.getString(_cursorIndexOfPictures);
        _result.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _result.signature = _cursor.getString(_cursorIndexOfSignature);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _result.downloadTime = __converters.fromTimestamp(_tmp);
        _result.appUser = _cursor.getString(_cursorIndexOfAppUser);
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        _result.surveyInfo = _cursor.getString(_cursorIndexOfSurveyInfo);
        _result.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _result.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        _result.isReady = _cursor.getString(_cursorIndexOfIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest ID in the table, not necessarily the row written most recently. For IDs 3,
   * 7 and 5 it returns 7.
   */
  @Override
  public Integer getLastInsertId() {
    final String _sql = "SELECT MAX(ID) FROM T_WORK_ORDER_SURVEY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // An aggregate without GROUP BY still produces one row even when the table is empty. MAX
      // then yields NULL, which the isNull check turns into a null result rather than 0.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows per status for the four codes '01' to '04', optionally for one APP_USER, and
   * returns the counts as strings in the order 04, 01, 02, 03. Example: for an account with two
   * '01' rows and one '04' row, the result is ["1", "2", "0", "0"]. Rows with any other status
   * code are not counted.
   */
  @Override
  public List<String> getWorkOrderCountList(String account) {
    // The account test sits in the ON clause rather than in WHERE so that a status with no
    // matching rows still keeps its row in the LEFT JOIN. COUNT on the joined STATUS column
    // ignores the NULL padding, so that status reports 0 instead of 1. The CASE ordering puts '04'
    // first.
    final String _sql = "SELECT COUNT(T_WORK_ORDER_SURVEY.STATUS) AS count FROM (  SELECT '01' AS status   UNION ALL   SELECT '02'   UNION ALL   SELECT '03'   UNION ALL   SELECT '04' ) AS all_statuses LEFT JOIN T_WORK_ORDER_SURVEY ON all_statuses.status = T_WORK_ORDER_SURVEY.STATUS AND (APP_USER = ? OR ? IS NULL) GROUP BY all_statuses.status ORDER BY   CASE     WHEN all_statuses.status = '04' THEN 0     WHEN all_statuses.status = '01' THEN 1     WHEN all_statuses.status = '02' THEN 2     WHEN all_statuses.status = '03' THEN 3   END";
    // Two placeholders, both filled with account, serve the APP_USER equality test and the IS NULL
    // test that switches the filter off.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list holds one entry per cursor row, which is four entries here because the query
      // groups over the four listed status codes.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The count column is an integer read through getString, so SQLite hands it back as
        // decimal text, for example "2". Callers have to parse it to get a number.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
