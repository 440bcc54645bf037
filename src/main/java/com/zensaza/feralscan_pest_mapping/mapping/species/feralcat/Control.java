/*
 * Defines the feral cat control record as an ordered list of field descriptors. Each descriptor
 * ties one value to a form view id, an optional common key, a local database column and a web
 * service parameter with its SQL type and direction. The context constructor builds a fresh
 * record: it makes a new random Guid, stamps the current time, reads the user id from UserDetails,
 * fills fixed values, registers photo upload with the species and mapping ids, and finally passes
 * the list to setMappingData. The second constructor skips all of that and hands an existing list
 * straight to the superclass.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.feralcat;

import android.content.Context;
import android.os.Build;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_BIT;
import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_DATETIME;
import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_FLOAT;
import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_INTEGER;
import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_PARAMETER_INPUT;
import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_PARAMETER_OUTPUT;
import static com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue.DB_VARCHAR;

/**
 * One control record of this species, described entirely by the MappingValue list its constructor
 * builds rather than by its own fields.
 */
public class Control extends MappingRecord {

    // mapping details
    public static final String DATABASE_NAME = "ControlFeralCat";
    /**
     * Species id, passed to addPhotoUploadMapping and stored as the app value of the species
     * field.
     */
    public static final Integer SPECIES_ID = 15;
    /**
     * Mapping id, passed to addPhotoUploadMapping together with SPECIES_ID and stored as the app
     * value of the sighting type field.
     */
    public static final Integer MAPPING_ID = 43;
    /**
     * Display name, carried only as the app value of the sighting name field under its common key.
     */
    public static final String SIGHTING_NAME = "Feral Cat Control";

