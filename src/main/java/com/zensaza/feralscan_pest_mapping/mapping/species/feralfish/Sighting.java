/*
 * Builds the field description for one feral fish sighting record, where each field links an
 * on-screen form control, a local database column and a web service parameter with its type and
 * direction. The no-argument constructor creates one MappingValue per field, fills in its
 * identifiers and starting values, and passes the ordered list to the MappingRecord parent through
 * setMappingData. The other constructor passes a caller's list straight to the parent. A few
 * starting values come from the running device and session: a random GUID, the stored user id, a
 * model and OS release string, and the clock. getDatabaseName returns this record type's fixed
 * database name.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.feralfish;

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
 * Contain and manage specific values for records of this species.
 * Delegates all database interaction to the parent MappingRecord class.
 */

@SuppressWarnings("unchecked")
public class Sighting extends MappingRecord {

    /**
     * Returned by getDatabaseName, so every Sighting reports this name; changing it changes the
     * name reported for all records built by this class.
     */
    public static final String DATABASE_NAME = "SightingFeralFish";
    /**
     * Stored as the app value of sightingNameVal under the common key "mapping_sighting_name"; it
     * goes into no database column or web service parameter in this class.
     */
    public static final String SIGHTING_NAME = "Feral Fish Sighting";
    /**
     * Used in two places in the no-argument constructor: it is passed to addPhotoUploadMapping,
     * and it is the app value of speciesVal under "mapping_species". Editing the constant keeps
     * both in step.
     */
    public static final Integer SPECIES_ID = 11;
    /**
     * Used with SPECIES_ID in addPhotoUploadMapping, and stored as the app value of
     * sightingTypeVal under "mapping_sighting_type"; the two uses change together when the
     * constant is edited.
     */
    public static final Integer MAPPING_ID = 29;

    /**
     * Initialising the class with a list of MappingValue matching the given input
     * @param mappingData The values to map
     */
    public Sighting(Context context, List<MappingValue> mappingData) {

        // Hands the given list to the parent unchanged. None of the defaults built by the
        // no-argument constructor (GUID, user id, device, timestamps, constants) are applied here,
        // so the caller's list must already carry every field it needs.
        super(context, mappingData);
    }

