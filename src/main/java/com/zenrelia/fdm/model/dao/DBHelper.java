/*
 * Schema helper that the database migration uses to test whether a table has a given column before
 * it changes that table.
 */
package com.zenrelia.fdm.model.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class DBHelper {
    public static boolean isColumnExists(SupportSQLiteDatabase database, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = database.query("PRAGMA table_info(" + tableName + ");", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // The name comparison is case-sensitive.
            if (columnName.equals(name)) {
                result = true;
                break;
            }
        }

        cursor.close();
        return result;
    }
}
