/*
 * Builds the fox control record's field map, in which each form field, local column and web
 * service parameter is described by one MappingValue. The no-data constructor fills a local list
 * with these entries in a fixed order and then hands it to the base class with setMappingData.
 * Some entries are seeded when the record is created: a fresh random Guid shared by the database
 * and web service slots, the signed-in user id, a device string, and a single timestamp used for
 * both DateEntered and DateModified. Technique checkboxes are sent as bit parameters, and six of
 * them are followed by an integer sub-score that defaults to 0. A few entries carry only app
 * values under common keys and are neither stored locally nor sent. The other constructor keeps a
 * caller's list as it is, and getDatabaseName supplies the local table name.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.fox;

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
 * Describes the database table structure plus conversions to the web service.
 */
public class Control extends MappingRecord {

    /**
     * Local table name, returned by getDatabaseName for records built by either constructor; the
     * no-data constructor itself never reads it.
     */
    public static final String DATABASE_NAME = "ControlFox";
    /**
     * Passed to addPhotoUploadMapping and stored as the app value of the entry with common key
     * mapping_species. That entry has no database id and no web service id, so on the record this
     * value lives only in the app slot.
     */
    public static final Integer SPECIES_ID = 2;
    /**
     * Passed to addPhotoUploadMapping alongside SPECIES_ID, and stored as the app value of the
     * entry with common key mapping_sighting_type, which is neither persisted locally nor sent.
     */
    public static final Integer MAPPING_ID = 6;
    /**
     * App value of the entry with common key mapping_sighting_name; like the species and mapping
     * type entries, it stays on the app side only.
     */
    public static final String SIGHTING_NAME = "Fox Control";

    /**
     * Wraps a caller-supplied list without building any defaults, so this path draws no UUID,
     * takes no timestamp, does no user lookup and reads no device string; the record holds exactly
     * the entries in the list passed in.
     */
    public Control(final Context context, final List<MappingValue> mappingData) {
        super(context, mappingData);
    }

