/*
 * Defines the feral cat damage report record as a list of MappingValue entries. Each entry ties
 * one value to up to three places: a form field (app id), a local database column and a web
 * service parameter with its SQL type and direction, along with its defaults. The context-only
 * constructor builds the full default list for a new report, which gets a fresh Guid, the current
 * time, device details and the logged-in user id, then hands it to the superclass through
 * setMappingData as its last step. The other constructor passes a caller-supplied list straight to
 * the superclass. getDatabaseName reports the table name constant to the shared MappingRecord
 * code.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.feralcat;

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
 * Subclass of MappingRecord that supplies the feral cat damage field set; the superclass holds the
 * mapping list and the context.
 */
public class Damage extends MappingRecord {

    /**
     * Table name returned by getDatabaseName, so records of this type are kept apart from other
     * species and report types.
     */
    public static final String DATABASE_NAME = "DamageFeralCat";
    /**
     * Display name for this report type. The constructor also stores it as an app-only value under
     * the common key mapping_sighting_name.
     */
    public static final String SIGHTING_NAME = "Feral Cat Damage";

    // Species and mapping type ID
    public static final Integer SPECIES_ID = 15; // Cat
    /**
     * Report type id. It is passed to addPhotoUploadMapping and stored as an app-only value under
     * the common key mapping_sighting_type.
     */
    public static final Integer MAPPING_ID = 44;

    /**
     * Builds no default entries: the caller's list goes to the superclass unchanged by this class.
     */
    public Damage(Context context, List<MappingValue> mappingData) {
        super(context, mappingData);
    }

