/*
 * MappingRecord stores one record as an ordered list of MappingValue entries, each holding the
 * app, web-service and database form of one field. Typed getters find an entry by its common key
 * and return its app value only when that value has the expected type. The column list,
 * placeholder string and value array for the database are all built from the same list in the same
 * order, so insertMapping can hand them to NGTMappingDataSource together. insertMapping assigns
 * the next id and copies it into child records before inserting, then adds an app-sighting row.
 * Static helpers build one record object per species and type, ask the data source for pending or
 * newest rows, and sort the results with PendingMappingComparator.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.database.species.NGTAppSightingDataSource;
import com.zensaza.feralscan_pest_mapping.database.species.NGTMappingDataSource;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.mouse.Activity;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Control;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Damage;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Disease;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Sighting;
import com.zensaza.feralscan_pest_mapping.model.species.NGTAppSighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.PendingMappingComparator;
import com.zensaza.feralscan_pest_mapping.objects.SightingType;
import com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MappingRecord {
    /**
     * Common keys used to find entries in mappingData; a getter returns null when its key has no
     * entry.
     */
    public final static String VALUE_ID = "mapping_id";
    public final static String VALUE_STATE = "mapping_state";
    public final static String VALUE_DATE_ENTERED = "mapping_date_entered";
    public final static String VALUE_DATE_START = "mapping_date_start";
    public final static String VALUE_DATE_FINISH = "mapping_date_finish";
    public final static String VALUE_DATE_OBSERVED = "mapping_date_observed";
    public final static String VALUE_LATITUDE = "mapping_latitude";
    public final static String VALUE_LONGITUDE = "mapping_longitude";
    public final static String VALUE_SPECIES = "mapping_species";
    public final static String VALUE_SIGHTING_TYPE = "mapping_sighting_type";
    public final static String VALUE_SIGHTING_NAME = "mapping_sighting_name";

    private Context context;
    /**
     * The order of this list sets the order of database columns, placeholders and values, so those
     * three always line up.
     */
    private List<MappingValue> mappingData;
    /**
     * Stays null until addPhotoUploadMapping or setChildRecords sets it; insertMapping checks for
     * null before it walks the list.
     */
    private List<MappingRecord> children;
    /**
     * Only stored and returned here; nothing in this class sets or reads it.
     */
    private boolean error;

    /**
     * This constructor leaves mappingData null, so every lookup and database helper throws
     * NullPointerException until setMappingData supplies a list, because they iterate the list
     * directly.
     */
    public MappingRecord(Context context) {
        this.context = context;
    }

    public MappingRecord(Context context, List<MappingValue> mappingData) {
        this.context = context;
        this.mappingData = mappingData;
    }

    public List<MappingRecord> getChildRecords() {
        return children;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<MappingValue> getMappingData() {
        return mappingData;
    }

    public void setMappingData(List<MappingValue> mappingData) {
        this.mappingData = mappingData;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Returns null both when there is no id entry and when its app value is not an Integer, for
     * example before insertMapping has set one.
     */
    public Integer getMappingId() {
        Object value = getValueByCommonKey(VALUE_ID);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        else {
            return null;
        }
    }

    /**
     * Needs an entry with the VALUE_ID key, because the lookup returns null without one and the
     * next call would throw. It writes the app, web-service and database forms so all three hold
     * the same id.
     */
    public void setMappingId(Integer id) {
        MappingValue mappingValue = getMappingValueByCommonKey(VALUE_ID);
        mappingValue.setAppValue(id);
        mappingValue.setWebServiceValue(id);
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(id));
    }

    /**
     * Writes the state into all three forms of the VALUE_STATE entry. The database form is made by
     * DataUtils.getDbString. The entry must exist.
     */
    public void setState(String state) {
        MappingValue mappingValue = getMappingValueByCommonKey(VALUE_STATE);
        mappingValue.setAppValue(state);
        mappingValue.setWebServiceValue(state);
        mappingValue.setDatabaseValue(DataUtils.getDbString(state));
    }

    /**
     * The Date getters below all work the same way: the app value is returned only if it is a
     * Date, and anything else gives null.
     */
    public Date getEnteredDate() {
        Object value = getValueByCommonKey(VALUE_DATE_ENTERED);
        if (value instanceof Date) {
            return (Date) value;
        }
        else {
            return null;
        }
    }

    public Date getStartDate() {
        Object value = getValueByCommonKey(VALUE_DATE_START);
        if (value instanceof Date) {
            return (Date) value;
        }
        else {
            return null;
        }
    }

    public Date getFinishDate() {
        Object value = getValueByCommonKey(VALUE_DATE_FINISH);
        if (value instanceof Date) {
            return (Date) value;
        }
        else {
            return null;
        }
    }

    public Date getObservedDate() {
        Object value = getValueByCommonKey(VALUE_DATE_OBSERVED);
        if (value instanceof Date) {
            return (Date) value;
        }
        else {
            return null;
        }
    }

    /**
     * getValueIndex compares against this value, so colour and icon lookups depend on it.
     */
    public Integer getSpeciesId() {
        Object value = getValueByCommonKey(VALUE_SPECIES);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        else {
            return null;
        }
    }

    public Integer getSightingTypeId() {
        Object value = getValueByCommonKey(VALUE_SIGHTING_TYPE);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        else {
            return null;
        }
    }

    /**
     * The value must be stored as a Double; a Float or a String in the app value makes this return
     * null.
     */
    public Double getLatitude() {
        Object value = getValueByCommonKey(VALUE_LATITUDE);
        if (value instanceof Double) {
            return (Double) value;
        }
        else {
            return null;
        }
    }

    public Double getLongitude() {
        Object value = getValueByCommonKey(VALUE_LONGITUDE);
        if (value instanceof Double) {
            return (Double) value;
        }
        else {
            return null;
        }
    }

    public String getSightingName() {
        Object value = getValueByCommonKey(VALUE_SIGHTING_NAME);
        if (value instanceof String) {
            return (String) value;
        }
        else {
            return null;
        }
    }

    /**
     * Looks up the colour resource at the index where this record's species id sits in
     * R.array.species_id. If the species is not in that array, index 0 is used. The TypedArray is
     * recycled after one read because it holds shared resource storage.
     */
    public int getSightingColor(Context context) {
        TypedArray sightingColors = context.getResources().obtainTypedArray(R.array.species_colours);
        int colour = sightingColors.getResourceId(getValueIndex(context), 0);
        sightingColors.recycle();
        return colour;
    }

    /**
     * Works like getSightingColor but reads the icon array, so both arrays must list species in
     * the same order as R.array.species_id.
     */
    public int getSightingIcon(Context context) {
        TypedArray sightingIcons = context.getResources().obtainTypedArray(R.array.species_images_portrait);
        int icon = sightingIcons.getResourceId(getValueIndex(context), 0);
        sightingIcons.recycle();
        return icon;
    }

    /**
     * Finds the first position of the species id in the resource array, or 0 when it is absent. If
     * the array held 1, 2, 4 and the species were 4, the result would be 2. A species id must be
     * set, because comparing it with an int unboxes it.
     */
    private int getValueIndex(Context context) {
        int[] species = context.getResources().getIntArray(R.array.species_id);

        int results = 0;
        // getSpeciesId is called again on each pass; it scans mappingData each time, so the cost
        // grows with array length times entry count.
        for (int i = 0; i < species.length; i++) {
            if (species[i] == getSpeciesId()) {
                results = i;
                break;
            }
        }

        return results;
    }

    /**
     * Returns the app value of the matching entry, or null when no entry has this key.
     */
    private Object getValueByCommonKey(String commonKey) {
        Object value = null;
        MappingValue mappingValue = getMappingValueByCommonKey(commonKey);

        if (mappingValue != null) {
            value = mappingValue.getAppValue();
        }

        return value;
    }

    /**
     * Linear scan that skips entries with a null common key and returns the first match, so a
     * later entry with the same key is never reached.
     */
    private MappingValue getMappingValueByCommonKey(String commonKey) {
        MappingValue mappingValue = null;

        for (MappingValue value : mappingData) {
            if (value.getCommonKey() != null) {
                if (value.getCommonKey().equals(commonKey)) {
                    mappingValue = value;
                    break;
                }
            }
        }

        return mappingValue;
    }

    /**
     * Same first-match scan as the common-key lookup, but keyed on the database column id; returns
     * null when nothing matches.
     */
    public MappingValue getMappingValueByDatabaseId(String databaseId) {
        MappingValue mappingValue = null;

        for (MappingValue value : mappingData) {
            if (value.getDatabaseId() != null) {
                if (value.getDatabaseId().equals(databaseId)) {
                    mappingValue = value;
                    break;
                }
            }
        }

        return mappingValue;
    }

    /**
     * With raw true, every entry is put under its web-service id, even a null id, and a later
     * entry with the same id overwrites an earlier one. With raw false, only entries that have an
     * id, a type and a direction are kept, each wrapped with its type and direction as ints.
     */
    public HashMap<String, Object> getWebServiceValues(Boolean raw) {
        HashMap<String, Object> values = new HashMap<>();

        for (MappingValue value : getMappingData()) {
            if (raw) {
                values.put(value.getWebServiceId(), value.getWebServiceValue());
            }
            else {
                if (value.getWebServiceId() != null && value.getWebServiceId() != null &&
                        value.getWebServiceType() != null && value.getWebServiceDirection() != null) {
                    values.put(value.getWebServiceId(),
                            new WebServiceValue<>(
                                    value.getWebServiceValue(),
                                    value.getWebServiceType().intValue(),
                                    value.getWebServiceDirection().intValue()
                            )
                    );
                }
            }
        }

        return values;
    }

    /**
     * Keeps the simple class name after its last '-'. With no '-', lastIndexOf gives -1 and
     * substring(0) keeps the whole name. Any existing children are replaced by a single
     * GalleryPhoto for this photo id and index.
     */
    public void addPhotoUploadMapping(int id, int photoIndex) {
        String className = this.getClass().getSimpleName();
        className = className.substring(className.lastIndexOf('-') + 1);

        children = new ArrayList<>();
        children.add(new GalleryPhoto(getContext(), id, photoIndex, className));
    }

    public void setChildRecords(ArrayList<MappingRecord> children) {
        this.children = children;
    }

    /**
     * Joins the database ids of entries that have one, each with an optional table prefix. With
     * prefix "t" and columns A and B the result is "t.A, t.B". A null or empty prefix adds
     * nothing. An empty list gives "".
     */
    public String getDatabaseColumns(String prefix) {
        String keys = "";

        if (prefix == null) prefix = "";
        if (!prefix.equals("")) prefix += ".";

        for (MappingValue value : mappingData) {
            if (value.getDatabaseId() != null) {
                if (!keys.equals("")) keys += ", ";
                keys += prefix + value.getDatabaseId();
            }
        }

        return keys;
    }

    public String getDatabaseColumns() {
        return getDatabaseColumns("");
    }

    /**
     * Uses the same filter and order as getDatabaseColumns, so value i belongs to column i.
     */
    public String[] getDatabaseValues() {
        List<String> values = new ArrayList<>();

        for (MappingValue value : mappingData ) {
            if (value.getDatabaseId() != null) {
                values .add(value.getDatabaseValue());
            }
        }

        return values.toArray(new String[0]);
    }

    /**
     * Emits one "?" per database column, comma-separated. Three columns give "?, ?, ?", which
     * matches the array from getDatabaseValues for a bound insert.
     */
    public String getDatabaseValuePlaceHolder() {
        String values = "";

        for (MappingValue value : mappingData ) {
            if (value.getDatabaseId() != null) {
                if (!values.equals("")) values += ", ";
                values += "?";
            }
        }

        return values;
    }

    /**
     * Each call creates a new data source. Callers open it before use and close it when done.
     */
    public static NGTMappingDataSource getDataSource(Context context) {
        NGTMappingDataSource dataSource = new NGTMappingDataSource(context);

        return dataSource;
    }

    /**
     * The id has to be set before the column values are read, because getDatabaseValues takes the
     * id's database form from the same entry. Child records get the new id before this record is
     * inserted.
     */
    public Boolean insertMapping(Context context) {
        Boolean result = false;
        NGTMappingDataSource dataSource = getDataSource(context);
        dataSource.open();

        //Get the next ID from the database and link up any child nodes with the same value
        setMappingId(dataSource.getNextID(this));
        // Every child entry whose database id is "SightingID" gets this record's new id as its
        // database value. This links the children to the parent row; only the children in memory
        // change here, and nothing in this method writes them to the database.
        if (getChildRecords() != null && getChildRecords().size() > 0) {
            int id = getMappingId();
            for (int i = 0; i < getChildRecords().size(); i++) {
                for (MappingValue value: getChildRecords().get(i).getMappingData()) {
                    // Each child entry is expected to have a database id, because equals is called
                    // on it directly.
                    if (value.getDatabaseId().equals("SightingID")) {
                        value.setDatabaseValue(String.valueOf(id));
                    }
                }
            }
        }

        //do the actual insert
        result = dataSource.insert(getDatabaseColumns(), getDatabaseValuePlaceHolder(), getDatabaseValues(), this);
        // The mapping data source is closed before the app-sighting insert, which opens its own
        // connection.
        dataSource.close();

        // Records whose class name contains GalleryPhoto skip the app-sighting row. For all others
        // the method's result becomes the result of that second insert, so false can mean the
        // mapping row was written but the app sighting was not.
        if (result && !this.getClass().getSimpleName().contains("GalleryPhoto")) {
            result = insertAppSighting(context, new NGTAppSighting(context, null,
                    getSightingTypeId(), getMappingId(), false, null, null));
        }

        return result;
    }

    /**
     * Steps run in order: the stored row's id changes, then the app-sighting row is changed while
     * getMappingId still returns the old id, and only then is the in-memory id replaced. If the
     * first step fails, nothing else runs. If the second fails, the row keeps the new id but this
     * object keeps the old one.
     */
    public Boolean updateMappingId(Context context, Integer newId) {
        Boolean result = false;
        NGTMappingDataSource dataSource = getDataSource(context);
        dataSource.open();
        result = dataSource.updateId(getMappingId(), newId, this);
        dataSource.close();

        if (result) {
            result = updateAppSightingId(context, getSightingTypeId(), getMappingId(), newId);
            if (result) {
                setMappingId(newId);
            }
        }
        return result;
    }

    /**
     * Opens and closes its own NGTAppSightingDataSource for this one insert and returns what the
     * data source reports.
     */
    public Boolean insertAppSighting(Context context, NGTAppSighting appSighting) {
        Boolean result = false;
        NGTAppSightingDataSource dataSource = new NGTAppSightingDataSource(context);
        dataSource.open();
        result = dataSource.insertAppSighting(appSighting);
        dataSource.close();
        return result;
    }

    /**
     * Changes the online id of the app-sighting row for this sighting type from oldId to newId,
     * using a separate connection.
     */
    public Boolean updateAppSightingId(Context context, Integer sightingType, Integer oldId, Integer newId) {
        Boolean result = false;
        NGTAppSightingDataSource dataSource = new NGTAppSightingDataSource(context);
        dataSource.open();
        result =  dataSource.updateOnlineId(sightingType, oldId, newId);
        dataSource.close();
        return result;
    }

    /**
     * Returns null at this level.
     */
    public String getDatabaseName() {
        return null;
    }

    /**
     * Queries every species and sighting-type table in turn; each query opens and closes its own
     * connection. The rabbit classes and the mouse Activity class are imported by short name, and
     * the other species are written out in full. The final sort decides the order of the list, not
     * the order of these calls.
     */
    public static ArrayList<MappingRecord> getPendingMappings(Context context) {
        ArrayList<MappingRecord> mMappingList = new ArrayList<>();

        //mouse and rabbit
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new Activity(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new Control(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new Disease(context)));

        //Wild Dog
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Control(context)));

        //feral cat
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Control(context)));

        //fox
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Control(context)));

        //feral fish
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralfish.Sighting(context)));

        //feral pig
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Control(context)));

        //deer
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.deer.Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.deer.Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.deer.Control(context)));

        //toad
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.toad.Sighting(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.toad.Damage(context)));
        mMappingList.addAll(MappingRecord.getPendingMappings(context, new com.zensaza.feralscan_pest_mapping.mapping.species.toad.Control(context)));

        // The whole combined list is sorted at once, so records from different species are
        // interleaved by the comparator.
        Collections.sort(mMappingList, new PendingMappingComparator());

        return mMappingList;
    }

    /**
     * The record passed in selects which table and columns the data source reads; all pending rows
     * come back as a new list.
     */
    private static ArrayList<MappingRecord> getPendingMappings(Context context, MappingRecord mappingRecord) {
        NGTMappingDataSource dataSource = getDataSource(context);
        dataSource.open();

        ArrayList<MappingRecord> results = new ArrayList<>();
        results.addAll(dataSource.getPending(mappingRecord));

        dataSource.close();

        return results;
    }

    /**
     * Only changes the UI and only when the context is MainActivity. When both coordinate fields
     * hold text, they are converted to doubles and GPSLocator is asked for a state name. The state
     * field is overwritten only with a non-null, non-empty name; otherwise it is left as it was.
     * It does not touch the VALUE_STATE entry that setState(String) writes.
     */
    public void setState(Context context) {
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            EditText latitude = (EditText) activity.findViewById(R.id.form_field_latitude);
            EditText longitude = (EditText) activity.findViewById(R.id.form_field_longitude);

            if (!latitude.getText().toString().equals("") && !longitude.getText().toString().equals("")) {
                Double lat = DataUtils.stringToDouble(latitude.getText().toString());
                Double lng = DataUtils.stringToDouble(longitude.getText().toString());
                EditText state = (EditText) activity.findViewById(R.id.form_field_state);
                String location = GPSLocator.getInstance(activity).getState(lat, lng);
                if (location != null && !location.equals("")) {
                    state.setText(location);
                }
            }

        }

    }

    /**
     * Adds the newest row from the chosen table to results only when one exists, so results never
     * holds null.
     */
    private static void getNewestMapping(Context context, MappingRecord mappingRecord, ArrayList<MappingRecord> results) {
        NGTMappingDataSource dataSource = getDataSource(context);
        dataSource.open();

        MappingRecord result =  dataSource.getNewest(mappingRecord);
        dataSource.close();

        if (result != null) {
            results.add(result);
        }
    }

    /**
     * Picks one record class from the species id and sighting type. At most one query runs, so
     * results holds at most one record. Any other combination returns null, for example species 2
     * with DISEASE, or species 12 with anything but SIGHTING.
     */
    public static MappingRecord getNewestMapping(Context context, int speciesId, SightingType sightingType) {
        ArrayList<MappingRecord> results = new ArrayList<>();

        switch (speciesId) {
            // Rabbit is the only species here with a DISEASE branch.
            case 1: //rabbit
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new Control(context), results);
                }
                else if (sightingType == SightingType.DISEASE) {
                    getNewestMapping(context, new Disease(context), results);
                }
                break;
            case 2: //fox
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Control(context), results);
                }
                break;
            case 4: //feral pig
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Control(context), results);
                }
                break;
            case 6: //wild dog
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Control(context), results);
                }
                break;
            case 7: //toad
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.toad.Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.toad.Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.toad.Control(context), results);
                }
                break;
            case 10: //deer
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.deer.Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.deer.Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.deer.Control(context), results);
                }
                break;
            case 11: //feral fish
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralfish.Sighting(context), results);
                }
                break;
            // Mouse uses the Activity record class, and only for SIGHTING.
            case 12: //mouse
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new Activity(context), results);
                }
                break;
            case 15: //feral cat
                if (sightingType == SightingType.SIGHTING) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Sighting(context), results);
                }
                else if (sightingType == SightingType.DAMAGE) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Damage(context), results);
                }
                else if (sightingType == SightingType.CONTROL) {
                    getNewestMapping(context, new com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Control(context), results);
                }
                break;
        }

        // Null is returned when the id or type matched no branch, or when the chosen table had no
        // rows.
        if (results.size() > 0) {
            Collections.sort(results, new PendingMappingComparator());
            return results.get(0);
        }
        else {
            return null;
        }
    }
}