    /**
     * Builds a blank record in which every user-editable field starts with a null app value, while
     * identity, audit and bookkeeping entries are filled now. The entries are gathered in a local
     * list and attached only by the setMappingData call at the end, so each one must be added
     * before that call. addPhotoUploadMapping is called on the record with SPECIES_ID and
     * MAPPING_ID partway through and is not given the local list.
     */
    public Control(final Context context) {
        super(context);

        // Declare the mapping data for this mapping record (i.e. what strings used on the app, the database and the web service.
        // Note: not all combinations may be relevant for a particular mapping record.
        final List<MappingValue> mappingData = new ArrayList<MappingValue>();

        // Generate the Guid.
        final UUID uuid = UUID.randomUUID();

        // Guid.
        final MappingValue<String, String> guid = new MappingValue<String, String>(String.class, String.class);

        // The Guid has no form field, no app value and no common key; it exists only in the
        // database and web service slots.
        guid.setAppId(null);
        guid.setAppValue(null);
        guid.setCommonKey(null);

        guid.setDatabaseId("Guid");
        // The same UUID string feeds both this database value and the web service value just
        // below, so the local row and the uploaded parameter carry one identifier. Each run of
        // this constructor draws a new random UUID, so two blank records never share a Guid by
        // construction.
        guid.setDatabaseValue(DataUtils.getDbString(uuid.toString()));

        guid.setWebServiceId("Guid");
        guid.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
        guid.setWebServiceType(WebServiceValue.DB_VARCHAR);
        // Guid is sent as a varchar input parameter named Guid, the same name as its local column.
        guid.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(guid);

        // Id.
        final MappingValue<Integer, Integer> id = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        id.setAppId(null);
        id.setAppValue(null);
        // Common key mapping_id links this entry to the shared keys; note that the local column is
        // _id while the web service parameter is id, so one value travels under two different
        // names.
        id.setCommonKey("mapping_id");

        id.setDatabaseId("_id");
        // The id starts empty in every slot: the database value comes from getDbInteger(null) and
        // the web service value is plain null.
        id.setDatabaseValue(DataUtils.getDbInteger(null));

        id.setWebServiceId("id");
        id.setWebServiceValue(null);
        id.setWebServiceType(WebServiceValue.DB_INTEGER);
        id.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(id);

        // Latitude.
        final MappingValue<Double, Double> latitude = new MappingValue<Double, Double>(Double.class, Double.class);

        // Latitude is bound to its form field and common key mapping_latitude, starts from
        // getDbDouble(null) for the database, and is sent as a float input parameter.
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

        // Longitude.
        final MappingValue<Double, Double> longitude = new MappingValue<Double, Double>(Double.class, Double.class);

        // Longitude mirrors latitude exactly, differing only in its form field, common key and
        // column name.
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

        // Date Start.
        final MappingValue<Date, String> dateStart = new MappingValue<Date, String>(Date.class, String.class);

        // The inspection start date is a Date on the app side; its database value comes from
        // getDbDate and its web service value from getStoreDateString, whose String matches the
        // second class argument given to the MappingValue constructor.
        dateStart.setAppId(R.id.form_field_inspection_date);
        dateStart.setAppValue(null);
        // The start date is published under common key mapping_date_observed, while the finish
        // date below uses mapping_date_finish.
        dateStart.setCommonKey("mapping_date_observed");

        dateStart.setDatabaseId("InspectionDateTimeStart");
        dateStart.setDatabaseValue(DataUtils.getDbDate(null));

        dateStart.setWebServiceId("InspectionDateTimeStart");
        // Both inspection dates start from getDbDate(null) and getStoreDateString(null), not from
        // the current time, unlike DateEntered further down.
        dateStart.setWebServiceValue(DataUtils.getStoreDateString(null));
        dateStart.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateStart.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(dateStart);

        // Date Finish.
        final MappingValue<Date, String> dateFinish = new MappingValue<Date, String>(Date.class, String.class);

        // The finish date is bound to the period finish form field but is stored and sent as
        // InspectionDateTimeFinish.
        dateFinish.setAppId(R.id.form_field_period_finish);
        dateFinish.setAppValue(null);
        dateFinish.setCommonKey("mapping_date_finish");

        dateFinish.setDatabaseId("InspectionDateTimeFinish");
        dateFinish.setDatabaseValue(DataUtils.getDbDate(null));

        dateFinish.setWebServiceId("InspectionDateTimeFinish");
        dateFinish.setWebServiceValue(DataUtils.getStoreDateString(null));
        dateFinish.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateFinish.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(dateFinish);

        // Email.
        final MappingValue<String, String> email = new MappingValue<String, String>(String.class, String.class);

        // Email leaves its database value as plain null rather than wrapping it through a
        // DataUtils helper. The site number, property name, other spec, lure type and notes text
        // entries further down do the same, while State and geoPoint use getDbString((String)
        // null).
        email.setAppId(R.id.form_field_email_address);
        email.setAppValue(null);
        email.setCommonKey(null);

        email.setDatabaseId("email");
        email.setDatabaseValue(null);

        email.setWebServiceId("email");
        email.setWebServiceValue(null);
        email.setWebServiceType(WebServiceValue.DB_VARCHAR);
        email.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(email);

        // userId (-1 means no user).
        Integer userId = null;

        // The user id is kept only when the login preference is checked and the stored id is not
        // -1; otherwise userId stays null. For example, preference on with id 42 gives 42, while
        // preference off with id 42, or preference on with id -1, gives null.
        // UserDetails.getInstance is called three times, once per read.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && (UserDetails.getInstance(getContext()).getUserId() != -1)) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }

        final MappingValue<Integer, Integer> userIdValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        userIdValue.setAppId(null);
        // The resolved userId, possibly null, goes into the app value, the database value via
        // getDbInteger and the web service value, so all three slots agree when the record is
        // created.
        userIdValue.setAppValue(userId);
        userIdValue.setCommonKey(null);

        userIdValue.setDatabaseId("UserId");
        userIdValue.setDatabaseValue(DataUtils.getDbInteger(userId));

        userIdValue.setWebServiceId("UserId");
        userIdValue.setWebServiceValue(userId);
        userIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(userIdValue);

        // PrivateData.
        final MappingValue<Integer, Integer> privateData = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        // PrivateData is bound to the mapping permissions form field, starts empty, and is sent as
        // an integer input parameter.
        privateData.setAppId(R.id.form_field_mapping_permissions);
        privateData.setAppValue(null);
        privateData.setCommonKey(null);

        privateData.setDatabaseId("PrivateData");
        privateData.setDatabaseValue(DataUtils.getDbInteger(null));

        privateData.setWebServiceId("PrivateData");
        privateData.setWebServiceValue(null);
        privateData.setWebServiceType(WebServiceValue.DB_INTEGER);
        privateData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(privateData);

        // PlatformType.
        final MappingValue<Integer, Integer> platformTypeMapping = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // A fixed value with no form field, copied unchanged into the app, database and web
        // service slots of the PlatformType entry.
        final Integer platformType = 3;

        platformTypeMapping.setAppId(null);
        platformTypeMapping.setAppValue((Integer)platformType);
        platformTypeMapping.setCommonKey(null);

        platformTypeMapping.setDatabaseId("PlatformType");
        platformTypeMapping.setDatabaseValue(DataUtils.getDbInteger(platformType));

        platformTypeMapping.setWebServiceId("PlatformType");
        platformTypeMapping.setWebServiceValue((Integer)platformType);
        platformTypeMapping.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformTypeMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(platformTypeMapping);

        // Device.
        final MappingValue<String, String> deviceMapping = new MappingValue<String, String>(String.class, String.class);
        // Model and release are joined with no separator, so a model "ABC" with release "10" gives
        // "ABC10". The string goes into the app, database and web service slots, so the local
        // Device column holds the same device text that is uploaded.
        final String deviceInfo = Build.MODEL + (Build.VERSION.RELEASE);

        deviceMapping.setAppId(null);
        deviceMapping.setAppValue(deviceInfo);
        deviceMapping.setCommonKey(null);

        deviceMapping.setDatabaseId("Device");
        deviceMapping.setDatabaseValue(DataUtils.getDbString(deviceInfo));

        deviceMapping.setWebServiceId("Device");
        deviceMapping.setWebServiceValue(deviceInfo);
        deviceMapping.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(deviceMapping);

        // DateEntered.
        final Date dateEntered = Calendar.getInstance().getTime();
        // dateEntered is read from the current time once and reused for all three slots, so the
        // stored and uploaded DateEntered describe the same instant.
        final MappingValue<Date, String> dateEnteredValue = new MappingValue<Date, String>(Date.class, String.class);

        dateEnteredValue.setAppId(null);
        dateEnteredValue.setAppValue(dateEntered);
        // Common key mapping_date_entered exposes this timestamp; DateModified below has no common
        // key.
        dateEnteredValue.setCommonKey("mapping_date_entered");

        dateEnteredValue.setDatabaseId("DateEntered");
        dateEnteredValue.setDatabaseValue(DataUtils.getDbDate(dateEntered));

        dateEnteredValue.setWebServiceId("DateEntered");
        // Here getDbDate and getStoreDateString receive the real timestamp rather than null, so
        // this entry is populated as soon as the record exists.
        dateEnteredValue.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        dateEnteredValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEnteredValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(dateEnteredValue);

        // DateModified (same time as DateEntered).
        final Date dateModified = dateEntered;
        // DateModified reuses the very same Date object as DateEntered, so a new record starts
        // with the two timestamps equal in all three slots.
        final MappingValue<Date, String> dateModifiedValue = new MappingValue<Date, String>(Date.class, String.class);

        dateModifiedValue.setAppId(null);
        dateModifiedValue.setAppValue(dateModified);
        dateModifiedValue.setCommonKey(null);

        dateModifiedValue.setDatabaseId("DateModified");
        dateModifiedValue.setDatabaseValue(DataUtils.getDbDate(dateModified));

        dateModifiedValue.setWebServiceId("DateModified");
        dateModifiedValue.setWebServiceValue(DataUtils.getStoreDateString(dateModified));
        dateModifiedValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModifiedValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(dateModifiedValue);

        // State.
        final MappingValue<String, String> state = new MappingValue<String, String>(String.class, String.class);

        // State is bound to its form field and common key mapping_state; the (String) cast gives
        // the null argument a String static type for the getDbString call.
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

        // Web Id (i.e. returned web service id).
        final MappingValue<Integer, Integer> webId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        // WebId has no form field and no database column, so it exists only on the web service
        // side.
        webId.setAppId(null);
        webId.setAppValue(null);
        webId.setCommonKey(null);

        webId.setDatabaseId(null);
        webId.setDatabaseValue(null);

        webId.setWebServiceId("WebId");
        webId.setWebServiceValue(null);
        webId.setWebServiceType(WebServiceValue.DB_INTEGER);
        // This is the only entry in the list with an output direction; every other entry that sets
        // a direction uses input.
        webId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);

