/*
 * Builds the field mapping for a fox damage report as an ordered list of MappingValue entries,
 * where each entry can tie a form view id, a local database column and a web service parameter
 * (with a type constant and a direction) to one value. The constructor without a list creates a
 * fresh report: it fills generated values such as a random GUID, the signed-in user id, a device
 * string, a fixed platform code and one shared creation time, and leaves form-bound values null.
 * Midway it calls the inherited addPhotoUploadMapping with the species and mapping ids. The
 * finished list is handed to setMappingData only as the constructor's last step. The other
 * constructor passes a caller's list straight to the superclass, and getDatabaseName supplies
 * DATABASE_NAME to the superclass's API.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.fox;

import android.content.Context;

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
 * One fox damage record built on MappingRecord; the four constants below give the values that this
 * class writes into its entries and passes to the superclass.
 */
public class Damage extends MappingRecord {

    /**
     * Returned unchanged by getDatabaseName, so every Damage instance reports the same name,
     * "DamageFox".
     */
    public final static String DATABASE_NAME = "DamageFox";
    /**
     * Becomes the app value of the sighting name entry near the end of the fresh-record
     * constructor; it has no database column or web service parameter there.
     */
    public final static String SIGHTING_NAME = "Fox Damage";
    /**
     * Used twice in the fresh-record constructor: passed to addPhotoUploadMapping and stored as
     * the app value of the entry with common key mapping_species.
     */
    public final static Integer SPECIES_ID = 2;
    /**
     * Passed to addPhotoUploadMapping together with SPECIES_ID, and stored as the app value of the
     * entry with common key mapping_sighting_type.
     */
    public final static Integer MAPPING_ID = 19;

    /**
     * Overrides the superclass hook with the class constant, so the result does not depend on
     * instance state or on which constructor ran.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * Hands an already-built list to the superclass and builds nothing itself, so whatever GUID,
     * ids, timestamps and defaults that list holds are kept as given; no new GUID or creation time
     * is generated on this path.
     */
    public Damage(Context context, List<MappingValue> mappingData) {
        super(context, mappingData);
    }

    /**
     * Builds a complete new record; the super(context) call comes first, as Java requires, and
     * getContext(), used further down for the user lookup, is read only after it.
     */
    public Damage(Context context) {
        super(context);

        // Collects every entry in the order it is added; a List keeps that insertion order, and
        // the list reaches the record only through setMappingData at the end of this constructor.
        List<MappingValue> mappingData = new ArrayList<>();

        // Setup GUID mapping value
        UUID uuid = UUID.randomUUID();
        // The uuid above is generated once and the same string goes into both the database value
        // and the web service value, so the stored and sent copies carry one identifier; every
        // construction produces a new random value.
        MappingValue<String, String> mappingValue = new MappingValue<>(String.class, String.class);
        // No view id or app value: this entry is never bound to a form field, so the GUID can only
        // come from this constructor or from a list passed to the other one.
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);

        mappingValue.setDatabaseId("Guid");
        mappingValue.setDatabaseValue(DataUtils.getDbString(uuid.toString()));

        mappingValue.setWebServiceId("Guid");
        mappingValue.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(mappingValue);

        // Setup Id mapping value
        MappingValue<Integer, Integer> idValue = new MappingValue<>(Integer.class, Integer.class);

        idValue.setAppId(null);
        idValue.setAppValue(null);
        // Of the entries built in this constructor, nine carry a common key (id, latitude,
        // longitude, inspection date, entered date, state, species, sighting type and sighting
        // name); the rest pass null.
        idValue.setCommonKey("mapping_id");

        // The id uses different names per side: _id for the database column and id for the web
        // service parameter, so a lookup by one name does not find the other.
        idValue.setDatabaseId("_id");
        // Both the stored and the sent id start empty; nothing in this constructor assigns them.
        idValue.setDatabaseValue(DataUtils.getDbInteger(null));

        idValue.setWebServiceId("id");
        idValue.setWebServiceValue(null);
        idValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        idValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(idValue);

        // Setup Latitude mapping value
        MappingValue<Double, Double> latitudeValue = new MappingValue<>(Double.class, Double.class);

        // Bound to the latitude form field; app and database sides are both Double, and the value
        // is sent as DB_FLOAT, starting from getDbDouble(null) and a null web value.
        latitudeValue.setAppId(R.id.form_field_latitude);
        latitudeValue.setAppValue(null);
        latitudeValue.setCommonKey("mapping_latitude");

        latitudeValue.setDatabaseId("latitude");
        latitudeValue.setDatabaseValue(DataUtils.getDbDouble(null));

        latitudeValue.setWebServiceId("latitude");
        latitudeValue.setWebServiceValue(null);
        latitudeValue.setWebServiceType(WebServiceValue.DB_FLOAT);
        latitudeValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(latitudeValue);

