/*
 * Builds the field mapping for one fox sighting record, where each MappingValue links a form view
 * id, a local database column and a web-service parameter, along with the web type and direction
 * of that parameter. The context-only constructor assembles the full list for a new record and
 * passes it to the base class through setMappingData as its last step. Along the way it seeds a
 * random GUID, the logged-in user id, a device string and creation timestamps. Between the
 * geoPoint and species entries it calls addPhotoUploadMapping with the species and mapping ids.
 * The list constructor hands an existing list straight to the base class, and getDatabaseName
 * supplies the table name.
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
 * Fox-specific record: the shared MappingRecord base does the work, and this class contributes
 * only the entry list and the table name.
 */
public class Sighting extends MappingRecord {
    /**
     * Returned by getDatabaseName, so every instance, however constructed, uses this table.
     */
    public static final String DATABASE_NAME = "SightingFox";
    /**
     * Stored as the app value of the entry keyed mapping_sighting_name; it has no database or
     * web-service slot.
     */
    public static final String SIGHTING_NAME = "Fox Sighting";
    /**
     * Passed to addPhotoUploadMapping and also stored as the app value under the common key
     * mapping_species, so the photo mapping and the record carry the same species id.
     */
    public static final Integer SPECIES_ID = 2;
    /**
     * Passed to addPhotoUploadMapping alongside SPECIES_ID and stored as the app value under the
     * common key mapping_sighting_type.
     */
    public static final Integer MAPPING_ID = 32;

    /**
     * Wraps a list the caller already has: nothing is added, seeded or regenerated here, so GUID,
     * user and dates are whatever the given list holds.
     */
    public Sighting(Context context, List<MappingValue> mappingData){
        super(context, mappingData);
    }

