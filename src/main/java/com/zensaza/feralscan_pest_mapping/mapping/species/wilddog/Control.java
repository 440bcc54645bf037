/*
 * Describes the fields of a wild dog control record. For each value it gives the form field it
 * comes from, a common key, the local database column, and the web service parameter with its type
 * and direction. The two-argument constructor wraps a list of values that already exists. The
 * context-only constructor builds a new template in which most values start empty, and it fills a
 * few at once: a random identifier, the signed-in user id, a fixed platform number, the device
 * string and one shared entered/modified timestamp. The finished list goes to the superclass
 * through setMappingData, and getDatabaseName reports the fixed database name.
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
 * Each MappingValue is created with two class arguments: the app-side type and the
 * web-service-side type. For dates these are Date and String, so the web service value is held as
 * a formatted string while getDbDate takes the Date for the database side. For the other entries
 * both arguments name the same class.
 */
public class Control extends MappingRecord {

    /**
     * Returned by getDatabaseName as the database name for this kind of record, whichever
     * constructor built it.
     */
    public static final String DATABASE_NAME = "ControlWildDog";
    /**
     * Stored in the constructor as the app value under the common key mapping_sighting_name, with
     * no database or web service id.
     */
    public static final String SIGHTING_NAME = "Wild Dog Control";
    /**
     * Used twice below: as the app value under mapping_species, and as the first argument to
     * addPhotoUploadMapping.
     */
    public static final Integer SPECIES_ID = 6;
    /**
     * Stored as the app value under mapping_sighting_type and passed to addPhotoUploadMapping as
     * the second argument.
     */
    public static final Integer MAPPING_ID = 13;

    /**
     * Wraps a list built by the caller and creates no template. No identifier, user id, device
     * string or timestamps are made here, so the record holds only what the given list contains.
     */
    public Control(Context context, List<MappingValue> data) {
        super(context, data);
    }

