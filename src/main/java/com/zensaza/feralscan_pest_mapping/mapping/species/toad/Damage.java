/*
 * Describes one kind of toad damage record as a list of field mappings. Each MappingValue ties a
 * form control id, a shared key, a local database column and a web service parameter (with its
 * type and input or output direction) to one value, so one object can move data between the form,
 * storage and upload. The no-argument-list constructor builds a new record: it draws a random
 * Guid, takes one current time for both entry and modification dates, reads the signed-in user id,
 * adds the damage flags and text fields, and registers photo upload through the superclass. It
 * hands the finished list to the superclass in a single setMappingData call at the end. The other
 * constructor passes an existing list straight to the superclass instead, and getDatabaseName
 * reports the fixed DATABASE_NAME.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.toad;

import android.content.Context;
import android.os.Build;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Subclass of MappingRecord whose only shown override is getDatabaseName; everything else this
 * record knows about its fields lives in the MappingValue list built by the second constructor.
 */
public class Damage extends MappingRecord {

    //Reference fields for loading different maps for different species - common to both database storage and
    //web service upload
    public final static String DATABASE_NAME = "DamageToad";
    /**
     * Becomes the app value of the entry keyed mapping_sighting_name; it has no database or web
     * service id of its own in this mapping.
     */
    public final static String SIGHTING_NAME = "Toad Damage";
    /**
     * Used in two places in the constructor: passed to addPhotoUploadMapping and stored as the app
     * value under mapping_species, so photos and the record carry the same species id from this
     * one constant.
     */
    public final static Integer SPECIES_ID = 7;
    /**
     * Paired with SPECIES_ID in addPhotoUploadMapping and also stored as the app value under
     * mapping_sighting_type, so both places read from this one constant.
     */
    public final static Integer MAPPING_ID = 24;

    /**
     * Get list of values for specific species and mapping method - used to
     * subsequently populate fields with saved values
     */
    public Damage(Context context, List<MappingValue> mappingDataList){
        // Builds no entries and does not call addPhotoUploadMapping, so the given list must
        // already hold every field the caller needs; the superclass receives it as it is.
        super(context, mappingDataList);
    }

