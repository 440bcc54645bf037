/*
 * Models one feral pig damage report as a list of MappingValue entries, each linking a form field
 * id, a local database column and a web service parameter to one value. A record that already
 * exists is passed straight to the base class. A new record is built field by field: user inputs
 * start empty, while some values are filled at creation time, namely a random GUID, the logged-in
 * user id, a device string and one shared timestamp. The finished list goes to setMappingData in a
 * single call. getDatabaseName returns the fixed name for this record type.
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
 * Record type for feral pig damage. Everything specific to it lives in the constants below and in
 * the field list that the new-record constructor builds; MappingRecord holds the shared behaviour.
 */
public class Damage extends MappingRecord {

    /**
     * Returned by getDatabaseName, so every Damage record reports this same name, whether it was
     * built new or from an existing list.
     */
    public static final String DATABASE_NAME = "DamageFeralPig";
    /**
     * Copied as the app value of the sighting name entry near the end of the new-record
     * constructor.
     */
    public static final String SIGHTING_NAME = "Feral Pig Damage";
    /**
     * SPECIES_ID and MAPPING_ID are both passed to addPhotoUploadMapping and stored as app values
     * of the species and sighting type entries. Sharing these constants keeps the two uses in
     * step.
     */
    public static final Integer SPECIES_ID = 4;
    public static final Integer MAPPING_ID = 18;

    // Existing mapping record
    public Damage(Context context, List<MappingValue> mappingData) {
        // Takes a list that is already assembled and builds no entries of its own. The list given
        // must therefore already hold every entry this record type relies on.
        super(context, mappingData);
    }

