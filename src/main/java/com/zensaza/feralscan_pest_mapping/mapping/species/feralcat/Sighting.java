/*
 * Defines the fields of a feral cat sighting record as a list of MappingValue entries. Each entry
 * links one value to as many as three places: a form field id on the app side, a local database
 * column, and a web-service parameter with its own type and direction constants. The no-argument
 * constructor builds the default list in a fixed order. It fills the generated and device-derived
 * values (a random UUID, the logged-in user id, the device string, one creation timestamp and
 * fixed markers) and leaves the form-backed entries empty, then passes the list to the base class
 * through setMappingData. The list constructor passes a list it is given straight to the base
 * class and adds nothing. getDatabaseName reports this record type's name constant.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.feralcat;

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
 * Every entry built in the no-argument constructor calls all nine setters (app id, app value,
 * common key, database id and value, web-service id, value, type and direction), setting each one
 * to a value or to null. This makes each entry's full mapping readable in one block.
 */
public class Sighting extends MappingRecord {

    /**
     * Returned unchanged by getDatabaseName, so changing this string changes the name this record
     * type reports to the base class.
     */
    public static final String DATABASE_NAME = "SightingFeralCat";

    /**
     * Stored as the app value of the entry with the common key mapping_sighting_name, so this text
     * travels with every record built by the no-argument constructor.
     */
    public static final String SIGHTING_NAME = "Feral Cat Sighting";
    /**
     * SPECIES_ID and MAPPING_ID are each used twice in the constructor: as app values under the
     * common keys mapping_species and mapping_sighting_type, and as the two arguments to
     * addPhotoUploadMapping. Editing a constant updates both uses together.
     */
    public static final Integer SPECIES_ID = 15;
    /**
     * Passed as the second argument to addPhotoUploadMapping, after SPECIES_ID.
     */
    public static final Integer MAPPING_ID = 45;

    /**
     * Hands the given list to the base class and adds no defaults, so no UUID, user id, device
     * string or timestamp is generated on this path.
     */
    public Sighting(Context context, List<MappingValue> list) {
        super(context, list);
    }

    /**
     * Builds a new record. Each block below creates one MappingValue, sets it up fully and appends
     * it to mappingData. The order of appending is the order of the list passed to setMappingData
     * at the end.
     */
    public Sighting(Context context) {
        super(context);

        // Collects every entry. None of these entries reaches the base class until this list is
        // passed to setMappingData as the last step.
        List<MappingValue> mappingData = new ArrayList<MappingValue>();

        //Add all default mapping values for Java to Database and Webservice.
        //Unique identification (UUID)
        UUID uuid = UUID.randomUUID();
        // This entry has no app id and no common key, so it is not tied to a form field. The same
        // UUID string fills both the database value and the web-service value, so the local Guid
        // column and the Guid parameter hold equal text.
        MappingValue uuidMap = new MappingValue<String, String>(String.class, String.class);
        uuidMap.setAppId(null);
        uuidMap.setAppValue(null);
        uuidMap.setCommonKey(null);
        uuidMap.setDatabaseId("Guid");
        uuidMap.setDatabaseValue(DataUtils.getDbString(uuid.toString()));
        uuidMap.setWebServiceId("Guid");
        uuidMap.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
        uuidMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        uuidMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(uuidMap);

        //Primary key identifier (database)
        MappingValue primarymap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        primarymap.setAppId(null);
        primarymap.setAppValue(null);
        primarymap.setCommonKey("mapping_id");
        primarymap.setDatabaseId("_id");
        primarymap.setDatabaseValue(DataUtils.getDbInteger(null));
        primarymap.setWebServiceId("id");
        primarymap.setWebServiceValue(null);
        primarymap.setWebServiceType(WebServiceValue.DB_INTEGER);
        primarymap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(primarymap);

        //Add latitude mapping
        MappingValue latMap = new MappingValue<Double, Double>(Double.class, Double.class);
        latMap.setAppId(R.id.form_field_latitude);
        latMap.setAppValue(null);
        latMap.setCommonKey("mapping_latitude");
        latMap.setDatabaseId("latitude");
        latMap.setDatabaseValue(DataUtils.getDbDouble(null));
        latMap.setWebServiceId("latitude");
        latMap.setWebServiceValue(null);
        latMap.setWebServiceType(WebServiceValue.DB_FLOAT);
        latMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(latMap);

        //Add longitude mapping
        MappingValue longMap = new MappingValue<Double, Double>(Double.class, Double.class);
        longMap.setAppId(R.id.form_field_longitude);
        longMap.setAppValue(null);
        longMap.setCommonKey("mapping_longitude");
        longMap.setDatabaseId("longitude");
        longMap.setDatabaseValue(DataUtils.getDbDouble(null));
        longMap.setWebServiceId("longitude");
        longMap.setWebServiceValue(null);
        longMap.setWebServiceType(WebServiceValue.DB_FLOAT);
        longMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(longMap);

        //Date observed mapping
        MappingValue dateMap = new MappingValue<Date, String>(Date.class, String.class);
        dateMap.setAppId(R.id.form_field_inspection_date);
        dateMap.setAppValue(null);
        dateMap.setCommonKey("mapping_date_observed");
        dateMap.setDatabaseId("InspectionDateTime");
        dateMap.setDatabaseValue(DataUtils.getDbDate(null));
        dateMap.setWebServiceId("InspectionDateTime");
        dateMap.setWebServiceValue(DataUtils.getStoreDateString(null));
        dateMap.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateMap);

