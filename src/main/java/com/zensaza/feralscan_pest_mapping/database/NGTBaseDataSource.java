/*
 * Shared base for the data sources. Each instance builds its own database helper and gets a
 * writable database from open(). Reads then go through rawQueryToCursor and writes through
 * executeSQL, and both log the SQL and its parameters under the caller's tag.
 */
package com.zensaza.feralscan_pest_mapping.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

/**
 * This is the parent data source that outlines the 'data-access' variables.  The others extend this:
 * @see com.zensaza.feralscan_pest_mapping.database.species.NGTAppSightingDataSource
 * @see com.zensaza.feralscan_pest_mapping.database.species.NGTMappingDataSource
 * @see com.zensaza.feralscan_pest_mapping.database.NGTVersionDataSource
 */

public class NGTBaseDataSource {

    protected NGTFeralScanDatabase dbHelper;
    /**
     * Null until open() runs, and both query methods use it, so open() must come first.
     */
    protected SQLiteDatabase database;
    protected Context context;
    public static final String TAG = "NGTBaseDataSource";

    public NGTBaseDataSource(Context c) {
        context = c;
        dbHelper = new NGTFeralScanDatabase(context);
    }

    public void open() throws SQLException {
        database = dbHelper.openDatabase();
    }

    /**
     * Closes through the helper, which also closes its own open connection.
     */
    public void close() {
        dbHelper.closeDatabase();
    }

    /**
     * Returns the cursor already moved to its first row when any exist, so callers can read
     * columns straight away. A null tag falls back to TAG.
     */
    public Cursor rawQueryToCursor(String tag, String sql, String[] params) {
        if (tag == null) {
            tag = TAG;
        }

        if (sql != null) {
            if (params != null) {
                Log.v(tag, "Query: " + sql + " \nParams: " + TextUtils.join("; ", params));
            } else {
                Log.v(tag, "Query: " + sql);
            }
        }

        Cursor cursor = database.rawQuery(sql, params);
        if(cursor == null){
            Log.v(tag, "Cursor is null");
            cursor = null;
        } else if(!cursor.moveToFirst()) {
            Log.v(tag, "Cursor has nothing.");
        } else {
            Log.v(TAG, "Returning "+cursor.getCount()+" record(s).");
        }
        return cursor;
    }

    /**
     * Any Throwable from execSQL, such as a constraint failure, is caught and reported only as
     * false, and its cause is not logged.
     */
    public boolean executeSQL(String tag, String sql, String[] params) {
        if (tag == null) {
            tag = TAG;
        }

        if (sql != null) {
            if (params != null) {
                Log.v(tag, "Query: " + sql + " \nParams: " + TextUtils.join("; ", params));
            } else {
                Log.v(tag, "Query: " + sql);
            }
        }

        boolean result;
        try {
            database.execSQL(sql, params);
            Log.v(tag, "Query successful");
            result = true;
        } catch (Throwable ex) {
            Log.v(tag, "Query failed");
            result = false;
        }

        return result;
    }
}