    /**
     * Initialising empty class with a list of mappings, including their settings and requirements
     */
    @SuppressWarnings("unchecked")
    public Sighting(Context context) {

        // Java requires the parent constructor to run first; the body then calls getContext() to
        // read the stored user details, so that lookup comes after this call.
        super(context);

        // Include all mapping data objects for the species in its model, put them in a list and hand it to the super class
        List<MappingValue> mappingAssociated = new ArrayList<MappingValue>();



        // Create each object and store in an array
        MappingValue guidVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue idVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue latitudeVal = new MappingValue<Double, Double>(Double.class, Double.class);
        MappingValue longitudeVal = new MappingValue<Double, Double>(Double.class, Double.class);
        // inspectionDateTime, dateEntered and dateModified are the only fields declared with the
        // Date and String pair; every other field repeats one type on both sides.
        MappingValue inspectionDateTimeVal = new MappingValue<Date, String>(Date.class, String.class);
        MappingValue emailVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue userIdVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue privateDataVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue platformTypeVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue deviceVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue dateEnteredVal = new MappingValue<Date, String>(Date.class, String.class);
        MappingValue dateModifiedVal = new MappingValue<Date, String>(Date.class, String.class);
        MappingValue stateVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue webIdVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue obsoleteVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue geoPointVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue speciesVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue sightingTypeVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue sightingNameVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue testDataVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue feralFishSpeciesVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue feralFishAbundanceScoreVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue feralFishSightingTypeVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue feralFishSizeVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Each Boolean-typed field built below gets WebServiceValue.DB_BIT as its web service type
        // and a database value from getDbBoolean.
        MappingValue behaviourSpawningVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue behaviourSchoolingVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue behaviourFeedingVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue behaviourSwimmingVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue behaviourNotApplicableVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue behaviourOtherVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // Each "Other" Boolean flag is paired with a String "OtherSpec" field: behaviour, feral
        // fish habitat, micro habitat and habitat degradation each follow this pattern.
        MappingValue behaviourOtherSpecVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue addHabitatInfoVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue FeralFishHabitatVal = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        MappingValue feralFishHabitatOtherSpecVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue microHabitatLogsSnagsVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue microHabitatAmongRocksVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue microHabitatOpenWaterAtSurfaceVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue microHabitatAmongWaterPlantsVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue microHabitatAtWatersEdgeVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue microHabitatOtherVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue microHabitatOtherSpecVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue habitatDegradationTurbidMuddyWaterVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationInstreamBankErosionVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationErosionInRiparianZoneVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationWillowsPresentVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationLivestockPresentVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationSiltSandBuildUpVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationNoDegradationVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationOtherVal = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        MappingValue habitatDegradationOtherSpecVal = new MappingValue<String, String>(String.class, String.class);
        MappingValue commentsVal = new MappingValue<String, String>(String.class, String.class);


        // Setting the values for each mapping
        guidVal.setAppId(null);
        guidVal.setAppValue(null);
        guidVal.setCommonKey(null);
        guidVal.setDatabaseId("Guid");
        // A fresh random UUID is made on every construction, and the same string feeds both the
        // database value and the web service value, so the local row and the web service parameter
        // carry an identical Guid.
        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();
        guidVal.setDatabaseValue(DataUtils.getDbString(randomUUIDString));
        guidVal.setWebServiceId("Guid");
        guidVal.setWebServiceValue(DataUtils.getDbString(randomUUIDString));
        guidVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        guidVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The id field is the only one with common key "mapping_id". It is stored in the database
        // column "_id" and sent as the web service parameter "id", and it starts with no value on
        // either side.
        idVal.setAppId(null);
        idVal.setAppValue(null);
        idVal.setCommonKey("mapping_id");
        idVal.setDatabaseId("_id");
        idVal.setDatabaseValue(DataUtils.getDbInteger(null));
        idVal.setWebServiceId("id");
        idVal.setWebServiceValue(null);
        idVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        idVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Latitude and longitude are bound to their form controls, start empty, keep their own
        // common keys, and are typed DB_FLOAT for the web service while the app and database sides
        // use Double.
        latitudeVal.setAppId(R.id.form_field_latitude);
        latitudeVal.setAppValue(null);
        latitudeVal.setCommonKey("mapping_latitude");
        latitudeVal.setDatabaseId("latitude");
        latitudeVal.setDatabaseValue(DataUtils.getDbDouble(null));
        latitudeVal.setWebServiceId("latitude");
        latitudeVal.setWebServiceValue(null);
        latitudeVal.setWebServiceType(WebServiceValue.DB_FLOAT);
        latitudeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        longitudeVal.setAppId(R.id.form_field_longitude);
        longitudeVal.setAppValue(null);
        longitudeVal.setCommonKey("mapping_longitude");
        longitudeVal.setDatabaseId("longitude");
        longitudeVal.setDatabaseValue(DataUtils.getDbDouble(null));
        longitudeVal.setWebServiceId("longitude");
        longitudeVal.setWebServiceValue(null);
        longitudeVal.setWebServiceType(WebServiceValue.DB_FLOAT);
        longitudeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The inspection date starts null on all sides. The database value comes from getDbDate
        // and the web service value from getStoreDateString, so the two sides are built by
        // different converters from the same Date.
        inspectionDateTimeVal.setAppId(R.id.form_field_inspection_date);
        inspectionDateTimeVal.setAppValue(null);
        inspectionDateTimeVal.setCommonKey("mapping_date_observed");
        inspectionDateTimeVal.setDatabaseId("InspectionDateTime");
        inspectionDateTimeVal.setDatabaseValue(DataUtils.getDbDate(null));
        inspectionDateTimeVal.setWebServiceId("InspectionDateTime");
        inspectionDateTimeVal.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspectionDateTimeVal.setWebServiceType(WebServiceValue.DB_DATETIME);
        inspectionDateTimeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Email is bound to its form field but has no common key. Its web service value starts
        // null while the database value is built from the local below.
        emailVal.setAppId(R.id.form_field_email_address);
        emailVal.setAppValue(null);
        emailVal.setCommonKey(null);
        emailVal.setDatabaseId("email");
        // email stays null, so this call and every later getDbString(email) pass null, the same as
        // getDbString(null). Giving email a value here would also change the stored State, geoPoint,
        // the "other" text fields and Comments.
        String email = null;
        emailVal.setDatabaseValue(DataUtils.getDbString(email));
        emailVal.setWebServiceId("email");
        emailVal.setWebServiceValue(null);
        emailVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        emailVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Only attribute a userId if the user has logged in and their details saved to preferences
        Integer userId = null;
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference()) {
            // A stored id of -1 counts as no user. For example, with the login preference checked
            // but id -1, userId stays null, so the app, database and web service values below are
            // all null.
            if (UserDetails.getInstance(getContext()).getUserId() != -1) {
                // The same userId value is copied to the app, database and web service sides
                // below, so a logged-in user with id 42 produces 42 in all three.
                userId = UserDetails.getInstance(getContext()).getUserId();
            }
        }
        userIdVal.setAppId(null);
        userIdVal.setAppValue(userId);
        userIdVal.setCommonKey(null);
        userIdVal.setDatabaseId("UserId");
        userIdVal.setDatabaseValue(DataUtils.getDbInteger(userId));
        userIdVal.setWebServiceId("UserId");
        userIdVal.setWebServiceValue(userId);
        userIdVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The permissions control feeds the PrivateData column and parameter; like most form
        // fields it starts null and is filled from the form.
        privateDataVal.setAppId(R.id.form_field_mapping_permissions);
        privateDataVal.setAppValue(null);
        privateDataVal.setCommonKey(null);
        privateDataVal.setDatabaseId("PrivateData");
        privateDataVal.setDatabaseValue(DataUtils.getDbInteger(null));
        privateDataVal.setWebServiceId("PrivateData");
        privateDataVal.setWebServiceValue(null);
        privateDataVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        privateDataVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        platformTypeVal.setAppId(null);
        // Platform type is the fixed number 3 on the app, database and web service sides alike; no
        // form control can change it.
        platformTypeVal.setAppValue(3);
        platformTypeVal.setCommonKey(null);
        platformTypeVal.setDatabaseId("PlatformType");
        platformTypeVal.setDatabaseValue(DataUtils.getDbInteger(3));
        platformTypeVal.setWebServiceId("PlatformType");
        platformTypeVal.setWebServiceValue(3);
        platformTypeVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformTypeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        deviceVal.setAppId(null);
        // The device string joins the model and OS release with no separator, so a model "ABC" on
        // release "10" gives "ABC10". The same expression is evaluated for all three sides.
        deviceVal.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceVal.setCommonKey(null);
        deviceVal.setDatabaseId("Device");
        deviceVal.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        deviceVal.setWebServiceId("Device");
        deviceVal.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The clock is read once here, and the resulting Date is used for both the entry time and
        // the modification time.
        Date dateEntered = Calendar.getInstance().getTime();
        dateEnteredVal.setAppId(null);
        dateEnteredVal.setAppValue(dateEntered);
        dateEnteredVal.setCommonKey("mapping_date_entered");
        dateEnteredVal.setDatabaseId("DateEntered");
        dateEnteredVal.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        dateEnteredVal.setWebServiceId("DateEntered");
        dateEnteredVal.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        dateEnteredVal.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEnteredVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // dateModified refers to the same Date object as dateEntered, so both fields start at the
        // identical instant. Because Date is mutable, changing that shared object in place would
        // change both app values.
        Date dateModified = dateEntered;
        dateModifiedVal.setAppId(null);
        dateModifiedVal.setAppValue(dateModified);
        dateModifiedVal.setCommonKey(null);
        dateModifiedVal.setDatabaseId("DateModified");
        dateModifiedVal.setDatabaseValue(DataUtils.getDbDate(dateModified));
        dateModifiedVal.setWebServiceId("DateModified");
        dateModifiedVal.setWebServiceValue(DataUtils.getStoreDateString(dateModified));
        dateModifiedVal.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModifiedVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // State is bound to the state form control under common key "mapping_state"; its web
        // service value starts null.
        stateVal.setAppId(R.id.form_field_state);
        stateVal.setAppValue(null);
        stateVal.setCommonKey("mapping_state");
        stateVal.setDatabaseId("State");
        stateVal.setDatabaseValue(DataUtils.getDbString(email));
        stateVal.setWebServiceId("State");
        stateVal.setWebServiceValue(null);
        stateVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        stateVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Data only used from a webservice return - exclude when saving input to database
        webIdVal.setAppId(null);
        webIdVal.setAppValue(null);
        webIdVal.setCommonKey(null);
        // Passing null for both database id and value is what marks this field as having no local
        // column.
        webIdVal.setDatabaseId(null);
        webIdVal.setDatabaseValue(null);
        webIdVal.setWebServiceId("WebId");
        webIdVal.setWebServiceValue(null);
        webIdVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        // This is the only field given DB_PARAMETER_OUTPUT. Every other field that has a direction
        // uses DB_PARAMETER_INPUT.
        webIdVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);

        // Obsolete has a database column but a null web service id. Its web service type and
        // direction are still set, even though it has no parameter name.
        obsoleteVal.setAppId(null);
        obsoleteVal.setAppValue(null);
        obsoleteVal.setCommonKey(null);
        obsoleteVal.setDatabaseId("obsolete");
        obsoleteVal.setDatabaseValue(DataUtils.getDbInteger(null));
        obsoleteVal.setWebServiceId(null);
        obsoleteVal.setWebServiceValue(null);
        obsoleteVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsoleteVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // geoPoint exists only on the database side: its web service id, value, type and direction
        // are all null, and it has no form control or common key.
        geoPointVal.setAppId(null);
        geoPointVal.setAppValue(null);
        geoPointVal.setCommonKey(null);
        geoPointVal.setDatabaseId("geoPoint");
        geoPointVal.setDatabaseValue(DataUtils.getDbString(email));
        geoPointVal.setWebServiceId(null);
        geoPointVal.setWebServiceValue(null);
        geoPointVal.setWebServiceType(null);
        geoPointVal.setWebServiceDirection(null);

        // Register the photo upload mapping for this species and sighting type
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Species, sighting type and sighting name carry only an app value and a common key. With
        // null database and web service ids, they have no column or parameter of their own.
        speciesVal.setAppId(null);
        speciesVal.setAppValue(SPECIES_ID);
        speciesVal.setCommonKey("mapping_species");
        speciesVal.setDatabaseId(null);
        speciesVal.setDatabaseValue(null);
        speciesVal.setWebServiceId(null);
        speciesVal.setWebServiceValue(null);
        speciesVal.setWebServiceType(null);
        speciesVal.setWebServiceDirection(null);

        sightingTypeVal.setAppId(null);
        sightingTypeVal.setAppValue(MAPPING_ID);
        sightingTypeVal.setCommonKey("mapping_sighting_type");
        sightingTypeVal.setDatabaseId(null);
        sightingTypeVal.setDatabaseValue(null);
        sightingTypeVal.setWebServiceId(null);
        sightingTypeVal.setWebServiceValue(null);
        sightingTypeVal.setWebServiceType(null);
        sightingTypeVal.setWebServiceDirection(null);

        // The sighting name field is declared with Integer types but is given the SIGHTING_NAME
        // string as its app value.
        sightingNameVal.setAppId(null);
        sightingNameVal.setAppValue(SIGHTING_NAME);
        sightingNameVal.setCommonKey("mapping_sighting_name");
        sightingNameVal.setDatabaseId(null);
        sightingNameVal.setDatabaseValue(null);
        sightingNameVal.setWebServiceId(null);
        sightingNameVal.setWebServiceValue(null);
        sightingNameVal.setWebServiceType(null);
        sightingNameVal.setWebServiceDirection(null);

        // TestData is fixed to 0 on the app, database and web service sides; no form control is
        // bound to it.
        testDataVal.setAppId(null);
        testDataVal.setAppValue(0);
        testDataVal.setCommonKey(null);
        testDataVal.setDatabaseId("TestData");
        testDataVal.setDatabaseValue(DataUtils.getDbInteger(0));
        testDataVal.setWebServiceId("TestData");
        testDataVal.setWebServiceValue(0);
        testDataVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        testDataVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // From here to the comments field, each value is bound to a feralfish_sighting_field_*
        // control, has no common key, uses the same database and web service id, and starts null
        // on the app and web service sides.
        feralFishSpeciesVal.setAppId(R.id.feralfish_sighting_field_species);
        feralFishSpeciesVal.setAppValue(null);
        feralFishSpeciesVal.setCommonKey(null);
        feralFishSpeciesVal.setDatabaseId("FeralFishSpecies");
        feralFishSpeciesVal.setDatabaseValue(DataUtils.getDbInteger(null));
        feralFishSpeciesVal.setWebServiceId("FeralFishSpecies");
        feralFishSpeciesVal.setWebServiceValue(null);
        feralFishSpeciesVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralFishSpeciesVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The abundance score is read from the control with id feralfish_sighting_field_number; a
        // layout change must keep that id for the value to reach FeralFishAbundanceScore.
        feralFishAbundanceScoreVal.setAppId(R.id.feralfish_sighting_field_number);
        feralFishAbundanceScoreVal.setAppValue(null);
        feralFishAbundanceScoreVal.setCommonKey(null);
        feralFishAbundanceScoreVal.setDatabaseId("FeralFishAbundanceScore");
        feralFishAbundanceScoreVal.setDatabaseValue(DataUtils.getDbInteger(null));
        feralFishAbundanceScoreVal.setWebServiceId("FeralFishAbundanceScore");
        feralFishAbundanceScoreVal.setWebServiceValue(null);
        feralFishAbundanceScoreVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralFishAbundanceScoreVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // This species-specific sighting type is separate from sightingTypeVal above: it is read
        // from a form control, while sightingTypeVal holds the fixed MAPPING_ID.
        feralFishSightingTypeVal.setAppId(R.id.feralfish_sighting_field_sighting_type);
        feralFishSightingTypeVal.setAppValue(null);
        feralFishSightingTypeVal.setCommonKey(null);
        feralFishSightingTypeVal.setDatabaseId("FeralFishSightingType");
        feralFishSightingTypeVal.setDatabaseValue(DataUtils.getDbInteger(null));
        feralFishSightingTypeVal.setWebServiceId("FeralFishSightingType");
        feralFishSightingTypeVal.setWebServiceValue(null);
        feralFishSightingTypeVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralFishSightingTypeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // FeralFishSize is read from the control with id feralfish_sighting_field_age, so renaming
        // either one breaks this link.
        feralFishSizeVal.setAppId(R.id.feralfish_sighting_field_age);
        feralFishSizeVal.setAppValue(null);
        feralFishSizeVal.setCommonKey(null);
        feralFishSizeVal.setDatabaseId("FeralFishSize");
        feralFishSizeVal.setDatabaseValue(DataUtils.getDbInteger(null));
        feralFishSizeVal.setWebServiceId("FeralFishSize");
        feralFishSizeVal.setWebServiceValue(null);
        feralFishSizeVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        feralFishSizeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The behaviour flags are independent Booleans, each bound to its own control, with a
        // getDbBoolean(null) database start and DB_BIT on the web service side.
        behaviourSpawningVal.setAppId(R.id.feralfish_sighting_field_behaviour_spawning);
        behaviourSpawningVal.setAppValue(null);
        behaviourSpawningVal.setCommonKey(null);
        behaviourSpawningVal.setDatabaseId("BehaviourSpawning");
        behaviourSpawningVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        behaviourSpawningVal.setWebServiceId("BehaviourSpawning");
        behaviourSpawningVal.setWebServiceValue(null);
        behaviourSpawningVal.setWebServiceType(WebServiceValue.DB_BIT);
        behaviourSpawningVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        behaviourSchoolingVal.setAppId(R.id.feralfish_sighting_field_behaviour_schooling);
        behaviourSchoolingVal.setAppValue(null);
        behaviourSchoolingVal.setCommonKey(null);
        behaviourSchoolingVal.setDatabaseId("BehaviourSchooling");
        behaviourSchoolingVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        behaviourSchoolingVal.setWebServiceId("BehaviourSchooling");
        behaviourSchoolingVal.setWebServiceValue(null);
        behaviourSchoolingVal.setWebServiceType(WebServiceValue.DB_BIT);
        behaviourSchoolingVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        behaviourFeedingVal.setAppId(R.id.feralfish_sighting_field_behaviour_feeding);
        behaviourFeedingVal.setAppValue(null);
        behaviourFeedingVal.setCommonKey(null);
        behaviourFeedingVal.setDatabaseId("BehaviourFeeding");
        behaviourFeedingVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        behaviourFeedingVal.setWebServiceId("BehaviourFeeding");
        behaviourFeedingVal.setWebServiceValue(null);
        behaviourFeedingVal.setWebServiceType(WebServiceValue.DB_BIT);
        behaviourFeedingVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        behaviourSwimmingVal.setAppId(R.id.feralfish_sighting_field_behaviour_swimming);
        behaviourSwimmingVal.setAppValue(null);
        behaviourSwimmingVal.setCommonKey(null);
        behaviourSwimmingVal.setDatabaseId("BehaviourSwimming");
        behaviourSwimmingVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        behaviourSwimmingVal.setWebServiceId("BehaviourSwimming");
        behaviourSwimmingVal.setWebServiceValue(null);
        behaviourSwimmingVal.setWebServiceType(WebServiceValue.DB_BIT);
        behaviourSwimmingVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Not applicable is its own flag with control id feralfish_sighting_field_behaviour_na;
        // this class does not tie it to the other behaviour flags.
        behaviourNotApplicableVal.setAppId(R.id.feralfish_sighting_field_behaviour_na);
        behaviourNotApplicableVal.setAppValue(null);
        behaviourNotApplicableVal.setCommonKey(null);
        behaviourNotApplicableVal.setDatabaseId("BehaviourNotApplicable");
        behaviourNotApplicableVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        behaviourNotApplicableVal.setWebServiceId("BehaviourNotApplicable");
        behaviourNotApplicableVal.setWebServiceValue(null);
        behaviourNotApplicableVal.setWebServiceType(WebServiceValue.DB_BIT);
        behaviourNotApplicableVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        behaviourOtherVal.setAppId(R.id.feralfish_sighting_field_behaviour_other);
        behaviourOtherVal.setAppValue(null);
        behaviourOtherVal.setCommonKey(null);
        behaviourOtherVal.setDatabaseId("BehaviourOther");
        behaviourOtherVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        behaviourOtherVal.setWebServiceId("BehaviourOther");
        behaviourOtherVal.setWebServiceValue(null);
        behaviourOtherVal.setWebServiceType(WebServiceValue.DB_BIT);
        behaviourOtherVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The free-text companion to BehaviourOther is sent as DB_VARCHAR. Nothing here makes it
        // depend on the flag above being set.
        behaviourOtherSpecVal.setAppId(R.id.feralfish_sighting_field_behaviour_other_spec);
        behaviourOtherSpecVal.setAppValue(null);
        behaviourOtherSpecVal.setCommonKey(null);
        behaviourOtherSpecVal.setDatabaseId("BehaviourOtherSpec");
        behaviourOtherSpecVal.setDatabaseValue(DataUtils.getDbString(email));
        behaviourOtherSpecVal.setWebServiceId("BehaviourOtherSpec");
        behaviourOtherSpecVal.setWebServiceValue(null);
        behaviourOtherSpecVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        behaviourOtherSpecVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // AddHabitatInfo is a Boolean bound to feralfish_sighting_field_habitat, while the Integer
        // FeralFishHabitat below is bound to feralfish_sighting_field_habitat_sub; the two control
        // ids must not be swapped.
        addHabitatInfoVal.setAppId(R.id.feralfish_sighting_field_habitat);
        addHabitatInfoVal.setAppValue(null);
        addHabitatInfoVal.setCommonKey(null);
        addHabitatInfoVal.setDatabaseId("AddHabitatInfo");
        addHabitatInfoVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        addHabitatInfoVal.setWebServiceId("AddHabitatInfo");
        addHabitatInfoVal.setWebServiceValue(null);
        addHabitatInfoVal.setWebServiceType(WebServiceValue.DB_BIT);
        addHabitatInfoVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The habitat choice is stored as an Integer and sent as DB_INTEGER; its text companion
        // follows under the _habitat_sub_other_spec control.
        FeralFishHabitatVal.setAppId(R.id.feralfish_sighting_field_habitat_sub);
        FeralFishHabitatVal.setAppValue(null);
        FeralFishHabitatVal.setCommonKey(null);
        FeralFishHabitatVal.setDatabaseId("FeralFishHabitat");
        FeralFishHabitatVal.setDatabaseValue(DataUtils.getDbInteger(null));
        FeralFishHabitatVal.setWebServiceId("FeralFishHabitat");
        FeralFishHabitatVal.setWebServiceValue(null);
        FeralFishHabitatVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        FeralFishHabitatVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        feralFishHabitatOtherSpecVal.setAppId(R.id.feralfish_sighting_field_habitat_sub_other_spec);
        feralFishHabitatOtherSpecVal.setAppValue(null);
        feralFishHabitatOtherSpecVal.setCommonKey(null);
        feralFishHabitatOtherSpecVal.setDatabaseId("FeralFishHabitatOtherSpec");
        feralFishHabitatOtherSpecVal.setDatabaseValue(DataUtils.getDbString(email));
        feralFishHabitatOtherSpecVal.setWebServiceId("FeralFishHabitatOtherSpec");
        feralFishHabitatOtherSpecVal.setWebServiceValue(null);
        feralFishHabitatOtherSpecVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        feralFishHabitatOtherSpecVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The micro habitat group has six Boolean flags (logs and snags, rocks, open water, water
        // plants, water's edge, other) and then one text field.
        microHabitatLogsSnagsVal.setAppId(R.id.feralfish_sighting_field_micro_logs);
        microHabitatLogsSnagsVal.setAppValue(null);
        microHabitatLogsSnagsVal.setCommonKey(null);
        microHabitatLogsSnagsVal.setDatabaseId("MicroHabitatLogsSnags");
        microHabitatLogsSnagsVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        microHabitatLogsSnagsVal.setWebServiceId("MicroHabitatLogsSnags");
        microHabitatLogsSnagsVal.setWebServiceValue(null);
        microHabitatLogsSnagsVal.setWebServiceType(WebServiceValue.DB_BIT);
        microHabitatLogsSnagsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        microHabitatAmongRocksVal.setAppId(R.id.feralfish_sighting_field_micro_rocks);
        microHabitatAmongRocksVal.setAppValue(null);
        microHabitatAmongRocksVal.setCommonKey(null);
        microHabitatAmongRocksVal.setDatabaseId("MicroHabitatAmongRocks");
        microHabitatAmongRocksVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        microHabitatAmongRocksVal.setWebServiceId("MicroHabitatAmongRocks");
        microHabitatAmongRocksVal.setWebServiceValue(null);
        microHabitatAmongRocksVal.setWebServiceType(WebServiceValue.DB_BIT);
        microHabitatAmongRocksVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        microHabitatOpenWaterAtSurfaceVal.setAppId(R.id.feralfish_sighting_field_micro_open);
        microHabitatOpenWaterAtSurfaceVal.setAppValue(null);
        microHabitatOpenWaterAtSurfaceVal.setCommonKey(null);
        microHabitatOpenWaterAtSurfaceVal.setDatabaseId("MicroHabitatOpenWaterAtSurface");
        microHabitatOpenWaterAtSurfaceVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        microHabitatOpenWaterAtSurfaceVal.setWebServiceId("MicroHabitatOpenWaterAtSurface");
        microHabitatOpenWaterAtSurfaceVal.setWebServiceValue(null);
        microHabitatOpenWaterAtSurfaceVal.setWebServiceType(WebServiceValue.DB_BIT);
        microHabitatOpenWaterAtSurfaceVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        microHabitatAmongWaterPlantsVal.setAppId(R.id.feralfish_sighting_field_micro_plants);
        microHabitatAmongWaterPlantsVal.setAppValue(null);
        microHabitatAmongWaterPlantsVal.setCommonKey(null);
        microHabitatAmongWaterPlantsVal.setDatabaseId("MicroHabitatAmongWaterPlants");
        microHabitatAmongWaterPlantsVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        microHabitatAmongWaterPlantsVal.setWebServiceId("MicroHabitatAmongWaterPlants");
        microHabitatAmongWaterPlantsVal.setWebServiceValue(null);
        microHabitatAmongWaterPlantsVal.setWebServiceType(WebServiceValue.DB_BIT);
        microHabitatAmongWaterPlantsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        microHabitatAtWatersEdgeVal.setAppId(R.id.feralfish_sighting_field_micro_edge);
        microHabitatAtWatersEdgeVal.setAppValue(null);
        microHabitatAtWatersEdgeVal.setCommonKey(null);
        microHabitatAtWatersEdgeVal.setDatabaseId("MicroHabitatAtWatersEdge");
        microHabitatAtWatersEdgeVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        microHabitatAtWatersEdgeVal.setWebServiceId("MicroHabitatAtWatersEdge");
        microHabitatAtWatersEdgeVal.setWebServiceValue(null);
        microHabitatAtWatersEdgeVal.setWebServiceType(WebServiceValue.DB_BIT);
        microHabitatAtWatersEdgeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The micro habitat "Other" flag is paired with the text field below, which is bound to
        // feralfish_sighting_field_micro_other_spec.
        microHabitatOtherVal.setAppId(R.id.feralfish_sighting_field_micro_other);
        microHabitatOtherVal.setAppValue(null);
        microHabitatOtherVal.setCommonKey(null);
        microHabitatOtherVal.setDatabaseId("MicroHabitatOther");
        microHabitatOtherVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        microHabitatOtherVal.setWebServiceId("MicroHabitatOther");
        microHabitatOtherVal.setWebServiceValue(null);
        microHabitatOtherVal.setWebServiceType(WebServiceValue.DB_BIT);
        microHabitatOtherVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        microHabitatOtherSpecVal.setAppId(R.id.feralfish_sighting_field_micro_other_spec);
        microHabitatOtherSpecVal.setAppValue(null);
        microHabitatOtherSpecVal.setCommonKey(null);
        microHabitatOtherSpecVal.setDatabaseId("MicroHabitatOtherSpec");
        microHabitatOtherSpecVal.setDatabaseValue(DataUtils.getDbString(email));
        microHabitatOtherSpecVal.setWebServiceId("MicroHabitatOtherSpec");
        microHabitatOtherSpecVal.setWebServiceValue(null);
        microHabitatOtherSpecVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        microHabitatOtherSpecVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The habitat degradation group has eight Boolean flags (turbid water, bank erosion,
        // riparian erosion, willows, livestock, silt build-up, none, other) and then one text
        // field.
        habitatDegradationTurbidMuddyWaterVal.setAppId(R.id.feralfish_sighting_field_degradation_turbid);
        habitatDegradationTurbidMuddyWaterVal.setAppValue(null);
        habitatDegradationTurbidMuddyWaterVal.setCommonKey(null);
        habitatDegradationTurbidMuddyWaterVal.setDatabaseId("HabitatDegradationTurbidMuddyWater");
        habitatDegradationTurbidMuddyWaterVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationTurbidMuddyWaterVal.setWebServiceId("HabitatDegradationTurbidMuddyWater");
        habitatDegradationTurbidMuddyWaterVal.setWebServiceValue(null);
        habitatDegradationTurbidMuddyWaterVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationTurbidMuddyWaterVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        habitatDegradationInstreamBankErosionVal.setAppId(R.id.feralfish_sighting_field_degradation_bank);
        habitatDegradationInstreamBankErosionVal.setAppValue(null);
        habitatDegradationInstreamBankErosionVal.setCommonKey(null);
        habitatDegradationInstreamBankErosionVal.setDatabaseId("HabitatDegradationInstreamBankErosion");
        habitatDegradationInstreamBankErosionVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationInstreamBankErosionVal.setWebServiceId("HabitatDegradationInstreamBankErosion");
        habitatDegradationInstreamBankErosionVal.setWebServiceValue(null);
        habitatDegradationInstreamBankErosionVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationInstreamBankErosionVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        habitatDegradationErosionInRiparianZoneVal.setAppId(R.id.feralfish_sighting_field_degradation_riparian);
        habitatDegradationErosionInRiparianZoneVal.setAppValue(null);
        habitatDegradationErosionInRiparianZoneVal.setCommonKey(null);
        habitatDegradationErosionInRiparianZoneVal.setDatabaseId("HabitatDegradationErosionInRiparianZone");
        habitatDegradationErosionInRiparianZoneVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationErosionInRiparianZoneVal.setWebServiceId("HabitatDegradationErosionInRiparianZone");
        habitatDegradationErosionInRiparianZoneVal.setWebServiceValue(null);
        habitatDegradationErosionInRiparianZoneVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationErosionInRiparianZoneVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        habitatDegradationWillowsPresentVal.setAppId(R.id.feralfish_sighting_field_degradation_willows);
        habitatDegradationWillowsPresentVal.setAppValue(null);
        habitatDegradationWillowsPresentVal.setCommonKey(null);
        habitatDegradationWillowsPresentVal.setDatabaseId("HabitatDegradationWillowsPresent");
        habitatDegradationWillowsPresentVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationWillowsPresentVal.setWebServiceId("HabitatDegradationWillowsPresent");
        habitatDegradationWillowsPresentVal.setWebServiceValue(null);
        habitatDegradationWillowsPresentVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationWillowsPresentVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        habitatDegradationLivestockPresentVal.setAppId(R.id.feralfish_sighting_field_degradation_livestock);
        habitatDegradationLivestockPresentVal.setAppValue(null);
        habitatDegradationLivestockPresentVal.setCommonKey(null);
        habitatDegradationLivestockPresentVal.setDatabaseId("HabitatDegradationLivestockPresent");
        habitatDegradationLivestockPresentVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationLivestockPresentVal.setWebServiceId("HabitatDegradationLivestockPresent");
        habitatDegradationLivestockPresentVal.setWebServiceValue(null);
        habitatDegradationLivestockPresentVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationLivestockPresentVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        habitatDegradationSiltSandBuildUpVal.setAppId(R.id.feralfish_sighting_field_degradation_silt);
        habitatDegradationSiltSandBuildUpVal.setAppValue(null);
        habitatDegradationSiltSandBuildUpVal.setCommonKey(null);
        habitatDegradationSiltSandBuildUpVal.setDatabaseId("HabitatDegradationSiltSandBuildUp");
        habitatDegradationSiltSandBuildUpVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationSiltSandBuildUpVal.setWebServiceId("HabitatDegradationSiltSandBuildUp");
        habitatDegradationSiltSandBuildUpVal.setWebServiceValue(null);
        habitatDegradationSiltSandBuildUpVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationSiltSandBuildUpVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The no-degradation option is stored as a flag of its own; nothing in this class links it
        // to the other degradation flags.
        habitatDegradationNoDegradationVal.setAppId(R.id.feralfish_sighting_field_degradation_none);
        habitatDegradationNoDegradationVal.setAppValue(null);
        habitatDegradationNoDegradationVal.setCommonKey(null);
        habitatDegradationNoDegradationVal.setDatabaseId("HabitatDegradationNoDegradation");
        habitatDegradationNoDegradationVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationNoDegradationVal.setWebServiceId("HabitatDegradationNoDegradation");
        habitatDegradationNoDegradationVal.setWebServiceValue(null);
        habitatDegradationNoDegradationVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationNoDegradationVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        habitatDegradationOtherVal.setAppId(R.id.feralfish_sighting_field_degradation_other);
        habitatDegradationOtherVal.setAppValue(null);
        habitatDegradationOtherVal.setCommonKey(null);
        habitatDegradationOtherVal.setDatabaseId("HabitatDegradationOther");
        habitatDegradationOtherVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        habitatDegradationOtherVal.setWebServiceId("HabitatDegradationOther");
        habitatDegradationOtherVal.setWebServiceValue(null);
        habitatDegradationOtherVal.setWebServiceType(WebServiceValue.DB_BIT);
        habitatDegradationOtherVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // The last "OtherSpec" text field. Like the others, it is sent as DB_VARCHAR and its web
        // service value starts null.
        habitatDegradationOtherSpecVal.setAppId(R.id.feralfish_sighting_field_degradation_other_spec);
        habitatDegradationOtherSpecVal.setAppValue(null);
        habitatDegradationOtherSpecVal.setCommonKey(null);
        habitatDegradationOtherSpecVal.setDatabaseId("HabitatDegradationOtherSpec");
        habitatDegradationOtherSpecVal.setDatabaseValue(DataUtils.getDbString(email));
        habitatDegradationOtherSpecVal.setWebServiceId("HabitatDegradationOtherSpec");
        habitatDegradationOtherSpecVal.setWebServiceValue(null);
        habitatDegradationOtherSpecVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        habitatDegradationOtherSpecVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Free-text notes from the feralfish_sighting_field_notes control go to the Comments
        // column and parameter as DB_VARCHAR.
        commentsVal.setAppId(R.id.feralfish_sighting_field_notes);
        commentsVal.setAppValue(null);
        commentsVal.setCommonKey(null);
        commentsVal.setDatabaseId("Comments");
        commentsVal.setDatabaseValue(DataUtils.getDbString(email));
        commentsVal.setWebServiceId("Comments");
        commentsVal.setWebServiceValue(null);
        commentsVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        commentsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);


        // Add the ids to the list in the order to be saved
        mappingAssociated.add(guidVal);
        // All 51 values declared above are appended exactly once, in the order they were declared,
        // including those with no database column such as webId, species, sighting type and
        // sighting name.
        mappingAssociated.add(idVal);
        mappingAssociated.add(latitudeVal);
        mappingAssociated.add(longitudeVal);
        mappingAssociated.add(inspectionDateTimeVal);
        mappingAssociated.add(emailVal);
        mappingAssociated.add(userIdVal);
        mappingAssociated.add(privateDataVal);
        mappingAssociated.add(platformTypeVal);
        mappingAssociated.add(deviceVal);
        mappingAssociated.add(dateEnteredVal);
        mappingAssociated.add(dateModifiedVal);
        mappingAssociated.add(stateVal);
        mappingAssociated.add(webIdVal);
        mappingAssociated.add(obsoleteVal);
        mappingAssociated.add(geoPointVal);
        // The three app-only fields sit between geoPoint and TestData in the list, so the
        // database-backed fields on either side of them are not contiguous.
        mappingAssociated.add(speciesVal);
        mappingAssociated.add(sightingTypeVal);
        mappingAssociated.add(sightingNameVal);
        mappingAssociated.add(testDataVal);
        mappingAssociated.add(feralFishSpeciesVal);
        mappingAssociated.add(feralFishAbundanceScoreVal);
        mappingAssociated.add(feralFishSightingTypeVal);
        mappingAssociated.add(feralFishSizeVal);
        mappingAssociated.add(behaviourSpawningVal);
        mappingAssociated.add(behaviourSchoolingVal);
        mappingAssociated.add(behaviourFeedingVal);
        mappingAssociated.add(behaviourSwimmingVal);
        mappingAssociated.add(behaviourNotApplicableVal);
        mappingAssociated.add(behaviourOtherVal);
        mappingAssociated.add(behaviourOtherSpecVal);
        mappingAssociated.add(addHabitatInfoVal);
        mappingAssociated.add(FeralFishHabitatVal);
        mappingAssociated.add(feralFishHabitatOtherSpecVal);
        mappingAssociated.add(microHabitatLogsSnagsVal);
        mappingAssociated.add(microHabitatAmongRocksVal);
        mappingAssociated.add(microHabitatOpenWaterAtSurfaceVal);
        mappingAssociated.add(microHabitatAmongWaterPlantsVal);
        mappingAssociated.add(microHabitatAtWatersEdgeVal);
        mappingAssociated.add(microHabitatOtherVal);
        mappingAssociated.add(microHabitatOtherSpecVal);
        mappingAssociated.add(habitatDegradationTurbidMuddyWaterVal);
        mappingAssociated.add(habitatDegradationInstreamBankErosionVal);
        mappingAssociated.add(habitatDegradationErosionInRiparianZoneVal);
        mappingAssociated.add(habitatDegradationWillowsPresentVal);
        mappingAssociated.add(habitatDegradationLivestockPresentVal);
        mappingAssociated.add(habitatDegradationSiltSandBuildUpVal);
        mappingAssociated.add(habitatDegradationNoDegradationVal);
        mappingAssociated.add(habitatDegradationOtherVal);
        mappingAssociated.add(habitatDegradationOtherSpecVal);
        // Comments is appended last and so ends the list that the parent receives.
        mappingAssociated.add(commentsVal);


        // Save the values to the mappingData of super class
        setMappingData(mappingAssociated);

    }

    /**
     * Returns the fixed name for this record type, the same value for every instance whichever
     * constructor built it.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

}
