/*
 * Reads rows of the Version table, newest dateModified first, and maps a row's id, value and
 * comment into an NGTVersion.
 */
package com.zensaza.feralscan_pest_mapping.database;

import android.content.Context;
import android.database.Cursor;

import com.zensaza.feralscan_pest_mapping.model.NGTVersion;

public class NGTVersionDataSource extends NGTBaseDataSource {

    public static final String TAG = "NGTVersionDataSource";

    public NGTVersionDataSource(Context c) {
        super(c);
    }

    /**
     * Column order follows the SELECT in getLatestVersions. dateModified is not read and is passed
     * as null.
     */
    public static NGTVersion cursorToNGTVersion(Cursor cursor) {
        NGTVersion nVersion = new NGTVersion(
                cursor.getInt(0),
                cursor.getString(1),
                cursor.getString(2),
                null
        );
        return nVersion;
    }

    public Cursor getLatestVersions(String limit){
        String sql = "" +
                "SELECT v._id, v.value, v.comment, v.dateModified " +
                "FROM Version v " +
                "ORDER BY v.dateModified COLLATE NOCASE DESC limit ?";
        String[] params = new String[] {limit};
        Cursor cursor = rawQueryToCursor(TAG, sql, params);
        return cursor;
    }

    /**
     * A limit of "1" yields at most one row, already positioned by rawQueryToCursor.
     */
    public Cursor getCurrentVersion(){
        return getLatestVersions("1");
    }

}
