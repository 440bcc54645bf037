/*
 * Defines the wild dog damage record as a fixed list of MappingValue entries. Each entry ties one
 * piece of data to a form view id, an in-app value, an optional shared common key, a local
 * database column and a web service parameter with its type and direction. The no-argument-list
 * constructor builds a new, mostly empty record: a random Guid, the current time as both entry and
 * modification date, the logged-in user id when one is available, device and platform details,
 * common-key entries for species and sighting type, and empty slots for every form field. The
 * other constructor passes a caller-supplied list straight to the superclass. getDatabaseName
 * reports the DamageWildDog name for every instance, whichever constructor built it.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.wilddog;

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
 * Supplies the schema of one record type and the name returned by getDatabaseName. The finished
 * list reaches the superclass through setMappingData, and the photo upload entries are requested
 * from the superclass with this class's two identifiers.
 */
public class Damage extends MappingRecord
{    
    /**
     * Returned unchanged by getDatabaseName, which is the only way this class reports its storage
     * name.
     */
    public static final String DATABASE_NAME = "DamageWildDog";
    
    /**
     * Appears in the record only as the app value of the mapping_sighting_name entry. That entry
     * has no database column or web service parameter.
     */
    public static final String SIGHTING_NAME = "Wild Dog Damage";
    
    /**
     * Each constant is used twice. It is the app value of a common-key entry (mapping_species or
     * mapping_sighting_type), and it is an argument to addPhotoUploadMapping. Being Integer
     * objects, they drop into the Integer-typed app value slots without conversion.
     */
    public static final Integer SPECIES_ID = 6, MAPPING_ID = 26;

    /**
     * Wraps an already built list. None of the defaults created by the other constructor are made
     * here: no Guid, no dates, no user id, device or platform entries, and no photo upload call.
     * The caller's list must therefore already hold every entry the record needs.
     */
    public Damage(Context context, List<MappingValue> mappingData)
    {
        super(context, mappingData);
    }
    
    /**
     * Builds a fresh record. Every entry follows one pattern: construct it with its app-side and
     * storage-side classes, then set the view id (null when no form field edits it), the starting
     * app value, an optional common key, the database column and value, the web parameter name,
     * value, type and direction, and finally append it. The order of the appends is the order of
     * the list.
     */
    public Damage(Context context)
    {
        super(context);
                
        // Filled step by step and installed only by the last statement of the constructor, so the
        // superclass never receives a half-built list from this constructor.
        List<MappingValue> mappingData = new ArrayList<MappingValue>();
        
        // Guid
        UUID guid = UUID.randomUUID();
        
        // One UUID string feeds both the database value and the web service value, so the same
        // identifier is used locally and remotely. With no view id and no common key, neither the
        // form nor shared-key lookups reach it.
        MappingValue guidVal = new MappingValue(String.class, String.class);
        guidVal.setAppId(null);
        guidVal.setAppValue(null);
        guidVal.setCommonKey(null);
        guidVal.setDatabaseId("Guid");
        guidVal.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        guidVal.setWebServiceId("Guid");
        guidVal.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        // Sent as a varchar input, which matches the text form of the UUID: 36 characters, with
        // hyphens, from UUID.toString.
        guidVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        guidVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(guidVal);
        
        // Mapping Id
        MappingValue mappingIdVal = new MappingValue(Integer.class, Integer.class);
        // Row identifier stored in the _id column and sent as the id parameter. Neither side gets
        // a starting value. Other code can find it through the mapping_id common key.
        mappingIdVal.setAppId(null);
        mappingIdVal.setAppValue(null);
        mappingIdVal.setCommonKey("mapping_id");
        mappingIdVal.setDatabaseId("_id");
        mappingIdVal.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingIdVal.setWebServiceId("id");
        mappingIdVal.setWebServiceValue(null);
        mappingIdVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingIdVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mappingIdVal);

        // Latitude
        MappingValue latitudeVal = new MappingValue(Double.class, Double.class);
        // Bound to the latitude form field and the mapping_latitude key. Both storage values start
        // empty. The web type is DB_FLOAT, while the app and database sides are declared Double.
        latitudeVal.setAppId(R.id.form_field_latitude);
        latitudeVal.setAppValue(null);
        latitudeVal.setCommonKey("mapping_latitude");
        latitudeVal.setDatabaseId("latitude");
        latitudeVal.setDatabaseValue(DataUtils.getDbDouble(null));
        latitudeVal.setWebServiceId("latitude");
        latitudeVal.setWebServiceValue(null);
        latitudeVal.setWebServiceType(WebServiceValue.DB_FLOAT);
        latitudeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(latitudeVal);
        
        // Longitude
        MappingValue longitudeVal = new MappingValue(Double.class, Double.class);
        // Mirrors the latitude entry with its own view, column, parameter and mapping_longitude
        // key. If you change the type or direction of one coordinate, change the other to match.
        longitudeVal.setAppId(R.id.form_field_longitude);
        longitudeVal.setAppValue(null);
        longitudeVal.setCommonKey("mapping_longitude");
        longitudeVal.setDatabaseId("longitude");
        longitudeVal.setDatabaseValue(DataUtils.getDbDouble(null));
        longitudeVal.setWebServiceId("longitude");
        longitudeVal.setWebServiceValue(null);
        longitudeVal.setWebServiceType(WebServiceValue.DB_FLOAT);
        longitudeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(longitudeVal);
        