    // New mapping record
    public Damage(Context context) {
        // Runs before anything else in the constructor, so the getContext calls in the user lookup
        // below happen only after the base class has received the context.
        super(context);

        // Entries are appended in the order written below. The whole list is handed over once, at
        // the end, through setMappingData.
        List<MappingValue> mappingValueList = new ArrayList<>();

        // Generated once, so the database value and the web service value of the entry below carry
        // the identical string.
        final UUID guid = UUID.randomUUID();
        // Every entry is filled through the same ten setters: form field id, app value, common
        // key, database column and value, web parameter name and value, web type and direction.
        // Where an entry has no form field, column or parameter, that id is left null.
        MappingValue guidValue = new MappingValue(String.class, String.class);
        // There is no form field, app value or common key here, so the GUID is carried only in the
        // database and web service slots.
        guidValue.setAppId(null);
        guidValue.setAppValue(null);
        guidValue.setCommonKey(null);
        guidValue.setDatabaseId("Guid");
        guidValue.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        guidValue.setWebServiceId("Guid");
        // The web value uses getDbString, the same helper as the database value, so both sides
        // receive the same converted form of the UUID text.
        guidValue.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        guidValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        guidValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(guidValue);

        // Carries the common key "mapping_id", the database column "_id" and the web parameter
        // "id". On a new record both stored values start empty.
        MappingValue mappingIdValue = new MappingValue(Integer.class, Integer.class);
        mappingIdValue.setAppId(null);
        mappingIdValue.setAppValue(null);
        mappingIdValue.setCommonKey("mapping_id");
        mappingIdValue.setDatabaseId("_id");
        mappingIdValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingIdValue.setWebServiceId("id");
        mappingIdValue.setWebServiceValue(null);
        mappingIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(mappingIdValue);

        // Latitude and longitude are Double in the app but are sent with the web type DB_FLOAT.
        // Both start empty and are tied to form fields by resource id.
        MappingValue latitude = new MappingValue(Double.class, Double.class);
        latitude.setAppId(R.id.form_field_latitude);
        latitude.setAppValue(null);
        latitude.setCommonKey("mapping_latitude");
        latitude.setDatabaseId("latitude");
        latitude.setDatabaseValue(DataUtils.getDbDouble(null));
        latitude.setWebServiceId("latitude");
        latitude.setWebServiceValue(null);
        latitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        latitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(latitude);

        MappingValue longitude = new MappingValue(Double.class, Double.class);
        longitude.setAppId(R.id.form_field_longitude);
        longitude.setAppValue(null);
        longitude.setCommonKey("mapping_longitude");
        longitude.setDatabaseId("longitude");
        longitude.setDatabaseValue(DataUtils.getDbDouble(null));
        longitude.setWebServiceId("longitude");
        longitude.setWebServiceValue(null);
        longitude.setWebServiceType(WebServiceValue.DB_FLOAT);
        longitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(longitude);

        // The observed date is declared with Date and String classes, like the two creation dates
        // further down. Its database value goes through getDbDate and its web value through
        // getStoreDateString. Both start from null here, whereas the entered and modified dates
        // use the current time.
        MappingValue dateObserved = new MappingValue(Date.class, String.class);
        dateObserved.setAppId(R.id.form_field_inspection_date);
        dateObserved.setAppValue(null);
        dateObserved.setCommonKey("mapping_date_observed");
        dateObserved.setDatabaseId("InspectionDateTime");
        dateObserved.setDatabaseValue(DataUtils.getDbDate(null));
        dateObserved.setWebServiceId("InspectionDateTime");
        dateObserved.setWebServiceValue(DataUtils.getStoreDateString(null));
        dateObserved.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateObserved.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(dateObserved);

        // Bound to a form field but given no common key, unlike the location and date entries.
        MappingValue emailValue = new MappingValue(String.class, String.class);
        emailValue.setAppId(R.id.form_field_email_address);
        emailValue.setAppValue(null);
        emailValue.setCommonKey(null);
        emailValue.setDatabaseId("email");
        // The (String) cast fixes the type of the null argument, so the call resolves to the
        // String-taking getDbString.
        emailValue.setDatabaseValue(DataUtils.getDbString((String) null));
        emailValue.setWebServiceId("email");
        emailValue.setWebServiceValue(null);
        emailValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        emailValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(emailValue);

        // Get User ID
        Integer userId = null;
        // The id is kept only when the login preference is checked and the stored id is not -1.
        // For example, a checked preference with id 42 gives 42, while an unchecked preference or
        // an id of -1 leaves userId null. The singleton is fetched again for each call rather than
        // held in a local variable.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }

        // The same userId, possibly null, goes into the app, database and web service slots, so
        // all three sides record the same user.
        MappingValue userIdValue = new MappingValue(Integer.class, Integer.class);
        userIdValue.setAppId(null);
        userIdValue.setAppValue(userId);
        userIdValue.setCommonKey(null);
        userIdValue.setDatabaseId("UserId");
        userIdValue.setDatabaseValue(DataUtils.getDbInteger(userId));
        userIdValue.setWebServiceId("UserId");
        userIdValue.setWebServiceValue(userId);
        userIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(userIdValue);

        // Tied to the permissions form field but stored and sent under "PrivateData". It starts
        // empty until the form supplies a value.
        MappingValue privateData = new MappingValue(Integer.class, Integer.class);
        privateData.setAppId(R.id.form_field_mapping_permissions);
        privateData.setAppValue(null);
        privateData.setCommonKey(null);
        privateData.setDatabaseId("PrivateData");
        privateData.setDatabaseValue(DataUtils.getDbInteger(null));
        privateData.setWebServiceId("PrivateData");
        privateData.setWebServiceValue(null);
        privateData.setWebServiceType(WebServiceValue.DB_INTEGER);
        privateData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(privateData);

        // The platform value 3 is fixed in code and written identically to all three sides. It has
        // no form field, so nothing on the form sets it.
        MappingValue platform = new MappingValue(Integer.class, Integer.class);
        platform.setAppId(null);
        platform.setAppValue(3);
        platform.setCommonKey(null);
        platform.setDatabaseId("PlatformType");
        platform.setDatabaseValue(DataUtils.getDbInteger(3));
        platform.setWebServiceId("PlatformType");
        platform.setWebServiceValue(3);
        platform.setWebServiceType(WebServiceValue.DB_INTEGER);
        platform.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(platform);

        MappingValue device = new MappingValue(String.class, String.class);
        device.setAppId(null);
        // Model name and OS release are joined with no separator; for example, model "ModelX" on
        // release "13" gives "ModelX13". The same expression is evaluated separately for each of
        // the three slots.
        device.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setCommonKey(null);
        device.setDatabaseId("Device");
        device.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        device.setWebServiceId("Device");
        device.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setWebServiceType(WebServiceValue.DB_VARCHAR);
        device.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(device);

        // Taken once, so DateEntered and DateModified hold the very same instant on a new record.
        final Date currentDate = Calendar.getInstance().getTime();

        MappingValue dateEntered = new MappingValue(Date.class, String.class);
        dateEntered.setAppId(null);
        dateEntered.setAppValue(currentDate);
        // Of the two creation timestamps, only the entered date has a common key.
        dateEntered.setCommonKey("mapping_date_entered");
        dateEntered.setDatabaseId("DateEntered");
        dateEntered.setDatabaseValue(DataUtils.getDbDate(currentDate));
        dateEntered.setWebServiceId("DateEntered");
        // The web service gets the timestamp as text from getStoreDateString, while the database
        // gets the getDbDate form. Both come from the one currentDate.
        dateEntered.setWebServiceValue(DataUtils.getStoreDateString(currentDate));
        dateEntered.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEntered.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(dateEntered);

        MappingValue dateModified = new MappingValue(Date.class, String.class);
        dateModified.setAppId(null);
        dateModified.setAppValue(currentDate);
        dateModified.setCommonKey(null);
        dateModified.setDatabaseId("DateModified");
        dateModified.setDatabaseValue(DataUtils.getDbDate(currentDate));
        dateModified.setWebServiceId("DateModified");
        dateModified.setWebServiceValue(DataUtils.getStoreDateString(currentDate));
        dateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(dateModified);

        MappingValue state = new MappingValue(String.class, String.class);
        // Tied to the state form field with the common key "mapping_state". Both stored values
        // start empty.
        state.setAppId(R.id.form_field_state);
        state.setAppValue(null);
        state.setCommonKey("mapping_state");
        state.setDatabaseId("State");
        state.setDatabaseValue(DataUtils.getDbString((String) null));
        state.setWebServiceId("State");
        state.setWebServiceValue(null);
        state.setWebServiceType(WebServiceValue.DB_VARCHAR);
        state.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(state);

        // The only entry in the list marked DB_PARAMETER_OUTPUT. It has a web parameter name but
        // no database column, form field, common key or starting value.
        MappingValue webId = new MappingValue(Integer.class, Integer.class);
        webId.setAppId(null);
        webId.setAppValue(null);
        webId.setCommonKey(null);
        webId.setDatabaseId(null);
        webId.setDatabaseValue(null);
        webId.setWebServiceId("WebId");
        webId.setWebServiceValue(null);
        webId.setWebServiceType(WebServiceValue.DB_INTEGER);
        webId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingValueList.add(webId);

        // Has a database column but a null web service id. Its web type and direction are set all
        // the same.
        MappingValue obsolete = new MappingValue(Integer.class, Integer.class);
        obsolete.setAppId(null);
        obsolete.setAppValue(null);
        obsolete.setCommonKey(null);
        obsolete.setDatabaseId("obsolete");
        obsolete.setDatabaseValue(DataUtils.getDbInteger(null));
        obsolete.setWebServiceId(null);
        obsolete.setWebServiceValue(null);
        obsolete.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsolete.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(obsolete);

        // Database column only: every web service slot is null, including type and direction.
        MappingValue geoPoint = new MappingValue(String.class, String.class);
        geoPoint.setAppId(null);
        geoPoint.setAppValue(null);
        geoPoint.setCommonKey(null);
        geoPoint.setDatabaseId("geoPoint");
        geoPoint.setDatabaseValue(DataUtils.getDbString((String) null));
        geoPoint.setWebServiceId(null);
        geoPoint.setWebServiceValue(null);
        geoPoint.setWebServiceType(null);
        geoPoint.setWebServiceDirection(null);
        mappingValueList.add(geoPoint);

        // Receives only the species id 4 and the mapping id 18 through the constants, not the list
        // being built here.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // This entry and the next two exist only on the app side. Each carries an app value and a
        // common key, but no form field, database column or web service slot.
        MappingValue species = new MappingValue(Integer.class, Integer.class);
        species.setAppId(null);
        species.setAppValue(SPECIES_ID);
        species.setCommonKey("mapping_species");
        species.setDatabaseId(null);
        species.setDatabaseValue(null);
        species.setWebServiceId(null);
        species.setWebServiceValue(null);
        species.setWebServiceType(null);
        species.setWebServiceDirection(null);
        mappingValueList.add(species);

        MappingValue sightingType = new MappingValue(Integer.class, Integer.class);
        sightingType.setAppId(null);
        // Stores MAPPING_ID, so the sighting type entry and the photo upload call above use the
        // same number.
        sightingType.setAppValue(MAPPING_ID);
        sightingType.setCommonKey("mapping_sighting_type");
        sightingType.setDatabaseId(null);
        sightingType.setDatabaseValue(null);
        sightingType.setWebServiceId(null);
        sightingType.setWebServiceValue(null);
        sightingType.setWebServiceType(null);
        sightingType.setWebServiceDirection(null);
        mappingValueList.add(sightingType);

        MappingValue sightingName = new MappingValue(Integer.class, Integer.class);
        sightingName.setAppId(null);
        sightingName.setAppValue(SIGHTING_NAME);
        sightingName.setCommonKey("mapping_sighting_name");
        sightingName.setDatabaseId(null);
        sightingName.setDatabaseValue(null);
        sightingName.setWebServiceId(null);
        sightingName.setWebServiceValue(null);
        sightingName.setWebServiceType(null);
        sightingName.setWebServiceDirection(null);
        mappingValueList.add(sightingName);

        // The sixteen damage flags that follow share one pattern: Boolean in the app, tied to a
        // feralpig damage form field, a database column and a web parameter of the same name, web
        // type DB_BIT, and a null starting value in every slot.
        MappingValue damagePredationLambs = new MappingValue(Boolean.class, Boolean.class);
        damagePredationLambs.setAppId(R.id.feralpig_damage_field_damage_predationlambs);
        damagePredationLambs.setAppValue(null);
        damagePredationLambs.setCommonKey(null);
        damagePredationLambs.setDatabaseId("DamagePredationLambs");
        damagePredationLambs.setDatabaseValue(DataUtils.getDbBoolean(null));
        damagePredationLambs.setWebServiceId("DamagePredationLambs");
        damagePredationLambs.setWebServiceValue(null);
        damagePredationLambs.setWebServiceType(WebServiceValue.DB_BIT);
        damagePredationLambs.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damagePredationLambs);