    /**
     * super(context) must run before the body, because the user id lookup below reads
     * getContext(); setMappingData is called only after every entry has been added.
     */
    public Damage(Context context) {
        super(context);

        List<MappingValue> mappingData = new ArrayList<MappingValue>();
        MappingValue mValue;

        // A new random UUID is made for each new record. The same string is written as both the
        // database and web service Guid, so the local row and the uploaded record carry one
        // identifier.
        UUID guid = UUID.randomUUID();
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(null); mValue.setAppValue(null);                         mValue.setCommonKey(null);
        mValue.setDatabaseId("Guid"); mValue.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        mValue.setWebServiceId("Guid"); mValue.setWebServiceValue(DataUtils.getDbString(guid.toString())); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Local row id entry. Its database value starts as null and its web service value is also
        // null, so a new record has no id until one is assigned later.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null);                              mValue.setAppValue(null);        mValue.setCommonKey("mapping_id");
        mValue.setDatabaseId("_id");    mValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mValue.setWebServiceId("id");                       mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_INTEGER); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Double, Double>(Double.class, Double.class);
        // Latitude and longitude are bound to their form fields and start as null on every side.
        // They are sent as FLOAT inputs and are shared with other code through the
        // mapping_latitude and mapping_longitude common keys.
        mValue.setAppId(R.id.form_field_latitude);         mValue.setAppValue(null);        mValue.setCommonKey("mapping_latitude");
        mValue.setDatabaseId("latitude");               mValue.setDatabaseValue(DataUtils.getDbDouble(null));
        mValue.setWebServiceId("latitude");             mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_FLOAT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Double, Double>(Double.class, Double.class);
        mValue.setAppId(R.id.form_field_longitude);         mValue.setAppValue(null);        mValue.setCommonKey("mapping_longitude");
        mValue.setDatabaseId("longitude");               mValue.setDatabaseValue(DataUtils.getDbDouble(null));
        mValue.setWebServiceId("longitude");             mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_FLOAT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // App-side type is Date and web-side type is String. The observation date therefore needs
        // getDbDate for the column and getStoreDateString for the service, and both start from
        // null until the form fills them.
        mValue = new MappingValue<Date, String>(Date.class, String.class);
        mValue.setAppId(R.id.form_field_inspection_date); mValue.setAppValue(null); mValue.setCommonKey("mapping_date_observed");
        mValue.setDatabaseId("InspectionDateTime"); mValue.setDatabaseValue(DataUtils.getDbDate(null));
        mValue.setWebServiceId("InspectionDateTime"); mValue.setWebServiceValue(DataUtils.getStoreDateString(null)); mValue.setWebServiceType(WebServiceValue.DB_DATETIME); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Email is bound to a form field with no common key, so only this record's form and
        // storage use it.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(R.id.form_field_email_address); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("email"); mValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mValue.setWebServiceId("email"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // UserId is -1 when the user is not logged in.
        Integer userId = (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1 ? UserDetails.getInstance(getContext()).getUserId() : null);
        // userId is taken only when the login preference is checked and the stored id is not -1.
        // For example, preference on with id 42 gives 42; preference off gives null even when an
        // id is stored. The same value, or null, goes to the app, database and web service sides.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null); mValue.setAppValue(userId); mValue.setCommonKey(null);
        mValue.setDatabaseId("UserId"); mValue.setDatabaseValue(DataUtils.getDbInteger(userId));
        mValue.setWebServiceId("UserId"); mValue.setWebServiceValue(userId); mValue.setWebServiceType(WebServiceValue.DB_INTEGER); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Permission choice from the form, stored and sent as the PrivateData integer; it defaults
        // to null until the field is read.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(R.id.form_field_mapping_permissions); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("PrivateData"); mValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mValue.setWebServiceId("PrivateData"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_INTEGER); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // 3 = Android
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The platform code is fixed and set identically on the app, database and web service
        // sides, with no form field behind it.
        mValue.setAppId(null); mValue.setAppValue(3); mValue.setCommonKey(null);
        mValue.setDatabaseId("PlatformType"); mValue.setDatabaseValue(DataUtils.getDbInteger(3));
        mValue.setWebServiceId("PlatformType"); mValue.setWebServiceValue(3); mValue.setWebServiceType(WebServiceValue.DB_INTEGER); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // The device string is the model with the OS release appended and no separator, so model
        // "Pixel" with release "13" gives "Pixel13". It is set as the app, database and web
        // service value.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(null); mValue.setAppValue(android.os.Build.MODEL + Build.VERSION.RELEASE); mValue.setCommonKey(null);
        mValue.setDatabaseId("Device"); mValue.setDatabaseValue(DataUtils.getDbString(android.os.Build.MODEL + Build.VERSION.RELEASE));
        mValue.setWebServiceId("Device"); mValue.setWebServiceValue(android.os.Build.MODEL + Build.VERSION.RELEASE); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // One timestamp is read once here and reused for both DateEntered and DateModified, so a
        // new record starts with the two dates exactly equal.
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        mValue = new MappingValue<Date, String>(Date.class, String.class);
        // DateEntered is the only one of the two timestamps exposed through a common key
        // (mapping_date_entered); DateModified has none.
        mValue.setAppId(null); mValue.setAppValue(date); mValue.setCommonKey("mapping_date_entered");
        mValue.setDatabaseId("DateEntered"); mValue.setDatabaseValue(DataUtils.getDbDate(date));
        mValue.setWebServiceId("DateEntered"); mValue.setWebServiceValue(DataUtils.getStoreDateString(date)); mValue.setWebServiceType(WebServiceValue.DB_DATETIME); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Date, String>(Date.class, String.class);
        mValue.setAppId(null); mValue.setAppValue(date); mValue.setCommonKey(null);
        mValue.setDatabaseId("DateModified"); mValue.setDatabaseValue(DataUtils.getDbDate(date));
        mValue.setWebServiceId("DateModified"); mValue.setWebServiceValue(DataUtils.getStoreDateString(date)); mValue.setWebServiceType(WebServiceValue.DB_DATETIME); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // State comes from a form field, is shared via mapping_state, and starts as a null string.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(R.id.form_field_state); mValue.setAppValue(null); mValue.setCommonKey("mapping_state");
        mValue.setDatabaseId("State"); mValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mValue.setWebServiceId("State"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR);mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Web service only entry with OUTPUT direction. It has no form field and no database
        // column, so WebId is a value the service hands back rather than one read from this
        // record.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId(null); mValue.setDatabaseValue(null);
        mValue.setWebServiceId("WebId"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_INTEGER);mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingData.add(mValue);

        // Database-only integer column starting as null. With no web service id, it is kept
        // locally and not sent, even though a type and direction are set.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("obsolete"); mValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mValue.setWebServiceId(null); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_INTEGER);mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Database-only string column. Every web service field is null, so this value never takes
        // part in the upload.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(null); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("geoPoint"); mValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mValue.setWebServiceId(null); mValue.setWebServiceValue(null); mValue.setWebServiceType(null);mValue.setWebServiceDirection(null);
        mappingData.add(mValue);

        // Gives the superclass helper this record's species and report type ids. The call does not
        // add anything to the local mappingData list being built here.
        addPhotoUploadMapping(
            SPECIES_ID, MAPPING_ID
        );