        // Field: Inspection Date - database column: InspectionDateTime
        MappingValue inspDateVal = new MappingValue(Date.class, String.class);
        // The app side holds a Date and the storage side is declared String. The database value
        // therefore goes through getDbDate, and the web value through getStoreDateString. Both
        // start from null because the date comes from the inspection date form field.
        inspDateVal.setAppId(R.id.form_field_inspection_date);
        inspDateVal.setAppValue(null);
        // Exposed as mapping_date_observed, which keeps it apart from the mapping_date_entered
        // entry that records when the record was created.
        inspDateVal.setCommonKey("mapping_date_observed");
        inspDateVal.setDatabaseId("InspectionDateTime");
        inspDateVal.setDatabaseValue(DataUtils.getDbDate(null));
        inspDateVal.setWebServiceId("InspectionDateTime");
        inspDateVal.setWebServiceValue(DataUtils.getStoreDateString(null));
        inspDateVal.setWebServiceType(WebServiceValue.DB_DATETIME);
        inspDateVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(inspDateVal);
        
        // Field: Email Address - database column: email
        MappingValue emailVal = new MappingValue(String.class, String.class);
        // Filled only from its form field, with no common key, and sent as a varchar input.
        emailVal.setAppId(R.id.form_field_email_address);
        emailVal.setAppValue(null);
        emailVal.setCommonKey(null);
        emailVal.setDatabaseId("email");
        // The (String) cast makes the null argument resolve to the String form of getDbString.
        emailVal.setDatabaseValue(DataUtils.getDbString((String) null));
        emailVal.setWebServiceId("email");
        emailVal.setWebServiceValue(null);
        emailVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        emailVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(emailVal);
        
        // A user id is used only when the checked login preference is true and the stored id is
        // not -1. Otherwise the result is null. For example, preference true with id 42 gives 42;
        // preference true with id -1 gives null; preference false gives null whatever the id is.
        Integer userId = (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) ? UserDetails.getInstance(getContext()).getUserId() : null;
        
        // User ID
        MappingValue userIdVal = new MappingValue(Integer.class, Integer.class);
        userIdVal.setAppId(null);
        // The same userId goes into the app, database and web slots. When the check above yields
        // null, all three stay empty instead of holding -1.
        userIdVal.setAppValue(userId);
        userIdVal.setCommonKey(null);
        userIdVal.setDatabaseId("UserId");
        userIdVal.setDatabaseValue(DataUtils.getDbInteger(userId));
        userIdVal.setWebServiceId("UserId");
        userIdVal.setWebServiceValue(userId);
        userIdVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(userIdVal);
        
        // Field: Mapping Permissions - database column: PrivateData

        MappingValue privacyVal = new MappingValue(Integer.class, Integer.class);
        // Integer bound to the mapping permissions view and stored in PrivateData. App, database
        // and web values all start empty until the form supplies one.
        privacyVal.setAppId(R.id.form_field_mapping_permissions);
        privacyVal.setAppValue(null);
        privacyVal.setCommonKey(null);
        privacyVal.setDatabaseId("PrivateData");
        privacyVal.setDatabaseValue(DataUtils.getDbInteger(null));
        privacyVal.setWebServiceId("PrivateData");
        privacyVal.setWebServiceValue(null);
        privacyVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        privacyVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(privacyVal);
        
        // Field: Platform Type - database column: PlatformType
        MappingValue platformVal = new MappingValue(Integer.class, Integer.class);
        platformVal.setAppId(null);
        // The fixed value 3 is written to the app, database and web slots. With no view id, the
        // form cannot change it. Any new value has to be set in all three calls.
        platformVal.setAppValue(3);
        platformVal.setCommonKey(null);
        platformVal.setDatabaseId("PlatformType");
        platformVal.setDatabaseValue(DataUtils.getDbInteger(3));
        platformVal.setWebServiceId("PlatformType");
        platformVal.setWebServiceValue(3);
        platformVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(platformVal);
        
        // Field: Device - database column: Device
        MappingValue deviceVal = new MappingValue(String.class, String.class);
        deviceVal.setAppId(null);
        // Build.MODEL and Build.VERSION.RELEASE are joined with no separator, so model "Pixel 7"
        // with release "14" yields "Pixel 714". The same expression is repeated for all three
        // slots.
        deviceVal.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceVal.setCommonKey(null);
        deviceVal.setDatabaseId("Device");
        deviceVal.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        deviceVal.setWebServiceId("Device");
        deviceVal.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        deviceVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        deviceVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(deviceVal);
        
        // Taken once and reused for both the entered and the modified entries, so a new record
        // starts with DateEntered and DateModified at the identical instant.
        Date dateEntered = Calendar.getInstance().getTime();
        
