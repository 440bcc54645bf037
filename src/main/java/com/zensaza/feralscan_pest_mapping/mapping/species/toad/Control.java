/*
 * Builds the field map for a toad control record, in which each MappingValue ties one value to up
 * to three places: a form field id, a local database column, and a web service parameter with its
 * type and direction. One constructor wraps a list that has already been built. The other starts a
 * fresh record with a new GUID, the current time, the logged-in user id, device text, a fixed
 * platform value, and null placeholders for values the form fills in. It then hands the whole list
 * to setMappingData. Species, mapping type and sighting name travel only in app-side entries keyed
 * by common keys. getDatabaseName supplies DATABASE_NAME wherever a MappingRecord's database name
 * is asked for.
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
 * Holds no state of its own; everything it describes lives in the MappingValue list passed to the
 * superclass, and this subclass only adds its constants and its database name.
 */
public class Control extends MappingRecord {

    /**
     * Stored as the app value of the mapping_sighting_name entry in the new-record constructor.
     */
    public final static String SIGHTING_NAME = "Toad Control";
    /**
     * Stored as the app value of the mapping_species entry and passed to addPhotoUploadMapping
     * together with MAPPING_ID.
     */
    public final static Integer SPECIES_ID = 7;
    public final static Integer MAPPING_ID = 11;
    /**
     * Returned by getDatabaseName, so renaming it changes which database name the record reports.
     */
    public final static String DATABASE_NAME = "ControlToad";

    /**
     * Takes a list that has already been built, for example from stored data, and passes it
     * straight to the superclass without adding defaults, a GUID or timestamps.
     */
    public Control(Context context, List<MappingValue> mappingValues){
        super(context, mappingValues);
    }