    /**
     * Returns the static name, so a caller holding this object as a MappingRecord still gets this
     * subclass's database name.
     */
    @Override
    public String getDatabaseName() {
        return Control.DATABASE_NAME;
    }
    /**
     * Builds a new record with every field at its starting value; most user-entered fields start
     * null and are bound to form views by their app ids.
     */
    public Control(Context appContext) {

        // Java requires the superclass constructor to run before anything else here, including the
        // getContext() calls used for the user id below.
        super(appContext);

        // create a list of mapping fields
        List<MappingValue> mappingFields = new ArrayList<MappingValue>();

        // Each construction draws a new random UUID, so two records built one after the other
        // never share this value. The same string goes into both the database value and the web
        // service value, so the local row and the uploaded row carry one identifier.
        UUID guid = UUID.randomUUID();

        // A String-typed null, used wherever getDbString needs an empty starting value for a text
        // column.
        String nullString = null;

        // guid
        MappingValue<String, String> guidField = new MappingValue<String, String>(String.class, String.class);
        // No form view and no common key, so the Guid is never read from or written to the form
        // through this field.
        guidField.setAppId(null);
        guidField.setAppValue(null);
        guidField.setCommonKey(null);
        guidField.setDatabaseId("Guid");
        guidField.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        guidField.setWebServiceId("Guid");
        guidField.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        guidField.setWebServiceType(DB_VARCHAR);
        guidField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(guidField);

        // id
        MappingValue<Integer, Integer> idField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        idField.setAppId(null);
        idField.setAppValue(null);
        // Only some fields get a common key: id, latitude, longitude, the two inspection dates,
        // date entered, state, species, sighting type and sighting name. The rest have null here.
        idField.setCommonKey("mapping_id");
        // The local column is "_id" while the web service parameter is "id"; the web service value
        // starts null rather than copying the database value.
        idField.setDatabaseId("_id");
        idField.setDatabaseValue(DataUtils.getDbInteger(null));
        idField.setWebServiceId("id");
        idField.setWebServiceValue(null);
        idField.setWebServiceType(DB_INTEGER);
        idField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(idField);

        // latitude
        MappingValue<Double, Double> latitudeField = new MappingValue<Double, Double>(Double.class, Double.class);
        // Bound to the latitude view on the form; the database and web service values start empty
        // and the web service type is DB_FLOAT.
        latitudeField.setAppId(R.id.form_field_latitude);
        latitudeField.setAppValue(null);
        latitudeField.setCommonKey("mapping_latitude");
        latitudeField.setDatabaseId("latitude");
        latitudeField.setDatabaseValue(DataUtils.getDbDouble(null));
        latitudeField.setWebServiceId("latitude");
        latitudeField.setWebServiceValue(null);
        latitudeField.setWebServiceType(DB_FLOAT);
        latitudeField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(latitudeField);

        // longitude
        MappingValue<Double, Double> longitudeField = new MappingValue<Double, Double>(Double.class, Double.class);
        // Bound to the longitude view, set up the same way as latitude.
        longitudeField.setAppId(R.id.form_field_longitude);
        longitudeField.setAppValue(null);
        longitudeField.setCommonKey("mapping_longitude");
        longitudeField.setDatabaseId("longitude");
        longitudeField.setDatabaseValue(DataUtils.getDbDouble(null));
        longitudeField.setWebServiceId("longitude");
        longitudeField.setWebServiceValue(null);
        longitudeField.setWebServiceType(DB_FLOAT);
        longitudeField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(longitudeField);

        // date observed
        MappingValue<Date, String> inspectionStartField = new MappingValue<Date, String>(Date.class, String.class);
        // The app side holds a Date while the web service side holds a String, which is why the
        // web service value comes from getStoreDateString and the database value from getDbDate.
        // Both start from null here.
        inspectionStartField.setAppId(R.id.form_field_inspection_date);
        inspectionStartField.setAppValue(null);
        inspectionStartField.setCommonKey("mapping_date_observed");
        inspectionStartField.setDatabaseId("InspectionDateTimeStart");
        inspectionStartField.setDatabaseValue(DataUtils.getDbDate(null));
        inspectionStartField.setWebServiceId("InspectionDateTimeStart");
        inspectionStartField.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspectionStartField.setWebServiceType(DB_DATETIME);
        inspectionStartField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(inspectionStartField);

        // finish date observed
        MappingValue<Date, String> inspectionFinishField = new MappingValue<Date, String>(Date.class, String.class);
        // The finish date uses the form's period finish view but maps to the
        // InspectionDateTimeFinish column and parameter; it has its own common key, separate from
        // the start date.
        inspectionFinishField.setAppId(R.id.form_field_period_finish);
        inspectionFinishField.setAppValue(null);
        inspectionFinishField.setCommonKey("mapping_date_finish");
        inspectionFinishField.setDatabaseId("InspectionDateTimeFinish");
        inspectionFinishField.setDatabaseValue(DataUtils.getDbDate(null));
        inspectionFinishField.setWebServiceId("InspectionDateTimeFinish");
        inspectionFinishField.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspectionFinishField.setWebServiceType(DB_DATETIME);
        inspectionFinishField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(inspectionFinishField);

        // email
        MappingValue<String, String> emailField = new MappingValue<String, String>(String.class, String.class);
        // Bound to the email view, with no common key; database value starts as an empty string
        // value, web service value as null.
        emailField.setAppId(R.id.form_field_email_address);
        emailField.setAppValue(null);
        emailField.setCommonKey(null);
        emailField.setDatabaseId("email");
        emailField.setDatabaseValue(DataUtils.getDbString(nullString));
        emailField.setWebServiceId("email");
        emailField.setWebServiceValue(null);
        emailField.setWebServiceType(DB_VARCHAR);
        emailField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(emailField);

        // user id
        Integer userId = null;
        // The user id is set only when the login preference is checked and the stored id is not
        // -1. Example: preference checked and id 27 gives userId 27; preference checked and id -1,
        // or preference unchecked, leaves userId null. UserDetails.getInstance is called again for
        // each test and for the read.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() &&
                UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }
        MappingValue<Integer, Integer> userIdField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        userIdField.setAppId(null);
        // The same userId, null or not, is written to all three values. This field has no form
        // view, so the form never overwrites it through this mapping.
        userIdField.setAppValue(userId);
        userIdField.setCommonKey(null);
        userIdField.setDatabaseId("UserId");
        userIdField.setDatabaseValue(DataUtils.getDbInteger(userId));
        userIdField.setWebServiceId("UserId");
        userIdField.setWebServiceValue(userId);
        userIdField.setWebServiceType(DB_INTEGER);
        userIdField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(userIdField);