    /**
     * super(context) runs first so that getContext() is available to the UserDetails lookups
     * further down; the local list is filled in order and only handed to the base class at the
     * end.
     */
    public Sighting(Context context){
        super(context);
        List<MappingValue> mappingData = new ArrayList<>();
        // mapping guid
        UUID guid = java.util.UUID.randomUUID();
        // The GUID string is written to both the database value and the web-service value, so the
        // local row and the uploaded record carry the same identifier. With no app id, it is never
        // bound to a form field.
        MappingValue mappingGuid = new MappingValue(String.class, String.class);
        mappingGuid.setAppId(null);
        mappingGuid.setAppValue(null);
        mappingGuid.setCommonKey(null);
        mappingGuid.setDatabaseId("Guid");
        mappingGuid.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        mappingGuid.setWebServiceId("Guid");
        mappingGuid.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        mappingGuid.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingGuid.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mappingGuid);
        // mapping id
        MappingValue mappingId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The local _id column starts as getDbInteger(null), and the web-service "id" parameter
        // starts empty. The common key mapping_id is how other code can find this entry.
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
        // mapping latitude
        MappingValue latitude = new MappingValue<Double, Double>(Double.class, Double.class);
        // Bound to the latitude form field and starting empty; the Double value is sent under the
        // DB_FLOAT web type, and the common key mapping_latitude lets it be found by key.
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
        // mapping longitude
        MappingValue longitude = new MappingValue<Double, Double>(Double.class, Double.class);
        // Same shape as latitude: bound to the longitude form field, starts empty, sent as
        // DB_FLOAT and keyed mapping_longitude.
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
        // mapping date observed
        MappingValue dateObserved = new MappingValue<Date, String>(Date.class, String.class);
        // The app side holds a Date while the web side holds a String, which is why the web value
        // is seeded through getStoreDateString rather than left as a Date; the inspection date
        // form field supplies it.
        dateObserved.setAppId(R.id.form_field_inspection_date);
        dateObserved.setAppValue(null);
        dateObserved.setCommonKey("mapping_date_observed");
        dateObserved.setDatabaseId("InspectionDateTime");
        dateObserved.setDatabaseValue(DataUtils.getDbDate(null));
        dateObserved.setWebServiceId("InspectionDateTime");
        dateObserved.setWebServiceValue(DataUtils.getStoreDateString(null));
        dateObserved.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateObserved.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateObserved);
        // mapping email address
        MappingValue emailAddress = new MappingValue<String, String>(String.class, String.class);
        // Bound to the email form field, starting empty in every slot, and sent as DB_VARCHAR
        // under "email".
        emailAddress.setAppId(R.id.form_field_email_address);
        emailAddress.setAppValue(null);
        emailAddress.setCommonKey(null);
        emailAddress.setDatabaseId("email");
        emailAddress.setDatabaseValue(DataUtils.getDbString((String) null));
        emailAddress.setWebServiceId("email");
        emailAddress.setWebServiceValue(null);
        emailAddress.setWebServiceType(WebServiceValue.DB_VARCHAR);
        emailAddress.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(emailAddress);
        // mapping user id
        Integer userId = null;
        // The user id is used only when the login preference is checked and the stored id is not
        // -1. For example, a checked preference with id 42 gives 42, while an unchecked
        // preference, or an id of -1, leaves userId null.
        if((UserDetails.getInstance(getContext()).getCheckedLoginPreference()) && (UserDetails.getInstance(getContext()).getUserId() != -1)){
            userId = UserDetails.getInstance(getContext()).getUserId();
        }
        // The single userId value, possibly null, fills the app, database and web-service slots,
        // so all three agree when the record is created; there is no form field for it.
        MappingValue userIdValue = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        userIdValue.setAppId(null);
        userIdValue.setAppValue(userId);
        userIdValue.setCommonKey(null);
        userIdValue.setDatabaseId("UserId");
        userIdValue.setDatabaseValue(DataUtils.getDbInteger(userId));
        userIdValue.setWebServiceId("UserId");
        userIdValue.setWebServiceValue(userId);
        userIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        userIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(userIdValue);
        // mapping Private Data flag
        MappingValue privateData = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Bound to the mapping permissions form field; the Integer flag starts empty and is stored
        // and sent under PrivateData.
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
        // mapping platform type
        MappingValue platformType = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        platformType.setAppId(null);
        // The same constant 3 is placed in the app, database and web-service slots; if it is ever
        // changed, all three need the same value.
        platformType.setAppValue(3);
        platformType.setCommonKey(null);
        platformType.setDatabaseId("PlatformType");
        platformType.setDatabaseValue(DataUtils.getDbInteger(3));
        platformType.setWebServiceId("PlatformType");
        platformType.setWebServiceValue(3);
        platformType.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(platformType);
        //mapping device
        MappingValue device = new MappingValue<String, String>(String.class, String.class);
        device.setAppId(null);
        // The app and web-service values join the model and the OS release with no separator, e.g.
        // "Pixel 5" and "11" give "Pixel 511". The database value holds the same string.
        device.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setCommonKey(null);
        device.setDatabaseId("Device");
        device.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        device.setWebServiceId("Device");
        device.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setWebServiceType(WebServiceValue.DB_VARCHAR);
        device.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(device);
        // mapping date entered
        Date dateEntered = Calendar.getInstance().getTime();
        // The one dateEntered instant serves both this entry and DateModified, so a new record
        // starts with identical entered and modified times. The web side again receives the string
        // form from getStoreDateString.
        MappingValue date = new MappingValue<Date, String>(Date.class, String.class);
        date.setAppId(null);
        date.setAppValue(dateEntered);
        date.setCommonKey("mapping_date_entered");
        date.setDatabaseId("DateEntered");
        date.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        date.setWebServiceId("DateEntered");
        date.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        date.setWebServiceType(WebServiceValue.DB_DATETIME);
        date.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(date);
        // mapping date modified
        MappingValue dateModified = new MappingValue<Date, String>(Date.class, String.class);
        // Seeded from the same dateEntered object as the entry above, rather than from a second
        // clock read that could differ by milliseconds.
        dateModified.setAppId(null);
        dateModified.setAppValue(dateEntered);
        dateModified.setCommonKey(null);
        dateModified.setDatabaseId("DateModified");
        dateModified.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        dateModified.setWebServiceId("DateModified");
        dateModified.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        dateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(dateModified);
        // mapping state
        MappingValue state = new MappingValue<String, String>(String.class, String.class);
        // Bound to the state form field and keyed mapping_state; it starts empty in every slot.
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
        // mapping WebId
        MappingValue webId = new MappingValue<>(Integer.class, Integer.class);
        // Has no database id or value and is the only entry in this list marked
        // DB_PARAMETER_OUTPUT; it is the web call that supplies WebId, not the app or local row.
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
        // mapping obsolete flag
        MappingValue obsolete = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Has a database column but no web-service id, and its Integer value starts as
        // getDbInteger(null).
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
        // mapping geoPoint
        MappingValue geoPoint = new MappingValue<String, String>(String.class, String.class);
        // Database-only: the web-service id, type and direction are all null, so only the local
        // geoPoint column is described here.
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
        // photo upload mapping
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);
        // mapping species id
        MappingValue speciesId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // This entry and the next two are app-only: each carries a constant app value and a common
        // key, with every database and web-service field left null.
        speciesId.setAppId(null);
        speciesId.setAppValue(SPECIES_ID);
        speciesId.setCommonKey("mapping_species");
        speciesId.setDatabaseId(null);
        speciesId.setDatabaseValue(null);
        speciesId.setWebServiceId(null);
        speciesId.setWebServiceValue(null);
        speciesId.setWebServiceType(null);
        speciesId.setWebServiceDirection(null);
        mappingData.add(speciesId);
        // mapping sighting type id
        MappingValue mappingTypeId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Exposes MAPPING_ID under mapping_sighting_type, so code that knows only the common key
        // can find which sighting type the record is.
        mappingTypeId.setAppId(null);
        mappingTypeId.setAppValue(MAPPING_ID);
        mappingTypeId.setCommonKey("mapping_sighting_type");
        mappingTypeId.setDatabaseId(null);
        mappingTypeId.setDatabaseValue(null);
        mappingTypeId.setWebServiceId(null);
        mappingTypeId.setWebServiceValue(null);
        mappingTypeId.setWebServiceType(null);
        mappingTypeId.setWebServiceDirection(null);
        mappingData.add(mappingTypeId);
        // mapping sighting name
        MappingValue mappingName = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Exposes SIGHTING_NAME under mapping_sighting_name for display or lookup by key; it has
        // no column or parameter.
        mappingName.setAppId(null);
        mappingName.setAppValue(SIGHTING_NAME);
        mappingName.setCommonKey("mapping_sighting_name");
        mappingName.setDatabaseId(null);
        mappingName.setDatabaseValue(null);
        mappingName.setWebServiceId(null);
        mappingName.setWebServiceValue(null);
        mappingName.setWebServiceType(null);
        mappingName.setWebServiceDirection(null);
        mappingData.add(mappingName);
        // mapping SiteNumber
        MappingValue siteNumber = new MappingValue<String, String>(String.class, String.class);
        // Bound to the fox site number form field; the string starts empty and is stored and sent
        // under SiteNumber.
        siteNumber.setAppId(R.id.fox_sighting_field_site_number);
        siteNumber.setAppValue(null);
        siteNumber.setCommonKey(null);
        siteNumber.setDatabaseId("SiteNumber");
        siteNumber.setDatabaseValue(DataUtils.getDbString((String) null));
        siteNumber.setWebServiceId("SiteNumber");
        siteNumber.setWebServiceValue(null);
        siteNumber.setWebServiceType(WebServiceValue.DB_VARCHAR);
        siteNumber.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(siteNumber);
        // mapping PropertyName
        MappingValue propertyName = new MappingValue<String, String>(String.class, String.class);
        // Bound to the fox property name form field, with the same empty string start and the same
        // column and parameter name, PropertyName.
        propertyName.setAppId(R.id.fox_sighting_field_property_name);
        propertyName.setAppValue(null);
        propertyName.setCommonKey(null);
        propertyName.setDatabaseId("PropertyName");
        propertyName.setDatabaseValue(DataUtils.getDbString((String) null));
        propertyName.setWebServiceId("PropertyName");
        propertyName.setWebServiceValue(null);
        propertyName.setWebServiceType(WebServiceValue.DB_VARCHAR);
        propertyName.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(propertyName);
        // mapping Number
        MappingValue number = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The form's number field is stored and sent under FoxAbundanceScoreNew, so the column
        // name differs from the view id; the Integer value starts empty.
        number.setAppId(R.id.fox_sighting_field_number);
        number.setAppValue(null);
        number.setCommonKey(null);
        number.setDatabaseId("FoxAbundanceScoreNew");
        number.setDatabaseValue(DataUtils.getDbInteger(null));
        number.setWebServiceId("FoxAbundanceScoreNew");
        number.setWebServiceValue(null);
        number.setWebServiceType(WebServiceValue.DB_INTEGER);
        number.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(number);
        // mapping SightingType
        MappingValue sightingType = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // Bound to the fox sighting type form field; this Integer goes to FoxSightingType,
        // separate from the app-only entry keyed mapping_sighting_type above.
        sightingType.setAppId(R.id.fox_sighting_field_sighting_type);
        sightingType.setAppValue(null);
        sightingType.setCommonKey(null);
        sightingType.setDatabaseId("FoxSightingType");
        sightingType.setDatabaseValue(DataUtils.getDbInteger(null));
        sightingType.setWebServiceId("FoxSightingType");
        sightingType.setWebServiceValue(null);
        sightingType.setWebServiceType(WebServiceValue.DB_INTEGER);
        sightingType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(sightingType);
        // mapping Age
        MappingValue age = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
        // The age form field is stored and sent under FoxSightingAgeScore as an Integer that
        // starts empty.
        age.setAppId(R.id.fox_sighting_field_age);
        age.setAppValue(null);
        age.setCommonKey(null);
        age.setDatabaseId("FoxSightingAgeScore");
        age.setDatabaseValue(DataUtils.getDbInteger(null));
        age.setWebServiceId("FoxSightingAgeScore");
        age.setWebServiceValue(null);
        age.setWebServiceType(WebServiceValue.DB_INTEGER);
        age.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(age);
        // mapping Notes
        MappingValue notes = new MappingValue<String, String>(String.class, String.class);
        // The notes form field maps to the Comments column and parameter, sent as DB_VARCHAR; it
        // is the last entry added before the list goes to the base class.
        notes.setAppId(R.id.fox_sighting_field_notes);
        notes.setAppValue(null);
        notes.setCommonKey(null);
        notes.setDatabaseId("Comments");
        notes.setDatabaseValue(DataUtils.getDbString((String) null));
        notes.setWebServiceId("Comments");
        notes.setWebServiceValue(null);
        notes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(notes);
        // set mapping data
        setMappingData(mappingData);
    }

    /**
     * Database table name for mapping
     *
     * @return String
     */
    @Override
    public String getDatabaseName(){
        // Returns the constant SightingFox whichever constructor built the record, so records from
        // both paths go to the same table.
        return DATABASE_NAME;
    }
}