        //Add email address mapping
        MappingValue emailMap = new MappingValue<String, String>(String.class, String.class);
        emailMap.setAppId(R.id.form_field_email_address);
        emailMap.setAppValue(null);
        emailMap.setCommonKey(null);
        emailMap.setDatabaseId("email");
        emailMap.setDatabaseValue(DataUtils.getDbString((String) null));
        emailMap.setWebServiceId("email");
        emailMap.setWebServiceValue(null);
        emailMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        emailMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(emailMap);

        //Record UserID mapping
        Integer userId = null;
        if(UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1){
            userId = UserDetails.getInstance(getContext()).getUserId();
        }
        // Not tied to a form field, so the id captured above is the value this entry holds from
        // the start. The app value and web value get userId directly, and the database value gets
        // it through getDbInteger.
        MappingValue userIdMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        userIdMap.setAppId(null);
        userIdMap.setAppValue(userId);
        userIdMap.setCommonKey(null);
        userIdMap.setDatabaseId("UserId");
        userIdMap.setDatabaseValue(DataUtils.getDbInteger(userId));
        userIdMap.setWebServiceId("UserId");
        userIdMap.setWebServiceValue(userId);
        userIdMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(userIdMap);

        //Private Data mapping
        MappingValue privateDataMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        privateDataMap.setAppId(R.id.form_field_mapping_permissions);
        privateDataMap.setAppValue(null);
        privateDataMap.setCommonKey(null);
        privateDataMap.setDatabaseId("PrivateData");
        privateDataMap.setDatabaseValue(DataUtils.getDbInteger(null));
        privateDataMap.setWebServiceId("PrivateData");
        privateDataMap.setWebServiceValue(null);
        privateDataMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        privateDataMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(privateDataMap);

        //Add default platform type
        MappingValue platformTypeMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        platformTypeMap.setAppId(null);
        platformTypeMap.setAppValue(3);
        platformTypeMap.setCommonKey(null);
        platformTypeMap.setDatabaseId("PlatformType");
        platformTypeMap.setDatabaseValue(DataUtils.getDbInteger(3));
        platformTypeMap.setWebServiceId("PlatformType");
        platformTypeMap.setWebServiceValue(3);
        platformTypeMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformTypeMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(platformTypeMap);