        // private data flag
        MappingValue<Integer, Integer> privateDataField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Bound to the permissions view on the form and sent as an integer; it starts null in
        // every place.
        privateDataField.setAppId(R.id.form_field_mapping_permissions);
        privateDataField.setAppValue(null);
        privateDataField.setCommonKey(null);
        privateDataField.setDatabaseId("PrivateData");
        privateDataField.setDatabaseValue(DataUtils.getDbInteger(null));
        privateDataField.setWebServiceId("PrivateData");
        privateDataField.setWebServiceValue(null);
        privateDataField.setWebServiceType(DB_INTEGER);
        privateDataField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(privateDataField);

        // platform type
        MappingValue<Integer, Integer> platformTypeField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        platformTypeField.setAppId(null);
        // A fixed value of 3 is written to the app, database and web service values alike, with no
        // form view, so every record built by this constructor carries 3.
        platformTypeField.setAppValue(3);
        platformTypeField.setCommonKey(null);
        platformTypeField.setDatabaseId("PlatformType");
        platformTypeField.setDatabaseValue(DataUtils.getDbInteger(3));
        platformTypeField.setWebServiceId("PlatformType");
        platformTypeField.setWebServiceValue(3);
        platformTypeField.setWebServiceType(DB_INTEGER);
        platformTypeField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(platformTypeField);

        // device string
        String device = Build.MODEL + Build.VERSION.RELEASE;
        MappingValue<String, String> deviceField = new MappingValue<String, String>(String.class, String.class);
        deviceField.setAppId(null);
        deviceField.setAppValue(device);
        deviceField.setCommonKey(null);
        deviceField.setDatabaseId("Device");
        deviceField.setDatabaseValue(DataUtils.getDbString(device));
        deviceField.setWebServiceId("Device");
        deviceField.setWebServiceValue(device);
        deviceField.setWebServiceType(DB_VARCHAR);
        deviceField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(deviceField);

        // time record created
        Date now = Calendar.getInstance().getTime();

        MappingValue<Date, String> dateEnteredField = new MappingValue<Date, String>(Date.class, String.class);
        dateEnteredField.setAppId(null);
        // Date entered carries the mapping_date_entered common key; date modified below has none.
        dateEnteredField.setAppValue(now);
        dateEnteredField.setCommonKey("mapping_date_entered");
        dateEnteredField.setDatabaseId("DateEntered");
        dateEnteredField.setDatabaseValue(DataUtils.getDbDate(now));
        dateEnteredField.setWebServiceId("DateEntered");
        dateEnteredField.setWebServiceValue(DataUtils.getStoreDateString(now));
        dateEnteredField.setWebServiceType(DB_DATETIME);
        dateEnteredField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(dateEnteredField);

        // time last modified
        MappingValue<Date, String> dateModifiedField = new MappingValue<Date, String>(Date.class, String.class);
        dateModifiedField.setAppId(null);
        // Starts at the same now value as date entered; no code in this constructor changes it
        // afterward.
        dateModifiedField.setAppValue(now);
        dateModifiedField.setCommonKey(null);
        dateModifiedField.setDatabaseId("DateModified");
        dateModifiedField.setDatabaseValue(DataUtils.getDbDate(now));
        dateModifiedField.setWebServiceId("DateModified");
        dateModifiedField.setWebServiceValue(DataUtils.getStoreDateString(now));
        dateModifiedField.setWebServiceType(DB_DATETIME);
        dateModifiedField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(dateModifiedField);

        // map state
        MappingValue<String, String> stateField = new MappingValue<String, String>(String.class, String.class);
        // Bound to the state view with the mapping_state common key, sent as varchar.
        stateField.setAppId(R.id.form_field_state);
        stateField.setAppValue(null);
        stateField.setCommonKey("mapping_state");
        stateField.setDatabaseId("State");
        stateField.setDatabaseValue(DataUtils.getDbString(nullString));
        stateField.setWebServiceId("State");
        stateField.setWebServiceValue(null);
        stateField.setWebServiceType(DB_VARCHAR);
        stateField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(stateField);