        mappingData.add(webId);

        // Obsolete.
        final MappingValue<Integer, Integer> obsoleteMapping = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        obsoleteMapping.setAppId(null);
        obsoleteMapping.setAppValue(null);
        obsoleteMapping.setCommonKey(null);

        // Obsolete is a local column only: it has a database id but no web service id, although
        // its web service type and direction are still filled in.
        obsoleteMapping.setDatabaseId("obsolete");
        obsoleteMapping.setDatabaseValue(DataUtils.getDbInteger(null));

        obsoleteMapping.setWebServiceId(null); // Not used i.e. not set by the web service.
        obsoleteMapping.setWebServiceValue(null);
        obsoleteMapping.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsoleteMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(obsoleteMapping);

        // GeoPoint.
        final MappingValue<String, String> geoPoint = new MappingValue<String, String>(String.class, String.class);

        geoPoint.setAppId(null);
        geoPoint.setAppValue(null);
        geoPoint.setCommonKey(null);

        // geoPoint is likewise database only, but here every web service field, including type and
        // direction, is null.
        geoPoint.setDatabaseId("geoPoint");
        geoPoint.setDatabaseValue(DataUtils.getDbString((String) null));

        geoPoint.setWebServiceId(null); // Not used i.e. not set by the web service.
        geoPoint.setWebServiceValue(null);
        geoPoint.setWebServiceType(null);
        geoPoint.setWebServiceDirection(null);

