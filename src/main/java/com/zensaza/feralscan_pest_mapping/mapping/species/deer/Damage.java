/*
 * Describes one deer-damage survey record as a list of MappingValue entries, each tying a form
 * view id and a shared key to a local database column and a web service parameter with its type
 * and direction. Loading a saved survey hands the stored list straight to the superclass. Creating
 * a new one builds every entry with defaults, including a fresh GUID, the current time for both
 * dates, the device string and, when signed in, the user id. SPECIES_ID and MAPPING_ID feed the
 * photo upload mapping and the app-only species entries. All entries are collected in a local
 * list, then passed to setMappingData in one call at the end.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.deer;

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
 * Record type for deer damage, kept in the DamageDeer store; the constants below identify it for
 * photo uploads and the app-only species and subtype entries.
 */
public class Damage extends MappingRecord {
    /*Database name*/
    public static final String DATABASE_NAME = "DamageDeer";
    /*overridden function for retrieving specific database name*/
    @Override
    public String getDatabaseName() {
        // Returns the class constant, so callers holding a MappingRecord reach the DamageDeer
        // store without knowing the subclass.
        return DATABASE_NAME;
    }
    /*Sighting name*/
    public static final String SIGHTING_NAME = "Deer Damage";
    /*species ID*/
    public static final Integer SPECIES_ID = 10;
    /*mapping subtype ID*/
    public static final Integer MAPPING_ID = 15;

    /***
     * constructor when loading a saved survey
     * @param context the context
     * @param dataList contents of survey
     */
    public Damage(Context context, List<MappingValue> dataList) {
        // Builds no default entries, so the saved list alone decides the fields and values,
        // including the existing GUID and entry date.
        super(context, dataList);
    }