        // webId
        MappingValue<Integer, Integer> webIdField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // WebId is the only field here marked as an output parameter. Its database id and value
        // are null, so it has no local column in this mapping, and no form view.
        webIdField.setAppId(null);
        webIdField.setAppValue(null);
        webIdField.setCommonKey(null);
        webIdField.setDatabaseId(null);
        webIdField.setDatabaseValue(null);
        webIdField.setWebServiceId("WebId");
        webIdField.setWebServiceValue(null);
        webIdField.setWebServiceType(DB_INTEGER);
        webIdField.setWebServiceDirection(DB_PARAMETER_OUTPUT);
        mappingFields.add(webIdField);

        // obsolete
        MappingValue<Integer, Integer> obsoleteField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The obsolete field is the reverse of WebId: it has a database column but a null web
        // service id, although its web service type and direction are still set.
        obsoleteField.setAppId(null);
        obsoleteField.setAppValue(null);
        obsoleteField.setCommonKey(null);
        obsoleteField.setDatabaseId("obsolete");
        obsoleteField.setDatabaseValue(DataUtils.getDbInteger(null));
        obsoleteField.setWebServiceId(null);
        obsoleteField.setWebServiceValue(null);
        obsoleteField.setWebServiceType(DB_INTEGER);
        obsoleteField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(obsoleteField);

        // geoPoint
        MappingValue<String, String> geoPointField = new MappingValue<String, String>(String.class, String.class);
        // geoPoint maps only to a local column; its web service id, type and direction are all
        // null.
        geoPointField.setAppId(null);
        geoPointField.setAppValue(null);
        geoPointField.setCommonKey(null);
        geoPointField.setDatabaseId("geoPoint");
        geoPointField.setDatabaseValue(DataUtils.getDbString(nullString));
        geoPointField.setWebServiceId(null);
        geoPointField.setWebServiceValue(null);
        geoPointField.setWebServiceType(null);
        geoPointField.setWebServiceDirection(null);
        mappingFields.add(geoPointField);

        // add photo stuff
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // species
        MappingValue<Integer, Integer> speciesField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Species, sighting type and sighting name have null database and web service ids and
        // values. They carry their data only through app values and common keys.
        speciesField.setAppId(null);
        speciesField.setAppValue(SPECIES_ID);
        speciesField.setCommonKey("mapping_species");
        speciesField.setDatabaseId(null);
        speciesField.setDatabaseValue(null);
        speciesField.setWebServiceId(null);
        speciesField.setWebServiceValue(null);
        speciesField.setWebServiceType(null);
        speciesField.setWebServiceDirection(null);
        mappingFields.add(speciesField);

        // sighting type
        MappingValue<Integer, Integer> sightingTypeField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        sightingTypeField.setAppId(null);
        // Holds MAPPING_ID (43) as its app value under the mapping_sighting_type common key.
        sightingTypeField.setAppValue(MAPPING_ID);
        sightingTypeField.setCommonKey("mapping_sighting_type");
        sightingTypeField.setDatabaseId(null);
        sightingTypeField.setDatabaseValue(null);
        sightingTypeField.setWebServiceId(null);
        sightingTypeField.setWebServiceValue(null);
        sightingTypeField.setWebServiceType(null);
        sightingTypeField.setWebServiceDirection(null);
        mappingFields.add(sightingTypeField);

        // sighting name
        MappingValue sightingNameField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        sightingNameField.setAppId(null);
        // Holds SIGHTING_NAME as its app value under the mapping_sighting_name common key.
        sightingNameField.setAppValue(SIGHTING_NAME);
        sightingNameField.setCommonKey("mapping_sighting_name");
        sightingNameField.setDatabaseId(null);
        sightingNameField.setDatabaseValue(null);
        sightingNameField.setWebServiceId(null);
        sightingNameField.setWebServiceValue(null);
        sightingNameField.setWebServiceType(null);
        sightingNameField.setWebServiceDirection(null);
        mappingFields.add(sightingNameField);

