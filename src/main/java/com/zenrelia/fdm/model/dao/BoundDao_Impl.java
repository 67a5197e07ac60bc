/*
 * Stores and reads Bound records in the SQLite table T_WAREHOUSE_IN_OUT_BOUND through Room, as the
 * concrete form of the abstract BoundDao. The constructor builds three statement adapters, one
 * each for insert, delete and update, which bind a Bound's fields to numbered SQL parameters. The
 * query methods go the other way, copying cursor columns onto a new Bound field by field. Each
 * write method runs in its own transaction on the shared RoomDatabase, so a failure anywhere in a
 * batch rolls back the whole call. Deletes and updates find their row by the ID and ACCOUNT pair,
 * and updateTime and createTime pass through one Converters instance in both directions.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.Bound;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences raw-type and deprecated-API warnings across the class so the adapter and cursor code
 * compiles without noise.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoundDao_Impl extends BoundDao {
    // The database that all adapters, transactions and queries below run against; it is set once
    // in the constructor.
    private final RoomDatabase db;

    // Reused for both single and batch inserts. Its SQL uses OR ABORT, so a constraint conflict
    // throws instead of replacing or skipping the row.
    private final EntityInsertionAdapter<Bound> __insertionAdapterOfBound;

    // Deletes by the ID and ACCOUNT pair only; every other field of the passed Bound is ignored.
    private final EntityDeletionOrUpdateAdapter<Bound> __deletionAdapterOfBound;

    // Rewrites all 28 columns of the row matched by the ID and ACCOUNT pair.
    private final EntityDeletionOrUpdateAdapter<Bound> __updateAdapterOfBound;

    // Shared by all three adapters and every query, so the conversion of updateTime and createTime
    // to and from a Long is the same for writes and reads.
    private final Converters __converters = new Converters();

    // Only builds the adapters here; no SQL runs until a DAO method is called. Each adapter
    // compiles its statement on first use.
    public BoundDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // The column list in createQuery and the parameter indexes in bind must stay in the same
        // order. Column 1 is ID and column 28 is CREATE_TIME, so adding or moving a column means
        // changing both, plus the cursor reads in the three query methods.
        this.__insertionAdapterOfBound = new EntityInsertionAdapter<Bound>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes SQLite undo only this statement on a constraint violation and
                // raise an error. That error escapes the insert methods before
                // setTransactionSuccessful, so the surrounding transaction is rolled back as well.
                return "INSERT OR ABORT INTO `T_WAREHOUSE_IN_OUT_BOUND`(`ID`,`PICTURES`,`TYPE`,`OUTBOUND_PURPOSE`,`TARGET_WAREHOUSE`,`SIGNATURE`,`NOTE`,`WORK_ORDER_TYPE`,`OPERATE_TYPE`,`METER_REQ`,`DCU_REQ`,`SIM_REQ`,`MODULE_REQ`,`OTHERS_REQ`,`METER_ASSET`,`DCU_ASSET`,`SIM_ASSET`,`MODULE_ASSET`,`OTHERS_ASSET`,`METER_NO_COUNT`,`DCU_NO_COUNT`,`SIM_NO_COUNT`,`MODULE_NO_COUNT`,`ACCOUNT`,`SOURCE`,`LAST_WAREHOUSE_ID`,`UPDATE_TIME`,`CREATE_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies the 28 fields of a Bound into parameters 1 to 28 in the column order of the
            // INSERT. Each null reference is bound as SQL NULL rather than passed to bindString or
            // bindLong.
            @Override
            public void bind(SupportSQLiteStatement stmt, Bound value) {
                // ID is bound like any other column here, so a null id reaches SQLite as NULL and
                // whatever constraints the table declares decide the outcome.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.pictures == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pictures);
                }
                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }
                if (value.outboundPurpose == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.outboundPurpose);
                }
                if (value.targetWarehouse == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.targetWarehouse);
                }
                if (value.signature == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.signature);
                }
                if (value.note == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.note);
                }
                if (value.workOrderType == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.workOrderType);
                }
                if (value.operateType == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.operateType);
                }
                if (value.meterReq == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.meterReq);
                }
                if (value.dcuReq == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.dcuReq);
                }
                if (value.simReq == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.simReq);
                }
                if (value.moduleReq == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.moduleReq);
                }
                if (value.othersReq == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.othersReq);
                }
                if (value.meterAsset == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.meterAsset);
                }
                if (value.dcuAsset == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.dcuAsset);
                }
                if (value.simAsset == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.simAsset);
                }
                if (value.moduleAsset == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.moduleAsset);
                }
                if (value.othersAsset == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.othersAsset);
                }
                // The four count fields go in as 64-bit integers through bindLong. The query
                // methods read them back with getInt, so values outside the int range would not
                // round-trip.
                if (value.meterNoCount == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.meterNoCount);
                }
                if (value.dcuNoCount == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.dcuNoCount);
                }
                if (value.simNoCount == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.simNoCount);
                }
                if (value.moduleNoCount == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.moduleNoCount);
                }
                if (value.account == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.account);
                }
                if (value.source == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.source);
                }
                if (value.lastWarehouseId == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.lastWarehouseId);
                }
                // The Converters call decides how updateTime is stored. Whenever it returns null,
                // the column gets NULL rather than a number.
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.updateTime);
                if (_tmp == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmp);
                }
                // createTime follows the same path as updateTime. It is the column that
                // getBoundList sorts by, so a null here changes where the row appears in that
                // list.
                final Long _tmp_1;
                _tmp_1 = __converters.dateToTimestamp(value.createTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_1);
                }
            }
        };
        // Binds only the key pair, so a Bound that carries just id and account is enough to delete
        // a row.
        this.__deletionAdapterOfBound = new EntityDeletionOrUpdateAdapter<Bound>(__db) {
            @Override
            public String createQuery() {
                // In SQL, comparing with NULL is never true. A Bound whose id or account is null
                // therefore matches no row, and the delete does nothing without raising an error.
                return "DELETE FROM `T_WAREHOUSE_IN_OUT_BOUND` WHERE `ID` = ? AND `ACCOUNT` = ?";
            }

            // Parameter 1 is the id and parameter 2 is the account. For example, id "A1" and
            // account "u1" produce WHERE ID = 'A1' AND ACCOUNT = 'u1'.
            @Override
            public void bind(SupportSQLiteStatement stmt, Bound value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.account == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.account);
                }
            }
        };
        // Uses the same 28-column layout as the insert adapter, plus two key parameters for the
        // WHERE clause.
        this.__updateAdapterOfBound = new EntityDeletionOrUpdateAdapter<Bound>(__db) {
            @Override
            public String createQuery() {
                // The SET list also writes ID and ACCOUNT, but with the same values that the WHERE
                // clause matches on, so these keys never change through this statement. If the
                // object's id or account no longer matches any row, zero rows change and no error
                // is raised.
                return "UPDATE OR ABORT `T_WAREHOUSE_IN_OUT_BOUND` SET `ID` = ?,`PICTURES` = ?,`TYPE` = ?,`OUTBOUND_PURPOSE` = ?,`TARGET_WAREHOUSE` = ?,`SIGNATURE` = ?,`NOTE` = ?,`WORK_ORDER_TYPE` = ?,`OPERATE_TYPE` = ?,`METER_REQ` = ?,`DCU_REQ` = ?,`SIM_REQ` = ?,`MODULE_REQ` = ?,`OTHERS_REQ` = ?,`METER_ASSET` = ?,`DCU_ASSET` = ?,`SIM_ASSET` = ?,`MODULE_ASSET` = ?,`OTHERS_ASSET` = ?,`METER_NO_COUNT` = ?,`DCU_NO_COUNT` = ?,`SIM_NO_COUNT` = ?,`MODULE_NO_COUNT` = ?,`ACCOUNT` = ?,`SOURCE` = ?,`LAST_WAREHOUSE_ID` = ?,`UPDATE_TIME` = ?,`CREATE_TIME` = ? WHERE `ID` = ? AND `ACCOUNT` = ?";
            }

            // Parameters 1 to 28 mirror the insert binding exactly. Parameters 29 and 30 then
            // repeat id and account for the WHERE clause, 30 in all, which matches the question
            // marks in the UPDATE.
            @Override
            public void bind(SupportSQLiteStatement stmt, Bound value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.pictures == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.pictures);
                }
                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }
                if (value.outboundPurpose == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.outboundPurpose);
                }
                if (value.targetWarehouse == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.targetWarehouse);
                }
                if (value.signature == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.signature);
                }
                if (value.note == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.note);
                }
                if (value.workOrderType == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.workOrderType);
                }
                if (value.operateType == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.operateType);
                }
                if (value.meterReq == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.meterReq);
                }
                if (value.dcuReq == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.dcuReq);
                }
                if (value.simReq == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.simReq);
                }
                if (value.moduleReq == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.moduleReq);
                }
                if (value.othersReq == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.othersReq);
                }
                if (value.meterAsset == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.meterAsset);
                }
                if (value.dcuAsset == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.dcuAsset);
                }
                if (value.simAsset == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.simAsset);
                }
                if (value.moduleAsset == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.moduleAsset);
                }
                if (value.othersAsset == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.othersAsset);
                }
                if (value.meterNoCount == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.meterNoCount);
                }
                if (value.dcuNoCount == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.dcuNoCount);
                }
                if (value.simNoCount == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.simNoCount);
                }
                if (value.moduleNoCount == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.moduleNoCount);
                }
                if (value.account == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.account);
                }
                if (value.source == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.source);
                }
                if (value.lastWarehouseId == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.lastWarehouseId);
                }
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.updateTime);
                if (_tmp == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __converters.dateToTimestamp(value.createTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_1);
                }
                // Binds the id a second time, as the first WHERE parameter. A null id here means
                // the update matches nothing.
                if (value.id == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.id);
                }
                // The account is bound a second time, as the last parameter, so the row must
                // belong to this same account to be updated.
                if (value.account == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.account);
                }
            }
        };
    }

    // Inserts a single row and returns the SQLite rowid that the insertion adapter reports for it.
    // A conflict under OR ABORT throws and nothing is stored.
    @Override
    public long insert(Bound bound) {
        // Every write method follows the same order: begin, run the statement, mark success, then
        // end in finally. Skipping setTransactionSuccessful would make endTransaction roll back
        // even a statement that succeeded.
        db.beginTransaction();
        try {
            // The id is read before the transaction is marked successful, so it is returned only
            // if the commit path is reached.
            long long_result = __insertionAdapterOfBound.insertAndReturnId(bound);
            db.setTransactionSuccessful();
            return long_result;
        } finally {
            // Runs even when the insert throws. Because success was never marked in that case, the
            // insert is rolled back and the error still propagates to the caller.
            db.endTransaction();
        }
    }

    // Inserts the whole list in one transaction, in list order. For example, with three records
    // where the second violates a constraint, the exception also discards the first, and no row
    // from the list remains.
    @Override
    public void insertAll(List<Bound> list) {
        db.beginTransaction();
        try {
            // The adapter reuses its one compiled statement, rebinding it for each element. An
            // empty list executes nothing and commits an empty transaction.
            __insertionAdapterOfBound.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Removes the row matching the Bound's id and account. A Bound with no matching row, or with a
    // null key field, leaves the table unchanged without raising an error.
    @Override
    public void delete(Bound bound) {
        db.beginTransaction();
        try {
            // The count of deleted rows that handle reports is discarded, so callers cannot tell
            // whether anything was removed.
            __deletionAdapterOfBound.handle(bound);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Deletes each listed record by its own id and account, all inside one transaction, so a
    // failure on any element rolls back the deletions already made in this call.
    @Override
    public void deleteAll(List<Bound> list) {
        db.beginTransaction();
        try {
            // Each element is bound and executed in turn. Elements that match no row add nothing
            // to the total, which is discarded anyway.
            __deletionAdapterOfBound.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Overwrites every stored column of the row keyed by this Bound's id and account with the
    // object's current values, nulls included. A field left null on the object becomes NULL in the
    // table.
    @Override
    public void update(Bound bound) {
        db.beginTransaction();
        try {
            // A conflict raised by UPDATE OR ABORT throws here, before setTransactionSuccessful,
            // so the update is rolled back.
            __updateAdapterOfBound.handle(bound);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Returns every record for one account, newest createTime first. No match gives an empty list,
    // never null.
    @Override
    public List<Bound> getBoundList(String account) {
        // SQLite sorts NULL below all numbers, so under DESC the rows with a NULL CREATE_TIME come
        // last. Ties in CREATE_TIME have no defined order.
        final String _sql = "SELECT * FROM T_WAREHOUSE_IN_OUT_BOUND WHERE ACCOUNT = ? ORDER BY CREATE_TIME DESC";
        // The statement is taken from Room's pool with room for one argument. It must be released
        // in finally once the cursor is done, which this method does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null account is bound as NULL. Because ACCOUNT = NULL is never true,
        // getBoundList(null) returns an empty list rather than the rows whose account is NULL.
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        // This read runs outside any explicit transaction, so it sees whatever has been committed
        // when the query runs.
        final Cursor _cursor = db.query(_statement);
        try {
            // All 28 column positions are looked up once, before the loop. getColumnIndexOrThrow
            // fails here, before any row is read, if the result set lacks one of these names.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfOutboundPurpose = _cursor.getColumnIndexOrThrow("OUTBOUND_PURPOSE");
            final int _cursorIndexOfTargetWarehouse = _cursor.getColumnIndexOrThrow("TARGET_WAREHOUSE");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("NOTE");
            final int _cursorIndexOfWorkOrderType = _cursor.getColumnIndexOrThrow("WORK_ORDER_TYPE");
            final int _cursorIndexOfOperateType = _cursor.getColumnIndexOrThrow("OPERATE_TYPE");
            final int _cursorIndexOfMeterReq = _cursor.getColumnIndexOrThrow("METER_REQ");
            final int _cursorIndexOfDcuReq = _cursor.getColumnIndexOrThrow("DCU_REQ");
            final int _cursorIndexOfSimReq = _cursor.getColumnIndexOrThrow("SIM_REQ");
            final int _cursorIndexOfModuleReq = _cursor.getColumnIndexOrThrow("MODULE_REQ");
            final int _cursorIndexOfOthersReq = _cursor.getColumnIndexOrThrow("OTHERS_REQ");
            final int _cursorIndexOfMeterAsset = _cursor.getColumnIndexOrThrow("METER_ASSET");
            final int _cursorIndexOfDcuAsset = _cursor.getColumnIndexOrThrow("DCU_ASSET");
            final int _cursorIndexOfSimAsset = _cursor.getColumnIndexOrThrow("SIM_ASSET");
            final int _cursorIndexOfModuleAsset = _cursor.getColumnIndexOrThrow("MODULE_ASSET");
            final int _cursorIndexOfOthersAsset = _cursor.getColumnIndexOrThrow("OTHERS_ASSET");
            final int _cursorIndexOfMeterNoCount = _cursor.getColumnIndexOrThrow("METER_NO_COUNT");
            final int _cursorIndexOfDcuNoCount = _cursor.getColumnIndexOrThrow("DCU_NO_COUNT");
            final int _cursorIndexOfSimNoCount = _cursor.getColumnIndexOrThrow("SIM_NO_COUNT");
            final int _cursorIndexOfModuleNoCount = _cursor.getColumnIndexOrThrow("MODULE_NO_COUNT");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("ACCOUNT");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("SOURCE");
            final int _cursorIndexOfLastWarehouseId = _cursor.getColumnIndexOrThrow("LAST_WAREHOUSE_ID");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            // The list is sized up front from the cursor's row count, so it does not need to grow
            // while rows are appended.
            final List<Bound> _result = new ArrayList<Bound>(_cursor.getCount());
            // Each pass builds a fresh Bound from the current row and appends it, which keeps the
            // ORDER BY order of the query.
            while(_cursor.moveToNext()) {
                final Bound _item;
                _item = new Bound();
                // getString yields null for a NULL column, so the text fields need no separate
                // isNull check.
                _item.id = _cursor.getString(_cursorIndexOfId);
                _item.pictures = _cursor.getString(_cursorIndexOfPictures);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.outboundPurpose = _cursor.getString(_cursorIndexOfOutboundPurpose);
                _item.targetWarehouse = _cursor.getString(_cursorIndexOfTargetWarehouse);
                _item.signature = _cursor.getString(_cursorIndexOfSignature);
                _item.note = _cursor.getString(_cursorIndexOfNote);
                _item.workOrderType = _cursor.getString(_cursorIndexOfWorkOrderType);
                _item.operateType = _cursor.getString(_cursorIndexOfOperateType);
                _item.meterReq = _cursor.getString(_cursorIndexOfMeterReq);
                _item.dcuReq = _cursor.getString(_cursorIndexOfDcuReq);
                _item.simReq = _cursor.getString(_cursorIndexOfSimReq);
                _item.moduleReq = _cursor.getString(_cursorIndexOfModuleReq);
                _item.othersReq = _cursor.getString(_cursorIndexOfOthersReq);
                _item.meterAsset = _cursor.getString(_cursorIndexOfMeterAsset);
                _item.dcuAsset = _cursor.getString(_cursorIndexOfDcuAsset);
                _item.simAsset = _cursor.getString(_cursorIndexOfSimAsset);
                _item.moduleAsset = _cursor.getString(_cursorIndexOfModuleAsset);
                _item.othersAsset = _cursor.getString(_cursorIndexOfOthersAsset);
                // The count columns are checked with isNull first, so a NULL is kept as null
                // rather than being read back as a number.
                if (_cursor.isNull(_cursorIndexOfMeterNoCount)) {
                    _item.meterNoCount = null;
                } else {
                    _item.meterNoCount = _cursor.getInt(_cursorIndexOfMeterNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfDcuNoCount)) {
                    _item.dcuNoCount = null;
                } else {
                    _item.dcuNoCount = _cursor.getInt(_cursorIndexOfDcuNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfSimNoCount)) {
                    _item.simNoCount = null;
                } else {
                    _item.simNoCount = _cursor.getInt(_cursorIndexOfSimNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfModuleNoCount)) {
                    _item.moduleNoCount = null;
                } else {
                    _item.moduleNoCount = _cursor.getInt(_cursorIndexOfModuleNoCount);
                }
                // The account read back here is the one the row was matched on, unless the stored
                // value differs only in a way that still compares equal under the column's
                // collation.
                _item.account = _cursor.getString(_cursorIndexOfAccount);
                _item.source = _cursor.getString(_cursorIndexOfSource);
                _item.lastWarehouseId = _cursor.getString(_cursorIndexOfLastWarehouseId);
                // The stored timestamp is taken as a Long only when present, and null otherwise,
                // before being handed to the converter.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                // The converter receives null for a NULL column. Whatever it returns for null is
                // what ends up in updateTime.
                _item.updateTime = __converters.fromTimestamp(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.createTime = __converters.fromTimestamp(_tmp_1);
                _result.add(_item);
            }
            // The list is returned from inside try, so the finally block still closes the cursor
            // and releases the pooled statement afterwards.
            return _result;
        } finally {
            // The cursor is closed first, then the statement goes back to the pool. No cursor or
            // statement is reused after this method returns.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up a record by ID alone, ignoring the account. It returns null when no row matches,
    // including when id is null, since ID = NULL never matches.
    @Override
    public Bound getBoundById(String id) {
        // This filter has no ACCOUNT condition. If several accounts hold a row with the same ID,
        // any one of them can come back, because the query has no ORDER BY.
        final String _sql = "SELECT * FROM T_WAREHOUSE_IN_OUT_BOUND WHERE ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // As in getBoundList, the query runs without a transaction and the cursor is owned and
        // closed by this method.
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfOutboundPurpose = _cursor.getColumnIndexOrThrow("OUTBOUND_PURPOSE");
            final int _cursorIndexOfTargetWarehouse = _cursor.getColumnIndexOrThrow("TARGET_WAREHOUSE");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("NOTE");
            final int _cursorIndexOfWorkOrderType = _cursor.getColumnIndexOrThrow("WORK_ORDER_TYPE");
            final int _cursorIndexOfOperateType = _cursor.getColumnIndexOrThrow("OPERATE_TYPE");
            final int _cursorIndexOfMeterReq = _cursor.getColumnIndexOrThrow("METER_REQ");
            final int _cursorIndexOfDcuReq = _cursor.getColumnIndexOrThrow("DCU_REQ");
            final int _cursorIndexOfSimReq = _cursor.getColumnIndexOrThrow("SIM_REQ");
            final int _cursorIndexOfModuleReq = _cursor.getColumnIndexOrThrow("MODULE_REQ");
            final int _cursorIndexOfOthersReq = _cursor.getColumnIndexOrThrow("OTHERS_REQ");
            final int _cursorIndexOfMeterAsset = _cursor.getColumnIndexOrThrow("METER_ASSET");
            final int _cursorIndexOfDcuAsset = _cursor.getColumnIndexOrThrow("DCU_ASSET");
            final int _cursorIndexOfSimAsset = _cursor.getColumnIndexOrThrow("SIM_ASSET");
            final int _cursorIndexOfModuleAsset = _cursor.getColumnIndexOrThrow("MODULE_ASSET");
            final int _cursorIndexOfOthersAsset = _cursor.getColumnIndexOrThrow("OTHERS_ASSET");
            final int _cursorIndexOfMeterNoCount = _cursor.getColumnIndexOrThrow("METER_NO_COUNT");
            final int _cursorIndexOfDcuNoCount = _cursor.getColumnIndexOrThrow("DCU_NO_COUNT");
            final int _cursorIndexOfSimNoCount = _cursor.getColumnIndexOrThrow("SIM_NO_COUNT");
            final int _cursorIndexOfModuleNoCount = _cursor.getColumnIndexOrThrow("MODULE_NO_COUNT");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("ACCOUNT");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("SOURCE");
            final int _cursorIndexOfLastWarehouseId = _cursor.getColumnIndexOrThrow("LAST_WAREHOUSE_ID");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final Bound _result;
            // Only the first row is read. Any further rows sharing the ID are skipped without
            // notice.
            if(_cursor.moveToFirst()) {
                _result = new Bound();
                _result.id = _cursor.getString(_cursorIndexOfId);
                _result.pictures = _cursor.getString(_cursorIndexOfPictures);
                _result.type = _cursor.getString(_cursorIndexOfType);
                _result.outboundPurpose = _cursor.getString(_cursorIndexOfOutboundPurpose);
                _result.targetWarehouse = _cursor.getString(_cursorIndexOfTargetWarehouse);
                _result.signature = _cursor.getString(_cursorIndexOfSignature);
                _result.note = _cursor.getString(_cursorIndexOfNote);
                _result.workOrderType = _cursor.getString(_cursorIndexOfWorkOrderType);
                _result.operateType = _cursor.getString(_cursorIndexOfOperateType);
                _result.meterReq = _cursor.getString(_cursorIndexOfMeterReq);
                _result.dcuReq = _cursor.getString(_cursorIndexOfDcuReq);
                _result.simReq = _cursor.getString(_cursorIndexOfSimReq);
                _result.moduleReq = _cursor.getString(_cursorIndexOfModuleReq);
                _result.othersReq = _cursor.getString(_cursorIndexOfOthersReq);
                _result.meterAsset = _cursor.getString(_cursorIndexOfMeterAsset);
                _result.dcuAsset = _cursor.getString(_cursorIndexOfDcuAsset);
                _result.simAsset = _cursor.getString(_cursorIndexOfSimAsset);
                _result.moduleAsset = _cursor.getString(_cursorIndexOfModuleAsset);
                _result.othersAsset = _cursor.getString(_cursorIndexOfOthersAsset);
                // Counts are mapped with the same isNull-then-getInt rule as the list query, so a
                // NULL count stays null on the returned object.
                if (_cursor.isNull(_cursorIndexOfMeterNoCount)) {
                    _result.meterNoCount = null;
                } else {
                    _result.meterNoCount = _cursor.getInt(_cursorIndexOfMeterNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfDcuNoCount)) {
                    _result.dcuNoCount = null;
                } else {
                    _result.dcuNoCount = _cursor.getInt(_cursorIndexOfDcuNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfSimNoCount)) {
                    _result.simNoCount = null;
                } else {
                    _result.simNoCount = _cursor.getInt(_cursorIndexOfSimNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfModuleNoCount)) {
                    _result.moduleNoCount = null;
                } else {
                    _result.moduleNoCount = _cursor.getInt(_cursorIndexOfModuleNoCount);
                }
                _result.account = _cursor.getString(_cursorIndexOfAccount);
                _result.source = _cursor.getString(_cursorIndexOfSource);
                _result.lastWarehouseId = _cursor.getString(_cursorIndexOfLastWarehouseId);
                // updateTime and createTime go through the same Long-then-converter path as in
                // getBoundList, so one record reads back the same from either method.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.updateTime = __converters.fromTimestamp(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.createTime = __converters.fromTimestamp(_tmp_1);
            } else {
                // An empty result gives null instead of an empty Bound, so callers must test for
                // null before reading fields.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the found and not-found paths, and also when a column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up a record by the same ID and ACCOUNT pair that delete and update use. This is the
    // read that matches exactly the row those writes would touch.
    @Override
    public Bound getBoundByIdAndAccount(String id, String account) {
        // Both conditions must hold. For example, id "A1" with account "u2" does not find a row
        // stored as ("A1", "u1"), and the method returns null.
        final String _sql = "SELECT * FROM T_WAREHOUSE_IN_OUT_BOUND WHERE ID = ? AND ACCOUNT = ?";
        // The statement is acquired with two argument slots, matching the two question marks. The
        // indexes bound below must not go beyond that count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The argument index is set directly to 2 for the account, in the same order as the
        // placeholders in the SQL text.
        _argIndex = 2;
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        // If either argument was bound as NULL, the cursor comes back empty and the method returns
        // null.
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfOutboundPurpose = _cursor.getColumnIndexOrThrow("OUTBOUND_PURPOSE");
            final int _cursorIndexOfTargetWarehouse = _cursor.getColumnIndexOrThrow("TARGET_WAREHOUSE");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("NOTE");
            final int _cursorIndexOfWorkOrderType = _cursor.getColumnIndexOrThrow("WORK_ORDER_TYPE");
            final int _cursorIndexOfOperateType = _cursor.getColumnIndexOrThrow("OPERATE_TYPE");
            final int _cursorIndexOfMeterReq = _cursor.getColumnIndexOrThrow("METER_REQ");
            final int _cursorIndexOfDcuReq = _cursor.getColumnIndexOrThrow("DCU_REQ");
            final int _cursorIndexOfSimReq = _cursor.getColumnIndexOrThrow("SIM_REQ");
            final int _cursorIndexOfModuleReq = _cursor.getColumnIndexOrThrow("MODULE_REQ");
            final int _cursorIndexOfOthersReq = _cursor.getColumnIndexOrThrow("OTHERS_REQ");
            final int _cursorIndexOfMeterAsset = _cursor.getColumnIndexOrThrow("METER_ASSET");
            final int _cursorIndexOfDcuAsset = _cursor.getColumnIndexOrThrow("DCU_ASSET");
            final int _cursorIndexOfSimAsset = _cursor.getColumnIndexOrThrow("SIM_ASSET");
            final int _cursorIndexOfModuleAsset = _cursor.getColumnIndexOrThrow("MODULE_ASSET");
            final int _cursorIndexOfOthersAsset = _cursor.getColumnIndexOrThrow("OTHERS_ASSET");
            final int _cursorIndexOfMeterNoCount = _cursor.getColumnIndexOrThrow("METER_NO_COUNT");
            final int _cursorIndexOfDcuNoCount = _cursor.getColumnIndexOrThrow("DCU_NO_COUNT");
            final int _cursorIndexOfSimNoCount = _cursor.getColumnIndexOrThrow("SIM_NO_COUNT");
            final int _cursorIndexOfModuleNoCount = _cursor.getColumnIndexOrThrow("MODULE_NO_COUNT");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("ACCOUNT");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("SOURCE");
            final int _cursorIndexOfLastWarehouseId = _cursor.getColumnIndexOrThrow("LAST_WAREHOUSE_ID");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final Bound _result;
            // Only the first matching row is read. Should the key pair not be unique in the table,
            // any extra rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Bound();
                _result.id = _cursor.getString(_cursorIndexOfId);
                _result.pictures = _cursor.getString(_cursorIndexOfPictures);
                _result.type = _cursor.getString(_cursorIndexOfType);
                _result.outboundPurpose = _cursor.getString(_cursorIndexOfOutboundPurpose);
                _result.targetWarehouse = _cursor.getString(_cursorIndexOfTargetWarehouse);
                _result.signature = _cursor.getString(_cursorIndexOfSignature);
                _result.note = _cursor.getString(_cursorIndexOfNote);
                _result.workOrderType = _cursor.getString(_cursorIndexOfWorkOrderType);
                _result.operateType = _cursor.getString(_cursorIndexOfOperateType);
                _result.meterReq = _cursor.getString(_cursorIndexOfMeterReq);
                _result.dcuReq = _cursor.getString(_cursorIndexOfDcuReq);
                _result.simReq = _cursor.getString(_cursorIndexOfSimReq);
                _result.moduleReq = _cursor.getString(_cursorIndexOfModuleReq);
                _result.othersReq = _cursor.getString(_cursorIndexOfOthersReq);
                _result.meterAsset = _cursor.getString(_cursorIndexOfMeterAsset);
                _result.dcuAsset = _cursor.getString(_cursorIndexOfDcuAsset);
                _result.simAsset = _cursor.getString(_cursorIndexOfSimAsset);
                _result.moduleAsset = _cursor.getString(_cursorIndexOfModuleAsset);
                _result.othersAsset = _cursor.getString(_cursorIndexOfOthersAsset);
                // This uses the same null-preserving count mapping as the other two queries, so
                // all three reads build identical objects from identical rows.
                if (_cursor.isNull(_cursorIndexOfMeterNoCount)) {
                    _result.meterNoCount = null;
                } else {
                    _result.meterNoCount = _cursor.getInt(_cursorIndexOfMeterNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfDcuNoCount)) {
                    _result.dcuNoCount = null;
                } else {
                    _result.dcuNoCount = _cursor.getInt(_cursorIndexOfDcuNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfSimNoCount)) {
                    _result.simNoCount = null;
                } else {
                    _result.simNoCount = _cursor.getInt(_cursorIndexOfSimNoCount);
                }
                if (_cursor.isNull(_cursorIndexOfModuleNoCount)) {
                    _result.moduleNoCount = null;
                } else {
                    _result.moduleNoCount = _cursor.getInt(_cursorIndexOfModuleNoCount);
                }
                _result.account = _cursor.getString(_cursorIndexOfAccount);
                _result.source = _cursor.getString(_cursorIndexOfSource);
                _result.lastWarehouseId = _cursor.getString(_cursorIndexOfLastWarehouseId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.updateTime = __converters.fromTimestamp(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.createTime = __converters.fromTimestamp(_tmp_1);
            } else {
                // No match yields null, the same contract as getBoundById.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled statement are released here on every path, whether the method
            // returns a row, returns null or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