        mappingData.add(geoPoint);

        // Photo Upload.
        this.addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Species.
        final MappingValue<Integer, Integer> species = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        // The species, mapping type and sighting name entries carry only an app value and a common
        // key. With no database id and no web service id they are neither stored locally nor
        // uploaded, and they give the class constants under those keys.
        species.setAppId(null);
        species.setAppValue(SPECIES_ID);
        species.setCommonKey("mapping_species");

        species.setDatabaseId(null); // Do not persist to the local table.
        species.setDatabaseValue(null);

        species.setWebServiceId(null); // Do not send to the web service.
        species.setWebServiceValue(null);
        species.setWebServiceType(null);
        species.setWebServiceDirection(null);

        mappingData.add(species);

        // MappingTypeId.
        final MappingValue<Integer, Integer> mappingTypeId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        mappingTypeId.setAppId(null);
        // The app value is MAPPING_ID, reachable through common key mapping_sighting_type.
        mappingTypeId.setAppValue(MAPPING_ID);
        mappingTypeId.setCommonKey("mapping_sighting_type");

        mappingTypeId.setDatabaseId(null); // Do not persist to the local table.
        mappingTypeId.setDatabaseValue(null);

        mappingTypeId.setWebServiceId(null); // Do not send to the web service.
        mappingTypeId.setWebServiceValue(null);
        mappingTypeId.setWebServiceType(null);
        mappingTypeId.setWebServiceDirection(null);

        mappingData.add(mappingTypeId);

        // Sighting Name.
        final MappingValue sightingName = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        sightingName.setAppId(null);
        // The app value here is the SIGHTING_NAME string, reachable through common key
        // mapping_sighting_name.
        sightingName.setAppValue(SIGHTING_NAME);
        sightingName.setCommonKey("mapping_sighting_name");

        sightingName.setDatabaseId(null); // Do not persist to the local table.
        sightingName.setDatabaseValue(null);

        sightingName.setWebServiceId(null); // Do not send to the web service.
        sightingName.setWebServiceValue(null);
        sightingName.setWebServiceType(null);
        sightingName.setWebServiceDirection(null);

        mappingData.add(sightingName);

        // SiteNumber.
        final MappingValue<String, String> siteNumber = new MappingValue<String, String>(String.class, String.class);

        // Site number and property name are free text fields without common keys, each sent as a
        // varchar under the same name as its column.
        siteNumber.setAppId(R.id.fox_control_field_site_number);
        siteNumber.setAppValue(null);
        siteNumber.setCommonKey(null);

        siteNumber.setDatabaseId("SiteNumber");
        // Plain null for the database value, as with email, rather than a getDbString wrapper.
        siteNumber.setDatabaseValue(null);

        siteNumber.setWebServiceId("SiteNumber");
        siteNumber.setWebServiceValue(null);
        siteNumber.setWebServiceType(WebServiceValue.DB_VARCHAR);
        siteNumber.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(siteNumber);

        // Property Name.
        final MappingValue<String, String> propertyName = new MappingValue<String, String>(String.class, String.class);

        propertyName.setAppId(R.id.fox_control_field_property_name);
        propertyName.setAppValue(null);
        propertyName.setCommonKey(null);

        propertyName.setDatabaseId("PropertyName");
        propertyName.setDatabaseValue(null);

        propertyName.setWebServiceId("PropertyName");
        propertyName.setWebServiceValue(null);
        propertyName.setWebServiceType(WebServiceValue.DB_VARCHAR);
        propertyName.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(propertyName);