        // site number
        MappingValue<String, String> siteNumberField = new MappingValue<String, String>(String.class, String.class);
        // The site number field is bound to the species form's site number view and sent as
        // varchar.
        siteNumberField.setAppId(R.id.feralcat_control_field_site_number);
        siteNumberField.setAppValue(null);
        siteNumberField.setCommonKey(null);
        siteNumberField.setDatabaseId("SiteNumber");
        siteNumberField.setDatabaseValue(DataUtils.getDbString(nullString));
        siteNumberField.setWebServiceId("SiteNumber");
        siteNumberField.setWebServiceValue(null);
        siteNumberField.setWebServiceType(DB_VARCHAR);
        siteNumberField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(siteNumberField);

        // test data flag
        Integer testDataValue = 0;
        MappingValue<Integer, Integer> testDataField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        testDataField.setAppId(null);
        testDataField.setAppValue(testDataValue);
        testDataField.setCommonKey(null);
        testDataField.setDatabaseId("TestData");
        testDataField.setDatabaseValue(DataUtils.getDbInteger(testDataValue));
        testDataField.setWebServiceId("TestData");
        testDataField.setWebServiceValue(testDataValue);
        testDataField.setWebServiceType(DB_INTEGER);
        testDataField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(testDataField);

        // technique - shooting daytime
        MappingValue<Boolean, Boolean> shootingDaytimeField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // Each technique is a Boolean sent as DB_BIT. Its form view id is matched to the database
        // and web service id, which need not repeat the name. The daytime shooting view maps to
        // TechniqueGroundShooting.
        shootingDaytimeField.setAppId(R.id.feralcat_control_field_technique_shooting_daytime);
        shootingDaytimeField.setAppValue(null);
        shootingDaytimeField.setCommonKey(null);
        shootingDaytimeField.setDatabaseId("TechniqueGroundShooting");
        shootingDaytimeField.setDatabaseValue(DataUtils.getDbBoolean(null));
        shootingDaytimeField.setWebServiceId("TechniqueGroundShooting");
        shootingDaytimeField.setWebServiceValue(null);
        shootingDaytimeField.setWebServiceType(DB_BIT);
        shootingDaytimeField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(shootingDaytimeField);

        // technique - shooting daytime score (default value = 1)
        MappingValue<Integer, Integer> shootingDaytimeScoreField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The score is bound to the "_sub" view that pairs with the daytime shooting toggle above,
        // and is sent as an integer.
        shootingDaytimeScoreField.setAppId(R.id.feralcat_control_field_technique_shooting_daytime_sub);
        shootingDaytimeScoreField.setAppValue(null);
        shootingDaytimeScoreField.setCommonKey(null);
        shootingDaytimeScoreField.setDatabaseId("TechniqueGroundShootingScore");
        shootingDaytimeScoreField.setDatabaseValue(DataUtils.getDbInteger(null));
        shootingDaytimeScoreField.setWebServiceId("TechniqueGroundShootingScore");
        shootingDaytimeScoreField.setWebServiceValue(null);
        shootingDaytimeScoreField.setWebServiceType(DB_INTEGER);
        shootingDaytimeScoreField.setWebServiceDirection(DB_PARAMETER_INPUT);
        // The default is 1. The score's database and web service values still
        // start null, so the default applies only where the form consumes it.
        shootingDaytimeScoreField.setHasDefault(true);
        shootingDaytimeScoreField.setAppDefaultValue(1);
        mappingFields.add(shootingDaytimeScoreField);

        // technique - shooting night
        MappingValue<Boolean, Boolean> shootingNightField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // The night shooting toggle maps to TechniqueGroundShootingNight. Its score field follows
        // directly.
        shootingNightField.setAppId(R.id.feralcat_control_field_technique_shooting_night);
        shootingNightField.setAppValue(null);
        shootingNightField.setCommonKey(null);
        shootingNightField.setDatabaseId("TechniqueGroundShootingNight");
        shootingNightField.setDatabaseValue(DataUtils.getDbBoolean(null));
        shootingNightField.setWebServiceId("TechniqueGroundShootingNight");
        shootingNightField.setWebServiceValue(null);
        shootingNightField.setWebServiceType(DB_BIT);
        shootingNightField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(shootingNightField);