        // The next three entries are app-only: they have no database or web service side and
        // expose the species id, report type id and display name through common keys.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null); mValue.setAppValue(SPECIES_ID); mValue.setCommonKey("mapping_species");
        mValue.setDatabaseId(null); mValue.setDatabaseValue(null);
        mValue.setWebServiceId(null); mValue.setWebServiceValue(null); mValue.setWebServiceType(null);mValue.setWebServiceDirection(null);
        mappingData.add(mValue);

        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null); mValue.setAppValue(MAPPING_ID); mValue.setCommonKey("mapping_sighting_type");
        mValue.setDatabaseId(null); mValue.setDatabaseValue(null);
        mValue.setWebServiceId(null); mValue.setWebServiceValue(null); mValue.setWebServiceType(null);mValue.setWebServiceDirection(null);
        mappingData.add(mValue);

        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Holds the display name as the app value under mapping_sighting_name, with nothing stored
        // in the database or sent to the service.
        mValue.setAppId(null); mValue.setAppValue(SIGHTING_NAME); mValue.setCommonKey("mapping_sighting_name");
        mValue.setDatabaseId(null); mValue.setDatabaseValue(null);
        mValue.setWebServiceId(null); mValue.setWebServiceValue(null); mValue.setWebServiceType(null);mValue.setWebServiceDirection(null);
        mappingData.add(mValue);

        // TestData is fixed at 0 on all three sides for records made here, so new reports are
        // always sent with this flag set to 0.
        mValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        mValue.setAppId(null); mValue.setAppValue(0); mValue.setCommonKey(null);
        mValue.setDatabaseId("TestData"); mValue.setDatabaseValue(DataUtils.getDbInteger(0));
        mValue.setWebServiceId("TestData"); mValue.setWebServiceValue(0); mValue.setWebServiceType(WebServiceValue.DB_INTEGER); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Start of the damage flags. Each one binds a form field to a database column and a BIT
        // web service input of the same name, and starts as null rather than false. The form must
        // supply a value before any flag is set.
        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_native); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageNative"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageNative"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Native wildlife subcategory flags (birds, mammals, reptiles and frogs) follow the
        // general native flag. They are separate columns, and nothing here links a subcategory to
        // its parent flag.
        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_native_birds); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageNativeBirds"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageNativeBirds"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_native_mammals); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageNativeMammals"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageNativeMammals"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_native_reptiles); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageNativeReptiles"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageNativeReptiles"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_native_frogs); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageNativeFrogs"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageNativeFrogs"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Domestic animal damage flag. It is followed by its subcategories (lambs, goats, poultry,
        // birds and other) in the same null-default BIT pattern.
        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomestic"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageDomestic"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic_lambs); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomesticLambs"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageDomesticLambs"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic_goats); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomesticGoats"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageDomesticGoats"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic_poultry); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomesticPoultry"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageDomesticPoultry"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic_birds); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomesticBirds"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageDomesticBirds"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic_other); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomesticOther"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageDomesticOther"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Free-text detail for the domestic "other" category, stored as a VARCHAR. It is a
        // separate field, and nothing here requires it to be filled when DamageDomesticOther is
        // set.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_domestic_other_spec); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageDomesticOtherSpec"); mValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mValue.setWebServiceId("DamageDomesticOtherSpec"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Annoyance is an independent damage flag with no subcategories.
        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_annoyance); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageAnnoyance"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageAnnoyance"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // General "other" damage flag, paired with the free-text DamageOtherSpec entry below.
        mValue = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_other); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageOther"); mValue.setDatabaseValue(DataUtils.getDbBoolean(null));
        mValue.setWebServiceId("DamageOther"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_BIT); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // Text describing the general other damage. It starts as null, like every other form-bound
        // string here.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(R.id.feralcat_damage_field_damage_other_spec); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("DamageOtherSpec"); mValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mValue.setWebServiceId("DamageOtherSpec"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR); mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // The notes form field maps to the Comments column and parameter, so the form field name
        // and the storage name differ for this entry.
        mValue = new MappingValue<String, String>(String.class, String.class);
        mValue.setAppId(R.id.feralcat_damage_field_notes); mValue.setAppValue(null); mValue.setCommonKey(null);
        mValue.setDatabaseId("Comments"); mValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mValue.setWebServiceId("Comments"); mValue.setWebServiceValue(null); mValue.setWebServiceType(WebServiceValue.DB_VARCHAR);mValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mValue);

        // The list is handed over only once it is complete, and its entries keep the order they
        // were added in.
        setMappingData(mappingData);
    }

    /**
     * Returns the table name constant, so shared superclass code can store and load records
     * without naming this type's table itself.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

}