        // Warning Signs.
        final MappingValue<Boolean, Boolean> warningSignsMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Warning signs is the first technique checkbox. Each technique is a Boolean with no
        // starting value, and its database id always matches its web service id.
        warningSignsMapping.setAppId(R.id.fox_control_field_warning_signs);
        warningSignsMapping.setAppValue(null);
        warningSignsMapping.setCommonKey(null);

        warningSignsMapping.setDatabaseId("TechniqueWarningSigns");
        warningSignsMapping.setDatabaseValue(null);

        warningSignsMapping.setWebServiceId("TechniqueWarningSigns");
        warningSignsMapping.setWebServiceValue(null);
        // Technique checkboxes use the bit type, while their paired scores use the integer type.
        warningSignsMapping.setWebServiceType(WebServiceValue.DB_BIT);
        warningSignsMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(warningSignsMapping);

        // Ground Baiting.
        final MappingValue<Boolean, Boolean> groundBaitingMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Ground baiting is followed directly by its score entry. The six checkbox and score pairs
        // are ground baiting, ground baiting PAPP, canid pest ejector, jaw traps, cage traps and
        // ground shooting.
        groundBaitingMapping.setAppId(R.id.fox_control_field_ground_bait);
        groundBaitingMapping.setAppValue(null);
        groundBaitingMapping.setCommonKey(null);

        groundBaitingMapping.setDatabaseId("TechniqueGroundBaiting");
        groundBaitingMapping.setDatabaseValue(null);

        groundBaitingMapping.setWebServiceId("TechniqueGroundBaiting");
        groundBaitingMapping.setWebServiceValue(null);
        groundBaitingMapping.setWebServiceType(WebServiceValue.DB_BIT);
        groundBaitingMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(groundBaitingMapping);

        // Ground Baiting (sub-score).
        final MappingValue<Integer, Integer> groundBaitingScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        // Each score is bound to the _sub form field beside its checkbox and named after the
        // checkbox column with Score appended; for example, TechniqueGroundBaiting gives
        // TechniqueGroundBaitingScore.
        groundBaitingScore.setAppId(R.id.fox_control_field_ground_bait_sub);
        groundBaitingScore.setAppValue(null);
        groundBaitingScore.setCommonKey(null);

        groundBaitingScore.setDatabaseId("TechniqueGroundBaitingScore");
        groundBaitingScore.setDatabaseValue(DataUtils.getDbInteger(null));

        groundBaitingScore.setWebServiceId("TechniqueGroundBaitingScore");
        groundBaitingScore.setWebServiceValue(null);
        groundBaitingScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        groundBaitingScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // Each technique score has a default of 0. The paired boolean just above it has no
        // default. Score entries wrap their null database value through getDbInteger, while the
        // boolean entries leave it as plain null.
        groundBaitingScore.setHasDefault(true);
        groundBaitingScore.setAppDefaultValue(0);

        mappingData.add(groundBaitingScore);

        // Ground Baiting PAPP.
        final MappingValue<Boolean, Boolean> groundBaitingPappMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        groundBaitingPappMapping.setAppId(R.id.fox_control_field_ground_bait_papp);
        groundBaitingPappMapping.setAppValue(null);
        groundBaitingPappMapping.setCommonKey(null);

        // The PAPP variant is its own checkbox and column, separate from plain ground baiting, and
        // it has its own score below.
        groundBaitingPappMapping.setDatabaseId("TechniqueGroundBaitingPAPP");
        groundBaitingPappMapping.setDatabaseValue(null);

        groundBaitingPappMapping.setWebServiceId("TechniqueGroundBaitingPAPP");
        groundBaitingPappMapping.setWebServiceValue(null);
        groundBaitingPappMapping.setWebServiceType(WebServiceValue.DB_BIT);
        groundBaitingPappMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(groundBaitingPappMapping);

        // Ground Baiting PAPP (sub-score).
        final MappingValue<Integer, Integer> groundBaitingPappScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        groundBaitingPappScore.setAppId(R.id.fox_control_field_ground_bait_papp_sub);
        groundBaitingPappScore.setAppValue(null);
        groundBaitingPappScore.setCommonKey(null);

        groundBaitingPappScore.setDatabaseId("TechniqueGroundBaitingPAPPScore");
        groundBaitingPappScore.setDatabaseValue(DataUtils.getDbInteger(null));