        // Field: Date Entered
        MappingValue dateEnteredVal = new MappingValue(Date.class, String.class);
        dateEnteredVal.setAppId(null);
        // This is the only date here set at construction with a real value, and it is exposed as
        // mapping_date_entered.
        dateEnteredVal.setAppValue(dateEntered);
        dateEnteredVal.setCommonKey("mapping_date_entered");
        dateEnteredVal.setDatabaseId("DateEntered");
        dateEnteredVal.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        dateEnteredVal.setWebServiceId("DateEntered");
        dateEnteredVal.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        dateEnteredVal.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEnteredVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateEnteredVal);
        
        // Field: Date Modified
        MappingValue dateModifiedVal = new MappingValue(Date.class, String.class);
        dateModifiedVal.setAppId(null);
        // Starts equal to the entry date. It has no view id and no common key.
        dateModifiedVal.setAppValue(dateEntered);
        dateModifiedVal.setCommonKey(null);
        dateModifiedVal.setDatabaseId("DateModified");
        dateModifiedVal.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        dateModifiedVal.setWebServiceId("DateModified");
        dateModifiedVal.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        dateModifiedVal.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModifiedVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateModifiedVal);
        
        // Field: State
        MappingValue stateVal = new MappingValue(String.class, String.class);
        // Bound to the state form field and the mapping_state key. It is stored as a string column
        // and sent as a varchar input, and both start empty.
        stateVal.setAppId(R.id.form_field_state);
        stateVal.setAppValue(null);
        stateVal.setCommonKey("mapping_state");
        stateVal.setDatabaseId("State");
        stateVal.setDatabaseValue(DataUtils.getDbString((String) null));
        stateVal.setWebServiceId("State");
        stateVal.setWebServiceValue(null);
        stateVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        stateVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(stateVal);
        
        // Web Id
        MappingValue webIdVal = new MappingValue(Integer.class, Integer.class);
        // Web-only entry: its database id and value are null. It is the single entry in this list
        // marked DB_PARAMETER_OUTPUT, so WebId is declared as a value returned by the service
        // rather than one sent to it.
        webIdVal.setAppId(null);
        webIdVal.setAppValue(null);
        webIdVal.setCommonKey(null);
        webIdVal.setDatabaseId(null);
        webIdVal.setDatabaseValue(null);
        webIdVal.setWebServiceId("WebId");
        webIdVal.setWebServiceValue(null);
        webIdVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        webIdVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingData.add(webIdVal);
        
        // Field: Obsolete
        MappingValue obsoleteVal = new MappingValue(Integer.class, Integer.class);
        // Database-only column: the web id is null, though a web type and direction are still set.
        // It starts empty and has no view or key.
        obsoleteVal.setAppId(null);
        obsoleteVal.setAppValue(null);
        obsoleteVal.setCommonKey(null);
        obsoleteVal.setDatabaseId("obsolete");
        obsoleteVal.setDatabaseValue(DataUtils.getDbInteger(null));
        obsoleteVal.setWebServiceId(null);
        obsoleteVal.setWebServiceValue(null);
        obsoleteVal.setWebServiceType(WebServiceValue.DB_INTEGER);
        obsoleteVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(obsoleteVal);
        
        // Field: GeoPoint - database column: geoPoint
        MappingValue geoPointVal = new MappingValue(String.class, String.class);
        // Database-only geoPoint column. Unlike obsolete, every web service setting is null. It
        // has no view id and starts empty.
        geoPointVal.setAppId(null);
        geoPointVal.setAppValue(null);
        geoPointVal.setCommonKey(null);
        geoPointVal.setDatabaseId("geoPoint");
        geoPointVal.setDatabaseValue(DataUtils.getDbString((String) null));
        geoPointVal.setWebServiceId(null);
        geoPointVal.setWebServiceValue(null);
        geoPointVal.setWebServiceType(null);
        geoPointVal.setWebServiceDirection(null);
        mappingData.add(geoPointVal);
        
        // Photo Upload
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);
        
        
        // Common Key: Species
        MappingValue speciesVal = new MappingValue(Integer.class, Integer.class);
        // The addPhotoUploadMapping call just above is a superclass call that passes SPECIES_ID
        // and MAPPING_ID and never touches mappingData. The three entries that follow carry only
        // an app value and a common key, with no view, column or web parameter.
        speciesVal.setAppId(null);
        speciesVal.setAppValue(SPECIES_ID);
        // Exposes SPECIES_ID under mapping_species.
        speciesVal.setCommonKey("mapping_species");
        speciesVal.setDatabaseId(null);
        speciesVal.setDatabaseValue(null);
        speciesVal.setWebServiceId(null);
        speciesVal.setWebServiceValue(null);
        speciesVal.setWebServiceType(null);
        speciesVal.setWebServiceDirection(null);
        mappingData.add(speciesVal);
        
        // Common Key: Sighting Type
        MappingValue sightingTypeVal = new MappingValue(Integer.class, Integer.class);
        sightingTypeVal.setAppId(null);
        // Exposes MAPPING_ID under mapping_sighting_type, beside the species entry.
        sightingTypeVal.setAppValue(MAPPING_ID);
        sightingTypeVal.setCommonKey("mapping_sighting_type");
        sightingTypeVal.setDatabaseId(null);
        sightingTypeVal.setDatabaseValue(null);
        sightingTypeVal.setWebServiceId(null);
        sightingTypeVal.setWebServiceValue(null);
        sightingTypeVal.setWebServiceType(null);
        sightingTypeVal.setWebServiceDirection(null);
        mappingData.add(sightingTypeVal);
        
        // Common Key: Sighting Name
        MappingValue sightingNameVal = new MappingValue(Integer.class, Integer.class);
        sightingNameVal.setAppId(null);
        // Carries the SIGHTING_NAME text under mapping_sighting_name.
        sightingNameVal.setAppValue(SIGHTING_NAME);
        sightingNameVal.setCommonKey("mapping_sighting_name");
        sightingNameVal.setDatabaseId(null);
        sightingNameVal.setDatabaseValue(null);
        sightingNameVal.setWebServiceId(null);
        sightingNameVal.setWebServiceValue(null);
        sightingNameVal.setWebServiceType(null);
        sightingNameVal.setWebServiceDirection(null);
        mappingData.add(sightingNameVal);

        // Field: Property Name - database column: PropertyName
        MappingValue locationVal = new MappingValue(String.class, String.class);
        // Holds the property name, despite the local name locationVal. It is filled from its view,
        // stored in PropertyName and sent as a varchar input.
        locationVal.setAppId(R.id.wilddog_damage_field_property_name);
        locationVal.setAppValue(null);
        locationVal.setCommonKey(null);
        locationVal.setDatabaseId("PropertyName");
        locationVal.setDatabaseValue(DataUtils.getDbString((String) null));
        locationVal.setWebServiceId("PropertyName");
        locationVal.setWebServiceValue(null);
        locationVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        locationVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(locationVal);
        
        // Field: Site Number - database column: SiteNumber
        MappingValue siteNumberVal = new MappingValue(String.class, String.class);
        // Kept as text on every side, so a site number with letters or leading zeros is held as
        // typed.
        siteNumberVal.setAppId(R.id.wilddog_damage_field_site_number);
        siteNumberVal.setAppValue(null);
        siteNumberVal.setCommonKey(null);
        siteNumberVal.setDatabaseId("SiteNumber");
        siteNumberVal.setDatabaseValue(DataUtils.getDbString((String) null));
        siteNumberVal.setWebServiceId("SiteNumber");
        siteNumberVal.setWebServiceValue(null);
        siteNumberVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        siteNumberVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(siteNumberVal);
        
        // Field: Damage Sheep - database column: DamageSheep
        MappingValue sheepDamageVal = new MappingValue(Boolean.class, Boolean.class);
        // Each animal group begins with a Boolean flag, sent as DB_BIT and stored through
        // getDbBoolean starting from null. A mauled count and a killed count follow it, each bound
        // to its own view.
        sheepDamageVal.setAppId(R.id.wilddog_damage_field_damage_sheep);
        sheepDamageVal.setAppValue(null);
        sheepDamageVal.setCommonKey(null);
        sheepDamageVal.setDatabaseId("DamageSheep");
        sheepDamageVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        sheepDamageVal.setWebServiceId("DamageSheep");
        sheepDamageVal.setWebServiceValue(null);
        sheepDamageVal.setWebServiceType(WebServiceValue.DB_BIT);
        sheepDamageVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(sheepDamageVal);
        
        // Field: Sheep Mauled - database column: DamageSheepNumberMauled
        MappingValue sheepMauledVal = new MappingValue(String.class, String.class);
        // Counts are String on every side and sent as varchar, not as integers. The text from the
        // form is therefore kept as entered, with no numeric check in this class.
        sheepMauledVal.setAppId(R.id.wilddog_damage_field_damage_sheep_mauled);
        sheepMauledVal.setAppValue(null);
        sheepMauledVal.setCommonKey(null);
        sheepMauledVal.setDatabaseId("DamageSheepNumberMauled");
        sheepMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        sheepMauledVal.setWebServiceId("DamageSheepNumberMauled");
        sheepMauledVal.setWebServiceValue(null);
        sheepMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        sheepMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        // Marks the entry as having a default app value, set on the next line. Entries without
        // this call have no default set here.
        sheepMauledVal.setHasDefault(true);
        // Mauled counts default to "0" and killed counts to "1". The same pair of defaults is
        // repeated for every animal group below.
        sheepMauledVal.setAppDefaultValue("0");
        mappingData.add(sheepMauledVal);
        
        // Field: Sheep Killed - database column: DamageSheepNumberKilled
        MappingValue sheepKilledVal = new MappingValue(String.class, String.class);
        sheepKilledVal.setAppId(R.id.wilddog_damage_field_damage_sheep_killed);
        sheepKilledVal.setAppValue(null);
        sheepKilledVal.setCommonKey(null);
        sheepKilledVal.setDatabaseId("DamageSheepNumberKilled");
        sheepKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        sheepKilledVal.setWebServiceId("DamageSheepNumberKilled");
        sheepKilledVal.setWebServiceValue(null);
        sheepKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        sheepKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        sheepKilledVal.setHasDefault(true);
        // Killed default "1", matching the sheep group's pairing with the "0" mauled default
        // above.
        sheepKilledVal.setAppDefaultValue("1");
        mappingData.add(sheepKilledVal);
        
        // Field: Damage Goats - database column: DamageGoats
        MappingValue damageGoatsVal = new MappingValue(Boolean.class, Boolean.class);
        // Goats repeat the sheep pattern: a Boolean flag sent as DB_BIT, then mauled and killed
        // counts.
        damageGoatsVal.setAppId(R.id.wilddog_damage_field_damage_goats);
        damageGoatsVal.setAppValue(null);
        damageGoatsVal.setCommonKey(null);
        damageGoatsVal.setDatabaseId("DamageGoats");
        damageGoatsVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageGoatsVal.setWebServiceId("DamageGoats");
        damageGoatsVal.setWebServiceValue(null);
        damageGoatsVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageGoatsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageGoatsVal);
        
        // Field: Goats Mauled - database column: DamageGoatsNumberMauled
        MappingValue goatsMauledVal = new MappingValue(String.class, String.class);
        // Goat counts use the same String and varchar handling and the same "0" and "1" defaults
        // as the sheep counts.
        goatsMauledVal.setAppId(R.id.wilddog_damage_field_damage_goats_mauled);
        goatsMauledVal.setAppValue(null);
        goatsMauledVal.setCommonKey(null);
        goatsMauledVal.setDatabaseId("DamageGoatsNumberMauled");
        goatsMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        goatsMauledVal.setWebServiceId("DamageGoatsNumberMauled");
        goatsMauledVal.setWebServiceValue(null);
        goatsMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        goatsMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        goatsMauledVal.setHasDefault(true);
        goatsMauledVal.setAppDefaultValue("0");
        mappingData.add(goatsMauledVal);
        
        // Field: Goats Killed - database column: DamageGoatsNumberKilled
        MappingValue goatsKilledVal = new MappingValue(String.class, String.class);
        goatsKilledVal.setAppId(R.id.wilddog_damage_field_damage_goats_killed);
        goatsKilledVal.setAppValue(null);
        goatsKilledVal.setCommonKey(null);
        goatsKilledVal.setDatabaseId("DamageGoatsNumberKilled");
        goatsKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        goatsKilledVal.setWebServiceId("DamageGoatsNumberKilled");
        goatsKilledVal.setWebServiceValue(null);
        goatsKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        goatsKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        goatsKilledVal.setHasDefault(true);
        goatsKilledVal.setAppDefaultValue("1");
        mappingData.add(goatsKilledVal);
        
        // Field: Damage Calves - database column: DamageCalves
        MappingValue damageCalvesVal = new MappingValue(Boolean.class, Boolean.class);
        // Calves repeat the flag, mauled and killed pattern with their own views, columns and
        // parameters.
        damageCalvesVal.setAppId(R.id.wilddog_damage_field_damage_calves);
        damageCalvesVal.setAppValue(null);
        damageCalvesVal.setCommonKey(null);
        damageCalvesVal.setDatabaseId("DamageCalves");
        damageCalvesVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageCalvesVal.setWebServiceId("DamageCalves");
        damageCalvesVal.setWebServiceValue(null);
        damageCalvesVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageCalvesVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageCalvesVal);
        
        // Field: Calves Mauled - database column: DamageCalvesNumberMauled
        MappingValue calvesMauledVal = new MappingValue(String.class, String.class);
        calvesMauledVal.setAppId(R.id.wilddog_damage_field_damage_calves_mauled);
        calvesMauledVal.setAppValue(null);
        calvesMauledVal.setCommonKey(null);
        calvesMauledVal.setDatabaseId("DamageCalvesNumberMauled");
        calvesMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        calvesMauledVal.setWebServiceId("DamageCalvesNumberMauled");
        calvesMauledVal.setWebServiceValue(null);
        calvesMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        calvesMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        calvesMauledVal.setHasDefault(true);
        calvesMauledVal.setAppDefaultValue("0");
        mappingData.add(calvesMauledVal);
        
        // Field: Calves Killed - database column: DamageCalvesNumberKilled
        MappingValue calvesKilledVal = new MappingValue(String.class, String.class);
        calvesKilledVal.setAppId(R.id.wilddog_damage_field_damage_calves_killed);
        calvesKilledVal.setAppValue(null);
        calvesKilledVal.setCommonKey(null);
        calvesKilledVal.setDatabaseId("DamageCalvesNumberKilled");
        calvesKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        calvesKilledVal.setWebServiceId("DamageCalvesNumberKilled");
        calvesKilledVal.setWebServiceValue(null);
        calvesKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        calvesKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        calvesKilledVal.setHasDefault(true);
        calvesKilledVal.setAppDefaultValue("1");
        mappingData.add(calvesKilledVal);
        
        // Field: Damage Cattle - database column: DamageCattle
        MappingValue damageCattleVal = new MappingValue(Boolean.class, Boolean.class);
        // Cattle flag, followed by its mauled and killed count pair with the "0" and "1" defaults.
        damageCattleVal.setAppId(R.id.wilddog_damage_field_damage_cattle);
        damageCattleVal.setAppValue(null);
        damageCattleVal.setCommonKey(null);
        damageCattleVal.setDatabaseId("DamageCattle");
        damageCattleVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageCattleVal.setWebServiceId("DamageCattle");
        damageCattleVal.setWebServiceValue(null);
        damageCattleVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageCattleVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageCattleVal);
        
        // Field: Cattle Mauled - database column: DamageCattleNumberMauled
        MappingValue cattleMauledVal = new MappingValue(String.class, String.class);
        cattleMauledVal.setAppId(R.id.wilddog_damage_field_damage_cattle_mauled);
        cattleMauledVal.setAppValue(null);
        cattleMauledVal.setCommonKey(null);
        cattleMauledVal.setDatabaseId("DamageCattleNumberMauled");
        cattleMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        cattleMauledVal.setWebServiceId("DamageCattleNumberMauled");
        cattleMauledVal.setWebServiceValue(null);
        cattleMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        cattleMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        cattleMauledVal.setHasDefault(true);
        cattleMauledVal.setAppDefaultValue("0");
        mappingData.add(cattleMauledVal);
        
        // Field: Cattle Killed - database column: DamageCattleNumberKilled
        MappingValue cattleKilledVal = new MappingValue(String.class, String.class);
        cattleKilledVal.setAppId(R.id.wilddog_damage_field_damage_cattle_killed);
        cattleKilledVal.setAppValue(null);
        cattleKilledVal.setCommonKey(null);
        cattleKilledVal.setDatabaseId("DamageCattleNumberKilled");
        cattleKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        cattleKilledVal.setWebServiceId("DamageCattleNumberKilled");
        cattleKilledVal.setWebServiceValue(null);
        cattleKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        cattleKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        cattleKilledVal.setHasDefault(true);
        cattleKilledVal.setAppDefaultValue("1");
        mappingData.add(cattleKilledVal);
        
        // Field: Damage Poultry - database column: DamagePoultry
        MappingValue damagePoultryVal = new MappingValue(Boolean.class, Boolean.class);
        // Poultry flag, followed by its count pair.
        damagePoultryVal.setAppId(R.id.wilddog_damage_field_damage_poultry);
        damagePoultryVal.setAppValue(null);
        damagePoultryVal.setCommonKey(null);
        damagePoultryVal.setDatabaseId("DamagePoultry");
        damagePoultryVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damagePoultryVal.setWebServiceId("DamagePoultry");
        damagePoultryVal.setWebServiceValue(null);
        damagePoultryVal.setWebServiceType(WebServiceValue.DB_BIT);
        damagePoultryVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damagePoultryVal);
        
        // Field: Poultry Mauled - database column: DamagePoultryNumberMauled
        MappingValue poultryMauledVal = new MappingValue(String.class, String.class);
        poultryMauledVal.setAppId(R.id.wilddog_damage_field_damage_poultry_mauled);
        poultryMauledVal.setAppValue(null);
        poultryMauledVal.setCommonKey(null);
        poultryMauledVal.setDatabaseId("DamagePoultryNumberMauled");
        poultryMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        poultryMauledVal.setWebServiceId("DamagePoultryNumberMauled");
        poultryMauledVal.setWebServiceValue(null);
        poultryMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        poultryMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        poultryMauledVal.setHasDefault(true);
        poultryMauledVal.setAppDefaultValue("0");
        mappingData.add(poultryMauledVal);
        
        // Field: Poultry Killed - database column: DamagePoultryNumberKilled
        MappingValue poultryKilledVal = new MappingValue(String.class, String.class);
        poultryKilledVal.setAppId(R.id.wilddog_damage_field_damage_poultry_killed);
        poultryKilledVal.setAppValue(null);
        poultryKilledVal.setCommonKey(null);
        poultryKilledVal.setDatabaseId("DamagePoultryNumberKilled");
        poultryKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        poultryKilledVal.setWebServiceId("DamagePoultryNumberKilled");
        poultryKilledVal.setWebServiceValue(null);
        poultryKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        poultryKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        poultryKilledVal.setHasDefault(true);
        poultryKilledVal.setAppDefaultValue("1");
        mappingData.add(poultryKilledVal);
        
        // Field: Damage Domestic - database column: DamageDomestic
        MappingValue damageDomesticVal = new MappingValue(Boolean.class, Boolean.class);
        // Domestic flag, followed by its count pair. Column and parameter names follow the
        // DamageDomestic prefix.
        damageDomesticVal.setAppId(R.id.wilddog_damage_field_damage_domestic);
        damageDomesticVal.setAppValue(null);
        damageDomesticVal.setCommonKey(null);
        damageDomesticVal.setDatabaseId("DamageDomestic");
        damageDomesticVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageDomesticVal.setWebServiceId("DamageDomestic");
        damageDomesticVal.setWebServiceValue(null);
        damageDomesticVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageDomesticVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageDomesticVal);
        
        // Field: Domestic Mauled - database column: DamageDomesticNumberMauled
        MappingValue domesticMauledVal = new MappingValue(String.class, String.class);
        domesticMauledVal.setAppId(R.id.wilddog_damage_field_damage_domestic_mauled);
        domesticMauledVal.setAppValue(null);
        domesticMauledVal.setCommonKey(null);
        domesticMauledVal.setDatabaseId("DamageDomesticNumberMauled");
        domesticMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        domesticMauledVal.setWebServiceId("DamageDomesticNumberMauled");
        domesticMauledVal.setWebServiceValue(null);
        domesticMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        domesticMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        domesticMauledVal.setHasDefault(true);
        domesticMauledVal.setAppDefaultValue("0");
        mappingData.add(domesticMauledVal);
        
        // Field: Domestic Killed - database column: DamageDomesticNumberKilled
        MappingValue domesticKilledVal = new MappingValue(String.class, String.class);
        domesticKilledVal.setAppId(R.id.wilddog_damage_field_damage_domestic_killed);
        domesticKilledVal.setAppValue(null);
        domesticKilledVal.setCommonKey(null);
        domesticKilledVal.setDatabaseId("DamageDomesticNumberKilled");
        domesticKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        domesticKilledVal.setWebServiceId("DamageDomesticNumberKilled");
        domesticKilledVal.setWebServiceValue(null);
        domesticKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        domesticKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        domesticKilledVal.setHasDefault(true);
        domesticKilledVal.setAppDefaultValue("1");
        mappingData.add(domesticKilledVal);
        
        // Field: Damage Kids - database column: DamageGoatKids
        MappingValue damageKidsVal = new MappingValue(Boolean.class, Boolean.class);
        // The kids view is bound to the DamageGoatKids column and parameter. The view names say
        // kids and the columns say GoatKids, so keep the pairing when renaming either.
        damageKidsVal.setAppId(R.id.wilddog_damage_field_damage_kids);
        damageKidsVal.setAppValue(null);
        damageKidsVal.setCommonKey(null);
        damageKidsVal.setDatabaseId("DamageGoatKids");
        damageKidsVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageKidsVal.setWebServiceId("DamageGoatKids");
        damageKidsVal.setWebServiceValue(null);
        damageKidsVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageKidsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageKidsVal);
        
        // Field: Kids Mauled - database column: DamageGoatKidsNumberMauled
        MappingValue kidsMauledVal = new MappingValue(String.class, String.class);
        kidsMauledVal.setAppId(R.id.wilddog_damage_field_damage_kids_mauled);
        kidsMauledVal.setAppValue(null);
        kidsMauledVal.setCommonKey(null);
        kidsMauledVal.setDatabaseId("DamageGoatKidsNumberMauled");
        kidsMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        kidsMauledVal.setWebServiceId("DamageGoatKidsNumberMauled");
        kidsMauledVal.setWebServiceValue(null);
        kidsMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        kidsMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        kidsMauledVal.setHasDefault(true);
        kidsMauledVal.setAppDefaultValue("0");
        mappingData.add(kidsMauledVal);
        
        // Field: Kids Killed - database column: DamageGoatKidsNumberKilled
        MappingValue kidsKilledVal = new MappingValue(String.class, String.class);
        kidsKilledVal.setAppId(R.id.wilddog_damage_field_damage_kids_killed);
        kidsKilledVal.setAppValue(null);
        kidsKilledVal.setCommonKey(null);
        kidsKilledVal.setDatabaseId("DamageGoatKidsNumberKilled");
        kidsKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        kidsKilledVal.setWebServiceId("DamageGoatKidsNumberKilled");
        kidsKilledVal.setWebServiceValue(null);
        kidsKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        kidsKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        kidsKilledVal.setHasDefault(true);
        kidsKilledVal.setAppDefaultValue("1");
        mappingData.add(kidsKilledVal);
        
        // Field: Damage Lambs - database column: DamageLambs
        MappingValue damageLambsVal = new MappingValue(Boolean.class, Boolean.class);
        // Lambs flag, followed by its mauled and killed count pair.
        damageLambsVal.setAppId(R.id.wilddog_damage_field_damage_lambs);
        damageLambsVal.setAppValue(null);
        damageLambsVal.setCommonKey(null);
        damageLambsVal.setDatabaseId("DamageLambs");
        damageLambsVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageLambsVal.setWebServiceId("DamageLambs");
        damageLambsVal.setWebServiceValue(null);
        damageLambsVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageLambsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageLambsVal);
        
        // Field: Lambs Mauled - database column: DamageLambsNumberMauled
        MappingValue lambsMauledVal = new MappingValue(String.class, String.class);
        lambsMauledVal.setAppId(R.id.wilddog_damage_field_damage_lambs_mauled);
        lambsMauledVal.setAppValue(null);
        lambsMauledVal.setCommonKey(null);
        lambsMauledVal.setDatabaseId("DamageLambsNumberMauled");
        lambsMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        lambsMauledVal.setWebServiceId("DamageLambsNumberMauled");
        lambsMauledVal.setWebServiceValue(null);
        lambsMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        lambsMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        lambsMauledVal.setHasDefault(true);
        lambsMauledVal.setAppDefaultValue("0");
        mappingData.add(lambsMauledVal);
        
        // Field: Lambs Killed - database column: DamageLambsNumberKilled
        MappingValue lambsKilledVal = new MappingValue(String.class, String.class);
        lambsKilledVal.setAppId(R.id.wilddog_damage_field_damage_lambs_killed);
        lambsKilledVal.setAppValue(null);
        lambsKilledVal.setCommonKey(null);
        lambsKilledVal.setDatabaseId("DamageLambsNumberKilled");
        lambsKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        lambsKilledVal.setWebServiceId("DamageLambsNumberKilled");
        lambsKilledVal.setWebServiceValue(null);
        lambsKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        lambsKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        lambsKilledVal.setHasDefault(true);
        lambsKilledVal.setAppDefaultValue("1");
        mappingData.add(lambsKilledVal);
        
        // Field: Damage Dogs - database column: DamageDogs
        MappingValue damageDogsVal = new MappingValue(Boolean.class, Boolean.class);
        // Dogs flag and count pair. This is the last group that has counts.
        damageDogsVal.setAppId(R.id.wilddog_damage_field_damage_dogs);
        damageDogsVal.setAppValue(null);
        damageDogsVal.setCommonKey(null);
        damageDogsVal.setDatabaseId("DamageDogs");
        damageDogsVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageDogsVal.setWebServiceId("DamageDogs");
        damageDogsVal.setWebServiceValue(null);
        damageDogsVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageDogsVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageDogsVal);
        
        // Field: Dogs Mauled - database column: DamageDogsNumberMauled
        MappingValue dogsMauledVal = new MappingValue(String.class, String.class);
        dogsMauledVal.setAppId(R.id.wilddog_damage_field_damage_dogs_mauled);
        dogsMauledVal.setAppValue(null);
        dogsMauledVal.setCommonKey(null);
        dogsMauledVal.setDatabaseId("DamageDogsNumberMauled");
        dogsMauledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        dogsMauledVal.setWebServiceId("DamageDogsNumberMauled");
        dogsMauledVal.setWebServiceValue(null);
        dogsMauledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        dogsMauledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dogsMauledVal.setHasDefault(true);
        dogsMauledVal.setAppDefaultValue("0");
        mappingData.add(dogsMauledVal);
        
        // Field: Dogs Killed - database column: DamageDogsNumberKilled
        MappingValue dogsKilledVal = new MappingValue(String.class, String.class);
        dogsKilledVal.setAppId(R.id.wilddog_damage_field_damage_dogs_killed);
        dogsKilledVal.setAppValue(null);
        dogsKilledVal.setCommonKey(null);
        dogsKilledVal.setDatabaseId("DamageDogsNumberKilled");
        dogsKilledVal.setDatabaseValue(DataUtils.getDbString((String) null));
        dogsKilledVal.setWebServiceId("DamageDogsNumberKilled");
        dogsKilledVal.setWebServiceValue(null);
        dogsKilledVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        dogsKilledVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dogsKilledVal.setHasDefault(true);
        dogsKilledVal.setAppDefaultValue("1");
        mappingData.add(dogsKilledVal);
        
        // Field: Damage Native - database column: DamageNative
        MappingValue damageNativeVal = new MappingValue(Boolean.class, Boolean.class);
        // From here the damage entries are flags only, with no mauled or killed counts, until the
        // free-text entry after DamageOther.
        damageNativeVal.setAppId(R.id.wilddog_damage_field_damage_native);
        damageNativeVal.setAppValue(null);
        damageNativeVal.setCommonKey(null);
        damageNativeVal.setDatabaseId("DamageNative");
        damageNativeVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageNativeVal.setWebServiceId("DamageNative");
        damageNativeVal.setWebServiceValue(null);
        damageNativeVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageNativeVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageNativeVal);
        
        // Field: Damage Human - database column: DamageHuman
        MappingValue damageHumanVal = new MappingValue(Boolean.class, Boolean.class);
        // The DamageHuman column and parameter are bound to the damage_threat view. The names
        // differ on purpose in the binding, so a rename on either side must keep this pairing.
        damageHumanVal.setAppId(R.id.wilddog_damage_field_damage_threat);
        damageHumanVal.setAppValue(null);
        damageHumanVal.setCommonKey(null);
        damageHumanVal.setDatabaseId("DamageHuman");
        damageHumanVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageHumanVal.setWebServiceId("DamageHuman");
        damageHumanVal.setWebServiceValue(null);
        damageHumanVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageHumanVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageHumanVal);
        
        // Field: Damage Attack Human - database column: DamageAttackHuman
        MappingValue damageAttackHumanVal = new MappingValue(Boolean.class, Boolean.class);
        // DamageAttackHuman is bound to the damage_attack view. It is a flag separate from the
        // DamageHuman entry above.
        damageAttackHumanVal.setAppId(R.id.wilddog_damage_field_damage_attack);
        damageAttackHumanVal.setAppValue(null);
        damageAttackHumanVal.setCommonKey(null);
        damageAttackHumanVal.setDatabaseId("DamageAttackHuman");
        damageAttackHumanVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageAttackHumanVal.setWebServiceId("DamageAttackHuman");
        damageAttackHumanVal.setWebServiceValue(null);
        damageAttackHumanVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageAttackHumanVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageAttackHumanVal);
        
        // Field: Damage Rubbish - database column: DamageRubbish
        MappingValue damageRubbishVal = new MappingValue(Boolean.class, Boolean.class);
        // The DamageRubbish column and parameter are bound to the damage_scavenge view.
        damageRubbishVal.setAppId(R.id.wilddog_damage_field_damage_scavenge);
        damageRubbishVal.setAppValue(null);
        damageRubbishVal.setCommonKey(null);
        damageRubbishVal.setDatabaseId("DamageRubbish");
        damageRubbishVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageRubbishVal.setWebServiceId("DamageRubbish");
        damageRubbishVal.setWebServiceValue(null);
        damageRubbishVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageRubbishVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageRubbishVal);
        
        // Field: Damage Horses - database column: DamageHorses
        MappingValue damageHorsesVal = new MappingValue(Boolean.class, Boolean.class);
        // Horses get only a flag, unlike the earlier livestock groups that also have count pairs.
        damageHorsesVal.setAppId(R.id.wilddog_damage_field_damage_horses);
        damageHorsesVal.setAppValue(null);
        damageHorsesVal.setCommonKey(null);
        damageHorsesVal.setDatabaseId("DamageHorses");
        damageHorsesVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageHorsesVal.setWebServiceId("DamageHorses");
        damageHorsesVal.setWebServiceValue(null);
        damageHorsesVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageHorsesVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageHorsesVal);
        
        // Field: Damage Other - database column: DamageOther
        MappingValue damageOtherVal = new MappingValue(Boolean.class, Boolean.class);
        // The DamageOther flag is paired with the free-text DamageOtherSpec entry that follows.
        damageOtherVal.setAppId(R.id.wilddog_damage_field_damage_other);
        damageOtherVal.setAppValue(null);
        damageOtherVal.setCommonKey(null);
        damageOtherVal.setDatabaseId("DamageOther");
        damageOtherVal.setDatabaseValue(DataUtils.getDbBoolean(null));
        damageOtherVal.setWebServiceId("DamageOther");
        damageOtherVal.setWebServiceValue(null);
        damageOtherVal.setWebServiceType(WebServiceValue.DB_BIT);
        damageOtherVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOtherVal);
        
        // Field: Damage Other Specify - database column: DamageOtherSpec
        MappingValue damageOtherSpecVal = new MappingValue(String.class, String.class);
        // Free text describing the other damage. It has no default and is sent as a varchar input.
        damageOtherSpecVal.setAppId(R.id.wilddog_damage_field_damage_other_spec);
        damageOtherSpecVal.setAppValue(null);
        damageOtherSpecVal.setCommonKey(null);
        damageOtherSpecVal.setDatabaseId("DamageOtherSpec");
        damageOtherSpecVal.setDatabaseValue(DataUtils.getDbString((String) null));
        damageOtherSpecVal.setWebServiceId("DamageOtherSpec");
        damageOtherSpecVal.setWebServiceValue(null);
        damageOtherSpecVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        damageOtherSpecVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(damageOtherSpecVal);
        
        // Field: Notes - database column: Comments
        MappingValue notesVal = new MappingValue(String.class, String.class);
        // The notes view is stored in the Comments column and sent as the Comments parameter.
        notesVal.setAppId(R.id.wilddog_damage_field_notes);
        notesVal.setAppValue(null);
        notesVal.setCommonKey(null);
        notesVal.setDatabaseId("Comments");
        notesVal.setDatabaseValue(DataUtils.getDbString((String) null));
        notesVal.setWebServiceId("Comments");
        notesVal.setWebServiceValue(null);
        notesVal.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notesVal.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(notesVal);

        // Hands the finished list to the superclass. Every entry appended above is included, in
        // append order.
        setMappingData(mappingData);
    }
    
    /**
     * Overrides the superclass hook for the storage name. Both constructors share it, so records
     * built from a supplied list report the same name as new ones.
     */
    @Override
    public String getDatabaseName()
    {
        // Returns the class constant, so every instance gives DamageWildDog.
        return DATABASE_NAME;
    }
}