    /**
     * Creates a blank record; each block below builds one MappingValue and appends it, so list
     * order follows block order.
     */
    public Control(Context context) {
        super(context);

        List<MappingValue> mappingValues = new ArrayList<>();
        // A random GUID is made per new record and written identically to the database and web
        // service sides, so the two copies match.
        UUID guid = UUID.randomUUID();
        // Stays null unless the login check below passes, in which case the UserId entry carries a
        // real id in all three places.
        Integer userId = null;
        // Read once, so DateEntered and DateModified receive the same instant for a new record.
        Date date = Calendar.getInstance().getTime();
        // Always null; it serves as the empty starting value for every string column that the form
        // fills in later.
        String string = null;

        // Both conditions must hold: the login preference is checked and the stored id is not the
        // -1 value; otherwise userId remains null.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1)
            userId = UserDetails.getInstance(getContext()).getUserId();

        // The GUID entry has no form field and no common key, so it cannot be edited on screen.
        MappingValue mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(null);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("Guid");
        mv.setDatabaseValue(DataUtils.getDbString(guid.toString()));
        mv.setWebServiceId("Guid");
        mv.setWebServiceValue(DataUtils.getDbString(guid.toString()));
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The local row id lives in column _id but is sent as parameter id; it starts null on both
        // sides and is exposed through the mapping_id common key.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(null);
        mv.setCommonKey("mapping_id");
        mv.setDatabaseId("_id");
        mv.setDatabaseValue(DataUtils.getDbInteger(null));
        mv.setWebServiceId("id");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_INTEGER);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Latitude and longitude are the first entries bound to form fields; both use Double on
        // the app and database sides and DB_FLOAT for the web service.
        mv = new MappingValue<>(Double.class, Double.class);
        mv.setAppId(R.id.form_field_latitude);
        mv.setAppValue(null);
        mv.setCommonKey("mapping_latitude");
        mv.setDatabaseId("latitude");
        mv.setDatabaseValue(DataUtils.getDbDouble(null));
        mv.setWebServiceId("latitude");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_FLOAT);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(Double.class, Double.class);
        mv.setAppId(R.id.form_field_longitude);
        mv.setAppValue(null);
        mv.setCommonKey("mapping_longitude");
        mv.setDatabaseId("longitude");
        mv.setDatabaseValue(DataUtils.getDbDouble(null));
        mv.setWebServiceId("longitude");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_FLOAT);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Date entries use Date on the app side and String as the second type; the web service
        // value is built with getStoreDateString, while the database value uses getDbDate.
        mv = new MappingValue<>(Date.class, String.class);
        mv.setAppId(R.id.form_field_inspection_date);
        mv.setAppValue(null);
        mv.setCommonKey("mapping_date_observed");
        mv.setDatabaseId("InspectionDateTimeStart");
        mv.setDatabaseValue(DataUtils.getDbDate(null));
        mv.setWebServiceId("InspectionDateTimeStart");
        mv.setWebServiceValue(DataUtils.getStoreDateString(null));
        mv.setWebServiceType(WebServiceValue.DB_DATETIME);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The finish date repeats the start date's pattern but is bound to the period finish field
        // and the mapping_date_finish key.
        mv = new MappingValue<>(Date.class, String.class);
        mv.setAppId(R.id.form_field_period_finish);
        mv.setAppValue(null);
        mv.setCommonKey("mapping_date_finish");
        mv.setDatabaseId("InspectionDateTimeFinish");
        mv.setDatabaseValue(DataUtils.getDbDate(null));
        mv.setWebServiceId("InspectionDateTimeFinish");
        mv.setWebServiceValue(DataUtils.getStoreDateString(null));
        mv.setWebServiceType(WebServiceValue.DB_DATETIME);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Email is bound to a form field but has no common key, so only this record's form field
        // maps to it.
        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.form_field_email_address);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("email");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("email");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Whatever userId holds after the login check, null or a real id, is set identically for
        // the app, the database and the web service.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(userId);
        mv.setCommonKey(null);
        mv.setDatabaseId("UserId");
        mv.setDatabaseValue(DataUtils.getDbInteger(userId));
        mv.setWebServiceId("UserId");
        mv.setWebServiceValue(userId);
        mv.setWebServiceType(WebServiceValue.DB_INTEGER);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The form's permissions field feeds the PrivateData column and parameter as an Integer.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(R.id.form_field_mapping_permissions);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("PrivateData");
        mv.setDatabaseValue(DataUtils.getDbInteger(null));
        mv.setWebServiceId("PrivateData");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_INTEGER);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The constant 3 is set directly on all three sides, with no form field, so the platform
        // type is fixed for every record built here.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(3);
        mv.setCommonKey(null);
        mv.setDatabaseId("PlatformType");
        mv.setDatabaseValue(DataUtils.getDbInteger(3));
        mv.setWebServiceId("PlatformType");
        mv.setWebServiceValue(3);
        mv.setWebServiceType(WebServiceValue.DB_INTEGER);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The device text is set for the app, the database and the web service.
        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(null);
        // The model and release strings are joined with no separator; a model "X" on release "12"
        // gives "X12", and the same text goes to all three sides.
        mv.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        mv.setCommonKey(null);
        mv.setDatabaseId("Device");
        mv.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        mv.setWebServiceId("Device");
        mv.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Unlike DateModified below, DateEntered also carries the mapping_date_entered common key.
        mv = new MappingValue<>(Date.class, String.class);
        mv.setAppId(null);
        mv.setAppValue(date);
        mv.setCommonKey("mapping_date_entered");
        mv.setDatabaseId("DateEntered");
        mv.setDatabaseValue(DataUtils.getDbDate(date));
        mv.setWebServiceId("DateEntered");
        mv.setWebServiceValue(DataUtils.getStoreDateString(date));
        mv.setWebServiceType(WebServiceValue.DB_DATETIME);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(Date.class, String.class);
        mv.setAppId(null);
        mv.setAppValue(date);
        mv.setCommonKey(null);
        mv.setDatabaseId("DateModified");
        mv.setDatabaseValue(DataUtils.getDbDate(date));
        mv.setWebServiceId("DateModified");
        mv.setWebServiceValue(DataUtils.getStoreDateString(date));
        mv.setWebServiceType(WebServiceValue.DB_DATETIME);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // State is bound to a form field and shared through the mapping_state common key.
        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.form_field_state);
        mv.setAppValue(null);
        mv.setCommonKey("mapping_state");
        mv.setDatabaseId("State");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("State");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The only entry with DB_PARAMETER_OUTPUT; it has no database id or value, so it exists
        // only on the web service side.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId(null);
        mv.setDatabaseValue(null);
        mv.setWebServiceId("WebId");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_INTEGER);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mappingValues.add(mv);

        // The reverse of WebId: it has a database column but a null web service id, even though a
        // type and direction are still set.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("obsolete");
        mv.setDatabaseValue(DataUtils.getDbInteger(null));
        mv.setWebServiceId(null);
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_INTEGER);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Stored only in the database; its web service id, type and direction are all null.
        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(null);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("geoPoint");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId(null);
        mv.setWebServiceValue(null);
        mv.setWebServiceType(null);
        mv.setWebServiceDirection(null);
        mappingValues.add(mv);

        // This entry and the next two are app-only: they carry a value and a common key but no
        // form field, database column or web service parameter.
        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(SPECIES_ID);
        mv.setCommonKey("mapping_species");
        mv.setDatabaseId(null);
        mv.setDatabaseValue(null);
        mv.setWebServiceId(null);
        mv.setWebServiceValue(null);
        mv.setWebServiceType(null);
        mv.setWebServiceDirection(null);
        mappingValues.add(mv);

        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        mv.setAppValue(MAPPING_ID);
        mv.setCommonKey("mapping_sighting_type");
        mv.setDatabaseId(null);
        mv.setDatabaseValue(null);
        mv.setWebServiceId(null);
        mv.setWebServiceValue(null);
        mv.setWebServiceType(null);
        mv.setWebServiceDirection(null);
        mappingValues.add(mv);

        mv = new MappingValue<>(Integer.class, Integer.class);
        mv.setAppId(null);
        // Holds the SIGHTING_NAME text, the value shared through the mapping_sighting_name key.
        mv.setAppValue(SIGHTING_NAME);
        mv.setCommonKey("mapping_sighting_name");
        mv.setDatabaseId(null);
        mv.setDatabaseValue(null);
        mv.setWebServiceId(null);
        mv.setWebServiceValue(null);
        mv.setWebServiceType(null);
        mv.setWebServiceDirection(null);
        mappingValues.add(mv);

        // Receives the species and mapping ids and runs before setMappingData receives the list at
        // the end of this constructor.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Toad Control Techniques
        mv = new MappingValue<>(String.class, String.class);
        // Technique fields: seven text entries, then a Boolean TechniqueOther with its free-text
        // TechniqueOtherSpec. Each database column and web service parameter shares the same name.
        mv.setAppId(R.id.toad_control_field_muster);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueMuster");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueMuster");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_incidental);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        // The column and parameter name is used exactly as written here, so it must match the
        // database and web service spelling.
        mv.setDatabaseId("TechniqueIncidential");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueIncidential");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_collection);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueCollection");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueCollection");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_trapping);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueTrapping");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueTrapping");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_exclusion);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueExclusion");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueExclusion");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_spray);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueSpray");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueSpray");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_detection);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueDetection");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueDetection");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // The only Boolean entry; it maps to DB_BIT for the web service, unlike the VARCHAR
        // technique fields around it.
        mv = new MappingValue<>(Boolean.class, Boolean.class);
        mv.setAppId(R.id.toad_control_field_other);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueOther");
        // The cast gives the null a static Boolean type, so the call resolves to the getDbBoolean
        // overload that takes a Boolean.
        mv.setDatabaseValue(DataUtils.getDbBoolean((Boolean) null));
        mv.setWebServiceId("TechniqueOther");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_BIT);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        mv = new MappingValue<>(String.class, String.class);
        mv.setAppId(R.id.toad_control_field_other_spec);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("TechniqueOtherSpec");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("TechniqueOtherSpec");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Toads Removed
        mv = new MappingValue<>(String.class, String.class);
        // The count of removed toads is handled as a String and sent as DB_VARCHAR, not as an
        // integer.
        mv.setAppId(R.id.toad_control_field_toads_removed);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setDatabaseId("ToadsRemoved");
        mv.setWebServiceId("ToadsRemoved");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Toad Technique Notes
        mv = new MappingValue<>(String.class, String.class);
        // The notes field is stored in the Comments column and sent as the Comments parameter.
        mv.setAppId(R.id.toad_control_field_notes);
        mv.setAppValue(null);
        mv.setCommonKey(null);
        mv.setDatabaseId("Comments");
        mv.setDatabaseValue(DataUtils.getDbString(string));
        mv.setWebServiceId("Comments");
        mv.setWebServiceValue(null);
        mv.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingValues.add(mv);

        // Runs only after every entry has been appended, so the superclass receives the complete
        // list in the order it was built.
        setMappingData(mappingValues);
    }

    /**
     * Overrides the superclass method to report DATABASE_NAME for this record type.
     */
    @Override
    public String getDatabaseName(){
        return DATABASE_NAME;
    }
}