        groundBaitingPappScore.setWebServiceId("TechniqueGroundBaitingPAPPScore");
        groundBaitingPappScore.setWebServiceValue(null);
        groundBaitingPappScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        groundBaitingPappScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        // As on every score entry, both setHasDefault(true) and setAppDefaultValue(0) are set
        // here, while the checkbox entries set neither.
        groundBaitingPappScore.setHasDefault(true);
        groundBaitingPappScore.setAppDefaultValue(0);

        mappingData.add(groundBaitingPappScore);

        // CanidPestEjector.
        final MappingValue<Boolean, Boolean> canidEjectorMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Canid pest ejector checkbox, paired with the score entry that follows it.
        canidEjectorMapping.setAppId(R.id.fox_control_field_canid_pest_ejector);
        canidEjectorMapping.setAppValue(null);
        canidEjectorMapping.setCommonKey(null);

        canidEjectorMapping.setDatabaseId("TechniqueCanidPestEjector");
        canidEjectorMapping.setDatabaseValue(null);

        canidEjectorMapping.setWebServiceId("TechniqueCanidPestEjector");
        canidEjectorMapping.setWebServiceValue(null);
        canidEjectorMapping.setWebServiceType(WebServiceValue.DB_BIT);
        canidEjectorMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(canidEjectorMapping);

        // CanidPestEjector (sub-score).
        final MappingValue<Integer, Integer> canidEjectorScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        canidEjectorScore.setAppId(R.id.fox_control_field_canid_pest_ejector_sub);
        canidEjectorScore.setAppValue(null);
        canidEjectorScore.setCommonKey(null);

        canidEjectorScore.setDatabaseId("TechniqueCanidPestEjectorScore");
        canidEjectorScore.setDatabaseValue(DataUtils.getDbInteger(null));

        canidEjectorScore.setWebServiceId("TechniqueCanidPestEjectorScore");
        canidEjectorScore.setWebServiceValue(null);
        canidEjectorScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        canidEjectorScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        canidEjectorScore.setHasDefault(true);
        canidEjectorScore.setAppDefaultValue(0);

        mappingData.add(canidEjectorScore);

        // Aerial Baiting.
        final MappingValue<Boolean, Boolean> aerialBaitingPappMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Aerial baiting is a checkbox with no score entry, even though it sits among the scored
        // baiting techniques.
        aerialBaitingPappMapping.setAppId(R.id.fox_control_field_aerial_bait);
        aerialBaitingPappMapping.setAppValue(null);
        aerialBaitingPappMapping.setCommonKey(null);

        aerialBaitingPappMapping.setDatabaseId("TechniqueAerialBaiting");
        aerialBaitingPappMapping.setDatabaseValue(null);

        aerialBaitingPappMapping.setWebServiceId("TechniqueAerialBaiting");
        aerialBaitingPappMapping.setWebServiceValue(null);
        aerialBaitingPappMapping.setWebServiceType(WebServiceValue.DB_BIT);
        aerialBaitingPappMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(aerialBaitingPappMapping);

        // Jaw Traps.
        final MappingValue<Boolean, Boolean> jawTrapsMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Jaw traps pair a checkbox with a score in the same layout as ground baiting.
        jawTrapsMapping.setAppId(R.id.fox_control_field_jaw_traps);
        jawTrapsMapping.setAppValue(null);
        jawTrapsMapping.setCommonKey(null);

        jawTrapsMapping.setDatabaseId("TechniqueJawTraps");
        jawTrapsMapping.setDatabaseValue(null);

        jawTrapsMapping.setWebServiceId("TechniqueJawTraps");
        jawTrapsMapping.setWebServiceValue(null);
        jawTrapsMapping.setWebServiceType(WebServiceValue.DB_BIT);
        jawTrapsMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(jawTrapsMapping);

        // Jaw Traps (sub-score).
        final MappingValue<Integer, Integer> jawTrapsScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        jawTrapsScore.setAppId(R.id.fox_control_field_jaw_traps_sub);
        jawTrapsScore.setAppValue(null);
        jawTrapsScore.setCommonKey(null);

        jawTrapsScore.setDatabaseId("TechniqueJawTrapsScore");
        jawTrapsScore.setDatabaseValue(DataUtils.getDbInteger(null));

        jawTrapsScore.setWebServiceId("TechniqueJawTrapsScore");
        jawTrapsScore.setWebServiceValue(null);
        jawTrapsScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        jawTrapsScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        jawTrapsScore.setHasDefault(true);
        jawTrapsScore.setAppDefaultValue(0);

        mappingData.add(jawTrapsScore);

