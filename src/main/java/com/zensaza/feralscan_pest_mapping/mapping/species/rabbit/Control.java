/*
 * Describes one rabbit-control record as an ordered list of MappingValue entries, each tying a
 * form view id and an app value to a local database column and a web-service parameter with its
 * type and direction. The Context-only constructor builds the whole list from scratch: it
 * generates a random guid, stamps creation and modification times from one clock reading, reads
 * the user id from the stored profile, fixes the platform and device values, and leaves form-bound
 * fields empty. The finished list is then handed to setMappingData. The other constructor passes a
 * caller-supplied list straight to the superclass instead, and getDatabaseName reports the
 * "ControlRabbit" name for this record type.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.rabbit;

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
 * Each block below sets every slot explicitly, nulls included, so one block shows which layers a
 * field touches: a null app id means no form view feeds it, a null database id leaves it without a
 * column name, and a null web-service id leaves it without a parameter name.
 */
public class Control extends MappingRecord {

    /**
     * Used only as the app value of the entry under the common key "mapping_sighting_name"; it
     * never reaches a database or web-service slot.
     */
    public final static String SIGHTING_NAME = "Rabbit Control";
    /**
     * Returned by getDatabaseName; no entry in the mapping list uses it.
     */
    public final static String DATABASE_NAME = "ControlRabbit";
    /**
     * Passed both to addPhotoUploadMapping and to the "mapping_species" entry, so the photo
     * mapping and the species entry carry the same number, 1.
     */
    public final static Integer SPECIES_ID = 1;
    /**
     * Passed to addPhotoUploadMapping alongside SPECIES_ID and used as the app value of the
     * "mapping_sighting_type" entry, so both carry 9.
     */
    public final static Integer MAPPING_ID = 9;

    /**
     * Rebuilds a record from a list that already exists; none of the blocks in the other
     * constructor run, so no new guid, timestamps, user id or device string are created and the
     * list's own values stand as given.
     */
    public Control(Context appContext, List<MappingValue> mappingData) {
        super(appContext, mappingData);
    }

