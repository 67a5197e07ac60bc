/*
 * Stores, updates, deletes and queries the rows of the T_WORK_ORDER_INSTALLATION_DCU table for
 * WorkOrderInstallationDCU objects, and counts those rows by status. The constructor builds, once,
 * one reusable statement object for each write the class performs: whole-row insert, delete and
 * update by ID, plus two single-purpose UPDATE and DELETE statements. Every write method runs
 * inside its own database transaction. Every read method binds its arguments into a pooled query,
 * walks the cursor and copies each column into a new entity, then closes the cursor and returns
 * the query to the pool. Most filters take an optional account, and a null account switches that
 * filter off.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装、换装、拆除工单接口实现类
 */
@SuppressWarnings("unchecked")
public final class WorkOrderInstallationDCUDao_Impl extends WorkOrderInstallationDCUDao {
  /**
   * Database that every statement, transaction and cursor in this class goes through. It comes
   * from the caller through the constructor and is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Whole-row INSERT statement. insert and insertAll reuse it, so its SQL is compiled once rather
   * than on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWorkOrderInstallationDCU;

  /**
   * Converts Date fields to Long timestamps on the way in and back to Dates on the way out. Each
   * bind method and each cursor-mapping loop shares this single instance.
   */
  private final Converters __converters = new Converters();

