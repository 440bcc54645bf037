/*
 * Stores and reloads mapped sighting records, building SQL by string concatenation from each
 * MappingRecord template's table name, columns and child records. Rows come back through
 * cursorToMappingRecord, which copies the template's values, fills the database-backed ones from
 * the cursor and rebuilds the template's own subclass by reflection. New local rows get negative
 * ids from getNextID, and updateId later swaps in the web service id in the parent table and its
 * child tables. getNewest and getPending select parent rows linked to an AppSighting row and
 * attach their child rows from a second query.
 */
package com.zensaza.feralscan_pest_mapping.database.species;

import android.content.Context;
import android.database.Cursor;

import com.zensaza.feralscan_pest_mapping.database.NGTBaseDataSource;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is the 'flattened' data access methods and corresponding parsing logic relating to a given MappingRecord.
 */
public class NGTMappingDataSource extends NGTBaseDataSource {

    public static final String TAG = "NGTMappingDataSource";

    public NGTMappingDataSource(Context c) {
        super(c);
    }

    /**
     * Returns a fresh, empty MappingValue whose app and web-service classes match the given one.
     * The listed pairs (Integer, Boolean, String, Double, and Date stored as String) get explicit
     * type arguments, and any other pair is copied as is.
     */
    private MappingValue<?,?> getMappingValueType(MappingValue mappingValue){
        MappingValue<?,?> mappingValueTyped = null;
        if(mappingValue.getAppValueType().getName().equals(Integer.class.getName()) && mappingValue.getWebServiceValueType().getName().equals(Integer.class.getName())) {
            mappingValueTyped = new MappingValue<Integer,Integer>(Integer.class, Integer.class);
        } else if(mappingValue.getAppValueType().getName().equals(Boolean.class.getName()) && mappingValue.getWebServiceValueType().getName().equals(Boolean.class.getName())) {
            mappingValueTyped = new MappingValue<Boolean,Boolean>(Boolean.class, Boolean.class);
        } else if(mappingValue.getAppValueType().getName().equals(String.class.getName()) && mappingValue.getWebServiceValueType().getName().equals(String.class.getName())) {
            mappingValueTyped = new MappingValue<String,String>(String.class, String.class);
        } else if(mappingValue.getAppValueType().getName().equals(Double.class.getName()) && mappingValue.getWebServiceValueType().getName().equals(Double.class.getName())) {
            mappingValueTyped = new MappingValue<Double,Double>(Double.class, Double.class);
        } else if(mappingValue.getAppValueType().getName().equals(Date.class.getName()) && mappingValue.getWebServiceValueType().getName().equals(String.class.getName())) {
            mappingValueTyped = new MappingValue<Date,String>(Date.class, String.class);
        } else {
            mappingValueTyped = new MappingValue<>(mappingValue.getAppValueType(), mappingValue.getWebServiceValueType());
        }
        return mappingValueTyped;
    }



