/*
 * Defines a wild dog sighting record as an ordered list of MappingValue descriptors. Each
 * descriptor ties one field to a form view id, a local database column name and value, a web
 * service parameter name and value, a type constant such as DB_VARCHAR, and a direction. The
 * one-argument constructor builds a blank record: it generates a new GUID, stamps the entry and
 * modification times, takes the user id from the stored login details, takes the device string
 * from the build fields, and leaves the form-bound values null until they are filled later. The
 * two-argument constructor passes an existing list to MappingRecord unchanged. A null database id
 * or web service id leaves a field without a column or parameter name on that side.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.wilddog;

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
 * Declares no instance fields of its own, only constants. All record data lives in the
 * MappingValue list handed to MappingRecord, either supplied by the caller or built by the
 * one-argument constructor; apart from that the class only reports its database name.
 */
public class Sighting extends MappingRecord {
    /*
        static data
     */
    public static final Integer SPECIES_ID = 6;
    /**
     * Passed together with SPECIES_ID to addPhotoUploadMapping, and also set as the app value
     * under the common key mapping_sighting_type, so the same number appears in both places.
     */
    public static final Integer MAPPING_ID = 39;

    /**
     * Returned by getDatabaseName, so changing it changes the name that every caller of that
     * method receives for wild dog sightings.
     */
    public static final String DATABASE_NAME = "SightingWildDog";
    /**
     * Set as the app value under the common key mapping_sighting_name. That entry has no database
     * column and no web service parameter, so the name is neither stored nor sent.
     */
    public static final String SIGHTING_NAME = "Wild Dog Sighting";

    /*
        Constructor
     */
    public Sighting(Context context, List<MappingValue> mappingData) {
        // Takes a ready-made list, for example one rebuilt from stored values, and creates no
        // defaults. No new GUID, timestamps, user id or device string are generated on this path.
        super(context, mappingData);
    }

    public Sighting(Context context) {
        // Java requires the superclass constructor to run first. The user id block below also
        // depends on it, because it calls getContext() on the base before the list is handed over.
        super(context);

        // Entries are appended in the order written below. That order becomes the order of the
        // list passed to setMappingData at the end of the constructor.
        List<MappingValue> data = new ArrayList<>();

        // Guid
        UUID uuid = UUID.randomUUID();
        {
            // The same UUID string supplies both the database value and the web service value, so
            // the local row and the uploaded record carry one GUID. This entry has no form field
            // and no common key, and a new GUID is drawn for each blank record.
            MappingValue guid = new MappingValue(String.class, String.class);
            guid.setAppId(null);
            guid.setAppValue(null);
            guid.setCommonKey(null);
            guid.setDatabaseId("Guid");
            guid.setDatabaseValue(DataUtils.getDbString(uuid.toString()));
            guid.setWebServiceId("Guid");
            guid.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
            guid.setWebServiceType(WebServiceValue.DB_VARCHAR);
            guid.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(guid);
        }

        // Id
        {
            // The _id column and the id parameter are named here, but the database value is built
            // from null and the web value is null, so a new record starts without an id. It can be
            // read through the common key mapping_id.
            MappingValue id = new MappingValue(Integer.class, Integer.class);
            id.setAppId(null);
            id.setAppValue(null);
            id.setCommonKey("mapping_id");
            id.setDatabaseId("_id");
            id.setDatabaseValue(DataUtils.getDbInteger(null));
            id.setWebServiceId("id");
            id.setWebServiceValue(null);
            id.setWebServiceType(WebServiceValue.DB_INTEGER);
            id.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(id);
        }

        // Latitude
        {
            // Latitude and longitude are each bound to a form field and a common key, and they
            // start null. Their values are Double in the app and are sent with the DB_FLOAT type.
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
        }

        // Longitude
        {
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
        }

        // Inspection date/time
        {
            // The app side holds a Date while the web side holds a String. The web value therefore
            // comes from getStoreDateString instead of the raw Date, and with no date chosen yet,
            // both the database and web values are built from null.
            MappingValue inspectionDateTime = new MappingValue(Date.class, String.class);
            inspectionDateTime.setAppId(R.id.form_field_inspection_date);
            inspectionDateTime.setAppValue(null);
            inspectionDateTime.setCommonKey("mapping_date_observed");
            inspectionDateTime.setDatabaseId("InspectionDateTime");
            inspectionDateTime.setDatabaseValue(DataUtils.getDbDate(null));
            inspectionDateTime.setWebServiceId("InspectionDateTime");
            inspectionDateTime.setWebServiceValue(DataUtils.getStoreDateString(null));
            inspectionDateTime.setWebServiceType(WebServiceValue.DB_DATETIME);
            inspectionDateTime.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(inspectionDateTime);
        }

        // Email
        {
            // Bound to the email form field and given no common key. Unlike UserId, it is not
            // pre-filled from the login details in this constructor, so it starts null.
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
        }

        // UserId
        {
            Integer userId;
            // The id is used only when the login preference is checked and the stored id is not
            // -1. For example, a checked login with id 42 gives 42, while an unchecked preference
            // or a stored id of -1 gives null.
            if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && (UserDetails.getInstance(getContext()).getUserId() != -1)) {
                userId = UserDetails.getInstance(getContext()).getUserId();
            } else {
                userId = null;
            }

            // The same userId, possibly null, goes into the app, database and web values, so all
            // three sides agree from creation. There is no form field for it, so the user cannot
            // edit it.
            MappingValue user_id = new MappingValue(Integer.class, Integer.class);
            user_id.setAppId(null);
            user_id.setAppValue(userId);
            user_id.setCommonKey(null);
            user_id.setDatabaseId("UserId");
            user_id.setDatabaseValue(DataUtils.getDbInteger(userId));
            user_id.setWebServiceId("UserId");
            user_id.setWebServiceValue(userId);
            user_id.setWebServiceType(WebServiceValue.DB_INTEGER);
            user_id.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(user_id);
        }

