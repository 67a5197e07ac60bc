/*
 * Room database for the app's local tables, reached through the synchronized getInstance
 * singleton. On first use the database file is copied from the bundled assets into the app data
 * directory and opened without migrations. When the file already exists it is opened with
 * MIGRATION1_2, so a version 1 file is upgraded to version 2. Queries are allowed on the main
 * thread, and the abstract accessors hand out each table's DAO.
 */
package com.zenrelia.fdm.model.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrelia.common.FileHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.model.bean.Bound;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.bean.Labor;
import com.zenrelia.fdm.model.bean.SysConfig;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.vm.FdmApplication;

import java.io.File;
import java.io.IOException;

@Database(entities = {Consumer.class, Bound.class, SysConfig.class, DictCode.class, Labor.class, WorkOrderSurvey.class, WorkOrderInstallation.class, WorkOrderInstallationDCU.class}, version = 2)
@TypeConverters({ Converters.class })
public abstract class FdmDB extends RoomDatabase {
    public abstract ConsumerDao consumerDao();

    public abstract BoundDao boundDao();

    public abstract SysConfigDao sysConfigDao();

    public abstract WorkOrderSurveyDao workOrderSurveyDao();

    public abstract WorkOrderInstallationDao workOrderInstallationDao();

    public abstract WorkOrderInstallationDCUDao workOrderInstallationDCUDao();

    public abstract LaborDao laborDao();

    public abstract OrganizationDao organizationDao();

    private static FdmDB instance = null;
    // The context comes from the application singleton when the class loads, so FdmApplication
    // must exist before FdmDB is first used.
    private static Context ctx = FdmApplication.getInstance();
    private static final String DB_FILE = "fdm.db";

    // Resolves to fdm.db inside the databases folder under the app data path.
    private static String getDbFilename() {
        return String.format("%s/databases/%s", FileHelper.getAppDataPath(ctx), String.format(DB_FILE, ((FdmApplication) ctx).getLanguage().getId()));
    }

    public static synchronized FdmDB getInstance() {
        try {
            // A closed instance is rebuilt just like a missing one, so callers that close the
            // database get a fresh one on the next call.
            if (instance == null || !instance.isOpen()) {
                String dbPath = String.format("%s/databases", FileHelper.getAppDataPath(ctx));
                // The databases folder is created first because the asset copy below writes into
                // it.
                if (!FileHelper.isExists(dbPath)) {
                    (new File(dbPath)).mkdirs();
                }

                String filename = getDbFilename();
                // Only a missing file triggers the copy; an existing file of any version takes the
                // branch with MIGRATION1_2.
                if (!FileHelper.isExists(filename)) {
                    // first run: copy the bundled database from assets
                    try {
                        FileHelper.copyAssetFile(ctx, DB_FILE, filename);
                    } catch (IOException ex) {
                        Logger.e(ex.getMessage());
                        // A failed copy returns null, so callers must handle a null database.
                        return null;
                    }

                    instance = Room.databaseBuilder(ctx, FdmDB.class, getDbFilename()).allowMainThreadQueries().build();
                } else {
                    // Room runs MIGRATION1_2 when the file's stored version is 1. Without a
                    // matching migration, opening an older file would fail.
                    instance = Room.databaseBuilder(ctx, FdmDB.class, getDbFilename()).addMigrations(MIGRATION1_2).allowMainThreadQueries().build();
                }
            }
        } catch (Exception ex) {
            // Other errors are only logged, and the method then returns whatever instance holds,
            // which may be null.
            Logger.e(ex.getMessage());
        }

        return instance;
    }

    static final Migration MIGRATION1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                synchronized (new byte[0]) {
                    // The rebuild runs only when T_LABOR already has AMOUNT. The new table
                    // declares ID as INTEGER PRIMARY KEY NOT NULL and the other columns as TEXT or
                    // REAL to match the Labor entity. The rows are copied across, the old table is
                    // dropped, and the temporary table is renamed to replace it.
                    if (DBHelper.isColumnExists(database, "T_LABOR", "AMOUNT")) {
                        database.execSQL("CREATE TABLE T_LABOR_TEMP (ID INTEGER PRIMARY KEY NOT NULL, LABOR_NAME TEXT, LABOR_CODE TEXT, PRICE REAL, LABOR_UNIT TEXT, RATE REAL, AMOUNT REAL)");
                        database.execSQL("INSERT INTO T_LABOR_TEMP (ID, LABOR_NAME, LABOR_CODE, PRICE, LABOR_UNIT, RATE, AMOUNT) SELECT ID, LABOR_NAME, LABOR_CODE, PRICE, LABOR_UNIT, RATE, AMOUNT FROM T_LABOR");
                        database.execSQL("DROP TABLE T_LABOR");
                        database.execSQL("ALTER TABLE T_LABOR_TEMP RENAME TO T_LABOR");
                    }
                }
            } catch (Exception ex) {
                Logger.e(ex.getMessage());
            }
        }
    };
}