    /**
     * Create the list of values for a specific species and mapping method - used
     * to subsequently transfer data from the variables to storage and to the
     * web service.
     */
    public Damage(Context context){
        // The superclass runs first so that getContext, used below to read user details, already
        // has the context passed in here.
        super(context);

        //Create a list of fields/properties contained in the app, and in the
        //database - each entry has everything required to map between
        //the app's native fields and the database fields, with the correct names
        //and the correct object types.  It also contains the names of the webservice
        //fields, for uploading the data to the web server with the correct names.

        List<MappingValue> tempList = new ArrayList<>();

        /*DATA FIELDS*/

        //Create Guid (device dependent)
        UUID guid = UUID.randomUUID();
        // Guid entry has no form id and no shared key, so it exists only on the database and web
        // service sides; its app value stays null.
        MappingValue guidMappingData = new MappingValue<>(String.class, String.class);
        guidMappingData.setAppId(null);
        guidMappingData.setAppValue(null);
        guidMappingData.setCommonKey(null);
        guidMappingData.setDatabaseId("Guid");
        // Each construction draws a new random UUID, and both the database value and the web
        // service value come from the same guid string, so the local row and the uploaded record
        // carry one identifier.
        guidMappingData.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        guidMappingData.setWebServiceId("Guid");
        guidMappingData.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        // Sent as a VARCHAR input parameter, matching the String type of both values.
        guidMappingData.setWebServiceType(WebServiceValue.DB_VARCHAR);
        guidMappingData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(guidMappingData);

        //MapID (device dependent)
        MappingValue<Integer, Integer> mapIdMappingData = new MappingValue<>(Integer.class, Integer.class);
        // The map id has no form control and a null app value; its database column is "_id" while
        // its web service parameter is "id", so the two sides use different names for it.
        mapIdMappingData.setAppId(null);
        mapIdMappingData.setAppValue(null);
        mapIdMappingData.setCommonKey("mapping_id");
        mapIdMappingData.setDatabaseId("_id");
        // The app value was set to null two lines up, so the database and web service values here
        // are derived from null at construction time.
        mapIdMappingData.setDatabaseValue(DataUtils.getDbInteger(mapIdMappingData.getAppValue()));
        mapIdMappingData.setWebServiceId("id");
        mapIdMappingData.setWebServiceValue(mapIdMappingData.getAppValue());
        mapIdMappingData.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapIdMappingData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(mapIdMappingData);

        //Lat
        MappingValue<Double, Double> latMapData = new MappingValue<>(Double.class, Double.class);
        // Latitude comes from the form latitude control and is shared under mapping_latitude; it
        // is held as Double and sent as DB_FLOAT.
        latMapData.setAppId(R.id.form_field_latitude);
        latMapData.setAppValue(null);
        latMapData.setCommonKey("mapping_latitude");
        latMapData.setDatabaseId("latitude");
        // Derived from the null app value set just above, as with every form-backed entry in this
        // constructor.
        latMapData.setDatabaseValue(DataUtils.getDbDouble(latMapData.getAppValue()));
        latMapData.setWebServiceId("latitude");
        latMapData.setWebServiceValue(latMapData.getAppValue());
        latMapData.setWebServiceType(WebServiceValue.DB_FLOAT);
        latMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(latMapData);

        //Lon
        MappingValue<Double, Double> lonMapData = new MappingValue<>(Double.class, Double.class);
        // Longitude mirrors the latitude entry with its own control, shared key and column name.
        lonMapData.setAppId(R.id.form_field_longitude);
        lonMapData.setAppValue(null);
        lonMapData.setCommonKey("mapping_longitude");
        lonMapData.setDatabaseId("longitude");
        lonMapData.setDatabaseValue(DataUtils.getDbDouble(lonMapData.getAppValue()));
        lonMapData.setWebServiceId("longitude");
        lonMapData.setWebServiceValue(lonMapData.getAppValue());
        lonMapData.setWebServiceType(WebServiceValue.DB_FLOAT);
        lonMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(lonMapData);

        //Date Observed
        MappingValue<Date, String> dateObservedMapData = new MappingValue<>(Date.class, String.class);
        // The app side holds a Date while the second type is String; the database value goes
        // through getDbDate and the web value through getStoreDateString, so the same Date gets
        // two different conversions.
        dateObservedMapData.setAppId(R.id.form_field_inspection_date);
        dateObservedMapData.setAppValue(null);
        dateObservedMapData.setCommonKey("mapping_date_observed");
        dateObservedMapData.setDatabaseId("InspectionDateTime");
        dateObservedMapData.setDatabaseValue(DataUtils.getDbDate(dateObservedMapData.getAppValue()));
        dateObservedMapData.setWebServiceId("InspectionDateTime");
        // The web service receives the String form from getStoreDateString and is told it is
        // DB_DATETIME.
        dateObservedMapData.setWebServiceValue(DataUtils.getStoreDateString(dateObservedMapData.getAppValue()));
        dateObservedMapData.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateObservedMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(dateObservedMapData);

        //Contact Details
        MappingValue<String, String> contactDetailMapData = new MappingValue<>(String.class, String.class);
        // Email comes from the form but has no shared key, unlike latitude, longitude and observed
        // date, and keeps the same "email" name on both sides.
        contactDetailMapData.setAppId(R.id.form_field_email_address);
        contactDetailMapData.setAppValue(null);
        contactDetailMapData.setCommonKey(null);
        contactDetailMapData.setDatabaseId("email");
        contactDetailMapData.setDatabaseValue(DataUtils.getDbString(contactDetailMapData.getAppValue()));
        contactDetailMapData.setWebServiceId("email");
        contactDetailMapData.setWebServiceValue(contactDetailMapData.getAppValue());
        contactDetailMapData.setWebServiceType(WebServiceValue.DB_VARCHAR);
        contactDetailMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(contactDetailMapData);

        //UserId (device dependent)
        Integer userId = null;
        // The user id is used only when the login preference is checked; otherwise userId stays
        // null and that null becomes the app value below.
        if(UserDetails.getInstance(getContext()).getCheckedLoginPreference()){
            // An id of -1 is treated as no user: with the preference checked and id 42 the entry
            // gets 42, with id -1 it stays null.
            if(UserDetails.getInstance(getContext()).getUserId() != -1){
                userId = UserDetails.getInstance(getContext()).getUserId();
            }
        }
        MappingValue<Integer, Integer> userIdMappingData = new MappingValue<>(Integer.class, Integer.class);
        userIdMappingData.setAppId(null);
        // Unlike the form-backed entries, this app value is set before the database and web
        // service values are derived, so they carry the user id found above.
        userIdMappingData.setAppValue(userId);
        userIdMappingData.setCommonKey(null);
        userIdMappingData.setDatabaseId("UserId");
        userIdMappingData.setDatabaseValue(DataUtils.getDbInteger(userIdMappingData.getAppValue()));
        userIdMappingData.setWebServiceId("UserId");
        userIdMappingData.setWebServiceValue(userIdMappingData.getAppValue());
        userIdMappingData.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdMappingData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(userIdMappingData);

        //Private data flag
        MappingValue<Integer, Integer> privateDataFlagMapData = new MappingValue<>(Integer.class, Integer.class);
        // The private data value comes from the form permissions control and is held and sent as
        // an Integer.
        privateDataFlagMapData.setAppId(R.id.form_field_mapping_permissions);
        privateDataFlagMapData.setAppValue(null);
        privateDataFlagMapData.setCommonKey(null);
        privateDataFlagMapData.setDatabaseId("PrivateData");
        privateDataFlagMapData.setDatabaseValue(DataUtils.getDbInteger(privateDataFlagMapData.getAppValue()));
        privateDataFlagMapData.setWebServiceId("PrivateData");
        privateDataFlagMapData.setWebServiceValue(privateDataFlagMapData.getAppValue());
        privateDataFlagMapData.setWebServiceType(WebServiceValue.DB_INTEGER);
        privateDataFlagMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(privateDataFlagMapData);

        //Platform Type
        MappingValue<Integer, Integer> platformTypeMapData = new MappingValue<>(Integer.class, Integer.class);
        platformTypeMapData.setAppId(null);
        // Fixed to 3 for every record built by this constructor; with no form id the user has no
        // control that sets it.
        platformTypeMapData.setAppValue(3);
        platformTypeMapData.setCommonKey(null);
        platformTypeMapData.setDatabaseId("PlatformType");
        // Derived after the app value is set, so the database and web service both get 3.
        platformTypeMapData.setDatabaseValue(DataUtils.getDbInteger(platformTypeMapData.getAppValue()));
        platformTypeMapData.setWebServiceId("PlatformType");
        platformTypeMapData.setWebServiceValue(platformTypeMapData.getAppValue());
        platformTypeMapData.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformTypeMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(platformTypeMapData);

        //Device
        MappingValue<String, String> deviceMapData = new MappingValue<>(String.class, String.class);
        deviceMapData.setAppId(null);
        // Joins the model and the release with no separator, so a model "ABC" with release "11"
        // gives "ABC11".
        deviceMapData.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceMapData.setCommonKey(null);
        deviceMapData.setDatabaseId("Device");
        // The database value is built from the app value, so the app, database and web service
        // values all carry the model and release, and a saved record keeps its device text.
        deviceMapData.setDatabaseValue(DataUtils.getDbString(deviceMapData.getAppValue()));
        deviceMapData.setWebServiceId("Device");
        // Builds the same concatenation again directly from Build, so the web value matches the
        // app value for the same device.
        deviceMapData.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceMapData.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(deviceMapData);

        //Date Entered (device dependent)
        Date currDate = Calendar.getInstance().getTime();
        // The date entered uses currDate, read once above, rather than reading the clock again.
        MappingValue<Date, String> dateEnteredMapData = new MappingValue<>(Date.class, String.class);
        dateEnteredMapData.setAppId(null);
        // Set before deriving the other values, so the database and the web service get the
        // creation time, formatted as for the observed date.
        dateEnteredMapData.setAppValue(currDate);
        // Shared under mapping_date_entered; the modified date below has no shared key.
        dateEnteredMapData.setCommonKey("mapping_date_entered");
        dateEnteredMapData.setDatabaseId("DateEntered");
        dateEnteredMapData.setDatabaseValue(DataUtils.getDbDate(dateEnteredMapData.getAppValue()));
        dateEnteredMapData.setWebServiceId("DateEntered");
        dateEnteredMapData.setWebServiceValue(DataUtils.getStoreDateString(dateEnteredMapData.getAppValue()));
        dateEnteredMapData.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEnteredMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(dateEnteredMapData);

        //Date Modified (device dependent)
        MappingValue<Date, String> dateModifiedMapData = new MappingValue<>(Date.class, String.class);
        dateModifiedMapData.setAppId(null);
        // Uses the same currDate, so on a new record DateEntered and DateModified are equal;
        // reading the clock separately could make them differ.
        dateModifiedMapData.setAppValue(currDate);
        dateModifiedMapData.setCommonKey(null);
        dateModifiedMapData.setDatabaseId("DateModified");
        dateModifiedMapData.setDatabaseValue(DataUtils.getDbDate(dateModifiedMapData.getAppValue()));
        dateModifiedMapData.setWebServiceId("DateModified");
        dateModifiedMapData.setWebServiceValue(DataUtils.getStoreDateString(dateModifiedMapData.getAppValue()));
        dateModifiedMapData.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModifiedMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(dateModifiedMapData);

        //State
        MappingValue<String, String> stateMapData = new MappingValue<>(String.class, String.class);
        // State comes from the form state control and is shared under mapping_state, with matching
        // "State" names on both sides.
        stateMapData.setAppId(R.id.form_field_state);
        stateMapData.setAppValue(null);
        stateMapData.setCommonKey("mapping_state");
        stateMapData.setDatabaseId("State");
        stateMapData.setDatabaseValue(DataUtils.getDbString(stateMapData.getAppValue()));
        stateMapData.setWebServiceId("State");
        stateMapData.setWebServiceValue(stateMapData.getAppValue());
        stateMapData.setWebServiceType(WebServiceValue.DB_VARCHAR);
        stateMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(stateMapData);

        //WebId (device dependent)
        MappingValue<Integer, Integer> webIdMapData = new MappingValue<>(Integer.class, Integer.class);
        // WebId has no database column in this mapping and no app value; it appears only as a web
        // service parameter.
        webIdMapData.setAppId(null);
        webIdMapData.setAppValue(null);
        webIdMapData.setCommonKey(null);
        webIdMapData.setDatabaseId(null);
        webIdMapData.setDatabaseValue(null);
        webIdMapData.setWebServiceId("WebId");
        webIdMapData.setWebServiceValue(webIdMapData.getAppValue());
        webIdMapData.setWebServiceType(WebServiceValue.DB_INTEGER);
        // The only OUTPUT direction in this list; every other entry is INPUT or has no direction.
        webIdMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        tempList.add(webIdMapData);

        //Obsolete(device dependent)
        MappingValue<Integer, Integer> obsoleteMapData = new MappingValue<>(Integer.class, Integer.class);
        // Obsolete has a database column but null web service id and value, though a type and
        // direction are still set.
        obsoleteMapData.setAppId(null);
        obsoleteMapData.setAppValue(null);
        obsoleteMapData.setCommonKey(null);
        obsoleteMapData.setDatabaseId("obsolete");
        // Derived from a null app value, so the stored value here is whatever getDbInteger gives
        // for null.
        obsoleteMapData.setDatabaseValue(DataUtils.getDbInteger(obsoleteMapData.getAppValue()));
        obsoleteMapData.setWebServiceId(null);
        obsoleteMapData.setWebServiceValue(null);
        obsoleteMapData.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsoleteMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(obsoleteMapData);

        //Geopoint (device dependent)
        MappingValue<String, String> geoPointMapData = new MappingValue<>(String.class, String.class);
        // The geopoint exists only on the database side: all four web service settings are null.
        geoPointMapData.setAppId(null);
        geoPointMapData.setAppValue(null);
        geoPointMapData.setCommonKey(null);
        geoPointMapData.setDatabaseId("geoPoint");
        geoPointMapData.setDatabaseValue(DataUtils.getDbString(geoPointMapData.getAppValue()));
        geoPointMapData.setWebServiceId(null);
        geoPointMapData.setWebServiceValue(null);
        geoPointMapData.setWebServiceType(null);
        geoPointMapData.setWebServiceDirection(null);
        tempList.add(geoPointMapData);

        /*PHOTO UPLOAD*/
        //Photos
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        /*FIELDS DEPENDENT ON MAPPING METHOD*/

        //species
        MappingValue<Integer, Integer> speciesMapData = new MappingValue<>(Integer.class, Integer.class);
        // Species is an app-only entry: it carries SPECIES_ID under mapping_species with every
        // database and web service setting null.
        speciesMapData.setAppId(null);
        speciesMapData.setAppValue(SPECIES_ID);
        speciesMapData.setCommonKey("mapping_species");
        speciesMapData.setDatabaseId(null);
        speciesMapData.setDatabaseValue(null);
        speciesMapData.setWebServiceId(null);
        speciesMapData.setWebServiceValue(null);
        speciesMapData.setWebServiceType(null);
        speciesMapData.setWebServiceDirection(null);
        tempList.add(speciesMapData);

        //mapping type
        MappingValue<Integer, Integer> mappingTypeMapData = new MappingValue<>(Integer.class, Integer.class);
        mappingTypeMapData.setAppId(null);
        // The mapping type likewise carries MAPPING_ID under mapping_sighting_type and nothing on
        // the database or web service side.
        mappingTypeMapData.setAppValue(MAPPING_ID);
        mappingTypeMapData.setCommonKey("mapping_sighting_type");
        mappingTypeMapData.setDatabaseId(null);
        mappingTypeMapData.setDatabaseValue(null);
        mappingTypeMapData.setWebServiceId(null);
        mappingTypeMapData.setWebServiceValue(null);
        mappingTypeMapData.setWebServiceType(null);
        mappingTypeMapData.setWebServiceDirection(null);
        tempList.add(mappingTypeMapData);

        //mapping name
        MappingValue mappingNameMapData = new MappingValue<>(Integer.class, Integer.class);
        // The mapping name is app-only too, carrying SIGHTING_NAME under mapping_sighting_name.
        mappingNameMapData.setAppId(null);
        mappingNameMapData.setAppValue(SIGHTING_NAME);
        mappingNameMapData.setCommonKey("mapping_sighting_name");
        mappingNameMapData.setDatabaseId(null);
        mappingNameMapData.setDatabaseValue(null);
        mappingNameMapData.setWebServiceId(null);
        mappingNameMapData.setWebServiceValue(null);
        mappingNameMapData.setWebServiceType(null);
        mappingNameMapData.setWebServiceDirection(null);
        tempList.add(mappingNameMapData);

        /*SPECIFIC PEST DATA*/

        //Damage poison (populated from form)
        MappingValue<Boolean, Boolean> damagePoisonMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The first of the damage flags: each pairs a form control id with matching database and
        // web service ids, is held as Boolean, stored through getDbBoolean and sent as DB_BIT
        // input.
        damagePoisonMapData.setAppId(R.id.toad_damage_field_damage_poison);
        damagePoisonMapData.setAppValue(null);
        damagePoisonMapData.setCommonKey(null);
        damagePoisonMapData.setDatabaseId("DamagePoison");
        // Computed from the null app value set above, like every flag that follows.
        damagePoisonMapData.setDatabaseValue(DataUtils.getDbBoolean(damagePoisonMapData.getAppValue()));
        damagePoisonMapData.setWebServiceId("DamagePoison");
        damagePoisonMapData.setWebServiceValue(damagePoisonMapData.getAppValue());
        damagePoisonMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damagePoisonMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damagePoisonMapData);

