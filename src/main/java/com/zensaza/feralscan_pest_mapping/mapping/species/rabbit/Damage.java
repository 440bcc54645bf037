/*
 * Builds and holds the field map for one rabbit damage report, where each entry ties one value to
 * up to four places: a form view id, a shared common key, a local database column and a web
 * service parameter. The short constructor wraps a list that already exists, while the
 * no-argument-list constructor builds a new report from scratch with a fresh Guid, the current
 * time for both timestamps, the logged-in user when there is one, device details and a null slot
 * for every form field. The finished list only reaches the record through the final setMappingData
 * call, so entries added to the local list after that call would not be part of the record.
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

public class Damage extends MappingRecord
{
    /**
     * Storage name that getDatabaseName hands back, so every record built by this class uses the
     * same local table name whichever constructor made it.
     */
    public final static String DATABASE_NAME = "DamageRabbit";
    /**
     * Species number, passed to addPhotoUploadMapping and also stored as the app value of the
     * species entry, so both places change together if it is edited.
     */
    public final static Integer SPECIES_ID = 1;

    /**
     * Mapping type number, used the same two ways as SPECIES_ID: in the photo upload call and as
     * the app value of the sighting type entry.
     */
    public final static Integer MAPPING_ID = 22;

    /**
     * Display text placed in the sighting name entry; it reaches neither the database nor the web
     * service because that entry has no ids for them.
     */
    public final static String SIGHTING_NAME = "Rabbit Damage";

    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * Takes an already built list as it stands: no Guid, timestamps, user id or device string are
     * made here, so the caller must supply every entry the record needs.
     */
    public Damage(Context context, List<MappingValue> mappingData) {
        super(context, mappingData);
    }

    /**
     * Each call makes a distinct record, because the Guid and the two timestamps are created fresh
     * inside this constructor rather than passed in.
     */
    public Damage(Context context) {
        super(context);

        // Entries are added in the order they appear below, and the list stays local until
        // setMappingData installs it as the last step.
        List<MappingValue> mappingData = new ArrayList<>();

        // Guid - unique identifier generated when the mapping record is created
        UUID guid = UUID.randomUUID();

        // The Guid has no form field and no common key; the database and the web service get the
        // same converted string, so a row and its uploaded copy share one identifier.
        MappingValue<String, String> mvFeralScanSQL = new MappingValue<>(String.class, String.class);
        mvFeralScanSQL.setAppId(null);
        mvFeralScanSQL.setAppValue(null);
        mvFeralScanSQL.setCommonKey(null);
        mvFeralScanSQL.setDatabaseId("Guid");
        mvFeralScanSQL.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        mvFeralScanSQL.setWebServiceId("Guid");
        mvFeralScanSQL.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        mvFeralScanSQL.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mvFeralScanSQL.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvFeralScanSQL);

        // mapping_id - local database row id, sent to the web service as "id"
        MappingValue<Integer, Integer> mvMappingId = new MappingValue<>(Integer.class, Integer.class);
        mvMappingId.setAppId(null);
        mvMappingId.setAppValue(null);
        mvMappingId.setCommonKey("mapping_id");
        // The local row id is read from column "_id" but sent as parameter "id"; both values start
        // empty because the row only gets its id once it is stored.
        mvMappingId.setDatabaseId("_id");
        mvMappingId.setDatabaseValue(DataUtils.getDbInteger(null));
        mvMappingId.setWebServiceId("id");
        mvMappingId.setWebServiceValue(null);
        mvMappingId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mvMappingId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvMappingId);

        // latitude
        MappingValue<Double, Double> mvDataLatitude = new MappingValue<>(Double.class, Double.class);
        // Latitude and longitude are both bound to form fields and both start as null Doubles,
        // sent as DB_FLOAT, so they stay empty until the form or a location fills them in.
        mvDataLatitude.setAppId(R.id.form_field_latitude);
        mvDataLatitude.setAppValue(null);
        mvDataLatitude.setCommonKey("mapping_latitude");
        mvDataLatitude.setDatabaseId("latitude");
        mvDataLatitude.setDatabaseValue(DataUtils.getDbDouble(null));
        mvDataLatitude.setWebServiceId("latitude");
        mvDataLatitude.setWebServiceValue(null);
        mvDataLatitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        mvDataLatitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvDataLatitude);

        // longitude
        MappingValue<Double, Double> mvDataLongitude = new MappingValue<Double, Double>(Double.class, Double.class);
        mvDataLongitude.setAppId(R.id.form_field_longitude);
        mvDataLongitude.setAppValue(null);
        mvDataLongitude.setCommonKey("mapping_longitude");
        mvDataLongitude.setDatabaseId("longitude");
        mvDataLongitude.setDatabaseValue(DataUtils.getDbDouble(null));
        mvDataLongitude.setWebServiceId("longitude");
        mvDataLongitude.setWebServiceValue(null);
        mvDataLongitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        mvDataLongitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvDataLongitude);

        // InspectionDateTime
        // the app keeps a Date, the web service gets a date string
        MappingValue<Date, String> mvInspectionDateTime = new MappingValue<>(Date.class, String.class);
        // Unlike DateEntered, the inspection time starts empty in all three places; the web
        // service copy is a date string made from null by DataUtils rather than a Date.
        mvInspectionDateTime.setAppId(R.id.form_field_inspection_date);
        mvInspectionDateTime.setAppValue(null);
        mvInspectionDateTime.setCommonKey("mapping_date_observed");
        mvInspectionDateTime.setDatabaseId("InspectionDateTime");
        mvInspectionDateTime.setDatabaseValue(DataUtils.getDbDate(null));
        mvInspectionDateTime.setWebServiceId("InspectionDateTime");
        mvInspectionDateTime.setWebServiceValue(DataUtils.getStoreDateString(null));
        mvInspectionDateTime.setWebServiceType(WebServiceValue.DB_DATETIME);
        mvInspectionDateTime.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvInspectionDateTime);

        // Email
        MappingValue<String, String> mvEmail = new MappingValue<>(String.class, String.class);
        // Email is bound to a form field but has no common key, so it is filled only from the form
        // and not from shared values.
        mvEmail.setAppId(R.id.form_field_email_address);
        mvEmail.setAppValue(null);
        mvEmail.setCommonKey(null);
        mvEmail.setDatabaseId("email");
        mvEmail.setDatabaseValue(DataUtils.getDbString((String) null));
        mvEmail.setWebServiceId("email");
        mvEmail.setWebServiceValue(null);
        mvEmail.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mvEmail.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvEmail);

        // UserId - only set when the user is logged in
        Integer userId = null;

        // A user id is only kept when the login preference is set and the stored id is not -1; for
        // example, a logged-in user with id 42 gives 42, while a logged-out user or an id of -1
        // leaves userId null.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference()) {
            // -1 is treated as "no user", so a set login preference with that id still yields a
            // null user id.
            if (!(UserDetails.getInstance(getContext()).getUserId() == -1))
                userId = UserDetails.getInstance(getContext()).getUserId();
        }

        MappingValue<Integer, Integer> mvUserId = new MappingValue<>(Integer.class, Integer.class);
        mvUserId.setAppId(null);
        // The same userId, or null, goes into the app, database and web service slots, so all
        // three agree from the start.
        mvUserId.setAppValue(userId);
        mvUserId.setCommonKey(null);
        mvUserId.setDatabaseId("UserId");
        mvUserId.setDatabaseValue(DataUtils.getDbInteger(userId));
        mvUserId.setWebServiceId("UserId");
        mvUserId.setWebServiceValue(userId);
        mvUserId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mvUserId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvUserId);

        // PrivateData
        MappingValue<Integer, Integer> mvPrivateData = new MappingValue<>(Integer.class, Integer.class);
        // PrivateData is an Integer tied to the permissions form field and starts empty; the form
        // supplies its value.
        mvPrivateData.setAppId(R.id.form_field_mapping_permissions);
        mvPrivateData.setAppValue(null);
        mvPrivateData.setCommonKey(null);
        mvPrivateData.setDatabaseId("PrivateData");
        mvPrivateData.setDatabaseValue(DataUtils.getDbInteger(null));
        mvPrivateData.setWebServiceId("PrivateData");
        mvPrivateData.setWebServiceValue(null);
        mvPrivateData.setWebServiceType(WebServiceValue.DB_INTEGER);
        mvPrivateData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvPrivateData);

        // Platform Type
        MappingValue<Integer, Integer> mvPlatform = new MappingValue<>(Integer.class, Integer.class);
        mvPlatform.setAppId(null);
        // The literal 3 is written separately into the app, database and web service slots, so
        // changing it in one place means changing all three.
        mvPlatform.setAppValue(3);
        mvPlatform.setCommonKey(null);
        mvPlatform.setDatabaseId("PlatformType");
        mvPlatform.setDatabaseValue(DataUtils.getDbInteger(3));
        mvPlatform.setWebServiceId("PlatformType");
        mvPlatform.setWebServiceValue(3);
        mvPlatform.setWebServiceType(WebServiceValue.DB_INTEGER);
        mvPlatform.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvPlatform);

        // Device
        MappingValue<String, String> mvDevice = new MappingValue<>(String.class, String.class);
        mvDevice.setAppId(null);
        // Model and release are joined with no separator; for example, model "ABC" and release
        // "13" give "ABC13". The database value below takes this string too.
        mvDevice.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        mvDevice.setCommonKey(null);
        mvDevice.setDatabaseId("Device");
        mvDevice.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        mvDevice.setWebServiceId("Device");
        mvDevice.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        mvDevice.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mvDevice.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvDevice);

        // Date Entered and Date Modified

        final Calendar c = Calendar.getInstance();
        // One timestamp is taken once and shared by DateEntered and DateModified, so a new record
        // starts with both dates exactly equal.
        java.util.Date todaysDate = c.getTime();

        // DateEntered
        // the app keeps a Date, the web service gets a date string
        MappingValue<Date, String> mvDateEntered = new MappingValue<>(Date.class, String.class);
        mvDateEntered.setAppId(null);
        mvDateEntered.setAppValue(todaysDate);
        // Only DateEntered carries a common key; DateModified has none, so it is not shared under
        // a common name.
        mvDateEntered.setCommonKey("mapping_date_entered");
        mvDateEntered.setDatabaseId("DateEntered");
        mvDateEntered.setDatabaseValue(DataUtils.getDbDate(todaysDate));
        mvDateEntered.setWebServiceId("DateEntered");
        mvDateEntered.setWebServiceValue(DataUtils.getStoreDateString(todaysDate));
        mvDateEntered.setWebServiceType(WebServiceValue.DB_DATETIME);
        mvDateEntered.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvDateEntered);

        // DateModified
        // the app keeps a Date, the web service gets a date string
        MappingValue<Date, String> mvDateModified = new MappingValue<>(Date.class, String.class);
        mvDateModified.setAppId(null);
        mvDateModified.setAppValue(todaysDate);
        mvDateModified.setCommonKey(null);
        mvDateModified.setDatabaseId("DateModified");
        mvDateModified.setDatabaseValue(DataUtils.getDbDate(todaysDate));
        mvDateModified.setWebServiceId("DateModified");
        mvDateModified.setWebServiceValue(DataUtils.getStoreDateString(todaysDate));
        mvDateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
        mvDateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvDateModified);

        // State - passed to the web service as a string

        MappingValue<String, String> mvState = new MappingValue<>(String.class, String.class);
        // State is a form field with a common key and is sent as VARCHAR; it starts null
        // everywhere.
        mvState.setAppId(R.id.form_field_state);
        mvState.setAppValue(null);
        mvState.setCommonKey("mapping_state");
        mvState.setDatabaseId("State");
        mvState.setDatabaseValue(DataUtils.getDbString((String) null));
        mvState.setWebServiceId("State");
        mvState.setWebServiceValue(null);
        mvState.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mvState.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvState);

        // WebId - returned by the web service

        MappingValue<Integer, Integer> mvWebId = new MappingValue<>(Integer.class, Integer.class);
        mvWebId.setAppId(null);
        mvWebId.setAppValue(null);
        mvWebId.setCommonKey(null);
        mvWebId.setDatabaseId(null);
        mvWebId.setDatabaseValue(null);
        mvWebId.setWebServiceId("WebId");
        mvWebId.setWebServiceValue(null);
        mvWebId.setWebServiceType(WebServiceValue.DB_INTEGER);
        // This is the only entry in the list whose direction is output: it has no database column
        // and no initial value, and it only gets a value from the web service reply.
        mvWebId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingData.add(mvWebId);

        // obsolete - database only

        MappingValue<Integer, Integer> mvObsolete = new MappingValue<>(Integer.class, Integer.class);
        mvObsolete.setAppId(null);
        mvObsolete.setAppValue(null);
        mvObsolete.setCommonKey(null);
        mvObsolete.setDatabaseId("obsolete");
        mvObsolete.setDatabaseValue(DataUtils.getDbInteger(null));
        mvObsolete.setWebServiceId(null);  // not sent to the web service
        mvObsolete.setWebServiceValue(null);
        // Unlike geoPoint below, the web service type and direction are still set here even though
        // the web service id is null.
        mvObsolete.setWebServiceType(WebServiceValue.DB_INTEGER);
        mvObsolete.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvObsolete);

        // geoPoint - database only

        MappingValue<String, String> mvGeoPoint = new MappingValue<>(String.class, String.class);
        mvGeoPoint.setAppId(null);
        mvGeoPoint.setAppValue(null);
        mvGeoPoint.setCommonKey(null);
        mvGeoPoint.setDatabaseId("geoPoint");
        mvGeoPoint.setDatabaseValue(DataUtils.getDbString((String) null));
        // geoPoint has only a database column: every web service field, including type and
        // direction, is null, and nothing links it to a form field or common key.
        mvGeoPoint.setWebServiceId(null);
        mvGeoPoint.setWebServiceValue(null);
        mvGeoPoint.setWebServiceType(null);
        mvGeoPoint.setWebServiceDirection(null);
        mappingData.add(mvGeoPoint);

        // Called with the same species and mapping numbers that the species and sighting type
        // entries below carry. It does not receive the local list, so whatever it sets up is not
        // added to mappingData here.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Species
        MappingValue<Integer, Integer> mvSpecies = new MappingValue<>(Integer.class, Integer.class);
        mvSpecies.setAppId(null);
        mvSpecies.setAppValue(SPECIES_ID);
        // The species, sighting type and sighting name entries exist only on the app side: they
        // have a common key and an app value but no database or web service ids, so none of them
        // is stored locally or uploaded.
        mvSpecies.setCommonKey("mapping_species");
        mvSpecies.setDatabaseId(null);
        mvSpecies.setDatabaseValue(null);
        mvSpecies.setWebServiceId(null);
        mvSpecies.setWebServiceValue(null);
        mvSpecies.setWebServiceType(null);
        mvSpecies.setWebServiceDirection(null);
        mappingData.add(mvSpecies);

        // Mapping Sighting Type
        MappingValue<Integer, Integer> mvSightingType = new MappingValue<>(Integer.class, Integer.class);
        mvSightingType.setAppId(null);
        mvSightingType.setAppValue(MAPPING_ID);
        mvSightingType.setCommonKey("mapping_sighting_type");
        mvSightingType.setDatabaseId(null);
        mvSightingType.setDatabaseValue(null);
        mvSightingType.setWebServiceId(null);
        mvSightingType.setWebServiceValue(null);
        mvSightingType.setWebServiceType(null);
        mvSightingType.setWebServiceDirection(null);
        mappingData.add(mvSightingType);

        // Mapping Sighting Name
        MappingValue mvSightingName = new MappingValue<>(Integer.class, Integer.class);
        mvSightingName.setAppId(null);
        // The app value here is the SIGHTING_NAME text.
        mvSightingName.setAppValue(SIGHTING_NAME);
        mvSightingName.setCommonKey("mapping_sighting_name");
        mvSightingName.setDatabaseId(null);
        mvSightingName.setDatabaseValue(null);
        mvSightingName.setWebServiceId(null);
        mvSightingName.setWebServiceValue(null);
        mvSightingName.setWebServiceType(null);
        mvSightingName.setWebServiceDirection(null);
        mappingData.add(mvSightingName);

        // Each damage flag from here down follows one pattern: a Boolean bound to a checkbox-style
        // form field, starting null, with identical database column and web service parameter
        // names, sent as DB_BIT.
        MappingValue<Boolean, Boolean> mvPasture = new MappingValue<>(Boolean.class, Boolean.class);
        mvPasture.setAppId(R.id.rabbit_damage_field_pasture);
        mvPasture.setAppValue(null);
        mvPasture.setCommonKey(null);
        mvPasture.setDatabaseId("DamageCompetitionPasture");
        mvPasture.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvPasture.setWebServiceId("DamageCompetitionPasture");
        mvPasture.setWebServiceValue(null);
        mvPasture.setWebServiceType(WebServiceValue.DB_BIT);
        mvPasture.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvPasture);

        MappingValue<Boolean, Boolean> mvErosion = new MappingValue<>(Boolean.class, Boolean.class);
        mvErosion.setAppId(R.id.rabbit_damage_field_erosion);
        mvErosion.setAppValue(null);
        mvErosion.setCommonKey(null);
        // The local name here is erosion, but the column and parameter are DamageSoil; the string
        // ids, not the variable names, are what link the data.
        mvErosion.setDatabaseId("DamageSoil");
        mvErosion.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvErosion.setWebServiceId("DamageSoil");
        mvErosion.setWebServiceValue(null);
        mvErosion.setWebServiceType(WebServiceValue.DB_BIT);
        mvErosion.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvErosion);

        MappingValue<Boolean, Boolean> mvProductivity = new MappingValue<>(Boolean.class, Boolean.class);
        mvProductivity.setAppId(R.id.rabbit_damage_field_productivity);
        mvProductivity.setAppValue(null);
        mvProductivity.setCommonKey(null);
        mvProductivity.setDatabaseId("DamageProductivity");
        mvProductivity.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvProductivity.setWebServiceId("DamageProductivity");
        mvProductivity.setWebServiceValue(null);
        mvProductivity.setWebServiceType(WebServiceValue.DB_BIT);
        mvProductivity.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvProductivity);

        MappingValue<Boolean, Boolean> mvFoundation = new MappingValue<>(Boolean.class, Boolean.class);
        // Bound to the foundation form field but stored and sent as DamageBuildings.
        mvFoundation.setAppId(R.id.rabbit_damage_field_foundation);
        mvFoundation.setAppValue(null);
        mvFoundation.setCommonKey(null);
        mvFoundation.setDatabaseId("DamageBuildings");
        mvFoundation.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvFoundation.setWebServiceId("DamageBuildings");
        mvFoundation.setWebServiceValue(null);
        mvFoundation.setWebServiceType(WebServiceValue.DB_BIT);
        mvFoundation.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvFoundation);

        MappingValue<Boolean, Boolean> mvVegetation = new MappingValue<>(Boolean.class, Boolean.class);
        mvVegetation.setAppId(R.id.rabbit_damage_field_vegetation);
        mvVegetation.setAppValue(null);
        mvVegetation.setCommonKey(null);
        mvVegetation.setDatabaseId("DamageNativeVeg");
        mvVegetation.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvVegetation.setWebServiceId("DamageNativeVeg");
        mvVegetation.setWebServiceValue(null);
        mvVegetation.setWebServiceType(WebServiceValue.DB_BIT);
        mvVegetation.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvVegetation);

        MappingValue<Boolean, Boolean> mvWeeds = new MappingValue<>(Boolean.class, Boolean.class);
        mvWeeds.setAppId(R.id.rabbit_damage_field_weeds);
        mvWeeds.setAppValue(null);
        mvWeeds.setCommonKey(null);
        mvWeeds.setDatabaseId("DamageWeeds");
        mvWeeds.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvWeeds.setWebServiceId("DamageWeeds");
        mvWeeds.setWebServiceValue(null);
        mvWeeds.setWebServiceType(WebServiceValue.DB_BIT);
        mvWeeds.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvWeeds);

        MappingValue<Boolean, Boolean> mvNative = new MappingValue<>(Boolean.class, Boolean.class);
        // Bound to the native form field but stored and sent as DamageCompetitionAnimals.
        mvNative.setAppId(R.id.rabbit_damage_field_native);
        mvNative.setAppValue(null);
        mvNative.setCommonKey(null);
        mvNative.setDatabaseId("DamageCompetitionAnimals");
        mvNative.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvNative.setWebServiceId("DamageCompetitionAnimals");
        mvNative.setWebServiceValue(null);
        mvNative.setWebServiceType(WebServiceValue.DB_BIT);
        mvNative.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvNative);

        MappingValue<Boolean, Boolean> mvSites = new MappingValue<>(Boolean.class, Boolean.class);
        mvSites.setAppId(R.id.rabbit_damage_field_sites);
        mvSites.setAppValue(null);
        mvSites.setCommonKey(null);
        mvSites.setDatabaseId("DamageSites");
        mvSites.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvSites.setWebServiceId("DamageSites");
        mvSites.setWebServiceValue(null);
        mvSites.setWebServiceType(WebServiceValue.DB_BIT);
        mvSites.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvSites);

        MappingValue<Boolean, Boolean> mvGarden = new MappingValue<>(Boolean.class, Boolean.class);
        mvGarden.setAppId(R.id.rabbit_damage_field_garden);
        mvGarden.setAppValue(null);
        mvGarden.setCommonKey(null);
        mvGarden.setDatabaseId("DamageGarden");
        mvGarden.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvGarden.setWebServiceId("DamageGarden");
        mvGarden.setWebServiceValue(null);
        mvGarden.setWebServiceType(WebServiceValue.DB_BIT);
        mvGarden.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvGarden);

        MappingValue<Boolean, Boolean> mvBiodiversity = new MappingValue<>(Boolean.class, Boolean.class);
        mvBiodiversity.setAppId(R.id.rabbit_damage_field_biodiversity);
        mvBiodiversity.setAppValue(null);
        mvBiodiversity.setCommonKey(null);
        mvBiodiversity.setDatabaseId("DamageBiodiversity");
        mvBiodiversity.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvBiodiversity.setWebServiceId("DamageBiodiversity");
        mvBiodiversity.setWebServiceValue(null);
        mvBiodiversity.setWebServiceType(WebServiceValue.DB_BIT);
        mvBiodiversity.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvBiodiversity);

        MappingValue<Boolean, Boolean> mvCrops = new MappingValue<>(Boolean.class, Boolean.class);
        mvCrops.setAppId(R.id.rabbit_damage_field_crops);
        mvCrops.setAppValue(null);
        mvCrops.setCommonKey(null);
        mvCrops.setDatabaseId("DamageCrops");
        mvCrops.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvCrops.setWebServiceId("DamageCrops");
        mvCrops.setWebServiceValue(null);
        mvCrops.setWebServiceType(WebServiceValue.DB_BIT);
        mvCrops.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvCrops);

        MappingValue<Boolean, Boolean> mvPlanting = new MappingValue<>(Boolean.class, Boolean.class);
        // Bound to the planting form field but stored and sent as DamagePrograms.
        mvPlanting.setAppId(R.id.rabbit_damage_field_planting);
        mvPlanting.setAppValue(null);
        mvPlanting.setCommonKey(null);
        mvPlanting.setDatabaseId("DamagePrograms");
        mvPlanting.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvPlanting.setWebServiceId("DamagePrograms");
        mvPlanting.setWebServiceValue(null);
        mvPlanting.setWebServiceType(WebServiceValue.DB_BIT);
        mvPlanting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvPlanting);

        MappingValue<Boolean, Boolean> mvVehicle = new MappingValue<>(Boolean.class, Boolean.class);
        mvVehicle.setAppId(R.id.rabbit_damage_field_vehicle);
        mvVehicle.setAppValue(null);
        mvVehicle.setCommonKey(null);
        mvVehicle.setDatabaseId("DamageVehicles");
        mvVehicle.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvVehicle.setWebServiceId("DamageVehicles");
        mvVehicle.setWebServiceValue(null);
        mvVehicle.setWebServiceType(WebServiceValue.DB_BIT);
        mvVehicle.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvVehicle);

        MappingValue<Boolean, Boolean> mvSporting = new MappingValue<>(Boolean.class, Boolean.class);
        // Bound to the sporting form field and stored and sent as DamageSport.
        mvSporting.setAppId(R.id.rabbit_damage_field_sporting);
        mvSporting.setAppValue(null);
        mvSporting.setCommonKey(null);
        mvSporting.setDatabaseId("DamageSport");
        mvSporting.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvSporting.setWebServiceId("DamageSport");
        mvSporting.setWebServiceValue(null);
        mvSporting.setWebServiceType(WebServiceValue.DB_BIT);
        mvSporting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvSporting);

        MappingValue<Boolean, Boolean> mvDisturbance = new MappingValue<>(Boolean.class, Boolean.class);
        // Bound to the disturbance form field but stored and sent as DamageDigging.
        mvDisturbance.setAppId(R.id.rabbit_damage_field_disturbance);
        mvDisturbance.setAppValue(null);
        mvDisturbance.setCommonKey(null);
        mvDisturbance.setDatabaseId("DamageDigging");
        mvDisturbance.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvDisturbance.setWebServiceId("DamageDigging");
        mvDisturbance.setWebServiceValue(null);
        mvDisturbance.setWebServiceType(WebServiceValue.DB_BIT);
        mvDisturbance.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvDisturbance);

        MappingValue<Boolean, Boolean> mvOther = new MappingValue<>(Boolean.class, Boolean.class);
        mvOther.setAppId(R.id.rabbit_damage_field_other);
        mvOther.setAppValue(null);
        mvOther.setCommonKey(null);
        mvOther.setDatabaseId("DamageOther");
        mvOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        mvOther.setWebServiceId("DamageOther");
        mvOther.setWebServiceValue(null);
        mvOther.setWebServiceType(WebServiceValue.DB_BIT);
        mvOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvOther);

        MappingValue<String, String> mvOtherSpecified = new MappingValue<>(String.class, String.class);
        // Free-text companion to the DamageOther flag above, kept in its own VARCHAR column and
        // parameter; it starts null like the flag.
        mvOtherSpecified.setAppId(R.id.rabbit_damage_field_other_spec);
        mvOtherSpecified.setAppValue(null);
        mvOtherSpecified.setCommonKey(null);
        mvOtherSpecified.setDatabaseId("DamageOtherSpec");
        mvOtherSpecified.setDatabaseValue(DataUtils.getDbString((String) null));
        mvOtherSpecified.setWebServiceId("DamageOtherSpec");
        mvOtherSpecified.setWebServiceValue(null);
        mvOtherSpecified.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mvOtherSpecified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvOtherSpecified);

        MappingValue<String, String> mvNotes = new MappingValue<>(String.class, String.class);
        // The notes form field maps to the Comments column and parameter, so lookups by database
        // or web service id must use "Comments", not "notes".
        mvNotes.setAppId(R.id.rabbit_damage_field_notes);
        mvNotes.setAppValue(null);
        mvNotes.setCommonKey(null);
        mvNotes.setDatabaseId("Comments");
        mvNotes.setDatabaseValue(DataUtils.getDbString((String) null));
        mvNotes.setWebServiceId("Comments");
        mvNotes.setWebServiceValue(null);
        mvNotes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mvNotes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mvNotes);

        // Installs the finished list on the record.
        setMappingData(mappingData);
    }
}