        // PrivateData
        {
            // An Integer read from the mapping permissions form field. It has no default and
            // starts null on every side until the form supplies it.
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
        }

        // PlatformType
        {
            MappingValue platformType = new MappingValue(Integer.class, Integer.class);
            platformType.setAppId(null);
            // PlatformType is the fixed number 3 on all three sides and has no form field, so
            // every record built by this constructor carries the same value.
            platformType.setAppValue(3);
            platformType.setCommonKey(null);
            platformType.setDatabaseId("PlatformType");
            platformType.setDatabaseValue(DataUtils.getDbInteger(3));
            platformType.setWebServiceId("PlatformType");
            platformType.setWebServiceValue(3);
            platformType.setWebServiceType(WebServiceValue.DB_INTEGER);
            platformType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(platformType);
        }

        // Device
        {
            MappingValue device = new MappingValue(String.class, String.class);
            device.setAppId(null);
            // MODEL and RELEASE are joined with no separator, so a model "X1" on release "13"
            // yields "X113". The expression is evaluated once per side, three times in all, with
            // the same result each time.
            device.setAppValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
            device.setCommonKey(null);
            device.setDatabaseId("Device");
            device.setDatabaseValue(DataUtils.getDbString(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE));
            device.setWebServiceId("Device");
            device.setWebServiceValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
            device.setWebServiceType(WebServiceValue.DB_VARCHAR);
            device.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(device);
        }

        // Entered and modified share the same timestamp
        Date dateEntered = Calendar.getInstance().getTime();

        // Date time entered
        {
            // Holds the creation time under the common key mapping_date_entered. The database
            // value comes from getDbDate and the web value from getStoreDateString, both applied
            // to the same Date.
            MappingValue dateTimeEntered = new MappingValue(Date.class, String.class);
            dateTimeEntered.setAppId(null);
            dateTimeEntered.setAppValue(dateEntered);
            dateTimeEntered.setCommonKey("mapping_date_entered");
            dateTimeEntered.setDatabaseId("DateEntered");
            dateTimeEntered.setDatabaseValue(DataUtils.getDbDate(dateEntered));
            dateTimeEntered.setWebServiceId("DateEntered");
            dateTimeEntered.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
            dateTimeEntered.setWebServiceType(WebServiceValue.DB_DATETIME);
            dateTimeEntered.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(dateTimeEntered);
        }

        // DateModified
        {
            // Refers to the very same Date object as dateEntered, so the modified and entered
            // values are identical at creation. Unlike DateEntered, this entry has no common key.
            Date dateModified = dateEntered;

            MappingValue dateTimeModified = new MappingValue(Date.class, String.class);
            dateTimeModified.setAppId(null);
            dateTimeModified.setAppValue(dateModified);
            dateTimeModified.setCommonKey(null);
            dateTimeModified.setDatabaseId("DateModified");
            dateTimeModified.setDatabaseValue(DataUtils.getDbDate(dateModified));
            dateTimeModified.setWebServiceId("DateModified");
            dateTimeModified.setWebServiceValue(DataUtils.getStoreDateString(dateModified));
            dateTimeModified.setWebServiceType(WebServiceValue.DB_DATETIME);
            dateTimeModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(dateTimeModified);
        }