        // Cage Traps.
        final MappingValue<Boolean, Boolean> cageTrapsMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Cage traps follow the same checkbox and score pattern as jaw traps.
        cageTrapsMapping.setAppId(R.id.fox_control_field_cage_traps);
        cageTrapsMapping.setAppValue(null);
        cageTrapsMapping.setCommonKey(null);

        cageTrapsMapping.setDatabaseId("TechniqueCageTraps");
        cageTrapsMapping.setDatabaseValue(null);

        cageTrapsMapping.setWebServiceId("TechniqueCageTraps");
        cageTrapsMapping.setWebServiceValue(null);
        cageTrapsMapping.setWebServiceType(WebServiceValue.DB_BIT);
        cageTrapsMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(cageTrapsMapping);

        // Cage Traps (sub-score).
        final MappingValue<Integer, Integer> cageTrapsScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        cageTrapsScore.setAppId(R.id.fox_control_field_cage_traps_sub);
        cageTrapsScore.setAppValue(null);
        cageTrapsScore.setCommonKey(null);

        cageTrapsScore.setDatabaseId("TechniqueCageTrapsScore");
        cageTrapsScore.setDatabaseValue(DataUtils.getDbInteger(null));

        cageTrapsScore.setWebServiceId("TechniqueCageTrapsScore");
        cageTrapsScore.setWebServiceValue(null);
        cageTrapsScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        cageTrapsScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        cageTrapsScore.setHasDefault(true);
        cageTrapsScore.setAppDefaultValue(0);

        mappingData.add(cageTrapsScore);

        // Ground Shooting.
        final MappingValue<Boolean, Boolean> groundShootingMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Ground shooting is the last technique with a score entry.
        groundShootingMapping.setAppId(R.id.fox_control_field_ground_shooting);
        groundShootingMapping.setAppValue(null);
        groundShootingMapping.setCommonKey(null);

        groundShootingMapping.setDatabaseId("TechniqueGroundShooting");
        groundShootingMapping.setDatabaseValue(null);

        groundShootingMapping.setWebServiceId("TechniqueGroundShooting");
        groundShootingMapping.setWebServiceValue(null);
        groundShootingMapping.setWebServiceType(WebServiceValue.DB_BIT);
        groundShootingMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(groundShootingMapping);

