/*
 * Describes the fields of a deer sighting record: each MappingValue links a form view id, an
 * optional common key, a local database column and a web service parameter, with their types and
 * starting values. The constructor without data builds a new record with a fresh random GUID and
 * the current time as both entered and modified dates. It also fills in the logged-in user's id
 * when one is available, the device model and OS release, and fixed species and mapping ids, while
 * form-linked fields start null. The constructor that takes data passes an already built list
 * straight to the superclass. getDatabaseName returns the fixed table name for this record type.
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
 * Sighting record for deer; the superclass receives the assembled field list through
 * setMappingData and asks for the table name through getDatabaseName.
 */
public class Sighting extends MappingRecord {

    /**
     * Label stored as an app-only value under the common key "mapping_sighting_name"; it has no
     * database column or web parameter.
     */
    public static final String SIGHTING_NAME = "Deer Sighting";

    // database name that this sighting will use
    public static final String DATABASE_NAME = "SightingDeer";

    /**
     * Written only as an app-side value under the common key "mapping_species", and passed
     * together with MAPPING_ID to addPhotoUploadMapping.
     */
    public static final Integer SPECIES_ID = 10;
    /**
     * Written only as an app-side value under the common key "mapping_sighting_type", and passed
     * along with SPECIES_ID to addPhotoUploadMapping.
     */
    public static final Integer MAPPING_ID = 28;

    // constructor using known mapping data
    public Sighting(Context context, List<MappingValue> data) {
        // The list is handed on as given, so the caller must supply every entry the record needs;
        // nothing here adds defaults.
        super(context, data);
    }

    /**
     * Builds a brand-new record; the order of the adds below sets the order of the list given to
     * setMappingData.
     */
    public Sighting(Context context) {
        super(context);

        // Collects every field locally and hands the finished list to the superclass only at the
        // end.
        List<MappingValue> data = new ArrayList<>();

        // One UUID is generated and its string is used for both the database and web values, so
        // both sides carry the same identifier for this record.
        UUID randomUUID = UUID.randomUUID();

        MappingValue globalId = new MappingValue(String.class, String.class);
        globalId.setAppId(null);
        globalId.setAppValue(null);
        globalId.setCommonKey(null);
        globalId.setDatabaseId("Guid");
        globalId.setDatabaseValue(DataUtils.getDbString(randomUUID.toString()));
        globalId.setWebServiceId("Guid");
        globalId.setWebServiceValue(DataUtils.getDbString(randomUUID.toString()));
        globalId.setWebServiceType(WebServiceValue.DB_VARCHAR);
        globalId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(globalId);

        // Row id under the column "_id" and the web parameter "id"; it starts null on both sides,
        // and the common key "mapping_id" lets other code find it.
        MappingValue mappingId = new MappingValue(Integer.class, Integer.class);
        mappingId.setAppId(null);
        mappingId.setAppValue(null);
        mappingId.setCommonKey("mapping_id");
        mappingId.setDatabaseId("_id");
        mappingId.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingId.setWebServiceId("id");
        mappingId.setWebServiceValue(null);
        mappingId.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingId);

        // Latitude and longitude are Double on both the app and database sides and are sent as
        // floats; both are tied to form views and start null.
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
        data.add(latitude);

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
        data.add(longitude);

        // App side holds a Date while the web value is a String made by getStoreDateString; both
        // start from null because the observation date comes from the form view.
        MappingValue observedDate = new MappingValue(Date.class, String.class);
        observedDate.setAppId(R.id.form_field_inspection_date);
        observedDate.setAppValue(null);
        observedDate.setCommonKey("mapping_date_observed");
        observedDate.setDatabaseId("InspectionDateTime");
        observedDate.setDatabaseValue(DataUtils.getDbDate(null));
        observedDate.setWebServiceId("InspectionDateTime");
        observedDate.setWebServiceValue(DataUtils.getStoreDateString(null));
        observedDate.setWebServiceType(WebServiceValue.DB_DATETIME);
        observedDate.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(observedDate);

