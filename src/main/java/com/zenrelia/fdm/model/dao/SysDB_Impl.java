/*
 * Implements the Room database that holds two tables, T_DICT_CODE and T_PICTURE_DEFINE.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 1. The delegate creates,
 * drops and validates these tables, and on open it stores the connection and starts change
 * tracking. The invalidation tracker watches the same two tables. Each DAO is built lazily, once
 * per database instance, using double-checked locking on volatile fields. clearAllTables empties
 * both tables in one transaction and then checkpoints and vacuums the file.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class SysDB_Impl extends SysDB {
  /**
   * Volatile so that the unlocked null check in dictCodeDao never sees a partly constructed DAO
   * published by another thread.
   */
  private volatile DictCodeDao _dictCodeDao;

  private volatile PictureDefineDao _pictureDefineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper uses version 1 and the two hash strings at the end of this call to decide
    // whether an existing file already holds this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key lets the same CODE appear under different GROUP_CODE values, but a
        // repeated (GROUP_CODE, CODE) pair conflicts. OTHER is the only column here that can hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_DICT_CODE` (`CODE` TEXT NOT NULL, `GROUP_CODE` TEXT NOT NULL, `NAME` TEXT NOT NULL, `ORDINAL` INTEGER NOT NULL, `OTHER` TEXT, PRIMARY KEY(`GROUP_CODE`, `CODE`))");
        // AUTOINCREMENT gives inserted rows increasing IDs that are not reused after a delete.
        // IS_REQUIRED is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_PICTURE_DEFINE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WORK_ORDER_TYPE` TEXT NOT NULL, `BUSINESS_TYPE` TEXT NOT NULL, `PIC_INDEX` INTEGER NOT NULL, `DESCRIPTION` TEXT NOT NULL, `IS_REQUIRED` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. Its hash must equal the first
        // hash passed to RoomOpenHelper, or an existing file is treated as holding a different
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"61c9225f64cdc3cb4c1fd230b59f7840\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, so room_master_table survives.
        _db.execSQL("DROP TABLE IF EXISTS `T_DICT_CODE`");
        _db.execSQL("DROP TABLE IF EXISTS `T_PICTURE_DEFINE`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are optional, so a null list is simply skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection on the database object and sets up change tracking on it
        // before any registered callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with TableInfo.read of the real
        // table. Any difference in column name, type, nullability or key position throws, and the
        // message shows both shapes.
        final HashMap<String, TableInfo.Column> _columnsTDictCode = new HashMap<String, TableInfo.Column>(5);
        // The last argument is the column's position in the primary key: GROUP_CODE is 1 and CODE
        // is 2, matching PRIMARY KEY(GROUP_CODE, CODE). A value of 0 means the column is not in
        // the key.
        _columnsTDictCode.put("CODE", new TableInfo.Column("CODE", "TEXT", true, 2));
        _columnsTDictCode.put("GROUP_CODE", new TableInfo.Column("GROUP_CODE", "TEXT", true, 1));
        _columnsTDictCode.put("NAME", new TableInfo.Column("NAME", "TEXT", true, 0));
        _columnsTDictCode.put("ORDINAL", new TableInfo.Column("ORDINAL", "INTEGER", true, 0));
        _columnsTDictCode.put("OTHER", new TableInfo.Column("OTHER", "TEXT", false, 0));
        // No foreign keys or indices are expected, so an index added by a migration would make the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDictCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDictCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDictCode = new TableInfo("T_DICT_CODE", _columnsTDictCode, _foreignKeysTDictCode, _indicesTDictCode);
        final TableInfo _existingTDictCode = TableInfo.read(_db, "T_DICT_CODE");
        if (! _infoTDictCode.equals(_existingTDictCode)) {
          throw new IllegalStateException("Migration didn't properly handle T_DICT_CODE(com.zenrelia.fdm.model.bean.DictCode).\n"
                  + " Expected:\n" + _infoTDictCode + "\n"
                  + " Found:\n" + _existingTDictCode);
        }
        // The same check for T_PICTURE_DEFINE, where ID is the only key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsTPictureDefine = new HashMap<String, TableInfo.Column>(6);
        _columnsTPictureDefine.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsTPictureDefine.put("WORK_ORDER_TYPE", new TableInfo.Column("WORK_ORDER_TYPE", "TEXT", true, 0));
        _columnsTPictureDefine.put("BUSINESS_TYPE", new TableInfo.Column("BUSINESS_TYPE", "TEXT", true, 0));
        _columnsTPictureDefine.put("PIC_INDEX", new TableInfo.Column("PIC_INDEX", "INTEGER", true, 0));
        _columnsTPictureDefine.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", true, 0));
        _columnsTPictureDefine.put("IS_REQUIRED", new TableInfo.Column("IS_REQUIRED", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPictureDefine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPictureDefine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPictureDefine = new TableInfo("T_PICTURE_DEFINE", _columnsTPictureDefine, _foreignKeysTPictureDefine, _indicesTPictureDefine);
        final TableInfo _existingTPictureDefine = TableInfo.read(_db, "T_PICTURE_DEFINE");
        if (! _infoTPictureDefine.equals(_existingTPictureDefine)) {
          throw new IllegalStateException("Migration didn't properly handle T_PICTURE_DEFINE(com.zenrelia.fdm.model.bean.PictureDefine).\n"
                  + " Expected:\n" + _infoTPictureDefine + "\n"
                  + " Found:\n" + _existingTPictureDefine);
        }
      }
    }, "61c9225f64cdc3cb4c1fd230b59f7840", "006e48926cb2e4d98d35da73245adca3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the Room configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to only these tables notify observers, so a new entity table must be listed here as
    // well as in createAllTables.
    return new InvalidationTracker(this, "T_DICT_CODE", "T_PICTURE_DEFINE");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless the database allows main-thread queries, because
    // the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `T_DICT_CODE`");
      _db.execSQL("DELETE FROM `T_PICTURE_DEFINE`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a failed delete is rolled back rather than left
      // open. The checkpoint and VACUUM still run after a failure.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log content into the main file. The cursor is closed
      // at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DictCodeDao dictCodeDao() {
    // The fast path reads without locking. Inside the lock the field is checked again, so two
    // threads racing here create only one DAO.
    if (_dictCodeDao != null) {
      return _dictCodeDao;
    } else {
      synchronized(this) {
        if(_dictCodeDao == null) {
          _dictCodeDao = new DictCodeDao_Impl(this);
        }
        return _dictCodeDao;
      }
    }
  }

  @Override
  public PictureDefineDao pictureDefineDao() {
    // Same lazy, double-checked creation as dictCodeDao.
    if (_pictureDefineDao != null) {
      return _pictureDefineDao;
    } else {
      synchronized(this) {
        if(_pictureDefineDao == null) {
          _pictureDefineDao = new PictureDefineDao_Impl(this);
        }
        return _pictureDefineDao;
      }
    }
  }
}