    /**
     * Create a new rabbit control record with the mapping values in place,
     * ready to be inserted into the database or saved.
     */
    public Control(Context appContext) {

        // The superclass is set up before any block runs because the user id block calls
        // getContext() and the photo step calls addPhotoUploadMapping, both inherited from it.
        super(appContext);

        // Entries are appended in the order the blocks run, and the list is attached only by
        // setMappingData at the end, so a new field has to be added inside this constructor before
        // that call to become part of the record.
        List<MappingValue> values = new ArrayList<MappingValue>();

        // record guid: FORM->DB->WEB
        {
            // Generate uuid for record.
            UUID recordGuid = UUID.randomUUID();

            // A fresh UUID.randomUUID() on each construction gives every record built this way its
            // own guid. The same guid text goes through getDbString into both the database and
            // web-service slots, so the local row and the uploaded parameter hold equal values.
            // With no app id and no common key, no form view can read or overwrite it.
            MappingValue<String, String> guid = new MappingValue<String, String>(String.class, String.class);
            guid.setAppId(null);
            guid.setAppValue(null);
            guid.setCommonKey(null);
            guid.setDatabaseId("Guid");
            guid.setDatabaseValue(DataUtils.getDbString(recordGuid.toString()));
            guid.setWebServiceId("Guid");
            guid.setWebServiceValue(DataUtils.getDbString(recordGuid.toString()));
            guid.setWebServiceType(WebServiceValue.DB_VARCHAR);
            guid.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(guid);
        }

        // internal _id: FORM->DB
        {
            // Exposed under the common key "mapping_id". The database slot starts as
            // getDbInteger(null) and the web-service value as null, so the record has no id of its
            // own until one is assigned elsewhere.
            MappingValue<Integer, Integer> id = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            id.setAppId(null);
            id.setAppValue(null);
            id.setCommonKey("mapping_id");
            // The only entry whose database id and web-service id differ, "_id" against "id";
            // every other entry that names both uses the same name on each side.
            id.setDatabaseId("_id");
            id.setDatabaseValue(DataUtils.getDbInteger(null));
            id.setWebServiceId("id");
            id.setWebServiceValue(null);
            id.setWebServiceType(WebServiceValue.DB_INTEGER);
            id.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(id);
        }

        // latitude : FORM->DB->WEB
        {
            // Bound to the latitude form field, so its value arrives from the form; both stored
            // slots start empty, getDbDouble(null) for the database and null for the web service,
            // and the Double is typed DB_FLOAT on the web side.
            MappingValue<Double, Double> latitude = new MappingValue<Double, Double>(Double.class, Double.class);
            latitude.setAppId(R.id.form_field_latitude);
            latitude.setAppValue(null);
            latitude.setCommonKey("mapping_latitude");
            latitude.setDatabaseId("latitude");
            latitude.setDatabaseValue(DataUtils.getDbDouble(null));
            latitude.setWebServiceId("latitude");
            latitude.setWebServiceValue(null);
            latitude.setWebServiceType(WebServiceValue.DB_FLOAT);
            latitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(latitude);
        }

        // longitude: FORM->DB->WEB
        {
            // Mirrors latitude with its own form field, column and parameter, exposed under the
            // common key "mapping_longitude".
            MappingValue<Double, Double> longitude = new MappingValue<Double, Double>(Double.class, Double.class);
            longitude.setAppId(R.id.form_field_longitude);
            longitude.setAppValue(null);
            longitude.setCommonKey("mapping_longitude");
            longitude.setDatabaseId("longitude");
            longitude.setDatabaseValue(DataUtils.getDbDouble(null));
            longitude.setWebServiceId("longitude");
            longitude.setWebServiceValue(null);
            longitude.setWebServiceType(WebServiceValue.DB_FLOAT);
            longitude.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(longitude);
        }

        // observation date: FORM->DB->WEB
        {
            // Typed Date on the app side and String on the second side. The database slot is
            // produced by getDbDate and the web slot by getStoreDateString, each given null here,
            // so the inspection date stays unset until the form field supplies it.
            MappingValue<Date, String> obs_date = new MappingValue<Date, String>(Date.class, String.class);
            obs_date.setAppId(R.id.form_field_inspection_date);
            obs_date.setAppValue(null);
            obs_date.setCommonKey("mapping_date_observed");
            obs_date.setDatabaseId("InspectionDateTime");
            obs_date.setDatabaseValue(DataUtils.getDbDate(null));
            obs_date.setWebServiceId("InspectionDateTime");
            obs_date.setWebServiceValue(DataUtils.getStoreDateString(null));
            // Sent as DB_DATETIME even though the web-service value held for it is the String
            // produced by getStoreDateString.
            obs_date.setWebServiceType(WebServiceValue.DB_DATETIME);
            obs_date.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(obs_date);
        }

        // Email : FORM->WEB
        {
            // Bound to the email form field with every value slot null; unlike the numeric fields,
            // its database value is set directly rather than through a DataUtils wrapper.
            MappingValue<String, String> email = new MappingValue<String, String>(String.class, String.class);
            email.setAppId(R.id.form_field_email_address);
            email.setAppValue(null);
            email.setCommonKey(null);
            email.setDatabaseId("email");
            email.setDatabaseValue(null);
            email.setWebServiceId("email");
            email.setWebServiceValue(null);
            email.setWebServiceType(WebServiceValue.DB_VARCHAR);
            email.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(email);
        }

        // user id: PROFILE->DB->WEB
        {
            // Stays null unless both checks below pass, and that same value, null or not, then
            // feeds the app, database and web-service slots of the entry.
            Integer user_id = null;

            // Both conditions are required: the login preference must be checked and the stored id
            // must not be -1. For example, preference on with id 42 puts 42 in all three slots;
            // preference on with id -1, or preference off with any id, leaves the app and web
            // values null and the database value getDbInteger(null).
            if (UserDetails.getInstance(getContext()).getCheckedLoginPreference()
                    && UserDetails.getInstance(getContext()).getUserId() != -1) {
                // add id
                user_id = UserDetails.getInstance(getContext()).getUserId();
            }

            // Has no app id, so no form view feeds it; its value comes only from the profile
            // lookup above and is fixed at construction.
            MappingValue<Integer, Integer> userId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            userId.setAppId(null);
            userId.setAppValue(user_id);
            userId.setCommonKey(null);
            userId.setDatabaseId("UserId");
            // The database slot receives the value through getDbInteger while the web-service slot
            // takes the raw Integer, the same split used by the platform type entry.
            userId.setDatabaseValue(DataUtils.getDbInteger(user_id));
            userId.setWebServiceId("UserId");
            userId.setWebServiceValue(user_id);
            userId.setWebServiceType(WebServiceValue.DB_INTEGER);
            userId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(userId);
        }

        // mapping privacy: FORM->DB->WEB
        {
            // Read from the permissions form field into PrivateData; the database slot starts as
            // getDbInteger(null) like the other integer form fields.
            MappingValue<Integer, Integer> privateData = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            privateData.setAppId(R.id.form_field_mapping_permissions);
            privateData.setAppValue(null);
            privateData.setCommonKey(null);
            privateData.setDatabaseId("PrivateData");
            privateData.setDatabaseValue(DataUtils.getDbInteger(null));
            privateData.setWebServiceId("PrivateData");
            privateData.setWebServiceValue(null);
            privateData.setWebServiceType(WebServiceValue.DB_INTEGER);
            privateData.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(privateData);
        }

        // platformtype : SET
        {
            // Fixed at 3 in the app, database and web-service slots with no app id, so every
            // record built here carries the same platform type and no form input is bound to it.
            MappingValue<Integer, Integer> platformType = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            platformType.setAppId(null);
            platformType.setAppValue(3);
            platformType.setCommonKey(null);
            platformType.setDatabaseId("PlatformType");
            platformType.setDatabaseValue(DataUtils.getDbInteger(3));
            platformType.setWebServiceId("PlatformType");
            platformType.setWebServiceValue(3);
            platformType.setWebServiceType(WebServiceValue.DB_INTEGER);
            platformType.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(platformType);
        }

        // Platform name : SET
        {
            MappingValue<String, String> device = new MappingValue<String, String>(String.class, String.class);
            device.setAppId(null);
            // Model and release are joined with no separator, so model "ModelX" with release "13"
            // gives "ModelX13". The app, database and web service values all hold this string.
            device.setAppValue((android.os.Build.MODEL + android.os.Build.VERSION.RELEASE));
            device.setCommonKey(null);
            device.setDatabaseId("Device");
            device.setDatabaseValue(DataUtils.getDbString(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE));
            device.setWebServiceId("Device");
            device.setWebServiceValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
            device.setWebServiceType(WebServiceValue.DB_VARCHAR);
            device.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(device);
        }

        // date created: SET
        Date now = Calendar.getInstance().getTime();
        {
            // Unlike the modified date, the creation date is also exposed under the common key
            // "mapping_date_entered"; getDbDate and getStoreDateString both receive the same now
            // value.
            MappingValue<Date, String> dateAdded = new MappingValue<Date, String>(Date.class, String.class);
            dateAdded.setAppId(null);
            dateAdded.setAppValue(now);
            dateAdded.setCommonKey("mapping_date_entered");
            dateAdded.setDatabaseId("DateEntered");
            dateAdded.setDatabaseValue(DataUtils.getDbDate(now));
            dateAdded.setWebServiceId("DateEntered");
            dateAdded.setWebServiceValue(DataUtils.getStoreDateString(now));
            dateAdded.setWebServiceType(WebServiceValue.DB_DATETIME);
            dateAdded.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(dateAdded);
        }

        // date modified (assume = created)
        {
            // Reuses now from the creation date block, so at construction both dates are equal;
            // nothing in this constructor changes it afterwards.
            MappingValue<Date, String> dateModified = new MappingValue<Date, String>(Date.class, String.class);
            dateModified.setAppId(null);
            dateModified.setAppValue(now);
            dateModified.setCommonKey(null);
            dateModified.setDatabaseId("DateModified");
            dateModified.setDatabaseValue(DataUtils.getDbDate(now));
            dateModified.setWebServiceId("DateModified");
            dateModified.setWebServiceValue(DataUtils.getStoreDateString(now));
            dateModified.setWebServiceType(WebServiceValue.DB_DATETIME);
            dateModified.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(dateModified);
        }

        // State: FORM->DB->WEB
        {
            // Bound to the state form field and exposed under the common key "mapping_state"; both
            // stored slots start null and the web side types it as DB_VARCHAR.
            MappingValue<String, String> state = new MappingValue<String, String>(String.class, String.class);
            state.setAppId(R.id.form_field_state);
            state.setAppValue(null);
            state.setCommonKey("mapping_state");
            state.setDatabaseId("State");
            state.setDatabaseValue(null);
            state.setWebServiceId("State");
            state.setWebServiceValue(null);
            state.setWebServiceType(WebServiceValue.DB_VARCHAR);
            state.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(state);
        }

        // WebId : WEB->DB
        {
            // The only entry here whose direction is DB_PARAMETER_OUTPUT, so WebId is marked as a
            // parameter coming back from the web service rather than one sent. Its database id is
            // null, so this entry names no column.
            MappingValue<Integer, Integer> webId = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            webId.setAppId(null);
            webId.setAppValue(null);
            webId.setCommonKey(null);
            webId.setDatabaseId(null);
            webId.setDatabaseValue(null);
            webId.setWebServiceId("WebId");
            webId.setWebServiceValue(null);
            webId.setWebServiceType(WebServiceValue.DB_INTEGER);
            webId.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
            values.add(webId);
        }

        // Obsolete : FORM->DB
        {
            // Has a database column and starts as getDbInteger(null), but its web-service id is
            // null, so it names no web-service parameter even though a type and direction are set.
            MappingValue<Integer, Integer> obsolete = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            obsolete.setAppId(null);
            obsolete.setAppValue(null);
            obsolete.setCommonKey(null);
            obsolete.setDatabaseId("obsolete");
            obsolete.setDatabaseValue(DataUtils.getDbInteger(null));
            obsolete.setWebServiceId(null);
            obsolete.setWebServiceValue(null);
            obsolete.setWebServiceType(WebServiceValue.DB_INTEGER);
            obsolete.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(obsolete);
        }

        // geopoint (pseudo): FORM->DB
        {
            // Only a database id is set; the web-service type and direction are null as well, so
            // this entry names no parameter, type or direction for the web service, and its
            // database value starts null.
            MappingValue<String, String> geoPoint = new MappingValue<String, String>(String.class, String.class);
            geoPoint.setAppId(null);
            geoPoint.setAppValue(null);
            geoPoint.setCommonKey(null);
            geoPoint.setDatabaseId("geoPoint");
            geoPoint.setDatabaseValue(null);
            geoPoint.setWebServiceId(null);
            geoPoint.setWebServiceValue(null);
            geoPoint.setWebServiceType(null);
            geoPoint.setWebServiceDirection(null);
            values.add(geoPoint);
        }

        // Photo
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // species of record
        {
            // Carries SPECIES_ID only as an app value under the common key "mapping_species"; with
            // every database and web-service slot null it has no column or parameter and is
            // reachable only through that key.
            MappingValue<Integer, Integer> species = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            species.setAppId(null);
            species.setAppValue(SPECIES_ID);
            species.setCommonKey("mapping_species");
            species.setDatabaseId(null);
            species.setDatabaseValue(null);
            species.setWebServiceId(null);
            species.setWebServiceValue(null);
            species.setWebServiceType(null);
            species.setWebServiceDirection(null);
            values.add(species);
        }

        // sighting type
        {
            // Same pattern as the species entry, holding MAPPING_ID under the common key
            // "mapping_sighting_type" with no database or web-service slots.
            MappingValue<Integer, Integer> id = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            id.setAppId(null);
            id.setAppValue(MAPPING_ID);
            id.setCommonKey("mapping_sighting_type");
            id.setDatabaseId(null);
            id.setDatabaseValue(null);
            id.setWebServiceId(null);
            id.setWebServiceValue(null);
            id.setWebServiceType(null);
            id.setWebServiceDirection(null);
            values.add(id);
        }

        // sighting Name
        {
            // Holds the SIGHTING_NAME string as its app value under the common key
            // "mapping_sighting_name"; like the two entries above it has no database or
            // web-service slots.
            MappingValue id = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            id.setAppId(null);
            id.setAppValue(SIGHTING_NAME);
            id.setCommonKey("mapping_sighting_name");
            id.setDatabaseId(null);
            id.setDatabaseValue(null);
            id.setWebServiceId(null);
            id.setWebServiceValue(null);
            id.setWebServiceType(null);
            id.setWebServiceDirection(null);
            values.add(id);
        }

        // Technique
        {
            // Each technique is a Boolean bound to a form field and typed DB_BIT for the web
            // service, with database and web slots starting null. Ripping, fumigation, trapping,
            // shooting, 1080 and pindone are each followed by an Integer sub field, "other" by a
            // String spec field, while warning signs, myxomatosis, RHDV, exclusion and harbour
            // removal stand alone.
            MappingValue<Boolean, Boolean> techniqueWarningSigns = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueWarningSigns.setAppId(R.id.rabbit_control_field_technique_warning_signs);
            techniqueWarningSigns.setAppValue(null);
            techniqueWarningSigns.setCommonKey(null);
            techniqueWarningSigns.setDatabaseId("TechniqueWarningSigns");
            techniqueWarningSigns.setDatabaseValue(null);
            techniqueWarningSigns.setWebServiceId("TechniqueWarningSigns");
            techniqueWarningSigns.setWebServiceValue(null);
            techniqueWarningSigns.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueWarningSigns.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueWarningSigns);
        }
        {
            // The form field is the blasting view, while the column and parameter are both named
            // TechniqueRipping.
            MappingValue<Boolean, Boolean> techniqueRipping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueRipping.setAppId(R.id.rabbit_control_field_technique_blasting);
            techniqueRipping.setAppValue(null);
            techniqueRipping.setCommonKey(null);
            techniqueRipping.setDatabaseId("TechniqueRipping");
            techniqueRipping.setDatabaseValue(null);
            techniqueRipping.setWebServiceId("TechniqueRipping");
            techniqueRipping.setWebServiceValue(null);
            techniqueRipping.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueRipping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueRipping);
        }
        {
            // Sub field of the blasting view, stored as TechniqueRippingNumberDestroyed; its
            // database slot starts as getDbInteger(null) and it is sent as DB_INTEGER.
            MappingValue<Integer, Integer> techniqueRippingNumberDestroyed = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            techniqueRippingNumberDestroyed.setAppId(R.id.rabbit_control_field_technique_blasting_sub);
            techniqueRippingNumberDestroyed.setAppValue(null);
            techniqueRippingNumberDestroyed.setCommonKey(null);
            techniqueRippingNumberDestroyed.setDatabaseId("TechniqueRippingNumberDestroyed");
            techniqueRippingNumberDestroyed.setDatabaseValue(DataUtils.getDbInteger(null));
            techniqueRippingNumberDestroyed.setWebServiceId("TechniqueRippingNumberDestroyed");
            techniqueRippingNumberDestroyed.setWebServiceValue(null);
            techniqueRippingNumberDestroyed.setWebServiceType(WebServiceValue.DB_INTEGER);
            techniqueRippingNumberDestroyed.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            // The number destroyed has a default of 1, so the sub field starts at one rather
            // than empty.
            techniqueRippingNumberDestroyed.setHasDefault(true);
            techniqueRippingNumberDestroyed.setAppDefaultValue(1);
            values.add(techniqueRippingNumberDestroyed);
        }
        {
            MappingValue<Boolean, Boolean> techniqueFumigation = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueFumigation.setAppId(R.id.rabbit_control_field_technique_fumigation);
            techniqueFumigation.setAppValue(null);
            techniqueFumigation.setCommonKey(null);
            techniqueFumigation.setDatabaseId("TechniqueFumigation");
            techniqueFumigation.setDatabaseValue(null);
            techniqueFumigation.setWebServiceId("TechniqueFumigation");
            techniqueFumigation.setWebServiceValue(null);
            techniqueFumigation.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueFumigation.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueFumigation);
        }
        {
            // The only technique sub field here with no default set, so the number fumigated
            // starts empty rather than at 0 or 1.
            MappingValue<Integer, Integer> techniqueFumigationNumberFumigated = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            techniqueFumigationNumberFumigated.setAppId(R.id.rabbit_control_field_technique_fumigation_sub);
            techniqueFumigationNumberFumigated.setAppValue(null);
            techniqueFumigationNumberFumigated.setCommonKey(null);
            techniqueFumigationNumberFumigated.setDatabaseId("TechniqueFumigationNumberFumigated");
            techniqueFumigationNumberFumigated.setDatabaseValue(DataUtils.getDbInteger(null));
            techniqueFumigationNumberFumigated.setWebServiceId("TechniqueFumigationNumberFumigated");
            techniqueFumigationNumberFumigated.setWebServiceValue(null);
            techniqueFumigationNumberFumigated.setWebServiceType(WebServiceValue.DB_INTEGER);
            techniqueFumigationNumberFumigated.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueFumigationNumberFumigated);
        }
        {
            // Bound to the myxomatosis form field and stored as TechniqueBioNatMyxo, with no count
            // field following it.
            MappingValue<Boolean, Boolean> techniqueBioNatMyxo = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueBioNatMyxo.setAppId(R.id.rabbit_control_field_technique_myxomatosis);
            techniqueBioNatMyxo.setAppValue(null);
            techniqueBioNatMyxo.setCommonKey(null);
            techniqueBioNatMyxo.setDatabaseId("TechniqueBioNatMyxo");
            techniqueBioNatMyxo.setDatabaseValue(null);
            techniqueBioNatMyxo.setWebServiceId("TechniqueBioNatMyxo");
            techniqueBioNatMyxo.setWebServiceValue(null);
            techniqueBioNatMyxo.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueBioNatMyxo.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueBioNatMyxo);
        }
        {
            // Bound to the RHDV form field; the column and parameter are both spelled
            // TechniqueBioIntroRHDV.
            MappingValue<Boolean, Boolean> techniqueBioIntroRhdv = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueBioIntroRhdv.setAppId(R.id.rabbit_control_field_technique_rhdv);
            techniqueBioIntroRhdv.setAppValue(null);
            techniqueBioIntroRhdv.setCommonKey(null);
            techniqueBioIntroRhdv.setDatabaseId("TechniqueBioIntroRHDV");
            techniqueBioIntroRhdv.setDatabaseValue(null);
            techniqueBioIntroRhdv.setWebServiceId("TechniqueBioIntroRHDV");
            techniqueBioIntroRhdv.setWebServiceValue(null);
            techniqueBioIntroRhdv.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueBioIntroRhdv.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueBioIntroRhdv);
        }
        {
            // Trapping checkbox; its score follows in the next entry.
            MappingValue<Boolean, Boolean> techniqueTrapping = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueTrapping.setAppId(R.id.rabbit_control_field_technique_trapping);
            techniqueTrapping.setAppValue(null);
            techniqueTrapping.setCommonKey(null);
            techniqueTrapping.setDatabaseId("TechniqueTrapping");
            techniqueTrapping.setDatabaseValue(null);
            techniqueTrapping.setWebServiceId("TechniqueTrapping");
            techniqueTrapping.setWebServiceValue(null);
            techniqueTrapping.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueTrapping.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueTrapping);
        }
        {
            // Sub field of the trapping view, stored and sent as TechniqueTrappingScore with the
            // database slot starting as getDbInteger(null).
            MappingValue<Integer, Integer> techniqueTrappingScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            techniqueTrappingScore.setAppId(R.id.rabbit_control_field_technique_trapping_sub);
            techniqueTrappingScore.setAppValue(null);
            techniqueTrappingScore.setCommonKey(null);
            techniqueTrappingScore.setDatabaseId("TechniqueTrappingScore");
            techniqueTrappingScore.setDatabaseValue(DataUtils.getDbInteger(null));
            techniqueTrappingScore.setWebServiceId("TechniqueTrappingScore");
            techniqueTrappingScore.setWebServiceValue(null);
            techniqueTrappingScore.setWebServiceType(WebServiceValue.DB_INTEGER);
            techniqueTrappingScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            // The trapping, 1080 and pindone scores default to 0, while the counts of destroyed
            // and shot default to one.
            techniqueTrappingScore.setHasDefault(true);
            techniqueTrappingScore.setAppDefaultValue(0);
            values.add(techniqueTrappingScore);
        }
        {
            // Shooting checkbox; the count shot follows in the next entry.
            MappingValue<Boolean, Boolean> techniqueShooting = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueShooting.setAppId(R.id.rabbit_control_field_technique_shooting);
            techniqueShooting.setAppValue(null);
            techniqueShooting.setCommonKey(null);
            techniqueShooting.setDatabaseId("TechniqueShooting");
            techniqueShooting.setDatabaseValue(null);
            techniqueShooting.setWebServiceId("TechniqueShooting");
            techniqueShooting.setWebServiceValue(null);
            techniqueShooting.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueShooting.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueShooting);
        }
        {
            MappingValue<Integer, Integer> techniqueShootingNumberShot = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            techniqueShootingNumberShot.setAppId(R.id.rabbit_control_field_technique_shooting_sub);
            techniqueShootingNumberShot.setAppValue(null);
            techniqueShootingNumberShot.setCommonKey(null);
            techniqueShootingNumberShot.setDatabaseId("TechniqueShootingNumberShot");
            techniqueShootingNumberShot.setDatabaseValue(DataUtils.getDbInteger(null));
            techniqueShootingNumberShot.setWebServiceId("TechniqueShootingNumberShot");
            techniqueShootingNumberShot.setWebServiceValue(null);
            techniqueShootingNumberShot.setWebServiceType(WebServiceValue.DB_INTEGER);
            techniqueShootingNumberShot.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            techniqueShootingNumberShot.setHasDefault(true);
            techniqueShootingNumberShot.setAppDefaultValue(1);
            values.add(techniqueShootingNumberShot);
        }
        {
            // Bound to the baiting form field but stored and sent as TechniquePoison1080, followed
            // by its score entry.
            MappingValue<Boolean, Boolean> techniquePoison1080 = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniquePoison1080.setAppId(R.id.rabbit_control_field_technique_baiting);
            techniquePoison1080.setAppValue(null);
            techniquePoison1080.setCommonKey(null);
            techniquePoison1080.setDatabaseId("TechniquePoison1080");
            techniquePoison1080.setDatabaseValue(null);
            techniquePoison1080.setWebServiceId("TechniquePoison1080");
            techniquePoison1080.setWebServiceValue(null);
            techniquePoison1080.setWebServiceType(WebServiceValue.DB_BIT);
            techniquePoison1080.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniquePoison1080);
        }
        {
            // Sub field of the baiting view, stored as TechniquePoison1080Score.
            MappingValue<Integer, Integer> techniquePoison1080Score = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            techniquePoison1080Score.setAppId(R.id.rabbit_control_field_technique_baiting_sub);
            techniquePoison1080Score.setAppValue(null);
            techniquePoison1080Score.setCommonKey(null);
            techniquePoison1080Score.setDatabaseId("TechniquePoison1080Score");
            techniquePoison1080Score.setDatabaseValue(DataUtils.getDbInteger(null));
            techniquePoison1080Score.setWebServiceId("TechniquePoison1080Score");
            techniquePoison1080Score.setWebServiceValue(null);
            techniquePoison1080Score.setWebServiceType(WebServiceValue.DB_INTEGER);
            techniquePoison1080Score.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            techniquePoison1080Score.setHasDefault(true);
            techniquePoison1080Score.setAppDefaultValue(0);
            values.add(techniquePoison1080Score);
        }
        {
            // Pindone checkbox, followed by its score entry.
            MappingValue<Boolean, Boolean> techniquePoisonPindone = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniquePoisonPindone.setAppId(R.id.rabbit_control_field_technique_pindone);
            techniquePoisonPindone.setAppValue(null);
            techniquePoisonPindone.setCommonKey(null);
            techniquePoisonPindone.setDatabaseId("TechniquePoisonPindone");
            techniquePoisonPindone.setDatabaseValue(null);
            techniquePoisonPindone.setWebServiceId("TechniquePoisonPindone");
            techniquePoisonPindone.setWebServiceValue(null);
            techniquePoisonPindone.setWebServiceType(WebServiceValue.DB_BIT);
            techniquePoisonPindone.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniquePoisonPindone);
        }
        {
            // Sub field of the pindone view, stored as TechniquePoisonPindoneScore.
            MappingValue<Integer, Integer> techniquePoisonPindoneScore = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
            techniquePoisonPindoneScore.setAppId(R.id.rabbit_control_field_technique_pindone_sub);
            techniquePoisonPindoneScore.setAppValue(null);
            techniquePoisonPindoneScore.setCommonKey(null);
            techniquePoisonPindoneScore.setDatabaseId("TechniquePoisonPindoneScore");
            techniquePoisonPindoneScore.setDatabaseValue(DataUtils.getDbInteger(null));
            techniquePoisonPindoneScore.setWebServiceId("TechniquePoisonPindoneScore");
            techniquePoisonPindoneScore.setWebServiceValue(null);
            techniquePoisonPindoneScore.setWebServiceType(WebServiceValue.DB_INTEGER);
            techniquePoisonPindoneScore.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            techniquePoisonPindoneScore.setHasDefault(true);
            techniquePoisonPindoneScore.setAppDefaultValue(0);
            values.add(techniquePoisonPindoneScore);
        }
        {
            // The fencing form field feeds the TechniqueExclusion column and parameter.
            MappingValue<Boolean, Boolean> techniqueExclusion = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueExclusion.setAppId(R.id.rabbit_control_field_technique_fencing);
            techniqueExclusion.setAppValue(null);
            techniqueExclusion.setCommonKey(null);
            techniqueExclusion.setDatabaseId("TechniqueExclusion");
            techniqueExclusion.setDatabaseValue(null);
            techniqueExclusion.setWebServiceId("TechniqueExclusion");
            techniqueExclusion.setWebServiceValue(null);
            techniqueExclusion.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueExclusion.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueExclusion);
        }
        {
            // The removal form field feeds the TechniqueHarbourRemoval column and parameter.
            MappingValue<Boolean, Boolean> techniqueHarbourRemoval = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueHarbourRemoval.setAppId(R.id.rabbit_control_field_technique_removal);
            techniqueHarbourRemoval.setAppValue(null);
            techniqueHarbourRemoval.setCommonKey(null);
            techniqueHarbourRemoval.setDatabaseId("TechniqueHarbourRemoval");
            techniqueHarbourRemoval.setDatabaseValue(null);
            techniqueHarbourRemoval.setWebServiceId("TechniqueHarbourRemoval");
            techniqueHarbourRemoval.setWebServiceValue(null);
            techniqueHarbourRemoval.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueHarbourRemoval.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueHarbourRemoval);
        }
        {
            // The "other" checkbox; the free text describing the technique is held by the next
            // entry.
            MappingValue<Boolean, Boolean> techniqueOther = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
            techniqueOther.setAppId(R.id.rabbit_control_field_technique_other);
            techniqueOther.setAppValue(null);
            techniqueOther.setCommonKey(null);
            techniqueOther.setDatabaseId("TechniqueOther");
            techniqueOther.setDatabaseValue(null);
            techniqueOther.setWebServiceId("TechniqueOther");
            techniqueOther.setWebServiceValue(null);
            techniqueOther.setWebServiceType(WebServiceValue.DB_BIT);
            techniqueOther.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueOther);
        }
        {
            // Free text for the "other" technique, typed DB_VARCHAR, with both stored slots
            // starting null.
            MappingValue<String, String> techniqueOtherSpec = new MappingValue<String, String>(String.class, String.class);
            techniqueOtherSpec.setAppId(R.id.rabbit_control_field_technique_other_spec);
            techniqueOtherSpec.setAppValue(null);
            techniqueOtherSpec.setCommonKey(null);
            techniqueOtherSpec.setDatabaseId("TechniqueOtherSpec");
            techniqueOtherSpec.setDatabaseValue(null);
            techniqueOtherSpec.setWebServiceId("TechniqueOtherSpec");
            techniqueOtherSpec.setWebServiceValue(null);
            techniqueOtherSpec.setWebServiceType(WebServiceValue.DB_VARCHAR);
            techniqueOtherSpec.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(techniqueOtherSpec);
        }


        {
            // The notes form field is stored and sent as Comments; this is the last entry appended
            // before the list is attached.
            MappingValue<String, String> comments = new MappingValue<String, String>(String.class, String.class);
            comments.setAppId(R.id.rabbit_control_field_notes);
            comments.setAppValue(null);
            comments.setCommonKey(null);
            comments.setDatabaseId("Comments");
            comments.setDatabaseValue(null);
            comments.setWebServiceId("Comments");
            comments.setWebServiceValue(null);
            comments.setWebServiceType(WebServiceValue.DB_VARCHAR);
            comments.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
            values.add(comments);
        }

        // Runs last, after every block has appended its entry, so the record receives the complete
        // list in a single call.
        setMappingData(values);
    }


    @Override
    public String getDatabaseName() {
        // Returns the class constant "ControlRabbit" rather than any value held in the mapping
        // list.
        return DATABASE_NAME;
    }

}
