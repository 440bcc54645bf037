/*
 * Builds the field map for a feral pig control record as a list of MappingValue entries. Each
 * entry can tie together a form field id, an optional common key, a database column, and a web
 * service parameter with its type and direction. The context-only constructor fills that list in a
 * fixed order. It seeds generated and environment values (a random Guid, the logged-in user id,
 * device text, the creation time and a platform code), leaves form-bound values null, and then
 * hands the list to the superclass through setMappingData. The other constructor passes a
 * ready-made list straight to the superclass. getDatabaseName supplies DATABASE_NAME as this
 * record type's database name.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.feralpig;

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
 * A MappingRecord subclass whose only state of its own is a set of static constants. Everything
 * else lives in the list that the constructors pass to the superclass.
 */
public class Control extends MappingRecord {


	/**
	 * Returned by getDatabaseName, so changing it changes the name this record type reports to the
	 * superclass and its callers.
	 */
	public static final String DATABASE_NAME = "ControlFeralPig";

    /**
     * Display text copied into the app value of the sighting name entry.
     */
    public static final String SIGHTING_NAME = "Feral Pig Control";

    /**
     * Used twice in the constructor: as the app value of the species entry and as the first
     * argument to addPhotoUploadMapping. Both places read this constant, so they cannot drift
     * apart.
     */
    public static final Integer SPECIES_ID = 4;
    /**
     * Used as the app value of the sighting type entry and as the second argument to
     * addPhotoUploadMapping.
     */
    public static final Integer MAPPING_ID = 5;

/**
 * Overrides the superclass hook with the fixed constant and no per-instance logic, so every
 * Control reports the same name.
 */
@Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

/**
 * Takes an already built list and does no field setup. A record made this way gets no fresh Guid,
 * user id or timestamps unless the supplied list carries them.
 */
public Control(Context ctx, List<MappingValue> mappingData) {
        super(ctx, mappingData);
    }

    /**
     * Builds a brand-new record. super(ctx) must run first, as Java requires, and the getContext()
     * calls further down rely on the superclass holding that context.
     */
    public Control(Context ctx) {

        super(ctx);

        // Entries are added in the order below, and that order is the order of the list given to
        // setMappingData at the end.
        List<MappingValue> mappingData = new ArrayList<MappingValue>();

        // Unique ID
        UUID uuid = UUID.randomUUID();
        // A single UUID is generated per construction. Its string feeds both the database value
        // and the web service value, so the locally stored row and the posted record carry the
        // same Guid. Each new Control gets a different one.
        MappingValue uniqueId = new MappingValue<String, String>(String.class, String.class);
        // There is no app field for the unique ID
        uniqueId.setAppId(null);
        uniqueId.setAppValue(null);
        // Not part of common keys
        uniqueId.setCommonKey(null);
        // Database
        uniqueId.setDatabaseId("Guid");
        uniqueId.setDatabaseValue(DataUtils.getDbString(uuid.toString()));
        // Web service post
        uniqueId.setWebServiceId("Guid");
        uniqueId.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
        uniqueId.setWebServiceType(WebServiceValue.DB_VARCHAR);
        uniqueId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(uniqueId);

        // Database unique ID
        MappingValue mappingId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // There is no app field for the database unique ID
        mappingId.setAppId(null);
        mappingId.setAppValue(null);
        // This is a common key
        mappingId.setCommonKey("mapping_id");
        // Database
        mappingId.setDatabaseId("_id");
        mappingId.setDatabaseValue(DataUtils.getDbInteger(null));
        // Web service post
        mappingId.setWebServiceId("id");
        mappingId.setWebServiceValue(null);
        mappingId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mappingId);

        // Latitude
        MappingValue latitude = new MappingValue<Double, Double>(Double.class, Double.class);
        latitude.setAppId(R.id.form_field_latitude);
        latitude.setAppValue(null);
        latitude.setCommonKey("mapping_latitude");
        // Database
        latitude.setDatabaseId("latitude");
        latitude.setDatabaseValue(DataUtils.getDbDouble(null));
        // Web service post
        latitude.setWebServiceId("latitude");
        latitude.setWebServiceValue(null);
        latitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        latitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(latitude);

