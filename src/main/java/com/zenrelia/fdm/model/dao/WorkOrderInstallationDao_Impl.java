/*
 * Stores WorkOrderInstallation records in the T_WORK_ORDER_INSTALLATION table and reads them back,
 * implementing the abstract WorkOrderInstallationDao over one RoomDatabase. The constructor builds
 * three entity adapters (insert, delete by ID, full-row update) and two reusable single-column
 * writers. The write methods wrap each of these in begin, mark-successful and end transaction
 * calls, so a thrown exception rolls the write back. The entity readers bind parameters into a
 * pooled RoomSQLiteQuery, map all 84 columns onto fresh entities by column name, and close the
 * cursor and release the query in a finally block. Every account filter, and each search filter,
 * uses (COLUMN = ? OR ? IS NULL) with the same value bound twice, so passing null switches that
 * filter off. Only createTime, updateTime and downloadTime pass through the shared Converters
 * instance as Long values; every other time-like field is stored as plain text.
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

import com.zenrelia.fdm.model.bean.WorkOrderInstallation;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the abstract WorkOrderInstallationDao and overrides each of its methods shown here.
 * Every query and statement runs against the one RoomDatabase given to the constructor, and an
 * instance holds adapters and statements but no row data between calls.
 */
public final class WorkOrderInstallationDao_Impl extends WorkOrderInstallationDao {
    /**
     * The database that every adapter, shared statement and query in this class is bound to; the
     * write methods also use it to open and close their transactions.
     */
    private final RoomDatabase db;

    /**
     * Builds and binds the 84-column INSERT OR ABORT statement; both insert and insertAll go
     * through it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfWorkOrderInstallation;

    /**
     * Deletes one row per entity, matched only on the entity's ID; every other field of the passed
     * entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWorkOrderInstallation;

    /**
     * Rewrites all 84 columns of the row whose ID equals the entity's ID, so any field left null
     * on the entity becomes NULL in the table.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkOrderInstallation;

    /**
     * One Converters instance shared by the insert and update binders and by all five entity
     * readers, so the three timestamp columns are written and read through the same pair of
     * conversions.
     */
    private final Converters __converters = new Converters();

