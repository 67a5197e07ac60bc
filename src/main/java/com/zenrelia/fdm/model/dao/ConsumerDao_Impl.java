/*
 * Maps Consumer objects to and from rows of the T_CONSUMER table through a Room-managed SQLite
 * database. The constructor builds four reusable statement helpers on the shared database, one
 * each for insert, delete by ID, full-row update and delete by inner id. Each write method runs
 * its statement inside its own transaction and commits only if no exception escapes. Read methods
 * bind their arguments into pooled queries, copy fourteen columns of each cursor row into a new
 * Consumer, then close the cursor and return the query to its pool in a finally block. A null Java
 * argument is always bound as SQL NULL, and an equality test against NULL matches no row.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelia.fdm.model.bean.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract ConsumerDao with final fields set once in the constructor; every
 * override works directly on __db and these helpers, and holds no other state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsumerDao_Impl extends ConsumerDao {
    // Database every method runs against; write methods open, mark and end transactions on it, and
    // read methods hand their queries to its query method.
    private final RoomDatabase __db;

    // Builds and binds the fourteen-column INSERT; both insert and insertAll go through this one
    // adapter.
    private final EntityInsertionAdapter __insertionAdapterOfConsumer;

    // Deletes one row per entity, matched only on ID, so the other fields of the entity passed in
    // play no part.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConsumer;

    // Rewrites all fourteen columns of the row whose ID equals the entity's id.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfConsumer;

    // One compiled delete keyed on CONSUMER_INNER_ID, lent out by acquire and taken back by
    // release so repeated calls reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByConsumerInnerId;

    public ConsumerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsumer = new EntityInsertionAdapter<Consumer>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict back out this statement and throw; the
                // surrounding transaction in insert or insertAll then rolls back because
                // setTransactionSuccessful is never reached.
                return "INSERT OR ABORT INTO `T_CONSUMER`(`ID`,`ORG_NO`,`ORG_NAME`,`CONSUMER_INNER_ID`,`CONSUMER_BILLING_ID`,`CONSUMER_NO`,`CONSUMER_NAME`,`APPROVED_DEMAND`,`EMAIL`,`PHONE`,`TRANSFORMER`,`ADDRESS`,`METER_NO`,`SIM_NO`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds placeholders 1 to 14 in the column order of the INSERT text, turning each null
            // field into SQL NULL; reordering either the columns or these binds breaks the mapping
            // without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, Consumer value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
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
                if (value.consumerInnerId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.consumerInnerId);
                }
                if (value.consumerBillingId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.consumerBillingId);
                }
                if (value.consumerNo == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.consumerNo);
                }
                if (value.consumerName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.consumerName);
                }
                // approvedDemand is the only field bound as a double; id is bound as a long and
                // every other field as text.
                if (value.approvedDemand == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.approvedDemand);
                }
                if (value.email == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.email);
                }
                if (value.phone == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.phone);
                }
                if (value.transformer == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.transformer);
                }
                if (value.address == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.address);
                }
                if (value.meterNo == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.meterNo);
                }
                if (value.simNo == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.simNo);
                }
            }
        };
        this.__deletionAdapterOfConsumer = new EntityDeletionOrUpdateAdapter<Consumer>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `T_CONSUMER` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Consumer value) {
                // A null id binds NULL, and ID = NULL is never true in SQL, so such an entity
                // deletes nothing and raises no error.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        this.__updateAdapterOfConsumer = new EntityDeletionOrUpdateAdapter<Consumer>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 and 15 both receive the entity's id, so the row is located by its
                // ID and that ID is written back unchanged while the other thirteen columns are
                // overwritten.
                return "UPDATE OR ABORT `T_CONSUMER` SET `ID` = ?,`ORG_NO` = ?,`ORG_NAME` = ?,`CONSUMER_INNER_ID` = ?,`CONSUMER_BILLING_ID` = ?,`CONSUMER_NO` = ?,`CONSUMER_NAME` = ?,`APPROVED_DEMAND` = ?,`EMAIL` = ?,`PHONE` = ?,`TRANSFORMER` = ?,`ADDRESS` = ?,`METER_NO` = ?,`SIM_NO` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Consumer value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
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
                if (value.consumerInnerId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.consumerInnerId);
                }
                if (value.consumerBillingId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.consumerBillingId);
                }
                if (value.consumerNo == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.consumerNo);
                }
                if (value.consumerName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.consumerName);
                }
                if (value.approvedDemand == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.approvedDemand);
                }
                if (value.email == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.email);
                }
                if (value.phone == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.phone);
                }
                if (value.transformer == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.transformer);
                }
                if (value.address == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.address);
                }
                if (value.meterNo == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.meterNo);
                }
                if (value.simNo == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.simNo);
                }
                // Placeholder 15 feeds the WHERE clause; with a null id it matches no row and the
                // update changes nothing.
                if (value.id == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.id);
                }
            }
        };
        this.__preparedStmtOfDeleteByConsumerInnerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The inner id is the only placeholder, bound per call in deleteByConsumerInnerId.
                return "DELETE FROM T_CONSUMER WHERE CONSUMER_INNER_ID = ?";
            }
        };
    }

    // Returns the row id SQLite reports for the new row; if insertAndReturnId throws, the finally
    // block ends the transaction without success, rolling the insert back, and the exception
    // reaches the caller.
    @Override
    public long insert(Consumer entity) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfConsumer.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Consumer> entity) {
        __db.beginTransaction();
        try {
            // All elements share one transaction, so a conflict on any element rolls back every
            // element inserted earlier in the same call.
            __insertionAdapterOfConsumer.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The count of deleted rows is dropped, so a caller cannot tell whether the entity's ID
    // matched anything.
    @Override
    public void delete(Consumer entity) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfConsumer.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<Consumer> entity) {
        __db.beginTransaction();
        try {
            // Every delete in the list commits together or not at all; entities whose id matches
            // no row are skipped without error.
            __deletionAdapterOfConsumer.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Changes at most the row whose ID equals entity.id; when no row matches, nothing is inserted
    // and no error is raised.
    @Override
    public void update(Consumer entity) {
        __db.beginTransaction();
        try {
            __updateAdapterOfConsumer.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row carrying the given inner id, which may be several rows since nothing here
    // limits the match to one.
    @Override
    public void deleteByConsumerInnerId(String consumerInnerId) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConsumerInnerId.acquire();
        __db.beginTransaction();
        try {
            // A null argument binds NULL; CONSUMER_INNER_ID = NULL matches no row, so null deletes
            // nothing.
            if (consumerInnerId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, consumerInnerId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByConsumerInnerId.release(_stmt);
        }
    }

    // Returns one page of consumers, newest ID first, optionally narrowed by an org-number prefix
    // and a keyword found in either the consumer number or name; null orgNo or keyWord turns that
    // filter off.
    @Override
    public List<Consumer> getList(String keyWord, String orgNo, Integer pageNum,
                                  Integer pageSize) {
        // Because || binds tighter than LIKE, the org test is a prefix match and the keyword tests
        // are substring matches; SQLite's default LIKE ignores ASCII case. For a null argument the
        // LIKE side is NULL but its paired ? IS NULL is true, so the filter passes every row. Rows
        // with a null or empty CONSUMER_NO never appear. A % or _ inside an argument acts as a
        // wildcard since nothing escapes it. Example: orgNo "10", keyWord "smi" keeps rows whose
        // ORG_NO starts with 10 and whose number or name contains smi.
        final String _sql = "SELECT * FROM T_CONSUMER WHERE (ORG_NO LIKE ? || '%' OR ? IS NULL) AND ((CONSUMER_NO LIKE '%' || ? || '%' OR ? IS NULL) OR (CONSUMER_NAME LIKE '%' || ? || '%' OR ? IS NULL)) AND (CONSUMER_NO IS NOT NULL AND CONSUMER_NO <> '') ORDER BY ID DESC LIMIT ? OFFSET ? * (? - 1)";
        // Nine is the placeholder count; the binds below must fill positions 1 to 9 in the order
        // the ? marks appear in the text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
        // Positions 1 and 2 take orgNo, 3 to 6 take keyWord (LIKE and IS NULL for number, then for
        // name), 7 and 8 take pageSize, 9 takes pageNum.
        int _argIndex = 1;
        if (orgNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgNo);
        }
        _argIndex = 2;
        if (orgNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgNo);
        }
        _argIndex = 3;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 4;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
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
        // Paging is one-based: pageNum 3 with pageSize 20 gives LIMIT 20 OFFSET 20 * (3 - 1) = 40,
        // the 41st to 60th matching rows; pageNum 1 gives offset 0.
        _argIndex = 7;
        if (pageSize == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageSize);
        }
        _argIndex = 8;
        if (pageSize == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageSize);
        }
        _argIndex = 9;
        if (pageNum == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageNum);
        }
        // From here the cursor must be closed and the pooled query released; the finally block
        // does both, in that order, even when a column lookup or row read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once by name before the loop; a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException instead of reading a wrong
            // column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfMeterNo = _cursor.getColumnIndexOrThrow("METER_NO");
            final int _cursorIndexOfSimNo = _cursor.getColumnIndexOrThrow("SIM_NO");
            // Sized to the cursor's row count, which LIMIT caps at pageSize.
            final List<Consumer> _result = new ArrayList<Consumer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Consumer _item;
                _item = new Consumer();
                // ID is read with getInt; a NULL column becomes a null Integer rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                // Cursor.getString returns null for a NULL column, so the text fields need no
                // separate null check.
                _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
                _item.orgName = _cursor.getString(_cursorIndexOfOrgName);
                _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _item.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
                _item.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
                _item.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
                // A NULL approvedDemand stays null instead of being read as a numeric default by
                // getDouble.
                if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
                    _item.approvedDemand = null;
                } else {
                    _item.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
                }
                _item.email = _cursor.getString(_cursorIndexOfEmail);
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
                _item.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _item.address = _cursor.getString(_cursorIndexOfAddress);
                _item.meterNo = _cursor.getString(_cursorIndexOfMeterNo);
                _item.simNo = _cursor.getString(_cursorIndexOfSimNo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row with no filter, paging or ORDER BY, so row order is whatever SQLite
    // yields; an empty table gives an empty list.
    @Override
    public List<Consumer> consumerList() {
        final String _sql = "SELECT * FROM T_CONSUMER";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfMeterNo = _cursor.getColumnIndexOrThrow("METER_NO");
            final int _cursorIndexOfSimNo = _cursor.getColumnIndexOrThrow("SIM_NO");
            final List<Consumer> _result = new ArrayList<Consumer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Consumer _item;
                _item = new Consumer();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
                _item.orgName = _cursor.getString(_cursorIndexOfOrgName);
                _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _item.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
                _item.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
                _item.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
                if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
                    _item.approvedDemand = null;
                } else {
                    _item.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
                }
                _item.email = _cursor.getString(_cursorIndexOfEmail);
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
                _item.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _item.address = _cursor.getString(_cursorIndexOfAddress);
                _item.meterNo = _cursor.getString(_cursorIndexOfMeterNo);
                _item.simNo = _cursor.getString(_cursorIndexOfSimNo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the row whose ID equals id, or null when none matches; a null id binds NULL and
    // therefore always yields null.
    @Override
    public Consumer getByID(Integer id) {
        final String _sql = "SELECT * FROM T_CONSUMER WHERE ID = ?";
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
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfMeterNo = _cursor.getColumnIndexOrThrow("METER_NO");
            final int _cursorIndexOfSimNo = _cursor.getColumnIndexOrThrow("SIM_NO");
            final Consumer _result;
            // moveToFirst is false on an empty cursor, which is the not-found case that leaves
            // _result null.
            if(_cursor.moveToFirst()) {
                _result = new Consumer();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                _result.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
                _result.orgName = _cursor.getString(_cursorIndexOfOrgName);
                _result.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _result.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
                _result.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
                _result.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
                if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
                    _result.approvedDemand = null;
                } else {
                    _result.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
                }
                _result.email = _cursor.getString(_cursorIndexOfEmail);
                _result.phone = _cursor.getString(_cursorIndexOfPhone);
                _result.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _result.address = _cursor.getString(_cursorIndexOfAddress);
                _result.meterNo = _cursor.getString(_cursorIndexOfMeterNo);
                _result.simNo = _cursor.getString(_cursorIndexOfSimNo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts every row in the table; COUNT(*) always yields one non-null row, so an empty table
    // gives 0 rather than null.
    @Override
    public Integer getCount() {
        final String _sql = "SELECT COUNT(*) FROM T_CONSUMER";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Integer _result;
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

    // Finds a consumer of an exact org number whose consumer number or billing id equals the one
    // given, or returns null when nothing matches.
    @Override
    public Consumer getByOrgNoAndConsumerNo(String orgNo, String consumerNo,
                                            String consumerBillingId) {
        // A null orgNo matches nothing, while a null consumerNo still allows a match on the
        // billing id and the other way round; for example orgNo "A", consumerNo null, billing id
        // "B7" finds a row of org A with billing id B7. With LIMIT 1 and no ORDER BY, which of
        // several matching rows comes back is not fixed by the query.
        final String _sql = "SELECT * FROM T_CONSUMER WHERE ORG_NO = ? AND (CONSUMER_NO = ? OR CONSUMER_BILLING_ID = ?) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (orgNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgNo);
        }
        _argIndex = 2;
        if (consumerNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, consumerNo);
        }
        _argIndex = 3;
        if (consumerBillingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, consumerBillingId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfMeterNo = _cursor.getColumnIndexOrThrow("METER_NO");
            final int _cursorIndexOfSimNo = _cursor.getColumnIndexOrThrow("SIM_NO");
            final Consumer _result;
            // Fields are copied exactly as in getByID, with NULL ID and approvedDemand kept as
            // null.
            if(_cursor.moveToFirst()) {
                _result = new Consumer();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                _result.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
                _result.orgName = _cursor.getString(_cursorIndexOfOrgName);
                _result.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _result.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
                _result.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
                _result.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
                if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
                    _result.approvedDemand = null;
                } else {
                    _result.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
                }
                _result.email = _cursor.getString(_cursorIndexOfEmail);
                _result.phone = _cursor.getString(_cursorIndexOfPhone);
                _result.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _result.address = _cursor.getString(_cursorIndexOfAddress);
                _result.meterNo = _cursor.getString(_cursorIndexOfMeterNo);
                _result.simNo = _cursor.getString(_cursorIndexOfSimNo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the largest ID now in the table, computed from the rows present rather than from any
    // insert call, so deleting the highest row lowers it.
    @Override
    public Integer getLastInsertId() {
        final String _sql = "SELECT MAX(ID) FROM T_CONSUMER";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                // MAX over an empty table yields one row holding NULL, so an empty table returns
                // null here.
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
}