        // State
        {
            MappingValue state = new MappingValue(String.class, String.class);
            // Bound to the state form field and the common key mapping_state, and it starts null
            // on every side.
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
        }

        // WebId
        {
            // Has no database id or value. It is the only entry in this list marked
            // DB_PARAMETER_OUTPUT, so it names a web service output parameter rather than an
            // input.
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
        }

        // Obsolete
        {
            // Used only on the database side: it has a column and a value built from null, but no
            // web service id, even though a web service type is set.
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
            data.add(obsolete);
        }

        // GeoPoint: stored locally only, not sent to the Web Service
        {
            MappingValue geoPoint = new MappingValue(String.class, String.class);
            geoPoint.setAppId(null);
            // Starts null and has no form field, so nothing in this constructor gives it a value.
            geoPoint.setAppValue(null);
            geoPoint.setCommonKey(null);
            geoPoint.setDatabaseId("geoPoint");
            geoPoint.setDatabaseValue(DataUtils.getDbString((String) null));
            geoPoint.setWebServiceId(null);
            geoPoint.setWebServiceValue(null);
            geoPoint.setWebServiceType(null);
            geoPoint.setWebServiceDirection(null);
            data.add(geoPoint);
        }

        // Species
        {
            // The species, sighting type and sighting name entries carry only an app value and a
            // common key. Every database and web field is null, so these three values exist only
            // on the app side, where they can be read by key.
            MappingValue mapping = new MappingValue(Integer.class, Integer.class);
            mapping.setAppId(null);
            mapping.setAppValue(SPECIES_ID);
            mapping.setCommonKey("mapping_species");
            mapping.setDatabaseId(null);
            mapping.setDatabaseValue(null);
            mapping.setWebServiceId(null);
            mapping.setWebServiceValue(null);
            mapping.setWebServiceType(null);
            mapping.setWebServiceDirection(null);
            data.add(mapping);
        }

        // Sighting Type
        {
            MappingValue mapping = new MappingValue(Integer.class, Integer.class);
            mapping.setAppId(null);
            // Uses MAPPING_ID, the same value that is passed to addPhotoUploadMapping further
            // down.
            mapping.setAppValue(MAPPING_ID);
            mapping.setCommonKey("mapping_sighting_type");
            mapping.setDatabaseId(null);
            mapping.setDatabaseValue(null);
            mapping.setWebServiceId(null);
            mapping.setWebServiceValue(null);
            mapping.setWebServiceType(null);
            mapping.setWebServiceDirection(null);
            data.add(mapping);
        }

        // Sighting Name
        {
            MappingValue mapping = new MappingValue(Integer.class, Integer.class);
            mapping.setAppId(null);
            mapping.setAppValue(SIGHTING_NAME);
            mapping.setCommonKey("mapping_sighting_name");
            mapping.setDatabaseId(null);
            mapping.setDatabaseValue(null);
            mapping.setWebServiceId(null);
            mapping.setWebServiceValue(null);
            mapping.setWebServiceType(null);
            mapping.setWebServiceDirection(null);
            data.add(mapping);
        }

        // Site Number
        {
            MappingValue siteNumber = new MappingValue(String.class, String.class);
            // Site number and property name are free text bound to wild dog form fields. Both are
            // sent as DB_VARCHAR, neither has a common key, and both start null.
            siteNumber.setAppId(R.id.wilddog_sighting_field_site_number);
            siteNumber.setAppValue(null);
            siteNumber.setCommonKey(null);
            siteNumber.setDatabaseId("SiteNumber");
            siteNumber.setDatabaseValue(DataUtils.getDbString((String) null));
            siteNumber.setWebServiceId("SiteNumber");
            siteNumber.setWebServiceValue(null);
            siteNumber.setWebServiceType(WebServiceValue.DB_VARCHAR);
            siteNumber.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(siteNumber);
        }

