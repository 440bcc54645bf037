/*
 * Builds the record for a photo linked to an observation as a list of MappingValue entries, each
 * pairing a database column with an optional web service parameter and an optional form field. The
 * linking constructor fills every entry with user, sighting, caption and file-extension values and
 * passes the finished list to setMappingData. The other two constructors only call the
 * MappingRecord constructors. getDatabaseName reports the fixed name "GalleryPhotos" for every
 * instance.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species;

import android.content.Context;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.webservice.WebServiceValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Entry to the GalleryPhotos table in the database - stores a photo associated with an observation
 */
public class GalleryPhoto extends MappingRecord {

    public final static String DATABASE_NAME = "GalleryPhotos";

    /**
     * Only the linking constructor assigns this list; the other two constructors leave it null.
     */
    private List<MappingValue> mappingData;

    /**
     * Main constructor to store all mapping values
     * @param context context required to store mapping data
     * @param data stores the mapping data array
     */
    public GalleryPhoto(Context context, List<MappingValue> data) {
        // The given list goes straight to the base constructor, and the local mappingData field is
        // not set.
        super(context, data);
    }

    /**
     * Constructor without mapping data
     * @param context context required to store mapping data
     */
    public GalleryPhoto(Context context) {
        // No mapping values are built here, so any values must come from elsewhere before the
        // record holds data.
        super(context);
    }

    /**
     * Secondary constructor to link the gallery photo to an observation
     * @param context context required to store mapping data
     */
    public GalleryPhoto(Context context, int observationId, int sightingTypeId, String caption) {
        // Java requires the base constructor to run first, and the user lookups below call
        // getContext().
        super(context);

        /*
         * Set up local array of mapping values with required values for the record
         */
        mappingData = new ArrayList<>();

        /*
         * ID - needed for web service
         */
        MappingValue<Integer, Integer> mapIdValue = new MappingValue<>(Integer.class, Integer.class);
        // The id starts empty in every slot: no form field, a database value built from null, and
        // a null web service value. The "mapping_id" common key lets it be matched to the same key
        // elsewhere.
        mapIdValue.setAppId(null);
        mapIdValue.setAppValue(null);
        mapIdValue.setCommonKey("mapping_id");
        mapIdValue.setDatabaseId("_id");
        mapIdValue.setDatabaseValue(DataUtils.getDbInteger(null));
        mapIdValue.setWebServiceId("id");
        mapIdValue.setWebServiceValue(null);
        mapIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapIdValue);