        // Setup Longitude mapping value
        MappingValue<Double, Double> longitudeValue = new MappingValue<>(Double.class, Double.class);

        // Mirrors the latitude entry with the longitude field, column and parameter; both
        // coordinates begin empty and share the same types.
        longitudeValue.setAppId(R.id.form_field_longitude);
        longitudeValue.setAppValue(null);
        longitudeValue.setCommonKey("mapping_longitude");

        longitudeValue.setDatabaseId("longitude");
        longitudeValue.setDatabaseValue(DataUtils.getDbDouble(null));

        longitudeValue.setWebServiceId("longitude");
        longitudeValue.setWebServiceValue(null);
        longitudeValue.setWebServiceType(WebServiceValue.DB_FLOAT);
        longitudeValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(longitudeValue);

        // Setup Date mapping value
        MappingValue<Date, String> dateValue = new MappingValue<>(Date.class, String.class);

        // The app side of this entry is a Date while the other side is a String; the inspection
        // date starts empty, passing null to the same getDbDate and getStoreDateString helpers
        // that the entered date below calls with the current time.
        dateValue.setAppId(R.id.form_field_inspection_date);
        dateValue.setAppValue(null);
        dateValue.setCommonKey("mapping_date_observed");

        dateValue.setDatabaseId("InspectionDateTime");
        dateValue.setDatabaseValue(DataUtils.getDbDate(null));

        dateValue.setWebServiceId("InspectionDateTime");
        // The web service side is prepared through getStoreDateString rather than holding the Date
        // directly, matching the String type parameter of this entry.
        dateValue.setWebServiceValue(DataUtils.getStoreDateString(null));
        dateValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(dateValue);

        // Setup Email mapping value
        String email = null;
        MappingValue<String, String> emailValue = new MappingValue<>(String.class, String.class);

        // Bound to the email form field with no common key; the local email is null, so the stored
        // value comes from getDbString(null).
        emailValue.setAppId(R.id.form_field_email_address);
        emailValue.setAppValue(null);
        emailValue.setCommonKey(null);

        emailValue.setDatabaseId("email");
        emailValue.setDatabaseValue(DataUtils.getDbString(email));

        emailValue.setWebServiceId("email");
        emailValue.setWebServiceValue(null);
        emailValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        emailValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(emailValue);

        // Setup UserId mapping value
        Integer userId = (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) ?
                UserDetails.getInstance(getContext()).getUserId() : null;
        // userId, computed just above, is the saved user id only when the login preference check
        // returns true and the id is not -1; for example, preference true with id 42 gives 42, id
        // -1 gives null, and preference false gives null without getUserId being called, since &&
        // short-circuits.
        MappingValue<Integer, Integer> userIdValue = new MappingValue<>(Integer.class, Integer.class);

        // No view id: the user id cannot be edited through the form and is taken only from
        // UserDetails at construction time.
        userIdValue.setAppId(null);
        // The same userId, possibly null, is copied to the app, database and web service sides, so
        // all three agree when the record is created.
        userIdValue.setAppValue(userId);
        userIdValue.setCommonKey(null);

        userIdValue.setDatabaseId("UserId");
        userIdValue.setDatabaseValue(DataUtils.getDbInteger(userId));

        userIdValue.setWebServiceId("UserId");
        userIdValue.setWebServiceValue(userId);
        userIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(userIdValue);

        // Setup Permission mapping value
        MappingValue<Integer, Integer> permissionValue = new MappingValue<>(Integer.class, Integer.class);

        // Bound to the permissions form field and kept as an Integer under PrivateData on both the
        // database and web service sides; it starts from getDbInteger(null).
        permissionValue.setAppId(R.id.form_field_mapping_permissions);
        permissionValue.setAppValue(null);
        permissionValue.setCommonKey(null);

        permissionValue.setDatabaseId("PrivateData");
        permissionValue.setDatabaseValue(DataUtils.getDbInteger(null));

        permissionValue.setWebServiceId("PrivateData");
        permissionValue.setWebServiceValue(null);
        permissionValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        permissionValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(permissionValue);

        // Setup PlatformType mapping value
        MappingValue<Integer, Integer> platformTypeValue = new MappingValue<>(Integer.class, Integer.class);
        // This code gives the value 3 no meaning of its own; it is written unchanged into the app,
        // database and web service values of this entry.
        int platformType = 3;

        // No view id, so the platform code is fixed for every record built here and cannot be
        // changed through the form.
        platformTypeValue.setAppId(null);
        platformTypeValue.setAppValue(platformType);
        platformTypeValue.setCommonKey(null);

        platformTypeValue.setDatabaseId("PlatformType");
        platformTypeValue.setDatabaseValue(DataUtils.getDbInteger(platformType));

        platformTypeValue.setWebServiceId("PlatformType");
        platformTypeValue.setWebServiceValue(platformType);
        platformTypeValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformTypeValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(platformTypeValue);