        //Damage pets (populated from form)
        MappingValue<Boolean, Boolean> damagePetsMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The domestic form control maps to the DamagePets columns, so the control and column
        // names differ.
        damagePetsMapData.setAppId(R.id.toad_damage_field_damage_domestic);
        damagePetsMapData.setAppValue(null);
        damagePetsMapData.setCommonKey(null);
        damagePetsMapData.setDatabaseId("DamagePets");
        damagePetsMapData.setDatabaseValue(DataUtils.getDbBoolean(damagePetsMapData.getAppValue()));
        damagePetsMapData.setWebServiceId("DamagePets");
        damagePetsMapData.setWebServiceValue(damagePetsMapData.getAppValue());
        damagePetsMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damagePetsMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damagePetsMapData);

        //Damage home (populated from form)
        MappingValue<Boolean, Boolean> damageHomeMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The home damage flag follows the same Boolean-to-DB_BIT pattern.
        damageHomeMapData.setAppId(R.id.toad_damage_field_damage_home);
        damageHomeMapData.setAppValue(null);
        damageHomeMapData.setCommonKey(null);
        damageHomeMapData.setDatabaseId("DamageHome");
        damageHomeMapData.setDatabaseValue(DataUtils.getDbBoolean(damageHomeMapData.getAppValue()));
        damageHomeMapData.setWebServiceId("DamageHome");
        damageHomeMapData.setWebServiceValue(damageHomeMapData.getAppValue());
        damageHomeMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageHomeMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageHomeMapData);

        //Damage water (populated from form)
        MappingValue<Boolean, Boolean> damageWaterMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The water damage flag maps to DamageWater on both sides.
        damageWaterMapData.setAppId(R.id.toad_damage_field_damage_water);
        damageWaterMapData.setAppValue(null);
        damageWaterMapData.setCommonKey(null);
        damageWaterMapData.setDatabaseId("DamageWater");
        damageWaterMapData.setDatabaseValue(DataUtils.getDbBoolean(damageWaterMapData.getAppValue()));
        damageWaterMapData.setWebServiceId("DamageWater");
        damageWaterMapData.setWebServiceValue(damageWaterMapData.getAppValue());
        damageWaterMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageWaterMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageWaterMapData);

        //Damage native (populated from form)
        MappingValue<Boolean, Boolean> damageFloraMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The native form control maps to the DamageNative columns; the variable name plays no
        // part in the mapping.
        damageFloraMapData.setAppId(R.id.toad_damage_field_damage_native);
        damageFloraMapData.setAppValue(null);
        damageFloraMapData.setCommonKey(null);
        damageFloraMapData.setDatabaseId("DamageNative");
        damageFloraMapData.setDatabaseValue(DataUtils.getDbBoolean(damageFloraMapData.getAppValue()));
        damageFloraMapData.setWebServiceId("DamageNative");
        damageFloraMapData.setWebServiceValue(damageFloraMapData.getAppValue());
        damageFloraMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageFloraMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageFloraMapData);

        //Damage bees (populated from form)
        MappingValue<Boolean, Boolean> damageBeesMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The bees damage flag maps to DamageBees on both sides.
        damageBeesMapData.setAppId(R.id.toad_damage_field_damage_bees);
        damageBeesMapData.setAppValue(null);
        damageBeesMapData.setCommonKey(null);
        damageBeesMapData.setDatabaseId("DamageBees");
        damageBeesMapData.setDatabaseValue(DataUtils.getDbBoolean(damageBeesMapData.getAppValue()));
        damageBeesMapData.setWebServiceId("DamageBees");
        damageBeesMapData.setWebServiceValue(damageBeesMapData.getAppValue());
        damageBeesMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageBeesMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageBeesMapData);

        //Damage public (populated from form)
        MappingValue<Boolean, Boolean> damagePublicMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The public damage flag maps to DamagePublic on both sides.
        damagePublicMapData.setAppId(R.id.toad_damage_field_damage_public);
        damagePublicMapData.setAppValue(null);
        damagePublicMapData.setCommonKey(null);
        damagePublicMapData.setDatabaseId("DamagePublic");
        damagePublicMapData.setDatabaseValue(DataUtils.getDbBoolean(damagePublicMapData.getAppValue()));
        damagePublicMapData.setWebServiceId("DamagePublic");
        damagePublicMapData.setWebServiceValue(damagePublicMapData.getAppValue());
        damagePublicMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damagePublicMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damagePublicMapData);

        //Damage humans (populated from form)
        MappingValue<Boolean, Boolean> damageHumansMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The humans damage flag maps to DamageHumans on both sides.
        damageHumansMapData.setAppId(R.id.toad_damage_field_damage_humans);
        damageHumansMapData.setAppValue(null);
        damageHumansMapData.setCommonKey(null);
        damageHumansMapData.setDatabaseId("DamageHumans");
        damageHumansMapData.setDatabaseValue(DataUtils.getDbBoolean(damageHumansMapData.getAppValue()));
        damageHumansMapData.setWebServiceId("DamageHumans");
        damageHumansMapData.setWebServiceValue(damageHumansMapData.getAppValue());
        damageHumansMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageHumansMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageHumansMapData);

        //Damage swimming pools (populated from form)
        MappingValue<Boolean, Boolean> damageSwimmingPoolsMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The swimming pools flag maps to DamageSwimmingPools on both sides.
        damageSwimmingPoolsMapData.setAppId(R.id.toad_damage_field_damage_swimming_pools);
        damageSwimmingPoolsMapData.setAppValue(null);
        damageSwimmingPoolsMapData.setCommonKey(null);
        damageSwimmingPoolsMapData.setDatabaseId("DamageSwimmingPools");
        damageSwimmingPoolsMapData.setDatabaseValue(DataUtils.getDbBoolean(damageSwimmingPoolsMapData.getAppValue()));
        damageSwimmingPoolsMapData.setWebServiceId("DamageSwimmingPools");
        damageSwimmingPoolsMapData.setWebServiceValue(damageSwimmingPoolsMapData.getAppValue());
        damageSwimmingPoolsMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageSwimmingPoolsMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageSwimmingPoolsMapData);

        //Damage competition (populated from form)
        MappingValue<Boolean, Boolean> damageCompetitionMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The competition flag maps to DamageCompetition on both sides.
        damageCompetitionMapData.setAppId(R.id.toad_damage_field_damage_competition);
        damageCompetitionMapData.setAppValue(null);
        damageCompetitionMapData.setCommonKey(null);
        damageCompetitionMapData.setDatabaseId("DamageCompetition");
        damageCompetitionMapData.setDatabaseValue(DataUtils.getDbBoolean(damageCompetitionMapData.getAppValue()));
        damageCompetitionMapData.setWebServiceId("DamageCompetition");
        damageCompetitionMapData.setWebServiceValue(damageCompetitionMapData.getAppValue());
        damageCompetitionMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageCompetitionMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageCompetitionMapData);

        //Damage dung beetles (populated from form)
        MappingValue<Boolean, Boolean> damageDungBeetlesMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The dung beetles flag maps to DamageDungBeetles on both sides.
        damageDungBeetlesMapData.setAppId(R.id.toad_damage_field_damage_dung_beetles);
        damageDungBeetlesMapData.setAppValue(null);
        damageDungBeetlesMapData.setCommonKey(null);
        damageDungBeetlesMapData.setDatabaseId("DamageDungBeetles");
        damageDungBeetlesMapData.setDatabaseValue(DataUtils.getDbBoolean(damageDungBeetlesMapData.getAppValue()));
        damageDungBeetlesMapData.setWebServiceId("DamageDungBeetles");
        damageDungBeetlesMapData.setWebServiceValue(damageDungBeetlesMapData.getAppValue());
        damageDungBeetlesMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageDungBeetlesMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageDungBeetlesMapData);

        //Damage financial (populated from form)
        MappingValue<Boolean, Boolean> damageFinacialMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The financial form control maps to the ids "DamageFinacial", spelled the same way for
        // the database and the web service.
        damageFinacialMapData.setAppId(R.id.toad_damage_field_damage_financial);
        damageFinacialMapData.setAppValue(null);
        damageFinacialMapData.setCommonKey(null);
        // The database and web service ids are matched as exact strings, so this text must match
        // the column and parameter names as they stand.
        damageFinacialMapData.setDatabaseId("DamageFinacial");
        damageFinacialMapData.setDatabaseValue(DataUtils.getDbBoolean(damageFinacialMapData.getAppValue()));
        damageFinacialMapData.setWebServiceId("DamageFinacial");
        damageFinacialMapData.setWebServiceValue(damageFinacialMapData.getAppValue());
        damageFinacialMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageFinacialMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageFinacialMapData);

        //Damage tucker (populated from form)
        MappingValue<Boolean, Boolean> damageTuckerMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The tucker flag maps to DamageTucker on both sides.
        damageTuckerMapData.setAppId(R.id.toad_damage_field_damage_tucker);
        damageTuckerMapData.setAppValue(null);
        damageTuckerMapData.setCommonKey(null);
        damageTuckerMapData.setDatabaseId("DamageTucker");
        damageTuckerMapData.setDatabaseValue(DataUtils.getDbBoolean(damageTuckerMapData.getAppValue()));
        damageTuckerMapData.setWebServiceId("DamageTucker");
        damageTuckerMapData.setWebServiceValue(damageTuckerMapData.getAppValue());
        damageTuckerMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageTuckerMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageTuckerMapData);

        //Damage sacred (populated from form)
        MappingValue<Boolean, Boolean> damageSacredMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The sacred flag maps to DamageSacred on both sides.
        damageSacredMapData.setAppId(R.id.toad_damage_field_damage_sacred);
        damageSacredMapData.setAppValue(null);
        damageSacredMapData.setCommonKey(null);
        damageSacredMapData.setDatabaseId("DamageSacred");
        damageSacredMapData.setDatabaseValue(DataUtils.getDbBoolean(damageSacredMapData.getAppValue()));
        damageSacredMapData.setWebServiceId("DamageSacred");
        damageSacredMapData.setWebServiceValue(damageSacredMapData.getAppValue());
        damageSacredMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageSacredMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageSacredMapData);

        //Damage eco tourism (populated from form)
        MappingValue<Boolean, Boolean> damageEcoTourismMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The eco tourism flag maps to DamageEcoTourism on both sides.
        damageEcoTourismMapData.setAppId(R.id.toad_damage_field_damage_eco_tourism);
        damageEcoTourismMapData.setAppValue(null);
        damageEcoTourismMapData.setCommonKey(null);
        damageEcoTourismMapData.setDatabaseId("DamageEcoTourism");
        damageEcoTourismMapData.setDatabaseValue(DataUtils.getDbBoolean(damageEcoTourismMapData.getAppValue()));
        damageEcoTourismMapData.setWebServiceId("DamageEcoTourism");
        damageEcoTourismMapData.setWebServiceValue(damageEcoTourismMapData.getAppValue());
        damageEcoTourismMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageEcoTourismMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageEcoTourismMapData);

        //Damage other (populated from form)
        MappingValue<Boolean, Boolean> damageOtherMapData = new MappingValue<>(Boolean.class, Boolean.class);
        // The last Boolean flag; its free text goes in the separate DamageOtherSpec entry below.
        damageOtherMapData.setAppId(R.id.toad_damage_field_damage_other);
        damageOtherMapData.setAppValue(null);
        damageOtherMapData.setCommonKey(null);
        damageOtherMapData.setDatabaseId("DamageOther");
        damageOtherMapData.setDatabaseValue(DataUtils.getDbBoolean(damageOtherMapData.getAppValue()));
        damageOtherMapData.setWebServiceId("DamageOther");
        damageOtherMapData.setWebServiceValue(damageOtherMapData.getAppValue());
        damageOtherMapData.setWebServiceType(WebServiceValue.DB_BIT);
        damageOtherMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageOtherMapData);

        //Damage other spec (populated from form)
        MappingValue<String, String> damageOtherSpecMapData = new MappingValue<>(String.class, String.class);
        // The text that goes with the other damage flag is a String sent as VARCHAR; nothing here
        // ties it to the flag's value.
        damageOtherSpecMapData.setAppId(R.id.toad_damage_field_damage_other_spec);
        damageOtherSpecMapData.setAppValue(null);
        damageOtherSpecMapData.setCommonKey(null);
        damageOtherSpecMapData.setDatabaseId("DamageOtherSpec");
        damageOtherSpecMapData.setDatabaseValue(DataUtils.getDbString(damageOtherSpecMapData.getAppValue()));
        damageOtherSpecMapData.setWebServiceId("DamageOtherSpec");
        damageOtherSpecMapData.setWebServiceValue(damageOtherSpecMapData.getAppValue());
        damageOtherSpecMapData.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageOtherSpecMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(damageOtherSpecMapData);

        //Notes & Observations (populated from form)
        MappingValue<String, String> notesMapData = new MappingValue<>(String.class, String.class);
        // The form notes control maps to "Comments" on both the database and the web service side,
        // so the field name and column name differ.
        notesMapData.setAppId(R.id.toad_damage_field_notes);
        notesMapData.setAppValue(null);
        notesMapData.setCommonKey(null);
        notesMapData.setDatabaseId("Comments");
        notesMapData.setDatabaseValue(DataUtils.getDbString(notesMapData.getAppValue()));
        notesMapData.setWebServiceId("Comments");
        notesMapData.setWebServiceValue(notesMapData.getAppValue());
        notesMapData.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notesMapData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        tempList.add(notesMapData);

        // The list goes to the superclass once, after every entry is added; any entry created
        // after this call would not be in it.
        this.setMappingData(tempList);
    }

    @Override
    public String getDatabaseName() {
        // Returns the class constant, so every instance reports the same name whichever
        // constructor built it.
        return DATABASE_NAME;
    }
}