        // technique - shooting night score (default value = 1)
        MappingValue<Integer, Integer> shootingNightScoreField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        shootingNightScoreField.setAppId(R.id.feralcat_control_field_technique_shooting_night_sub);
        shootingNightScoreField.setAppValue(null);
        shootingNightScoreField.setCommonKey(null);
        shootingNightScoreField.setDatabaseId("TechniqueGroundShootingNightScore");
        shootingNightScoreField.setDatabaseValue(DataUtils.getDbInteger(null));
        shootingNightScoreField.setWebServiceId("TechniqueGroundShootingNightScore");
        shootingNightScoreField.setWebServiceValue(null);
        shootingNightScoreField.setWebServiceType(DB_INTEGER);
        shootingNightScoreField.setWebServiceDirection(DB_PARAMETER_INPUT);
        // Same default pattern as the daytime score: default value 1, with database and web
        // service values still starting null.
        shootingNightScoreField.setHasDefault(true);
        shootingNightScoreField.setAppDefaultValue(1);
        mappingFields.add(shootingNightScoreField);

        // technique - cage traps
        MappingValue<Boolean, Boolean> cageTrapsField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // The cage trap toggle maps to TechniqueCageTraps, followed by its score field.
        cageTrapsField.setAppId(R.id.feralcat_control_field_technique_cage_traps);
        cageTrapsField.setAppValue(null);
        cageTrapsField.setCommonKey(null);
        cageTrapsField.setDatabaseId("TechniqueCageTraps");
        cageTrapsField.setDatabaseValue(DataUtils.getDbBoolean(null));
        cageTrapsField.setWebServiceId("TechniqueCageTraps");
        cageTrapsField.setWebServiceValue(null);
        cageTrapsField.setWebServiceType(DB_BIT);
        cageTrapsField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(cageTrapsField);

        // technique - cage traps score (default value = 0)
        MappingValue<Integer, Integer> cageTrapsScoreField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        cageTrapsScoreField.setAppId(R.id.feralcat_control_field_technique_cage_traps_sub);
        cageTrapsScoreField.setAppValue(null);
        cageTrapsScoreField.setCommonKey(null);
        cageTrapsScoreField.setDatabaseId("TechniqueCageTrapsScore");
        cageTrapsScoreField.setDatabaseValue(DataUtils.getDbInteger(null));
        cageTrapsScoreField.setWebServiceId("TechniqueCageTrapsScore");
        cageTrapsScoreField.setWebServiceValue(null);
        cageTrapsScoreField.setWebServiceType(DB_INTEGER);
        cageTrapsScoreField.setWebServiceDirection(DB_PARAMETER_INPUT);
        // The trap scores default to 0, unlike the shooting scores, which default to 1.
        cageTrapsScoreField.setHasDefault(true);
        cageTrapsScoreField.setAppDefaultValue(0);
        mappingFields.add(cageTrapsScoreField);

        // technique - jaw traps
        MappingValue<Boolean, Boolean> jawTrapsField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // The jaw trap toggle and its score follow the same layout as cage traps.
        jawTrapsField.setAppId(R.id.feralcat_control_field_technique_jaw_traps);
        jawTrapsField.setAppValue(null);
        jawTrapsField.setCommonKey(null);
        jawTrapsField.setDatabaseId("TechniqueJawTraps");
        jawTrapsField.setDatabaseValue(DataUtils.getDbBoolean(null));
        jawTrapsField.setWebServiceId("TechniqueJawTraps");
        jawTrapsField.setWebServiceValue(null);
        jawTrapsField.setWebServiceType(DB_BIT);
        jawTrapsField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(jawTrapsField);

        // technique - jaw traps score (default value = 0)
        MappingValue<Integer, Integer> jawTrapsScoreField = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        jawTrapsScoreField.setAppId(R.id.feralcat_control_field_technique_jaw_traps_sub);
        jawTrapsScoreField.setAppValue(null);
        jawTrapsScoreField.setCommonKey(null);
        jawTrapsScoreField.setDatabaseId("TechniqueJawTrapsScore");
        jawTrapsScoreField.setDatabaseValue(DataUtils.getDbInteger(null));
        jawTrapsScoreField.setWebServiceId("TechniqueJawTrapsScore");
        jawTrapsScoreField.setWebServiceValue(null);
        jawTrapsScoreField.setWebServiceType(DB_INTEGER);
        jawTrapsScoreField.setWebServiceDirection(DB_PARAMETER_INPUT);
        // Default 0, matching the cage trap score.
        jawTrapsScoreField.setHasDefault(true);
        jawTrapsScoreField.setAppDefaultValue(0);
        mappingFields.add(jawTrapsScoreField);