        // Setup Device mapping value
        MappingValue<String, String> deviceValue = new MappingValue<>(String.class, String.class);

        deviceValue.setAppId(null);
        // Model and release are joined with no separator, so a model "X1" on release "13" gives
        // "X113". The app, database and web service values all carry this string.
        deviceValue.setAppValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
        deviceValue.setCommonKey(null);

        // Each of the three sides recomputes the same concatenation; the Build fields are
        // constants for the running device, so all three strings are identical.
        deviceValue.setDatabaseId("Device");
        deviceValue.setDatabaseValue(DataUtils.getDbString(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE));

        deviceValue.setWebServiceId("Device");
        deviceValue.setWebServiceValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
        deviceValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(deviceValue);

        // Setup Date Entered mapping value
        Date todayDate = Calendar.getInstance().getTime();

        // todayDate, read once just above, is shared by this entry and the modified entry, so a
        // newly built record has equal entered and modified times.
        MappingValue<Date, String> enteredDateValue = new MappingValue<>(Date.class, String.class);

        enteredDateValue.setAppId(null);
        enteredDateValue.setAppValue(todayDate);
        // The entered time carries the common key mapping_date_entered, while the modified entry
        // below has no common key.
        enteredDateValue.setCommonKey("mapping_date_entered");

        enteredDateValue.setDatabaseId("DateEntered");
        // Each side gets its own conversion of the same instant: getDbDate for the database value
        // and getStoreDateString for the web service value.
        enteredDateValue.setDatabaseValue(DataUtils.getDbDate(todayDate));

        enteredDateValue.setWebServiceId("DateEntered");
        enteredDateValue.setWebServiceValue(DataUtils.getStoreDateString(todayDate));
        enteredDateValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        enteredDateValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(enteredDateValue);

        // Setup Date Modified mapping value
        MappingValue<Date, String> modifiedDateValue = new MappingValue<>(Date.class, String.class);

        // Starts from the same todayDate as the entered entry; this constructor never advances it,
        // so any later change to the modified time comes from code outside it.
        modifiedDateValue.setAppId(null);
        modifiedDateValue.setAppValue(todayDate);
        modifiedDateValue.setCommonKey(null);

        modifiedDateValue.setDatabaseId("DateModified");
        modifiedDateValue.setDatabaseValue(DataUtils.getDbDate(todayDate));

        modifiedDateValue.setWebServiceId("DateModified");
        modifiedDateValue.setWebServiceValue(DataUtils.getStoreDateString(todayDate));
        modifiedDateValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        modifiedDateValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(modifiedDateValue);

        // Setup State mapping value
        MappingValue<String, String> stateValue = new MappingValue<>(String.class, String.class);

        // Bound to the state form field with common key mapping_state, stored and sent as text.
        stateValue.setAppId(R.id.form_field_state);
        stateValue.setAppValue(null);
        stateValue.setCommonKey("mapping_state");

        stateValue.setDatabaseId("State");
        // The cast gives the null a String type so overload resolution picks the String form of
        // getDbString; lines that pass a typed local such as email need no cast.
        stateValue.setDatabaseValue(DataUtils.getDbString((String) null));

        stateValue.setWebServiceId("State");
        stateValue.setWebServiceValue(null);
        stateValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        stateValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(stateValue);

        // Setup Web id mapping value
        MappingValue<Integer, Integer> webIdValue = new MappingValue<>(Integer.class, Integer.class);

        // With no view id and no database column, this entry exists only on the web service side.
        webIdValue.setAppId(null);
        webIdValue.setAppValue(null);
        webIdValue.setCommonKey(null);

        webIdValue.setDatabaseId(null);
        webIdValue.setDatabaseValue(null);

