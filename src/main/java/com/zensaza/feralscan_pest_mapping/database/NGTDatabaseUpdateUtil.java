/*
 * Brings an existing database forward by running numbered update scripts from the assets folder.
 * The version reached is kept in a DatabaseProperties key/value table. update reads the stored
 * version, and getExistingVersion creates the table and a version-1 row when either is missing. It
 * then runs each later script in turn and records the new version after each one.
 */
package com.zensaza.feralscan_pest_mapping.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensaza.feralscan_pest_mapping.objects.DataUtils;

/**
 * This is a utility for executing the relevant .sql scripts to get to new database versions.
 */
public class NGTDatabaseUpdateUtil {

    /**
     * dataSource must already be open, since its queries use the data source's own connection
     * rather than the database argument. Example: a stored version 22 with DATABASE_VERSION 24
     * runs 23.sql and then 24.sql, recording 23 and then 24.
     */
    public static void update(Context context, NGTBaseDataSource dataSource, SQLiteDatabase database) {
        if (database != null) {
            int existingVersion = getExistingVersion(dataSource);

            if (existingVersion < NGTFeralScanDatabase.DATABASE_VERSION) {
                while(++existingVersion <= NGTFeralScanDatabase.DATABASE_VERSION){
                    String sql = DataUtils.loadAssetTextAsString(context, "Database Update", "databases/feralscan-update/"+existingVersion+".sql");
                    database.execSQL(sql);
                    setVersion(dataSource, existingVersion);
                }
            }
        }
    }

    /**
     * Returns 1 when the table is missing: the query throws, cursor stays null, and both the table
     * and the row are created. It also returns 1 when only the row is absent, and then just the
     * row is added. Otherwise it parses the stored string.
     */
    public static int getExistingVersion(NGTBaseDataSource dataSource) {
        Cursor cursor = null;
        try {
            cursor = dataSource.rawQueryToCursor("Database Update", "SELECT value FROM DatabaseProperties WHERE key = ?", new String[] {"DATABASE_VERSION"});
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            createDatabasePropertiesTable(dataSource);
            addVersionRecord(dataSource);
        } else if (cursor.moveToFirst()) {
            int version = DataUtils.stringToInteger(cursor.getString(0));
            cursor.close();
            return version;
        } else {
            cursor.close();
            addVersionRecord(dataSource);
        }

        return 1;
    }

    public static void createDatabasePropertiesTable(NGTBaseDataSource dataSource) {
        String sql = "CREATE TABLE DatabaseProperties (" +
                " [_id] INTEGER NOT NULL," +
                " [key] VARCHAR(255)," +
                " [value] VARCHAR(1000)," +
                " PRIMARY KEY ([_id])" +
                ")";
            String[] params = new String[] {};
            dataSource.executeSQL("Database Update", sql, params);
    }

    /**
     * The _id is fixed at 1, so a call when that row already exists fails, and executeSQL just
     * returns false.
     */
    public static void addVersionRecord(NGTBaseDataSource dataSource) {
        String sqlInsert = "INSERT INTO DatabaseProperties ([_id], [key], [value]) VALUES (?, ?, ?)";
        String[] insertParams = new String[] {"1", "DATABASE_VERSION", "1"};
        dataSource.executeSQL("Database Update", sqlInsert, insertParams);
    }

    /**
     * Sends the UPDATE through rawQueryToCursor and closes any cursor it returns. The return value
     * is always 1.
     */
    public static int setVersion(NGTBaseDataSource dataSource, int version) {
        String sqlUpdate = "UPDATE DatabaseProperties SET value = ? WHERE key = ?";
        String[] updateParams = new String[] {DataUtils.getDbInteger(version), "DATABASE_VERSION"};
        Cursor cursor = dataSource.rawQueryToCursor("Database Update", sqlUpdate, updateParams);
        if (cursor != null) {
            cursor.close();
        }
        return 1;
    }

}