        // technique - guard animals
        MappingValue<Boolean, Boolean> guardAnimalsField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // Guard animals and fencing are plain toggles with no score field after them.
        guardAnimalsField.setAppId(R.id.feralcat_control_field_technique_guard);
        guardAnimalsField.setAppValue(null);
        guardAnimalsField.setCommonKey(null);
        guardAnimalsField.setDatabaseId("TechniqueGuardAnimals");
        guardAnimalsField.setDatabaseValue(DataUtils.getDbBoolean(null));
        guardAnimalsField.setWebServiceId("TechniqueGuardAnimals");
        guardAnimalsField.setWebServiceValue(null);
        guardAnimalsField.setWebServiceType(DB_BIT);
        guardAnimalsField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(guardAnimalsField);

        // technique - fencing
        MappingValue<Boolean, Boolean> fencingField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // The fencing view maps to the TechniqueExclusion column and parameter.
        fencingField.setAppId(R.id.feralcat_control_field_technique_fencing);
        fencingField.setAppValue(null);
        fencingField.setCommonKey(null);
        fencingField.setDatabaseId("TechniqueExclusion");
        fencingField.setDatabaseValue(DataUtils.getDbBoolean(null));
        fencingField.setWebServiceId("TechniqueExclusion");
        fencingField.setWebServiceValue(null);
        fencingField.setWebServiceType(DB_BIT);
        fencingField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(fencingField);

        // technique - other
        MappingValue<Boolean, Boolean> techniqueOtherField = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // The "other" toggle is followed by a free-text field that gives the technique itself.
        techniqueOtherField.setAppId(R.id.feralcat_control_field_technique_other);
        techniqueOtherField.setAppValue(null);
        techniqueOtherField.setCommonKey(null);
        techniqueOtherField.setDatabaseId("TechniqueOther");
        techniqueOtherField.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueOtherField.setWebServiceId("TechniqueOther");
        techniqueOtherField.setWebServiceValue(null);
        techniqueOtherField.setWebServiceType(DB_BIT);
        techniqueOtherField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(techniqueOtherField);

        // technique - other specification
        MappingValue<String, String> techniqueOtherSpecField = new MappingValue<String, String>(String.class, String.class);
        // Free text bound to the other-technique spec view, sent as varchar.
        techniqueOtherSpecField.setAppId(R.id.feralcat_control_field_technique_other_spec);
        techniqueOtherSpecField.setAppValue(null);
        techniqueOtherSpecField.setCommonKey(null);
        techniqueOtherSpecField.setDatabaseId("TechniqueOtherSpec");
        techniqueOtherSpecField.setDatabaseValue(DataUtils.getDbString(nullString));
        techniqueOtherSpecField.setWebServiceId("TechniqueOtherSpec");
        techniqueOtherSpecField.setWebServiceValue(null);
        techniqueOtherSpecField.setWebServiceType(DB_VARCHAR);
        techniqueOtherSpecField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(techniqueOtherSpecField);

        // notes
        MappingValue<String, String> notesField = new MappingValue<String, String>(String.class, String.class);
        // The notes view is stored in the Comments column and parameter.
        notesField.setAppId(R.id.feralcat_control_field_notes);
        notesField.setAppValue(null);
        notesField.setCommonKey(null);
        notesField.setDatabaseId("Comments");
        notesField.setDatabaseValue(DataUtils.getDbString(nullString));
        notesField.setWebServiceId("Comments");
        notesField.setWebServiceValue(null);
        notesField.setWebServiceType(DB_VARCHAR);
        notesField.setWebServiceDirection(DB_PARAMETER_INPUT);
        mappingFields.add(notesField);

        // set mapping data
        setMappingData(mappingFields);
    }

    // Object based constructor
    public Control(Context context, List<MappingValue> mappingFields) {
        super(context, mappingFields);
    }
}