  /**
   * DELETE statement that finds its row by ID alone. delete and deleteAll reuse it, and no other
   * entity field affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWorkOrderInstallationDCU;

  /**
   * Whole-row UPDATE statement keyed by ID, reused by update. It rewrites all 40 columns, not only
   * the changed ones.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkOrderInstallationDCU;

  /**
   * Reusable statement that changes only SUBMIT_ERROR_REASON. updateSubmitErrorReason acquires it
   * and must release it after each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmitErrorReason;

  /**
   * Reusable statement that deletes by WORK_ID, optionally limited to one APP_USER.
   * deleteWorkOrderByWorkId acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkOrderByWorkId;

  /**
   * Builds every write statement object up front so the methods below only bind values and run
   * them. Each object holds its SQL text, and that text is tied to the database passed in here.
   */
  public WorkOrderInstallationDCUDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for the full entity. Its createQuery SQL and its bind indices must list
    // the columns in the same order.
    this.__insertionAdapterOfWorkOrderInstallationDCU = new EntityInsertionAdapter<WorkOrderInstallationDCU>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation throws and undoes this statement. The column list
        // has 40 names and 40 placeholders. Placeholder n receives whatever bind puts at index n.
        return "INSERT OR ABORT INTO `T_WORK_ORDER_INSTALLATION_DCU`(`ID`,`WORK_ID`,`TYPE`,`STATUS`,`ORG_NO`,`ORG_NAME`,`TRANSFORMER_NO`,`OLD_DCU_NO`,`NEW_DCU_NO`,`OLD_DCU_TYPE`,`NEW_DCU_TYPE`,`OLD_MODULE`,`NEW_MODULE`,`OLD_SIM`,`NEW_SIM`,`REPLACE_REASON`,`WITHDRAW_REASON`,`LONGITUDE`,`LATITUDE`,`PICTURES`,`PICTURES_THUMBNAIL`,`SIGNATURE`,`CONTRACT_NO`,`CREATE_USER`,`CREATE_TIME`,`UPDATE_TIME`,`APP_USER`,`COMMIT_TIMES`,`INSTALL_INFO`,`NOTES`,`REJECT_REASON`,`SUBMIT_ERROR_REASON`,`DOWNLOAD_TIME`,`MATERIALS`,`LABORS`,`COMM_TYPE`,`NEW_COMM_TYPE`,`PLAN_NAME`,`START_TIME`,`END_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkOrderInstallationDCU value) {
        // id is an Integer that goes through bindLong. A null id is written as NULL, and the table
        // definition then decides what that column holds.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.workId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workId);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.status);
        }
        if (value.orgNo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.orgNo);
        }
        if (value.orgName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orgName);
        }
        if (value.transformerNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.transformerNo);
        }
        if (value.oldDCUNo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.oldDCUNo);
        }
        if (value.newDCUNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.newDCUNo);
        }
        if (value.oldDCUType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.oldDCUType);
        }
        if (value.newDCUType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.newDCUType);
        }
        if (value.oldModule == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.oldModule);
        }
        if (value.newModule == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.newModule);
        }
        if (value.oldSim == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.oldSim);
        }
        if (value.newSim == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.newSim);
        }
        if (value.replaceReason == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.replaceReason);
        }
        if (value.withdrawReason == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.withdrawReason);
        }
        if (value.longitude == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.longitude);
        }
        if (value.latitude == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.latitude);
        }
        if (value.pictures == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.pictures);
        }
        if (value.picturesThumbnail == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.picturesThumbnail);
        }
        if (value.signature == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.signature);
        }
        if (value.contractNo == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.contractNo);
        }
        if (value.createUser == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.createUser);
        }
        // Dates are not bound directly. The converter turns createTime into a Long, and a null
        // result from the converter binds NULL at index 25.
        Long _tmp;
        _tmp = __converters.dateToTimestamp(value.createTime);
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp);
        }
        Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.updateTime);
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_1);
        }
        if (value.appUser == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.appUser);
        }
        // commitTimes is a nullable number, so it goes through bindLong. Only strings use
        // bindString.
        if (value.commitTimes == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.commitTimes);
        }
        if (value.installInfo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.installInfo);
        }
        if (value.notes == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.notes);
        }
        if (value.rejectReason == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.rejectReason);
        }
        if (value.submitErrorReason == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.submitErrorReason);
        }
        // downloadTime follows the same converter path as the two earlier dates and fills index
        // 33.
        Long _tmp_2;
        _tmp_2 = __converters.dateToTimestamp(value.downloadTime);
        if (_tmp_2 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_2);
        }
        if (value.materials == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.materials);
        }
        if (value.labors == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.labors);
        }
        if (value.commType == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.commType);
        }
        if (value.newCommType == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.newCommType);
        }
        if (value.planName == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.planName);
        }
        if (value.startTime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.startTime);
        }
        // END_TIME is the last slot, index 40. A column added to the INSERT needs a matching bind
        // here at the next index, or the placeholders and values will no longer line up.
        if (value.endTime == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.endTime);
        }
      }
    };
    // Deletion adapter. handle deletes one entity and handleMultiple deletes a list, both matching
    // on ID only.
    this.__deletionAdapterOfWorkOrderInstallationDCU = new EntityDeletionOrUpdateAdapter<WorkOrderInstallationDCU>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T_WORK_ORDER_INSTALLATION_DCU` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkOrderInstallationDCU value) {
        // With a null id the WHERE clause compares ID = NULL. That comparison is never true in
        // SQL, so nothing is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Update adapter. It writes every column, ID included, back to the row whose ID equals the
    // entity's id.
    this.__updateAdapterOfWorkOrderInstallationDCU = new EntityDeletionOrUpdateAdapter<WorkOrderInstallationDCU>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses placeholders 1 to 40 in the same order as the INSERT. Placeholder 41,
        // in the WHERE clause, picks the row. OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `T_WORK_ORDER_INSTALLATION_DCU` SET `ID` = ?,`WORK_ID` = ?,`TYPE` = ?,`STATUS` = ?,`ORG_NO` = ?,`ORG_NAME` = ?,`TRANSFORMER_NO` = ?,`OLD_DCU_NO` = ?,`NEW_DCU_NO` = ?,`OLD_DCU_TYPE` = ?,`NEW_DCU_TYPE` = ?,`OLD_MODULE` = ?,`NEW_MODULE` = ?,`OLD_SIM` = ?,`NEW_SIM` = ?,`REPLACE_REASON` = ?,`WITHDRAW_REASON` = ?,`LONGITUDE` = ?,`LATITUDE` = ?,`PICTURES` = ?,`PICTURES_THUMBNAIL` = ?,`SIGNATURE` = ?,`CONTRACT_NO` = ?,`CREATE_USER` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ?,`APP_USER` = ?,`COMMIT_TIMES` = ?,`INSTALL_INFO` = ?,`NOTES` = ?,`REJECT_REASON` = ?,`SUBMIT_ERROR_REASON` = ?,`DOWNLOAD_TIME` = ?,`MATERIALS` = ?,`LABORS` = ?,`COMM_TYPE` = ?,`NEW_COMM_TYPE` = ?,`PLAN_NAME` = ?,`START_TIME` = ?,`END_TIME` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkOrderInstallationDCU value) {
        // Indices 1 to 40 repeat the insertion bind exactly. If the two lists change, they must be
        // kept in step.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.workId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workId);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.status);
        }
        if (value.orgNo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.orgNo);
        }
        if (value.orgName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orgName);
        }
        if (value.transformerNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.transformerNo);
        }
        if (value.oldDCUNo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.oldDCUNo);
        }
        if (value.newDCUNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.newDCUNo);
        }
        if (value.oldDCUType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.oldDCUType);
        }
        if (value.newDCUType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.newDCUType);
        }
        if (value.oldModule == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.oldModule);
        }
        if (value.newModule == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.newModule);
        }
        if (value.oldSim == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.oldSim);
        }
        if (value.newSim == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.newSim);
        }
        if (value.replaceReason == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.replaceReason);
        }
        if (value.withdrawReason == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.withdrawReason);
        }
        if (value.longitude == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.longitude);
        }
        if (value.latitude == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.latitude);
        }
        if (value.pictures == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.pictures);
        }
        if (value.picturesThumbnail == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.picturesThumbnail);
        }
        if (value.signature == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.signature);
        }
        if (value.contractNo == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.contractNo);
        }
        if (value.createUser == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.createUser);
        }
        Long _tmp;
        _tmp = __converters.dateToTimestamp(value.createTime);
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp);
        }
        Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.updateTime);
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_1);
        }
        if (value.appUser == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.appUser);
        }
        if (value.commitTimes == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.commitTimes);
        }
        if (value.installInfo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.installInfo);
        }
        if (value.notes == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.notes);
        }
        if (value.rejectReason == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.rejectReason);
        }
        if (value.submitErrorReason == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.submitErrorReason);
        }
        Long _tmp_2;
        _tmp_2 = __converters.dateToTimestamp(value.downloadTime);
        if (_tmp_2 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_2);
        }
        if (value.materials == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.materials);
        }
        if (value.labors == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.labors);
        }
        if (value.commType == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.commType);
        }
        if (value.newCommType == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.newCommType);
        }
        if (value.planName == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.planName);
        }
        if (value.startTime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.endTime);
        }
        // The id is bound a second time, at index 41, for WHERE ID = ?. An entity with a null id
        // therefore updates no row.
        if (value.id == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.id);
        }
      }
    };
    // Single-column update. It lets the caller record or clear a submit error without reading and
    // rewriting the whole row.
    this.__preparedStmtOfUpdateSubmitErrorReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new reason and placeholder 2 is the row ID. A null ID matches no
        // row.
        final String _query = "UPDATE T_WORK_ORDER_INSTALLATION_DCU SET SUBMIT_ERROR_REASON = ? WHERE ID = ?";
        return _query;
      }
    };
    // Delete-by-work statement. All rows with the given WORK_ID go, limited to one APP_USER unless
    // the account is null.
    this.__preparedStmtOfDeleteWorkOrderByWorkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The account fills two placeholders. When it is null, the test "? IS NULL" is true, so
        // rows are deleted for every user.
        final String _query = "DELETE FROM T_WORK_ORDER_INSTALLATION_DCU WHERE WORK_ID = ? AND (APP_USER = ? OR ? IS NULL)";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction and returns the row id that SQLite gives the new
   * row. A constraint violation throws and nothing is stored.
   */
  @Override
  public long insert(WorkOrderInstallationDCU entity) {
    // The transaction starts before the write. If the insert throws, setTransactionSuccessful is
    // never reached, and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind, runs the INSERT and returns
      // the new row id.
      long _result = __insertionAdapterOfWorkOrderInstallationDCU.insertAndReturnId(entity);
      // Only this mark lets endTransaction commit. Without it, the insert would be rolled back
      // even after it succeeds.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally, so the transaction is closed on success and on exception
      // alike.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list inside one transaction. If any row throws, the rows already inserted in this
   * call are rolled back as well.
   */
  @Override
  public void insertAll(List<WorkOrderInstallationDCU> entity) {
    __db.beginTransaction();
    try {
      // The adapter binds and runs the same compiled INSERT once per element, in list order.
      __insertionAdapterOfWorkOrderInstallationDCU.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose ID equals entity.id, inside a transaction. The number of rows removed is
   * not returned to the caller.
   */
  @Override
  public void delete(WorkOrderInstallationDCU entity) {
    __db.beginTransaction();
    try {
      // handle binds only the id and runs the DELETE. No other field of the entity affects which
      // row goes.
      __deletionAdapterOfWorkOrderInstallationDCU.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every listed entity by ID in one transaction, so either all deletions commit or none
   * do.
   */
  @Override
  public void deleteAll(List<WorkOrderInstallationDCU> entity) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. Duplicate entities just hit an
      // already-missing row the second time.
      __deletionAdapterOfWorkOrderInstallationDCU.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row with the same ID. A row that does not exist is not created.
   */
  @Override
  public void update(WorkOrderInstallationDCU entity) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so updating a missing ID finishes silently.
      __updateAdapterOfWorkOrderInstallationDCU.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets SUBMIT_ERROR_REASON on one row identified by ID, inside a transaction. Passing a null
   * reason clears the column to NULL.
   */
  @Override
  public void updateSubmitErrorReason(String submitErrorReason, Integer id) {
    // The shared statement is acquired before the transaction begins. It is released in finally,
    // so later calls can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmitErrorReason.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null reason binds NULL. This is how a previously stored reason gets cleared.
      if (submitErrorReason == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, submitErrorReason);
      }
      _argIndex = 2;
      // A null id makes WHERE ID = NULL, which matches no row. The statement still runs and
      // succeeds without changing anything.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      // executeUpdateDelete returns the number of rows changed. That number is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction. A release outside finally would leave
      // the statement held whenever the update throws.
      __preparedStmtOfUpdateSubmitErrorReason.release(_stmt);
    }
  }

  /**
   * Removes all rows for one work id, for one account or for all accounts, in a single
   * transaction. Example: workId "W1" with account null removes every W1 row whatever its
   * APP_USER.
   */
  @Override
  public void deleteWorkOrderByWorkId(String workId, String account) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkOrderByWorkId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null workId binds NULL. WORK_ID = NULL is never true, so nothing is deleted.
      if (workId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, workId);
      }
      _argIndex = 2;
      // Placeholders 2 and 3 both receive the account: one is compared with APP_USER, the other is
      // tested for NULL. Each ? is a separate parameter, so the value must be bound twice.
      if (account == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _argIndex = 3;
      if (account == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorkOrderByWorkId.release(_stmt);
    }
  }

  /**
   * Returns one page of rows, newest CREATE_TIME first, filtered by status, account and keyword.
   * Null status or account and null or empty keyword each switch off their filter.
   */
  @Override
  public List<WorkOrderInstallationDCU> getWorkOrderList(String keyWord, String status,
      String account, Integer pageNum, Integer pageSize) {
    // Each filter has the form "column = ? OR ? IS NULL", so a null argument makes the whole group
    // true. Paging: with pageSize 20 and pageNum 3, LIMIT 20 OFFSET 20 * (3 - 1) = 40 returns rows
    // 41 to 60. With pageNum 1 the offset is 0.
    final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE (STATUS = ? OR ? IS NULL) AND (APP_USER = ? OR ? IS NULL) AND (? IS NULL OR ? = '' OR NEW_DCU_NO LIKE '%' || ? || '%' OR OLD_DCU_NO LIKE '%' || ? || '%') ORDER BY CREATE_TIME DESC LIMIT ? OFFSET ? * (? - 1)";
    // 11 is the exact number of ? marks in the SQL. Each must be bound in order at indices 1 to
    // 11.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // Status fills placeholders 1 and 2: the equality test and the NULL test.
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
    // Account fills placeholders 3 and 4, using the same optional-filter pattern as status.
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
    // Keyword fills placeholders 5 to 8. Slots 5 and 6 are the NULL and empty-string checks that
    // switch the filter off. Slots 7 and 8 go into the two LIKE patterns. Example: keyword "12"
    // matches NEW_DCU_NO "A123". A row whose two DCU numbers are both NULL never matches a
    // non-empty keyword.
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
    // pageSize is bound twice, as the LIMIT at 9 and as the multiplier inside OFFSET at 10.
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
    // pageNum is bound at 11, the last slot. In SQLite a negative OFFSET acts as 0, so pageNum 0
    // returns the same rows as pageNum 1.
    _argIndex = 11;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    // Reads run outside any transaction. The cursor holds the result until it is closed in
    // finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfTransformerNo = _cursor.getColumnIndexOrThrow("TRANSFORMER_NO");
      final int _cursorIndexOfOldDCUNo = _cursor.getColumnIndexOrThrow("OLD_DCU_NO");
      final int _cursorIndexOfNewDCUNo = _cursor.getColumnIndexOrThrow("NEW_DCU_NO");
      final int _cursorIndexOfOldDCUType = _cursor.getColumnIndexOrThrow("OLD_DCU_TYPE");
      final int _cursorIndexOfNewDCUType = _cursor.getColumnIndexOrThrow("NEW_DCU_TYPE");
      final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
      final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
      final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
      final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
      final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
      final int _cursorIndexOfWithdrawReason = _cursor.getColumnIndexOrThrow("WITHDRAW_REASON");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
      final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
      final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
      final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
      final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
      final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
      // The list is presized to the cursor's row count, so an empty result returns an empty list,
      // never null.
      final List<WorkOrderInstallationDCU> _result = new ArrayList<WorkOrderInstallationDCU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkOrderInstallationDCU _item;
        _item = new WorkOrderInstallationDCU();
        // isNull is checked first because getInt returns 0 for a NULL cell. Without the check, a
        // missing id would read back as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // getString returns null for a NULL cell, so string fields need no separate null check.
        _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.orgName = _cursor.getString(_cursorIndexOfOrgName);
        _item.transformerNo = _cursor.getString(_cursorIndexOfTransformerNo);
        _item.oldDCUNo = _cursor.getString(_cursorIndexOfOldDCUNo);
        _item.newDCUNo = _cursor.getString(_cursorIndexOfNewDCUNo);
        _item.oldDCUType = _cursor.getString(_cursorIndexOfOldDCUType);
        _item.newDCUType = _cursor.getString(_cursorIndexOfNewDCUType);
        _item.oldModule = _cursor.getString(_cursorIndexOfOldModule);
        _item.newModule = _cursor.getString(_cursorIndexOfNewModule);
        _item.oldSim = _cursor.getString(_cursorIndexOfOldSim);
        _item.newSim = _cursor.getString(_cursorIndexOfNewSim);
        _item.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
        _item.withdrawReason = _cursor.getString(_cursorIndexOfWithdrawReason);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.pictures = _cursor.getString(_cursorIndexOfPictures);
        _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _item.signature = _cursor.getString(_cursorIndexOfSignature);
        _item.contractNo = _cursor.getString(_cursorIndexOfContractNo);
        _item.createUser = _cursor.getString(_cursorIndexOfCreateUser);
        // The timestamp is read as a nullable Long and then passed to the converter to rebuild
        // createTime. A NULL cell reaches the converter as null.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.createTime = __converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.updateTime = __converters.fromTimestamp(_tmp_1);
        _item.appUser = _cursor.getString(_cursorIndexOfAppUser);
        // commitTimes uses the same isNull guard as id, so NULL stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfCommitTimes)) {
          _item.commitTimes = null;
        } else {
          _item.commitTimes = _cursor.getInt(_cursorIndexOfCommitTimes);
        }
        _item.installInfo = _cursor.getString(_cursorIndexOfInstallInfo);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _item.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _item.downloadTime = __converters.fromTimestamp(_tmp_2);
        _item.materials = _cursor.getString(_cursorIndexOfMaterials);
        _item.labors = _cursor.getString(_cursorIndexOfLabors);
        _item.commType = _cursor.getString(_cursorIndexOfCommType);
        _item.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
        _item.planName = _cursor.getString(_cursorIndexOfPlanName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        // A new entity is built for each row, so the returned objects are not shared between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping throws. Releasing
      // earlier would hand the query to another caller while this cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filters and ordering as getWorkOrderList, but it returns every matching row instead of
   * one page.
   */
  @Override
  public List<WorkOrderInstallationDCU> getAllWorkOrderList(String keyWord, String status,
      String account) {
    // The SQL equals the paged query without the LIMIT and OFFSET clause, which leaves 8
    // placeholders.
    final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE (STATUS = ? OR ? IS NULL) AND (APP_USER = ? OR ? IS NULL) AND (? IS NULL OR ? = '' OR NEW_DCU_NO LIKE '%' || ? || '%' OR OLD_DCU_NO LIKE '%' || ? || '%') ORDER BY CREATE_TIME DESC";
    // 8 slots: status twice, account twice, keyword four times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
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
    // From here on, column lookup and row mapping repeat getWorkOrderList field for field.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfTransformerNo = _cursor.getColumnIndexOrThrow("TRANSFORMER_NO");
      final int _cursorIndexOfOldDCUNo = _cursor.getColumnIndexOrThrow("OLD_DCU_NO");
      final int _cursorIndexOfNewDCUNo = _cursor.getColumnIndexOrThrow("NEW_DCU_NO");
      final int _cursorIndexOfOldDCUType = _cursor.getColumnIndexOrThrow("OLD_DCU_TYPE");
      final int _cursorIndexOfNewDCUType = _cursor.getColumnIndexOrThrow("NEW_DCU_TYPE");
      final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
      final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
      final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
      final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
      final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
      final int _cursorIndexOfWithdrawReason = _cursor.getColumnIndexOrThrow("WITHDRAW_REASON");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
      final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
      final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
      final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
      final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
      final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
      // A query that matches no rows returns an empty list.
      final List<WorkOrderInstallationDCU> _result = new ArrayList<WorkOrderInstallationDCU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkOrderInstallationDCU _item;
        _item = new WorkOrderInstallationDCU();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.orgName = _cursor.getString(_cursorIndexOfOrgName);
        _item.transformerNo = _cursor.getString(_cursorIndexOfTransformerNo);
        _item.oldDCUNo = _cursor.getString(_cursorIndexOfOldDCUNo);
        _item.newDCUNo = _cursor.getString(_cursorIndexOfNewDCUNo);
        _item.oldDCUType = _cursor.getString(_cursorIndexOfOldDCUType);
        _item.newDCUType = _cursor.getString(_cursorIndexOfNewDCUType);
        _item.oldModule = _cursor.getString(_cursorIndexOfOldModule);
        _item.newModule = _cursor.getString(_cursorIndexOfNewModule);
        _item.oldSim = _cursor.getString(_cursorIndexOfOldSim);
        _item.newSim = _cursor.getString(_cursorIndexOfNewSim);
        _item.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
        _item.withdrawReason = _cursor.getString(_cursorIndexOfWithdrawReason);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.pictures = _cursor.getString(_cursorIndexOfPictures);
        _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _item.signature = _cursor.getString(_cursorIndexOfSignature);
        _item.contractNo = _cursor.getString(_cursorIndexOfContractNo);
        _item.createUser = _cursor.getString(_cursorIndexOfCreateUser);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.createTime = __converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.updateTime = __converters.fromTimestamp(_tmp_1);
        _item.appUser = _cursor.getString(_cursorIndexOfAppUser);
        if (_cursor.isNull(_cursorIndexOfCommitTimes)) {
          _item.commitTimes = null;
        } else {
          _item.commitTimes = _cursor.getInt(_cursorIndexOfCommitTimes);
        }
        _item.installInfo = _cursor.getString(_cursorIndexOfInstallInfo);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _item.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _item.downloadTime = __converters.fromTimestamp(_tmp_2);
        _item.materials = _cursor.getString(_cursorIndexOfMaterials);
        _item.labors = _cursor.getString(_cursorIndexOfLabors);
        _item.commType = _cursor.getString(_cursorIndexOfCommType);
        _item.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
        _item.planName = _cursor.getString(_cursorIndexOfPlanName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with exactly the given status, optionally for one account, newest CREATE_TIME
   * first.
   */
  @Override
  public List<WorkOrderInstallationDCU> getListByStatus(String status, String account) {
    // Unlike the list queries above, status here has no "? IS NULL" escape. A null status matches
    // no row, and the method returns an empty list.
    final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE STATUS = ? AND (APP_USER = ? OR ? IS NULL) ORDER BY CREATE_TIME DESC";
    // 3 slots: status once, account twice.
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
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfTransformerNo = _cursor.getColumnIndexOrThrow("TRANSFORMER_NO");
      final int _cursorIndexOfOldDCUNo = _cursor.getColumnIndexOrThrow("OLD_DCU_NO");
      final int _cursorIndexOfNewDCUNo = _cursor.getColumnIndexOrThrow("NEW_DCU_NO");
      final int _cursorIndexOfOldDCUType = _cursor.getColumnIndexOrThrow("OLD_DCU_TYPE");
      final int _cursorIndexOfNewDCUType = _cursor.getColumnIndexOrThrow("NEW_DCU_TYPE");
      final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
      final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
      final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
      final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
      final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
      final int _cursorIndexOfWithdrawReason = _cursor.getColumnIndexOrThrow("WITHDRAW_REASON");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
      final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
      final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
      final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
      final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
      final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
      final List<WorkOrderInstallationDCU> _result = new ArrayList<WorkOrderInstallationDCU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkOrderInstallationDCU _item;
        _item = new WorkOrderInstallationDCU();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _item.orgName = _cursor.getString(_cursorIndexOfOrgName);
        _item.transformerNo = _cursor.getString(_cursorIndexOfTransformerNo);
        _item.oldDCUNo = _cursor.getString(_cursorIndexOfOldDCUNo);
        _item.newDCUNo = _cursor.getString(_cursorIndexOfNewDCUNo);
        _item.oldDCUType = _cursor.getString(_cursorIndexOfOldDCUType);
        _item.newDCUType = _cursor.getString(_cursorIndexOfNewDCUType);
        _item.oldModule = _cursor.getString(_cursorIndexOfOldModule);
        _item.newModule = _cursor.getString(_cursorIndexOfNewModule);
        _item.oldSim = _cursor.getString(_cursorIndexOfOldSim);
        _item.newSim = _cursor.getString(_cursorIndexOfNewSim);
        _item.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
        _item.withdrawReason = _cursor.getString(_cursorIndexOfWithdrawReason);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.pictures = _cursor.getString(_cursorIndexOfPictures);
        _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _item.signature = _cursor.getString(_cursorIndexOfSignature);
        _item.contractNo = _cursor.getString(_cursorIndexOfContractNo);
        _item.createUser = _cursor.getString(_cursorIndexOfCreateUser);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.createTime = __converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.updateTime = __converters.fromTimestamp(_tmp_1);
        _item.appUser = _cursor.getString(_cursorIndexOfAppUser);
        if (_cursor.isNull(_cursorIndexOfCommitTimes)) {
          _item.commitTimes = null;
        } else {
          _item.commitTimes = _cursor.getInt(_cursorIndexOfCommitTimes);
        }
        _item.installInfo = _cursor.getString(_cursorIndexOfInstallInfo);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _item.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _item.downloadTime = __converters.fromTimestamp(_tmp_2);
        _item.materials = _cursor.getString(_cursorIndexOfMaterials);
        _item.labors = _cursor.getString(_cursorIndexOfLabors);
        _item.commType = _cursor.getString(_cursorIndexOfCommType);
        _item.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
        _item.planName = _cursor.getString(_cursorIndexOfPlanName);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by ID. Returns null when no row has that ID.
   */
  @Override
  public WorkOrderInstallationDCU getByID(Integer id) {
    // The query has no ORDER BY and no LIMIT. Only the first row the cursor yields is mapped.
    final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches nothing, so the method returns null.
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
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfTransformerNo = _cursor.getColumnIndexOrThrow("TRANSFORMER_NO");
      final int _cursorIndexOfOldDCUNo = _cursor.getColumnIndexOrThrow("OLD_DCU_NO");
      final int _cursorIndexOfNewDCUNo = _cursor.getColumnIndexOrThrow("NEW_DCU_NO");
      final int _cursorIndexOfOldDCUType = _cursor.getColumnIndexOrThrow("OLD_DCU_TYPE");
      final int _cursorIndexOfNewDCUType = _cursor.getColumnIndexOrThrow("NEW_DCU_TYPE");
      final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
      final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
      final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
      final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
      final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
      final int _cursorIndexOfWithdrawReason = _cursor.getColumnIndexOrThrow("WITHDRAW_REASON");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
      final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
      final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
      final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
      final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
      final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
      final WorkOrderInstallationDCU _result;
      // moveToFirst returns false on an empty cursor, and that case leads to the null result
      // below. Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new WorkOrderInstallationDCU();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.workId = _cursor.getString(_cursorIndexOfWorkId);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _result.orgName = _cursor.getString(_cursorIndexOfOrgName);
        _result.transformerNo = _cursor.getString(_cursorIndexOfTransformerNo);
        _result.oldDCUNo = _cursor.getString(_cursorIndexOfOldDCUNo);
        _result.newDCUNo = _cursor.getString(_cursorIndexOfNewDCUNo);
        _result.oldDCUType = _cursor.getString(_cursorIndexOfOldDCUType);
        _result.newDCUType = _cursor.getString(_cursorIndexOfNewDCUType);
        _result.oldModule = _cursor.getString(_cursorIndexOfOldModule);
        _result.newModule = _cursor.getString(_cursorIndexOfNewModule);
        _result.oldSim = _cursor.getString(_cursorIndexOfOldSim);
        _result.newSim = _cursor.getString(_cursorIndexOfNewSim);
        _result.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
        _result.withdrawReason = _cursor.getString(_cursorIndexOfWithdrawReason);
        _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.pictures = _cursor.getString(_cursorIndexOfPictures);
        _result.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _result.signature = _cursor.getString(_cursorIndexOfSignature);
        _result.contractNo = _cursor.getString(_cursorIndexOfContractNo);
        _result.createUser = _cursor.getString(_cursorIndexOfCreateUser);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.createTime = __converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.updateTime = __converters.fromTimestamp(_tmp_1);
        _result.appUser = _cursor.getString(_cursorIndexOfAppUser);
        if (_cursor.isNull(_cursorIndexOfCommitTimes)) {
          _result.commitTimes = null;
        } else {
          _result.commitTimes = _cursor.getInt(_cursorIndexOfCommitTimes);
        }
        _result.installInfo = _cursor.getString(_cursorIndexOfInstallInfo);
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        _result.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _result.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _result.downloadTime = __converters.fromTimestamp(_tmp_2);
        _result.materials = _cursor.getString(_cursorIndexOfMaterials);
        _result.labors = _cursor.getString(_cursorIndexOfLabors);
        _result.commType = _cursor.getString(_cursorIndexOfCommType);
        _result.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
        _result.planName = _cursor.getString(_cursorIndexOfPlanName);
        _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
      } else {
        // Callers must handle null. The method does not throw for a missing ID.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row for a work id, optionally limited to one account. Returns null when nothing
   * matches.
   */
  @Override
  public WorkOrderInstallationDCU getByWorkID(String workId, String account) {
    // With a null account, several users' rows can share a WORK_ID. There is no ORDER BY, so
    // SQLite decides which one comes first.
    final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION_DCU WHERE WORK_ID = ? AND (APP_USER = ? OR ? IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workId);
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
      final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
      final int _cursorIndexOfTransformerNo = _cursor.getColumnIndexOrThrow("TRANSFORMER_NO");
      final int _cursorIndexOfOldDCUNo = _cursor.getColumnIndexOrThrow("OLD_DCU_NO");
      final int _cursorIndexOfNewDCUNo = _cursor.getColumnIndexOrThrow("NEW_DCU_NO");
      final int _cursorIndexOfOldDCUType = _cursor.getColumnIndexOrThrow("OLD_DCU_TYPE");
      final int _cursorIndexOfNewDCUType = _cursor.getColumnIndexOrThrow("NEW_DCU_TYPE");
      final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
      final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
      final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
      final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
      final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
      final int _cursorIndexOfWithdrawReason = _cursor.getColumnIndexOrThrow("WITHDRAW_REASON");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
      final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
      final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
      final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
      final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
      final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
      final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
      final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
      final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
      final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
      final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
      final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
      final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
      final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
      final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
      final WorkOrderInstallationDCU _result;
      // Only the first matching row is mapped, as in getByID.
      if(_cursor.moveToFirst()) {
        _result = new WorkOrderInstallationDCU();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.workId = _cursor.getString(_cursorIndexOfWorkId);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
        _result.orgName = _cursor.getString(_cursorIndexOfOrgName);
        _result.transformerNo = _cursor.getString(_cursorIndexOfTransformerNo);
        _result.oldDCUNo = _cursor.getString(_cursorIndexOfOldDCUNo);
        _result.newDCUNo = _cursor.getString(_cursorIndexOfNewDCUNo);
        _result.oldDCUType = _cursor.getString(_cursorIndexOfOldDCUType);
        _result.newDCUType = _cursor.getString(_cursorIndexOfNewDCUType);
        _result.oldModule = _cursor.getString(_cursorIndexOfOldModule);
        _result.newModule = _cursor.getString(_cursorIndexOfNewModule);
        _result.oldSim = _cursor.getString(_cursorIndexOfOldSim);
        _result.newSim = _cursor.getString(_cursorIndexOfNewSim);
        _result.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
        _result.withdrawReason = _cursor.getString(_cursorIndexOfWithdrawReason);
        _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.pictures = _cursor.getString(_cursorIndexOfPictures);
        _result.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
        _result.signature = _cursor.getString(_cursorIndexOfSignature);
        _result.contractNo = _cursor.getString(_cursorIndexOfContractNo);
        _result.createUser = _cursor.getString(_cursorIndexOfCreateUser);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.createTime = __converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.updateTime = __converters.fromTimestamp(_tmp_1);
        _result.appUser = _cursor.getString(_cursorIndexOfAppUser);
        if (_cursor.isNull(_cursorIndexOfCommitTimes)) {
          _result.commitTimes = null;
        } else {
          _result.commitTimes = _cursor.getInt(_cursorIndexOfCommitTimes);
        }
        _result.installInfo = _cursor.getString(_cursorIndexOfInstallInfo);
        _result.notes = _cursor.getString(_cursorIndexOfNotes);
        _result.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
        _result.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
        }
        _result.downloadTime = __converters.fromTimestamp(_tmp_2);
        _result.materials = _cursor.getString(_cursorIndexOfMaterials);
        _result.labors = _cursor.getString(_cursorIndexOfLabors);
        _result.commType = _cursor.getString(_cursorIndexOfCommType);
        _result.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
        _result.planName = _cursor.getString(_cursorIndexOfPlanName);
        _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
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
   * Counts rows of one TYPE for each of the status codes '01', '02' and '03'. Returns exactly
   * three counts as strings, in that order.
   */
  @Override
  public List<String> getWorkOrderCountListByType(String type, String account) {
    // The inline UNION builds one row per status code, so the LEFT JOIN keeps every code even when
    // no table row matches it. The CASE adds 1 only where TYPE equals the argument. Example: two
    // rows with status '01' and type "A" plus one row with status '03' and type "B", queried with
    // type "A", gives ["2", "0", "0"].
    final String _sql = "SELECT IFNULL(SUM(CASE WHEN T_WORK_ORDER_INSTALLATION_DCU.TYPE = ? THEN 1 ELSE 0 END), 0) AS count FROM (  SELECT '01' AS status   UNION ALL   SELECT '02'   UNION ALL   SELECT '03' ) AS all_statuses LEFT JOIN T_WORK_ORDER_INSTALLATION_DCU ON all_statuses.status = T_WORK_ORDER_INSTALLATION_DCU.STATUS AND (APP_USER = ? OR ? IS NULL) GROUP BY all_statuses.status ORDER BY   CASE     WHEN all_statuses.status = '01' THEN 0     WHEN all_statuses.status = '02' THEN 1     WHEN all_statuses.status = '03' THEN 2   END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null type makes TYPE = NULL unknown for every row, so the CASE falls to 0 and all three
    // counts are "0".
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // Account fills slots 2 and 3 inside the JOIN condition. Filtering there, not in a WHERE
    // clause, keeps status codes with no matching rows in the result.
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
      // The result always has three entries, one per group produced by the three-row UNION.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The count is an integer in SQLite. getString returns it as text, such as "0".
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows for each of the status codes '01' to '04', optionally for one account. Returns
   * exactly four strings ordered '04', '01', '02', '03'.
   */
  @Override
  public List<String> getWorkOrderCountList(String account) {
    // COUNT(T_WORK_ORDER_INSTALLATION_DCU.STATUS) skips the NULL that the LEFT JOIN supplies for
    // an unmatched code, so an empty status counts 0, not 1. Example: two '01' rows and one '04'
    // row give ["1", "2", "0", "0"].
    final String _sql = "SELECT COUNT(T_WORK_ORDER_INSTALLATION_DCU.STATUS) AS count FROM (  SELECT '01' AS status   UNION ALL   SELECT '02'   UNION ALL   SELECT '03'   UNION ALL   SELECT '04' ) AS all_statuses LEFT JOIN T_WORK_ORDER_INSTALLATION_DCU ON all_statuses.status = T_WORK_ORDER_INSTALLATION_DCU.STATUS AND (APP_USER = ? OR ? IS NULL) GROUP BY all_statuses.status ORDER BY   CASE     WHEN all_statuses.status = '04' THEN 0     WHEN all_statuses.status = '01' THEN 1     WHEN all_statuses.status = '02' THEN 2     WHEN all_statuses.status = '03' THEN 3   END";
    // 2 slots, both holding the account.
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the count, returned as text.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the WORK_ID values of rows with the given status, optionally for one account. A
   * null status returns an empty list.
   */
  @Override
  public List<String> getWorkOrderListByStatus(String status, String account) {
    // No ORDER BY, so the order of the ids is left to SQLite.
    final String _sql = "SELECT WORK_ID FROM T_WORK_ORDER_INSTALLATION_DCU WHERE STATUS = ? AND (APP_USER = ? OR ? IS NULL)";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A row whose WORK_ID is NULL contributes a null entry to the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the single-status version, but the row may match any status in the list. The SQL is
   * built at call time because the number of placeholders depends on the list size.
   */
  @Override
  public List<String> getWorkOrderListByStatus(List<String> status, String account) {
    // The SQL is assembled per call rather than held as a constant, because the IN list length
    // varies.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT WORK_ID FROM T_WORK_ORDER_INSTALLATION_DCU WHERE STATUS IN (");
    // A null list throws NullPointerException here. An empty list produces "IN ()", which SQLite
    // accepts and which matches no row.
    final int _inputSize = status.size();
    // appendPlaceholders writes n comma-separated "?" marks. Example: two statuses give "IN
    // (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (APP_USER = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL)");
    final String _sql = _stringBuilder.toString();
    // one placeholder per status, then the account twice
    final int _argCount = _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses are bound in list order to slots 1 to n. A null element binds NULL and matches
    // nothing.
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The first account slot comes right after the n status slots. Example: for two statuses, the
    // account goes to 3 and 4.
    _argIndex = 1 + _inputSize;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // The second account slot feeds the "? IS NULL" test that switches off the account filter.
    _argIndex = 1 + _inputSize + 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // A statement with many placeholders still runs as one query. Its cursor is closed in finally
    // like the others.
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Only WORK_ID is selected, so column 0 is read directly without a lookup by name.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
