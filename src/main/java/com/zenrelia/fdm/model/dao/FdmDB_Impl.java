/*
 * Defines the app's Room database as SQLite tables and hands out one data-access object per table
 * group. createOpenHelper wraps a RoomOpenHelper delegate that owns the schema: createAllTables
 * builds a fresh file, dropAllTables removes it, and validateMigration checks an upgraded file
 * against the expected layout. onOpen stores the open database and starts the invalidation
 * tracker, whose table list comes from createInvalidationTracker, before any user callbacks run.
 * clearAllTables empties every table in one transaction and then compacts the file. The DAO
 * getters create each implementation lazily on first use and cache it in a volatile field shared
 * across threads.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete Room database for FdmDB. The eight table names recur in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so a table added or renamed in
 * one place must be changed in all of them, together with the schema hash strings.
 */
@SuppressWarnings("unchecked")
public final class FdmDB_Impl extends FdmDB {
  /**
   * Lazily filled DAO caches, one per getter below; each stays null until its getter's first call.
   * They are volatile so the unlocked null check in a getter sees a fully built instance written
   * by another thread.
   */
  private volatile SysConfigDao _sysConfigDao;

  private volatile OrganizationDao _organizationDao;

  private volatile ConsumerDao _consumerDao;

  private volatile WorkOrderSurveyDao _workOrderSurveyDao;

  private volatile WorkOrderInstallationDao _workOrderInstallationDao;

  private volatile WorkOrderInstallationDCUDao _workOrderInstallationDCUDao;

  /**
   * Backs boundDao(); the error text in validateMigration pairs the Bound bean with the
   * T_WAREHOUSE_IN_OUT_BOUND table.
   */
  private volatile BoundDao _boundDao;