        // Longitude
        MappingValue longitude = new MappingValue<Double, Double>(Double.class, Double.class);
        longitude.setAppId(R.id.form_field_longitude);
        longitude.setAppValue(null);
        longitude.setCommonKey("mapping_longitude");
        // Database
        longitude.setDatabaseId("longitude");
        longitude.setDatabaseValue(DataUtils.getDbDouble(null));
        // Web service post
        longitude.setWebServiceId("longitude");
        longitude.setWebServiceValue(null);
        longitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        longitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(longitude);

        // Date of inspection
        MappingValue inspectionDate = new MappingValue<Date, String>(Date.class, String.class);
        inspectionDate.setAppId(R.id.form_field_inspection_date);
        inspectionDate.setAppValue(null);
        inspectionDate.setCommonKey("mapping_date_observed");
        // Database
        inspectionDate.setDatabaseId("InspectionDateTimeStart");
        inspectionDate.setDatabaseValue(DataUtils.getDbDate(null));
        // Web service post
        inspectionDate.setWebServiceId("InspectionDateTimeStart");
        inspectionDate.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspectionDate.setWebServiceType(WebServiceValue.DB_DATETIME);
        inspectionDate.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(inspectionDate);

        // Inspection finish date
        MappingValue inspectionDateFinish = new MappingValue<Date, String>(Date.class, String.class);
        inspectionDateFinish.setAppId(R.id.form_field_period_finish);
        inspectionDateFinish.setAppValue(null);
        inspectionDateFinish.setCommonKey("mapping_date_finish");
        // Database
        inspectionDateFinish.setDatabaseId("InspectionDateTimeFinish");
        inspectionDateFinish.setDatabaseValue(DataUtils.getDbDate(null));
        // Web service post
        inspectionDateFinish.setWebServiceId("InspectionDateTimeFinish");
        inspectionDateFinish.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspectionDateFinish.setWebServiceType(WebServiceValue.DB_DATETIME);
        inspectionDateFinish.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(inspectionDateFinish);

        // Email address
        MappingValue email = new MappingValue<String, String>(String.class, String.class);
        email.setAppId(R.id.form_field_email_address);
        email.setAppValue(null);
        // Not part of the common keys
        email.setCommonKey(null);
        // Database
        email.setDatabaseId("email");
        email.setDatabaseValue(null);
        // Web service post
        email.setWebServiceId("email");
        email.setWebServiceValue(null);
        email.setWebServiceType(WebServiceValue.DB_VARCHAR);
        email.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(email);

        // Post the user id if we are logged in
        Integer userId = null;
        if(UserDetails.getInstance(getContext()).getCheckedLoginPreference()
                && UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }
        // Has no form field. The computed userId, possibly null, goes unchanged into the app
        // value, the database value and the web value, so all three agree.
        MappingValue user = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        user.setAppId(null);
        user.setAppValue(userId);
        // Not part of ID keys
        user.setCommonKey(null);
        // Database
        user.setDatabaseId("UserId");
        // Always store the user id if it is valid
        user.setDatabaseValue(DataUtils.getDbInteger(userId));
        // Web service post
        user.setWebServiceId("UserId");
        user.setWebServiceValue(userId);
        user.setWebServiceType(WebServiceValue.DB_INTEGER);
        user.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(user);

        // Private data / privacy
        MappingValue privateData = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        privateData.setAppId(R.id.form_field_mapping_permissions);
        privateData.setAppValue(null);
        // Not part of ID keys
        privateData.setCommonKey(null);
        // Database
        privateData.setDatabaseId("PrivateData");
        privateData.setDatabaseValue(DataUtils.getDbInteger(null));
        // Web service post
        privateData.setWebServiceId("PrivateData");
        privateData.setWebServiceValue(null);
        privateData.setWebServiceType(WebServiceValue.DB_INTEGER);
        privateData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(privateData);