        // Called between the site number and property name blocks, with the species and mapping
        // ids. It is given neither the local list nor the context, so it cannot append to this
        // list directly.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Property Name
        {
            MappingValue propertyName = new MappingValue(String.class, String.class);
            propertyName.setAppId(R.id.wilddog_sighting_field_property_name);
            propertyName.setAppValue(null);
            propertyName.setCommonKey(null);
            propertyName.setDatabaseId("PropertyName");
            propertyName.setDatabaseValue(DataUtils.getDbString((String) null));
            propertyName.setWebServiceId("PropertyName");
            propertyName.setWebServiceValue(null);
            propertyName.setWebServiceType(WebServiceValue.DB_VARCHAR);
            propertyName.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(propertyName);
        }

        // Abundance
        {
            MappingValue abundance = new MappingValue(Integer.class, Integer.class);
            // The abundance score is read from the number form field but stored and sent under
            // WildDogAbundanceScore as an Integer.
            abundance.setAppId(R.id.wilddog_sighting_field_number);
            abundance.setAppValue(null);
            abundance.setCommonKey(null);
            abundance.setDatabaseId("WildDogAbundanceScore");
            abundance.setDatabaseValue(DataUtils.getDbInteger(null));
            abundance.setWebServiceId("WildDogAbundanceScore");
            abundance.setWebServiceValue(null);
            abundance.setWebServiceType(WebServiceValue.DB_INTEGER);
            abundance.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(abundance);
        }

        // Sighting Type
        {
            MappingValue sightingType = new MappingValue(Integer.class, Integer.class);
            // Unlike the earlier constant entry keyed mapping_sighting_type, this value is read
            // from the sighting type form field and is stored and sent as WildDogSightingType.
            sightingType.setAppId(R.id.wilddog_sighting_field_sighting_type);
            sightingType.setAppValue(null);
            sightingType.setCommonKey(null);
            sightingType.setDatabaseId("WildDogSightingType");
            sightingType.setDatabaseValue(DataUtils.getDbInteger(null));
            sightingType.setWebServiceId("WildDogSightingType");
            sightingType.setWebServiceValue(null);
            sightingType.setWebServiceType(WebServiceValue.DB_INTEGER);
            sightingType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(sightingType);
        }

        // Age
        {
            // Age, sex and colour follow the same pattern: an Integer read from a form field,
            // stored and sent under a single shared name, and starting null.
            MappingValue age = new MappingValue(Integer.class, Integer.class);
            age.setAppId(R.id.wilddog_sighting_field_age);
            age.setAppValue(null);
            age.setCommonKey(null);
            age.setDatabaseId("WildDogSightingAgeScore");
            age.setDatabaseValue(DataUtils.getDbInteger(null));
            age.setWebServiceId("WildDogSightingAgeScore");
            age.setWebServiceValue(null);
            age.setWebServiceType(WebServiceValue.DB_INTEGER);
            age.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(age);
        }

        // Sex
        {
            MappingValue sex = new MappingValue(Integer.class, Integer.class);
            sex.setAppId(R.id.wilddog_sighting_field_sex);
            sex.setAppValue(null);
            sex.setCommonKey(null);
            sex.setDatabaseId("Sex");
            sex.setDatabaseValue(DataUtils.getDbInteger(null));
            sex.setWebServiceId("Sex");
            sex.setWebServiceValue(null);
            sex.setWebServiceType(WebServiceValue.DB_INTEGER);
            sex.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(sex);
        }

        // Colour
        {
            MappingValue colour = new MappingValue(Integer.class, Integer.class);
            colour.setAppId(R.id.wilddog_sighting_field_colour);
            colour.setAppValue(null);
            colour.setCommonKey(null);
            colour.setDatabaseId("Colour");
            colour.setDatabaseValue(DataUtils.getDbInteger(null));
            colour.setWebServiceId("Colour");
            colour.setWebServiceValue(null);
            colour.setWebServiceType(WebServiceValue.DB_INTEGER);
            colour.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(colour);
        }

