/*
 * Builds the complete field mapping for one mouse activity sighting and hands it to MappingRecord.
 * The context-only constructor creates a fresh record. It generates a random Guid, reads the clock
 * once for the entered and modified times, and copies the user id when the login preference is
 * checked. It then appends one MappingValue per field, each tying together a form field id, an
 * optional common key, a local database column and a web-service parameter with its type and
 * direction. The list-taking constructor instead passes an existing list straight to the base
 * class. getDatabaseName reports "SightingMouse", while SPECIES_ID and MAPPING_ID go to
 * addPhotoUploadMapping and into app-only entries.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.mouse;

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
 * A concrete MappingRecord whose whole shape is fixed in the constructor. The class declares no
 * instance fields of its own, so all per-record values live in the MappingValue list passed to the
 * base class through setMappingData.
 */
public class Activity extends MappingRecord {

    /**
     * Returned unchanged by getDatabaseName, so every caller of that method sees this exact name
     * for mouse activity records whichever constructor built them; renaming it changes that name
     * everywhere at once.
     */
    public static final String DATABASE_NAME = "SightingMouse";
    /**
     * Placed as the app value of the entry keyed mapping_sighting_name. That entry has null
     * database and web-service ids, so this text is not carried to a column or parameter through
     * this mapping.
     */
    public static final String SIGHTING_NAME = "Mouse Activity";

    /**
     * Read twice in the constructor: as the first argument to addPhotoUploadMapping and as the app
     * value under mapping_species. Both uses read this one constant, so changing it keeps them in
     * step.
     */
    public static final Integer SPECIES_ID = 12;
    /**
     * Read twice in the constructor: as the second argument to addPhotoUploadMapping and as the
     * app value under mapping_sighting_type. Like SPECIES_ID, it is never written to a database
     * column or web-service parameter by the entries here.
     */
    public static final Integer MAPPING_ID = 33;

    /**
     * Returns the static constant rather than per-instance state, so records built from an
     * existing list and fresh records report the same name.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * Wraps a list that was built elsewhere. No new Guid, timestamps or user id are created, and
     * nothing here checks that the list holds the entries the other constructor appends.
     */
    public Activity(Context context, List<MappingValue> mappingData) {
        super(context, mappingData);
    }

    /**
     * Creates a brand-new record. super(context) must run first, as Java requires, and the
     * getContext() calls further down use the base class after it has been given the context. Each
     * call gets its own random Guid and its own clock reading. The list is filled locally and
     * handed over only at the end, after addPhotoUploadMapping has already run.
     */
    public Activity(Context context) {
        super(context);

        // Collects every MappingValue in the order the blocks below append them. The base class
        // receives the entries in exactly this add order.
        List<MappingValue> mappingData = new ArrayList();

        // Get GUID
        UUID uid;                      // randomly generated
        // A random type 4 UUID. Its standard 36-character hyphenated string form becomes the Guid
        // value on both the database side and the web-service side, so the two carry the same key
        // text.
        uid = UUID.randomUUID();

        // Create mappings
        MappingValue guid;             // primary key guid
        MappingValue mappingId;        // sighting id
        MappingValue latitude;         // lat of sighting
        MappingValue longitude;        // long of sighting
        MappingValue inspectionDate;   // date inspected
        MappingValue email;            // email address
        MappingValue userId;           // user login id - internal
        MappingValue permissions;      // private or public data
        MappingValue platformType;     // platform that entered the data
        MappingValue deviceName;       // name of the user device
        MappingValue dateEnter;        // datetime entered
        MappingValue dateModified;     // datetime modified
        MappingValue state;            // name of the state sighting was recorded in
        MappingValue webId;            // reference from webservice
        MappingValue obsolete;         // obsolete flag
        MappingValue geoPoint;         // geo point

        // These three are declared with the shared fields but filled only after
        // addPhotoUploadMapping runs, and they carry app values alone.
        MappingValue species;          // species id
        MappingValue sightingType;     // sighting type id
        MappingValue sightingName;     // sighting name


        // test data
        MappingValue testData;


        // sighting type
        MappingValue croppingStageScore;
        MappingValue abundanceScore;
        MappingValue abundanceNotAssessed;

        // The damage, technique and farming locals below are each filled by their own block
        // further down. Their declaration order matches the order in which they are appended.
        MappingValue damageSeenPasture;
        MappingValue damageSeenFarmBuildings;
        MappingValue damageSeenStubble;
        MappingValue damageSeenStubbleWheat;
        MappingValue damageSeenStubbleCanola;
        MappingValue damageSeenStubbleSorghum;
        MappingValue damageSeenStubbleBarley;
        MappingValue damageSeenStubbleOther;
        MappingValue damageSeenStubbleOtherSpec;
        MappingValue damageSeenCrop;
        MappingValue damageSeenCropWheat;
        MappingValue damageSeenCropCanola;
        MappingValue damageSeenCropSorghum;
        MappingValue damageSeenCropBarley;
        MappingValue damageSeenCropOther;
        MappingValue damageSeenCropOtherSpec;
        MappingValue damageNone;
        MappingValue damageWheat;
        MappingValue damageStoredGrain;
        MappingValue damageElecOrMachinery;
        MappingValue damageNuisance;
        MappingValue damageCanola;
        MappingValue damageSorghum;
        MappingValue damageBarley;
        MappingValue damageOther;
        MappingValue damageOtherSpec;
        MappingValue damageTotalArea;
        MappingValue damageScore;
        MappingValue damageOccurredSowing;
        MappingValue damageOccurredSeedling;
        MappingValue damageOccurredTillering;
        MappingValue damageOccurredFlowering;
        MappingValue damageOccurredPriorToHarvest;
        MappingValue damageOccurredOther;
        MappingValue damageOccurredOtherSpec;
        MappingValue mobile;

        MappingValue techniqueNone;
        MappingValue techniqueBurnStubble;
        MappingValue techniqueSprayWeeds;
        MappingValue techniqueCultivate;
        MappingValue techniqueBaitWithPoison;
        MappingValue techniqueSetMouseTraps;
        MappingValue techniqueCoverFood;
        MappingValue techniqueOther;
        MappingValue techniqueOtherSpec;
        MappingValue poisonBaitApplication;
        MappingValue poisonBaitApplicationOtherSpec;
        MappingValue farmingCroppingOnly;
        MappingValue farmingCropping80Grazing20;
        MappingValue farmingCropping50Grazing50;
        MappingValue farmingConservationDirectDrill;
        MappingValue farmingIrrigation;
        MappingValue farmingOther;
        MappingValue farmingOtherSpec;
        MappingValue comments;

        // create guid mapping
        guid = new MappingValue(String.class, String.class);
        // Guid is one of the entries with neither a form field nor a common key, so it cannot be
        // set from the form. The same UUID string passes through DataUtils.getDbString for both
        // the database value and the web-service value, so both slots hold identical text.
        guid.setAppId(null);
        guid.setAppValue(null);
        guid.setCommonKey(null);
        guid.setDatabaseId("Guid");
        guid.setDatabaseValue(DataUtils.getDbString(uid.toString()));
        guid.setWebServiceId("Guid");
        guid.setWebServiceValue(DataUtils.getDbString(uid.toString()));
        guid.setWebServiceType(WebServiceValue.DB_VARCHAR);
        guid.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // Each block ends by appending its entry. A block built without this add call would never
        // reach the record.
        mappingData.add(guid);

        // sighting id
        mappingId = new MappingValue(Integer.class, Integer.class);
        // mapping_id links this entry to the local _id column and the id web-service parameter.
        // The database value starts as getDbInteger(null), while the web value is left as a plain
        // null rather than converted.
        mappingId.setAppId(null);
        mappingId.setAppValue(null);
        mappingId.setCommonKey("mapping_id");
        mappingId.setDatabaseId("_id");
        mappingId.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingId.setWebServiceId("id");
        mappingId.setWebServiceValue(null);
        mappingId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mappingId);