    /**
     * Builds a new record template. Each braced block creates one MappingValue, sets its app,
     * common, database and web service properties, and appends it, so the list order follows the
     * block order. Form-bound entries get their R.id as app id and start with a null app value.
     */
    public Control(Context context) {
        super(context);

        List<MappingValue> data = new ArrayList<>();

        {
            // A new random UUID is made on each construction. The same string is set on both the
            // database and web service sides, so both share one Guid for this record. With no app
            // id or common key, no form field shows it.
            UUID identifier = UUID.randomUUID();

            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(null);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("Guid");
            value.setDatabaseValue(DataUtils.getDbString(identifier.toString()));
            value.setWebServiceId("Guid");
            value.setWebServiceValue(DataUtils.getDbString(identifier.toString()));
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Starts with no value. The database column is _id, but the web service parameter is
            // id, so the same entry has two different names. Its common key is mapping_id.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(null);
            value.setCommonKey("mapping_id");
            value.setDatabaseId("_id");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("id");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Latitude is Double on both sides and is sent as DB_FLOAT. It is bound to a form
            // field and has the common key mapping_latitude, which the longitude block below
            // mirrors.
            MappingValue value = new MappingValue<>(Double.class, Double.class);
            value.setAppId(R.id.form_field_latitude);
            value.setAppValue(null);
            value.setCommonKey("mapping_latitude");
            value.setDatabaseId("latitude");
            value.setDatabaseValue(DataUtils.getDbDouble(null));
            value.setWebServiceId("latitude");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_FLOAT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Same shape as latitude, with its own form field, column, parameter and common key.
            MappingValue value = new MappingValue<>(Double.class, Double.class);
            value.setAppId(R.id.form_field_longitude);
            value.setAppValue(null);
            value.setCommonKey("mapping_longitude");
            value.setDatabaseId("longitude");
            value.setDatabaseValue(DataUtils.getDbDouble(null));
            value.setWebServiceId("longitude");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_FLOAT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Inspection start: the app type is Date and the web type is String. Both stored forms
            // are built from null here, through getDbDate and getStoreDateString, so no date is
            // set until the form supplies one.
            MappingValue value = new MappingValue<>(Date.class, String.class);
            value.setAppId(R.id.form_field_inspection_date);
            value.setAppValue(null);
            value.setCommonKey("mapping_date_observed");
            value.setDatabaseId("InspectionDateTimeStart");
            value.setDatabaseValue(DataUtils.getDbDate(null));
            value.setWebServiceId("InspectionDateTimeStart");
            value.setWebServiceValue(DataUtils.getStoreDateString(null));
            value.setWebServiceType(WebServiceValue.DB_DATETIME);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Mirrors the start entry but is bound to form_field_period_finish and written as
            // InspectionDateTimeFinish. Its common key is mapping_date_finish.
            MappingValue value = new MappingValue<>(Date.class, String.class);
            value.setAppId(R.id.form_field_period_finish);
            value.setAppValue(null);
            value.setCommonKey("mapping_date_finish");
            value.setDatabaseId("InspectionDateTimeFinish");
            value.setDatabaseValue(DataUtils.getDbDate(null));
            value.setWebServiceId("InspectionDateTimeFinish");
            value.setWebServiceValue(DataUtils.getStoreDateString(null));
            value.setWebServiceType(WebServiceValue.DB_DATETIME);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Email has no common key, and its database value is plain null rather than passed
            // through a DataUtils helper as the numeric and date entries are. The other text
            // entries follow the same pattern.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.form_field_email_address);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("email");
            value.setDatabaseValue(null);
            value.setWebServiceId("email");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // userId is set only when both checks pass: the login preference is checked, and the
            // stored id is not -1. For example, a checked preference with id -1, or an unchecked
            // one with id 42, both leave userId null. That null then goes to the app, database and
            // web service values alike.
            Integer userId;
            // getContext() is read here after super(context) has run, since Java runs the
            // superclass constructor first. UserDetails.getInstance is called up to three times in
            // this block.
            if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
                userId = UserDetails.getInstance(getContext()).getUserId();
            } else {
                userId = null;
            }

            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(userId);
            value.setCommonKey(null);
            value.setDatabaseId("UserId");
            value.setDatabaseValue(DataUtils.getDbInteger(userId));
            value.setWebServiceId("UserId");
            value.setWebServiceValue(userId);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // PrivateData is an Integer bound to the permissions form field. It starts with no
            // value on any side and has no common key.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.form_field_mapping_permissions);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("PrivateData");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("PrivateData");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // A fixed value of 3 is set on the app, database and web service sides. The entry has
            // no app id, so no form field can change it.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(3);
            value.setCommonKey(null);
            value.setDatabaseId("PlatformType");
            value.setDatabaseValue(DataUtils.getDbInteger(3));
            value.setWebServiceId("PlatformType");
            value.setWebServiceValue(3);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(null);
            // The model and release strings are joined with no separator. For example, model "X1"
            // and release "13" give "X113". The app, database and web service values all
            // hold the string.
            value.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
            value.setCommonKey(null);
            value.setDatabaseId("Device");
            value.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
            value.setWebServiceId("Device");
            value.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        // Entered and modified dates share the same timestamp
        Date currentDateTime = Calendar.getInstance().getTime();
        {
            // DateEntered has the common key mapping_date_entered, while DateModified below has
            // none. Of the two timestamps, only the entered date can be found by common key.
            MappingValue value = new MappingValue<>(Date.class, String.class);
            value.setAppId(null);
            value.setAppValue(currentDateTime);
            value.setCommonKey("mapping_date_entered");
            value.setDatabaseId("DateEntered");
            value.setDatabaseValue(DataUtils.getDbDate(currentDateTime));
            value.setWebServiceId("DateEntered");
            value.setWebServiceValue(DataUtils.getStoreDateString(currentDateTime));
            value.setWebServiceType(WebServiceValue.DB_DATETIME);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Date.class, String.class);
            value.setAppId(null);
            value.setAppValue(currentDateTime);
            value.setCommonKey(null);
            value.setDatabaseId("DateModified");
            value.setDatabaseValue(DataUtils.getDbDate(currentDateTime));
            value.setWebServiceId("DateModified");
            value.setWebServiceValue(DataUtils.getStoreDateString(currentDateTime));
            value.setWebServiceType(WebServiceValue.DB_DATETIME);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // State is a text value bound to form_field_state with the common key mapping_state.
            // Like email, its database value starts as plain null.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.form_field_state);
            value.setAppValue(null);
            value.setCommonKey("mapping_state");
            value.setDatabaseId("State");
            value.setDatabaseValue(null);
            value.setWebServiceId("State");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // WebId exists only on the web service side: no database column, no form field and no
            // common key. It is the only entry in this list marked DB_PARAMETER_OUTPUT. Every
            // other entry that has a direction is an input.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId(null);
            value.setDatabaseValue(null);
            value.setWebServiceId("WebId");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
            data.add(value);
        }
        {
            // obsolete is the reverse case: a database column with no web service id. It still
            // carries an integer web service type and an input direction.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("obsolete");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId(null);
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // geoPoint is also database-only. Unlike obsolete, it has no web service type or
            // direction at all, and its database value starts as null.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(null);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("geoPoint");
            value.setDatabaseValue(null);
            value.setWebServiceId(null);
            value.setWebServiceValue(null);
            value.setWebServiceType(null);
            value.setWebServiceDirection(null);
            data.add(value);
        }
        {
            // This entry and the two after it are app-only. Each has no database or web service
            // id, only a common key and a fixed app value taken from this class's constants.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(SPECIES_ID);
            value.setCommonKey("mapping_species");
            value.setDatabaseId(null);
            value.setDatabaseValue(null);
            value.setWebServiceId(null);
            value.setWebServiceValue(null);
            value.setWebServiceType(null);
            value.setWebServiceDirection(null);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(MAPPING_ID);
            value.setCommonKey("mapping_sighting_type");
            value.setDatabaseId(null);
            value.setDatabaseValue(null);
            value.setWebServiceId(null);
            value.setWebServiceValue(null);
            value.setWebServiceType(null);
            value.setWebServiceDirection(null);
            data.add(value);
        }
        {
            // The app value here is the String SIGHTING_NAME, stored under mapping_sighting_name.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(null);
            value.setAppValue(SIGHTING_NAME);
            value.setCommonKey("mapping_sighting_name");
            value.setDatabaseId(null);
            value.setDatabaseValue(null);
            value.setWebServiceId(null);
            value.setWebServiceValue(null);
            value.setWebServiceType(null);
            value.setWebServiceDirection(null);
            data.add(value);
        }
        // Takes only the species and mapping ids, not the local list. It runs after the shared
        // entries above and before the wild dog entries below.
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);
        {
            // From here on, every entry is bound to a wilddog_control form field. Each uses the
            // same name for its database column and its web service parameter, and none has a
            // common key.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.wilddog_control_field_site_number);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("SiteNumber");
            value.setDatabaseValue(null);
            value.setWebServiceId("SiteNumber");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.wilddog_control_field_property_name);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("PropertyName");
            value.setDatabaseValue(null);
            value.setWebServiceId("PropertyName");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Technique flags are Boolean on both sides and are sent as DB_BIT. Their database
            // value starts as plain null.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_warning_signs);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueWarningSigns");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueWarningSigns");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_ground_bait);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueGroundBaiting");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueGroundBaiting");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // A scored technique is followed by an Integer score entry. setHasDefault marks the
            // score as having an app default, given as the string "0" rather than as an Integer.
            // The pairs are ground baiting, PAPP ground baiting, canid pest ejector, jaw traps,
            // cage traps and ground shooting.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_ground_bait_sub);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueGroundBaitingScore");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("TechniqueGroundBaitingScore");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            value.setHasDefault(true);
            value.setAppDefaultValue("0");
            data.add(value);
        }
        {
            // PAPP ground baiting has its own flag and score. These are separate from the plain
            // ground baiting pair above and are bound to different form fields.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_ground_bait_papp);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueGroundBaitingPAPP");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueGroundBaitingPAPP");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_ground_bait_papp_sub);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueGroundBaitingPAPPScore");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("TechniqueGroundBaitingPAPPScore");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            value.setHasDefault(true);
            value.setAppDefaultValue("0");
            data.add(value);
        }
        {
            // The canid pest ejector flag, followed by its own score entry with the same "0"
            // default.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_canid_pest_ejector);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueCanidPestEjector");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueCanidPestEjector");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_canid_pest_ejector_sub);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueCanidPestEjectorScore");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("TechniqueCanidPestEjectorScore");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            value.setHasDefault(true);
            value.setAppDefaultValue("0");
            data.add(value);
        }
        {
            // Aerial baiting is a flag with no score entry after it; the next block starts the jaw
            // traps pair.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_aerial_bait);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueAerialBaiting");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueAerialBaiting");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_jaw_traps);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueJawTraps");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueJawTraps");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_jaw_traps_sub);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueJawTrapsScore");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("TechniqueJawTrapsScore");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            value.setHasDefault(true);
            value.setAppDefaultValue("0");
            data.add(value);
        }
        {
            // The cage traps flag, paired with the score below in the same way as jaw traps.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_cage_traps);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueCageTraps");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueCageTraps");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_cage_traps_sub);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueCageTrapsScore");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("TechniqueCageTrapsScore");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            value.setHasDefault(true);
            value.setAppDefaultValue("0");
            data.add(value);
        }
        {
            // The ground shooting flag is the last technique followed by a score entry.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_ground_shooting);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueGroundShooting");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueGroundShooting");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_ground_shooting_sub);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueGroundShootingScore");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("TechniqueGroundShootingScore");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            value.setHasDefault(true);
            value.setAppDefaultValue("0");
            data.add(value);
        }
        {
            // The livestock flag is bound to the guarding animals form field, so its column name
            // differs from its view id. The same is true of the exclusion flag below, which is
            // bound to fencing.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_guarding_animals);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueLivestock");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueLivestock");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_fencing);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueExclusion");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueExclusion");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // TechniqueOther is a flag, and the free-text TechniqueOtherSpec entry that follows
            // carries its description.
            MappingValue value = new MappingValue<>(Boolean.class, Boolean.class);
            value.setAppId(R.id.wilddog_control_field_other);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueOther");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueOther");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_BIT);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.wilddog_control_field_other_spec);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("TechniqueOtherSpec");
            value.setDatabaseValue(null);
            value.setWebServiceId("TechniqueOtherSpec");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // LureType is free text sent as DB_VARCHAR, not a numbered choice.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.wilddog_control_field_lure_type);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("LureType");
            value.setDatabaseValue(null);
            value.setWebServiceId("LureType");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // Sex, Age and Colour are Integer values sent as DB_INTEGER. This class stores only
            // the numbers, with no mapping to labels.
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_sex);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("Sex");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("Sex");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_age);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("Age");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("Age");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            MappingValue value = new MappingValue<>(Integer.class, Integer.class);
            value.setAppId(R.id.wilddog_control_field_colour);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("Colour");
            value.setDatabaseValue(DataUtils.getDbInteger(null));
            value.setWebServiceId("Colour");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_INTEGER);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // SampleNumber is kept as text, so a value such as a leading-zero code is stored as
            // typed and not parsed as a number.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.wilddog_control_field_sample_number);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("SampleNumber");
            value.setDatabaseValue(null);
            value.setWebServiceId("SampleNumber");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }
        {
            // The notes form field is written to the Comments column and the Comments parameter.
            MappingValue value = new MappingValue<>(String.class, String.class);
            value.setAppId(R.id.wilddog_control_field_notes);
            value.setAppValue(null);
            value.setCommonKey(null);
            value.setDatabaseId("Comments");
            value.setDatabaseValue(null);
            value.setWebServiceId("Comments");
            value.setWebServiceValue(null);
            value.setWebServiceType(WebServiceValue.DB_VARCHAR);
            value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            data.add(value);
        }

        // The list is handed over only after every entry has been added, so the superclass
        // receives the complete template in block order.
        setMappingData(data);
    }

    /**
     * Returns the fixed name for this record kind, whichever constructor built the instance and
     * whatever its list holds.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }
}
