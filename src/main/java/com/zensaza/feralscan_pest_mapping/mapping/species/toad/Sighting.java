/*
 * Describes a toad sighting as an ordered list of MappingValue entries, where each entry ties a
 * form view, a shared common key, a local database column and a web-service parameter with its
 * type and direction. The first constructor builds a new record in one pass: it adds the shared
 * sighting fields, registers photo upload for this species and mapping, adds the toad-specific
 * fields, then hands the whole list to the base class through setMappingData. The second
 * constructor wraps a list that already exists. getDatabaseName reports the fixed name
 * SightingToad for this record type.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.toad;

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
 * Sighting record for toads. The species and mapping constants here feed both the app-only entries
 * and the photo upload registration, so changing them changes how the record is tagged everywhere
 * it is built.
 */
public class Sighting extends MappingRecord {
    /**
     * Species identifier. It is stored as the app value under the common key mapping_species and
     * is passed to addPhotoUploadMapping.
     */
    public static final Integer SPECIES_ID = 7;
    /**
     * Sighting type identifier. It is stored as the app value under mapping_sighting_type and is
     * passed to addPhotoUploadMapping together with SPECIES_ID.
     */
    public static final Integer MAPPING_ID = 37;

    /**
     * Returned by getDatabaseName, so every instance of this class reports the same database name.
     */
    public static final String DATABASE_NAME = "SightingToad";

    /**
     * Display name stored as the app value under the common key mapping_sighting_name.
     */
    public static final String SIGHTING_NAME = "Toad Sighting";