        // Platform type
        MappingValue platform = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        platform.setAppId(null);
        platform.setAppValue(3);
        // Not part of ID keys
        platform.setCommonKey(null);
        // Database
        platform.setDatabaseId("PlatformType");
        platform.setDatabaseValue(DataUtils.getDbInteger(3));
        // Web service post
        platform.setWebServiceId("PlatformType");
        platform.setWebServiceValue(3);
        platform.setWebServiceType(WebServiceValue.DB_INTEGER);
        platform.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(platform);

        // Device description
        MappingValue device = new MappingValue<String, String>(String.class, String.class);
        device.setAppId(null);
        // The model and release are joined with no separator. For example, model "A1" and release
        // "9" give "A19". The app, database and web service values all carry it.
        device.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        // Not part of ID keys
        device.setCommonKey(null);
        // Database
        device.setDatabaseId("Device");
        device.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        // Web service post
        device.setWebServiceId("Device");
        device.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setWebServiceType(WebServiceValue.DB_VARCHAR);
        device.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(device);

        // Date entered
        Date now = Calendar.getInstance().getTime();
        // Carries a common key and is filled at construction, unlike the form-bound dates, which
        // start null.
        MappingValue dateEntered = new MappingValue<Date, String>(Date.class, String.class);
        dateEntered.setAppId(null);
        dateEntered.setAppValue(now);
        dateEntered.setCommonKey("mapping_date_entered");
        // Database
        dateEntered.setDatabaseId("DateEntered");
        dateEntered.setDatabaseValue(DataUtils.getDbDate(now));
        // Web service post
        dateEntered.setWebServiceId("DateEntered");
        dateEntered.setWebServiceValue(DataUtils.getStoreDateString(now));
        dateEntered.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEntered.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateEntered);

        // Date modified
        MappingValue dateModified = new MappingValue<Date, String>(Date.class, String.class);
        dateModified.setAppId(null);
        dateModified.setAppValue(now);
        // Not part of ID keys
        dateModified.setCommonKey(null);
        // Database
        dateModified.setDatabaseId("DateModified");
        dateModified.setDatabaseValue(DataUtils.getDbDate(now));
        // Web service post
        dateModified.setWebServiceId("DateModified");
        dateModified.setWebServiceValue(DataUtils.getStoreDateString(now));
        dateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateModified);

        // State
        MappingValue state = new MappingValue<String, String>(String.class, String.class);
        state.setAppId(R.id.form_field_state);
        state.setAppValue(null);
        state.setCommonKey("mapping_state");
        // Database
        state.setDatabaseId("State");
        state.setDatabaseValue(null);
        // Web service post
        state.setWebServiceId("State");
        state.setWebServiceValue(null);
        state.setWebServiceType(WebServiceValue.DB_VARCHAR);
        state.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(state);

        // WebID field, an output parameter of the web service
        MappingValue webId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        webId.setAppId(null);
        webId.setAppValue(null);
        // Not part of ID keys
        webId.setCommonKey(null);
        // Database
        webId.setDatabaseId(null);
        webId.setDatabaseValue(null);
        // Web service post
        webId.setWebServiceId("WebId");
        webId.setWebServiceValue(null);
        webId.setWebServiceType(WebServiceValue.DB_INTEGER);
        webId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingData.add(webId);

        // Obsolete field
        MappingValue obsolete = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        obsolete.setAppId(null);
        obsolete.setAppValue(null);
        // Not part of ID keys
        obsolete.setCommonKey(null);
        // Database
        obsolete.setDatabaseId("obsolete");
        obsolete.setDatabaseValue(DataUtils.getDbInteger(null));
        // Web service post
        obsolete.setWebServiceId(null);
        obsolete.setWebServiceValue(null);
        obsolete.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsolete.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(obsolete);

        // Mapping geo point
        MappingValue geoPoint = new MappingValue<String, String>(String.class, String.class);
        geoPoint.setAppId(null);
        geoPoint.setAppValue(null);
        // Not part of ID keys
        geoPoint.setCommonKey(null);
        // Database
        geoPoint.setDatabaseId("geoPoint");
        geoPoint.setDatabaseValue(null);

        // Web service post
        geoPoint.setWebServiceId(null);
        geoPoint.setWebServiceValue(null);
        geoPoint.setWebServiceType(null);
        geoPoint.setWebServiceDirection(null);

        mappingData.add(geoPoint);

        // Photo upload information
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Species
        MappingValue species = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        species.setAppId(null);
        species.setAppValue(SPECIES_ID);
        // This is a common key
        species.setCommonKey("mapping_species");
        // Database
        species.setDatabaseId(null);
        species.setDatabaseValue(null);

        // Web service post
        species.setWebServiceId(null);
        species.setWebServiceValue(null);
        species.setWebServiceType(null);
        species.setWebServiceDirection(null);

        mappingData.add(species);

        // Sighting Type
        MappingValue sightingType = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        sightingType.setAppId(null);
        sightingType.setAppValue(MAPPING_ID);
        // This is a common key
        sightingType.setCommonKey("mapping_sighting_type");
        // Database
        sightingType.setDatabaseId(null);
        sightingType.setDatabaseValue(null);

        // Web service post
        sightingType.setWebServiceId(null);
        sightingType.setWebServiceValue(null);
        sightingType.setWebServiceType(null);
        sightingType.setWebServiceDirection(null);

        mappingData.add(sightingType);

        // Sighting name
        MappingValue sightingName = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        sightingName.setAppId(null);
        sightingName.setAppValue(SIGHTING_NAME);
        // This is a common key
        sightingName.setCommonKey("mapping_sighting_name");
        // Database
        sightingName.setDatabaseId(null);
        sightingName.setDatabaseValue(null);

        // Web service post
        sightingName.setWebServiceId(null);
        sightingName.setWebServiceValue(null);
        sightingName.setWebServiceType(null);
        sightingName.setWebServiceDirection(null);

        mappingData.add(sightingName);

        // Technique warning signs field
        MappingValue warningSigns = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        warningSigns.setAppId(R.id.feralpig_control_field_warning_signs);
        warningSigns.setAppValue(null);
        // Not part of ID keys
        warningSigns.setCommonKey(null);
        // Database
        warningSigns.setDatabaseId("TechniqueWarningSigns");
        warningSigns.setDatabaseValue(null);
        // Web service post
        warningSigns.setWebServiceId("TechniqueWarningSigns");
        warningSigns.setWebServiceValue(null);
        warningSigns.setWebServiceType(WebServiceValue.DB_BIT);
        warningSigns.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(warningSigns);

        // Technique Ground Baiting
        MappingValue groundBaiting = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        groundBaiting.setAppId(R.id.feralpig_control_field_ground_bait);
        groundBaiting.setAppValue(null);
        // Not part of ID keys
        groundBaiting.setCommonKey(null);
        // Database
        groundBaiting.setDatabaseId("TechniqueGroundBaiting");
        groundBaiting.setDatabaseValue(null);
        // Web service post
        groundBaiting.setWebServiceId("TechniqueGroundBaiting");
        groundBaiting.setWebServiceValue(null);
        groundBaiting.setWebServiceType(WebServiceValue.DB_BIT);
        groundBaiting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(groundBaiting);

        // Technique Ground baiting score
        MappingValue groundBaitingScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        groundBaitingScore.setAppId(R.id.feralpig_control_field_ground_bait_sub);
        groundBaitingScore.setAppValue(null);
        // Not part of species keys
        groundBaitingScore.setCommonKey(null);
        // Database
        groundBaitingScore.setDatabaseId("TechniqueGroundBaitingScore");
        groundBaitingScore.setDatabaseValue(DataUtils.getDbInteger(null));
        // Web service post
        groundBaitingScore.setWebServiceId("TechniqueGroundBaitingScore");
        groundBaitingScore.setWebServiceValue(null);
        groundBaitingScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        groundBaitingScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // Set default
        groundBaitingScore.setHasDefault(true);
        groundBaitingScore.setAppDefaultValue("0");

        mappingData.add(groundBaitingScore);

        // Technique Aerial baiting
        MappingValue aerialBaiting = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        aerialBaiting.setAppId(R.id.feralpig_control_field_aerial_bait);
        aerialBaiting.setAppValue(null);
        // Not part of ID keys
        aerialBaiting.setCommonKey(null);
        // Database
        aerialBaiting.setDatabaseId("TechniqueAerialBaiting");
        aerialBaiting.setDatabaseValue(null);
        // Web service post
        aerialBaiting.setWebServiceId("TechniqueAerialBaiting");
        aerialBaiting.setWebServiceValue(null);
        aerialBaiting.setWebServiceType(WebServiceValue.DB_BIT);
        aerialBaiting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(aerialBaiting);

        // Technique trapping
        MappingValue trapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        trapping.setAppId(R.id.feralpig_control_field_trapping);
        trapping.setAppValue(null);
        // Not part of ID keys
        trapping.setCommonKey(null);
        // Database
        trapping.setDatabaseId("TechniqueTrapping");
        trapping.setDatabaseValue(null);
        // Web service post
        trapping.setWebServiceId("TechniqueTrapping");
        trapping.setWebServiceValue(null);
        trapping.setWebServiceType(WebServiceValue.DB_BIT);
        trapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(trapping);

        // Technique Trapping score
        MappingValue trappingScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        trappingScore.setAppId(R.id.feralpig_control_field_trapping_sub);
        trappingScore.setAppValue(null);
        // Not part of species keys
        trappingScore.setCommonKey(null);
        // Database
        trappingScore.setDatabaseId("TechniqueTrappingScore");
        trappingScore.setDatabaseValue(DataUtils.getDbInteger(null));
        // Web service post
        trappingScore.setWebServiceId("TechniqueTrappingScore");
        trappingScore.setWebServiceValue(null);
        trappingScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        trappingScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // Set default
        trappingScore.setHasDefault(true);
        trappingScore.setAppDefaultValue("0");

        mappingData.add(trappingScore);

        // Technique Ground shooting
        MappingValue groundShooting = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        groundShooting.setAppId(R.id.feralpig_control_field_ground_shooting);
        groundShooting.setAppValue(null);
        // Not part of ID keys
        groundShooting.setCommonKey(null);
        // Database
        groundShooting.setDatabaseId("TechniqueGroundShooting");
        groundShooting.setDatabaseValue(DataUtils.getDbBoolean(null));
        // Web service post
        groundShooting.setWebServiceId("TechniqueGroundShooting");
        groundShooting.setWebServiceValue(null);
        groundShooting.setWebServiceType(WebServiceValue.DB_BIT);
        groundShooting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(groundShooting);

        // Technique Ground Shooting score
        MappingValue groundShootingScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        groundShootingScore.setAppId(R.id.feralpig_control_field_ground_shooting_sub);
        groundShootingScore.setAppValue(null);
        // Not part of species keys
        groundShootingScore.setCommonKey(null);
        // Database
        groundShootingScore.setDatabaseId("TechniqueGroundShootingScore");
        groundShootingScore.setDatabaseValue(DataUtils.getDbInteger(null));
        // Web service post
        groundShootingScore.setWebServiceId("TechniqueGroundShootingScore");
        groundShootingScore.setWebServiceValue(null);
        groundShootingScore.setWebServiceType(WebServiceValue.DB_INTEGER);
        groundShootingScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // Set default
        groundShootingScore.setHasDefault(true);
        groundShootingScore.setAppDefaultValue("0");

        mappingData.add(groundShootingScore);

        // Technique Aerial shooting
        MappingValue aerialShooting = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        aerialShooting.setAppId(R.id.feralpig_control_field_aerial_shooting);
        aerialShooting.setAppValue(null);
        // Not part of ID keys
        aerialShooting.setCommonKey(null);
        // Database
        aerialShooting.setDatabaseId("TechniqueAerialShooting");
        aerialShooting.setDatabaseValue(null);
        // Web service post
        aerialShooting.setWebServiceId("TechniqueAerialShooting");
        aerialShooting.setWebServiceValue(null);
        aerialShooting.setWebServiceType(WebServiceValue.DB_BIT);
        aerialShooting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(aerialShooting);

        // Technique commercial shooting
        MappingValue commercialShooting = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        commercialShooting.setAppId(R.id.feralpig_control_field_commercial_shooting);
        commercialShooting.setAppValue(null);
        // Not part of ID keys
        commercialShooting.setCommonKey(null);
        // Database
        commercialShooting.setDatabaseId("TechniqueCommercialShooting");
        commercialShooting.setDatabaseValue(null);
        // Web service post
        commercialShooting.setWebServiceId("TechniqueCommercialShooting");
        commercialShooting.setWebServiceValue(null);
        commercialShooting.setWebServiceType(WebServiceValue.DB_BIT);
        commercialShooting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(commercialShooting);

        // Technique Fencing
        MappingValue fencing = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        fencing.setAppId(R.id.feralpig_control_field_fencing);
        fencing.setAppValue(null);
        // Not part of ID keys
        fencing.setCommonKey(null);
        // Database
        fencing.setDatabaseId("TechniqueFencing");
        fencing.setDatabaseValue(null);
        // Web service post
        fencing.setWebServiceId("TechniqueFencing");
        fencing.setWebServiceValue(null);
        fencing.setWebServiceType(WebServiceValue.DB_BIT);
        fencing.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(fencing);

        // Technique Judas Pig
        MappingValue judasPig = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        judasPig.setAppId(R.id.feralpig_control_field_judas_pig);
        judasPig.setAppValue(null);
        // Not part of ID keys
        judasPig.setCommonKey(null);
        // Database
        judasPig.setDatabaseId("TechniqueJudasPig");
        judasPig.setDatabaseValue(null);
        // Web service post
        judasPig.setWebServiceId("TechniqueJudasPig");
        judasPig.setWebServiceValue(null);
        judasPig.setWebServiceType(WebServiceValue.DB_BIT);
        judasPig.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(judasPig);

        // Technique other
        MappingValue other = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        other.setAppId(R.id.feralpig_control_field_other);
        other.setAppValue(null);
        // Not part of ID keys
        other.setCommonKey(null);
        // Database
        other.setDatabaseId("TechniqueOther");
        other.setDatabaseValue(null);
        // Web service post
        other.setWebServiceId("TechniqueOther");
        other.setWebServiceValue(null);
        other.setWebServiceType(WebServiceValue.DB_BIT);
        other.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(other);

        // Technique other specified
        MappingValue otherSpec = new MappingValue<String, String>(String.class, String.class);
        otherSpec.setAppId(R.id.feralpig_control_field_other_spec);
        otherSpec.setAppValue(null);
        // Not part of ID keys
        otherSpec.setCommonKey(null);
        // Database
        otherSpec.setDatabaseId("TechniqueOtherSpec");
        otherSpec.setDatabaseValue(null);
        // Web service post
        otherSpec.setWebServiceId("TechniqueOtherSpec");
        otherSpec.setWebServiceValue(null);
        otherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        otherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(otherSpec);

        // Technique Notes
        MappingValue notes = new MappingValue<String, String>(String.class, String.class);
        notes.setAppId(R.id.feralpig_control_field_notes);
        notes.setAppValue(null);
        // Not part of ID keys
        notes.setCommonKey(null);
        // Database
        notes.setDatabaseId("Comments");
        notes.setDatabaseValue(null);
        // Web service post
        notes.setWebServiceId("Comments");
        notes.setWebServiceValue(null);
        notes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(notes);

        // Hands the completed list to the superclass. It must come after every add, because any
        // entry appended to the local list after this call would depend on how the superclass
        // holds the list.
        setMappingData(mappingData);

    }
}
