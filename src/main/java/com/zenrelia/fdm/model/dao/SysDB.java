/*
 * Keeps one process-wide Room database per interface language, stored as a per-language file under
 * the app data folder, and exposes the dictionary-code and picture-definition DAOs. init clears
 * the held instance, creates the databases folder when missing, copies the language's bundled
 * database out of the assets on first use, then opens the file. getInstance calls init whenever no
 * open instance is held. Both methods are synchronized on the class, so concurrent first calls
 * open the database once.
 */
package com.zenrelia.fdm.model.dao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrelia.common.FileHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.vm.FdmApplication;

import java.io.File;
import java.io.IOException;

public abstract class SysDB extends RoomDatabase {
    /**
     * Application object read once when the class loads; the language it reports at call time
     * picks the file.
     */
    private static FdmApplication ctx = FdmApplication.getInstance();
    private static SysDB instance;

    private static String getDbFilename() {
        // For a language id of ru-RU the path becomes the app data path followed by
        // /databases/sys-ru-RU.db.
        return String.format("%s/databases/%s", FileHelper.getAppDataPath(ctx), String.format("sys-%s.db", ctx.getLanguage().getId()));
    }

    public static synchronized void init() {
        try {
            // Cleared first, so any failure below leaves getInstance returning null rather than a
            // database opened for an earlier language.
            instance = null;
            String dbPath = String.format("%s/databases", FileHelper.getAppDataPath(ctx));
            if (!FileHelper.isExists(dbPath)) {
                new File(dbPath).mkdirs();
            }
            String dbFilename = getDbFilename();
            if (!FileHelper.isExists(dbFilename)) {
                // First run for this language: seed the database from the bundled asset
                try {
                    FileHelper.copyAssetFile(ctx, String.format("sys-%s.db", ctx.getLanguage().getId()), dbFilename);
                } catch (IOException e) {
                    Logger.e(e.getMessage());
                    return;
                }
                instance = Room.databaseBuilder(ctx, SysDB.class, getDbFilename()).build();
                return;
            }
            instance = Room.databaseBuilder(ctx, SysDB.class, getDbFilename()).build();
        } catch (Exception e2) {
            Logger.e(e2.getMessage());
        }
    }

    public static synchronized SysDB getInstance() {
        // A closed instance is rebuilt too, so the next call after closing reopens the file for
        // the language current at that moment.
        if (instance == null || !instance.isOpen()) {
            init();
        }
        return instance;
    }

    public abstract DictCodeDao dictCodeDao();

    public abstract PictureDefineDao pictureDefineDao();

    static final Migration MIGRATION1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                synchronized (new byte[0]) {
                    // Only a database for the ru-RU language has its dictionary names rewritten;
                    // for other languages this step changes nothing.
                    if ("ru-RU".equals(ctx.getLanguage().getId())) {
                        database.execSQL("UPDATE T_DICT_CODE SET NAME = 'Http не работает' WHERE GROUP_CODE = 'Error Code' AND CODE = 'HttpFailed'");
                        database.execSQL("UPDATE T_DICT_CODE SET NAME = 'Еще не готово' WHERE GROUP_CODE = 'Error Code' AND CODE = 'NotYetReady'");
                        database.execSQL("UPDATE T_DICT_CODE SET NAME = 'Установщик' WHERE GROUP_CODE = 'ROLE' AND CODE = '40'");
                        database.execSQL("UPDATE T_DICT_CODE SET NAME = 'МОЛ' WHERE GROUP_CODE = 'ROLE' AND CODE = '60'");
                    }
                }
            } catch (Exception e) {
                // A failing UPDATE skips the statements after it, but the exception is only logged
                // and does not leave migrate.
                Logger.e(e.getMessage());
            }
        }
    };
}