    /**
     * Reusable statement that sets only SUBMIT_ERROR_REASON for one ID and leaves every other
     * column untouched, unlike the full-row update adapter.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSubmitErrorReason;

    /**
     * Reusable DELETE keyed on WORK_ID with an optional APP_USER filter; it is acquired and
     * released around each call to deleteWorkOrderByWorkId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWorkOrderByWorkId;

    /**
     * Only builds the adapter and statement objects; no SQL runs here, so constructing the DAO
     * does not touch the table. Each SQL string is compiled when its adapter or shared statement
     * is first acquired.
     */
    public WorkOrderInstallationDao_Impl(RoomDatabase _db) {
        this.db = _db;
        // Insertion adapter whose query text and bind order must agree exactly: placeholder N in
        // createQuery receives the value bound at index N in bind.
        this.__insertionAdapterOfWorkOrderInstallation = new EntityInsertionAdapter<WorkOrderInstallation>(_db) {
            @Override
            public String createQuery() {
                // Lists 84 columns and 84 placeholders in the same order. Adding a column means
                // adding its name here, one more placeholder and a bind at the next index;
                // otherwise SQLite rejects the statement or values land in the wrong column. OR
                // ABORT makes a constraint conflict abort this statement and throw, which the
                // caller's transaction then rolls back.
                return "INSERT OR ABORT INTO `T_WORK_ORDER_INSTALLATION`(`ID`,`WORK_ID`,`TYPE`,`STATUS`,`ORG_NO`,`ORG_NAME`,`CONSUMER_APP_ID`,`CONSUMER_INNER_ID`,`CONSUMER_BILLING_ID`,`CONSUMER_NO`,`CONSUMER_NAME`,`CONSUMER_TYPE`,`APPROVED_DEMAND`,`EMAIL`,`PHONE`,`TRANSFORMER`,`ADDRESS`,`OLD_METER`,`OLD_METER_TYPE`,`OLD_ENERGY`,`OLD_SIM`,`OLD_MODULE`,`HARD_NO`,`NEW_METER`,`NEW_METER_TYPE`,`NEW_SIM`,`NEW_MODULE`,`CT`,`PT`,`LONGITUDE`,`LATITUDE`,`COMM_TYPE`,`NEW_COMM_TYPE`,`PICTURES`,`PICTURES_THUMBNAIL`,`SIGNATURE`,`CREATE_USER`,`CREATE_TIME`,`UPDATE_TIME`,`APP_USER`,`COMMIT_TIMES`,`INSTALL_INFO`,`NOTES`,`REJECT_REASON`,`SUBMIT_ERROR_REASON`,`REPLACE_REASON`,`DOWNLOAD_TIME`,`ESD_SEAL`,`ESD_SEAL_TIME`,`MCB_SEAL`,`MCB_SEAL_TIME`,`CUB_SEAL`,`CUB_SEAL_TIME`,`M_SEAL`,`M_SEAL_TIME`,`CT_SEAL`,`CT_SEAL_TIME`,`VT_SEAL`,`VT_SEAL_TIME`,`ST_SEAL_YEAR`,`ST_SEAL_QUARTER`,`WR_SEAL`,`WR_SEAL_TIME`,`EXTRA_SEAL_1`,`EXTRA_SEAL_1_TIME`,`EXTRA_SEAL_2`,`EXTRA_SEAL_2_TIME`,`EXTRA_SEAL_3`,`EXTRA_SEAL_3_TIME`,`EXTRA_SEAL_4`,`EXTRA_SEAL_4_TIME`,`EXTRA_SEAL_5`,`EXTRA_SEAL_5_TIME`,`CABLE_TYPE`,`MCB_TYPE`,`METER_BOX_TYPE`,`CABLE_AMOUNT`,`CONTRACT_NO`,`MATERIALS`,`LABORS`,`PHASE`,`PLAN_NAME`,`START_TIME`,`END_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each field at its fixed index from 1 to 84. Every field is checked for null
            // first and written as SQL NULL, because unboxing a null Integer or Double for
            // bindLong or bindDouble would throw NullPointerException, and bindString rejects a
            // null value.
            @Override
            public void bind(SupportSQLiteStatement stmt, WorkOrderInstallation value) {
                // A null id is sent as NULL rather than failing; the value the row ends up with
                // then depends on the table's ID column definition, and insert returns the row's
                // rowid.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                // workId is plain text and, unlike id, is the column deleteWorkOrderByWorkId and
                // getByWorkID search on.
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
                // status is stored as given; the count queries compare it only against the codes
                // '01' to '04', so rows with any other value are kept but never counted there.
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
                // consumerAPPId is an Integer widened to long for bindLong; the readers bring it
                // back with getInt and the same null check as id.
                if (value.consumerAPPId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.consumerAPPId);
                }
                if (value.consumerInnerId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.consumerInnerId);
                }
                if (value.consumerBillingId == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.consumerBillingId);
                }
                if (value.consumerNo == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.consumerNo);
                }
                if (value.consumerName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.consumerName);
                }
                if (value.consumerType == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.consumerType);
                }
                // approvedDemand is the only field bound with bindDouble, so the column holds a
                // floating-point value and is read back with getDouble.
                if (value.approvedDemand == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.approvedDemand);
                }
                if (value.email == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.email);
                }
                if (value.phone == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.phone);
                }
                if (value.transformer == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.transformer);
                }
                if (value.address == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.address);
                }
                if (value.oldMeter == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.oldMeter);
                }
                if (value.oldMeterType == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.oldMeterType);
                }
                if (value.oldEnergy == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.oldEnergy);
                }
                if (value.oldSim == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.oldSim);
                }
                if (value.oldModule == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.oldModule);
                }
                if (value.hardNo == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.hardNo);
                }
                if (value.newMeter == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.newMeter);
                }
                if (value.newMeterType == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.newMeterType);
                }
                if (value.newSim == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.newSim);
                }
                if (value.newModule == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.newModule);
                }
                if (value.ct == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.ct);
                }
                if (value.pt == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.pt);
                }
                // Coordinates are bound as text, not numbers, so any numeric use of LONGITUDE or
                // LATITUDE has to parse the stored strings.
                if (value.longitude == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.longitude);
                }
                if (value.latitude == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.latitude);
                }
                if (value.commType == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.commType);
                }
                if (value.newCommType == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.newCommType);
                }
                if (value.pictures == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.pictures);
                }
                if (value.picturesThumbnail == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.picturesThumbnail);
                }
                if (value.signature == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.signature);
                }
                if (value.createUser == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.createUser);
                }
                // createTime is passed to Converters.dateToTimestamp and the resulting Long is
                // bound; a null result is stored as NULL. The readers apply fromTimestamp to the
                // same column, so the two conversions must stay inverse for values to round-trip.
                final Long _tmp = __converters.dateToTimestamp(value.createTime);
                if (_tmp == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp);
                }
                // updateTime takes the same converter path at index 39; nothing in this class sets
                // it, so it holds whatever the caller put on the entity.
                final Long _tmp_1 = __converters.dateToTimestamp(value.updateTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_1);
                }
                // appUser is the column every APP_USER = ? filter compares against. A row stored
                // with NULL here is returned, counted or deleted only by calls that pass a null
                // account, since NULL = 'u1' is never true.
                if (value.appUser == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.appUser);
                }
                // commitTimes is an Integer bound as a long at index 41; null stays NULL rather
                // than becoming 0.
                if (value.commitTimes == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, value.commitTimes);
                }
                if (value.installInfo == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.installInfo);
                }
                if (value.notes == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.notes);
                }
                if (value.rejectReason == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.rejectReason);
                }
                if (value.submitErrorReason == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.submitErrorReason);
                }
                if (value.replaceReason == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.replaceReason);
                }
                // downloadTime is the third and last converted field, at index 47; none of the
                // seal time fields that follow go through the converter.
                final Long _tmp_2 = __converters.dateToTimestamp(value.downloadTime);
                if (_tmp_2 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindLong(47, _tmp_2);
                }
                if (value.esdSeal == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.esdSeal);
                }
                // esdSealTime and the other *_SEAL_TIME fields are Strings bound as text with no
                // conversion, so they do not share the Long form used by CREATE_TIME, UPDATE_TIME
                // and DOWNLOAD_TIME.
                if (value.esdSealTime == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.esdSealTime);
                }
                if (value.mcbSeal == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.mcbSeal);
                }
                if (value.mcbSealTime == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.mcbSealTime);
                }
                if (value.cubSeal == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.cubSeal);
                }
                if (value.cubSealTime == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.cubSealTime);
                }
                if (value.mSeal == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.mSeal);
                }
                if (value.mSealTime == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.mSealTime);
                }
                if (value.ctSeal == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.ctSeal);
                }
                if (value.ctSealTime == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.ctSealTime);
                }
                if (value.vtSeal == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.vtSeal);
                }
                if (value.vtSealTime == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.vtSealTime);
                }
                // ST_SEAL_YEAR and ST_SEAL_QUARTER at 60 and 61 are text fields with no paired
                // time column, breaking the seal-then-time pairing of the entries around them.
                if (value.stSealYear == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.stSealYear);
                }
                if (value.stSealQuarter == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.stSealQuarter);
                }
                if (value.wrSeal == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.wrSeal);
                }
                if (value.wrSealTime == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.wrSealTime);
                }
                // extraSeal1 to extraSeal5 and their time strings fill indices 64 to 73 in seal,
                // time order, so extraSealN sits at 62 + 2N and its time at 63 + 2N; for N = 3
                // that gives 68 and 69.
                if (value.extraSeal1 == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.extraSeal1);
                }
                if (value.extraSeal1Time == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.extraSeal1Time);
                }
                if (value.extraSeal2 == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.extraSeal2);
                }
                if (value.extraSeal2Time == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.extraSeal2Time);
                }
                if (value.extraSeal3 == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.extraSeal3);
                }
                if (value.extraSeal3Time == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.extraSeal3Time);
                }
                if (value.extraSeal4 == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.extraSeal4);
                }
                if (value.extraSeal4Time == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.extraSeal4Time);
                }
                if (value.extraSeal5 == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.extraSeal5);
                }
                if (value.extraSeal5Time == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.extraSeal5Time);
                }
                // cableType, mcbType and meterBoxType at 74 to 76 are plain strings bound as
                // given.
                if (value.cableType == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.cableType);
                }
                if (value.mcbType == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.mcbType);
                }
                if (value.meterBoxType == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.meterBoxType);
                }
                // cableAmount at 77 is bound as text like the type fields around it, so amounts
                // are stored as strings, not numbers.
                if (value.cableAmount == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, value.cableAmount);
                }
                if (value.contractNo == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.contractNo);
                }
                if (value.materials == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.materials);
                }
                if (value.labors == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.labors);
                }
                if (value.phase == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.phase);
                }
                if (value.planName == null) {
                    stmt.bindNull(82);
                } else {
                    stmt.bindString(82, value.planName);
                }
                // startTime and endTime are text like the seal times, unlike CREATE_TIME, which
                // the list queries sort as the converted Long.
                if (value.startTime == null) {
                    stmt.bindNull(83);
                } else {
                    stmt.bindString(83, value.startTime);
                }
                // endTime at index 84 fills the last INSERT placeholder; the number of bind
                // indices here must equal the 84 placeholders in createQuery.
                if (value.endTime == null) {
                    stmt.bindNull(84);
                } else {
                    stmt.bindString(84, value.endTime);
                }
            }
        };
        // Deletion adapter: only the key is bound, so a caller can delete with an entity that
        // carries nothing but its id.
        this.__deletionAdapterOfWorkOrderInstallation = new EntityDeletionOrUpdateAdapter<WorkOrderInstallation>(_db) {
            @Override
            public String createQuery() {
                // Matches on ID only, with no APP_USER check, unlike deleteWorkOrderByWorkId. A
                // row that is already gone deletes nothing and raises no error.
                return "DELETE FROM `T_WORK_ORDER_INSTALLATION` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkOrderInstallation value) {
                // A null id binds NULL, and ID = NULL is never true in SQL, so deleting an entity
                // without an id removes no rows.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        // Update adapter keyed on ID that writes every column; its bind differs from the insert
        // binder only by the extra WHERE value at index 85.
        this.__updateAdapterOfWorkOrderInstallation = new EntityDeletionOrUpdateAdapter<WorkOrderInstallation>(_db) {
            @Override
            public String createQuery() {
                // 85 placeholders: 84 in the SET list, in the same order as the INSERT, plus WHERE
                // ID at the end. OR ABORT makes a constraint conflict throw, so the surrounding
                // transaction rolls back. When no row has the given ID, nothing changes and no
                // error is raised.
                return "UPDATE OR ABORT `T_WORK_ORDER_INSTALLATION` SET `ID` = ?,`WORK_ID` = ?,`TYPE` = ?,`STATUS` = ?,`ORG_NO` = ?,`ORG_NAME` = ?,`CONSUMER_APP_ID` = ?,`CONSUMER_INNER_ID` = ?,`CONSUMER_BILLING_ID` = ?,`CONSUMER_NO` = ?,`CONSUMER_NAME` = ?,`CONSUMER_TYPE` = ?,`APPROVED_DEMAND` = ?,`EMAIL` = ?,`PHONE` = ?,`TRANSFORMER` = ?,`ADDRESS` = ?,`OLD_METER` = ?,`OLD_METER_TYPE` = ?,`OLD_ENERGY` = ?,`OLD_SIM` = ?,`OLD_MODULE` = ?,`HARD_NO` = ?,`NEW_METER` = ?,`NEW_METER_TYPE` = ?,`NEW_SIM` = ?,`NEW_MODULE` = ?,`CT` = ?,`PT` = ?,`LONGITUDE` = ?,`LATITUDE` = ?,`COMM_TYPE` = ?,`NEW_COMM_TYPE` = ?,`PICTURES` = ?,`PICTURES_THUMBNAIL` = ?,`SIGNATURE` = ?,`CREATE_USER` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ?,`APP_USER` = ?,`COMMIT_TIMES` = ?,`INSTALL_INFO` = ?,`NOTES` = ?,`REJECT_REASON` = ?,`SUBMIT_ERROR_REASON` = ?,`REPLACE_REASON` = ?,`DOWNLOAD_TIME` = ?,`ESD_SEAL` = ?,`ESD_SEAL_TIME` = ?,`MCB_SEAL` = ?,`MCB_SEAL_TIME` = ?,`CUB_SEAL` = ?,`CUB_SEAL_TIME` = ?,`M_SEAL` = ?,`M_SEAL_TIME` = ?,`CT_SEAL` = ?,`CT_SEAL_TIME` = ?,`VT_SEAL` = ?,`VT_SEAL_TIME` = ?,`ST_SEAL_YEAR` = ?,`ST_SEAL_QUARTER` = ?,`WR_SEAL` = ?,`WR_SEAL_TIME` = ?,`EXTRA_SEAL_1` = ?,`EXTRA_SEAL_1_TIME` = ?,`EXTRA_SEAL_2` = ?,`EXTRA_SEAL_2_TIME` = ?,`EXTRA_SEAL_3` = ?,`EXTRA_SEAL_3_TIME` = ?,`EXTRA_SEAL_4` = ?,`EXTRA_SEAL_4_TIME` = ?,`EXTRA_SEAL_5` = ?,`EXTRA_SEAL_5_TIME` = ?,`CABLE_TYPE` = ?,`MCB_TYPE` = ?,`METER_BOX_TYPE` = ?,`CABLE_AMOUNT` = ?,`CONTRACT_NO` = ?,`MATERIALS` = ?,`LABORS` = ?,`PHASE` = ?,`PLAN_NAME` = ?,`START_TIME` = ?,`END_TIME` = ? WHERE `ID` = ?";
            }

            // Index for index the same as the insert binder for 1 to 84, so a column added to one
            // binder must be added to the other at the same position.
            @Override
            public void bind(SupportSQLiteStatement stmt, WorkOrderInstallation value) {
                // ID is written back into itself through SET ID = ?; index 85 binds the same
                // value.id, so the key never changes through this adapter.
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
                if (value.consumerAPPId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.consumerAPPId);
                }
                if (value.consumerInnerId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.consumerInnerId);
                }
                if (value.consumerBillingId == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.consumerBillingId);
                }
                if (value.consumerNo == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.consumerNo);
                }
                if (value.consumerName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.consumerName);
                }
                if (value.consumerType == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.consumerType);
                }
                if (value.approvedDemand == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.approvedDemand);
                }
                if (value.email == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.email);
                }
                if (value.phone == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.phone);
                }
                if (value.transformer == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.transformer);
                }
                if (value.address == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.address);
                }
                if (value.oldMeter == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.oldMeter);
                }
                if (value.oldMeterType == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.oldMeterType);
                }
                if (value.oldEnergy == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.oldEnergy);
                }
                if (value.oldSim == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.oldSim);
                }
                if (value.oldModule == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.oldModule);
                }
                if (value.hardNo == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.hardNo);
                }
                if (value.newMeter == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.newMeter);
                }
                if (value.newMeterType == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.newMeterType);
                }
                if (value.newSim == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.newSim);
                }
                if (value.newModule == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.newModule);
                }
                if (value.ct == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.ct);
                }
                if (value.pt == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.pt);
                }
                if (value.longitude == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.longitude);
                }
                if (value.latitude == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.latitude);
                }
                if (value.commType == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.commType);
                }
                if (value.newCommType == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.newCommType);
                }
                if (value.pictures == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.pictures);
                }
                if (value.picturesThumbnail == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.picturesThumbnail);
                }
                if (value.signature == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.signature);
                }
                if (value.createUser == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.createUser);
                }
                // Every field is rewritten, including createTime, so an entity built from scratch
                // rather than loaded with getByID or getByWorkID overwrites the stored values with
                // its own, nulls included.
                final Long _tmp = __converters.dateToTimestamp(value.createTime);
                if (_tmp == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp);
                }
                final Long _tmp_1 = __converters.dateToTimestamp(value.updateTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_1);
                }
                if (value.appUser == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.appUser);
                }
                if (value.commitTimes == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, value.commitTimes);
                }
                if (value.installInfo == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.installInfo);
                }
                if (value.notes == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.notes);
                }
                if (value.rejectReason == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.rejectReason);
                }
                if (value.submitErrorReason == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.submitErrorReason);
                }
                if (value.replaceReason == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.replaceReason);
                }
                // downloadTime goes through the same converter as in the insert binder; the two
                // binders must convert the same way, or an update would change how the value is
                // stored.
                final Long _tmp_2 = __converters.dateToTimestamp(value.downloadTime);
                if (_tmp_2 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindLong(47, _tmp_2);
                }
                if (value.esdSeal == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.esdSeal);
                }
                if (value.esdSealTime == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.esdSealTime);
                }
                if (value.mcbSeal == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.mcbSeal);
                }
                if (value.mcbSealTime == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.mcbSealTime);
                }
                if (value.cubSeal == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.cubSeal);
                }
                if (value.cubSealTime == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.cubSealTime);
                }
                if (value.mSeal == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.mSeal);
                }
                if (value.mSealTime == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.mSealTime);
                }
                if (value.ctSeal == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.ctSeal);
                }
                if (value.ctSealTime == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.ctSealTime);
                }
                if (value.vtSeal == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.vtSeal);
                }
                if (value.vtSealTime == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.vtSealTime);
                }
                if (value.stSealYear == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.stSealYear);
                }
                if (value.stSealQuarter == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.stSealQuarter);
                }
                if (value.wrSeal == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.wrSeal);
                }
                if (value.wrSealTime == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.wrSealTime);
                }
                if (value.extraSeal1 == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.extraSeal1);
                }
                if (value.extraSeal1Time == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.extraSeal1Time);
                }
                if (value.extraSeal2 == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.extraSeal2);
                }
                if (value.extraSeal2Time == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.extraSeal2Time);
                }
                if (value.extraSeal3 == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.extraSeal3);
                }
                if (value.extraSeal3Time == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.extraSeal3Time);
                }
                if (value.extraSeal4 == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.extraSeal4);
                }
                if (value.extraSeal4Time == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.extraSeal4Time);
                }
                if (value.extraSeal5 == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.extraSeal5);
                }
                if (value.extraSeal5Time == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.extraSeal5Time);
                }
                if (value.cableType == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.cableType);
                }
                if (value.mcbType == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.mcbType);
                }
                if (value.meterBoxType == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.meterBoxType);
                }
                if (value.cableAmount == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, value.cableAmount);
                }
                if (value.contractNo == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.contractNo);
                }
                if (value.materials == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.materials);
                }
                if (value.labors == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.labors);
                }
                if (value.phase == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.phase);
                }
                if (value.planName == null) {
                    stmt.bindNull(82);
                } else {
                    stmt.bindString(82, value.planName);
                }
                if (value.startTime == null) {
                    stmt.bindNull(83);
                } else {
                    stmt.bindString(83, value.startTime);
                }
                if (value.endTime == null) {
                    stmt.bindNull(84);
                } else {
                    stmt.bindString(84, value.endTime);
                }
                // Index 85 feeds WHERE ID = ?; a null id matches no row, so the update then
                // changes nothing and reports nothing.
                if (value.id == null) {
                    stmt.bindNull(85);
                } else {
                    stmt.bindLong(85, value.id);
                }
            }
        };
        // Shared statement: acquire hands out one compiled statement for reuse when it is free,
        // and release must follow each use to hand it back.
        this.__preparedStmtOfUpdateSubmitErrorReason = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // Touches only SUBMIT_ERROR_REASON and leaves the other columns as they are, so
                // recording a reason does not need the whole entity.
                final String _query = "UPDATE T_WORK_ORDER_INSTALLATION SET SUBMIT_ERROR_REASON = ? WHERE ID = ?";
                return _query;
            }
        };
        // Shared delete used by deleteWorkOrderByWorkId; workId is bound once and account twice.
        this.__preparedStmtOfDeleteWorkOrderByWorkId = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // Deletes every row with the WORK_ID, either for one account or, when account is
                // bound NULL, for all accounts; unlike the delete adapter, it does not need the
                // ID.
                final String _query = "DELETE FROM T_WORK_ORDER_INSTALLATION WHERE WORK_ID = ? AND (APP_USER = ? OR ? IS NULL)";
                return _query;
            }
        };
    }

    /**
     * Inserts one entity inside its own transaction and returns the rowid the insert reports.
     */
    @Override
    public long insert(final WorkOrderInstallation entity) {
        // The transaction opens before the insert runs, so a failure inside the adapter leaves the
        // table unchanged once endTransaction runs.
        db.beginTransaction();
        try {
            // insertAndReturnId binds the entity, runs the INSERT and returns the new row's rowid.
            // The entity's id field is not set here, so a caller that needs the key must use this
            // return value.
            long _result = __insertionAdapterOfWorkOrderInstallation.insertAndReturnId(entity);
            // Reached only when the insert did not throw; without this call, endTransaction would
            // roll the insert back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure: it commits if the transaction was marked
            // successful and rolls back otherwise.
            db.endTransaction();
        }
    }

    /**
     * Inserts every entity in the list inside one transaction.
     */
    @Override
    public void insertAll(final List<WorkOrderInstallation> entity) {
        db.beginTransaction();
        try {
            // The adapter runs the INSERT once per element. If any element throws, for example on
            // an OR ABORT conflict, none of this call's rows remain after the rollback. An empty
            // list inserts nothing and commits an empty transaction.
            __insertionAdapterOfWorkOrderInstallation.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the row whose ID matches the entity, in its own transaction.
     */
    @Override
    public void delete(final WorkOrderInstallation entity) {
        db.beginTransaction();
        try {
            // handle binds the id, runs the DELETE and returns the number of affected rows, which
            // this method discards, so callers cannot tell whether a row existed.
            __deletionAdapterOfWorkOrderInstallation.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the rows for every entity in the list in one transaction, so a failure partway
     * through leaves all of them in place.
     */
    @Override
    public void deleteAll(final List<WorkOrderInstallation> entity) {
        db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity and sums the affected rows; the total
            // is discarded.
            __deletionAdapterOfWorkOrderInstallation.handleMultiple(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Overwrites the full row matching the entity's ID, in its own transaction.
     */
    @Override
    public void update(final WorkOrderInstallation entity) {
        db.beginTransaction();
        try {
            // handle returns the count of updated rows; because it is dropped, updating an entity
            // whose ID is not in the table does nothing and reports nothing.
            __updateAdapterOfWorkOrderInstallation.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes only SUBMIT_ERROR_REASON for the row with the given ID.
     */
    @Override
    public void updateSubmitErrorReason(final String submitErrorReason, final Integer id) {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it is handed back whether the update inside the try succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmitErrorReason.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null reason is bound as NULL, which clears any reason stored earlier.
            if (submitErrorReason == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, submitErrorReason);
            }
            _argIndex = 2;
            // A null id binds NULL; ID = NULL matches nothing, so the call then updates no row.
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            // executeUpdateDelete returns the count of changed rows, which is not used, so an ID
            // missing from the table goes unreported.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction so the same compiled statement can go to the next
            // caller; without the release, each later call would compile a fresh statement.
            __preparedStmtOfUpdateSubmitErrorReason.release(_stmt);
        }
    }

    /**
     * Deletes the rows carrying workId, limited to account unless account is null.
     */
    @Override
    public void deleteWorkOrderByWorkId(final String workId, final String account) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkOrderByWorkId.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null workId matches no row, because WORK_ID = NULL is never true, so nothing is
            // deleted whatever account is.
            if (workId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, workId);
            }
            _argIndex = 2;
            // account fills both APP_USER = ? and ? IS NULL, and the two must carry the same value
            // for the optional filter to work. Example: account 'u1' deletes only u1's rows with
            // that WORK_ID; account null deletes those rows for every user.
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
            // Runs the DELETE; the count of deleted rows is not returned to the caller.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteWorkOrderByWorkId.release(_stmt);
        }
    }

    /**
     * Returns one page of work orders matching optional status, account, keyword, organisation and
     * transformer filters, newest CREATE_TIME first. The parameter order differs from the bind
     * order: status and account are bound first, then keyWord, orgName and transformerNo, and for
     * paging pageSize before pageNum.
     */
    @Override
    public List<WorkOrderInstallation> getWorkOrderList(String keyWord, String orgName,
                                                        String transformerNo, String status, String account, Integer pageNum, Integer pageSize) {
        // Each filter is written (COLUMN = ? OR ? IS NULL), so a null argument turns it off. The
        // keyword group ORs six substring tests over CONSUMER_NO, CONSUMER_NAME, ADDRESS,
        // OLD_METER, TRANSFORMER and ORG_NAME: a null keyword makes the whole group true, and
        // otherwise a row passes if any one column contains the keyword. LIMIT ? OFFSET ? * (? -
        // 1) turns a 1-based page number into a row offset.
        final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE (STATUS = ? OR ? IS NULL) AND (APP_USER = ? OR ? IS NULL) AND ((CONSUMER_NO LIKE '%' || ? || '%' OR ? IS NULL) OR (CONSUMER_NAME LIKE '%' || ? || '%' OR ? IS NULL) OR (ADDRESS LIKE '%' || ? || '%' OR ? IS NULL) OR (OLD_METER LIKE '%' || ? || '%' OR ? IS NULL) OR (TRANSFORMER LIKE '%' || ? || '%' OR ? IS NULL) OR (ORG_NAME LIKE '%' || ? || '%' OR ? IS NULL)) AND (ORG_NAME = ? OR ? IS NULL) AND (TRANSFORMER = ? OR ? IS NULL) ORDER BY CREATE_TIME DESC LIMIT ? OFFSET ? * (? - 1)";
        // 23 is the placeholder count: 2 status, 2 account, 12 keyword, 2 orgName, 2
        // transformerNo, 2 pageSize and 1 pageNum. acquire takes a query object from a shared
        // pool, so it must be released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 23);
        int _argIndex = 1;
        // status goes to 1 and 2, the = half and the IS NULL half of the same filter.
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
        // account goes to 3 and 4; null returns every user's rows.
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
        // keyWord is bound twelve times, at 5 to 16, two per searched column: the odd index feeds
        // LIKE '%' || ? || '%' and the even one the IS NULL test. Example: 'A12' matches a row
        // whose CONSUMER_NO is 'XA123' even if no other column contains it. SQLite's LIKE ignores
        // ASCII case, and a % or _ inside the keyword acts as a wildcard.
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
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 10;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 11;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 12;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 13;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 14;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 15;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 16;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 17;
        // orgName at 17 and 18 is an exact-match filter, separate from the keyword's substring
        // test on ORG_NAME.
        if (orgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgName);
        }
        _argIndex = 18;
        if (orgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgName);
        }
        _argIndex = 19;
        // transformerNo at 19 and 20 is compared exactly against TRANSFORMER, again separate from
        // the keyword's substring test on that column.
        if (transformerNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transformerNo);
        }
        _argIndex = 20;
        if (transformerNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transformerNo);
        }
        _argIndex = 21;
        // pageSize is bound at 21 for LIMIT and again at 22 as the multiplier in OFFSET ? * (? -
        // 1).
        if (pageSize == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageSize);
        }
        _argIndex = 22;
        if (pageSize == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageSize);
        }
        _argIndex = 23;
        // pageNum at 23 is 1-based: pageSize 20 with pageNum 3 gives OFFSET 20 * (3 - 1) = 40, so
        // rows 41 to 60 of the ordered result come back; pageNum 1 gives OFFSET 0.
        if (pageNum == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageNum);
        }
        // Runs the query through the RoomDatabase without a transaction; Room rejects this call on
        // the main thread unless the database was built to allow it.
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a name is missing, so a renamed column fails here rather than yielding
            // wrong data.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerAPPId = _cursor.getColumnIndexOrThrow("CONSUMER_APP_ID");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfOldMeter = _cursor.getColumnIndexOrThrow("OLD_METER");
            final int _cursorIndexOfOldMeterType = _cursor.getColumnIndexOrThrow("OLD_METER_TYPE");
            final int _cursorIndexOfOldEnergy = _cursor.getColumnIndexOrThrow("OLD_ENERGY");
            final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
            final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
            final int _cursorIndexOfHardNo = _cursor.getColumnIndexOrThrow("HARD_NO");
            final int _cursorIndexOfNewMeter = _cursor.getColumnIndexOrThrow("NEW_METER");
            final int _cursorIndexOfNewMeterType = _cursor.getColumnIndexOrThrow("NEW_METER_TYPE");
            final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
            final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
            final int _cursorIndexOfCt = _cursor.getColumnIndexOrThrow("CT");
            final int _cursorIndexOfPt = _cursor.getColumnIndexOrThrow("PT");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
            final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
            final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
            final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
            final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
            final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
            final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
            final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
            final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
            final int _cursorIndexOfEsdSeal = _cursor.getColumnIndexOrThrow("ESD_SEAL");
            final int _cursorIndexOfEsdSealTime = _cursor.getColumnIndexOrThrow("ESD_SEAL_TIME");
            final int _cursorIndexOfMcbSeal = _cursor.getColumnIndexOrThrow("MCB_SEAL");
            final int _cursorIndexOfMcbSealTime = _cursor.getColumnIndexOrThrow("MCB_SEAL_TIME");
            final int _cursorIndexOfCubSeal = _cursor.getColumnIndexOrThrow("CUB_SEAL");
            final int _cursorIndexOfCubSealTime = _cursor.getColumnIndexOrThrow("CUB_SEAL_TIME");
            final int _cursorIndexOfMSeal = _cursor.getColumnIndexOrThrow("M_SEAL");
            final int _cursorIndexOfMSealTime = _cursor.getColumnIndexOrThrow("M_SEAL_TIME");
            final int _cursorIndexOfCtSeal = _cursor.getColumnIndexOrThrow("CT_SEAL");
            final int _cursorIndexOfCtSealTime = _cursor.getColumnIndexOrThrow("CT_SEAL_TIME");
            final int _cursorIndexOfVtSeal = _cursor.getColumnIndexOrThrow("VT_SEAL");
            final int _cursorIndexOfVtSealTime = _cursor.getColumnIndexOrThrow("VT_SEAL_TIME");
            final int _cursorIndexOfStSealYear = _cursor.getColumnIndexOrThrow("ST_SEAL_YEAR");
            final int _cursorIndexOfStSealQuarter = _cursor.getColumnIndexOrThrow("ST_SEAL_QUARTER");
            final int _cursorIndexOfWrSeal = _cursor.getColumnIndexOrThrow("WR_SEAL");
            final int _cursorIndexOfWrSealTime = _cursor.getColumnIndexOrThrow("WR_SEAL_TIME");
            final int _cursorIndexOfExtraSeal1 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1");
            final int _cursorIndexOfExtraSeal1Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1_TIME");
            final int _cursorIndexOfExtraSeal2 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2");
            final int _cursorIndexOfExtraSeal2Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2_TIME");
            final int _cursorIndexOfExtraSeal3 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3");
            final int _cursorIndexOfExtraSeal3Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3_TIME");
            final int _cursorIndexOfExtraSeal4 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4");
            final int _cursorIndexOfExtraSeal4Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4_TIME");
            final int _cursorIndexOfExtraSeal5 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5");
            final int _cursorIndexOfExtraSeal5Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5_TIME");
            final int _cursorIndexOfCableType = _cursor.getColumnIndexOrThrow("CABLE_TYPE");
            final int _cursorIndexOfMcbType = _cursor.getColumnIndexOrThrow("MCB_TYPE");
            final int _cursorIndexOfMeterBoxType = _cursor.getColumnIndexOrThrow("METER_BOX_TYPE");
            final int _cursorIndexOfCableAmount = _cursor.getColumnIndexOrThrow("CABLE_AMOUNT");
            final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
            final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
            final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
            final int _cursorIndexOfPhase = _cursor.getColumnIndexOrThrow("PHASE");
            final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
            // Pre-sized to the cursor's row count so the list does not have to grow while rows are
            // added.
            final List<WorkOrderInstallation> _result = new ArrayList<WorkOrderInstallation>(_cursor.getCount());
            // Each row becomes a new entity; with no matching rows the loop never runs and an
            // empty list, not null, is returned.
            while (_cursor.moveToNext()) {
                final WorkOrderInstallation _item;
                _item = new WorkOrderInstallation();
                // ID is checked with isNull because the field is an Integer, so a NULL column
                // becomes null instead of a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                // String fields are read directly because getString returns null for a NULL
                // column.
                _item.workId = _cursor.getString(_cursorIndexOfWorkId);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.orgNo = _cursor.getString(_cursorIndexOfOrgNo);
                _item.orgName = _cursor.getString(_cursorIndexOfOrgName);
                // consumerAPPId gets the same null check as ID and is read with getInt, matching
                // its Integer type.
                if (_cursor.isNull(_cursorIndexOfConsumerAPPId)) {
                    _item.consumerAPPId = null;
                } else {
                    _item.consumerAPPId = _cursor.getInt(_cursorIndexOfConsumerAPPId);
                }
                _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _item.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
                _item.consumerNo = _cursor.getString(_cursorIndexOfConsumerNo);
                _item.consumerName = _cursor.getString(_cursorIndexOfConsumerName);
                _item.consumerType = _cursor.getString(_cursorIndexOfConsumerType);
                // approvedDemand is null-checked and read with getDouble, matching the bindDouble
                // used on write.
                if (_cursor.isNull(_cursorIndexOfApprovedDemand)) {
                    _item.approvedDemand = null;
                } else {
                    _item.approvedDemand = _cursor.getDouble(_cursorIndexOfApprovedDemand);
                }
                _item.email = _cursor.getString(_cursorIndexOfEmail);
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
                _item.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _item.address = _cursor.getString(_cursorIndexOfAddress);
                _item.oldMeter = _cursor.getString(_cursorIndexOfOldMeter);
                _item.oldMeterType = _cursor.getString(_cursorIndexOfOldMeterType);
                _item.oldEnergy = _cursor.getString(_cursorIndexOfOldEnergy);
                _item.oldSim = _cursor.getString(_cursorIndexOfOldSim);
                _item.oldModule = _cursor.getString(_cursorIndexOfOldModule);
                _item.hardNo = _cursor.getString(_cursorIndexOfHardNo);
                _item.newMeter = _cursor.getString(_cursorIndexOfNewMeter);
                _item.newMeterType = _cursor.getString(_cursorIndexOfNewMeterType);
                _item.newSim = _cursor.getString(_cursorIndexOfNewSim);
                _item.newModule = _cursor.getString(_cursorIndexOfNewModule);
                _item.ct = _cursor.getString(_cursorIndexOfCt);
                _item.pt = _cursor.getString(_cursorIndexOfPt);
                _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.commType = _cursor.getString(_cursorIndexOfCommType);
                _item.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
                _item.pictures = _cursor.getString(_cursorIndexOfPictures);
                _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
                _item.signature = _cursor.getString(_cursorIndexOfSignature);
                _item.createUser = _cursor.getString(_cursorIndexOfCreateUser);
                // The timestamp is read as a nullable Long first, then Converters.fromTimestamp
                // turns it into the entity's field; a NULL column reaches the converter as null.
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
                // commitTimes keeps NULL as null, so a stored NULL stays distinct from a stored 0.
                if (_cursor.isNull(_cursorIndexOfCommitTimes)) {
                    _item.commitTimes = null;
                } else {
                    _item.commitTimes = _cursor.getInt(_cursorIndexOfCommitTimes);
                }
                _item.installInfo = _cursor.getString(_cursorIndexOfInstallInfo);
                _item.notes = _cursor.getString(_cursorIndexOfNotes);
                _item.rejectReason = _cursor.getString(_cursorIndexOfRejectReason);
                _item.submitErrorReason = _cursor.getString(_cursorIndexOfSubmitErrorReason);
                _item.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
                // downloadTime takes the same Long-then-converter steps as CREATE_TIME and
                // UPDATE_TIME.
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _item.downloadTime = __converters.fromTimestamp(_tmp_2);
                // Seal values and their times are copied as the stored text, with no conversion.
                _item.esdSeal = _cursor.getString(_cursorIndexOfEsdSeal);
                _item.esdSealTime = _cursor.getString(_cursorIndexOfEsdSealTime);
                _item.mcbSeal = _cursor.getString(_cursorIndexOfMcbSeal);
                _item.mcbSealTime = _cursor.getString(_cursorIndexOfMcbSealTime);
                _item.cubSeal = _cursor.getString(_cursorIndexOfCubSeal);
                _item.cubSealTime = _cursor.getString(_cursorIndexOfCubSealTime);
                _item.mSeal = _cursor.getString(_cursorIndexOfMSeal);
                _item.mSealTime = _cursor.getString(_cursorIndexOfMSealTime);
                _item.ctSeal = _cursor.getString(_cursorIndexOfCtSeal);
                _item.ctSealTime = _cursor.getString(_cursorIndexOfCtSealTime);
                _item.vtSeal = _cursor.getString(_cursorIndexOfVtSeal);
                _item.vtSealTime = _cursor.getString(_cursorIndexOfVtSealTime);
                _item.stSealYear = _cursor.getString(_cursorIndexOfStSealYear);
                _item.stSealQuarter = _cursor.getString(_cursorIndexOfStSealQuarter);
                _item.wrSeal = _cursor.getString(_cursorIndexOfWrSeal);
                _item.wrSealTime = _cursor.getString(_cursorIndexOfWrSealTime);
                _item.extraSeal1 = _cursor.getString(_cursorIndexOfExtraSeal1);
                _item.extraSeal1Time = _cursor.getString(_cursorIndexOfExtraSeal1Time);
                _item.extraSeal2 = _cursor.getString(_cursorIndexOfExtraSeal2);
                _item.extraSeal2Time = _cursor.getString(_cursorIndexOfExtraSeal2Time);
                _item.extraSeal3 = _cursor.getString(_cursorIndexOfExtraSeal3);
                _item.extraSeal3Time = _cursor.getString(_cursorIndexOfExtraSeal3Time);
                _item.extraSeal4 = _cursor.getString(_cursorIndexOfExtraSeal4);
                _item.extraSeal4Time = _cursor.getString(_cursorIndexOfExtraSeal4Time);
                _item.extraSeal5 = _cursor.getString(_cursorIndexOfExtraSeal5);
                _item.extraSeal5Time = _cursor.getString(_cursorIndexOfExtraSeal5Time);
                _item.cableType = _cursor.getString(_cursorIndexOfCableType);
                _item.mcbType = _cursor.getString(_cursorIndexOfMcbType);
                _item.meterBoxType = _cursor.getString(_cursorIndexOfMeterBoxType);
                _item.cableAmount = _cursor.getString(_cursorIndexOfCableAmount);
                _item.contractNo = _cursor.getString(_cursorIndexOfContractNo);
                _item.materials = _cursor.getString(_cursorIndexOfMaterials);
                _item.labors = _cursor.getString(_cursorIndexOfLabors);
                _item.phase = _cursor.getString(_cursorIndexOfPhase);
                _item.planName = _cursor.getString(_cursorIndexOfPlanName);
                _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                _result.add(_item);
            }
            // Rows arrive in ORDER BY CREATE_TIME DESC order; SQLite sorts NULL below every value,
            // so rows without a CREATE_TIME come last, and rows with equal CREATE_TIME have no
            // defined relative order.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally also happens when a
            // column lookup throws; after release, the query object may serve another call and
            // must not be touched.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filters as getWorkOrderList with no paging: returns every matching row, newest
     * CREATE_TIME first.
     */
    @Override
    public List<WorkOrderInstallation> getAllWorkOrderList(String keyWord, String orgName,
                                                           String transformerNo, String status, String account) {
        // Identical WHERE and ORDER BY to the paged query, minus LIMIT and OFFSET; a change to one
        // filter must be made in both strings, or the paged and full lists will disagree.
        final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE (STATUS = ? OR ? IS NULL) AND (APP_USER = ? OR ? IS NULL) AND ((CONSUMER_NO LIKE '%' || ? || '%' OR ? IS NULL) OR (CONSUMER_NAME LIKE '%' || ? || '%' OR ? IS NULL) OR (ADDRESS LIKE '%' || ? || '%' OR ? IS NULL) OR (OLD_METER LIKE '%' || ? || '%' OR ? IS NULL) OR (TRANSFORMER LIKE '%' || ? || '%' OR ? IS NULL) OR (ORG_NAME LIKE '%' || ? || '%' OR ? IS NULL)) AND (ORG_NAME = ? OR ? IS NULL) AND (TRANSFORMER = ? OR ? IS NULL) ORDER BY CREATE_TIME DESC";
        // 20 placeholders, which is the paged query's 23 minus its three paging slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 20);
        int _argIndex = 1;
        // status at 1 and 2 and account at 3 and 4, the same layout as the paged version.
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
        // Twelve keyword bindings at 5 to 16, two per searched column, laid out as in
        // getWorkOrderList.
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
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 10;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 11;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 12;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 13;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 14;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 15;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 16;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 17;
        // orgName at 17 and 18 feeds the exact ORG_NAME filter.
        if (orgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgName);
        }
        _argIndex = 18;
        if (orgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgName);
        }
        _argIndex = 19;
        // transformerNo at 19 and 20 fills the last two placeholders.
        if (transformerNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transformerNo);
        }
        _argIndex = 20;
        if (transformerNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, transformerNo);
        }
        // The query runs without a transaction, as in the paged read.
        final Cursor _cursor = db.query(_statement);
        try {
            // Column lookup and row mapping repeat the paged method exactly; a field added to the
            // entity must be read in each of the five mapping blocks in this class.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerAPPId = _cursor.getColumnIndexOrThrow("CONSUMER_APP_ID");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfOldMeter = _cursor.getColumnIndexOrThrow("OLD_METER");
            final int _cursorIndexOfOldMeterType = _cursor.getColumnIndexOrThrow("OLD_METER_TYPE");
            final int _cursorIndexOfOldEnergy = _cursor.getColumnIndexOrThrow("OLD_ENERGY");
            final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
            final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
            final int _cursorIndexOfHardNo = _cursor.getColumnIndexOrThrow("HARD_NO");
            final int _cursorIndexOfNewMeter = _cursor.getColumnIndexOrThrow("NEW_METER");
            final int _cursorIndexOfNewMeterType = _cursor.getColumnIndexOrThrow("NEW_METER_TYPE");
            final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
            final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
            final int _cursorIndexOfCt = _cursor.getColumnIndexOrThrow("CT");
            final int _cursorIndexOfPt = _cursor.getColumnIndexOrThrow("PT");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
            final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
            final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
            final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
            final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
            final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
            final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
            final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
            final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
            final int _cursorIndexOfEsdSeal = _cursor.getColumnIndexOrThrow("ESD_SEAL");
            final int _cursorIndexOfEsdSealTime = _cursor.getColumnIndexOrThrow("ESD_SEAL_TIME");
            final int _cursorIndexOfMcbSeal = _cursor.getColumnIndexOrThrow("MCB_SEAL");
            final int _cursorIndexOfMcbSealTime = _cursor.getColumnIndexOrThrow("MCB_SEAL_TIME");
            final int _cursorIndexOfCubSeal = _cursor.getColumnIndexOrThrow("CUB_SEAL");
            final int _cursorIndexOfCubSealTime = _cursor.getColumnIndexOrThrow("CUB_SEAL_TIME");
            final int _cursorIndexOfMSeal = _cursor.getColumnIndexOrThrow("M_SEAL");
            final int _cursorIndexOfMSealTime = _cursor.getColumnIndexOrThrow("M_SEAL_TIME");
            final int _cursorIndexOfCtSeal = _cursor.getColumnIndexOrThrow("CT_SEAL");
            final int _cursorIndexOfCtSealTime = _cursor.getColumnIndexOrThrow("CT_SEAL_TIME");
            final int _cursorIndexOfVtSeal = _cursor.getColumnIndexOrThrow("VT_SEAL");
            final int _cursorIndexOfVtSealTime = _cursor.getColumnIndexOrThrow("VT_SEAL_TIME");
            final int _cursorIndexOfStSealYear = _cursor.getColumnIndexOrThrow("ST_SEAL_YEAR");
            final int _cursorIndexOfStSealQuarter = _cursor.getColumnIndexOrThrow("ST_SEAL_QUARTER");
            final int _cursorIndexOfWrSeal = _cursor.getColumnIndexOrThrow("WR_SEAL");
            final int _cursorIndexOfWrSealTime = _cursor.getColumnIndexOrThrow("WR_SEAL_TIME");
            final int _cursorIndexOfExtraSeal1 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1");
            final int _cursorIndexOfExtraSeal1Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1_TIME");
            final int _cursorIndexOfExtraSeal2 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2");
            final int _cursorIndexOfExtraSeal2Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2_TIME");
            final int _cursorIndexOfExtraSeal3 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3");
            final int _cursorIndexOfExtraSeal3Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3_TIME");
            final int _cursorIndexOfExtraSeal4 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4");
            final int _cursorIndexOfExtraSeal4Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4_TIME");
            final int _cursorIndexOfExtraSeal5 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5");
            final int _cursorIndexOfExtraSeal5Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5_TIME");
            final int _cursorIndexOfCableType = _cursor.getColumnIndexOrThrow("CABLE_TYPE");
            final int _cursorIndexOfMcbType = _cursor.getColumnIndexOrThrow("MCB_TYPE");
            final int _cursorIndexOfMeterBoxType = _cursor.getColumnIndexOrThrow("METER_BOX_TYPE");
            final int _cursorIndexOfCableAmount = _cursor.getColumnIndexOrThrow("CABLE_AMOUNT");
            final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
            final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
            final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
            final int _cursorIndexOfPhase = _cursor.getColumnIndexOrThrow("PHASE");
            final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
            // With no page limit, the list can hold every row of the table when all filters are
            // null.
            final List<WorkOrderInstallation> _result = new ArrayList<WorkOrderInstallation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkOrderInstallation _item;
                _item = new WorkOrderInstallation();
                // Integer ID with the same null check as in every mapping block.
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
                if (_cursor.isNull(_cursorIndexOfConsumerAPPId)) {
                    _item.consumerAPPId = null;
                } else {
                    _item.consumerAPPId = _cursor.getInt(_cursorIndexOfConsumerAPPId);
                }
                _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _item.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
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
                _item.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _item.address = _cursor.getString(_cursorIndexOfAddress);
                _item.oldMeter = _cursor.getString(_cursorIndexOfOldMeter);
                _item.oldMeterType = _cursor.getString(_cursorIndexOfOldMeterType);
                _item.oldEnergy = _cursor.getString(_cursorIndexOfOldEnergy);
                _item.oldSim = _cursor.getString(_cursorIndexOfOldSim);
                _item.oldModule = _cursor.getString(_cursorIndexOfOldModule);
                _item.hardNo = _cursor.getString(_cursorIndexOfHardNo);
                _item.newMeter = _cursor.getString(_cursorIndexOfNewMeter);
                _item.newMeterType = _cursor.getString(_cursorIndexOfNewMeterType);
                _item.newSim = _cursor.getString(_cursorIndexOfNewSim);
                _item.newModule = _cursor.getString(_cursorIndexOfNewModule);
                _item.ct = _cursor.getString(_cursorIndexOfCt);
                _item.pt = _cursor.getString(_cursorIndexOfPt);
                _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.commType = _cursor.getString(_cursorIndexOfCommType);
                _item.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
                _item.pictures = _cursor.getString(_cursorIndexOfPictures);
                _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
                _item.signature = _cursor.getString(_cursorIndexOfSignature);
                _item.createUser = _cursor.getString(_cursorIndexOfCreateUser);
                // createTime is decoded through the converter from a nullable Long.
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
                _item.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _item.downloadTime = __converters.fromTimestamp(_tmp_2);
                _item.esdSeal = _cursor.getString(_cursorIndexOfEsdSeal);
                _item.esdSealTime = _cursor.getString(_cursorIndexOfEsdSealTime);
                _item.mcbSeal = _cursor.getString(_cursorIndexOfMcbSeal);
                _item.mcbSealTime = _cursor.getString(_cursorIndexOfMcbSealTime);
                _item.cubSeal = _cursor.getString(_cursorIndexOfCubSeal);
                _item.cubSealTime = _cursor.getString(_cursorIndexOfCubSealTime);
                _item.mSeal = _cursor.getString(_cursorIndexOfMSeal);
                _item.mSealTime = _cursor.getString(_cursorIndexOfMSealTime);
                _item.ctSeal = _cursor.getString(_cursorIndexOfCtSeal);
                _item.ctSealTime = _cursor.getString(_cursorIndexOfCtSealTime);
                _item.vtSeal = _cursor.getString(_cursorIndexOfVtSeal);
                _item.vtSealTime = _cursor.getString(_cursorIndexOfVtSealTime);
                _item.stSealYear = _cursor.getString(_cursorIndexOfStSealYear);
                _item.stSealQuarter = _cursor.getString(_cursorIndexOfStSealQuarter);
                _item.wrSeal = _cursor.getString(_cursorIndexOfWrSeal);
                _item.wrSealTime = _cursor.getString(_cursorIndexOfWrSealTime);
                _item.extraSeal1 = _cursor.getString(_cursorIndexOfExtraSeal1);
                _item.extraSeal1Time = _cursor.getString(_cursorIndexOfExtraSeal1Time);
                _item.extraSeal2 = _cursor.getString(_cursorIndexOfExtraSeal2);
                _item.extraSeal2Time = _cursor.getString(_cursorIndexOfExtraSeal2Time);
                _item.extraSeal3 = _cursor.getString(_cursorIndexOfExtraSeal3);
                _item.extraSeal3Time = _cursor.getString(_cursorIndexOfExtraSeal3Time);
                _item.extraSeal4 = _cursor.getString(_cursorIndexOfExtraSeal4);
                _item.extraSeal4Time = _cursor.getString(_cursorIndexOfExtraSeal4Time);
                _item.extraSeal5 = _cursor.getString(_cursorIndexOfExtraSeal5);
                _item.extraSeal5Time = _cursor.getString(_cursorIndexOfExtraSeal5Time);
                _item.cableType = _cursor.getString(_cursorIndexOfCableType);
                _item.mcbType = _cursor.getString(_cursorIndexOfMcbType);
                _item.meterBoxType = _cursor.getString(_cursorIndexOfMeterBoxType);
                _item.cableAmount = _cursor.getString(_cursorIndexOfCableAmount);
                _item.contractNo = _cursor.getString(_cursorIndexOfContractNo);
                _item.materials = _cursor.getString(_cursorIndexOfMaterials);
                _item.labors = _cursor.getString(_cursorIndexOfLabors);
                _item.phase = _cursor.getString(_cursorIndexOfPhase);
                _item.planName = _cursor.getString(_cursorIndexOfPlanName);
                _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                _result.add(_item);
            }
            // Newest CREATE_TIME first; an empty list when nothing matches.
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool whether mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows with an exact STATUS, optionally for one account, newest CREATE_TIME first.
     */
    @Override
    public List<WorkOrderInstallation> getListByStatus(String status, String account) {
        // STATUS = ? has no IS NULL escape here, unlike the search queries, so a null status
        // returns an empty list instead of every status.
        final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE STATUS = ? AND (APP_USER = ? OR ? IS NULL) ORDER BY CREATE_TIME DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // status is bound once, at 1.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // account at 2 and 3 drives the optional APP_USER filter.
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
        // Read without a transaction, like the other queries.
        final Cursor _cursor = db.query(_statement);
        try {
            // Same name-based column lookup as the search methods.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerAPPId = _cursor.getColumnIndexOrThrow("CONSUMER_APP_ID");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfOldMeter = _cursor.getColumnIndexOrThrow("OLD_METER");
            final int _cursorIndexOfOldMeterType = _cursor.getColumnIndexOrThrow("OLD_METER_TYPE");
            final int _cursorIndexOfOldEnergy = _cursor.getColumnIndexOrThrow("OLD_ENERGY");
            final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
            final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
            final int _cursorIndexOfHardNo = _cursor.getColumnIndexOrThrow("HARD_NO");
            final int _cursorIndexOfNewMeter = _cursor.getColumnIndexOrThrow("NEW_METER");
            final int _cursorIndexOfNewMeterType = _cursor.getColumnIndexOrThrow("NEW_METER_TYPE");
            final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
            final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
            final int _cursorIndexOfCt = _cursor.getColumnIndexOrThrow("CT");
            final int _cursorIndexOfPt = _cursor.getColumnIndexOrThrow("PT");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
            final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
            final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
            final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
            final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
            final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
            final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
            final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
            final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
            final int _cursorIndexOfEsdSeal = _cursor.getColumnIndexOrThrow("ESD_SEAL");
            final int _cursorIndexOfEsdSealTime = _cursor.getColumnIndexOrThrow("ESD_SEAL_TIME");
            final int _cursorIndexOfMcbSeal = _cursor.getColumnIndexOrThrow("MCB_SEAL");
            final int _cursorIndexOfMcbSealTime = _cursor.getColumnIndexOrThrow("MCB_SEAL_TIME");
            final int _cursorIndexOfCubSeal = _cursor.getColumnIndexOrThrow("CUB_SEAL");
            final int _cursorIndexOfCubSealTime = _cursor.getColumnIndexOrThrow("CUB_SEAL_TIME");
            final int _cursorIndexOfMSeal = _cursor.getColumnIndexOrThrow("M_SEAL");
            final int _cursorIndexOfMSealTime = _cursor.getColumnIndexOrThrow("M_SEAL_TIME");
            final int _cursorIndexOfCtSeal = _cursor.getColumnIndexOrThrow("CT_SEAL");
            final int _cursorIndexOfCtSealTime = _cursor.getColumnIndexOrThrow("CT_SEAL_TIME");
            final int _cursorIndexOfVtSeal = _cursor.getColumnIndexOrThrow("VT_SEAL");
            final int _cursorIndexOfVtSealTime = _cursor.getColumnIndexOrThrow("VT_SEAL_TIME");
            final int _cursorIndexOfStSealYear = _cursor.getColumnIndexOrThrow("ST_SEAL_YEAR");
            final int _cursorIndexOfStSealQuarter = _cursor.getColumnIndexOrThrow("ST_SEAL_QUARTER");
            final int _cursorIndexOfWrSeal = _cursor.getColumnIndexOrThrow("WR_SEAL");
            final int _cursorIndexOfWrSealTime = _cursor.getColumnIndexOrThrow("WR_SEAL_TIME");
            final int _cursorIndexOfExtraSeal1 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1");
            final int _cursorIndexOfExtraSeal1Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1_TIME");
            final int _cursorIndexOfExtraSeal2 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2");
            final int _cursorIndexOfExtraSeal2Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2_TIME");
            final int _cursorIndexOfExtraSeal3 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3");
            final int _cursorIndexOfExtraSeal3Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3_TIME");
            final int _cursorIndexOfExtraSeal4 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4");
            final int _cursorIndexOfExtraSeal4Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4_TIME");
            final int _cursorIndexOfExtraSeal5 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5");
            final int _cursorIndexOfExtraSeal5Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5_TIME");
            final int _cursorIndexOfCableType = _cursor.getColumnIndexOrThrow("CABLE_TYPE");
            final int _cursorIndexOfMcbType = _cursor.getColumnIndexOrThrow("MCB_TYPE");
            final int _cursorIndexOfMeterBoxType = _cursor.getColumnIndexOrThrow("METER_BOX_TYPE");
            final int _cursorIndexOfCableAmount = _cursor.getColumnIndexOrThrow("CABLE_AMOUNT");
            final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
            final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
            final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
            final int _cursorIndexOfPhase = _cursor.getColumnIndexOrThrow("PHASE");
            final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
            // Pre-sized list; it stays empty when no row has this status.
            final List<WorkOrderInstallation> _result = new ArrayList<WorkOrderInstallation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkOrderInstallation _item;
                _item = new WorkOrderInstallation();
                // ID null check, kept so an empty key reads as null rather than a number.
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
                if (_cursor.isNull(_cursorIndexOfConsumerAPPId)) {
                    _item.consumerAPPId = null;
                } else {
                    _item.consumerAPPId = _cursor.getInt(_cursorIndexOfConsumerAPPId);
                }
                _item.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _item.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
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
                _item.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _item.address = _cursor.getString(_cursorIndexOfAddress);
                _item.oldMeter = _cursor.getString(_cursorIndexOfOldMeter);
                _item.oldMeterType = _cursor.getString(_cursorIndexOfOldMeterType);
                _item.oldEnergy = _cursor.getString(_cursorIndexOfOldEnergy);
                _item.oldSim = _cursor.getString(_cursorIndexOfOldSim);
                _item.oldModule = _cursor.getString(_cursorIndexOfOldModule);
                _item.hardNo = _cursor.getString(_cursorIndexOfHardNo);
                _item.newMeter = _cursor.getString(_cursorIndexOfNewMeter);
                _item.newMeterType = _cursor.getString(_cursorIndexOfNewMeterType);
                _item.newSim = _cursor.getString(_cursorIndexOfNewSim);
                _item.newModule = _cursor.getString(_cursorIndexOfNewModule);
                _item.ct = _cursor.getString(_cursorIndexOfCt);
                _item.pt = _cursor.getString(_cursorIndexOfPt);
                _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.commType = _cursor.getString(_cursorIndexOfCommType);
                _item.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
                _item.pictures = _cursor.getString(_cursorIndexOfPictures);
                _item.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
                _item.signature = _cursor.getString(_cursorIndexOfSignature);
                _item.createUser = _cursor.getString(_cursorIndexOfCreateUser);
                // createTime through fromTimestamp, as in the other readers.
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
                _item.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _item.downloadTime = __converters.fromTimestamp(_tmp_2);
                _item.esdSeal = _cursor.getString(_cursorIndexOfEsdSeal);
                _item.esdSealTime = _cursor.getString(_cursorIndexOfEsdSealTime);
                _item.mcbSeal = _cursor.getString(_cursorIndexOfMcbSeal);
                _item.mcbSealTime = _cursor.getString(_cursorIndexOfMcbSealTime);
                _item.cubSeal = _cursor.getString(_cursorIndexOfCubSeal);
                _item.cubSealTime = _cursor.getString(_cursorIndexOfCubSealTime);
                _item.mSeal = _cursor.getString(_cursorIndexOfMSeal);
                _item.mSealTime = _cursor.getString(_cursorIndexOfMSealTime);
                _item.ctSeal = _cursor.getString(_cursorIndexOfCtSeal);
                _item.ctSealTime = _cursor.getString(_cursorIndexOfCtSealTime);
                _item.vtSeal = _cursor.getString(_cursorIndexOfVtSeal);
                _item.vtSealTime = _cursor.getString(_cursorIndexOfVtSealTime);
                _item.stSealYear = _cursor.getString(_cursorIndexOfStSealYear);
                _item.stSealQuarter = _cursor.getString(_cursorIndexOfStSealQuarter);
                _item.wrSeal = _cursor.getString(_cursorIndexOfWrSeal);
                _item.wrSealTime = _cursor.getString(_cursorIndexOfWrSealTime);
                _item.extraSeal1 = _cursor.getString(_cursorIndexOfExtraSeal1);
                _item.extraSeal1Time = _cursor.getString(_cursorIndexOfExtraSeal1Time);
                _item.extraSeal2 = _cursor.getString(_cursorIndexOfExtraSeal2);
                _item.extraSeal2Time = _cursor.getString(_cursorIndexOfExtraSeal2Time);
                _item.extraSeal3 = _cursor.getString(_cursorIndexOfExtraSeal3);
                _item.extraSeal3Time = _cursor.getString(_cursorIndexOfExtraSeal3Time);
                _item.extraSeal4 = _cursor.getString(_cursorIndexOfExtraSeal4);
                _item.extraSeal4Time = _cursor.getString(_cursorIndexOfExtraSeal4Time);
                _item.extraSeal5 = _cursor.getString(_cursorIndexOfExtraSeal5);
                _item.extraSeal5Time = _cursor.getString(_cursorIndexOfExtraSeal5Time);
                _item.cableType = _cursor.getString(_cursorIndexOfCableType);
                _item.mcbType = _cursor.getString(_cursorIndexOfMcbType);
                _item.meterBoxType = _cursor.getString(_cursorIndexOfMeterBoxType);
                _item.cableAmount = _cursor.getString(_cursorIndexOfCableAmount);
                _item.contractNo = _cursor.getString(_cursorIndexOfContractNo);
                _item.materials = _cursor.getString(_cursorIndexOfMaterials);
                _item.labors = _cursor.getString(_cursorIndexOfLabors);
                _item.phase = _cursor.getString(_cursorIndexOfPhase);
                _item.planName = _cursor.getString(_cursorIndexOfPlanName);
                _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                _result.add(_item);
            }
            // Ordered newest first by CREATE_TIME.
            return _result;
        } finally {
            // Cursor closed and pooled query released on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the single row with the given ID, or returns null when there is none.
     */
    @Override
    public WorkOrderInstallation getByID(Integer id) {
        // No account filter here: any user's row with this ID is returned.
        final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which matches nothing, so the method then returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        // The cursor is read without a transaction.
        final Cursor _cursor = db.query(_statement);
        try {
            // Column lookup by name, as in the list readers.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerAPPId = _cursor.getColumnIndexOrThrow("CONSUMER_APP_ID");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfOldMeter = _cursor.getColumnIndexOrThrow("OLD_METER");
            final int _cursorIndexOfOldMeterType = _cursor.getColumnIndexOrThrow("OLD_METER_TYPE");
            final int _cursorIndexOfOldEnergy = _cursor.getColumnIndexOrThrow("OLD_ENERGY");
            final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
            final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
            final int _cursorIndexOfHardNo = _cursor.getColumnIndexOrThrow("HARD_NO");
            final int _cursorIndexOfNewMeter = _cursor.getColumnIndexOrThrow("NEW_METER");
            final int _cursorIndexOfNewMeterType = _cursor.getColumnIndexOrThrow("NEW_METER_TYPE");
            final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
            final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
            final int _cursorIndexOfCt = _cursor.getColumnIndexOrThrow("CT");
            final int _cursorIndexOfPt = _cursor.getColumnIndexOrThrow("PT");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
            final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
            final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
            final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
            final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
            final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
            final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
            final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
            final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
            final int _cursorIndexOfEsdSeal = _cursor.getColumnIndexOrThrow("ESD_SEAL");
            final int _cursorIndexOfEsdSealTime = _cursor.getColumnIndexOrThrow("ESD_SEAL_TIME");
            final int _cursorIndexOfMcbSeal = _cursor.getColumnIndexOrThrow("MCB_SEAL");
            final int _cursorIndexOfMcbSealTime = _cursor.getColumnIndexOrThrow("MCB_SEAL_TIME");
            final int _cursorIndexOfCubSeal = _cursor.getColumnIndexOrThrow("CUB_SEAL");
            final int _cursorIndexOfCubSealTime = _cursor.getColumnIndexOrThrow("CUB_SEAL_TIME");
            final int _cursorIndexOfMSeal = _cursor.getColumnIndexOrThrow("M_SEAL");
            final int _cursorIndexOfMSealTime = _cursor.getColumnIndexOrThrow("M_SEAL_TIME");
            final int _cursorIndexOfCtSeal = _cursor.getColumnIndexOrThrow("CT_SEAL");
            final int _cursorIndexOfCtSealTime = _cursor.getColumnIndexOrThrow("CT_SEAL_TIME");
            final int _cursorIndexOfVtSeal = _cursor.getColumnIndexOrThrow("VT_SEAL");
            final int _cursorIndexOfVtSealTime = _cursor.getColumnIndexOrThrow("VT_SEAL_TIME");
            final int _cursorIndexOfStSealYear = _cursor.getColumnIndexOrThrow("ST_SEAL_YEAR");
            final int _cursorIndexOfStSealQuarter = _cursor.getColumnIndexOrThrow("ST_SEAL_QUARTER");
            final int _cursorIndexOfWrSeal = _cursor.getColumnIndexOrThrow("WR_SEAL");
            final int _cursorIndexOfWrSealTime = _cursor.getColumnIndexOrThrow("WR_SEAL_TIME");
            final int _cursorIndexOfExtraSeal1 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1");
            final int _cursorIndexOfExtraSeal1Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1_TIME");
            final int _cursorIndexOfExtraSeal2 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2");
            final int _cursorIndexOfExtraSeal2Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2_TIME");
            final int _cursorIndexOfExtraSeal3 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3");
            final int _cursorIndexOfExtraSeal3Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3_TIME");
            final int _cursorIndexOfExtraSeal4 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4");
            final int _cursorIndexOfExtraSeal4Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4_TIME");
            final int _cursorIndexOfExtraSeal5 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5");
            final int _cursorIndexOfExtraSeal5Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5_TIME");
            final int _cursorIndexOfCableType = _cursor.getColumnIndexOrThrow("CABLE_TYPE");
            final int _cursorIndexOfMcbType = _cursor.getColumnIndexOrThrow("MCB_TYPE");
            final int _cursorIndexOfMeterBoxType = _cursor.getColumnIndexOrThrow("METER_BOX_TYPE");
            final int _cursorIndexOfCableAmount = _cursor.getColumnIndexOrThrow("CABLE_AMOUNT");
            final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
            final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
            final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
            final int _cursorIndexOfPhase = _cursor.getColumnIndexOrThrow("PHASE");
            final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
            // Declared final and assigned exactly once on each branch below.
            final WorkOrderInstallation _result;
            // Only the first row is read; ID is the key the delete and update adapters match on,
            // so at most one row is expected.
            if (_cursor.moveToFirst()) {
                _result = new WorkOrderInstallation();
                // Same nullable ID handling as the list readers.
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
                if (_cursor.isNull(_cursorIndexOfConsumerAPPId)) {
                    _result.consumerAPPId = null;
                } else {
                    _result.consumerAPPId = _cursor.getInt(_cursorIndexOfConsumerAPPId);
                }
                _result.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _result.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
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
                _result.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _result.address = _cursor.getString(_cursorIndexOfAddress);
                _result.oldMeter = _cursor.getString(_cursorIndexOfOldMeter);
                _result.oldMeterType = _cursor.getString(_cursorIndexOfOldMeterType);
                _result.oldEnergy = _cursor.getString(_cursorIndexOfOldEnergy);
                _result.oldSim = _cursor.getString(_cursorIndexOfOldSim);
                _result.oldModule = _cursor.getString(_cursorIndexOfOldModule);
                _result.hardNo = _cursor.getString(_cursorIndexOfHardNo);
                _result.newMeter = _cursor.getString(_cursorIndexOfNewMeter);
                _result.newMeterType = _cursor.getString(_cursorIndexOfNewMeterType);
                _result.newSim = _cursor.getString(_cursorIndexOfNewSim);
                _result.newModule = _cursor.getString(_cursorIndexOfNewModule);
                _result.ct = _cursor.getString(_cursorIndexOfCt);
                _result.pt = _cursor.getString(_cursorIndexOfPt);
                _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
                _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
                _result.commType = _cursor.getString(_cursorIndexOfCommType);
                _result.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
                _result.pictures = _cursor.getString(_cursorIndexOfPictures);
                _result.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
                _result.signature = _cursor.getString(_cursorIndexOfSignature);
                _result.createUser = _cursor.getString(_cursorIndexOfCreateUser);
                // createTime is converted from the stored Long, as in the list readers.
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
                _result.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _result.downloadTime = __converters.fromTimestamp(_tmp_2);
                _result.esdSeal = _cursor.getString(_cursorIndexOfEsdSeal);
                _result.esdSealTime = _cursor.getString(_cursorIndexOfEsdSealTime);
                _result.mcbSeal = _cursor.getString(_cursorIndexOfMcbSeal);
                _result.mcbSealTime = _cursor.getString(_cursorIndexOfMcbSealTime);
                _result.cubSeal = _cursor.getString(_cursorIndexOfCubSeal);
                _result.cubSealTime = _cursor.getString(_cursorIndexOfCubSealTime);
                _result.mSeal = _cursor.getString(_cursorIndexOfMSeal);
                _result.mSealTime = _cursor.getString(_cursorIndexOfMSealTime);
                _result.ctSeal = _cursor.getString(_cursorIndexOfCtSeal);
                _result.ctSealTime = _cursor.getString(_cursorIndexOfCtSealTime);
                _result.vtSeal = _cursor.getString(_cursorIndexOfVtSeal);
                _result.vtSealTime = _cursor.getString(_cursorIndexOfVtSealTime);
                _result.stSealYear = _cursor.getString(_cursorIndexOfStSealYear);
                _result.stSealQuarter = _cursor.getString(_cursorIndexOfStSealQuarter);
                _result.wrSeal = _cursor.getString(_cursorIndexOfWrSeal);
                _result.wrSealTime = _cursor.getString(_cursorIndexOfWrSealTime);
                _result.extraSeal1 = _cursor.getString(_cursorIndexOfExtraSeal1);
                _result.extraSeal1Time = _cursor.getString(_cursorIndexOfExtraSeal1Time);
                _result.extraSeal2 = _cursor.getString(_cursorIndexOfExtraSeal2);
                _result.extraSeal2Time = _cursor.getString(_cursorIndexOfExtraSeal2Time);
                _result.extraSeal3 = _cursor.getString(_cursorIndexOfExtraSeal3);
                _result.extraSeal3Time = _cursor.getString(_cursorIndexOfExtraSeal3Time);
                _result.extraSeal4 = _cursor.getString(_cursorIndexOfExtraSeal4);
                _result.extraSeal4Time = _cursor.getString(_cursorIndexOfExtraSeal4Time);
                _result.extraSeal5 = _cursor.getString(_cursorIndexOfExtraSeal5);
                _result.extraSeal5Time = _cursor.getString(_cursorIndexOfExtraSeal5Time);
                _result.cableType = _cursor.getString(_cursorIndexOfCableType);
                _result.mcbType = _cursor.getString(_cursorIndexOfMcbType);
                _result.meterBoxType = _cursor.getString(_cursorIndexOfMeterBoxType);
                _result.cableAmount = _cursor.getString(_cursorIndexOfCableAmount);
                _result.contractNo = _cursor.getString(_cursorIndexOfContractNo);
                _result.materials = _cursor.getString(_cursorIndexOfMaterials);
                _result.labors = _cursor.getString(_cursorIndexOfLabors);
                _result.phase = _cursor.getString(_cursorIndexOfPhase);
                _result.planName = _cursor.getString(_cursorIndexOfPlanName);
                _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
            } else {
                // No row gives null rather than an empty entity, so callers must check for null.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and pooled query are released on every path, including the null result.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the row with the given WORK_ID, optionally limited to one account; returns null when
     * none matches.
     */
    @Override
    public WorkOrderInstallation getByWorkID(String workId, String account) {
        // Unlike a lookup on ID, this query has neither LIMIT nor ORDER BY; if several rows share
        // the WORK_ID, the SQL does not define which comes first.
        final String _sql = "SELECT * FROM T_WORK_ORDER_INSTALLATION WHERE WORK_ID = ? AND (APP_USER = ? OR ? IS NULL)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null workId matches nothing, so the result is null whatever account is.
        if (workId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workId);
        }
        _argIndex = 2;
        // account at 2 and 3: 'u1' restricts the lookup to that user's row, and null accepts any
        // user's.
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
        // Read without a transaction, like the other lookups.
        final Cursor _cursor = db.query(_statement);
        try {
            // Same by-name column lookup as every other mapping block.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfWorkId = _cursor.getColumnIndexOrThrow("WORK_ID");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
            final int _cursorIndexOfOrgNo = _cursor.getColumnIndexOrThrow("ORG_NO");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("ORG_NAME");
            final int _cursorIndexOfConsumerAPPId = _cursor.getColumnIndexOrThrow("CONSUMER_APP_ID");
            final int _cursorIndexOfConsumerInnerId = _cursor.getColumnIndexOrThrow("CONSUMER_INNER_ID");
            final int _cursorIndexOfConsumerBillingId = _cursor.getColumnIndexOrThrow("CONSUMER_BILLING_ID");
            final int _cursorIndexOfConsumerNo = _cursor.getColumnIndexOrThrow("CONSUMER_NO");
            final int _cursorIndexOfConsumerName = _cursor.getColumnIndexOrThrow("CONSUMER_NAME");
            final int _cursorIndexOfConsumerType = _cursor.getColumnIndexOrThrow("CONSUMER_TYPE");
            final int _cursorIndexOfApprovedDemand = _cursor.getColumnIndexOrThrow("APPROVED_DEMAND");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("PHONE");
            final int _cursorIndexOfTransformer = _cursor.getColumnIndexOrThrow("TRANSFORMER");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("ADDRESS");
            final int _cursorIndexOfOldMeter = _cursor.getColumnIndexOrThrow("OLD_METER");
            final int _cursorIndexOfOldMeterType = _cursor.getColumnIndexOrThrow("OLD_METER_TYPE");
            final int _cursorIndexOfOldEnergy = _cursor.getColumnIndexOrThrow("OLD_ENERGY");
            final int _cursorIndexOfOldSim = _cursor.getColumnIndexOrThrow("OLD_SIM");
            final int _cursorIndexOfOldModule = _cursor.getColumnIndexOrThrow("OLD_MODULE");
            final int _cursorIndexOfHardNo = _cursor.getColumnIndexOrThrow("HARD_NO");
            final int _cursorIndexOfNewMeter = _cursor.getColumnIndexOrThrow("NEW_METER");
            final int _cursorIndexOfNewMeterType = _cursor.getColumnIndexOrThrow("NEW_METER_TYPE");
            final int _cursorIndexOfNewSim = _cursor.getColumnIndexOrThrow("NEW_SIM");
            final int _cursorIndexOfNewModule = _cursor.getColumnIndexOrThrow("NEW_MODULE");
            final int _cursorIndexOfCt = _cursor.getColumnIndexOrThrow("CT");
            final int _cursorIndexOfPt = _cursor.getColumnIndexOrThrow("PT");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("LONGITUDE");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("LATITUDE");
            final int _cursorIndexOfCommType = _cursor.getColumnIndexOrThrow("COMM_TYPE");
            final int _cursorIndexOfNewCommType = _cursor.getColumnIndexOrThrow("NEW_COMM_TYPE");
            final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("PICTURES");
            final int _cursorIndexOfPicturesThumbnail = _cursor.getColumnIndexOrThrow("PICTURES_THUMBNAIL");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("SIGNATURE");
            final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("CREATE_USER");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("CREATE_TIME");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
            final int _cursorIndexOfAppUser = _cursor.getColumnIndexOrThrow("APP_USER");
            final int _cursorIndexOfCommitTimes = _cursor.getColumnIndexOrThrow("COMMIT_TIMES");
            final int _cursorIndexOfInstallInfo = _cursor.getColumnIndexOrThrow("INSTALL_INFO");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("NOTES");
            final int _cursorIndexOfRejectReason = _cursor.getColumnIndexOrThrow("REJECT_REASON");
            final int _cursorIndexOfSubmitErrorReason = _cursor.getColumnIndexOrThrow("SUBMIT_ERROR_REASON");
            final int _cursorIndexOfReplaceReason = _cursor.getColumnIndexOrThrow("REPLACE_REASON");
            final int _cursorIndexOfDownloadTime = _cursor.getColumnIndexOrThrow("DOWNLOAD_TIME");
            final int _cursorIndexOfEsdSeal = _cursor.getColumnIndexOrThrow("ESD_SEAL");
            final int _cursorIndexOfEsdSealTime = _cursor.getColumnIndexOrThrow("ESD_SEAL_TIME");
            final int _cursorIndexOfMcbSeal = _cursor.getColumnIndexOrThrow("MCB_SEAL");
            final int _cursorIndexOfMcbSealTime = _cursor.getColumnIndexOrThrow("MCB_SEAL_TIME");
            final int _cursorIndexOfCubSeal = _cursor.getColumnIndexOrThrow("CUB_SEAL");
            final int _cursorIndexOfCubSealTime = _cursor.getColumnIndexOrThrow("CUB_SEAL_TIME");
            final int _cursorIndexOfMSeal = _cursor.getColumnIndexOrThrow("M_SEAL");
            final int _cursorIndexOfMSealTime = _cursor.getColumnIndexOrThrow("M_SEAL_TIME");
            final int _cursorIndexOfCtSeal = _cursor.getColumnIndexOrThrow("CT_SEAL");
            final int _cursorIndexOfCtSealTime = _cursor.getColumnIndexOrThrow("CT_SEAL_TIME");
            final int _cursorIndexOfVtSeal = _cursor.getColumnIndexOrThrow("VT_SEAL");
            final int _cursorIndexOfVtSealTime = _cursor.getColumnIndexOrThrow("VT_SEAL_TIME");
            final int _cursorIndexOfStSealYear = _cursor.getColumnIndexOrThrow("ST_SEAL_YEAR");
            final int _cursorIndexOfStSealQuarter = _cursor.getColumnIndexOrThrow("ST_SEAL_QUARTER");
            final int _cursorIndexOfWrSeal = _cursor.getColumnIndexOrThrow("WR_SEAL");
            final int _cursorIndexOfWrSealTime = _cursor.getColumnIndexOrThrow("WR_SEAL_TIME");
            final int _cursorIndexOfExtraSeal1 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1");
            final int _cursorIndexOfExtraSeal1Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_1_TIME");
            final int _cursorIndexOfExtraSeal2 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2");
            final int _cursorIndexOfExtraSeal2Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_2_TIME");
            final int _cursorIndexOfExtraSeal3 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3");
            final int _cursorIndexOfExtraSeal3Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_3_TIME");
            final int _cursorIndexOfExtraSeal4 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4");
            final int _cursorIndexOfExtraSeal4Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_4_TIME");
            final int _cursorIndexOfExtraSeal5 = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5");
            final int _cursorIndexOfExtraSeal5Time = _cursor.getColumnIndexOrThrow("EXTRA_SEAL_5_TIME");
            final int _cursorIndexOfCableType = _cursor.getColumnIndexOrThrow("CABLE_TYPE");
            final int _cursorIndexOfMcbType = _cursor.getColumnIndexOrThrow("MCB_TYPE");
            final int _cursorIndexOfMeterBoxType = _cursor.getColumnIndexOrThrow("METER_BOX_TYPE");
            final int _cursorIndexOfCableAmount = _cursor.getColumnIndexOrThrow("CABLE_AMOUNT");
            final int _cursorIndexOfContractNo = _cursor.getColumnIndexOrThrow("CONTRACT_NO");
            final int _cursorIndexOfMaterials = _cursor.getColumnIndexOrThrow("MATERIALS");
            final int _cursorIndexOfLabors = _cursor.getColumnIndexOrThrow("LABORS");
            final int _cursorIndexOfPhase = _cursor.getColumnIndexOrThrow("PHASE");
            final int _cursorIndexOfPlanName = _cursor.getColumnIndexOrThrow("PLAN_NAME");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("START_TIME");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("END_TIME");
            final WorkOrderInstallation _result;
            // Only the first cursor row is mapped; any further rows with the same WORK_ID are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new WorkOrderInstallation();
                // Nullable ID read, identical to getByID.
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
                if (_cursor.isNull(_cursorIndexOfConsumerAPPId)) {
                    _result.consumerAPPId = null;
                } else {
                    _result.consumerAPPId = _cursor.getInt(_cursorIndexOfConsumerAPPId);
                }
                _result.consumerInnerId = _cursor.getString(_cursorIndexOfConsumerInnerId);
                _result.consumerBillingId = _cursor.getString(_cursorIndexOfConsumerBillingId);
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
                _result.transformer = _cursor.getString(_cursorIndexOfTransformer);
                _result.address = _cursor.getString(_cursorIndexOfAddress);
                _result.oldMeter = _cursor.getString(_cursorIndexOfOldMeter);
                _result.oldMeterType = _cursor.getString(_cursorIndexOfOldMeterType);
                _result.oldEnergy = _cursor.getString(_cursorIndexOfOldEnergy);
                _result.oldSim = _cursor.getString(_cursorIndexOfOldSim);
                _result.oldModule = _cursor.getString(_cursorIndexOfOldModule);
                _result.hardNo = _cursor.getString(_cursorIndexOfHardNo);
                _result.newMeter = _cursor.getString(_cursorIndexOfNewMeter);
                _result.newMeterType = _cursor.getString(_cursorIndexOfNewMeterType);
                _result.newSim = _cursor.getString(_cursorIndexOfNewSim);
                _result.newModule = _cursor.getString(_cursorIndexOfNewModule);
                _result.ct = _cursor.getString(_cursorIndexOfCt);
                _result.pt = _cursor.getString(_cursorIndexOfPt);
                _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
                _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
                _result.commType = _cursor.getString(_cursorIndexOfCommType);
                _result.newCommType = _cursor.getString(_cursorIndexOfNewCommType);
                _result.pictures = _cursor.getString(_cursorIndexOfPictures);
                _result.picturesThumbnail = _cursor.getString(_cursorIndexOfPicturesThumbnail);
                _result.signature = _cursor.getString(_cursorIndexOfSignature);
                _result.createUser = _cursor.getString(_cursorIndexOfCreateUser);
                // createTime converted through the shared Converters instance.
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
                _result.replaceReason = _cursor.getString(_cursorIndexOfReplaceReason);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _result.downloadTime = __converters.fromTimestamp(_tmp_2);
                _result.esdSeal = _cursor.getString(_cursorIndexOfEsdSeal);
                _result.esdSealTime = _cursor.getString(_cursorIndexOfEsdSealTime);
                _result.mcbSeal = _cursor.getString(_cursorIndexOfMcbSeal);
                _result.mcbSealTime = _cursor.getString(_cursorIndexOfMcbSealTime);
                _result.cubSeal = _cursor.getString(_cursorIndexOfCubSeal);
                _result.cubSealTime = _cursor.getString(_cursorIndexOfCubSealTime);
                _result.mSeal = _cursor.getString(_cursorIndexOfMSeal);
                _result.mSealTime = _cursor.getString(_cursorIndexOfMSealTime);
                _result.ctSeal = _cursor.getString(_cursorIndexOfCtSeal);
                _result.ctSealTime = _cursor.getString(_cursorIndexOfCtSealTime);
                _result.vtSeal = _cursor.getString(_cursorIndexOfVtSeal);
                _result.vtSealTime = _cursor.getString(_cursorIndexOfVtSealTime);
                _result.stSealYear = _cursor.getString(_cursorIndexOfStSealYear);
                _result.stSealQuarter = _cursor.getString(_cursorIndexOfStSealQuarter);
                _result.wrSeal = _cursor.getString(_cursorIndexOfWrSeal);
                _result.wrSealTime = _cursor.getString(_cursorIndexOfWrSealTime);
                _result.extraSeal1 = _cursor.getString(_cursorIndexOfExtraSeal1);
                _result.extraSeal1Time = _cursor.getString(_cursorIndexOfExtraSeal1Time);
                _result.extraSeal2 = _cursor.getString(_cursorIndexOfExtraSeal2);
                _result.extraSeal2Time = _cursor.getString(_cursorIndexOfExtraSeal2Time);
                _result.extraSeal3 = _cursor.getString(_cursorIndexOfExtraSeal3);
                _result.extraSeal3Time = _cursor.getString(_cursorIndexOfExtraSeal3Time);
                _result.extraSeal4 = _cursor.getString(_cursorIndexOfExtraSeal4);
                _result.extraSeal4Time = _cursor.getString(_cursorIndexOfExtraSeal4Time);
                _result.extraSeal5 = _cursor.getString(_cursorIndexOfExtraSeal5);
                _result.extraSeal5Time = _cursor.getString(_cursorIndexOfExtraSeal5Time);
                _result.cableType = _cursor.getString(_cursorIndexOfCableType);
                _result.mcbType = _cursor.getString(_cursorIndexOfMcbType);
                _result.meterBoxType = _cursor.getString(_cursorIndexOfMeterBoxType);
                _result.cableAmount = _cursor.getString(_cursorIndexOfCableAmount);
                _result.contractNo = _cursor.getString(_cursorIndexOfContractNo);
                _result.materials = _cursor.getString(_cursorIndexOfMaterials);
                _result.labors = _cursor.getString(_cursorIndexOfLabors);
                _result.phase = _cursor.getString(_cursorIndexOfPhase);
                _result.planName = _cursor.getString(_cursorIndexOfPlanName);
                _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
            } else {
                // No matching row gives null.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and pooled query released whether or not a row was found.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows of one TYPE for each of the status codes '01', '02' and '03', optionally for one
     * account, and returns the three counts as strings in that order.
     */
    @Override
    public List<String> getWorkOrderCountListByType(String type, String account) {
        // The inline UNION ALL table supplies exactly one row per status code, and the LEFT JOIN
        // keeps that row even when no record matches, so every code yields a count. SUM of the
        // CASE counts only joined rows whose TYPE equals the bound type, and IFNULL turns a NULL
        // sum into 0. Example: two '01' rows of type A, one '02' row of type A and one '03' row of
        // type B give ['2', '1', '0'] for type A.
        final String _sql = "SELECT IFNULL(SUM(CASE WHEN T_WORK_ORDER_INSTALLATION.TYPE = ? THEN 1 ELSE 0 END), 0) AS count FROM (  SELECT '01' AS status   UNION ALL   SELECT '02'   UNION ALL   SELECT '03' ) AS all_statuses LEFT JOIN T_WORK_ORDER_INSTALLATION ON all_statuses.status = T_WORK_ORDER_INSTALLATION.STATUS AND (APP_USER = ? OR ? IS NULL) GROUP BY all_statuses.status ORDER BY   CASE     WHEN all_statuses.status = '01' THEN 0     WHEN all_statuses.status = '02' THEN 1     WHEN all_statuses.status = '03' THEN 2   END";
        // 3 placeholders: type once, account twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null type makes TYPE = NULL never true, so every count comes back '0'.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        // The account test sits inside the LEFT JOIN's ON clause, not in a WHERE, so other users'
        // rows fail to join while the status row survives with a count of 0. In a WHERE, it would
        // remove the null-extended rows and drop status codes that have no row for that account.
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
        final Cursor _cursor = db.query(_statement);
        try {
            // One entry per status code, so three for this query.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 holds the integer count; getString returns its decimal text, so callers
                // receive '2' rather than 2.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            // The order follows the ORDER BY CASE: '01', '02', '03'.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows for each of the status codes '01' to '04', optionally for one account, and
     * returns the counts as four strings.
     */
    @Override
    public List<String> getWorkOrderCountList(String account) {
        // Same derived table and LEFT JOIN as the by-type count, but
        // COUNT(T_WORK_ORDER_INSTALLATION.STATUS) counts only joined rows, since a non-matching
        // status row carries NULL there and COUNT skips NULL. The ORDER BY CASE puts '04' first,
        // then '01', '02' and '03'. Example: three '01' rows, no '02' rows, five '03' rows and one
        // '04' row give ['1', '3', '0', '5'].
        final String _sql = "SELECT COUNT(T_WORK_ORDER_INSTALLATION.STATUS) AS count FROM (  SELECT '01' AS status   UNION ALL   SELECT '02'   UNION ALL   SELECT '03'   UNION ALL   SELECT '04' ) AS all_statuses LEFT JOIN T_WORK_ORDER_INSTALLATION ON all_statuses.status = T_WORK_ORDER_INSTALLATION.STATUS AND (APP_USER = ? OR ? IS NULL) GROUP BY all_statuses.status ORDER BY   CASE     WHEN all_statuses.status = '04' THEN 0     WHEN all_statuses.status = '01' THEN 1     WHEN all_statuses.status = '02' THEN 2     WHEN all_statuses.status = '03' THEN 3   END";
        // 2 placeholders, both of them account.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // account at 1 and 2 sits inside the ON clause; null counts every user's rows.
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
        final Cursor _cursor = db.query(_statement);
        try {
            // Four entries, one per status code.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The count is read as text, as in the by-type count.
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
     * Returns the WORK_ID of every row with an exact STATUS, optionally for one account.
     */
    @Override
    public List<String> getWorkOrderListByStatus(String status, String account) {
        // There is no ORDER BY, so the SQL does not fix the order of the IDs; a null status
        // matches nothing and returns an empty list.
        final String _sql = "SELECT WORK_ID FROM T_WORK_ORDER_INSTALLATION WHERE STATUS = ? AND (APP_USER = ? OR ? IS NULL)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // status at 1; account follows at 2 and 3.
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
        final Cursor _cursor = db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only WORK_ID is selected, so column 0 is read; a row whose WORK_ID is NULL
                // contributes a null entry.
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
     * Overload taking several status codes; returns the WORK_IDs of rows whose STATUS is any of
     * them.
     */
    @Override
    public List<String> getWorkOrderListByStatus(List<String> status, String account) {
        // The SQL is built on each call because the IN list needs one placeholder per element of
        // status.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT WORK_ID FROM T_WORK_ORDER_INSTALLATION WHERE STATUS IN (");
        // status must not be null: size() would throw NullPointerException before any query runs.
        final int _inputSize = status.size();
        // appendPlaceholders writes that many comma-separated ? marks; for status ['01', '03'] the
        // text becomes STATUS IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The account filter follows the IN list, so its two placeholders come after all the
        // status placeholders.
        _stringBuilder.append(") AND (APP_USER = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS NULL)");
        final String _sql = _stringBuilder.toString();
        // Total placeholders are one per status code plus two for account; for two codes that is
        // 4.
        final int _argCount = _inputSize + 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each status in list order from index 1; a null element binds NULL, which IN never
        // matches.
        for (String _item : status) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The first account slot is 1 + size; with two codes it is index 3.
        _argIndex = 1 + _inputSize;
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        // The second account slot is 1 + size + 1, index 4 in the same example, feeding ? IS NULL.
        _argIndex = 1 + _inputSize + 1;
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        // Queried without a transaction, like the other reads.
        final Cursor _cursor = db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item_1;
                // Column 0 is WORK_ID, and NULL values come back as null entries; the name _item_1
                // keeps it apart from the loop variable _item used while binding.
                _item_1 = _cursor.getString(0);
                _result.add(_item_1);
            }
            // Listing a code twice does not duplicate results, because IN only tests membership,
            // but two rows sharing a WORK_ID still give two entries.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
