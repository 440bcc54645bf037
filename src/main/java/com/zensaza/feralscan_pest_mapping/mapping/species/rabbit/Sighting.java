/*
 * Builds the default set of field mappings for one rabbit sighting record and hands it to
 * MappingRecord. The no-list constructor fills a fresh list of MappingValue entries, each tying
 * together an app-side form field id and value, an optional common key, a local database column
 * and value, and a web service parameter name, value, type and direction. It then passes the list
 * to setMappingData. The other constructor takes an already-built list instead and creates no
 * defaults. The entries fall into common fields, photo mappings added through the inherited
 * addPhotoUploadMapping, app-only metadata and rabbit-specific fields, while getDatabaseName
 * reports the storage name.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.rabbit;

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
 * The only behaviour of its own is filling in its mapping list and naming its storage; everything
 * else it does comes from MappingRecord.
 */
public class Sighting extends MappingRecord {

    /**
     * Species id, written as the app value of the "mapping_species" metadata entry and passed,
     * together with MAPPING_ID, to addPhotoUploadMapping in the constructor.
     */
    public static final Integer SPECIES_ID = 1;
    /**
     * Mapping type id, written as the app value of the "mapping_sighting_type" metadata entry and
     * passed as the second argument to addPhotoUploadMapping.
     */
    public static final Integer MAPPING_ID = 35;
    /**
     * Returned by getDatabaseName, so changing it changes the storage name this record reports to
     * any caller of that method.
     */
    public static final String DATABASE_NAME = "SightingRabbit";
    /**
     * Display name, stored only as the app value of the "mapping_sighting_name" metadata entry and
     * never in a database or web service field.
     */
    public static final String SIGHTING_NAME = "Rabbit Sighting";

    /**
     * Passes the caller's list straight to the MappingRecord constructor; none of the default
     * entries built by the other constructor are created here, so the record starts with exactly
     * what the caller supplies.
     */
    public Sighting(Context context, List<MappingValue> list) {
        super(context, list);
    }

    /**
     * Builds a new sighting from scratch: a fresh Guid, timestamps taken now, the logged-in user
     * if any, the device string, and null values for every entry bound to a form field. The
     * entries are appended in the order below and only handed to the base class at the very end.
     */
    public Sighting(Context context) {
        // The superclass must be set up first because the user lookup below calls getContext(),
        // which this class inherits from MappingRecord.
        super(context);

        // Local list gathered over the whole constructor; nothing in it reaches the record until
        // setMappingData is called as the last step.
        List<MappingValue> mappingValues = new ArrayList<>();

        /************************************************************************************
         * COMMON DATA
         */

        UUID uuid = UUID.randomUUID(); // Random Unique Identifier. Needed for WebService

        //Guid mapping
        MappingValue<String, String> mapValGuid = new MappingValue<>(String.class, String.class);
        // The Guid has no form field and no common key. The same random UUID string is used for
        // both the database value and the web service value, so the local row and the uploaded
        // record carry one shared identifier, and it is fixed once per constructed record.
        mapValGuid.setAppId(null);
        mapValGuid.setAppValue(null);
        mapValGuid.setCommonKey(null);
        mapValGuid.setDatabaseId("Guid");
        mapValGuid.setDatabaseValue(DataUtils.getDbString(uuid.toString()));
        mapValGuid.setWebServiceId("Guid");
        mapValGuid.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
        mapValGuid.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapValGuid.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValGuid);