  private volatile LaborDao _laborDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version this code expects; a file stored at a lower version is upgraded
    // through the configured migrations and then checked by validateMigration. The two strings
    // passed after the delegate are the schema identity hashes; RoomOpenHelper compares them with
    // the value stored in room_master_table when the file is opened and fails if they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only for a brand new file. Every statement uses IF NOT EXISTS, so a table that
      // already exists is left as it is rather than causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Key/value table keyed by CODE; both columns are NOT NULL, so a row always has a code and
        // a value, and inserting an existing code conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_SYS_CONFIG` (`CODE` TEXT NOT NULL, `VALUE` TEXT NOT NULL, PRIMARY KEY(`CODE`))");
        // Organization rows are keyed by a text ID; PARENT_ID and LEVEL are stored as plain
        // columns with no foreign key, so the database does not enforce that a parent row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_ORGANIZATION` (`ID` TEXT NOT NULL, `ORG_NO` TEXT NOT NULL, `ORG_NAME` TEXT, `PARENT_ID` TEXT, `LEVEL` INTEGER, `PHONE` TEXT, `INTRODUCTION` TEXT, `SEQ` INTEGER, PRIMARY KEY(`ID`))");
        // AUTOINCREMENT means SQLite never reuses an ID, even after the rows are deleted. ORG_NO,
        // CONSUMER_NO and CONSUMER_NAME are the only required columns besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_CONSUMER` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ORG_NO` TEXT NOT NULL, `ORG_NAME` TEXT, `CONSUMER_INNER_ID` TEXT, `CONSUMER_BILLING_ID` TEXT, `CONSUMER_NO` TEXT NOT NULL, `CONSUMER_NAME` TEXT NOT NULL, `APPROVED_DEMAND` REAL, `EMAIL` TEXT, `PHONE` TEXT, `TRANSFORMER` TEXT, `ADDRESS` TEXT, `METER_NO` TEXT, `SIM_NO` TEXT)");
        // Survey rows need STATUS, ORG_NO, CONSUMER_NO, CONSUMER_NAME and DOWNLOAD_TIME; an insert
        // that leaves any of them null fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_WORK_ORDER_SURVEY` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WORK_ID` TEXT, `TYPE` TEXT, `STATUS` TEXT NOT NULL, `ORG_NO` TEXT NOT NULL, `CONSUMER_INNER_ID` TEXT, `CONSUMER_ID` TEXT, `CONSUMER_NO` TEXT NOT NULL, `CONSUMER_NAME` TEXT NOT NULL, `CONSUMER_TYPE` TEXT, `APPROVED_DEMAND` REAL, `EMAIL` TEXT, `PHONE` TEXT, `ADDRESS` TEXT, `LONGITUDE` TEXT, `LATITUDE` TEXT, `PICTURES` TEXT, `PICTURES_THUMBNAIL` TEXT, `SIGNATURE` TEXT, `DOWNLOAD_TIME` INTEGER NOT NULL, `APP_USER` TEXT, `NOTES` TEXT, `SURVEY_INFO` TEXT, `REJECT_REASON` TEXT, `SUBMIT_ERROR_REASON` TEXT, `IS_READY` TEXT)");
        // Widest table, with 84 columns. TYPE, STATUS, ORG_NO, ORG_NAME, CONSUMER_NO,
        // CONSUMER_NAME, CREATE_USER, CREATE_TIME and DOWNLOAD_TIME are NOT NULL; every seal and
        // time column is free text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_WORK_ORDER_INSTALLATION` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WORK_ID` TEXT, `TYPE` TEXT NOT NULL, `STATUS` TEXT NOT NULL, `ORG_NO` TEXT NOT NULL, `ORG_NAME` TEXT NOT NULL, `CONSUMER_APP_ID` INTEGER, `CONSUMER_INNER_ID` TEXT, `CONSUMER_BILLING_ID` TEXT, `CONSUMER_NO` TEXT NOT NULL, `CONSUMER_NAME` TEXT NOT NULL, `CONSUMER_TYPE` TEXT, `APPROVED_DEMAND` REAL, `EMAIL` TEXT, `PHONE` TEXT, `TRANSFORMER` TEXT, `ADDRESS` TEXT, `OLD_METER` TEXT, `OLD_METER_TYPE` TEXT, `OLD_ENERGY` TEXT, `OLD_SIM` TEXT, `OLD_MODULE` TEXT, `HARD_NO` TEXT, `NEW_METER` TEXT, `NEW_METER_TYPE` TEXT, `NEW_SIM` TEXT, `NEW_MODULE` TEXT, `CT` TEXT, `PT` TEXT, `LONGITUDE` TEXT, `LATITUDE` TEXT, `COMM_TYPE` TEXT, `NEW_COMM_TYPE` TEXT, `PICTURES` TEXT, `PICTURES_THUMBNAIL` TEXT, `SIGNATURE` TEXT, `CREATE_USER` TEXT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER, `APP_USER` TEXT, `COMMIT_TIMES` INTEGER, `INSTALL_INFO` TEXT, `NOTES` TEXT, `REJECT_REASON` TEXT, `SUBMIT_ERROR_REASON` TEXT, `REPLACE_REASON` TEXT, `DOWNLOAD_TIME` INTEGER NOT NULL, `ESD_SEAL` TEXT, `ESD_SEAL_TIME` TEXT, `MCB_SEAL` TEXT, `MCB_SEAL_TIME` TEXT, `CUB_SEAL` TEXT, `CUB_SEAL_TIME` TEXT, `M_SEAL` TEXT, `M_SEAL_TIME` TEXT, `CT_SEAL` TEXT, `CT_SEAL_TIME` TEXT, `VT_SEAL` TEXT, `VT_SEAL_TIME` TEXT, `ST_SEAL_YEAR` TEXT, `ST_SEAL_QUARTER` TEXT, `WR_SEAL` TEXT, `WR_SEAL_TIME` TEXT, `EXTRA_SEAL_1` TEXT, `EXTRA_SEAL_1_TIME` TEXT, `EXTRA_SEAL_2` TEXT, `EXTRA_SEAL_2_TIME` TEXT, `EXTRA_SEAL_3` TEXT, `EXTRA_SEAL_3_TIME` TEXT, `EXTRA_SEAL_4` TEXT, `EXTRA_SEAL_4_TIME` TEXT, `EXTRA_SEAL_5` TEXT, `EXTRA_SEAL_5_TIME` TEXT, `CABLE_TYPE` TEXT, `MCB_TYPE` TEXT, `METER_BOX_TYPE` TEXT, `CABLE_AMOUNT` TEXT, `CONTRACT_NO` TEXT, `MATERIALS` TEXT, `LABORS` TEXT, `PHASE` TEXT, `PLAN_NAME` TEXT, `START_TIME` TEXT, `END_TIME` TEXT)");
        // Unlike the installation table, ORG_NO and ORG_NAME here are nullable, while TYPE,
        // STATUS, CREATE_USER, CREATE_TIME and DOWNLOAD_TIME are still required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_WORK_ORDER_INSTALLATION_DCU` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WORK_ID` TEXT, `TYPE` TEXT NOT NULL, `STATUS` TEXT NOT NULL, `ORG_NO` TEXT, `ORG_NAME` TEXT, `TRANSFORMER_NO` TEXT, `OLD_DCU_NO` TEXT, `NEW_DCU_NO` TEXT, `OLD_DCU_TYPE` TEXT, `NEW_DCU_TYPE` TEXT, `OLD_MODULE` TEXT, `NEW_MODULE` TEXT, `OLD_SIM` TEXT, `NEW_SIM` TEXT, `REPLACE_REASON` TEXT, `WITHDRAW_REASON` TEXT, `LONGITUDE` TEXT, `LATITUDE` TEXT, `PICTURES` TEXT, `PICTURES_THUMBNAIL` TEXT, `SIGNATURE` TEXT, `CONTRACT_NO` TEXT, `CREATE_USER` TEXT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER, `APP_USER` TEXT, `COMMIT_TIMES` INTEGER, `INSTALL_INFO` TEXT, `NOTES` TEXT, `REJECT_REASON` TEXT, `SUBMIT_ERROR_REASON` TEXT, `DOWNLOAD_TIME` INTEGER NOT NULL, `MATERIALS` TEXT, `LABORS` TEXT, `COMM_TYPE` TEXT, `NEW_COMM_TYPE` TEXT, `PLAN_NAME` TEXT, `START_TIME` TEXT, `END_TIME` TEXT)");
        // The primary key spans two columns, so the same ID may appear once for each ACCOUNT. For
        // example, ID "A1" can exist under two different accounts, but a second "A1" under the
        // same account conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_WAREHOUSE_IN_OUT_BOUND` (`ID` TEXT NOT NULL, `PICTURES` TEXT, `TYPE` TEXT, `OUTBOUND_PURPOSE` TEXT, `TARGET_WAREHOUSE` TEXT, `SIGNATURE` TEXT, `NOTE` TEXT, `WORK_ORDER_TYPE` TEXT, `OPERATE_TYPE` TEXT, `METER_REQ` TEXT, `DCU_REQ` TEXT, `SIM_REQ` TEXT, `MODULE_REQ` TEXT, `OTHERS_REQ` TEXT, `METER_ASSET` TEXT, `DCU_ASSET` TEXT, `SIM_ASSET` TEXT, `MODULE_ASSET` TEXT, `OTHERS_ASSET` TEXT, `METER_NO_COUNT` INTEGER, `DCU_NO_COUNT` INTEGER, `SIM_NO_COUNT` INTEGER, `MODULE_NO_COUNT` INTEGER, `ACCOUNT` TEXT NOT NULL, `SOURCE` TEXT, `LAST_WAREHOUSE_ID` TEXT, `UPDATE_TIME` INTEGER, `CREATE_TIME` INTEGER, PRIMARY KEY(`ID`, `ACCOUNT`))");
        // Labor rows have only nullable columns apart from the autoincrement key, so an insert
        // that sets nothing else still succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_LABOR` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LABOR_NAME` TEXT, `LABOR_CODE` TEXT, `PRICE` REAL, `LABOR_UNIT` TEXT, `RATE` REAL, `AMOUNT` REAL)");
        // Room's own bookkeeping table, which holds the schema identity hash that is checked each
        // time the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps exactly one row. The quoted string must equal
        // the first hash passed to RoomOpenHelper; if they differ, the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"095b907935bf4b4473879103257714ed\")");
      }

      // Removes all eight app tables; room_master_table is not dropped here. Each statement uses
      // IF EXISTS, so a file that is missing some tables does not make this fail.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `T_SYS_CONFIG`");
        _db.execSQL("DROP TABLE IF EXISTS `T_ORGANIZATION`");
        _db.execSQL("DROP TABLE IF EXISTS `T_CONSUMER`");
        _db.execSQL("DROP TABLE IF EXISTS `T_WORK_ORDER_SURVEY`");
        _db.execSQL("DROP TABLE IF EXISTS `T_WORK_ORDER_INSTALLATION`");
        _db.execSQL("DROP TABLE IF EXISTS `T_WORK_ORDER_INSTALLATION_DCU`");
        _db.execSQL("DROP TABLE IF EXISTS `T_WAREHOUSE_IN_OUT_BOUND`");
        _db.execSQL("DROP TABLE IF EXISTS `T_LABOR`");
      }

      // Runs after the tables have been created for a new file and forwards the event to the
      // callbacks registered on the database builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // throwing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the file is opened, after any create or upgrade step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker starts and before callbacks run, because
        // both may reach it through this RoomDatabase.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker; observers of those tables are not notified until this has
        // run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room runs this after applying migrations. For each table it builds the expected layout,
      // reads the actual layout from the file with TableInfo.read, and throws at the first table
      // that differs, so a bad migration stops the open instead of leaving a mismatched schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial size equals the column count. Each TableInfo.Column takes the name,
        // the SQLite type affinity, whether the column is NOT NULL, and its position in the
        // primary key, where 0 means it is not part of the key. Here CODE is key position 1 and
        // required, which matches PRIMARY KEY(CODE) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTSYSCONFIG = new HashMap<String, TableInfo.Column>(2);
        _columnsTSYSCONFIG.put("CODE", new TableInfo.Column("CODE", "TEXT", true, 1));
        _columnsTSYSCONFIG.put("VALUE", new TableInfo.Column("VALUE", "TEXT", true, 0));
        // No table in this schema has foreign keys or indices, so every table checks against empty
        // sets; a migration that adds an index would then fail this comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSYSCONFIG = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSYSCONFIG = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSYSCONFIG = new TableInfo("T_SYS_CONFIG", _columnsTSYSCONFIG, _foreignKeysTSYSCONFIG, _indicesTSYSCONFIG);
        // Reads the columns, foreign keys and indices of the table as they actually exist in the
        // migrated file.
        final TableInfo _existingTSYSCONFIG = TableInfo.read(_db, "T_SYS_CONFIG");
        // Equality covers the table name, columns, foreign keys and indices. A single column with
        // a different type, nullability or key position is enough to throw.
        if (! _infoTSYSCONFIG.equals(_existingTSYSCONFIG)) {
          // The message prints both layouts, so the failing column can be found by comparing the
          // Expected and Found sections.
          throw new IllegalStateException("Migration didn't properly handle T_SYS_CONFIG(com.zenrelia.fdm.model.bean.SysConfig).\n"
                  + " Expected:\n" + _infoTSYSCONFIG + "\n"
                  + " Found:\n" + _existingTSYSCONFIG);
        }
        // Eight columns: ID is the only key column, and ORG_NO is the only other required one.
        final HashMap<String, TableInfo.Column> _columnsTORGANIZATION = new HashMap<String, TableInfo.Column>(8);
        _columnsTORGANIZATION.put("ID", new TableInfo.Column("ID", "TEXT", true, 1));
        _columnsTORGANIZATION.put("ORG_NO", new TableInfo.Column("ORG_NO", "TEXT", true, 0));
        _columnsTORGANIZATION.put("ORG_NAME", new TableInfo.Column("ORG_NAME", "TEXT", false, 0));
        _columnsTORGANIZATION.put("PARENT_ID", new TableInfo.Column("PARENT_ID", "TEXT", false, 0));
        _columnsTORGANIZATION.put("LEVEL", new TableInfo.Column("LEVEL", "INTEGER", false, 0));
        _columnsTORGANIZATION.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0));
        _columnsTORGANIZATION.put("INTRODUCTION", new TableInfo.Column("INTRODUCTION", "TEXT", false, 0));
        _columnsTORGANIZATION.put("SEQ", new TableInfo.Column("SEQ", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTORGANIZATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTORGANIZATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTORGANIZATION = new TableInfo("T_ORGANIZATION", _columnsTORGANIZATION, _foreignKeysTORGANIZATION, _indicesTORGANIZATION);
        final TableInfo _existingTORGANIZATION = TableInfo.read(_db, "T_ORGANIZATION");
        if (! _infoTORGANIZATION.equals(_existingTORGANIZATION)) {
          throw new IllegalStateException("Migration didn't properly handle T_ORGANIZATION(com.zenrelia.fdm.model.bean.Organization).\n"
                  + " Expected:\n" + _infoTORGANIZATION + "\n"
                  + " Found:\n" + _existingTORGANIZATION);
        }
        // Fourteen columns. ID is INTEGER, key position 1 and NOT NULL, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL in the create statement.
        final HashMap<String, TableInfo.Column> _columnsTCONSUMER = new HashMap<String, TableInfo.Column>(14);
        _columnsTCONSUMER.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTCONSUMER.put("ORG_NO", new TableInfo.Column("ORG_NO", "TEXT", true, 0));
        _columnsTCONSUMER.put("ORG_NAME", new TableInfo.Column("ORG_NAME", "TEXT", false, 0));
        _columnsTCONSUMER.put("CONSUMER_INNER_ID", new TableInfo.Column("CONSUMER_INNER_ID", "TEXT", false, 0));
        _columnsTCONSUMER.put("CONSUMER_BILLING_ID", new TableInfo.Column("CONSUMER_BILLING_ID", "TEXT", false, 0));
        _columnsTCONSUMER.put("CONSUMER_NO", new TableInfo.Column("CONSUMER_NO", "TEXT", true, 0));
        _columnsTCONSUMER.put("CONSUMER_NAME", new TableInfo.Column("CONSUMER_NAME", "TEXT", true, 0));
        _columnsTCONSUMER.put("APPROVED_DEMAND", new TableInfo.Column("APPROVED_DEMAND", "REAL", false, 0));
        _columnsTCONSUMER.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0));
        _columnsTCONSUMER.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0));
        _columnsTCONSUMER.put("TRANSFORMER", new TableInfo.Column("TRANSFORMER", "TEXT", false, 0));
        _columnsTCONSUMER.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0));
        _columnsTCONSUMER.put("METER_NO", new TableInfo.Column("METER_NO", "TEXT", false, 0));
        _columnsTCONSUMER.put("SIM_NO", new TableInfo.Column("SIM_NO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCONSUMER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCONSUMER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCONSUMER = new TableInfo("T_CONSUMER", _columnsTCONSUMER, _foreignKeysTCONSUMER, _indicesTCONSUMER);
        final TableInfo _existingTCONSUMER = TableInfo.read(_db, "T_CONSUMER");
        if (! _infoTCONSUMER.equals(_existingTCONSUMER)) {
          throw new IllegalStateException("Migration didn't properly handle T_CONSUMER(com.zenrelia.fdm.model.bean.Consumer).\n"
                  + " Expected:\n" + _infoTCONSUMER + "\n"
                  + " Found:\n" + _existingTCONSUMER);
        }
        // Twenty-six columns. DOWNLOAD_TIME is INTEGER and required, so a migration that adds it
        // as a nullable column would fail here.
        final HashMap<String, TableInfo.Column> _columnsTWORKORDERSURVEY = new HashMap<String, TableInfo.Column>(26);
        _columnsTWORKORDERSURVEY.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTWORKORDERSURVEY.put("WORK_ID", new TableInfo.Column("WORK_ID", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("STATUS", new TableInfo.Column("STATUS", "TEXT", true, 0));
        _columnsTWORKORDERSURVEY.put("ORG_NO", new TableInfo.Column("ORG_NO", "TEXT", true, 0));
        _columnsTWORKORDERSURVEY.put("CONSUMER_INNER_ID", new TableInfo.Column("CONSUMER_INNER_ID", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("CONSUMER_ID", new TableInfo.Column("CONSUMER_ID", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("CONSUMER_NO", new TableInfo.Column("CONSUMER_NO", "TEXT", true, 0));
        _columnsTWORKORDERSURVEY.put("CONSUMER_NAME", new TableInfo.Column("CONSUMER_NAME", "TEXT", true, 0));
        _columnsTWORKORDERSURVEY.put("CONSUMER_TYPE", new TableInfo.Column("CONSUMER_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("APPROVED_DEMAND", new TableInfo.Column("APPROVED_DEMAND", "REAL", false, 0));
        _columnsTWORKORDERSURVEY.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("LATITUDE", new TableInfo.Column("LATITUDE", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("PICTURES", new TableInfo.Column("PICTURES", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("PICTURES_THUMBNAIL", new TableInfo.Column("PICTURES_THUMBNAIL", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("SIGNATURE", new TableInfo.Column("SIGNATURE", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0));
        _columnsTWORKORDERSURVEY.put("APP_USER", new TableInfo.Column("APP_USER", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("NOTES", new TableInfo.Column("NOTES", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("SURVEY_INFO", new TableInfo.Column("SURVEY_INFO", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("REJECT_REASON", new TableInfo.Column("REJECT_REASON", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("SUBMIT_ERROR_REASON", new TableInfo.Column("SUBMIT_ERROR_REASON", "TEXT", false, 0));
        _columnsTWORKORDERSURVEY.put("IS_READY", new TableInfo.Column("IS_READY", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWORKORDERSURVEY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWORKORDERSURVEY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWORKORDERSURVEY = new TableInfo("T_WORK_ORDER_SURVEY", _columnsTWORKORDERSURVEY, _foreignKeysTWORKORDERSURVEY, _indicesTWORKORDERSURVEY);
        final TableInfo _existingTWORKORDERSURVEY = TableInfo.read(_db, "T_WORK_ORDER_SURVEY");
        if (! _infoTWORKORDERSURVEY.equals(_existingTWORKORDERSURVEY)) {
          throw new IllegalStateException("Migration didn't properly handle T_WORK_ORDER_SURVEY(com.zenrelia.fdm.model.bean.WorkOrderSurvey).\n"
                  + " Expected:\n" + _infoTWORKORDERSURVEY + "\n"
                  + " Found:\n" + _existingTWORKORDERSURVEY);
        }
        // Eighty-four entries, one per column in the create statement; a column missing from
        // either side makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsTWORKORDERINSTALLATION = new HashMap<String, TableInfo.Column>(84);
        _columnsTWORKORDERINSTALLATION.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTWORKORDERINSTALLATION.put("WORK_ID", new TableInfo.Column("WORK_ID", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("TYPE", new TableInfo.Column("TYPE", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("STATUS", new TableInfo.Column("STATUS", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("ORG_NO", new TableInfo.Column("ORG_NO", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("ORG_NAME", new TableInfo.Column("ORG_NAME", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("CONSUMER_APP_ID", new TableInfo.Column("CONSUMER_APP_ID", "INTEGER", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CONSUMER_INNER_ID", new TableInfo.Column("CONSUMER_INNER_ID", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CONSUMER_BILLING_ID", new TableInfo.Column("CONSUMER_BILLING_ID", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CONSUMER_NO", new TableInfo.Column("CONSUMER_NO", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("CONSUMER_NAME", new TableInfo.Column("CONSUMER_NAME", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("CONSUMER_TYPE", new TableInfo.Column("CONSUMER_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("APPROVED_DEMAND", new TableInfo.Column("APPROVED_DEMAND", "REAL", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("TRANSFORMER", new TableInfo.Column("TRANSFORMER", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("OLD_METER", new TableInfo.Column("OLD_METER", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("OLD_METER_TYPE", new TableInfo.Column("OLD_METER_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("OLD_ENERGY", new TableInfo.Column("OLD_ENERGY", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("OLD_SIM", new TableInfo.Column("OLD_SIM", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("OLD_MODULE", new TableInfo.Column("OLD_MODULE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("HARD_NO", new TableInfo.Column("HARD_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("NEW_METER", new TableInfo.Column("NEW_METER", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("NEW_METER_TYPE", new TableInfo.Column("NEW_METER_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("NEW_SIM", new TableInfo.Column("NEW_SIM", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("NEW_MODULE", new TableInfo.Column("NEW_MODULE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CT", new TableInfo.Column("CT", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("PT", new TableInfo.Column("PT", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("LATITUDE", new TableInfo.Column("LATITUDE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("COMM_TYPE", new TableInfo.Column("COMM_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("NEW_COMM_TYPE", new TableInfo.Column("NEW_COMM_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("PICTURES", new TableInfo.Column("PICTURES", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("PICTURES_THUMBNAIL", new TableInfo.Column("PICTURES_THUMBNAIL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("SIGNATURE", new TableInfo.Column("SIGNATURE", "TEXT", false, 0));
        // CREATE_USER and CREATE_TIME are required, so a migration that adds them to existing rows
        // needs a default or a backfill to satisfy NOT NULL.
        _columnsTWORKORDERINSTALLATION.put("CREATE_USER", new TableInfo.Column("CREATE_USER", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATION.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0));
        _columnsTWORKORDERINSTALLATION.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", false, 0));
        _columnsTWORKORDERINSTALLATION.put("APP_USER", new TableInfo.Column("APP_USER", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("COMMIT_TIMES", new TableInfo.Column("COMMIT_TIMES", "INTEGER", false, 0));
        _columnsTWORKORDERINSTALLATION.put("INSTALL_INFO", new TableInfo.Column("INSTALL_INFO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("NOTES", new TableInfo.Column("NOTES", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("REJECT_REASON", new TableInfo.Column("REJECT_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("SUBMIT_ERROR_REASON", new TableInfo.Column("SUBMIT_ERROR_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("REPLACE_REASON", new TableInfo.Column("REPLACE_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0));
        // Each seal column is paired with a text *_TIME column, except ST_SEAL_YEAR and
        // ST_SEAL_QUARTER; all of them are nullable TEXT.
        _columnsTWORKORDERINSTALLATION.put("ESD_SEAL", new TableInfo.Column("ESD_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("ESD_SEAL_TIME", new TableInfo.Column("ESD_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("MCB_SEAL", new TableInfo.Column("MCB_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("MCB_SEAL_TIME", new TableInfo.Column("MCB_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CUB_SEAL", new TableInfo.Column("CUB_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CUB_SEAL_TIME", new TableInfo.Column("CUB_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("M_SEAL", new TableInfo.Column("M_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("M_SEAL_TIME", new TableInfo.Column("M_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CT_SEAL", new TableInfo.Column("CT_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CT_SEAL_TIME", new TableInfo.Column("CT_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("VT_SEAL", new TableInfo.Column("VT_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("VT_SEAL_TIME", new TableInfo.Column("VT_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("ST_SEAL_YEAR", new TableInfo.Column("ST_SEAL_YEAR", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("ST_SEAL_QUARTER", new TableInfo.Column("ST_SEAL_QUARTER", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("WR_SEAL", new TableInfo.Column("WR_SEAL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("WR_SEAL_TIME", new TableInfo.Column("WR_SEAL_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_1", new TableInfo.Column("EXTRA_SEAL_1", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_1_TIME", new TableInfo.Column("EXTRA_SEAL_1_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_2", new TableInfo.Column("EXTRA_SEAL_2", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_2_TIME", new TableInfo.Column("EXTRA_SEAL_2_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_3", new TableInfo.Column("EXTRA_SEAL_3", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_3_TIME", new TableInfo.Column("EXTRA_SEAL_3_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_4", new TableInfo.Column("EXTRA_SEAL_4", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_4_TIME", new TableInfo.Column("EXTRA_SEAL_4_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_5", new TableInfo.Column("EXTRA_SEAL_5", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("EXTRA_SEAL_5_TIME", new TableInfo.Column("EXTRA_SEAL_5_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CABLE_TYPE", new TableInfo.Column("CABLE_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("MCB_TYPE", new TableInfo.Column("MCB_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("METER_BOX_TYPE", new TableInfo.Column("METER_BOX_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CABLE_AMOUNT", new TableInfo.Column("CABLE_AMOUNT", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("CONTRACT_NO", new TableInfo.Column("CONTRACT_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("MATERIALS", new TableInfo.Column("MATERIALS", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("LABORS", new TableInfo.Column("LABORS", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("PHASE", new TableInfo.Column("PHASE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("PLAN_NAME", new TableInfo.Column("PLAN_NAME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("START_TIME", new TableInfo.Column("START_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATION.put("END_TIME", new TableInfo.Column("END_TIME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWORKORDERINSTALLATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWORKORDERINSTALLATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWORKORDERINSTALLATION = new TableInfo("T_WORK_ORDER_INSTALLATION", _columnsTWORKORDERINSTALLATION, _foreignKeysTWORKORDERINSTALLATION, _indicesTWORKORDERINSTALLATION);
        final TableInfo _existingTWORKORDERINSTALLATION = TableInfo.read(_db, "T_WORK_ORDER_INSTALLATION");
        if (! _infoTWORKORDERINSTALLATION.equals(_existingTWORKORDERINSTALLATION)) {
          throw new IllegalStateException("Migration didn't properly handle T_WORK_ORDER_INSTALLATION(com.zenrelia.fdm.model.bean.WorkOrderInstallation).\n"
                  + " Expected:\n" + _infoTWORKORDERINSTALLATION + "\n"
                  + " Found:\n" + _existingTWORKORDERINSTALLATION);
        }
        // Forty columns. ORG_NO and ORG_NAME are false here but true in the installation table, so
        // the two tables cannot share one column definition.
        final HashMap<String, TableInfo.Column> _columnsTWORKORDERINSTALLATIONDCU = new HashMap<String, TableInfo.Column>(40);
        _columnsTWORKORDERINSTALLATIONDCU.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTWORKORDERINSTALLATIONDCU.put("WORK_ID", new TableInfo.Column("WORK_ID", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("TYPE", new TableInfo.Column("TYPE", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("STATUS", new TableInfo.Column("STATUS", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("ORG_NO", new TableInfo.Column("ORG_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("ORG_NAME", new TableInfo.Column("ORG_NAME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("TRANSFORMER_NO", new TableInfo.Column("TRANSFORMER_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("OLD_DCU_NO", new TableInfo.Column("OLD_DCU_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("NEW_DCU_NO", new TableInfo.Column("NEW_DCU_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("OLD_DCU_TYPE", new TableInfo.Column("OLD_DCU_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("NEW_DCU_TYPE", new TableInfo.Column("NEW_DCU_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("OLD_MODULE", new TableInfo.Column("OLD_MODULE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("NEW_MODULE", new TableInfo.Column("NEW_MODULE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("OLD_SIM", new TableInfo.Column("OLD_SIM", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("NEW_SIM", new TableInfo.Column("NEW_SIM", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("REPLACE_REASON", new TableInfo.Column("REPLACE_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("WITHDRAW_REASON", new TableInfo.Column("WITHDRAW_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("LATITUDE", new TableInfo.Column("LATITUDE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("PICTURES", new TableInfo.Column("PICTURES", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("PICTURES_THUMBNAIL", new TableInfo.Column("PICTURES_THUMBNAIL", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("SIGNATURE", new TableInfo.Column("SIGNATURE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("CONTRACT_NO", new TableInfo.Column("CONTRACT_NO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("CREATE_USER", new TableInfo.Column("CREATE_USER", "TEXT", true, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("APP_USER", new TableInfo.Column("APP_USER", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("COMMIT_TIMES", new TableInfo.Column("COMMIT_TIMES", "INTEGER", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("INSTALL_INFO", new TableInfo.Column("INSTALL_INFO", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("NOTES", new TableInfo.Column("NOTES", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("REJECT_REASON", new TableInfo.Column("REJECT_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("SUBMIT_ERROR_REASON", new TableInfo.Column("SUBMIT_ERROR_REASON", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("MATERIALS", new TableInfo.Column("MATERIALS", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("LABORS", new TableInfo.Column("LABORS", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("COMM_TYPE", new TableInfo.Column("COMM_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("NEW_COMM_TYPE", new TableInfo.Column("NEW_COMM_TYPE", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("PLAN_NAME", new TableInfo.Column("PLAN_NAME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("START_TIME", new TableInfo.Column("START_TIME", "TEXT", false, 0));
        _columnsTWORKORDERINSTALLATIONDCU.put("END_TIME", new TableInfo.Column("END_TIME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWORKORDERINSTALLATIONDCU = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWORKORDERINSTALLATIONDCU = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWORKORDERINSTALLATIONDCU = new TableInfo("T_WORK_ORDER_INSTALLATION_DCU", _columnsTWORKORDERINSTALLATIONDCU, _foreignKeysTWORKORDERINSTALLATIONDCU, _indicesTWORKORDERINSTALLATIONDCU);
        final TableInfo _existingTWORKORDERINSTALLATIONDCU = TableInfo.read(_db, "T_WORK_ORDER_INSTALLATION_DCU");
        if (! _infoTWORKORDERINSTALLATIONDCU.equals(_existingTWORKORDERINSTALLATIONDCU)) {
          throw new IllegalStateException("Migration didn't properly handle T_WORK_ORDER_INSTALLATION_DCU(com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU).\n"
                  + " Expected:\n" + _infoTWORKORDERINSTALLATIONDCU + "\n"
                  + " Found:\n" + _existingTWORKORDERINSTALLATIONDCU);
        }
        // Twenty-eight columns; the four *_NO_COUNT columns are nullable INTEGER, while the *_REQ
        // and *_ASSET columns are TEXT.
        final HashMap<String, TableInfo.Column> _columnsTWAREHOUSEINOUTBOUND = new HashMap<String, TableInfo.Column>(28);
        // ID is key position 1 and ACCOUNT below is position 2; together they describe PRIMARY
        // KEY(ID, ACCOUNT) in that order.
        _columnsTWAREHOUSEINOUTBOUND.put("ID", new TableInfo.Column("ID", "TEXT", true, 1));
        _columnsTWAREHOUSEINOUTBOUND.put("PICTURES", new TableInfo.Column("PICTURES", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("OUTBOUND_PURPOSE", new TableInfo.Column("OUTBOUND_PURPOSE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("TARGET_WAREHOUSE", new TableInfo.Column("TARGET_WAREHOUSE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("SIGNATURE", new TableInfo.Column("SIGNATURE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("NOTE", new TableInfo.Column("NOTE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("WORK_ORDER_TYPE", new TableInfo.Column("WORK_ORDER_TYPE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("OPERATE_TYPE", new TableInfo.Column("OPERATE_TYPE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("METER_REQ", new TableInfo.Column("METER_REQ", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("DCU_REQ", new TableInfo.Column("DCU_REQ", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("SIM_REQ", new TableInfo.Column("SIM_REQ", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("MODULE_REQ", new TableInfo.Column("MODULE_REQ", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("OTHERS_REQ", new TableInfo.Column("OTHERS_REQ", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("METER_ASSET", new TableInfo.Column("METER_ASSET", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("DCU_ASSET", new TableInfo.Column("DCU_ASSET", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("SIM_ASSET", new TableInfo.Column("SIM_ASSET", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("MODULE_ASSET", new TableInfo.Column("MODULE_ASSET", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("OTHERS_ASSET", new TableInfo.Column("OTHERS_ASSET", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("METER_NO_COUNT", new TableInfo.Column("METER_NO_COUNT", "INTEGER", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("DCU_NO_COUNT", new TableInfo.Column("DCU_NO_COUNT", "INTEGER", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("SIM_NO_COUNT", new TableInfo.Column("SIM_NO_COUNT", "INTEGER", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("MODULE_NO_COUNT", new TableInfo.Column("MODULE_NO_COUNT", "INTEGER", false, 0));
        // Position 2 puts ACCOUNT second in the composite key; swapping the positions with ID
        // would describe a different key and fail the check.
        _columnsTWAREHOUSEINOUTBOUND.put("ACCOUNT", new TableInfo.Column("ACCOUNT", "TEXT", true, 2));
        _columnsTWAREHOUSEINOUTBOUND.put("SOURCE", new TableInfo.Column("SOURCE", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("LAST_WAREHOUSE_ID", new TableInfo.Column("LAST_WAREHOUSE_ID", "TEXT", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", false, 0));
        _columnsTWAREHOUSEINOUTBOUND.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWAREHOUSEINOUTBOUND = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWAREHOUSEINOUTBOUND = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWAREHOUSEINOUTBOUND = new TableInfo("T_WAREHOUSE_IN_OUT_BOUND", _columnsTWAREHOUSEINOUTBOUND, _foreignKeysTWAREHOUSEINOUTBOUND, _indicesTWAREHOUSEINOUTBOUND);
        final TableInfo _existingTWAREHOUSEINOUTBOUND = TableInfo.read(_db, "T_WAREHOUSE_IN_OUT_BOUND");
        if (! _infoTWAREHOUSEINOUTBOUND.equals(_existingTWAREHOUSEINOUTBOUND)) {
          throw new IllegalStateException("Migration didn't properly handle T_WAREHOUSE_IN_OUT_BOUND(com.zenrelia.fdm.model.bean.Bound).\n"
                  + " Expected:\n" + _infoTWAREHOUSEINOUTBOUND + "\n"
                  + " Found:\n" + _existingTWAREHOUSEINOUTBOUND);
        }
        // Seven columns; PRICE, RATE and AMOUNT use REAL affinity, and nothing but ID is required.
        final HashMap<String, TableInfo.Column> _columnsTLABOR = new HashMap<String, TableInfo.Column>(7);
        _columnsTLABOR.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTLABOR.put("LABOR_NAME", new TableInfo.Column("LABOR_NAME", "TEXT", false, 0));
        _columnsTLABOR.put("LABOR_CODE", new TableInfo.Column("LABOR_CODE", "TEXT", false, 0));
        _columnsTLABOR.put("PRICE", new TableInfo.Column("PRICE", "REAL", false, 0));
        _columnsTLABOR.put("LABOR_UNIT", new TableInfo.Column("LABOR_UNIT", "TEXT", false, 0));
        _columnsTLABOR.put("RATE", new TableInfo.Column("RATE", "REAL", false, 0));
        _columnsTLABOR.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTLABOR = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTLABOR = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTLABOR = new TableInfo("T_LABOR", _columnsTLABOR, _foreignKeysTLABOR, _indicesTLABOR);
        final TableInfo _existingTLABOR = TableInfo.read(_db, "T_LABOR");
        if (! _infoTLABOR.equals(_existingTLABOR)) {
          throw new IllegalStateException("Migration didn't properly handle T_LABOR(com.zenrelia.fdm.model.bean.Labor).\n"
                  + " Expected:\n" + _infoTLABOR + "\n"
                  + " Found:\n" + _existingTLABOR);
        }
      }
    }, "095b907935bf4b4473879103257714ed", "d020b804c7b965ee101353717526b7b7");
    // A null configuration name gives an in-memory database under the standard SQLite helper;
    // otherwise the name is the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which concrete helper is built; the returned helper runs
    // _openCallback whenever the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes should notify Room observers; a table left off this list would
   * change without its observers hearing about it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "T_SYS_CONFIG","T_ORGANIZATION","T_CONSUMER","T_WORK_ORDER_SURVEY","T_WORK_ORDER_INSTALLATION","T_WORK_ORDER_INSTALLATION_DCU","T_WAREHOUSE_IN_OUT_BOUND","T_LABOR");
  }

  /**
   * Deletes every row in all eight tables but keeps the tables themselves, then checkpoints and
   * compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the builder allowed main-thread queries, because
    // the deletes and the VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `T_SYS_CONFIG`");
      _db.execSQL("DELETE FROM `T_ORGANIZATION`");
      // Deleting rows does not reset the AUTOINCREMENT counter. If the last consumer ID was 57,
      // the next insert after clearing still gets 58.
      _db.execSQL("DELETE FROM `T_CONSUMER`");
      _db.execSQL("DELETE FROM `T_WORK_ORDER_SURVEY`");
      _db.execSQL("DELETE FROM `T_WORK_ORDER_INSTALLATION`");
      _db.execSQL("DELETE FROM `T_WORK_ORDER_INSTALLATION_DCU`");
      _db.execSQL("DELETE FROM `T_WAREHOUSE_IN_OUT_BOUND`");
      _db.execSQL("DELETE FROM `T_LABOR`");
      // Marks the transaction to commit; endTransaction in the finally block then applies it.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and failure alike, so the checkpoint and VACUUM below
      // also run after a rollback.
      super.endTransaction();
      // A FULL WAL checkpoint copies the write-ahead log into the main file, so the space freed by
      // the deletes can then be reclaimed. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this method in an outer
      // transaction, the file is left uncompacted rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the pages freed by the deletes are returned to the
        // filesystem.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one SysConfigDao for this database through double-checked locking; the other
   * getters below follow the same steps for their own field.
   */
  @Override
  public SysConfigDao sysConfigDao() {
    // Fast path with no lock: once the field is set, every later call returns the cached instance.
    if (_sysConfigDao != null) {
      return _sysConfigDao;
    } else {
      // Locks on the database object, so two threads that both saw null cannot each build a DAO.
      synchronized(this) {
        // Re-checked under the lock. A thread that waited for the lock finds the instance built by
        // the first thread and returns it instead of replacing it.
        if(_sysConfigDao == null) {
          // The DAO is given this database, so all of its queries run on this instance's open
          // helper and transactions.
          _sysConfigDao = new SysConfigDao_Impl(this);
        }
        return _sysConfigDao;
      }
    }
  }

  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  @Override
  public ConsumerDao consumerDao() {
    // Same pattern as sysConfigDao(). The field is assigned only inside the lock, and because it
    // is volatile, a thread that sees it non-null sees a fully constructed ConsumerDao_Impl.
    if (_consumerDao != null) {
      return _consumerDao;
    } else {
      synchronized(this) {
        if(_consumerDao == null) {
          _consumerDao = new ConsumerDao_Impl(this);
        }
        return _consumerDao;
      }
    }
  }

  @Override
  public WorkOrderSurveyDao workOrderSurveyDao() {
    if (_workOrderSurveyDao != null) {
      return _workOrderSurveyDao;
    } else {
      synchronized(this) {
        if(_workOrderSurveyDao == null) {
          _workOrderSurveyDao = new WorkOrderSurveyDao_Impl(this);
        }
        return _workOrderSurveyDao;
      }
    }
  }

  @Override
  public WorkOrderInstallationDao workOrderInstallationDao() {
    if (_workOrderInstallationDao != null) {
      return _workOrderInstallationDao;
    } else {
      synchronized(this) {
        if(_workOrderInstallationDao == null) {
          _workOrderInstallationDao = new WorkOrderInstallationDao_Impl(this);
        }
        return _workOrderInstallationDao;
      }
    }
  }

  @Override
  public WorkOrderInstallationDCUDao workOrderInstallationDCUDao() {
    if (_workOrderInstallationDCUDao != null) {
      return _workOrderInstallationDCUDao;
    } else {
      synchronized(this) {
        if(_workOrderInstallationDCUDao == null) {
          _workOrderInstallationDCUDao = new WorkOrderInstallationDCUDao_Impl(this);
        }
        return _workOrderInstallationDCUDao;
      }
    }
  }

  /**
   * Hands out the DAO for the Bound bean, created once per database instance in the same way as
   * the other getters.
   */
  @Override
  public BoundDao boundDao() {
    if (_boundDao != null) {
      return _boundDao;
    } else {
      synchronized(this) {
        if(_boundDao == null) {
          _boundDao = new BoundDao_Impl(this);
        }
        return _boundDao;
      }
    }
  }

  /**
   * Last of the lazy getters. Like the others, it never clears its cache, so the same LaborDao
   * instance lives as long as this database object.
   */
  @Override
  public LaborDao laborDao() {
    if (_laborDao != null) {
      return _laborDao;
    } else {
      synchronized(this) {
        if(_laborDao == null) {
          _laborDao = new LaborDao_Impl(this);
        }
        return _laborDao;
      }
    }
  }
}