    /**
     * Builds a blank sighting that is ready for the form to fill in. Entries are added in a fixed
     * order, and that order is the order of the list passed to setMappingData. A field with a null
     * web-service id has no web-service parameter, and a field with a null database id has no
     * column. Most entries start with a null app value; only the Guid, user, platform, device,
     * timestamps and the three tag entries get real values here.
     */
    public Sighting(Context context) {
        super(context);

        List<MappingValue> data = new ArrayList<>();

        MappingValue mappingValue;
        // A fresh UUID is drawn on every call to this constructor, so each new record gets its own
        // key. The same string goes into both the database value and the web-service value, so the
        // local row and the uploaded parameter carry the identical key.
        UUID newValue = UUID.randomUUID();
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("Guid");
        mappingValue.setDatabaseValue(DataUtils.getDbString(newValue.toString()));
        mappingValue.setWebServiceId("Guid");
        mappingValue.setWebServiceValue(DataUtils.getDbString(newValue.toString()));
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // Local row id. It is linked to the common key mapping_id, stored in column _id and sent
        // as id. Both the database and web-service values start null here.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_id");
        mappingValue.setDatabaseId("_id");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("id");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // Latitude is bound to the form's latitude view. It is held as a Double but sent to the
        // web service as DB_FLOAT. The longitude entry below follows the same pattern.
        mappingValue = new MappingValue<>(Double.class, Double.class);
        mappingValue.setAppId(R.id.form_field_latitude);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_latitude");
        mappingValue.setDatabaseId("latitude");
        mappingValue.setDatabaseValue(DataUtils.getDbDouble(null));
        mappingValue.setWebServiceId("latitude");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_FLOAT);

        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(Double.class, Double.class);
        mappingValue.setAppId(R.id.form_field_longitude);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_longitude");
        mappingValue.setDatabaseId("longitude");
        mappingValue.setDatabaseValue(DataUtils.getDbDouble(null));
        mappingValue.setWebServiceId("longitude");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_FLOAT);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The app type is Date and the web type is String. The web-service value comes from
        // DataUtils.getStoreDateString, while the database value comes from getDbDate. Both start
        // from null here, because the inspection date comes from the form field rather than the
        // clock.
        mappingValue = new MappingValue<>(Date.class, String.class);
        mappingValue.setAppId(R.id.form_field_inspection_date);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_date_observed");
        mappingValue.setDatabaseId("InspectionDateTime");
        mappingValue.setDatabaseValue(DataUtils.getDbDate(null));
        mappingValue.setWebServiceId("InspectionDateTime");
        mappingValue.setWebServiceValue(DataUtils.getStoreDateString(null));
        mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The email address from the form. It has no common key, so it links only the view, the
        // email column and the email parameter.
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.form_field_email_address);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("email");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("email");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // userId stays null unless both conditions hold: the checked-login preference is true and
        // the stored id is not -1. For example, a checked preference with a stored id of -1 still
        // leaves userId as null, and so does an unchecked preference with any id.
        Integer userId = null;
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }

        // The same userId, possibly null, fills the app, database and web-service values. A record
        // built while logged out therefore carries no user in all three places.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(userId);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("UserId");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(userId));
        mappingValue.setWebServiceId("UserId");
        mappingValue.setWebServiceValue(userId);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);


        // The PrivateData column and parameter are bound to the mapping permissions view and start
        // empty.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(R.id.form_field_mapping_permissions);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("PrivateData");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("PrivateData");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // A fixed value of 3 is written identically to the app, database and web-service values.
        // This entry has no view, so the form cannot change it.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(3);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("PlatformType");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(3));
        mappingValue.setWebServiceId("PlatformType");
        mappingValue.setWebServiceValue(3);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The model and the release are joined with no separator. The app, database and web
        // service values all carry this string.
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("Device");
        mappingValue.setDatabaseValue(DataUtils.getDbString(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE));
        mappingValue.setWebServiceId("Device");
        mappingValue.setWebServiceValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The clock is read once, so DateEntered and DateModified start with exactly the same
        // instant. Reading it twice could leave the two timestamps a few milliseconds apart.
        Date now = Calendar.getInstance().getTime();
        // DateEntered is also linked to the common key mapping_date_entered. The web-service
        // string is formatted from the same now value as the database value.
        mappingValue = new MappingValue<>(Date.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(now);
        mappingValue.setCommonKey("mapping_date_entered");
        mappingValue.setDatabaseId("DateEntered");
        mappingValue.setDatabaseValue(DataUtils.getDbDate(now));
        mappingValue.setWebServiceId("DateEntered");
        mappingValue.setWebServiceValue(DataUtils.getStoreDateString(now));
        mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // DateModified shares the now instant but has no common key, so only the database column
        // and the web-service parameter see it.
        mappingValue = new MappingValue<>(Date.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(now);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("DateModified");
        mappingValue.setDatabaseValue(DataUtils.getDbDate(now));
        mappingValue.setWebServiceId("DateModified");
        mappingValue.setWebServiceValue(DataUtils.getStoreDateString(now));
        mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // State is bound to the form's state view and the common key mapping_state, and starts
        // empty.
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.form_field_state);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey("mapping_state");
        mappingValue.setDatabaseId("State");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("State");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // Output parameter filled in by the web service
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId("WebId");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        data.add(mappingValue);

        // A database-only column: the web-service id and value are null, although a type and an
        // input direction are still set on the entry.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("obsolete");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // Fully local: the web-service id, value, type and direction are all null, so geoPoint
        // lives only in the database column.
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("geoPoint");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        data.add(mappingValue);

        // App-only tag. It has no database or web-service id and carries only SPECIES_ID under
        // mapping_species. The next two entries tag the record with MAPPING_ID and SIGHTING_NAME
        // the same way.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(SPECIES_ID);
        mappingValue.setCommonKey("mapping_species");
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(MAPPING_ID);
        mappingValue.setCommonKey("mapping_sighting_type");
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(null);
        mappingValue.setAppValue(SIGHTING_NAME);
        mappingValue.setCommonKey("mapping_sighting_name");
        mappingValue.setDatabaseId(null);
        mappingValue.setDatabaseValue(null);
        mappingValue.setWebServiceId(null);
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(null);
        mappingValue.setWebServiceDirection(null);
        data.add(mappingValue);

        // Inherited call that receives this record's species and mapping ids. It runs after the
        // shared fields are added to the local list and before the toad-specific ones.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Toad-specific entries start here. Each one is bound to a toad_sighting_field view, uses
        // the same name for its column and its parameter, has no common key and starts empty.
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.toad_sighting_field_fullname);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("fullName");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("fullName");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.toad_sighting_field_phonenumber);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("phoneNumber");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));

        mappingValue.setWebServiceId("phoneNumber");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.toad_sighting_field_streetaddress);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("streetAddress");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("streetAddress");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.toad_sighting_field_describewhere);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("describeWhere");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("describeWhere");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The toad_sighting_field_number view feeds the toadAbundanceScore column and parameter as
        // an integer.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(R.id.toad_sighting_field_number);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("toadAbundanceScore");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("toadAbundanceScore");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // Age, PossessionScore and TypeScore (below) are all integer-typed values read from their
        // own toad form views.
        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(R.id.toad_sighting_field_age);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("Age");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("Age");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(R.id.toad_sighting_field_possession);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("PossessionScore");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("PossessionScore");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        mappingValue = new MappingValue<>(Integer.class, Integer.class);
        mappingValue.setAppId(R.id.toad_sighting_field_type);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("TypeScore");
        mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mappingValue.setWebServiceId("TypeScore");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The notes view is stored and sent under the name Comments, not notes.
        mappingValue = new MappingValue<>(String.class, String.class);
        mappingValue.setAppId(R.id.toad_sighting_field_notes);
        mappingValue.setAppValue(null);
        mappingValue.setCommonKey(null);
        mappingValue.setDatabaseId("Comments");
        mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mappingValue.setWebServiceId("Comments");
        mappingValue.setWebServiceValue(null);
        mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        data.add(mappingValue);

        // The list is handed to the base class only after every entry has been added. Any entry
        // added after this call would not be in the list the record holds.
        setMappingData(data);
    }

    /**
     * Rebuilds a record from an existing mapping list, passing it straight to the base class. No
     * new Guid, timestamps, user id or device string are produced, so whatever the given list
     * holds is kept.
     */
    public Sighting(Context context, List<MappingValue> mappingData) {
        super(context, mappingData);
    }

    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }
}