        webIdValue.setWebServiceId("WebId");
        webIdValue.setWebServiceValue(null);
        webIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        // The only entry in this list with direction DB_PARAMETER_OUTPUT; every other entry that
        // sets a direction uses DB_PARAMETER_INPUT, and its value starts null.
        webIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);

        mappingData.add(webIdValue);

        // Setup Obsolete mapping value
        MappingValue<Integer, Integer> obsoleteValue = new MappingValue<>(Integer.class, Integer.class);

        // Has a database column, obsolete, but no web service parameter name, and no view id; its
        // stored value starts from getDbInteger(null).
        obsoleteValue.setAppId(null);
        obsoleteValue.setAppValue(null);
        obsoleteValue.setCommonKey(null);

        obsoleteValue.setDatabaseId("obsolete");
        obsoleteValue.setDatabaseValue(DataUtils.getDbInteger(null));

        obsoleteValue.setWebServiceId(null);
        obsoleteValue.setWebServiceValue(null);
        obsoleteValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsoleteValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(obsoleteValue);

        // Setup Geo point mapping value
        MappingValue<String, String> geoPointValue = new MappingValue<>(String.class, String.class);

        // Database-only: every web service field is null and there is no view id, so geoPoint is
        // only kept locally.
        geoPointValue.setAppId(null);
        geoPointValue.setAppValue(null);
        geoPointValue.setCommonKey(null);

        geoPointValue.setDatabaseId("geoPoint");
        geoPointValue.setDatabaseValue(DataUtils.getDbString((String) null));

        geoPointValue.setWebServiceId(null);
        geoPointValue.setWebServiceValue(null);
        geoPointValue.setWebServiceType(null);
        geoPointValue.setWebServiceDirection(null);

        mappingData.add(geoPointValue);

        // Setup Photo upload
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Setup Species mapping value
        MappingValue<Integer, Integer> speciesValue = new MappingValue<>(Integer.class, Integer.class);

        // The species, sighting type and sighting name entries have no database column and no web
        // service parameter; they only carry app values under common keys, built from the same
        // constants passed to addPhotoUploadMapping just above.
        speciesValue.setAppId(null);
        speciesValue.setAppValue(SPECIES_ID);
        speciesValue.setCommonKey("mapping_species");

        speciesValue.setDatabaseId(null);
        speciesValue.setDatabaseValue(null);

        speciesValue.setWebServiceId(null);
        speciesValue.setWebServiceValue(null);
        speciesValue.setWebServiceType(null);
        speciesValue.setWebServiceDirection(null);

        mappingData.add(speciesValue);

        // Setup Sighting Type mapping value
        MappingValue<Integer, Integer> sightingValue = new MappingValue<>(Integer.class, Integer.class);

        // Stores MAPPING_ID, 19, as the app value under mapping_sighting_type, alongside
        // SPECIES_ID, 2, in the species entry.
        sightingValue.setAppId(null);
        sightingValue.setAppValue(MAPPING_ID);
        sightingValue.setCommonKey("mapping_sighting_type");

        sightingValue.setDatabaseId(null);
        sightingValue.setDatabaseValue(null);

        sightingValue.setWebServiceId(null);
        sightingValue.setWebServiceValue(null);
        sightingValue.setWebServiceType(null);
        sightingValue.setWebServiceDirection(null);

        mappingData.add(sightingValue);

        // Setup Sighting Name mapping value
        MappingValue sightingNameValue = new MappingValue<>(Integer.class, Integer.class);

        // Holds SIGHTING_NAME, "Fox Damage", as its app value under the common key
        // mapping_sighting_name.
        sightingNameValue.setAppId(null);
        sightingNameValue.setAppValue(SIGHTING_NAME);
        sightingNameValue.setCommonKey("mapping_sighting_name");

        sightingNameValue.setDatabaseId(null);
        sightingNameValue.setDatabaseValue(null);

        sightingNameValue.setWebServiceId(null);
        sightingNameValue.setWebServiceValue(null);
        sightingNameValue.setWebServiceType(null);
        sightingNameValue.setWebServiceDirection(null);

        mappingData.add(sightingNameValue);

        // Setup Site Number mapping value
        String siteNumber = null;
        MappingValue<String, String> siteNumberValue = new MappingValue<>(String.class, String.class);

        // Bound to the site number form field; the local siteNumber is null, so the entry starts
        // empty and is stored and sent as text under SiteNumber.
        siteNumberValue.setAppId(R.id.fox_damage_field_site_number);
        siteNumberValue.setAppValue(null);
        siteNumberValue.setCommonKey(null);

        siteNumberValue.setDatabaseId("SiteNumber");
        siteNumberValue.setDatabaseValue(DataUtils.getDbString(siteNumber));

        siteNumberValue.setWebServiceId("SiteNumber");
        siteNumberValue.setWebServiceValue(null);
        siteNumberValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        siteNumberValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(siteNumberValue);

        // Setup Property Name mapping value
        String propertyName = null;
        MappingValue<String, String> propertyNameValue = new MappingValue<>(String.class, String.class);

        // Same layout as the site number entry, for the property name field and the PropertyName
        // column and parameter.
        propertyNameValue.setAppId(R.id.fox_damage_field_property_name);
        propertyNameValue.setAppValue(null);
        propertyNameValue.setCommonKey(null);

        propertyNameValue.setDatabaseId("PropertyName");
        propertyNameValue.setDatabaseValue(DataUtils.getDbString(propertyName));

        propertyNameValue.setWebServiceId("PropertyName");
        propertyNameValue.setWebServiceValue(null);
        propertyNameValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        propertyNameValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(propertyNameValue);

        // Setup Damage Sheep mapping value
        MappingValue<Boolean, Boolean> damageSheepValue = new MappingValue<>(Boolean.class, Boolean.class);

        // The first of six livestock groups (sheep, goats, kids, lambs, poultry, pets); each group
        // is a Boolean flag sent as DB_BIT, followed by a mauled count and a killed count.
        damageSheepValue.setAppId(R.id.fox_damage_field_damage_sheep);
        damageSheepValue.setAppValue(null);
        damageSheepValue.setCommonKey(null);

        damageSheepValue.setDatabaseId("DamageSheep");
        // The flag starts from getDbBoolean(null) with a null web service value, so no damage is
        // recorded until the form supplies one.
        damageSheepValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageSheepValue.setWebServiceId("DamageSheep");
        damageSheepValue.setWebServiceValue(null);
        damageSheepValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageSheepValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageSheepValue);

        // Setup Damage Sheep Mauled mapping value
        MappingValue<String, String> damageSheepMauledValue = new MappingValue<>(String.class, String.class);

        // Counts are held as Strings and sent as DB_VARCHAR, not as integers, so whatever text the
        // field holds passes through unchanged.
        damageSheepMauledValue.setAppId(R.id.fox_damage_field_damage_sheep_mauled);
        damageSheepMauledValue.setAppValue(null);
        damageSheepMauledValue.setCommonKey(null);

        damageSheepMauledValue.setDatabaseId("DamageSheepNumberMauled");
        damageSheepMauledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageSheepMauledValue.setWebServiceId("DamageSheepNumberMauled");
        damageSheepMauledValue.setWebServiceValue(null);
        damageSheepMauledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageSheepMauledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // Each mauled entry in all six groups is marked setHasDefault(true) with the app default
        // "0".
        damageSheepMauledValue.setHasDefault(true);
        damageSheepMauledValue.setAppDefaultValue("0");

        mappingData.add(damageSheepMauledValue);

        // Setup Damage Sheep Killed mapping value
        MappingValue<String, String> damageSheepKilledValue = new MappingValue<>(String.class, String.class);

        // The killed count mirrors the mauled entry but its app default is "1"; every killed entry
        // in the six groups uses "1", every mauled entry "0".
        damageSheepKilledValue.setAppId(R.id.fox_damage_field_damage_sheep_killed);
        damageSheepKilledValue.setAppValue(null);
        damageSheepKilledValue.setCommonKey(null);

        damageSheepKilledValue.setDatabaseId("DamageSheepNumberKilled");
        damageSheepKilledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageSheepKilledValue.setWebServiceId("DamageSheepNumberKilled");
        damageSheepKilledValue.setWebServiceValue(null);
        damageSheepKilledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageSheepKilledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageSheepKilledValue.setHasDefault(true);
        damageSheepKilledValue.setAppDefaultValue("1");

        mappingData.add(damageSheepKilledValue);

        // Setup Damage Goats mapping value
        MappingValue<Boolean, Boolean> damageGoatsValue = new MappingValue<>(Boolean.class, Boolean.class);

        // Goats repeat the sheep group layout with goat view ids and DamageGoats columns and
        // parameters.
        damageGoatsValue.setAppId(R.id.fox_damage_field_damage_goats);
        damageGoatsValue.setAppValue(null);
        damageGoatsValue.setCommonKey(null);

        damageGoatsValue.setDatabaseId("DamageGoats");
        damageGoatsValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageGoatsValue.setWebServiceId("DamageGoats");
        damageGoatsValue.setWebServiceValue(null);
        damageGoatsValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageGoatsValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageGoatsValue);

        // Setup Damage Goats Mauled mapping value
        MappingValue<String, String> damageGoatsMauledValue = new MappingValue<>(String.class, String.class);

        // Goat mauled count, default "0", sent as text like the sheep count.
        damageGoatsMauledValue.setAppId(R.id.fox_damage_field_damage_goats_mauled);
        damageGoatsMauledValue.setAppValue(null);
        damageGoatsMauledValue.setCommonKey(null);

        damageGoatsMauledValue.setDatabaseId("DamageGoatsNumberMauled");
        damageGoatsMauledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageGoatsMauledValue.setWebServiceId("DamageGoatsNumberMauled");
        damageGoatsMauledValue.setWebServiceValue(null);
        damageGoatsMauledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageGoatsMauledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageGoatsMauledValue.setHasDefault(true);
        damageGoatsMauledValue.setAppDefaultValue("0");

        mappingData.add(damageGoatsMauledValue);

        // Setup Damage Goats Killed mapping value
        MappingValue<String, String> damageGoatsKilledValue = new MappingValue<>(String.class, String.class);

        // Goat killed count, default "1".
        damageGoatsKilledValue.setAppId(R.id.fox_damage_field_damage_goats_killed);
        damageGoatsKilledValue.setAppValue(null);
        damageGoatsKilledValue.setCommonKey(null);

        damageGoatsKilledValue.setDatabaseId("DamageGoatsNumberKilled");
        damageGoatsKilledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageGoatsKilledValue.setWebServiceId("DamageGoatsNumberKilled");
        damageGoatsKilledValue.setWebServiceValue(null);
        damageGoatsKilledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageGoatsKilledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageGoatsKilledValue.setHasDefault(true);
        damageGoatsKilledValue.setAppDefaultValue("1");

        mappingData.add(damageGoatsKilledValue);

        // Setup Damage Kids mapping value
        MappingValue<Boolean, Boolean> damageKidsValue = new MappingValue<>(Boolean.class, Boolean.class);

        // The view ids read damage_kids, while the database columns and web service parameters
        // read DamageGoatKids.
        damageKidsValue.setAppId(R.id.fox_damage_field_damage_kids);
        damageKidsValue.setAppValue(null);
        damageKidsValue.setCommonKey(null);

        damageKidsValue.setDatabaseId("DamageGoatKids");
        damageKidsValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageKidsValue.setWebServiceId("DamageGoatKids");
        damageKidsValue.setWebServiceValue(null);
        damageKidsValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageKidsValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageKidsValue);

        // Setup Damage Kids Mauled mapping value
        MappingValue<String, String> damageKidsMauledValue = new MappingValue<>(String.class, String.class);

        // Kids mauled count, default "0".
        damageKidsMauledValue.setAppId(R.id.fox_damage_field_damage_kids_mauled);
        damageKidsMauledValue.setAppValue(null);
        damageKidsMauledValue.setCommonKey(null);

        damageKidsMauledValue.setDatabaseId("DamageGoatKidsNumberMauled");
        damageKidsMauledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageKidsMauledValue.setWebServiceId("DamageGoatKidsNumberMauled");
        damageKidsMauledValue.setWebServiceValue(null);
        damageKidsMauledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageKidsMauledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageKidsMauledValue.setHasDefault(true);
        damageKidsMauledValue.setAppDefaultValue("0");

        mappingData.add(damageKidsMauledValue);

        // Setup Damage Kids Killed mapping value
        MappingValue<String, String> damageKidsKilledValue = new MappingValue<>(String.class, String.class);

        // Kids killed count, default "1".
        damageKidsKilledValue.setAppId(R.id.fox_damage_field_damage_kids_killed);
        damageKidsKilledValue.setAppValue(null);
        damageKidsKilledValue.setCommonKey(null);

        damageKidsKilledValue.setDatabaseId("DamageGoatKidsNumberKilled");
        damageKidsKilledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageKidsKilledValue.setWebServiceId("DamageGoatKidsNumberKilled");
        damageKidsKilledValue.setWebServiceValue(null);
        damageKidsKilledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageKidsKilledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageKidsKilledValue.setHasDefault(true);
        damageKidsKilledValue.setAppDefaultValue("1");

        mappingData.add(damageKidsKilledValue);

        // Setup Damage Lambs mapping value
        MappingValue<Boolean, Boolean> damageLambsValue = new MappingValue<>(Boolean.class, Boolean.class);

        // Lambs group: flag, then the mauled and killed counts below, with the same defaults as
        // the other groups.
        damageLambsValue.setAppId(R.id.fox_damage_field_damage_lambs);
        damageLambsValue.setAppValue(null);
        damageLambsValue.setCommonKey(null);

        damageLambsValue.setDatabaseId("DamageLambs");
        damageLambsValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageLambsValue.setWebServiceId("DamageLambs");
        damageLambsValue.setWebServiceValue(null);
        damageLambsValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageLambsValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageLambsValue);

        // Setup Damage Lambs Mauled mapping value
        MappingValue<String, String> damageLambsMauledValue = new MappingValue<>(String.class, String.class);

        // Lambs mauled count, default "0".
        damageLambsMauledValue.setAppId(R.id.fox_damage_field_damage_lambs_mauled);
        damageLambsMauledValue.setAppValue(null);
        damageLambsMauledValue.setCommonKey(null);

        damageLambsMauledValue.setDatabaseId("DamageLambsNumberMauled");
        damageLambsMauledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageLambsMauledValue.setWebServiceId("DamageLambsNumberMauled");
        damageLambsMauledValue.setWebServiceValue(null);
        damageLambsMauledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageLambsMauledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageLambsMauledValue.setHasDefault(true);
        damageLambsMauledValue.setAppDefaultValue("0");

        mappingData.add(damageLambsMauledValue);

        // Setup Damage Lambs Killed mapping value
        MappingValue<String, String> damageLambsKilledValue = new MappingValue<>(String.class, String.class);

        // Lambs killed count, default "1".
        damageLambsKilledValue.setAppId(R.id.fox_damage_field_damage_lambs_killed);
        damageLambsKilledValue.setAppValue(null);
        damageLambsKilledValue.setCommonKey(null);

        damageLambsKilledValue.setDatabaseId("DamageLambsNumberKilled");
        damageLambsKilledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damageLambsKilledValue.setWebServiceId("DamageLambsNumberKilled");
        damageLambsKilledValue.setWebServiceValue(null);
        damageLambsKilledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageLambsKilledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damageLambsKilledValue.setHasDefault(true);
        damageLambsKilledValue.setAppDefaultValue("1");

        mappingData.add(damageLambsKilledValue);

        // Setup Damage Poultry mapping value
        MappingValue<Boolean, Boolean> damagePoultryValue = new MappingValue<>(Boolean.class, Boolean.class);

        // Poultry group, laid out like the other five livestock groups.
        damagePoultryValue.setAppId(R.id.fox_damage_field_damage_poultry);
        damagePoultryValue.setAppValue(null);
        damagePoultryValue.setCommonKey(null);

        damagePoultryValue.setDatabaseId("DamagePoultry");
        damagePoultryValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damagePoultryValue.setWebServiceId("DamagePoultry");
        damagePoultryValue.setWebServiceValue(null);
        damagePoultryValue.setWebServiceType(WebServiceValue.DB_BIT);
        damagePoultryValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damagePoultryValue);

        // Setup Damage Poultry Mauled mapping value
        MappingValue<String, String> damagePoultryMauledValue = new MappingValue<>(String.class, String.class);

        // Poultry mauled count, default "0".
        damagePoultryMauledValue.setAppId(R.id.fox_damage_field_damage_poultry_mauled);
        damagePoultryMauledValue.setAppValue(null);
        damagePoultryMauledValue.setCommonKey(null);

        damagePoultryMauledValue.setDatabaseId("DamagePoultryNumberMauled");
        damagePoultryMauledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damagePoultryMauledValue.setWebServiceId("DamagePoultryNumberMauled");
        damagePoultryMauledValue.setWebServiceValue(null);
        damagePoultryMauledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damagePoultryMauledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damagePoultryMauledValue.setHasDefault(true);
        damagePoultryMauledValue.setAppDefaultValue("0");

        mappingData.add(damagePoultryMauledValue);

        // Setup Damage Poultry Killed mapping value
        MappingValue<String, String> damagePoultryKilledValue = new MappingValue<>(String.class, String.class);

        // Poultry killed count, default "1".
        damagePoultryKilledValue.setAppId(R.id.fox_damage_field_damage_poultry_killed);
        damagePoultryKilledValue.setAppValue(null);
        damagePoultryKilledValue.setCommonKey(null);

        damagePoultryKilledValue.setDatabaseId("DamagePoultryNumberKilled");
        damagePoultryKilledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damagePoultryKilledValue.setWebServiceId("DamagePoultryNumberKilled");
        damagePoultryKilledValue.setWebServiceValue(null);
        damagePoultryKilledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damagePoultryKilledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damagePoultryKilledValue.setHasDefault(true);
        damagePoultryKilledValue.setAppDefaultValue("1");

        mappingData.add(damagePoultryKilledValue);

        // Setup Damage Pets mapping value
        MappingValue<Boolean, Boolean> damagePetsValue = new MappingValue<>(Boolean.class, Boolean.class);

        // The view ids in this group use "domestic" while the database columns and web service
        // parameters use "DamagePets", so a search for one name misses the other.
        damagePetsValue.setAppId(R.id.fox_damage_field_damage_domestic);
        damagePetsValue.setAppValue(null);
        damagePetsValue.setCommonKey(null);

        damagePetsValue.setDatabaseId("DamagePets");
        damagePetsValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damagePetsValue.setWebServiceId("DamagePets");
        damagePetsValue.setWebServiceValue(null);
        damagePetsValue.setWebServiceType(WebServiceValue.DB_BIT);
        damagePetsValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damagePetsValue);

        // Setup Damage Pets Mauled mapping value
        MappingValue<String, String> damagePetsMauledValue = new MappingValue<>(String.class, String.class);

        // Pets mauled count, bound to the domestic mauled field, default "0".
        damagePetsMauledValue.setAppId(R.id.fox_damage_field_damage_domestic_mauled);
        damagePetsMauledValue.setAppValue(null);
        damagePetsMauledValue.setCommonKey(null);

        damagePetsMauledValue.setDatabaseId("DamagePetsNumberMauled");
        damagePetsMauledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damagePetsMauledValue.setWebServiceId("DamagePetsNumberMauled");
        damagePetsMauledValue.setWebServiceValue(null);
        damagePetsMauledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damagePetsMauledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damagePetsMauledValue.setHasDefault(true);
        damagePetsMauledValue.setAppDefaultValue("0");

        mappingData.add(damagePetsMauledValue);

        // Setup Damage Pets Killed mapping value
        MappingValue<String, String> damagePetsKilledValue = new MappingValue<>(String.class, String.class);

        // Pets killed count, bound to the domestic killed field, default "1".
        damagePetsKilledValue.setAppId(R.id.fox_damage_field_damage_domestic_killed);
        damagePetsKilledValue.setAppValue(null);
        damagePetsKilledValue.setCommonKey(null);

        damagePetsKilledValue.setDatabaseId("DamagePetsNumberKilled");
        damagePetsKilledValue.setDatabaseValue(DataUtils.getDbString((String) null));

        damagePetsKilledValue.setWebServiceId("DamagePetsNumberKilled");
        damagePetsKilledValue.setWebServiceValue(null);
        damagePetsKilledValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damagePetsKilledValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        damagePetsKilledValue.setHasDefault(true);
        damagePetsKilledValue.setAppDefaultValue("1");

        mappingData.add(damagePetsKilledValue);

        // Setup Damage Weeds mapping value
        MappingValue<Boolean, Boolean> damageWeedsValue = new MappingValue<>(Boolean.class, Boolean.class);

        // Weeds, native and other are Boolean flags sent as DB_BIT with no mauled or killed counts
        // and no defaults.
        damageWeedsValue.setAppId(R.id.fox_damage_field_damage_weeds);
        damageWeedsValue.setAppValue(null);
        damageWeedsValue.setCommonKey(null);

        damageWeedsValue.setDatabaseId("DamageWeeds");
        damageWeedsValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageWeedsValue.setWebServiceId("DamageWeeds");
        damageWeedsValue.setWebServiceValue(null);
        damageWeedsValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageWeedsValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageWeedsValue);

        // Setup Damage Native mapping value
        MappingValue<Boolean, Boolean> damageNativeValue = new MappingValue<>(Boolean.class, Boolean.class);

        // Native damage flag, the same layout as the weeds flag.
        damageNativeValue.setAppId(R.id.fox_damage_field_damage_native);
        damageNativeValue.setAppValue(null);
        damageNativeValue.setCommonKey(null);

        damageNativeValue.setDatabaseId("DamageNative");
        damageNativeValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageNativeValue.setWebServiceId("DamageNative");
        damageNativeValue.setWebServiceValue(null);
        damageNativeValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageNativeValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageNativeValue);

        // Setup Damage Other mapping value
        MappingValue<Boolean, Boolean> damageOtherValue = new MappingValue<>(Boolean.class, Boolean.class);

        // The other damage flag; its free-text detail follows in the DamageOtherSpec entry.
        damageOtherValue.setAppId(R.id.fox_damage_field_damage_other);
        damageOtherValue.setAppValue(null);
        damageOtherValue.setCommonKey(null);

        damageOtherValue.setDatabaseId("DamageOther");
        damageOtherValue.setDatabaseValue(DataUtils.getDbBoolean(null));

        damageOtherValue.setWebServiceId("DamageOther");
        damageOtherValue.setWebServiceValue(null);
        damageOtherValue.setWebServiceType(WebServiceValue.DB_BIT);
        damageOtherValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageOtherValue);

        // Setup Damage Other Spec mapping value
        String damageOtherSpec = null;
        MappingValue<String, String> damageOtherSpecValue = new MappingValue<>(String.class, String.class);

        // Text detail for the other damage flag; the local damageOtherSpec is null, so it starts
        // empty and is sent as DB_VARCHAR.
        damageOtherSpecValue.setAppId(R.id.fox_damage_field_damage_other_spec);
        damageOtherSpecValue.setAppValue(null);
        damageOtherSpecValue.setCommonKey(null);

        damageOtherSpecValue.setDatabaseId("DamageOtherSpec");
        damageOtherSpecValue.setDatabaseValue(DataUtils.getDbString(damageOtherSpec));

        damageOtherSpecValue.setWebServiceId("DamageOtherSpec");
        damageOtherSpecValue.setWebServiceValue(null);
        damageOtherSpecValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageOtherSpecValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(damageOtherSpecValue);

        // Setup Notes mapping value
        String notes = null;
        MappingValue<String, String> notesValue = new MappingValue<>(String.class, String.class);

        // The form's notes field maps to the column and parameter named Comments, not Notes.
        notesValue.setAppId(R.id.fox_damage_field_notes);
        notesValue.setAppValue(null);
        notesValue.setCommonKey(null);

        notesValue.setDatabaseId("Comments");
        notesValue.setDatabaseValue(DataUtils.getDbString(notes));

        notesValue.setWebServiceId("Comments");
        notesValue.setWebServiceValue(null);
        notesValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notesValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);

        mappingData.add(notesValue);

        // Installs the 44 entries added to this local list, in insertion order; it runs last, so
        // the record has no mapping data from this constructor until every entry above has been
        // built.
        this.setMappingData(mappingData);
    }
}