    /**
     * Reads the row at the cursor's current position. The result holds new MappingValue objects,
     * so the template's own list is left unchanged and the template can be reused for the next
     * row.
     */
    public MappingRecord cursorToMappingRecord(Cursor cursor, MappingRecord blankMappingRecord){
        List<MappingValue> newMappingValueList = new ArrayList<>();
        int columnPos = 0;

        // Only values with a database id consume a column, so the cursor's columns must follow
        // their order. For values A (database id), B (none) and C (database id), A reads column 0,
        // B reads nothing and C reads column 1.
        for(MappingValue baseMappingValue : blankMappingRecord.getMappingData()) {
            MappingValue<?,?> newMappingValue = getMappingValueType(baseMappingValue);
            newMappingValue.setAppId(baseMappingValue.getAppId());
            ((MappingValue) newMappingValue).setAppValue(baseMappingValue.getAppValue());
            newMappingValue.setCommonKey(baseMappingValue.getCommonKey());
            newMappingValue.setDatabaseId(baseMappingValue.getDatabaseId());
            newMappingValue.setDatabaseValue(baseMappingValue.getDatabaseValue());
            newMappingValue.setWebServiceId(baseMappingValue.getWebServiceId());
            ((MappingValue) newMappingValue).setWebServiceValue(baseMappingValue.getWebServiceValue());
            newMappingValue.setWebServiceType(baseMappingValue.getWebServiceType());
            newMappingValue.setWebServiceDirection(baseMappingValue.getWebServiceDirection());
            //cursor value retrieval
            if (newMappingValue.getDatabaseId() != null) {
                DataUtils.getValueFromDbCursor(newMappingValue, cursor, columnPos);
                columnPos++;
            }
            newMappingValueList.add(newMappingValue);
        }

        // This plain MappingRecord is the result when the template's class has no single-Context
        // constructor or reflection fails.
        MappingRecord mappingRecord = new MappingRecord(context, newMappingValueList);
        try {
            // Any reflection exception, for example from a non-public constructor or one that
            // throws, is printed and leaves the plain MappingRecord as the result.
            for(Constructor constructor : blankMappingRecord.getClass().getDeclaredConstructors()) {
                if (constructor.getParameterTypes().length == 1 && constructor.getParameterTypes()[0].getName().equals(Context.class.getName())) {
                    mappingRecord = (MappingRecord)constructor.newInstance(context);
                    mappingRecord.setMappingData(newMappingValueList);
                    break;
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return mappingRecord;
    }

    /**
     * Local records use negative ids. With no negative id the query gives 0 - 1 = -1, and with a
     * lowest id of -3 it gives -4. Returns null if rawQueryToCursor gave no cursor, and the while
     * loop runs at most once.
     */
    public Integer getNextID(MappingRecord mappingRecord){
        String sql = "SELECT ifnull(MIN(_id), 0) - 1 FROM " + mappingRecord.getDatabaseName() + " WHERE _id < 0";
        String[] params = new String[] {};
        Cursor cursor = rawQueryToCursor(TAG, sql, params);
        Integer nextID = null;
        while(cursor != null){
            nextID = cursor.getInt(0);
            cursor.close();
            break;
        }
        return nextID;
    }

    /**
     * columns and values are raw SQL text placed straight into the statement. Only params are
     * bound, one per ? in values. Returns false on any SQL error.
     */
    public Boolean insert(String columns, String values, String[] params, MappingRecord mappingRecord){
        String sql = "INSERT INTO " + mappingRecord.getDatabaseName() + " ( " + columns + ") " +
                "VALUES (" + values + ")";
        return executeSQL(TAG, sql, params);
    }

    /**
     * Moves a record from its local id to the id the web service returned, then points child rows
     * of the same sighting type at the new id.
     */
    public Boolean updateId(Integer oldId, Integer newId, MappingRecord blankMappingRecord){
        String sql = "UPDATE " + blankMappingRecord.getDatabaseName() + " SET _id = ? WHERE _id = ?";
        String[] params = new String[] {
                DataUtils.getDbInteger(newId),
                DataUtils.getDbInteger(oldId)
        };
        Boolean success = executeSQL(TAG, sql, params);

        // Each child update overwrites success, so the result reflects only the last statement
        // run. That is the parent update when there are no child records.
        if(blankMappingRecord.getChildRecords().size() > 0) {
            for (MappingRecord childRecord : blankMappingRecord.getChildRecords()) {
                sql = "UPDATE " + childRecord.getDatabaseName() + " SET SightingID = ? WHERE SightingID = ? AND SightingTypeID = ?";
                params = new String[] {
                        DataUtils.getDbInteger(newId),
                        DataUtils.getDbInteger(oldId),
                        DataUtils.getDbInteger(blankMappingRecord.getSightingTypeId())
                };
                success = executeSQL(TAG, sql, params);
            }
        }
        return success;
    }

    /**
     * Returns the most recently entered record of this type whose DateEntered falls within the
     * last day by SQLite's datetime('now'), or null when none qualifies.
     */
    public MappingRecord getNewest(MappingRecord blankMappingRecord){
        String sql;
        Cursor cursor;
        Cursor subCursor;
        ArrayList<MappingRecord> mappingRecords = new ArrayList<>();

        String dateCondition = blankMappingRecord.getDatabaseName() + ".DateEntered >= datetime('now', '-1 day')";

        // The join keeps only parent rows that have an AppSighting link for this sighting type.
        // LIMIT 1 means the loop below handles at most one row.
        sql = "SELECT " + blankMappingRecord.getDatabaseColumns(blankMappingRecord.getDatabaseName()) + " FROM " + blankMappingRecord.getDatabaseName() + " " +
                "JOIN AppSighting ON AppSighting.SightingTypeID = " + blankMappingRecord.getSightingTypeId() + " " +
                "AND AppSighting.SightingID = " + blankMappingRecord.getDatabaseName() + "._id " +
                "WHERE AppSighting._id IS NOT NULL " +
                "AND " + dateCondition + " " +
                "ORDER BY " + blankMappingRecord.getDatabaseName() + ".DateEntered DESC " +
                "LIMIT 1";
        cursor = rawQueryToCursor(TAG, sql, new String[]{});
        MappingRecord entry;
        MappingRecord entrySubRecord;
        if (cursor != null) {
            cursor.moveToFirst();
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped
            // and the method returns null.
            while (!cursor.isAfterLast()) {
                entry = cursorToMappingRecord(cursor, blankMappingRecord);

                //This always assumes that there is only one photo upload MappingRecord per parent record.  Should probably use a better method of identification.
                entry.addPhotoUploadMapping(entry.getSpeciesId(), entry.getSightingTypeId());
                // Children are looked up only for the first child record template, and its table
                // is queried by this entry's sighting type and mapping id.
                if (entry.getChildRecords().size() > 0) {
                    entrySubRecord = entry.getChildRecords().get(0);
                    sql = "SELECT " + entrySubRecord.getDatabaseColumns(entrySubRecord.getDatabaseName()) + " FROM " + entrySubRecord.getDatabaseName() + " " +
                            "WHERE SightingTypeID = " + entry.getSightingTypeId() + " " +
                            "AND SightingID = " + entry.getMappingId();

                    subCursor = rawQueryToCursor(TAG, sql, new String[]{});
                    if (subCursor != null) {
                        subCursor.moveToFirst();
                        while (!subCursor.isAfterLast()) {
                            MappingRecord tmpSubRecord = cursorToMappingRecord(subCursor, entrySubRecord);
                            ArrayList<MappingRecord> subEntries = new ArrayList<>();
                            subEntries.add(tmpSubRecord);
                            // Each child row replaces the child list with a one-element list, so
                            // after the loop the entry keeps only the last child row read. With no
                            // child rows, the entry's existing child list stays as it was.
                            entry.setChildRecords(subEntries);
                            subCursor.moveToNext();
                        }
                        subCursor.close();
                    }
                }

                mappingRecords.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        }

        if (mappingRecords.size() > 0) {
            return mappingRecords.get(0);
        }
        return null;
    }

    /**
     * Returns every record of this type whose AppSighting link has Uploaded = 0, with children
     * loaded as in getNewest. The list is empty, never null, when nothing is pending.
     */
    public ArrayList<MappingRecord> getPending(MappingRecord blankMappingRecord) {
        String sql;
        Cursor cursor;
        Cursor subCursor;
        ArrayList<MappingRecord> mappingRecords = new ArrayList<>();

        sql = "SELECT " + blankMappingRecord.getDatabaseColumns(blankMappingRecord.getDatabaseName()) + " FROM " + blankMappingRecord.getDatabaseName() + " " +
                "JOIN AppSighting ON AppSighting.SightingTypeID = " + blankMappingRecord.getSightingTypeId() + " " +
                "AND AppSighting.SightingID = " + blankMappingRecord.getDatabaseName() + "._id " +
                "WHERE AppSighting._id IS NOT NULL " +
                "AND AppSighting.Uploaded = 0";
        cursor = rawQueryToCursor(TAG, sql, new String[]{});
        MappingRecord entry;
        MappingRecord entrySubRecord;
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                entry = cursorToMappingRecord(cursor, blankMappingRecord);

                //This always assumes that there is only one photo upload MappingRecord per parent record.  Should probably use a better method of identification.
                entry.addPhotoUploadMapping(entry.getSpeciesId(), entry.getSightingTypeId());
                if (entry.getChildRecords().size() > 0) {
                    entrySubRecord = entry.getChildRecords().get(0);
                    sql = "SELECT " + entrySubRecord.getDatabaseColumns(entrySubRecord.getDatabaseName()) + " FROM " + entrySubRecord.getDatabaseName() + " " +
                            "WHERE SightingTypeID = " + entry.getSightingTypeId() + " " +
                            "AND SightingID = " + entry.getMappingId();

                    subCursor = rawQueryToCursor(TAG, sql, new String[]{});
                    if (subCursor != null) {
                        subCursor.moveToFirst();
                        while (!subCursor.isAfterLast()) {
                            MappingRecord tmpSubRecord = cursorToMappingRecord(subCursor, entrySubRecord);
                            ArrayList<MappingRecord> subEntries = new ArrayList<>();
                            subEntries.add(tmpSubRecord);
                            // As in getNewest, only the last child row read stays on the entry.
                            entry.setChildRecords(subEntries);
                            subCursor.moveToNext();
                        }
                        subCursor.close();
                    }
                }

                mappingRecords.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return mappingRecords;
    }


}