        //Id mapping
        MappingValue<Integer, Integer> mapValId = new MappingValue<>(Integer.class, Integer.class);
        // The row id maps the local column "_id" to the web parameter "id" and starts empty on
        // both sides: getDbInteger(null) for the database and null for the web service. It is
        // exposed under the common key "mapping_id".
        mapValId.setAppId(null);
        mapValId.setAppValue(null);
        mapValId.setCommonKey("mapping_id");
        mapValId.setDatabaseId("_id");
        mapValId.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValId.setWebServiceId("id");
        mapValId.setWebServiceValue(null);
        mapValId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValId);

        //Latitude mapping
        MappingValue<Double, Double> mapValLatitude = new MappingValue<>(Double.class, Double.class);
        // Latitude and longitude are bound to their form fields by R.id, start with null in the
        // app, database and web service values, are sent as DB_FLOAT parameters, and each carries
        // its own common key.
        mapValLatitude.setAppId(R.id.form_field_latitude);
        mapValLatitude.setAppValue(null);
        mapValLatitude.setCommonKey("mapping_latitude");
        mapValLatitude.setDatabaseId("latitude");
        mapValLatitude.setDatabaseValue(DataUtils.getDbDouble(null));
        mapValLatitude.setWebServiceId("latitude");
        mapValLatitude.setWebServiceValue(null);
        mapValLatitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        mapValLatitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValLatitude);

        //Longitude mapping
        MappingValue<Double, Double> mapValLongitude = new MappingValue<>(Double.class, Double.class);
        mapValLongitude.setAppId(R.id.form_field_longitude);
        mapValLongitude.setAppValue(null);
        mapValLongitude.setCommonKey("mapping_longitude");
        mapValLongitude.setDatabaseId("longitude");
        mapValLongitude.setDatabaseValue(DataUtils.getDbDouble(null));
        mapValLongitude.setWebServiceId("longitude");
        mapValLongitude.setWebServiceValue(null);
        mapValLongitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        mapValLongitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValLongitude);

        //Date mapping
        MappingValue<Date, String> mapValInspectionDate = new MappingValue<>(Date.class, String.class);
        // The observed date is a Date on the app side but a String for the web service, so its web
        // value is produced by DataUtils.getStoreDateString rather than stored as a Date. Both the
        // database and web values start from null, and the common key "mapping_date_observed"
        // differs from the column name "InspectionDateTime".
        mapValInspectionDate.setAppId(R.id.form_field_inspection_date);
        mapValInspectionDate.setAppValue(null);
        mapValInspectionDate.setCommonKey("mapping_date_observed");
        mapValInspectionDate.setDatabaseId("InspectionDateTime");
        mapValInspectionDate.setDatabaseValue(DataUtils.getDbDate(null));
        mapValInspectionDate.setWebServiceId("InspectionDateTime");
        mapValInspectionDate.setWebServiceValue(DataUtils.getStoreDateString(null));
        mapValInspectionDate.setWebServiceType(WebServiceValue.DB_DATETIME);
        mapValInspectionDate.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValInspectionDate);

        //Email mapping
        MappingValue<String, String> mapValEmail = new MappingValue<>(String.class, String.class);
        mapValEmail.setAppId(R.id.form_field_email_address);
        mapValEmail.setAppValue(null);
        mapValEmail.setCommonKey(null);
        mapValEmail.setDatabaseId("email");
        // The (String) cast gives the null argument a static type, so the call resolves to a
        // getDbString that takes a String; the same cast recurs in the later string entries.
        mapValEmail.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValEmail.setWebServiceId("email");
        mapValEmail.setWebServiceValue(null);
        mapValEmail.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapValEmail.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValEmail);

        //UserId mapping
        Integer userId = null;
        // The user id is kept only when the login preference is checked and the stored id is not
        // -1. For example, with the preference on and a stored id of 42, the value 42 goes into
        // the app, database and web service values; with the preference off, or an id of -1, all
        // three are null.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }

        MappingValue<Integer, Integer> mapValUserId = new MappingValue<>(Integer.class, Integer.class);
        mapValUserId.setAppId(null);
        mapValUserId.setAppValue(userId);
        mapValUserId.setCommonKey(null);
        mapValUserId.setDatabaseId("UserId");
        mapValUserId.setDatabaseValue(DataUtils.getDbInteger(userId));
        mapValUserId.setWebServiceId("UserId");
        mapValUserId.setWebServiceValue(userId);
        mapValUserId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValUserId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValUserId);

        //Permission Mapping
        MappingValue<Integer, Integer> mapValPermissions = new MappingValue<>(Integer.class, Integer.class);
        // The permissions form field is stored and sent under the column and parameter name
        // "PrivateData", starting as null.
        mapValPermissions.setAppId(R.id.form_field_mapping_permissions);
        mapValPermissions.setAppValue(null);
        mapValPermissions.setCommonKey(null);
        mapValPermissions.setDatabaseId("PrivateData");
        mapValPermissions.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValPermissions.setWebServiceId("PrivateData");
        mapValPermissions.setWebServiceValue(null);
        mapValPermissions.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValPermissions.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValPermissions);

        //Platform type mapping
        Integer platformType = 3;

        // The platform type is a fixed value written identically into the app, database and web
        // service values of this entry; it does not depend on the device or the user.
        MappingValue<Integer, Integer> mapValPlatformType = new MappingValue<>(Integer.class, Integer.class);
        mapValPlatformType.setAppId(null);
        mapValPlatformType.setAppValue(platformType);
        mapValPlatformType.setCommonKey(null);
        mapValPlatformType.setDatabaseId("PlatformType");
        mapValPlatformType.setDatabaseValue(DataUtils.getDbInteger(platformType));
        mapValPlatformType.setWebServiceId("PlatformType");
        mapValPlatformType.setWebServiceValue(platformType);
        mapValPlatformType.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValPlatformType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValPlatformType);

        //Device mapping
        String device = Build.MODEL + Build.VERSION.RELEASE;

        // The device string joins the model and the OS release with no separator: a model of
        // "ModelX" with release "13" gives "ModelX13". The same string fills the app, database and
        // web service values.
        MappingValue<String, String> mapValDevice = new MappingValue<>(String.class, String.class);
        mapValDevice.setAppId(null);
        mapValDevice.setAppValue(device);
        mapValDevice.setCommonKey(null);
        mapValDevice.setDatabaseId("Device");
        mapValDevice.setDatabaseValue(DataUtils.getDbString(device));
        mapValDevice.setWebServiceId("Device");
        mapValDevice.setWebServiceValue(device);
        mapValDevice.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapValDevice.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValDevice);

        //Date entered mapping
        Date dateEntered = Calendar.getInstance().getTime();

        // The entry time is read from the calendar once, when the record is constructed, and is
        // exposed under the common key "mapping_date_entered"; the web service receives it as a
        // string from getStoreDateString while the database value goes through getDbDate.
        MappingValue<Date, String> mapValDateEntered = new MappingValue<>(Date.class, String.class);
        mapValDateEntered.setAppId(null);
        mapValDateEntered.setAppValue(dateEntered);
        mapValDateEntered.setCommonKey("mapping_date_entered");
        mapValDateEntered.setDatabaseId("DateEntered");
        mapValDateEntered.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        mapValDateEntered.setWebServiceId("DateEntered");
        mapValDateEntered.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        mapValDateEntered.setWebServiceType(WebServiceValue.DB_DATETIME);
        mapValDateEntered.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValDateEntered);

        //Date modified mapping
        Date dateModified = dateEntered;

        // The modified time refers to the same Date object as the entry time, so a new record
        // starts with identical entered and modified timestamps; because java.util.Date is
        // mutable, changing that object in place would affect both entries.
        MappingValue<Date, String> mapValDateModified = new MappingValue<>(Date.class, String.class);
        mapValDateModified.setAppId(null);
        mapValDateModified.setAppValue(dateModified);
        mapValDateModified.setCommonKey(null);
        mapValDateModified.setDatabaseId("DateModified");
        mapValDateModified.setDatabaseValue(DataUtils.getDbDate(dateModified));
        mapValDateModified.setWebServiceId("DateModified");
        mapValDateModified.setWebServiceValue(DataUtils.getStoreDateString(dateModified));
        mapValDateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
        mapValDateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValDateModified);

        //State mapping
        MappingValue<String, String> mapValState = new MappingValue<>(String.class, String.class);
        // State is bound to its form field, carries the common key "mapping_state" and starts null
        // in the app, database and web service values.
        mapValState.setAppId(R.id.form_field_state);
        mapValState.setAppValue(null);
        mapValState.setCommonKey("mapping_state");
        mapValState.setDatabaseId("State");
        mapValState.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValState.setWebServiceId("State");
        mapValState.setWebServiceValue(null);
        mapValState.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapValState.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValState);

        //WebID mapping
        MappingValue<Integer, Integer> mapValWebId = new MappingValue<>(Integer.class, Integer.class);
        // WebId has no database column or value and is the only entry here set to
        // DB_PARAMETER_OUTPUT; every other entry with a web service direction is
        // DB_PARAMETER_INPUT.
        mapValWebId.setAppId(null);
        mapValWebId.setAppValue(null);
        mapValWebId.setCommonKey(null);
        mapValWebId.setDatabaseId(null);
        mapValWebId.setDatabaseValue(null);
        mapValWebId.setWebServiceId("WebId");
        mapValWebId.setWebServiceValue(null);
        mapValWebId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValWebId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingValues.add(mapValWebId);

        //Obsolete mapping
        MappingValue<Integer, Integer> mapValObsolete = new MappingValue<>(Integer.class, Integer.class);
        // The obsolete flag has a database column, starting as getDbInteger(null), but no web
        // service id or value.
        mapValObsolete.setAppId(null);
        mapValObsolete.setAppValue(null);
        mapValObsolete.setCommonKey(null);
        mapValObsolete.setDatabaseId("obsolete");
        mapValObsolete.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValObsolete.setWebServiceId(null);
        mapValObsolete.setWebServiceValue(null);
        mapValObsolete.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValObsolete.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValObsolete);

        //Geopoint mapping
        MappingValue<String, String> mapValGeoPoint = new MappingValue<>(String.class, String.class);
        // The geo point exists only in the database: its web service id, value, type and direction
        // are all null.
        mapValGeoPoint.setAppId(null);
        mapValGeoPoint.setAppValue(null);
        mapValGeoPoint.setCommonKey(null);
        mapValGeoPoint.setDatabaseId("geoPoint");
        mapValGeoPoint.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValGeoPoint.setWebServiceId(null);
        mapValGeoPoint.setWebServiceValue(null);
        mapValGeoPoint.setWebServiceType(null);
        mapValGeoPoint.setWebServiceDirection(null);
        mappingValues.add(mapValGeoPoint);

        /************************************************************************************
         * PHOTOS
         */

        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        /************************************************************************************
         * METADATA (For use in mapping records/app)
         */

        //Species mapping
        MappingValue<Integer, Integer> mapValSpecies = new MappingValue<>(Integer.class, Integer.class);
        // Metadata entries come after the photo mappings added by addPhotoUploadMapping and carry
        // only an app value and a common key, with every database and web service field null. This
        // one holds SPECIES_ID under "mapping_species".
        mapValSpecies.setAppId(null);
        mapValSpecies.setAppValue(SPECIES_ID);
        mapValSpecies.setCommonKey("mapping_species");
        mapValSpecies.setDatabaseId(null);
        mapValSpecies.setDatabaseValue(null);
        mapValSpecies.setWebServiceId(null);
        mapValSpecies.setWebServiceValue(null);
        mapValSpecies.setWebServiceType(null);
        mapValSpecies.setWebServiceDirection(null);
        mappingValues.add(mapValSpecies);

        //Mapping Type mapping
        MappingValue<Integer, Integer> mapValMappingType = new MappingValue<>(Integer.class, Integer.class);
        // Holds MAPPING_ID under the common key "mapping_sighting_type", the same id that was
        // passed to addPhotoUploadMapping above.
        mapValMappingType.setAppId(null);
        mapValMappingType.setAppValue(MAPPING_ID);
        mapValMappingType.setCommonKey("mapping_sighting_type");
        mapValMappingType.setDatabaseId(null);
        mapValMappingType.setDatabaseValue(null);
        mapValMappingType.setWebServiceId(null);
        mapValMappingType.setWebServiceValue(null);
        mapValMappingType.setWebServiceType(null);
        mapValMappingType.setWebServiceDirection(null);
        mappingValues.add(mapValMappingType);

        //Map Records name mapping
        MappingValue mapValMappingName = new MappingValue<>(Integer.class, Integer.class);
        // Holds SIGHTING_NAME as the app value under the common key "mapping_sighting_name"; it
        // has no database or web service side.
        mapValMappingName.setAppId(null);
        mapValMappingName.setAppValue(SIGHTING_NAME);
        mapValMappingName.setCommonKey("mapping_sighting_name");
        mapValMappingName.setDatabaseId(null);
        mapValMappingName.setDatabaseValue(null);
        mapValMappingName.setWebServiceId(null);
        mapValMappingName.setWebServiceValue(null);
        mapValMappingName.setWebServiceType(null);
        mapValMappingName.setWebServiceDirection(null);
        mappingValues.add(mapValMappingName);

        /************************************************************************************
         * RABBIT DATA
         */

        //Broadscale Site mapping
        MappingValue<Integer, Integer> mapValBroadscaleSite = new MappingValue<>(Integer.class, Integer.class);
        // The entries from here through the spotlight transect length never call setAppId, so none
        // of them is bound to a form field by this constructor. Broadscale site is an integer
        // column and parameter that starts empty.
        mapValBroadscaleSite.setAppValue(null);
        mapValBroadscaleSite.setCommonKey(null);
        mapValBroadscaleSite.setDatabaseId("BroadscaleSite");
        mapValBroadscaleSite.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValBroadscaleSite.setWebServiceId("BroadscaleSite");
        mapValBroadscaleSite.setWebServiceValue(null);
        mapValBroadscaleSite.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValBroadscaleSite.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValBroadscaleSite);

        //Site Number mapping
        MappingValue<String, String> mapValSiteNumber = new MappingValue<>(String.class, String.class);
        // Site number is a string on both the database and web service sides and starts empty.
        mapValSiteNumber.setAppValue(null);
        mapValSiteNumber.setCommonKey(null);
        mapValSiteNumber.setDatabaseId("SiteNumber");
        mapValSiteNumber.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValSiteNumber.setWebServiceId("SiteNumber");
        mapValSiteNumber.setWebServiceValue(null);
        mapValSiteNumber.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapValSiteNumber.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValSiteNumber);

        //K5Released mapping
        MappingValue<Boolean, Integer> mapValK5Released = new MappingValue<>(Boolean.class, Integer.class);
        // K5Released is a Boolean on the app side, its database value comes from getDbBoolean, and
        // it is typed Integer and DB_INTEGER for the web service. The web parameter is
        // "k5Released", with a lowercase first letter, while the database column is "K5Released".
        mapValK5Released.setAppValue(null);
        mapValK5Released.setCommonKey(null);
        mapValK5Released.setDatabaseId("K5Released");
        mapValK5Released.setDatabaseValue(DataUtils.getDbBoolean(null));
        mapValK5Released.setWebServiceId("k5Released");
        mapValK5Released.setWebServiceValue(null);
        mapValK5Released.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValK5Released.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValK5Released);

        //Spotlight Count 1 mapping
        MappingValue<String, Integer> mapValSpotlightCount1 = new MappingValue<>(String.class, Integer.class);
        // Each spotlight count keeps a String on the app and database side, filled through
        // getDbString, while its web service side is typed Integer and DB_INTEGER. The three count
        // entries differ only in their ids.
        mapValSpotlightCount1.setAppValue(null);
        mapValSpotlightCount1.setCommonKey(null);
        mapValSpotlightCount1.setDatabaseId("SpotlightCount1");
        mapValSpotlightCount1.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValSpotlightCount1.setWebServiceId("SpotlightCount1");
        mapValSpotlightCount1.setWebServiceValue(null);
        mapValSpotlightCount1.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValSpotlightCount1.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValSpotlightCount1);

        //Spotlight Count 2 mapping
        MappingValue<String, Integer> mapValSpotlightCount2 = new MappingValue<>(String.class, Integer.class);
        mapValSpotlightCount2.setAppValue(null);
        mapValSpotlightCount2.setCommonKey(null);
        mapValSpotlightCount2.setDatabaseId("SpotlightCount2");
        mapValSpotlightCount2.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValSpotlightCount2.setWebServiceId("SpotlightCount2");
        mapValSpotlightCount2.setWebServiceValue(null);
        mapValSpotlightCount2.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValSpotlightCount2.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValSpotlightCount2);

        //Spotlight Count 3 mapping
        MappingValue<String, Integer> mapValSpotlightCount3 = new MappingValue<>(String.class, Integer.class);
        mapValSpotlightCount3.setAppValue(null);
        mapValSpotlightCount3.setCommonKey(null);
        mapValSpotlightCount3.setDatabaseId("SpotlightCount3");
        mapValSpotlightCount3.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValSpotlightCount3.setWebServiceId("SpotlightCount3");
        mapValSpotlightCount3.setWebServiceValue(null);
        mapValSpotlightCount3.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValSpotlightCount3.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValSpotlightCount3);

        //Spotlight transect Length mapping
        MappingValue<String, Integer> mapValSpotlightTransectLength = new MappingValue<>(String.class, Integer.class);
        // The transect length follows the same String-to-Integer pattern as the spotlight counts.
        mapValSpotlightTransectLength.setAppValue(null);
        mapValSpotlightTransectLength.setCommonKey(null);
        mapValSpotlightTransectLength.setDatabaseId("SpotlightTransectLength");
        mapValSpotlightTransectLength.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValSpotlightTransectLength.setWebServiceId("SpotlightTransectLength");
        mapValSpotlightTransectLength.setWebServiceValue(null);
        mapValSpotlightTransectLength.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValSpotlightTransectLength.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValSpotlightTransectLength);

        //Inspection Area mapping
        MappingValue<Double, Double> mapValInspectionArea = new MappingValue<>(Double.class, Double.class);
        // Inspection area is a Double with no form field binding, stored through getDbDouble and
        // sent as DB_FLOAT.
        mapValInspectionArea.setAppId(null);
        mapValInspectionArea.setAppValue(null);
        mapValInspectionArea.setCommonKey(null);
        mapValInspectionArea.setDatabaseId("InspectionArea");
        mapValInspectionArea.setDatabaseValue(DataUtils.getDbDouble(null));
        mapValInspectionArea.setWebServiceId("InspectionArea");
        mapValInspectionArea.setWebServiceValue(null);
        mapValInspectionArea.setWebServiceType(WebServiceValue.DB_FLOAT);
        mapValInspectionArea.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValInspectionArea);

        //RabbitAbundanceScore mapping
        MappingValue<Integer, Integer> mapValRabbitAbundanceScore = new MappingValue<>(Integer.class, Integer.class);
        // The abundance score is bound to the "seen" field of the rabbit form and stored and sent
        // as an integer.
        mapValRabbitAbundanceScore.setAppId(R.id.rabbit_sighting_field_seen);
        mapValRabbitAbundanceScore.setAppValue(null);
        mapValRabbitAbundanceScore.setCommonKey(null);
        mapValRabbitAbundanceScore.setDatabaseId("RabbitAbundanceScore");
        mapValRabbitAbundanceScore.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValRabbitAbundanceScore.setWebServiceId("RabbitAbundanceScore");
        mapValRabbitAbundanceScore.setWebServiceValue(null);
        mapValRabbitAbundanceScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValRabbitAbundanceScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValRabbitAbundanceScore);

        //RabbitSpotlight mapping
        MappingValue<Boolean, Boolean> mapValRabbitSpotlight = new MappingValue<>(Boolean.class, Boolean.class);
        // The spotlight flag is a Boolean on both sides and is sent as DB_BIT, unlike K5Released,
        // which is sent as DB_INTEGER.
        mapValRabbitSpotlight.setAppId(R.id.rabbit_sighting_field_spotlight);
        mapValRabbitSpotlight.setAppValue(null);
        mapValRabbitSpotlight.setCommonKey(null);
        mapValRabbitSpotlight.setDatabaseId("RabbitSpotlight");
        mapValRabbitSpotlight.setDatabaseValue(DataUtils.getDbBoolean(null));
        mapValRabbitSpotlight.setWebServiceId("RabbitSpotlight");
        mapValRabbitSpotlight.setWebServiceValue(null);
        mapValRabbitSpotlight.setWebServiceType(WebServiceValue.DB_BIT);
        mapValRabbitSpotlight.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValRabbitSpotlight);

        //RabbitSpotlightAbundanceScore mapping
        MappingValue<Integer, Integer> mapValRabbitSpotlightAbundanceScore = new MappingValue<>(Integer.class, Integer.class);
        // The spotlight abundance score is bound to the spotlight sub-field of the form,
        // separately from the spotlight flag above.
        mapValRabbitSpotlightAbundanceScore.setAppId(R.id.rabbit_sighting_field_spotlight_sub);
        mapValRabbitSpotlightAbundanceScore.setAppValue(null);
        mapValRabbitSpotlightAbundanceScore.setCommonKey(null);
        mapValRabbitSpotlightAbundanceScore.setDatabaseId("RabbitSpotlightAbundanceScore");
        mapValRabbitSpotlightAbundanceScore.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValRabbitSpotlightAbundanceScore.setWebServiceId("RabbitSpotlightAbundanceScore");
        mapValRabbitSpotlightAbundanceScore.setWebServiceValue(null);
        mapValRabbitSpotlightAbundanceScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValRabbitSpotlightAbundanceScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValRabbitSpotlightAbundanceScore);

        //RabbitWarrensBurrows mapping
        MappingValue<Integer, Integer> mapValRabbitWarrensBurrows = new MappingValue<>(Integer.class, Integer.class);
        // The warrens and burrows value is an integer bound to the warren field of the form.
        mapValRabbitWarrensBurrows.setAppId(R.id.rabbit_sighting_field_warren);
        mapValRabbitWarrensBurrows.setAppValue(null);
        mapValRabbitWarrensBurrows.setCommonKey(null);
        mapValRabbitWarrensBurrows.setDatabaseId("RabbitWarrensBurrows");
        mapValRabbitWarrensBurrows.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValRabbitWarrensBurrows.setWebServiceId("RabbitWarrensBurrows");
        mapValRabbitWarrensBurrows.setWebServiceValue(null);
        mapValRabbitWarrensBurrows.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValRabbitWarrensBurrows.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValRabbitWarrensBurrows);

        //RabbitActiveEntrancesScore mapping
        MappingValue<Integer, Integer> mapValRabbitActiveEntrancesScore = new MappingValue<>(Integer.class, Integer.class);
        // The active entrances score is an integer bound to the "active" field of the form.
        mapValRabbitActiveEntrancesScore.setAppId(R.id.rabbit_sighting_field_active);
        mapValRabbitActiveEntrancesScore.setAppValue(null);
        mapValRabbitActiveEntrancesScore.setCommonKey(null);
        mapValRabbitActiveEntrancesScore.setDatabaseId("RabbitActiveEntrancesScore");
        mapValRabbitActiveEntrancesScore.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValRabbitActiveEntrancesScore.setWebServiceId("RabbitActiveEntrancesScore");
        mapValRabbitActiveEntrancesScore.setWebServiceValue(null);
        mapValRabbitActiveEntrancesScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValRabbitActiveEntrancesScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValRabbitActiveEntrancesScore);

        //RabbitDungSightings mapping
        MappingValue<Integer, Integer> mapValRabbitDungSightings = new MappingValue<>(Integer.class, Integer.class);
        // The dung sightings value is an integer bound to the dung field of the form.
        mapValRabbitDungSightings.setAppId(R.id.rabbit_sighting_field_dung);
        mapValRabbitDungSightings.setAppValue(null);
        mapValRabbitDungSightings.setCommonKey(null);
        mapValRabbitDungSightings.setDatabaseId("RabbitDungSightings");
        mapValRabbitDungSightings.setDatabaseValue(DataUtils.getDbInteger(null));
        mapValRabbitDungSightings.setWebServiceId("RabbitDungSightings");
        mapValRabbitDungSightings.setWebServiceValue(null);
        mapValRabbitDungSightings.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapValRabbitDungSightings.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValRabbitDungSightings);

        //Notes mapping
        MappingValue<String, String> mapValNotes = new MappingValue<>(String.class, String.class);
        // The notes form field is stored and sent under the column and parameter name "Comments".
        mapValNotes.setAppId(R.id.rabbit_sighting_field_notes);
        mapValNotes.setAppValue(null);
        mapValNotes.setCommonKey(null);
        mapValNotes.setDatabaseId("Comments");
        mapValNotes.setDatabaseValue(DataUtils.getDbString((String) null));
        mapValNotes.setWebServiceId("Comments");
        mapValNotes.setWebServiceValue(null);
        mapValNotes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapValNotes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mapValNotes);

        // Hands the finished list, in the order the entries were added, to MappingRecord as this
        // record's mapping data; the photo mappings come from the separate addPhotoUploadMapping
        // call and are not part of this list.
        setMappingData(mappingValues);
    }

    @Override
    public String getDatabaseName() {
        // Reports DATABASE_NAME to any caller that asks this record for its storage name.
        return DATABASE_NAME;
    }
}
