package com.zensaza.feralscan_pest_mapping.database.species;

import android.content.Context;
import android.database.Cursor;

import com.zensaza.feralscan_pest_mapping.database.NGTBaseDataSource;
import com.zensaza.feralscan_pest_mapping.model.species.NGTAppSighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;

/**
 * This is the data access methods and corresponding parsing logic relating to the 'AppSighting' table.
 */
public class NGTAppSightingDataSource extends NGTBaseDataSource {

    public static final String TAG = "NGTAppSightingDataSource";

    public NGTAppSightingDataSource(Context c) {
        super(c);
    }

    /**
     * Reads six columns by position, 0 to 5, so any query feeding this must select them in that
     * order.
     */
    public static NGTAppSighting cursorToNGTActivity(Cursor cursor) {
        NGTAppSighting nActivity;

        nActivity = new NGTAppSighting(
                null,
                cursor.getInt(0),
                cursor.getInt(1),
                cursor.getInt(2),
                cursor.getInt(3) != 1, //If it's NULL then this is true
                DataUtils.getStoreDateFromString(cursor.getString(4)),
                DataUtils.getStoreDateFromString(cursor.getString(5))
        );

        return nActivity;
    }

    public Integer getNextID(){
        // The next local id is one above the highest existing _id, or 1 for an empty table. For
        // example, a maximum of 7 gives 8.
        String sql = "SELECT ifnull(MAX(_id), 0) + 1 FROM AppSighting";
        String[] params = new String[] {};
        Cursor cursor = rawQueryToCursor(TAG, sql, params);
        Integer nextID = null;
        // This loop runs at most once and acts as an if. rawQueryToCursor has already moved to the
        // single result row.
        while(cursor != null){
            nextID = cursor.getInt(0);
            cursor.close();
            break;
        }
        return nextID;
    }

    public Boolean insertAppSighting(NGTAppSighting appSighting){
        String sql = "INSERT INTO AppSighting ( _id, SightingTypeID, SightingID, Uploaded, DateEntered, DateModified) " +
                "VALUES (?, ?, ?, ?, ?, ?)";
        String[] params = new String[] {
                DataUtils.getDbInteger(appSighting.getUniqueID()),
                DataUtils.getDbInteger(appSighting.getSightingTypeID()),
                DataUtils.getDbInteger(appSighting.getSightingID()),
                DataUtils.getDbBoolean(appSighting.getUploaded()),
                DataUtils.getDbDate(appSighting.getDateEntered()),
                DataUtils.getDbDate(appSighting.getDateModified())
        };
        return executeSQL(TAG, sql, params);
    }

    /**
     * After successfully uploading a sighting, this updates the AppSighting records with the values returned by the Webservice and then flags it as uploaded
     * @param sightingTypeId - The ID of the parent sighting type, it's never going to change
     * @param oldSightingId - The PREVIOUS ID of the AppSighting record, it will always be negative
     * @param newSightingId - The ACTUAL ID that is returned by the Webservice
     * @return Whether the update succeeded.
     */
    public Boolean updateOnlineId(Integer sightingTypeId, Integer oldSightingId, Integer newSightingId) {
        // The match uses both the sighting type and the old id, so a row with the same SightingID
        // under another type is left alone. Setting Uploaded in the same statement means the id
        // change and the upload flag are applied together.
        String sql = "" +
                "UPDATE AppSighting SET " +
                "SightingID = ?, " +
                "Uploaded = 1 " +
                "WHERE SightingTypeID = ? " +
                "AND SightingID = ?";

        String[] params = new String[] {
                DataUtils.getDbInteger(newSightingId),
                DataUtils.getDbInteger(sightingTypeId),
                DataUtils.getDbInteger(oldSightingId)
        };
        return executeSQL(TAG, sql, params);
    }

    /**
     * This counts the number of pending uploads, when the AppSighting record's "Uploaded" field is set to 0 everything is pending
     * @return The value of "SELECT COUNT(*) FROM AppSighting WHERE Uploaded = 0"
     */
    public int getNumPending(){
        int val = 0;
        // Rows whose Uploaded is NULL are not counted, because NULL = 0 is not true in SQL.
        String sql = "SELECT count(*) FROM AppSighting WHERE Uploaded = 0";
        String[] params = new String[] {};
        Cursor cursor = rawQueryToCursor(TAG, sql, params);
        if (cursor != null) {
            // count(*) always returns exactly one row, and the cursor is already on it.
            val = cursor.getInt(0);
            cursor.close();
        }
        return val;
    }
}