        // Ground Shooting (sub-score).
        final MappingValue<Integer, Integer> groundShootingScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);

        groundShootingScore.setAppId(R.id.fox_control_field_ground_shooting_sub);
        groundShootingScore.setAppValue(null);
        groundShootingScore.setCommonKey(null);

        groundShootingScore.setDatabaseId("TechniqueGroundShootingScore");
        groundShootingScore.setDatabaseValue(DataUtils.getDbInteger(null));

        groundShootingScore.setWebServiceId("TechniqueGroundShootingScore");
        groundShootingScore.setWebServiceValue(null);
        groundShootingScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        groundShootingScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        groundShootingScore.setHasDefault(true);
        groundShootingScore.setAppDefaultValue(0);

        mappingData.add(groundShootingScore);

        // Guarding Animals.
        final MappingValue<Boolean, Boolean> guardingAnimalsMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Guarding animals, fencing, fox drives, fumigation and other are checkboxes only, with no
        // score entries.
        guardingAnimalsMapping.setAppId(R.id.fox_control_field_guarding_animals);
        guardingAnimalsMapping.setAppValue(null);
        guardingAnimalsMapping.setCommonKey(null);

        // The guarding animals field is stored and sent as TechniqueGuard, so the column name
        // differs from the form field name.
        guardingAnimalsMapping.setDatabaseId("TechniqueGuard");
        guardingAnimalsMapping.setDatabaseValue(null);

        guardingAnimalsMapping.setWebServiceId("TechniqueGuard");
        guardingAnimalsMapping.setWebServiceValue(null);
        guardingAnimalsMapping.setWebServiceType(WebServiceValue.DB_BIT);
        guardingAnimalsMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(guardingAnimalsMapping);

        // Fencing.
        final MappingValue<Boolean, Boolean> fencingMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        fencingMapping.setAppId(R.id.fox_control_field_fencing);
        fencingMapping.setAppValue(null);
        fencingMapping.setCommonKey(null);

        // The fencing form field maps to TechniqueExclusion in both the database and the web
        // service.
        fencingMapping.setDatabaseId("TechniqueExclusion");
        fencingMapping.setDatabaseValue(null);

        fencingMapping.setWebServiceId("TechniqueExclusion");
        fencingMapping.setWebServiceValue(null);
        fencingMapping.setWebServiceType(WebServiceValue.DB_BIT);
        fencingMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(fencingMapping);

        // Fox Drives.
        final MappingValue<Boolean, Boolean> foxDrivesMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Fox drives is a plain checkbox stored and sent as TechniqueFoxDrives.
        foxDrivesMapping.setAppId(R.id.fox_control_field_drives);
        foxDrivesMapping.setAppValue(null);
        foxDrivesMapping.setCommonKey(null);

        foxDrivesMapping.setDatabaseId("TechniqueFoxDrives");
        foxDrivesMapping.setDatabaseValue(null);

        foxDrivesMapping.setWebServiceId("TechniqueFoxDrives");
        foxDrivesMapping.setWebServiceValue(null);
        foxDrivesMapping.setWebServiceType(WebServiceValue.DB_BIT);
        foxDrivesMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(foxDrivesMapping);

        // Fumigation.
        final MappingValue<Boolean, Boolean> fumigationMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // Fumigation is a plain checkbox stored and sent as TechniqueFumigation.
        fumigationMapping.setAppId(R.id.fox_control_field_fumigation);
        fumigationMapping.setAppValue(null);
        fumigationMapping.setCommonKey(null);

        fumigationMapping.setDatabaseId("TechniqueFumigation");
        fumigationMapping.setDatabaseValue(null);

        fumigationMapping.setWebServiceId("TechniqueFumigation");
        fumigationMapping.setWebServiceValue(null);
        fumigationMapping.setWebServiceType(WebServiceValue.DB_BIT);
        fumigationMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(fumigationMapping);

        // Other.
        final MappingValue<Boolean, Boolean> otherMapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);

        // The Other checkbox is followed by a free text entry, TechniqueOtherSpec, which is bound
        // to its own form field.
        otherMapping.setAppId(R.id.fox_control_field_other);
        otherMapping.setAppValue(null);
        otherMapping.setCommonKey(null);

        otherMapping.setDatabaseId("TechniqueOther");
        otherMapping.setDatabaseValue(null);

        otherMapping.setWebServiceId("TechniqueOther");
        otherMapping.setWebServiceValue(null);
        otherMapping.setWebServiceType(WebServiceValue.DB_BIT);
        otherMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(otherMapping);

        // Other Spec.
        final MappingValue<String, String> otherSpecMapping = new MappingValue<String, String>(String.class, String.class);

        otherSpecMapping.setAppId(R.id.fox_control_field_other_spec);
        otherSpecMapping.setAppValue(null);
        otherSpecMapping.setCommonKey(null);

        otherSpecMapping.setDatabaseId("TechniqueOtherSpec");
        otherSpecMapping.setDatabaseValue(null);

        otherSpecMapping.setWebServiceId("TechniqueOtherSpec");
        otherSpecMapping.setWebServiceValue(null);
        otherSpecMapping.setWebServiceType(WebServiceValue.DB_VARCHAR);
        otherSpecMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(otherSpecMapping);

        // LureType.
        final MappingValue<String, String> lureTypeMapping = new MappingValue<String, String>(String.class, String.class);

        // Lure type is free text sent as a varchar, with a plain null database value.
        lureTypeMapping.setAppId(R.id.fox_control_field_lure_type);
        lureTypeMapping.setAppValue(null);
        lureTypeMapping.setCommonKey(null);

        lureTypeMapping.setDatabaseId("LureType");
        lureTypeMapping.setDatabaseValue(null);

        lureTypeMapping.setWebServiceId("LureType");
        lureTypeMapping.setWebServiceValue(null);
        lureTypeMapping.setWebServiceType(WebServiceValue.DB_VARCHAR);
        lureTypeMapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(lureTypeMapping);

        // Control notes.
        final MappingValue<String, String> notes = new MappingValue<String, String>(String.class, String.class);

        // The notes form field is stored and sent under the name Comments.
        notes.setAppId(R.id.fox_control_field_notes);
        notes.setAppValue(null);
        notes.setCommonKey(null);

        notes.setDatabaseId("Comments");
        notes.setDatabaseValue(null);

        notes.setWebServiceId("Comments");
        notes.setWebServiceValue(null);
        notes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(notes);

        // Attaches the finished list to the record. Its order follows the add calls above,
        // starting with Guid and ending with Comments.
        setMappingData(mappingData);
    }

    // Getters.
    @Override
    public String getDatabaseName() {
        // Returns the fixed table name ControlFox, the same for records built by either
        // constructor.
        return(DATABASE_NAME);
    }
}