        // Management Recommendation
        {
            // No
            {
                // Each management recommendation is its own Boolean, sent as DB_BIT, with separate
                // columns for none, monitor, consider and other rather than one single choice
                // value.
                MappingValue value = new MappingValue(Boolean.class, Boolean.class);
                value.setAppId(R.id.wilddog_sighting_field_recommendation_none);
                value.setAppValue(null);
                value.setCommonKey(null);
                value.setDatabaseId("RecommendationNone");
                value.setDatabaseValue(DataUtils.getDbBoolean(null));
                value.setWebServiceId("RecommendationNone");
                value.setWebServiceValue(null);
                value.setWebServiceType(WebServiceValue.DB_BIT);
                value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
                data.add(value);
            }

            // Monitor
            {
                MappingValue value = new MappingValue(Boolean.class, Boolean.class);
                value.setAppId(R.id.wilddog_sighting_field_recommendation_monitor);
                value.setAppValue(null);
                value.setCommonKey(null);
                value.setDatabaseId("RecommendationMonitor");
                value.setDatabaseValue(DataUtils.getDbBoolean(null));
                value.setWebServiceId("RecommendationMonitor");
                value.setWebServiceValue(null);
                value.setWebServiceType(WebServiceValue.DB_BIT);
                value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
                data.add(value);

                // Monitor and consider each add an Integer score right after their Boolean entry.
                // The score is flagged with setHasDefault, and its default is the string "0" built
                // by Integer.valueOf(0).toString(), while the Boolean entries have no default.
                MappingValue valueSub = new MappingValue(Integer.class, Integer.class);
                valueSub.setAppId(R.id.wilddog_sighting_field_recommendation_monitor_sub);
                valueSub.setAppValue(null);
                valueSub.setCommonKey(null);
                valueSub.setDatabaseId("RecommendationMonitorScore");
                valueSub.setDatabaseValue(DataUtils.getDbInteger(null));
                valueSub.setWebServiceId("RecommendationMonitorScore");
                valueSub.setWebServiceValue(null);
                valueSub.setWebServiceType(WebServiceValue.DB_INTEGER);
                valueSub.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
                valueSub.setHasDefault(true);
                valueSub.setAppDefaultValue(Integer.valueOf(0).toString());
                data.add(valueSub);
            }

            // Consider
            {
                MappingValue value = new MappingValue(Boolean.class, Boolean.class);
                value.setAppId(R.id.wilddog_sighting_field_recommendation_consider);
                value.setAppValue(null);
                value.setCommonKey(null);
                value.setDatabaseId("RecommendationConsider");
                value.setDatabaseValue(DataUtils.getDbBoolean(null));
                value.setWebServiceId("RecommendationConsider");
                value.setWebServiceValue(null);
                value.setWebServiceType(WebServiceValue.DB_BIT);
                value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
                data.add(value);

                // Mirrors the monitor score: the same default of "0", placed directly after its
                // own Boolean in the list.
                MappingValue valueSub = new MappingValue(Integer.class, Integer.class);
                valueSub.setAppId(R.id.wilddog_sighting_field_recommendation_consider_sub);
                valueSub.setAppValue(null);
                valueSub.setCommonKey(null);
                valueSub.setDatabaseId("RecommendationConsiderScore");
                valueSub.setDatabaseValue(DataUtils.getDbInteger(null));
                valueSub.setWebServiceId("RecommendationConsiderScore");
                valueSub.setWebServiceValue(null);
                valueSub.setWebServiceType(WebServiceValue.DB_INTEGER);
                valueSub.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
                valueSub.setHasDefault(true);
                valueSub.setAppDefaultValue(Integer.valueOf(0).toString());
                data.add(valueSub);
            }

            // Other
            {
                // Other has no score entry, so only monitor and consider carry a sub-value.
                MappingValue value = new MappingValue(Boolean.class, Boolean.class);
                value.setAppId(R.id.wilddog_sighting_field_recommendation_other);
                value.setAppValue(null);
                value.setCommonKey(null);
                value.setDatabaseId("RecommendationOther");
                value.setDatabaseValue(DataUtils.getDbBoolean(null));
                value.setWebServiceId("RecommendationOther");
                value.setWebServiceValue(null);
                value.setWebServiceType(WebServiceValue.DB_BIT);
                value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
                data.add(value);
            }
        }

        // Management Notes
        {
            MappingValue notes = new MappingValue(String.class, String.class);
            // The notes form field is stored and sent under the name Comments.
            notes.setAppId(R.id.wilddog_sighting_field_notes);
            notes.setAppValue(null);
            notes.setCommonKey(null);
            notes.setDatabaseId("Comments");
            notes.setDatabaseValue(DataUtils.getDbString((String) null));
            notes.setWebServiceId("Comments");
            notes.setWebServiceValue(null);
            notes.setWebServiceType(WebServiceValue.DB_VARCHAR);
            notes.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(notes);
        }

        // Hands the list to the base only once every entry has been appended, so the base never
        // receives a partial list from this constructor.
        setMappingData(data);
    }

    @Override
    public String getDatabaseName() {
        // Returns the constant rather than a per-instance value, so records built by either
        // constructor report the same name.
        return DATABASE_NAME;
    }
}