        MappingValue damageLivestock = new MappingValue(Boolean.class, Boolean.class);
        damageLivestock.setAppId(R.id.feralpig_damage_field_damage_livestock);
        damageLivestock.setAppValue(null);
        damageLivestock.setCommonKey(null);
        damageLivestock.setDatabaseId("DamageLivestock");
        damageLivestock.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageLivestock.setWebServiceId("DamageLivestock");
        damageLivestock.setWebServiceValue(null);
        damageLivestock.setWebServiceType(WebServiceValue.DB_BIT);
        damageLivestock.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageLivestock);

        MappingValue damageCrops = new MappingValue(Boolean.class, Boolean.class);
        damageCrops.setAppId(R.id.feralpig_damage_field_damage_crops);
        damageCrops.setAppValue(null);
        damageCrops.setCommonKey(null);
        damageCrops.setDatabaseId("DamageCrops");
        damageCrops.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageCrops.setWebServiceId("DamageCrops");
        damageCrops.setWebServiceValue(null);
        damageCrops.setWebServiceType(WebServiceValue.DB_BIT);
        damageCrops.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageCrops);

        MappingValue damageFruit = new MappingValue(Boolean.class, Boolean.class);
        damageFruit.setAppId(R.id.feralpig_damage_field_damage_fruit);
        damageFruit.setAppValue(null);
        damageFruit.setCommonKey(null);
        damageFruit.setDatabaseId("DamageFruit");
        damageFruit.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageFruit.setWebServiceId("DamageFruit");
        damageFruit.setWebServiceValue(null);
        damageFruit.setWebServiceType(WebServiceValue.DB_BIT);
        damageFruit.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageFruit);

        MappingValue damageNative = new MappingValue(Boolean.class, Boolean.class);
        damageNative.setAppId(R.id.feralpig_damage_field_damage_native);
        damageNative.setAppValue(null);
        damageNative.setCommonKey(null);
        damageNative.setDatabaseId("DamageNative");
        damageNative.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageNative.setWebServiceId("DamageNative");
        damageNative.setWebServiceValue(null);
        damageNative.setWebServiceType(WebServiceValue.DB_BIT);
        damageNative.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageNative);

        MappingValue damageWeeds = new MappingValue(Boolean.class, Boolean.class);
        damageWeeds.setAppId(R.id.feralpig_damage_field_damage_weeds);
        damageWeeds.setAppValue(null);
        damageWeeds.setCommonKey(null);
        damageWeeds.setDatabaseId("DamageWeeds");
        damageWeeds.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageWeeds.setWebServiceId("DamageWeeds");
        damageWeeds.setWebServiceValue(null);
        damageWeeds.setWebServiceType(WebServiceValue.DB_BIT);
        damageWeeds.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageWeeds);

        MappingValue damageSoil = new MappingValue(Boolean.class, Boolean.class);
        damageSoil.setAppId(R.id.feralpig_damage_field_damage_soil);
        damageSoil.setAppValue(null);
        damageSoil.setCommonKey(null);
        damageSoil.setDatabaseId("DamageSoil");
        damageSoil.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSoil.setWebServiceId("DamageSoil");
        damageSoil.setWebServiceValue(null);
        damageSoil.setWebServiceType(WebServiceValue.DB_BIT);
        damageSoil.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageSoil);

        MappingValue damageDiseaseSpread = new MappingValue(Boolean.class, Boolean.class);
        damageDiseaseSpread.setAppId(R.id.feralpig_damage_field_damage_diseasespread);
        damageDiseaseSpread.setAppValue(null);
        damageDiseaseSpread.setCommonKey(null);
        damageDiseaseSpread.setDatabaseId("DamageDiseaseSpread");
        damageDiseaseSpread.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageDiseaseSpread.setWebServiceId("DamageDiseaseSpread");
        damageDiseaseSpread.setWebServiceValue(null);
        damageDiseaseSpread.setWebServiceType(WebServiceValue.DB_BIT);
        damageDiseaseSpread.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageDiseaseSpread);

        MappingValue damageWetlands = new MappingValue(Boolean.class, Boolean.class);
        damageWetlands.setAppId(R.id.feralpig_damage_field_damage_wetlands);
        damageWetlands.setAppValue(null);
        damageWetlands.setCommonKey(null);
        damageWetlands.setDatabaseId("DamageWetlands");
        damageWetlands.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageWetlands.setWebServiceId("DamageWetlands");
        damageWetlands.setWebServiceValue(null);
        damageWetlands.setWebServiceType(WebServiceValue.DB_BIT);
        damageWetlands.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageWetlands);

        MappingValue damageWater = new MappingValue(Boolean.class, Boolean.class);
        damageWater.setAppId(R.id.feralpig_damage_field_damage_water);
        damageWater.setAppValue(null);
        damageWater.setCommonKey(null);
        damageWater.setDatabaseId("DamageWater");
        damageWater.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageWater.setWebServiceId("DamageWater");
        damageWater.setWebServiceValue(null);
        damageWater.setWebServiceType(WebServiceValue.DB_BIT);
        damageWater.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageWater);

        MappingValue damageSacred = new MappingValue(Boolean.class, Boolean.class);
        damageSacred.setAppId(R.id.feralpig_damage_field_damage_sacred);
        damageSacred.setAppValue(null);
        damageSacred.setCommonKey(null);
        damageSacred.setDatabaseId("DamageSacred");
        damageSacred.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageSacred.setWebServiceId("DamageSacred");
        damageSacred.setWebServiceValue(null);
        damageSacred.setWebServiceType(WebServiceValue.DB_BIT);
        damageSacred.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageSacred);

        MappingValue damageTucker = new MappingValue(Boolean.class, Boolean.class);
        damageTucker.setAppId(R.id.feralpig_damage_field_damage_tucker);
        damageTucker.setAppValue(null);
        damageTucker.setCommonKey(null);
        damageTucker.setDatabaseId("DamageTucker");
        damageTucker.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageTucker.setWebServiceId("DamageTucker");
        damageTucker.setWebServiceValue(null);
        damageTucker.setWebServiceType(WebServiceValue.DB_BIT);
        damageTucker.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageTucker);

        MappingValue damageFences = new MappingValue(Boolean.class, Boolean.class);
        damageFences.setAppId(R.id.feralpig_damage_field_damage_fences);
        damageFences.setAppValue(null);
        damageFences.setCommonKey(null);
        damageFences.setDatabaseId("DamageFences");
        damageFences.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageFences.setWebServiceId("DamageFences");
        damageFences.setWebServiceValue(null);
        damageFences.setWebServiceType(WebServiceValue.DB_BIT);
        damageFences.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageFences);

        MappingValue damageHuman = new MappingValue(Boolean.class, Boolean.class);
        damageHuman.setAppId(R.id.feralpig_damage_field_damage_human);
        damageHuman.setAppValue(null);
        damageHuman.setCommonKey(null);
        damageHuman.setDatabaseId("DamageHuman");
        damageHuman.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageHuman.setWebServiceId("DamageHuman");
        damageHuman.setWebServiceValue(null);
        damageHuman.setWebServiceType(WebServiceValue.DB_BIT);
        damageHuman.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageHuman);

        MappingValue damageEcoTourism = new MappingValue(Boolean.class, Boolean.class);
        damageEcoTourism.setAppId(R.id.feralpig_damage_field_damage_ecotourism);
        damageEcoTourism.setAppValue(null);
        damageEcoTourism.setCommonKey(null);
        damageEcoTourism.setDatabaseId("DamageEcoTourism");
        damageEcoTourism.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageEcoTourism.setWebServiceId("DamageEcoTourism");
        damageEcoTourism.setWebServiceValue(null);
        damageEcoTourism.setWebServiceType(WebServiceValue.DB_BIT);
        damageEcoTourism.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageEcoTourism);

        // The Other flag is paired with the free-text DamageOtherSpec entry that follows, which
        // holds the description.
        MappingValue damageOther = new MappingValue(Boolean.class, Boolean.class);
        damageOther.setAppId(R.id.feralpig_damage_field_damage_other);
        damageOther.setAppValue(null);
        damageOther.setCommonKey(null);
        damageOther.setDatabaseId("DamageOther");
        damageOther.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOther.setWebServiceId("DamageOther");
        damageOther.setWebServiceValue(null);
        damageOther.setWebServiceType(WebServiceValue.DB_BIT);
        damageOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageOther);

        // Free text with web type DB_VARCHAR. The cast on null selects the String overload of
        // getDbString, as in the other empty text entries.
        MappingValue damageOtherSpec = new MappingValue(String.class, String.class);
        damageOtherSpec.setAppId(R.id.feralpig_damage_field_damage_other_spec);
        damageOtherSpec.setAppValue(null);
        damageOtherSpec.setCommonKey(null);
        damageOtherSpec.setDatabaseId("DamageOtherSpec");
        damageOtherSpec.setDatabaseValue(DataUtils.getDbString((String) null));
        damageOtherSpec.setWebServiceId("DamageOtherSpec");
        damageOtherSpec.setWebServiceValue(null);
        damageOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(damageOtherSpec);

        // The notes form field maps to the column and parameter named "Comments", not "Notes".
        // This is the last entry added before the list is handed to setMappingData.
        MappingValue notes = new MappingValue(String.class, String.class);
        notes.setAppId(R.id.feralpig_damage_field_notes);
        notes.setAppValue(null);
        notes.setCommonKey(null);
        notes.setDatabaseId("Comments");
        notes.setDatabaseValue(DataUtils.getDbString((String) null));
        notes.setWebServiceId("Comments");
        notes.setWebServiceValue(null);
        notes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValueList.add(notes);

        // Add Mapping Value List to Mapping Data
        setMappingData(mappingValueList);
    }

    /**
     * Overrides the base method. It returns DATABASE_NAME whether the record came from the
     * new-record constructor or from an existing list.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

}