        // Email is tied to a form view but has no common key, so it can only be reached by its
        // view id or column name.
        MappingValue email = new MappingValue(String.class, String.class);
        email.setAppId(R.id.form_field_email_address);
        email.setAppValue(null);
        email.setCommonKey(null);
        email.setDatabaseId("email");
        email.setDatabaseValue(DataUtils.getDbString((String) null));
        email.setWebServiceId("email");
        email.setWebServiceValue(null);
        email.setWebServiceType(WebServiceValue.DB_VARCHAR);
        email.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(email);

        // A user id is recorded only when the login preference is checked and the stored id is not
        // -1; for example, id 42 with the preference set gives 42, while an unchecked preference
        // or an id of -1 leaves null.
        Integer userID = null;
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference()
                && UserDetails.getInstance(getContext()).getUserId() != -1)
            userID = UserDetails.getInstance(getContext()).getUserId();

        // The same userID (or null) goes into the app, database and web values, so all three agree
        // when the record is created.
        MappingValue userId = new MappingValue(Integer.class, Integer.class);
        userId.setAppId(null);
        userId.setAppValue(userID);
        userId.setCommonKey(null);
        userId.setDatabaseId("UserId");
        userId.setDatabaseValue(DataUtils.getDbInteger(userID));
        userId.setWebServiceId("UserId");
        userId.setWebServiceValue(userID);
        userId.setWebServiceType(WebServiceValue.DB_INTEGER);
        userId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(userId);

        // Tied to the permissions form view; it starts null and is stored and sent as an integer.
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
        data.add(privateData);

        // Fixed platform code 3, set the same way on the app, database and web sides.
        MappingValue platformType = new MappingValue(Integer.class, Integer.class);
        platformType.setAppId(null);
        platformType.setAppValue(3);
        platformType.setCommonKey(null);
        platformType.setDatabaseId("PlatformType");
        platformType.setDatabaseValue(DataUtils.getDbInteger(3));
        platformType.setWebServiceId("PlatformType");
        platformType.setWebServiceValue(3);
        platformType.setWebServiceType(WebServiceValue.DB_INTEGER);
        platformType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(platformType);

        // Model and release are joined with no separator; for example, a model "ABC123" with
        // release "13" gives "ABC12313", and the same string is used on all three sides.
        MappingValue device = new MappingValue(String.class, String.class);
        device.setAppId(null);
        device.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setCommonKey(null);
        device.setDatabaseId("Device");
        device.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        device.setWebServiceId("Device");
        device.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        device.setWebServiceType(WebServiceValue.DB_VARCHAR);
        device.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(device);

        // A single timestamp is captured once so that DateEntered and DateModified are identical
        // when the record is created.
        Date currentDate = Calendar.getInstance().getTime();

        // Only the entered date has a common key ("mapping_date_entered"); the web value is the
        // same instant formatted as a String.
        MappingValue dateEntered = new MappingValue(Date.class, String.class);
        dateEntered.setAppId(null);
        dateEntered.setAppValue(currentDate);
        dateEntered.setCommonKey("mapping_date_entered");
        dateEntered.setDatabaseId("DateEntered");
        dateEntered.setDatabaseValue(DataUtils.getDbDate(currentDate));
        dateEntered.setWebServiceId("DateEntered");
        dateEntered.setWebServiceValue(DataUtils.getStoreDateString(currentDate));
        dateEntered.setWebServiceType(WebServiceValue.DB_DATETIME);
        dateEntered.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(dateEntered);

        // Starts equal to DateEntered; it has no common key, so it is reached only by its column
        // or parameter name.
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
        data.add(dateModified);

        // State is tied to a form view and exposed through the common key "mapping_state"; it
        // starts null.
        MappingValue state = new MappingValue(String.class, String.class);
        state.setAppId(R.id.form_field_state);
        state.setAppValue(null);
        state.setCommonKey("mapping_state");
        state.setDatabaseId("State");
        state.setDatabaseValue(DataUtils.getDbString((String) null));
        state.setWebServiceId("State");
        state.setWebServiceValue(null);
        state.setWebServiceType(WebServiceValue.DB_VARCHAR);
        state.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(state);

        // Exists only on the web side: it has no database column and no database value, and it is
        // the only entry marked as an output parameter.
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
        data.add(webId);

        // Exists only in the database under the column "obsolete"; it has no web service id, so it
        // is not matched to any web parameter.
        MappingValue geoPointDeleted = new MappingValue(Integer.class, Integer.class);
        geoPointDeleted.setAppId(null);
        geoPointDeleted.setAppValue(null);
        geoPointDeleted.setCommonKey(null);
        geoPointDeleted.setDatabaseId("obsolete");
        geoPointDeleted.setDatabaseValue(DataUtils.getDbInteger(null));
        geoPointDeleted.setWebServiceId(null);
        geoPointDeleted.setWebServiceValue(null);
        geoPointDeleted.setWebServiceType(WebServiceValue.DB_INTEGER);
        geoPointDeleted.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(geoPointDeleted);

        // Exists only in the database under "geoPoint"; it has no web id, type or direction, so
        // nothing about it is prepared for the web service.
        MappingValue geoString = new MappingValue(String.class, String.class);
        geoString.setAppId(null);
        geoString.setAppValue(null);
        geoString.setCommonKey(null);
        geoString.setDatabaseId("geoPoint");
        geoString.setDatabaseValue(DataUtils.getDbString((String) null));
        geoString.setWebServiceId(null);
        geoString.setWebServiceValue(null);
        geoString.setWebServiceType(null);
        geoString.setWebServiceDirection(null);
        data.add(geoString);

        // create the species and mapping unique IDs
        MappingValue speciesID = new MappingValue(Integer.class, Integer.class);
        // This entry and the next two carry only an app value and a common key, with no database
        // or web ids, so they are not stored or sent as fields of this record.
        speciesID.setAppId(null);
        speciesID.setAppValue(SPECIES_ID);
        speciesID.setCommonKey("mapping_species");
        speciesID.setDatabaseId(null);
        speciesID.setDatabaseValue(null);
        speciesID.setWebServiceId(null);
        speciesID.setWebServiceValue(null);
        speciesID.setWebServiceType(null);
        speciesID.setWebServiceDirection(null);
        data.add(speciesID);

        MappingValue mappingID = new MappingValue(Integer.class, Integer.class);
        mappingID.setAppId(null);
        mappingID.setAppValue(MAPPING_ID);
        mappingID.setCommonKey("mapping_sighting_type");
        mappingID.setDatabaseId(null);
        mappingID.setDatabaseValue(null);
        mappingID.setWebServiceId(null);
        mappingID.setWebServiceValue(null);
        mappingID.setWebServiceType(null);
        mappingID.setWebServiceDirection(null);
        data.add(mappingID);

        // Holds the SIGHTING_NAME text as its app value under "mapping_sighting_name".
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
        data.add(sightingName);

        // Called on the record itself with the two ids rather than added to data, so where it sits
        // among the adds puts nothing into the local list.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // From here to the end come the deer-specific form fields; each is tied to its own view
        // id, starts null, and has the same database and web name.
        MappingValue siteNumber = new MappingValue(String.class, String.class);
        siteNumber.setAppId(R.id.deer_sighting_field_site_number);
        siteNumber.setAppValue(null);
        siteNumber.setCommonKey(null);
        siteNumber.setDatabaseId("SiteNumber");
        siteNumber.setDatabaseValue(DataUtils.getDbString((String) null));
        siteNumber.setWebServiceId("SiteNumber");
        siteNumber.setWebServiceValue(null);
        siteNumber.setWebServiceType(WebServiceValue.DB_VARCHAR);
        siteNumber.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(siteNumber);

        // Species, abundance, sighting type, age and sex are all stored and sent as integers, with
        // the database and web names ending in "Score" except for DeerSpecies.
        MappingValue species = new MappingValue(Integer.class, Integer.class);
        species.setAppId(R.id.deer_sighting_field_species);
        species.setAppValue(null);
        species.setCommonKey(null);
        species.setDatabaseId("DeerSpecies");
        species.setDatabaseValue(DataUtils.getDbInteger(null));
        species.setWebServiceId("DeerSpecies");
        species.setWebServiceValue(null);
        species.setWebServiceType(WebServiceValue.DB_INTEGER);
        species.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(species);

        // Abundance score under "DeerAbundanceScore"; the form view is the only source of its
        // value, since it starts null.
        MappingValue number = new MappingValue(Integer.class, Integer.class);
        number.setAppId(R.id.deer_sighting_field_number);
        number.setAppValue(null);
        number.setCommonKey(null);
        number.setDatabaseId("DeerAbundanceScore");
        number.setDatabaseValue(DataUtils.getDbInteger(null));
        number.setWebServiceId("DeerAbundanceScore");
        number.setWebServiceValue(null);
        number.setWebServiceType(WebServiceValue.DB_INTEGER);
        number.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(number);

        MappingValue sightingType = new MappingValue(Integer.class, Integer.class);
        sightingType.setAppId(R.id.deer_sighting_field_sighting_type);
        sightingType.setAppValue(null);
        sightingType.setCommonKey(null);
        sightingType.setDatabaseId("DeerSightingTypeScore");
        sightingType.setDatabaseValue(DataUtils.getDbInteger(null));
        sightingType.setWebServiceId("DeerSightingTypeScore");
        sightingType.setWebServiceValue(null);
        sightingType.setWebServiceType(WebServiceValue.DB_INTEGER);
        sightingType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(sightingType);

        MappingValue age = new MappingValue(Integer.class, Integer.class);
        age.setAppId(R.id.deer_sighting_field_age);
        age.setAppValue(null);
        age.setCommonKey(null);
        age.setDatabaseId("DeerAgeScore");
        age.setDatabaseValue(DataUtils.getDbInteger(null));
        age.setWebServiceId("DeerAgeScore");
        age.setWebServiceValue(null);
        age.setWebServiceType(WebServiceValue.DB_INTEGER);
        age.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(age);

        MappingValue sex = new MappingValue(Integer.class, Integer.class);
        sex.setAppId(R.id.deer_sighting_field_sex);
        sex.setAppValue(null);
        sex.setCommonKey(null);
        sex.setDatabaseId("DeerSexScore");
        sex.setDatabaseValue(DataUtils.getDbInteger(null));
        sex.setWebServiceId("DeerSexScore");
        sex.setWebServiceValue(null);
        sex.setWebServiceType(WebServiceValue.DB_INTEGER);
        sex.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(sex);

        // Free-text notes go into the column and parameter "Comments" as a varchar.
        MappingValue notes = new MappingValue(String.class, String.class);
        notes.setAppId(R.id.deer_sighting_field_notes);
        notes.setAppValue(null);
        notes.setCommonKey(null);
        notes.setDatabaseId("Comments");
        notes.setDatabaseValue(DataUtils.getDbString((String) null));
        notes.setWebServiceId("Comments");
        notes.setWebServiceValue(null);
        notes.setWebServiceType(WebServiceValue.DB_VARCHAR);
        notes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(notes);

        // The list is handed over only after every entry has been added, so the superclass sees
        // the complete field set at once.
        setMappingData(data);
    }
    @Override
    public String getDatabaseName() {
        // Fixed table name "SightingDeer", the same for every instance of this record type.
        return DATABASE_NAME;
    }
}