        //Add Device version details
        MappingValue deviceMap = new MappingValue<String, String>(String.class, String.class);
        deviceMap.setAppId(null);
        // Model and release are joined with no separator, so model "ABC" and release "12" give
        // "ABC12". The app, database and web service values all hold this string.
        deviceMap.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceMap.setCommonKey(null);
        deviceMap.setDatabaseId("Device");
        deviceMap.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        deviceMap.setWebServiceId("Device");
        deviceMap.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(deviceMap);

        // One timestamp is taken and reused by the next two entries, so DateEntered and
        // DateModified start out equal. For example, a record built at 10:15:30 gets 10:15:30 in
        // both columns and both web parameters.
        Date dateModified = Calendar.getInstance().getTime();
        // This entry writes the DateEntered column and parameter and carries the common key
        // mapping_date_entered. The next entry, held in dateEnteredMap, writes DateModified and
        // has no common key.
        MappingValue dateModifiedMap = new MappingValue<Date, String>(Date.class, String.class);
        dateModifiedMap.setAppId(null);
        dateModifiedMap.setAppValue(dateModified);
        dateModifiedMap.setCommonKey("mapping_date_entered");
        dateModifiedMap.setDatabaseId("DateEntered");
        dateModifiedMap.setDatabaseValue(DataUtils.getDbDate(dateModified));
        dateModifiedMap.setWebServiceId("DateEntered");
        dateModifiedMap.setWebServiceValue(DataUtils.getStoreDateString(dateModified));
        dateModifiedMap.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModifiedMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateModifiedMap);


        // Uses the same Date and String pair as the entry above, so its database value comes from
        // getDbDate and its web value from getStoreDateString, both on the shared timestamp.
        MappingValue dateEnteredMap = new MappingValue<Date, String>(Date.class, String.class);
        dateEnteredMap.setAppId(null);
        dateEnteredMap.setAppValue(dateModified);
        dateEnteredMap.setCommonKey(null);
        dateEnteredMap.setDatabaseId("DateModified");
        dateEnteredMap.setDatabaseValue(DataUtils.getDbDate(dateModified));
        dateEnteredMap.setWebServiceId("DateModified");
        dateEnteredMap.setWebServiceValue(DataUtils.getStoreDateString(dateModified));
        dateEnteredMap.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEnteredMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateEnteredMap);


        //Add state details mapping
        MappingValue stateMap = new MappingValue<String, String>(String.class, String.class);
        stateMap.setAppId(R.id.form_field_state);
        stateMap.setAppValue(null);
        stateMap.setCommonKey("mapping_state");
        stateMap.setDatabaseId("State");
        stateMap.setDatabaseValue(DataUtils.getDbString((String) null));
        stateMap.setWebServiceId("State");
        stateMap.setWebServiceValue(null);
        stateMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        stateMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(stateMap);

        // WebId exists only on the web-service side: its database id and database value are null.
        // It is the only entry in this list whose direction is DB_PARAMETER_OUTPUT. Every other
        // entry uses DB_PARAMETER_INPUT or leaves the direction null.
        MappingValue webIdMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        webIdMap.setAppId(null);
        webIdMap.setAppValue(null);
        webIdMap.setCommonKey(null);
        webIdMap.setDatabaseId(null);
        webIdMap.setDatabaseValue(null);
        webIdMap.setWebServiceId("WebId");
        webIdMap.setWebServiceValue(null);
        webIdMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        webIdMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingData.add(webIdMap);

        // Database column named obsolete with no web-service id or value, although its web type
        // and direction are still set to DB_INTEGER and input.
        MappingValue SaveStatMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        SaveStatMap.setAppId(null);
        SaveStatMap.setAppValue(null);
        SaveStatMap.setCommonKey(null);
        SaveStatMap.setDatabaseId("obsolete");
        SaveStatMap.setDatabaseValue(DataUtils.getDbInteger(null));
        SaveStatMap.setWebServiceId(null);
        SaveStatMap.setWebServiceValue(null);
        SaveStatMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        SaveStatMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(SaveStatMap);


        // Database-only column geoPoint with no form field. Every web-service setting, including
        // type and direction, is null.
        MappingValue extraFieldMap = new MappingValue<String, String>(String.class, String.class);
        extraFieldMap.setAppId(null);
        extraFieldMap.setAppValue(null);
        extraFieldMap.setCommonKey(null);
        extraFieldMap.setDatabaseId("geoPoint");
        extraFieldMap.setDatabaseValue(DataUtils.getDbString((String) null));
        extraFieldMap.setWebServiceId(null);
        extraFieldMap.setWebServiceValue(null);
        extraFieldMap.setWebServiceType(null);
        extraFieldMap.setWebServiceDirection(null);
        mappingData.add(extraFieldMap);

        //Species mapping
        MappingValue speciesIdMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        speciesIdMap.setAppId(null);
        speciesIdMap.setAppValue(SPECIES_ID);
        speciesIdMap.setCommonKey("mapping_species");
        speciesIdMap.setDatabaseId(null);
        speciesIdMap.setDatabaseValue(null);
        speciesIdMap.setWebServiceId(null);
        speciesIdMap.setWebServiceValue(null);
        speciesIdMap.setWebServiceType(null);
        speciesIdMap.setWebServiceDirection(null);
        mappingData.add(speciesIdMap);

        //Mapping type mapping
        MappingValue mappingIdMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingIdMap.setAppId(null);
        mappingIdMap.setAppValue(MAPPING_ID);
        mappingIdMap.setCommonKey("mapping_sighting_type");
        mappingIdMap.setDatabaseId(null);
        mappingIdMap.setDatabaseValue(null);
        mappingIdMap.setWebServiceId(null);
        mappingIdMap.setWebServiceValue(null);
        mappingIdMap.setWebServiceType(null);
        mappingIdMap.setWebServiceDirection(null);
        mappingData.add(mappingIdMap);

        //Mapping name mapping
        MappingValue mappingNameMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingNameMap.setAppId(null);
        mappingNameMap.setAppValue(SIGHTING_NAME);
        mappingNameMap.setCommonKey("mapping_sighting_name");
        mappingNameMap.setDatabaseId(null);
        mappingNameMap.setDatabaseValue(null);
        mappingNameMap.setWebServiceId(null);
        mappingNameMap.setWebServiceValue(null);
        mappingNameMap.setWebServiceType(null);
        mappingNameMap.setWebServiceDirection(null);
        mappingData.add(mappingNameMap);

        // Called on the base class with this record's species and mapping ids. It is not passed
        // mappingData, so whatever it sets up is separate from the entries appended to the local
        // list.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        //Test Data mapping
        MappingValue TestDataMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        TestDataMap.setAppId(null);
        TestDataMap.setAppValue(0);
        TestDataMap.setCommonKey(null);
        TestDataMap.setDatabaseId("TestData");
        TestDataMap.setDatabaseValue(DataUtils.getDbInteger(0));
        TestDataMap.setWebServiceId("TestData");
        TestDataMap.setWebServiceValue(0);
        TestDataMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        TestDataMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(TestDataMap);


        //Species specific mapping fields
        MappingValue speciesAbundanceMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        speciesAbundanceMap.setAppId(R.id.feralcat_sighting_field_seen);
        speciesAbundanceMap.setAppValue(null);
        speciesAbundanceMap.setCommonKey(null);
        speciesAbundanceMap.setDatabaseId("FeralCatAbundanceScore");
        speciesAbundanceMap.setDatabaseValue(DataUtils.getDbInteger(null));
        speciesAbundanceMap.setWebServiceId("FeralCatAbundanceScore");
        speciesAbundanceMap.setWebServiceValue(null);
        speciesAbundanceMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        speciesAbundanceMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(speciesAbundanceMap);

        // The status field is stored as FeralCatSightingType. The four sign entries that follow
        // are separate Boolean columns, so a record can carry any combination of scat, track,
        // odour and calling.
        MappingValue feralcatSightingTypeMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        feralcatSightingTypeMap.setAppId(R.id.feralcat_sighting_field_status);
        feralcatSightingTypeMap.setAppValue(null);
        feralcatSightingTypeMap.setCommonKey(null);
        feralcatSightingTypeMap.setDatabaseId("FeralCatSightingType");
        feralcatSightingTypeMap.setDatabaseValue(DataUtils.getDbInteger(null));
        feralcatSightingTypeMap.setWebServiceId("FeralCatSightingType");
        feralcatSightingTypeMap.setWebServiceValue(null);
        feralcatSightingTypeMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralcatSightingTypeMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatSightingTypeMap);

        // Each sign flag starts from getDbBoolean(null) and a null web value, so no explicit false
        // is set here for a box the user has not touched.
        MappingValue feralcatSightingTypeScatMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatSightingTypeScatMap.setAppId(R.id.feralcat_sighting_field_status_sign_scat);
        feralcatSightingTypeScatMap.setAppValue(null);
        feralcatSightingTypeScatMap.setCommonKey(null);
        feralcatSightingTypeScatMap.setDatabaseId("FeralCatSightingTypeScat");
        feralcatSightingTypeScatMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatSightingTypeScatMap.setWebServiceId("FeralCatSightingTypeScat");
        feralcatSightingTypeScatMap.setWebServiceValue(null);
        feralcatSightingTypeScatMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatSightingTypeScatMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatSightingTypeScatMap);

        MappingValue feralcatSightingTypeTrackMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatSightingTypeTrackMap.setAppId(R.id.feralcat_sighting_field_status_sign_track);
        feralcatSightingTypeTrackMap.setAppValue(null);
        feralcatSightingTypeTrackMap.setCommonKey(null);
        feralcatSightingTypeTrackMap.setDatabaseId("FeralCatSightingTypeTrack");
        feralcatSightingTypeTrackMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatSightingTypeTrackMap.setWebServiceId("FeralCatSightingTypeTrack");
        feralcatSightingTypeTrackMap.setWebServiceValue(null);
        feralcatSightingTypeTrackMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatSightingTypeTrackMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatSightingTypeTrackMap);

        MappingValue feralcatSightingTypeOdourMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatSightingTypeOdourMap.setAppId(R.id.feralcat_sighting_field_status_sign_odour);
        feralcatSightingTypeOdourMap.setAppValue(null);
        feralcatSightingTypeOdourMap.setCommonKey(null);
        feralcatSightingTypeOdourMap.setDatabaseId("FeralCatSightingTypeOdour");
        feralcatSightingTypeOdourMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatSightingTypeOdourMap.setWebServiceId("FeralCatSightingTypeOdour");
        feralcatSightingTypeOdourMap.setWebServiceValue(null);
        feralcatSightingTypeOdourMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatSightingTypeOdourMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatSightingTypeOdourMap);

        MappingValue feralcatSightingTypeCallingMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatSightingTypeCallingMap.setAppId(R.id.feralcat_sighting_field_status_sign_calling);
        feralcatSightingTypeCallingMap.setAppValue(null);
        feralcatSightingTypeCallingMap.setCommonKey(null);
        feralcatSightingTypeCallingMap.setDatabaseId("FeralCatSightingTypeCalling");
        feralcatSightingTypeCallingMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatSightingTypeCallingMap.setWebServiceId("FeralCatSightingTypeCalling");
        feralcatSightingTypeCallingMap.setWebServiceValue(null);
        feralcatSightingTypeCallingMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatSightingTypeCallingMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatSightingTypeCallingMap);

        // Age and colour are Integer scores taken from their own form fields. The colour
        // other-spec text that follows is a separate String column.
        MappingValue feralcatSightingAgeScoreMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        feralcatSightingAgeScoreMap.setAppId(R.id.feralcat_sighting_field_age);
        feralcatSightingAgeScoreMap.setAppValue(null);
        feralcatSightingAgeScoreMap.setCommonKey(null);
        feralcatSightingAgeScoreMap.setDatabaseId("FeralCatSightingAgeScore");
        feralcatSightingAgeScoreMap.setDatabaseValue(DataUtils.getDbInteger(null));
        feralcatSightingAgeScoreMap.setWebServiceId("FeralCatSightingAgeScore");
        feralcatSightingAgeScoreMap.setWebServiceValue(null);
        feralcatSightingAgeScoreMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralcatSightingAgeScoreMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatSightingAgeScoreMap);

        MappingValue feralcatColourScoreMap = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        feralcatColourScoreMap.setAppId(R.id.feralcat_sighting_field_colour);
        feralcatColourScoreMap.setAppValue(null);
        feralcatColourScoreMap.setCommonKey(null);
        feralcatColourScoreMap.setDatabaseId("FeralCatColourScore");
        feralcatColourScoreMap.setDatabaseValue(DataUtils.getDbInteger(null));
        feralcatColourScoreMap.setWebServiceId("FeralCatColourScore");
        feralcatColourScoreMap.setWebServiceValue(null);
        feralcatColourScoreMap.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralcatColourScoreMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatColourScoreMap);

        // Free-text companion to the colour score, kept as its own VARCHAR column and parameter.
        MappingValue feralcatColourOtherSpecMap = new MappingValue<String, String>(String.class, String.class);
        feralcatColourOtherSpecMap.setAppId(R.id.feralcat_sighting_field_colour_other_spec);
        feralcatColourOtherSpecMap.setAppValue(null);
        feralcatColourOtherSpecMap.setCommonKey(null);
        feralcatColourOtherSpecMap.setDatabaseId("FeralCatColourOtherSpec");
        feralcatColourOtherSpecMap.setDatabaseValue(DataUtils.getDbString((String) null));
        feralcatColourOtherSpecMap.setWebServiceId("FeralCatColourOtherSpec");
        feralcatColourOtherSpecMap.setWebServiceValue(null);
        feralcatColourOtherSpecMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        feralcatColourOtherSpecMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatColourOtherSpecMap);

        // AddHabitatInfo is a single Boolean placed beside the four habitat flags. The flags and
        // the habitat other-spec text are separate columns, and nothing in this list links them to
        // it.
        MappingValue feralcatAddHabitatMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatAddHabitatMap.setAppId(R.id.feralcat_sighting_field_add_habitat);
        feralcatAddHabitatMap.setAppValue(null);
        feralcatAddHabitatMap.setCommonKey(null);
        feralcatAddHabitatMap.setDatabaseId("AddHabitatInfo");
        feralcatAddHabitatMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatAddHabitatMap.setWebServiceId("AddHabitatInfo");
        feralcatAddHabitatMap.setWebServiceValue(null);
        feralcatAddHabitatMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatAddHabitatMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatAddHabitatMap);

        MappingValue feralcatHabitatRoadsideMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatHabitatRoadsideMap.setAppId(R.id.feralcat_sighting_field_habitat_roadside);
        feralcatHabitatRoadsideMap.setAppValue(null);
        feralcatHabitatRoadsideMap.setCommonKey(null);
        feralcatHabitatRoadsideMap.setDatabaseId("FeralCatHabitatRoadside");
        feralcatHabitatRoadsideMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatHabitatRoadsideMap.setWebServiceId("FeralCatHabitatRoadside");
        feralcatHabitatRoadsideMap.setWebServiceValue(null);
        feralcatHabitatRoadsideMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatHabitatRoadsideMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatHabitatRoadsideMap);

        MappingValue feralcatHabitatVegetationMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatHabitatVegetationMap.setAppId(R.id.feralcat_sighting_field_habitat_vegetation);
        feralcatHabitatVegetationMap.setAppValue(null);
        feralcatHabitatVegetationMap.setCommonKey(null);
        feralcatHabitatVegetationMap.setDatabaseId("FeralCatHabitatVegetation");
        feralcatHabitatVegetationMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatHabitatVegetationMap.setWebServiceId("FeralCatHabitatVegetation");
        feralcatHabitatVegetationMap.setWebServiceValue(null);
        feralcatHabitatVegetationMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatHabitatVegetationMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatHabitatVegetationMap);

        MappingValue feralcatHabitatFarmlandMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatHabitatFarmlandMap.setAppId(R.id.feralcat_sighting_field_habitat_farmland);
        feralcatHabitatFarmlandMap.setAppValue(null);
        feralcatHabitatFarmlandMap.setCommonKey(null);
        feralcatHabitatFarmlandMap.setDatabaseId("FeralCatHabitatFarmland");
        feralcatHabitatFarmlandMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatHabitatFarmlandMap.setWebServiceId("FeralCatHabitatFarmland");
        feralcatHabitatFarmlandMap.setWebServiceValue(null);
        feralcatHabitatFarmlandMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatHabitatFarmlandMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatHabitatFarmlandMap);

        MappingValue feralcatHabitatOtherMap = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        feralcatHabitatOtherMap.setAppId(R.id.feralcat_sighting_field_habitat_other);
        feralcatHabitatOtherMap.setAppValue(null);
        feralcatHabitatOtherMap.setCommonKey(null);
        feralcatHabitatOtherMap.setDatabaseId("FeralCatHabitatOther");
        feralcatHabitatOtherMap.setDatabaseValue(DataUtils.getDbBoolean(null));
        feralcatHabitatOtherMap.setWebServiceId("FeralCatHabitatOther");
        feralcatHabitatOtherMap.setWebServiceValue(null);
        feralcatHabitatOtherMap.setWebServiceType(WebServiceValue.DB_BIT);
        feralcatHabitatOtherMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatHabitatOtherMap);

        // Free-text habitat description stored beside the FeralCatHabitatOther flag, in its own
        // VARCHAR column.
        MappingValue feralcatHabitatOtherSpecMap = new MappingValue<String, String>(String.class, String.class);
        feralcatHabitatOtherSpecMap.setAppId(R.id.feralcat_sighting_field_habitat_other_spec);
        feralcatHabitatOtherSpecMap.setAppValue(null);
        feralcatHabitatOtherSpecMap.setCommonKey(null);
        feralcatHabitatOtherSpecMap.setDatabaseId("FeralCatHabitatOtherSpec");
        feralcatHabitatOtherSpecMap.setDatabaseValue(DataUtils.getDbString((String) null));
        feralcatHabitatOtherSpecMap.setWebServiceId("FeralCatHabitatOtherSpec");
        feralcatHabitatOtherSpecMap.setWebServiceValue(null);
        feralcatHabitatOtherSpecMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        feralcatHabitatOtherSpecMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatHabitatOtherSpecMap);

        // Notes from the feralcat notes field go to the Comments column and parameter, a name
        // without the FeralCat prefix.
        MappingValue feralcatNotesMap = new MappingValue<String, String>(String.class, String.class);
        feralcatNotesMap.setAppId(R.id.feralcat_sighting_field_notes);
        feralcatNotesMap.setAppValue(null);
        feralcatNotesMap.setCommonKey(null);
        feralcatNotesMap.setDatabaseId("Comments");
        feralcatNotesMap.setDatabaseValue(DataUtils.getDbString((String) null));
        feralcatNotesMap.setWebServiceId("Comments");
        feralcatNotesMap.setWebServiceValue(null);
        feralcatNotesMap.setWebServiceType(WebServiceValue.DB_VARCHAR);
        feralcatNotesMap.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(feralcatNotesMap);

        // Must come after every add above, because this is where the built list reaches the base
        // class as this record's mapping data.
        setMappingData(mappingData);
    }

    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }


}