        // latitude
        latitude = new MappingValue(Double.class, Double.class);
        // Latitude and longitude are bound to form fields, held as Double, and sent as DB_FLOAT
        // parameters. Both start null in every slot and stay that way until something sets them.
        latitude.setAppId(R.id.form_field_latitude);
        latitude.setAppValue(null);
        latitude.setCommonKey("mapping_latitude");
        latitude.setDatabaseId("latitude");
        latitude.setDatabaseValue(DataUtils.getDbDouble(null));
        latitude.setWebServiceId("latitude");
        latitude.setWebServiceValue(null);
        latitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        latitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(latitude);

        // longitude
        longitude = new MappingValue(Double.class, Double.class);
        // Mirrors latitude in every setting except its ids. Keep the two blocks in step when
        // changing either one, since mapping_latitude and mapping_longitude describe the same
        // position.
        longitude.setAppId(R.id.form_field_longitude);
        longitude.setAppValue(null);
        longitude.setCommonKey("mapping_longitude");
        longitude.setDatabaseId("longitude");
        longitude.setDatabaseValue(DataUtils.getDbDouble(null));
        longitude.setWebServiceId("longitude");
        longitude.setWebServiceValue(null);
        longitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        longitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(longitude);

        // date inspected
        inspectionDate = new MappingValue(java.util.Date.class, String.class);
        // The two class arguments pair a Date with a String. The database value comes from
        // DataUtils.getDbDate and the web value from DataUtils.getStoreDateString, both given null
        // here, and the parameter goes out as DB_DATETIME. The entry is keyed
        // mapping_date_observed.
        inspectionDate.setAppId(R.id.form_field_inspection_date);
        inspectionDate.setAppValue(null);
        inspectionDate.setCommonKey("mapping_date_observed");
        inspectionDate.setDatabaseId("InspectionDateTime");
        inspectionDate.setDatabaseValue(DataUtils.getDbDate(null));
        inspectionDate.setWebServiceId("InspectionDateTime");
        inspectionDate.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspectionDate.setWebServiceType(WebServiceValue.DB_DATETIME);
        inspectionDate.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(inspectionDate);

        // email address
        email = new MappingValue(String.class, String.class);
        // Bound to the email form field but with no common key, so it is reached only through its
        // app, database and web ids. It starts empty for every new record.
        email.setAppId(R.id.form_field_email_address);
        email.setAppValue(null);
        email.setCommonKey(null);
        email.setDatabaseId("email");
        email.setDatabaseValue(DataUtils.getDbString((String) null));
        email.setWebServiceId("email");
        email.setWebServiceValue(null);
        email.setWebServiceType(WebServiceValue.DB_VARCHAR);
        email.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(email);