    /***
     * constructor when creating a new survey
     * @param context the context
     */
    public Damage(Context context) {
        // The superclass is set up first, because getContext() is used later to look up the
        // signed-in user.
        super(context);
        /*here we store the data in arraylist prior to entering the data on data model*/
        List<MappingValue> dataList = new ArrayList<>();

        /*Guid*/
        UUID uuidVal = UUID.randomUUID();
        // Each field is one MappingValue, and the two class arguments give the types it carries,
        // for example Date and String for the date fields further down.
        MappingValue mappingValue = new MappingValue<String, String>(String.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The same UUID string goes to the database and the web service, so the local row and the
        // uploaded record share one identifier. With no app id or common key, it never appears on
        // the form.
        mappingValue.setDatabaseId("Guid");
        mappingValue.setDatabaseValue(DataUtils.getDbString(uuidVal.toString()));
        mappingValue.setWebServiceId("Guid");
        mappingValue.setWebServiceValue(DataUtils.getDbString(uuidVal.toString()));
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*record ID*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        // The common key mapping_id exposes the row id under a name shared across record types.
        // The column is _id and the web parameter is id, so the three names differ on purpose.
        mappingValue.setCommonKey("mapping_id");
        mappingValue.setDatabaseId("_id");
        // The row id is not known when the record is created, so the database slot starts from
        // getDbInteger(null) and the web value stays null.
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("id");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*latitude location*/
        mappingValue = new MappingValue<Double, Double>(Double.class, Double.class);
        // Bound to the latitude form field. The app value stays null until the form supplies one.
        mappingValue.setAppId(R.id.form_field_latitude);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_latitude");
        mappingValue.setDatabaseId("latitude");
        mappingValue.setDatabaseValue(DataUtils.getDbDouble(null));
        mappingValue.setWebServiceId("latitude");
        mappingValue.setWebServiceValue(null);
        // The Java side is Double but the web parameter is typed DB_FLOAT, and the same applies to
        // longitude below.
        mappingValue.setWebServiceType(WebServiceValue.DB_FLOAT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*longitude location*/
        mappingValue = new MappingValue<Double, Double>(Double.class, Double.class);
        // Matches latitude in form binding, common key pattern and types, so the two must be
        // changed together.
        mappingValue.setAppId(R.id.form_field_longitude);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_longitude");
        mappingValue.setDatabaseId("longitude");
        mappingValue.setDatabaseValue(DataUtils.getDbDouble(null));
        mappingValue.setWebServiceId("longitude");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_FLOAT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);


        /*inspection date (user selected)*/
        mappingValue = new MappingValue<Date, String>(Date.class, String.class);
        // The user picks the inspection date, so every value starts empty. Unlike the other form
        // fields, whose web value is a bare null, this web value goes through
        // getStoreDateString(null) so it passes the date-to-string step.
        mappingValue.setAppId(R.id.form_field_inspection_date);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_date_observed");
        mappingValue.setDatabaseId("InspectionDateTime");
        mappingValue.setDatabaseValue(DataUtils.getDbDate(null));
        mappingValue.setWebServiceId("InspectionDateTime");
        // Both the column and the web parameter are InspectionDateTime, while the common key is
        // mapping_date_observed.
        mappingValue.setWebServiceValue(DataUtils.getStoreDateString(null));
        mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*return email address*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        // Email has no common key, so it is reached only through its form id, its database column
        // and its web parameter.
        mappingValue.setAppId(R.id.form_field_email_address);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("email");
        // The cast fixes which getDbString overload receives the null.
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("email");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*set user ID, if user account exists*/
        Integer userID = null;
        // Both conditions must hold. Example: the login preference is checked but getUserId()
        // returns -1, so userID stays null and the record is stored without a user.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
            userID = UserDetails.getInstance(getContext()).getUserId();
        }

        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        // The same userID, which may be null, fills the app, database and web slots. There is no
        // form id, so the user cannot edit it.
        mappingValue.setAppValue(userID);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("UserId");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(userID));
        mappingValue.setWebServiceId("UserId");
        mappingValue.setWebServiceValue(userID);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*set private data flag*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Permission choice from the form, held as an Integer in every slot and sent as the
        // PrivateData parameter.
        mappingValue.setAppId(R.id.form_field_mapping_permissions);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("PrivateData");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("PrivateData");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*set platform type*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        // A fixed 3 goes into all three slots, so every record created here carries the same
        // platform type.
        mappingValue.setAppValue(3);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("PlatformType");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(3));
        mappingValue.setWebServiceId("PlatformType");
        mappingValue.setWebServiceValue(3);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*set device*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        mappingValue.setAppId(null);
        // Model and release are joined with no separator, e.g. model "X1" and release "12" give
        // "X112". The app, database and web service values all hold the string.
        mappingValue.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("Device");
        // The Build strings are read again for each slot, and each read gives the same text shown
        // in the comment above.
        mappingValue.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        mappingValue.setWebServiceId("Device");
        mappingValue.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*date entered*/
        Date dateEntered = Calendar.getInstance().getTime();
        // The time is read once into dateEntered and reused for both dates. For example, a record
        // created at 09:15 gets DateEntered and DateModified both at 09:15, from the same Date.
        mappingValue = new MappingValue<Date, String>(Date.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(dateEntered);
        // Only DateEntered carries a common key, so shared code can find it. DateModified below
        // has none.
        mappingValue.setCommonKey("mapping_date_entered");
        mappingValue.setDatabaseId("DateEntered");
        mappingValue.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        mappingValue.setWebServiceId("DateEntered");
        mappingValue.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*date modified*/
        mappingValue = new MappingValue<Date, String>(Date.class, String.class);
        mappingValue.setAppId(null);
        // It starts equal to the entry time because dateEntered is reused. Nothing in this class
        // changes it later.
        mappingValue.setAppValue(dateEntered);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("DateModified");
        mappingValue.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        mappingValue.setWebServiceId("DateModified");
        mappingValue.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*state*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        // State comes from the form and is also exposed under the common key mapping_state.
        mappingValue.setAppId(R.id.form_field_state);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_state");
        mappingValue.setDatabaseId("State");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("State");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*return web ID (web only)*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // WebId has no database id or value, so it is never written to the local store.
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId("WebId");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        // This is the only entry in the list with DB_PARAMETER_OUTPUT. Every other web-bound entry
        // is an input parameter.
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        dataList.add(mappingValue);

        /*obsolete flag*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The obsolete flag is database-only, because its web id and web value are null, yet it
        // still sets a web type and direction.
        mappingValue.setDatabaseId("obsolete");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*GeoPoint*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        // geoPoint is database-only, and its web id, value, type and direction are all null.
        // Nothing here sets its value.
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("geoPoint");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        dataList.add(mappingValue);

        /*photos*/
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        /*species*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The addPhotoUploadMapping call above takes only the two IDs, not dataList. dataList is
        // local, so that call cannot add to this list. This entry has only an app value and a
        // common key, so it stays inside the app.
        mappingValue.setAppId(null);
        mappingValue.setAppValue(SPECIES_ID);
        mappingValue.setCommonKey("mapping_species");
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        dataList.add(mappingValue);

        /*subtype*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        // Also app-only. It exposes MAPPING_ID under mapping_sighting_type and has no database or
        // web counterpart.
        mappingValue.setAppValue(MAPPING_ID);
        mappingValue.setCommonKey("mapping_sighting_type");
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        dataList.add(mappingValue);

        /*subtype name*/
        mappingValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        // App-only, and it exposes the display name "Deer Damage" under mapping_sighting_name.
        mappingValue.setAppValue(SIGHTING_NAME);
        mappingValue.setCommonKey("mapping_sighting_name");
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        dataList.add(mappingValue);

        /*specific group data*/

        /*site number*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        // The deer-specific fields start here. Each is bound to a deer_damage form field and uses
        // the same name for its column and web parameter.
        mappingValue.setAppId(R.id.deer_damage_field_site_number);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("SiteNumber");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("SiteNumber");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - fences*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // There are eleven damage entries, from fences through other. Each is a Boolean that
        // starts at getDbBoolean(null) and is sent as a DB_BIT input.
        mappingValue.setAppId(R.id.deer_damage_field_damage_fences);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("DamageFences");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageFences");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - vehicle*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // Vehicle damage uses the same pattern, with column and parameter DamageVehicle.
        mappingValue.setAppId(R.id.deer_damage_field_damage_vehicle);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("DamageVehicle");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageVehicle");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - Livestock*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        // Livestock damage is stored and sent as DamageLivestock.
        mappingValue.setAppId(R.id.deer_damage_field_damage_livestock);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("DamageLivestock");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageLivestock");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - vegetation*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_vegetation);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The vegetation form field maps to DamageNativeVegetation, so the column name differs
        // from the field id.
        mappingValue.setDatabaseId("DamageNativeVegetation");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageNativeVegetation");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - Tree Planting*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_tree_planting);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // Tree planting maps to DamageTreePlanting.
        mappingValue.setDatabaseId("DamageTreePlanting");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageTreePlanting");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - Plantation*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_plantation);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // Plantation maps to DamagePlantation, which is a separate column from tree planting
        // above.
        mappingValue.setDatabaseId("DamagePlantation");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamagePlantation");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - orchard*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_orchard);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The orchard form field is stored and sent as DamageFruitTree.
        mappingValue.setDatabaseId("DamageFruitTree");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageFruitTree");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - Gardens*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_gardens);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The gardens form field is stored and sent as DamageFlowers.
        mappingValue.setDatabaseId("DamageFlowers");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageFlowers");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - weeds*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_weeds);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // Weeds maps to DamageWeeds.
        mappingValue.setDatabaseId("DamageWeeds");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageWeeds");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - soil*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_soil);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // Soil maps to DamageSoil.
        mappingValue.setDatabaseId("DamageSoil");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageSoil");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage - other*/
        mappingValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_other);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The other-damage flag. Its free-text details follow as a separate String entry.
        mappingValue.setDatabaseId("DamageOther");
        mappingValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mappingValue.setWebServiceId("DamageOther");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_BIT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*damage other details*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        mappingValue.setAppId(R.id.deer_damage_field_damage_other_spec);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // Free text for other damage, sent as a VARCHAR under DamageOtherSpec.
        mappingValue.setDatabaseId("DamageOtherSpec");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("DamageOtherSpec");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        /*notes*/
        mappingValue = new MappingValue<String, String>(String.class, String.class);
        mappingValue.setAppId(R.id.deer_damage_field_notes);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        // The notes form field is stored and sent as Comments.
        mappingValue.setDatabaseId("Comments");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("Comments");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        dataList.add(mappingValue);

        // The full list goes to the superclass in one call, in the order the entries were added
        // above.
        setMappingData(dataList);
    }
}