        /*
         * Date Added - date when record added
         */
        MappingValue<Date, String> mapDateAddedValue = new MappingValue<>(Date.class, String.class);
        // The app side is a Date tied to the inspection date form field. The web service side is a
        // String from getStoreDateString, matching the MappingValue<Date, String> types.
        mapDateAddedValue.setAppId(R.id.form_field_inspection_date);
        mapDateAddedValue.setAppValue(null);
        mapDateAddedValue.setCommonKey("mapping_date_observed");
        mapDateAddedValue.setDatabaseId("dateAdded");
        mapDateAddedValue.setDatabaseValue(DataUtils.getDbDate(null));
        mapDateAddedValue.setWebServiceId("dateAdded");
        mapDateAddedValue.setWebServiceValue(DataUtils.getStoreDateString(null));
        mapDateAddedValue.setWebServiceType(WebServiceValue.DB_DATETIME);
        mapDateAddedValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapDateAddedValue);

        /*
         * User Name and ID, as defined by the user details or anonymous
         */
        Integer userId;
        String authorName;
        // A user id is used only when the login preference is checked and the stored id is not -1.
        // With the preference on and id 42, userId is 42 and the author is the username. With id
        // -1 or the preference off, userId is null and the author is "Anonymous".
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() &&
                UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
            authorName = UserDetails.getInstance(getContext()).getUsername();
        } else {
            userId = null;
            authorName = "Anonymous";
        }

        MappingValue<Integer, Integer> mapUserIdValue = new MappingValue<>(Integer.class, Integer.class);
        mapUserIdValue.setAppId(null);
        mapUserIdValue.setAppValue(userId);
        // With no common key and no form field, user id and author are fixed when the record is
        // built.
        mapUserIdValue.setCommonKey(null);
        mapUserIdValue.setDatabaseId("UserId");
        mapUserIdValue.setDatabaseValue(DataUtils.getDbInteger(userId));
        mapUserIdValue.setWebServiceId("UserId");
        mapUserIdValue.setWebServiceValue(userId);
        mapUserIdValue.setWebServiceType(WebServiceValue.DB_INTEGER);
        mapUserIdValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapUserIdValue);

        MappingValue<String, String> mapUserNameValue = new MappingValue<>(String.class, String.class);
        mapUserNameValue.setAppId(null);
        mapUserNameValue.setAppValue(authorName);
        mapUserNameValue.setCommonKey(null);
        mapUserNameValue.setDatabaseId("author");
        mapUserNameValue.setDatabaseValue(DataUtils.getDbString(authorName));
        mapUserNameValue.setWebServiceId("author");
        mapUserNameValue.setWebServiceValue(authorName);
        mapUserNameValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapUserNameValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapUserNameValue);

        /*
         * Link IDs to the sighting it describes
         */
        MappingValue<Integer, Integer> mapSightingIdValue = new MappingValue<>(Integer.class, Integer.class);
        mapSightingIdValue.setAppId(null);
        mapSightingIdValue.setAppValue(null);
        mapSightingIdValue.setCommonKey(null);
        // SightingID gets only a database value. The web service id, type and direction are all
        // set to null, and the null direction overrides the input direction the MappingValue
        // constructor sets by default.
        mapSightingIdValue.setDatabaseId("SightingID");
        mapSightingIdValue.setDatabaseValue(DataUtils.getDbInteger(observationId));
        mapSightingIdValue.setWebServiceId(null);
        mapSightingIdValue.setWebServiceValue(null);
        mapSightingIdValue.setWebServiceType(null);
        mapSightingIdValue.setWebServiceDirection(null);
        mappingData.add(mapSightingIdValue);

        MappingValue<Integer, Integer> mapSightingTypeValue = new MappingValue<>(Integer.class, Integer.class);
        mapSightingTypeValue.setAppId(null);
        mapSightingTypeValue.setAppValue(sightingTypeId);
        // Unlike SightingID, the sighting type has a common key and an app value, but it still has
        // no web service parameter.
        mapSightingTypeValue.setCommonKey("mapping_sighting_type");
        mapSightingTypeValue.setDatabaseId("SightingTypeID");
        mapSightingTypeValue.setDatabaseValue(DataUtils.getDbInteger(sightingTypeId));
        mapSightingTypeValue.setWebServiceId(null);
        mapSightingTypeValue.setWebServiceValue(null);
        mapSightingTypeValue.setWebServiceType(null);
        mapSightingTypeValue.setWebServiceDirection(null);
        mappingData.add(mapSightingTypeValue);

        /*
         * Photo data, caption and file extension
         */
        MappingValue<String, String> mapImageDataValue = new MappingValue<>(String.class, String.class);
        // The image data is taken from the serialised photo upload field. It is the only entry
        // here with saveWhenHidden set to true.
        mapImageDataValue.setAppId(R.id.form_text_photo_upload_serialised);
        mapImageDataValue.setSaveWhenHidden(true);
        mapImageDataValue.setAppValue(null);
        mapImageDataValue.setCommonKey(null);
        mapImageDataValue.setDatabaseId("ImageData");
        // Casting null to String picks the String form of getDbString for the empty database
        // value.
        mapImageDataValue.setDatabaseValue(DataUtils.getDbString((String) null));
        mapImageDataValue.setWebServiceId("ImageData");
        mapImageDataValue.setWebServiceValue(null);
        mapImageDataValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapImageDataValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapImageDataValue);

        MappingValue<String, String> mapCaptionValue = new MappingValue<>(String.class, String.class);
        mapCaptionValue.setAppId(null);
        // The caption is copied unchanged into the app, database and web service slots, so a null
        // caption gives null in all three.
        mapCaptionValue.setAppValue(caption);
        mapCaptionValue.setCommonKey(null);
        mapCaptionValue.setDatabaseId("caption");
        mapCaptionValue.setDatabaseValue(DataUtils.getDbString(caption));
        mapCaptionValue.setWebServiceId("caption");
        mapCaptionValue.setWebServiceValue(caption);
        mapCaptionValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapCaptionValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapCaptionValue);

        MappingValue<String, String> mapExtensionValue = new MappingValue<>(String.class, String.class);
        mapExtensionValue.setAppId(null);
        // The extension is always "jpg", whatever the photo data holds.
        mapExtensionValue.setAppValue("jpg");
        mapExtensionValue.setCommonKey(null);
        mapExtensionValue.setDatabaseId("extension");
        mapExtensionValue.setDatabaseValue(DataUtils.getDbString("jpg"));
        mapExtensionValue.setWebServiceId("extension");
        mapExtensionValue.setWebServiceValue("jpg");
        mapExtensionValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
        mapExtensionValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mappingData.add(mapExtensionValue);

        /*
         * ready to store the array of mapping values
         */
        setMappingData(mappingData);
    }

    /**
     * The base class gets this table name from the override instead of from a stored field.
     */
    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

}