        // user id
        Integer userIdNumber = null;
        // Fills the user id only when the login preference is checked and getUserId() is not -1;
        // && skips the getUserId check when the preference is off. For example, a checked
        // preference with getUserId() returning 57 puts 57 in all three slots below. A checked
        // preference with -1, or an unchecked one, leaves userIdNumber null everywhere.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
            // Held as an Integer, so the no-user case can stay null instead of being forced to a
            // number.
            userIdNumber = UserDetails.getInstance(getContext()).getUserId();
        }
        userId = new MappingValue(Integer.class, Integer.class);
        // No form field: the value comes only from UserDetails. The same userIdNumber, possibly
        // null, is written as the app value, as the database value through getDbInteger, and as
        // the raw web-service value.
        userId.setAppId(null);
        userId.setAppValue(userIdNumber);
        userId.setCommonKey(null);
        userId.setDatabaseId("UserId");
        userId.setDatabaseValue(DataUtils.getDbInteger(userIdNumber));
        userId.setWebServiceId("UserId");
        userId.setWebServiceValue(userIdNumber);
        userId.setWebServiceType(WebServiceValue.DB_INTEGER);
        userId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(userId);

        // permissions - private or public data
        permissions = new MappingValue(Integer.class, Integer.class);
        // Bound to the permissions form field and stored in the PrivateData column and parameter
        // as an integer. It starts null for every new record; nothing in this constructor picks a
        // default.
        permissions.setAppId(R.id.form_field_mapping_permissions);
        permissions.setAppValue(null);
        permissions.setCommonKey(null);
        permissions.setDatabaseId("PrivateData");
        permissions.setDatabaseValue(DataUtils.getDbInteger(null));
        permissions.setWebServiceId("PrivateData");
        permissions.setWebServiceValue(null);
        permissions.setWebServiceType(WebServiceValue.DB_INTEGER);
        permissions.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(permissions);

        // platform type
        platformType = new MappingValue(Integer.class, Integer.class);
        // A fixed 3 is written into the app, database and web-service slots, with no form field,
        // so every record built by this constructor carries the same PlatformType. Changing it
        // means updating all three literals together.
        platformType.setAppId(null);
        platformType.setAppValue(3);
        platformType.setCommonKey(null);
        platformType.setDatabaseId("PlatformType");
        platformType.setDatabaseValue(DataUtils.getDbInteger(3));
        platformType.setWebServiceId("PlatformType");
        platformType.setWebServiceValue(3);
        platformType.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(platformType);

        // device (name of user's phone or tablet)
        deviceName = new MappingValue(String.class, String.class);
        // Build.MODEL and Build.VERSION.RELEASE are joined with no separator, so a model string M
        // and a release string R become the single text MR. The expression is evaluated once per
        // slot and gives the same text each time on one device.
        deviceName.setAppId(null);
        deviceName.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceName.setCommonKey(null);
        deviceName.setDatabaseId("Device");
        deviceName.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        deviceName.setWebServiceId("Device");
        deviceName.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceName.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceName.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(deviceName);

        // Save the date as all the time-related data-pieces
        Date currentTime = Calendar.getInstance().getTime();

        // datetime entered
        dateEnter = new MappingValue(java.util.Date.class, String.class);
        // currentTime was read once just above, so DateEntered and DateModified start with the
        // identical instant; reading the clock separately for each could leave them milliseconds
        // apart. The entry is keyed mapping_date_entered and carries the Date, its getDbDate
        // conversion and its getStoreDateString text.
        dateEnter.setAppId(null);
        dateEnter.setAppValue(currentTime);
        dateEnter.setCommonKey("mapping_date_entered");
        dateEnter.setDatabaseId("DateEntered");
        dateEnter.setDatabaseValue(DataUtils.getDbDate(currentTime));
        dateEnter.setWebServiceId("DateEntered");
        dateEnter.setWebServiceValue(DataUtils.getStoreDateString(currentTime));
        dateEnter.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEnter.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateEnter);

        // datetime modified
        dateModified = new MappingValue(java.util.Date.class, String.class);
        // Uses the same currentTime as dateEnter but has no common key. On a freshly built record
        // the two timestamps are therefore exactly equal in all three slots.
        dateModified.setAppId(null);
        dateModified.setAppValue(currentTime);
        dateModified.setCommonKey(null);
        dateModified.setDatabaseId("DateModified");
        dateModified.setDatabaseValue(DataUtils.getDbDate(currentTime));
        dateModified.setWebServiceId("DateModified");
        dateModified.setWebServiceValue(DataUtils.getStoreDateString(currentTime));
        dateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateModified);

        // state sighting was recorded in
        state = new MappingValue(String.class, String.class);
        // Keyed mapping_state and bound to the state form field. It is held as a string in the
        // State column and parameter and starts null.
        state.setAppId(R.id.form_field_state);
        state.setAppValue(null);
        state.setCommonKey("mapping_state");
        state.setDatabaseId("State");
        state.setDatabaseValue(DataUtils.getDbString((String) null));
        state.setWebServiceId("State");
        state.setWebServiceValue(null);
        state.setWebServiceType(WebServiceValue.DB_VARCHAR);
        state.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(state);

        // server id response
        webId = new MappingValue(Integer.class, Integer.class);
        // It has no database id or value, so no local column is named for it. Its WebId parameter
        // is marked DB_PARAMETER_OUTPUT, while every other entry here that has a direction is an
        // input.
        webId.setAppId(null);
        webId.setAppValue(null);
        webId.setCommonKey(null);
        webId.setDatabaseId(null);
        webId.setDatabaseValue(null);
        webId.setWebServiceId("WebId");
        webId.setWebServiceValue(null);
        webId.setWebServiceType(WebServiceValue.DB_INTEGER);
        webId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingData.add(webId);

        // obsolete input
        obsolete = new MappingValue(Integer.class, Integer.class);
        // Local-only: there is a database column but no web-service id to send it under, even
        // though a type and input direction are set. The database value starts as
        // getDbInteger(null), not 0.
        obsolete.setAppId(null);
        obsolete.setAppValue(null);
        obsolete.setCommonKey(null);
        obsolete.setDatabaseId("obsolete");
        obsolete.setDatabaseValue(DataUtils.getDbInteger(null));
        obsolete.setWebServiceId(null);
        obsolete.setWebServiceValue(null);
        obsolete.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsolete.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(obsolete);

        // geo point
        geoPoint = new MappingValue(String.class, String.class);
        // Stricter than obsolete: the web id, value, type and direction are all null. Only the
        // geoPoint column name and a null string database value are set.
        geoPoint.setAppId(null);
        geoPoint.setAppValue(null);
        geoPoint.setCommonKey(null);
        geoPoint.setDatabaseId("geoPoint");
        geoPoint.setDatabaseValue(DataUtils.getDbString((String) null));
        geoPoint.setWebServiceId(null);
        geoPoint.setWebServiceValue(null);
        geoPoint.setWebServiceType(null);
        geoPoint.setWebServiceDirection(null);
        mappingData.add(geoPoint);

        // Runs before the species, sightingType and sightingName entries are appended and before
        // setMappingData, passing the same two constants those entries use. It is not given
        // mappingData, so it cannot see the entries built so far or after.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // species, sightingType and sightingName form an app-only trio. Each has a common key and
        // an app value, but its database and web-service settings are all null. They are therefore
        // reachable only through mapping_species, mapping_sighting_type and mapping_sighting_name.
        species = new MappingValue(Integer.class, Integer.class);
        species.setAppId(null);
        species.setAppValue(SPECIES_ID);
        species.setCommonKey("mapping_species");
        species.setDatabaseId(null);
        species.setDatabaseValue(null);
        species.setWebServiceId(null);
        species.setWebServiceValue(null);
        species.setWebServiceType(null);
        species.setWebServiceDirection(null);
        mappingData.add(species);

        // Carries MAPPING_ID under mapping_sighting_type. With no database or web ids, it adds
        // nothing to the stored or transmitted columns.
        sightingType = new MappingValue(Integer.class, Integer.class);
        sightingType.setAppId(null);
        sightingType.setAppValue(MAPPING_ID);
        sightingType.setCommonKey("mapping_sighting_type");
        sightingType.setDatabaseId(null);
        sightingType.setDatabaseValue(null);
        sightingType.setWebServiceId(null);
        sightingType.setWebServiceValue(null);
        sightingType.setWebServiceType(null);
        sightingType.setWebServiceDirection(null);
        mappingData.add(sightingType);

        // Carries SIGHTING_NAME under mapping_sighting_name. As with the two entries above, every
        // database and web-service setting is null.
        sightingName = new MappingValue(Integer.class, Integer.class);
        sightingName.setAppId(null);
        sightingName.setAppValue(SIGHTING_NAME);
        sightingName.setCommonKey("mapping_sighting_name");
        sightingName.setDatabaseId(null);
        sightingName.setDatabaseValue(null);
        sightingName.setWebServiceId(null);
        sightingName.setWebServiceValue(null);
        sightingName.setWebServiceType(null);
        sightingName.setWebServiceDirection(null);
        mappingData.add(sightingName);

        // A fixed 0 is written into the app, database and web-service slots and sent as an integer
        // TestData parameter. Nothing in this constructor sets it to any other value.
        testData = new MappingValue(Integer.class, Integer.class);
        testData.setAppId(null);
        testData.setAppValue(0);
        testData.setCommonKey(null);
        testData.setDatabaseId("TestData");
        testData.setDatabaseValue(DataUtils.getDbInteger(0));
        testData.setWebServiceId("TestData");
        testData.setWebServiceValue(0);
        testData.setWebServiceType(WebServiceValue.DB_INTEGER);
        testData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(testData);

        // The species fields start here. From this point on, every entry uses the same name for
        // its database id and its web-service id, has no common key, and starts with a null value.
        // Each value type follows one pattern: Boolean uses getDbBoolean with DB_BIT, Integer uses
        // getDbInteger with DB_INTEGER, and String uses getDbString with DB_VARCHAR.
        croppingStageScore = new MappingValue(Integer.class, Integer.class);
        croppingStageScore.setAppValue(null);
        croppingStageScore.setCommonKey(null);
        croppingStageScore.setDatabaseId("MouseCroppingStageScore");
        croppingStageScore.setDatabaseValue(DataUtils.getDbInteger(null));
        croppingStageScore.setWebServiceId("MouseCroppingStageScore");
        croppingStageScore.setWebServiceValue(null);
        croppingStageScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        croppingStageScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(croppingStageScore);

        // One of the few species fields bound to a form field. The score is an Integer, and this
        // class enforces no range on it.
        abundanceScore = new MappingValue(Integer.class, Integer.class);
        abundanceScore.setAppId(R.id.mouse_activity_field_abundance);
        abundanceScore.setAppValue(null);
        abundanceScore.setCommonKey(null);
        abundanceScore.setDatabaseId("MouseAbundanceScore");
        abundanceScore.setDatabaseValue(DataUtils.getDbInteger(null));
        abundanceScore.setWebServiceId("MouseAbundanceScore");
        abundanceScore.setWebServiceValue(null);
        abundanceScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        abundanceScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(abundanceScore);

        // A Boolean companion to abundanceScore with its own form field. The two are separate
        // entries, so this class does not make them mutually exclusive.
        abundanceNotAssessed = new MappingValue(Boolean.class, Boolean.class);
        abundanceNotAssessed.setAppId(R.id.mouse_activity_field_abundance_na);
        abundanceNotAssessed.setAppValue(null);
        abundanceNotAssessed.setCommonKey(null);
        abundanceNotAssessed.setDatabaseId("MouseAbundanceNotAssessed");
        abundanceNotAssessed.setDatabaseValue(DataUtils.getDbBoolean(null));
        abundanceNotAssessed.setWebServiceId("MouseAbundanceNotAssessed");
        abundanceNotAssessed.setWebServiceValue(null);
        abundanceNotAssessed.setWebServiceType(WebServiceValue.DB_BIT);
        abundanceNotAssessed.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(abundanceNotAssessed);

        // The DamageSeen group starts here. It holds location flags for pasture and farm
        // buildings, then a stubble flag and a crop flag. Each of those two is followed by
        // per-crop flags for wheat, canola, sorghum, barley and other, plus an OtherSpec text
        // entry.
        damageSeenPasture = new MappingValue(Boolean.class, Boolean.class);
        damageSeenPasture.setAppValue(null);
        damageSeenPasture.setCommonKey(null);
        damageSeenPasture.setDatabaseId("DamageSeenPasture");
        damageSeenPasture.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenPasture.setWebServiceId("DamageSeenPasture");
        damageSeenPasture.setWebServiceValue(null);
        damageSeenPasture.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenPasture.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenPasture);

        // A plain Boolean flag like DamageSeenPasture, with no form field id set in this block.
        damageSeenFarmBuildings = new MappingValue(Boolean.class, Boolean.class);
        damageSeenFarmBuildings.setAppValue(null);
        damageSeenFarmBuildings.setCommonKey(null);
        damageSeenFarmBuildings.setDatabaseId("DamageSeenFarmBuildings");
        damageSeenFarmBuildings.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenFarmBuildings.setWebServiceId("DamageSeenFarmBuildings");
        damageSeenFarmBuildings.setWebServiceValue(null);
        damageSeenFarmBuildings.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenFarmBuildings.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenFarmBuildings);

        // DamageSeenStubble heads the five stubble crop flags below, but each one is its own entry
        // and column. Nothing here ties a crop flag to the head flag being true.
        damageSeenStubble = new MappingValue(Boolean.class, Boolean.class);
        damageSeenStubble.setAppValue(null);
        damageSeenStubble.setCommonKey(null);
        damageSeenStubble.setDatabaseId("DamageSeenStubble");
        damageSeenStubble.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenStubble.setWebServiceId("DamageSeenStubble");
        damageSeenStubble.setWebServiceValue(null);
        damageSeenStubble.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenStubble.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubble);

        damageSeenStubbleWheat = new MappingValue(Boolean.class, Boolean.class);
        damageSeenStubbleWheat.setAppValue(null);
        damageSeenStubbleWheat.setCommonKey(null);
        damageSeenStubbleWheat.setDatabaseId("DamageSeenStubbleWheat");
        damageSeenStubbleWheat.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenStubbleWheat.setWebServiceId("DamageSeenStubbleWheat");
        damageSeenStubbleWheat.setWebServiceValue(null);
        damageSeenStubbleWheat.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenStubbleWheat.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubbleWheat);

        damageSeenStubbleCanola = new MappingValue(Boolean.class, Boolean.class);
        damageSeenStubbleCanola.setAppValue(null);
        damageSeenStubbleCanola.setCommonKey(null);
        damageSeenStubbleCanola.setDatabaseId("DamageSeenStubbleCanola");
        damageSeenStubbleCanola.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenStubbleCanola.setWebServiceId("DamageSeenStubbleCanola");
        damageSeenStubbleCanola.setWebServiceValue(null);
        damageSeenStubbleCanola.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenStubbleCanola.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubbleCanola);

        damageSeenStubbleSorghum = new MappingValue(Boolean.class, Boolean.class);
        damageSeenStubbleSorghum.setAppValue(null);
        damageSeenStubbleSorghum.setCommonKey(null);
        damageSeenStubbleSorghum.setDatabaseId("DamageSeenStubbleSorghum");
        damageSeenStubbleSorghum.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenStubbleSorghum.setWebServiceId("DamageSeenStubbleSorghum");
        damageSeenStubbleSorghum.setWebServiceValue(null);
        damageSeenStubbleSorghum.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenStubbleSorghum.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubbleSorghum);

        damageSeenStubbleBarley = new MappingValue(Boolean.class, Boolean.class);
        damageSeenStubbleBarley.setAppValue(null);
        damageSeenStubbleBarley.setCommonKey(null);
        damageSeenStubbleBarley.setDatabaseId("DamageSeenStubbleBarley");
        damageSeenStubbleBarley.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenStubbleBarley.setWebServiceId("DamageSeenStubbleBarley");
        damageSeenStubbleBarley.setWebServiceValue(null);
        damageSeenStubbleBarley.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenStubbleBarley.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubbleBarley);

        // The Other flag of the stubble list. Its free-text detail is the separate String entry
        // that follows.
        damageSeenStubbleOther = new MappingValue(Boolean.class, Boolean.class);
        damageSeenStubbleOther.setAppValue(null);
        damageSeenStubbleOther.setCommonKey(null);
        damageSeenStubbleOther.setDatabaseId("DamageSeenStubbleOther");
        damageSeenStubbleOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenStubbleOther.setWebServiceId("DamageSeenStubbleOther");
        damageSeenStubbleOther.setWebServiceValue(null);
        damageSeenStubbleOther.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenStubbleOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubbleOther);

        // The text companion to DamageSeenStubbleOther. As a String it follows the getDbString and
        // DB_VARCHAR pattern; the (String) cast gives the null argument a String static type for
        // overload resolution.
        damageSeenStubbleOtherSpec = new MappingValue(String.class, String.class);
        damageSeenStubbleOtherSpec.setAppValue(null);
        damageSeenStubbleOtherSpec.setCommonKey(null);
        damageSeenStubbleOtherSpec.setDatabaseId("DamageSeenStubbleOtherSpec");
        damageSeenStubbleOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        damageSeenStubbleOtherSpec.setWebServiceId("DamageSeenStubbleOtherSpec");
        damageSeenStubbleOtherSpec.setWebServiceValue(null);
        damageSeenStubbleOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageSeenStubbleOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenStubbleOtherSpec);

        // DamageSeenCrop repeats the stubble layout exactly, with Crop in place of Stubble in
        // every id. A crop added to one list is not added to the other automatically.
        damageSeenCrop = new MappingValue(Boolean.class, Boolean.class);
        damageSeenCrop.setAppValue(null);
        damageSeenCrop.setCommonKey(null);
        damageSeenCrop.setDatabaseId("DamageSeenCrop");
        damageSeenCrop.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenCrop.setWebServiceId("DamageSeenCrop");
        damageSeenCrop.setWebServiceValue(null);
        damageSeenCrop.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenCrop.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCrop);

        damageSeenCropWheat = new MappingValue(Boolean.class, Boolean.class);
        damageSeenCropWheat.setAppValue(null);
        damageSeenCropWheat.setCommonKey(null);
        damageSeenCropWheat.setDatabaseId("DamageSeenCropWheat");
        damageSeenCropWheat.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenCropWheat.setWebServiceId("DamageSeenCropWheat");
        damageSeenCropWheat.setWebServiceValue(null);
        damageSeenCropWheat.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenCropWheat.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCropWheat);

        damageSeenCropCanola = new MappingValue(Boolean.class, Boolean.class);
        damageSeenCropCanola.setAppValue(null);
        damageSeenCropCanola.setCommonKey(null);
        damageSeenCropCanola.setDatabaseId("DamageSeenCropCanola");
        damageSeenCropCanola.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenCropCanola.setWebServiceId("DamageSeenCropCanola");
        damageSeenCropCanola.setWebServiceValue(null);
        damageSeenCropCanola.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenCropCanola.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCropCanola);

        damageSeenCropSorghum = new MappingValue(Boolean.class, Boolean.class);
        damageSeenCropSorghum.setAppValue(null);
        damageSeenCropSorghum.setCommonKey(null);
        damageSeenCropSorghum.setDatabaseId("DamageSeenCropSorghum");
        damageSeenCropSorghum.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenCropSorghum.setWebServiceId("DamageSeenCropSorghum");
        damageSeenCropSorghum.setWebServiceValue(null);
        damageSeenCropSorghum.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenCropSorghum.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCropSorghum);

        damageSeenCropBarley = new MappingValue(Boolean.class, Boolean.class);
        damageSeenCropBarley.setAppValue(null);
        damageSeenCropBarley.setCommonKey(null);
        damageSeenCropBarley.setDatabaseId("DamageSeenCropBarley");
        damageSeenCropBarley.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenCropBarley.setWebServiceId("DamageSeenCropBarley");
        damageSeenCropBarley.setWebServiceValue(null);
        damageSeenCropBarley.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenCropBarley.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCropBarley);

        damageSeenCropOther = new MappingValue(Boolean.class, Boolean.class);
        damageSeenCropOther.setAppValue(null);
        damageSeenCropOther.setCommonKey(null);
        damageSeenCropOther.setDatabaseId("DamageSeenCropOther");
        damageSeenCropOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSeenCropOther.setWebServiceId("DamageSeenCropOther");
        damageSeenCropOther.setWebServiceValue(null);
        damageSeenCropOther.setWebServiceType(WebServiceValue.DB_BIT);
        damageSeenCropOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCropOther);

        // The text companion to DamageSeenCropOther, built the same way as the stubble OtherSpec
        // entry.
        damageSeenCropOtherSpec = new MappingValue(String.class, String.class);
        damageSeenCropOtherSpec.setAppValue(null);
        damageSeenCropOtherSpec.setCommonKey(null);
        damageSeenCropOtherSpec.setDatabaseId("DamageSeenCropOtherSpec");
        damageSeenCropOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        damageSeenCropOtherSpec.setWebServiceId("DamageSeenCropOtherSpec");
        damageSeenCropOtherSpec.setWebServiceValue(null);
        damageSeenCropOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageSeenCropOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSeenCropOtherSpec);

        // DamageNone and the DamageWheat through DamageOther flags that follow are independent
        // entries. This class does not clear the other flags when DamageNone is set, or the
        // reverse.
        damageNone = new MappingValue(Boolean.class, Boolean.class);
        damageNone.setAppValue(null);
        damageNone.setCommonKey(null);
        damageNone.setDatabaseId("DamageNone");
        damageNone.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageNone.setWebServiceId("DamageNone");
        damageNone.setWebServiceValue(null);
        damageNone.setWebServiceType(WebServiceValue.DB_BIT);
        damageNone.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageNone);

        damageWheat = new MappingValue(Boolean.class, Boolean.class);
        damageWheat.setAppValue(null);
        damageWheat.setCommonKey(null);
        damageWheat.setDatabaseId("DamageWheat");
        damageWheat.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageWheat.setWebServiceId("DamageWheat");
        damageWheat.setWebServiceValue(null);
        damageWheat.setWebServiceType(WebServiceValue.DB_BIT);
        damageWheat.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageWheat);

        damageStoredGrain = new MappingValue(Boolean.class, Boolean.class);
        damageStoredGrain.setAppValue(null);
        damageStoredGrain.setCommonKey(null);
        damageStoredGrain.setDatabaseId("DamageStoredGrain");
        damageStoredGrain.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageStoredGrain.setWebServiceId("DamageStoredGrain");
        damageStoredGrain.setWebServiceValue(null);
        damageStoredGrain.setWebServiceType(WebServiceValue.DB_BIT);
        damageStoredGrain.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageStoredGrain);

        damageElecOrMachinery = new MappingValue(Boolean.class, Boolean.class);
        damageElecOrMachinery.setAppValue(null);
        damageElecOrMachinery.setCommonKey(null);
        damageElecOrMachinery.setDatabaseId("DamageElecOrMachinery");
        damageElecOrMachinery.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageElecOrMachinery.setWebServiceId("DamageElecOrMachinery");
        damageElecOrMachinery.setWebServiceValue(null);
        damageElecOrMachinery.setWebServiceType(WebServiceValue.DB_BIT);
        damageElecOrMachinery.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageElecOrMachinery);

        damageNuisance = new MappingValue(Boolean.class, Boolean.class);
        damageNuisance.setAppValue(null);
        damageNuisance.setCommonKey(null);
        damageNuisance.setDatabaseId("DamageNuisance");
        damageNuisance.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageNuisance.setWebServiceId("DamageNuisance");
        damageNuisance.setWebServiceValue(null);
        damageNuisance.setWebServiceType(WebServiceValue.DB_BIT);
        damageNuisance.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageNuisance);

        damageCanola = new MappingValue(Boolean.class, Boolean.class);
        damageCanola.setAppValue(null);
        damageCanola.setCommonKey(null);
        damageCanola.setDatabaseId("DamageCanola");
        damageCanola.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageCanola.setWebServiceId("DamageCanola");
        damageCanola.setWebServiceValue(null);
        damageCanola.setWebServiceType(WebServiceValue.DB_BIT);
        damageCanola.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageCanola);

        damageSorghum = new MappingValue(Boolean.class, Boolean.class);
        damageSorghum.setAppValue(null);
        damageSorghum.setCommonKey(null);
        damageSorghum.setDatabaseId("DamageSorghum");
        damageSorghum.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSorghum.setWebServiceId("DamageSorghum");
        damageSorghum.setWebServiceValue(null);
        damageSorghum.setWebServiceType(WebServiceValue.DB_BIT);
        damageSorghum.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageSorghum);

        damageBarley = new MappingValue(Boolean.class, Boolean.class);
        damageBarley.setAppValue(null);
        damageBarley.setCommonKey(null);
        damageBarley.setDatabaseId("DamageBarley");
        damageBarley.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageBarley.setWebServiceId("DamageBarley");
        damageBarley.setWebServiceValue(null);
        damageBarley.setWebServiceType(WebServiceValue.DB_BIT);
        damageBarley.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageBarley);

        damageOther = new MappingValue(Boolean.class, Boolean.class);
        damageOther.setAppValue(null);
        damageOther.setCommonKey(null);
        damageOther.setDatabaseId("DamageOther");
        damageOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOther.setWebServiceId("DamageOther");
        damageOther.setWebServiceValue(null);
        damageOther.setWebServiceType(WebServiceValue.DB_BIT);
        damageOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOther);

        // Free-text detail for DamageOther, stored and sent as a varchar string.
        damageOtherSpec = new MappingValue(String.class, String.class);
        damageOtherSpec.setAppValue(null);
        damageOtherSpec.setCommonKey(null);
        damageOtherSpec.setDatabaseId("DamageOtherSpec");
        damageOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        damageOtherSpec.setWebServiceId("DamageOtherSpec");
        damageOtherSpec.setWebServiceValue(null);
        damageOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOtherSpec);

        // The total area is held as text and sent as DB_VARCHAR, not as a number. Any unit or
        // format is whatever the string contains, since this class does no parsing.
        damageTotalArea = new MappingValue(String.class, String.class);
        damageTotalArea.setAppValue(null);
        damageTotalArea.setCommonKey(null);
        damageTotalArea.setDatabaseId("DamageTotalArea");
        damageTotalArea.setDatabaseValue(DataUtils.getDbString((String) null));
        damageTotalArea.setWebServiceId("DamageTotalArea");
        damageTotalArea.setWebServiceValue(null);
        damageTotalArea.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageTotalArea.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageTotalArea);

        // An Integer score next to the damage flags, sent as DB_INTEGER. Like abundanceScore it
        // starts null, and no range is enforced here.
        damageScore = new MappingValue(Integer.class, Integer.class);
        damageScore.setAppValue(null);
        damageScore.setCommonKey(null);
        damageScore.setDatabaseId("DamageScore");
        damageScore.setDatabaseValue(DataUtils.getDbInteger(null));
        damageScore.setWebServiceId("DamageScore");
        damageScore.setWebServiceValue(null);
        damageScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        damageScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageScore);

        // The DamageOccurred flags cover sowing, seedling, tillering, flowering and prior to
        // harvest, plus Other with a text companion. Each stage is a separate flag, so any number
        // of them can be true at once.
        damageOccurredSowing = new MappingValue(Boolean.class, Boolean.class);
        damageOccurredSowing.setAppValue(null);
        damageOccurredSowing.setCommonKey(null);
        damageOccurredSowing.setDatabaseId("DamageOccurredSowing");
        damageOccurredSowing.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOccurredSowing.setWebServiceId("DamageOccurredSowing");
        damageOccurredSowing.setWebServiceValue(null);
        damageOccurredSowing.setWebServiceType(WebServiceValue.DB_BIT);
        damageOccurredSowing.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredSowing);

        damageOccurredSeedling = new MappingValue(Boolean.class, Boolean.class);
        damageOccurredSeedling.setAppValue(null);
        damageOccurredSeedling.setCommonKey(null);
        damageOccurredSeedling.setDatabaseId("DamageOccurredSeedling");
        damageOccurredSeedling.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOccurredSeedling.setWebServiceId("DamageOccurredSeedling");
        damageOccurredSeedling.setWebServiceValue(null);
        damageOccurredSeedling.setWebServiceType(WebServiceValue.DB_BIT);
        damageOccurredSeedling.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredSeedling);

        damageOccurredTillering = new MappingValue(Boolean.class, Boolean.class);
        damageOccurredTillering.setAppValue(null);
        damageOccurredTillering.setCommonKey(null);
        damageOccurredTillering.setDatabaseId("DamageOccurredTillering");
        damageOccurredTillering.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOccurredTillering.setWebServiceId("DamageOccurredTillering");
        damageOccurredTillering.setWebServiceValue(null);
        damageOccurredTillering.setWebServiceType(WebServiceValue.DB_BIT);
        damageOccurredTillering.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredTillering);

        damageOccurredFlowering = new MappingValue(Boolean.class, Boolean.class);
        damageOccurredFlowering.setAppValue(null);
        damageOccurredFlowering.setCommonKey(null);
        damageOccurredFlowering.setDatabaseId("DamageOccurredFlowering");
        damageOccurredFlowering.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOccurredFlowering.setWebServiceId("DamageOccurredFlowering");
        damageOccurredFlowering.setWebServiceValue(null);
        damageOccurredFlowering.setWebServiceType(WebServiceValue.DB_BIT);
        damageOccurredFlowering.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredFlowering);

        damageOccurredPriorToHarvest = new MappingValue(Boolean.class, Boolean.class);
        damageOccurredPriorToHarvest.setAppValue(null);
        damageOccurredPriorToHarvest.setCommonKey(null);
        damageOccurredPriorToHarvest.setDatabaseId("DamageOccurredPriorToHarvest");
        damageOccurredPriorToHarvest.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOccurredPriorToHarvest.setWebServiceId("DamageOccurredPriorToHarvest");
        damageOccurredPriorToHarvest.setWebServiceValue(null);
        damageOccurredPriorToHarvest.setWebServiceType(WebServiceValue.DB_BIT);
        damageOccurredPriorToHarvest.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredPriorToHarvest);

        damageOccurredOther = new MappingValue(Boolean.class, Boolean.class);
        damageOccurredOther.setAppValue(null);
        damageOccurredOther.setCommonKey(null);
        damageOccurredOther.setDatabaseId("DamageOccurredOther");
        damageOccurredOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOccurredOther.setWebServiceId("DamageOccurredOther");
        damageOccurredOther.setWebServiceValue(null);
        damageOccurredOther.setWebServiceType(WebServiceValue.DB_BIT);
        damageOccurredOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredOther);

        // Free-text detail for DamageOccurredOther, following the String pattern.
        damageOccurredOtherSpec = new MappingValue(String.class, String.class);
        damageOccurredOtherSpec.setAppValue(null);
        damageOccurredOtherSpec.setCommonKey(null);
        damageOccurredOtherSpec.setDatabaseId("DamageOccurredOtherSpec");
        damageOccurredOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        damageOccurredOtherSpec.setWebServiceId("DamageOccurredOtherSpec");
        damageOccurredOtherSpec.setWebServiceValue(null);
        damageOccurredOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageOccurredOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOccurredOtherSpec);

        // A String bound to its own form field, placed between the damage and technique groups.
        // Because it is held as text, a leading zero or plus sign survives that a numeric type
        // would drop.
        mobile = new MappingValue(String.class, String.class);
        mobile.setAppId(R.id.mouse_activity_field_mobile);
        mobile.setAppValue(null);
        mobile.setCommonKey(null);
        mobile.setDatabaseId("Mobile");
        mobile.setDatabaseValue(DataUtils.getDbString((String) null));
        mobile.setWebServiceId("Mobile");
        mobile.setWebServiceValue(null);
        mobile.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mobile.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mobile);

        // The Technique group follows the damage layout: a None flag, flags for each listed
        // technique, an Other flag and an OtherSpec text entry. As with DamageNone, TechniqueNone
        // is not linked to the other flags here.
        techniqueNone = new MappingValue(Boolean.class, Boolean.class);
        techniqueNone.setAppValue(null);
        techniqueNone.setCommonKey(null);
        techniqueNone.setDatabaseId("TechniqueNone");
        techniqueNone.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueNone.setWebServiceId("TechniqueNone");
        techniqueNone.setWebServiceValue(null);
        techniqueNone.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueNone.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueNone);

        techniqueBurnStubble = new MappingValue(Boolean.class, Boolean.class);
        techniqueBurnStubble.setAppValue(null);
        techniqueBurnStubble.setCommonKey(null);
        techniqueBurnStubble.setDatabaseId("TechniqueBurnStubble");
        techniqueBurnStubble.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueBurnStubble.setWebServiceId("TechniqueBurnStubble");
        techniqueBurnStubble.setWebServiceValue(null);
        techniqueBurnStubble.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueBurnStubble.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueBurnStubble);

        techniqueSprayWeeds = new MappingValue(Boolean.class, Boolean.class);
        techniqueSprayWeeds.setAppValue(null);
        techniqueSprayWeeds.setCommonKey(null);
        techniqueSprayWeeds.setDatabaseId("TechniqueSprayWeeds");
        techniqueSprayWeeds.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueSprayWeeds.setWebServiceId("TechniqueSprayWeeds");
        techniqueSprayWeeds.setWebServiceValue(null);
        techniqueSprayWeeds.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueSprayWeeds.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueSprayWeeds);

        techniqueCultivate = new MappingValue(Boolean.class, Boolean.class);
        techniqueCultivate.setAppValue(null);
        techniqueCultivate.setCommonKey(null);
        techniqueCultivate.setDatabaseId("TechniqueCultivate");
        techniqueCultivate.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueCultivate.setWebServiceId("TechniqueCultivate");
        techniqueCultivate.setWebServiceValue(null);
        techniqueCultivate.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueCultivate.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueCultivate);

        techniqueBaitWithPoison = new MappingValue(Boolean.class, Boolean.class);
        techniqueBaitWithPoison.setAppValue(null);
        techniqueBaitWithPoison.setCommonKey(null);
        techniqueBaitWithPoison.setDatabaseId("TechniqueBaitWithPoison");
        techniqueBaitWithPoison.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueBaitWithPoison.setWebServiceId("TechniqueBaitWithPoison");
        techniqueBaitWithPoison.setWebServiceValue(null);
        techniqueBaitWithPoison.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueBaitWithPoison.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueBaitWithPoison);

        techniqueSetMouseTraps = new MappingValue(Boolean.class, Boolean.class);
        techniqueSetMouseTraps.setAppValue(null);
        techniqueSetMouseTraps.setCommonKey(null);
        techniqueSetMouseTraps.setDatabaseId("TechniqueSetMouseTraps");
        techniqueSetMouseTraps.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueSetMouseTraps.setWebServiceId("TechniqueSetMouseTraps");
        techniqueSetMouseTraps.setWebServiceValue(null);
        techniqueSetMouseTraps.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueSetMouseTraps.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueSetMouseTraps);

        techniqueCoverFood = new MappingValue(Boolean.class, Boolean.class);
        techniqueCoverFood.setAppValue(null);
        techniqueCoverFood.setCommonKey(null);
        techniqueCoverFood.setDatabaseId("TechniqueCoverFood");
        techniqueCoverFood.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueCoverFood.setWebServiceId("TechniqueCoverFood");
        techniqueCoverFood.setWebServiceValue(null);
        techniqueCoverFood.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueCoverFood.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueCoverFood);

        techniqueOther = new MappingValue(Boolean.class, Boolean.class);
        techniqueOther.setAppValue(null);
        techniqueOther.setCommonKey(null);
        techniqueOther.setDatabaseId("TechniqueOther");
        techniqueOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        techniqueOther.setWebServiceId("TechniqueOther");
        techniqueOther.setWebServiceValue(null);
        techniqueOther.setWebServiceType(WebServiceValue.DB_BIT);
        techniqueOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueOther);

        // Free-text detail for TechniqueOther, stored and sent as varchar.
        techniqueOtherSpec = new MappingValue(String.class, String.class);
        techniqueOtherSpec.setAppValue(null);
        techniqueOtherSpec.setCommonKey(null);
        techniqueOtherSpec.setDatabaseId("TechniqueOtherSpec");
        techniqueOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        techniqueOtherSpec.setWebServiceId("TechniqueOtherSpec");
        techniqueOtherSpec.setWebServiceValue(null);
        techniqueOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        techniqueOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(techniqueOtherSpec);

        // An Integer choice followed by its own text companion, unlike the Boolean-plus-text shape
        // of the other groups. The meaning of each integer is not defined in this class.
        poisonBaitApplication = new MappingValue(Integer.class, Integer.class);
        poisonBaitApplication.setAppValue(null);
        poisonBaitApplication.setCommonKey(null);
        poisonBaitApplication.setDatabaseId("PoisonBaitApplication");
        poisonBaitApplication.setDatabaseValue(DataUtils.getDbInteger(null));
        poisonBaitApplication.setWebServiceId("PoisonBaitApplication");
        poisonBaitApplication.setWebServiceValue(null);
        poisonBaitApplication.setWebServiceType(WebServiceValue.DB_INTEGER);
        poisonBaitApplication.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(poisonBaitApplication);

        // The text companion to PoisonBaitApplication, held as a String with the usual null start.
        poisonBaitApplicationOtherSpec = new MappingValue(String.class, String.class);
        poisonBaitApplicationOtherSpec.setAppValue(null);
        poisonBaitApplicationOtherSpec.setCommonKey(null);
        poisonBaitApplicationOtherSpec.setDatabaseId("PoisonBaitApplicationOtherSpec");
        poisonBaitApplicationOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        poisonBaitApplicationOtherSpec.setWebServiceId("PoisonBaitApplicationOtherSpec");
        poisonBaitApplicationOtherSpec.setWebServiceValue(null);
        poisonBaitApplicationOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        poisonBaitApplicationOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(poisonBaitApplicationOtherSpec);

        // The Farming group holds one Boolean flag per farming arrangement, then Other and an
        // OtherSpec text entry. Each flag is independent, so this class allows several to be true
        // together.
        farmingCroppingOnly = new MappingValue(Boolean.class, Boolean.class);
        farmingCroppingOnly.setAppValue(null);
        farmingCroppingOnly.setCommonKey(null);
        farmingCroppingOnly.setDatabaseId("FarmingCroppingOnly");
        farmingCroppingOnly.setDatabaseValue(DataUtils.getDbBoolean(null));
        farmingCroppingOnly.setWebServiceId("FarmingCroppingOnly");
        farmingCroppingOnly.setWebServiceValue(null);
        farmingCroppingOnly.setWebServiceType(WebServiceValue.DB_BIT);
        farmingCroppingOnly.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingCroppingOnly);

        // The 80, 20 and 50 in these ids are literal parts of the column and parameter names;
        // nothing computes them.
        farmingCropping80Grazing20 = new MappingValue(Boolean.class, Boolean.class);
        farmingCropping80Grazing20.setAppValue(null);
        farmingCropping80Grazing20.setCommonKey(null);
        farmingCropping80Grazing20.setDatabaseId("FarmingCropping80Grazing20");
        farmingCropping80Grazing20.setDatabaseValue(DataUtils.getDbBoolean(null));
        farmingCropping80Grazing20.setWebServiceId("FarmingCropping80Grazing20");
        farmingCropping80Grazing20.setWebServiceValue(null);
        farmingCropping80Grazing20.setWebServiceType(WebServiceValue.DB_BIT);
        farmingCropping80Grazing20.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingCropping80Grazing20);

        farmingCropping50Grazing50 = new MappingValue(Boolean.class, Boolean.class);
        farmingCropping50Grazing50.setAppValue(null);
        farmingCropping50Grazing50.setCommonKey(null);
        farmingCropping50Grazing50.setDatabaseId("FarmingCropping50Grazing50");
        farmingCropping50Grazing50.setDatabaseValue(DataUtils.getDbBoolean(null));
        farmingCropping50Grazing50.setWebServiceId("FarmingCropping50Grazing50");
        farmingCropping50Grazing50.setWebServiceValue(null);
        farmingCropping50Grazing50.setWebServiceType(WebServiceValue.DB_BIT);
        farmingCropping50Grazing50.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingCropping50Grazing50);

        farmingConservationDirectDrill = new MappingValue(Boolean.class, Boolean.class);
        farmingConservationDirectDrill.setAppValue(null);
        farmingConservationDirectDrill.setCommonKey(null);
        farmingConservationDirectDrill.setDatabaseId("FarmingConservationDirectDrill");
        farmingConservationDirectDrill.setDatabaseValue(DataUtils.getDbBoolean(null));
        farmingConservationDirectDrill.setWebServiceId("FarmingConservationDirectDrill");
        farmingConservationDirectDrill.setWebServiceValue(null);
        farmingConservationDirectDrill.setWebServiceType(WebServiceValue.DB_BIT);
        farmingConservationDirectDrill.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingConservationDirectDrill);

        farmingIrrigation = new MappingValue(Boolean.class, Boolean.class);
        farmingIrrigation.setAppValue(null);
        farmingIrrigation.setCommonKey(null);
        farmingIrrigation.setDatabaseId("FarmingIrrigation");
        farmingIrrigation.setDatabaseValue(DataUtils.getDbBoolean(null));
        farmingIrrigation.setWebServiceId("FarmingIrrigation");
        farmingIrrigation.setWebServiceValue(null);
        farmingIrrigation.setWebServiceType(WebServiceValue.DB_BIT);
        farmingIrrigation.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingIrrigation);

        farmingOther = new MappingValue(Boolean.class, Boolean.class);
        farmingOther.setAppValue(null);
        farmingOther.setCommonKey(null);
        farmingOther.setDatabaseId("FarmingOther");
        farmingOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        farmingOther.setWebServiceId("FarmingOther");
        farmingOther.setWebServiceValue(null);
        farmingOther.setWebServiceType(WebServiceValue.DB_BIT);
        farmingOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingOther);

        // The text companion to FarmingOther, the last of the Other/OtherSpec pairs.
        farmingOtherSpec = new MappingValue(String.class, String.class);
        farmingOtherSpec.setAppValue(null);
        farmingOtherSpec.setCommonKey(null);
        farmingOtherSpec.setDatabaseId("FarmingOtherSpec");
        farmingOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        farmingOtherSpec.setWebServiceId("FarmingOtherSpec");
        farmingOtherSpec.setWebServiceValue(null);
        farmingOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        farmingOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(farmingOtherSpec);

        // Comments field
        comments = new MappingValue(String.class, String.class);
        // Bound to the comments form field and held as a varchar string that starts null for every
        // new record.
        comments.setAppId(R.id.mouse_activity_field_comments);
        comments.setAppValue(null);
        comments.setCommonKey(null);
        comments.setDatabaseId("Comments");
        comments.setDatabaseValue(DataUtils.getDbString((String) null));
        comments.setWebServiceId("Comments");
        comments.setWebServiceValue(null);
        comments.setWebServiceType(WebServiceValue.DB_VARCHAR);
        comments.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // This is the last entry appended. New fields belong before the setMappingData call below,
        // alongside the others, so they are part of the list handed over.
        mappingData.add(comments);

        // finally, hand all the mappings to the base class
        setMappingData(mappingData);
    }
}
