/*
 * Builds the full field mapping for one rabbit disease report. Each MappingValue links a single
 * field across up to four places: a form widget id, an in-app value, a local database column with
 * its value, and a web service parameter with its type and direction. The constructor that takes
 * only a Context creates every entry in a fixed order. It seeds the values it can work out itself:
 * a random UUID, the logged-in user id, a device string, the creation time and the species and
 * mapping constants. It then hands the list to setMappingData. The other constructor passes a
 * caller-supplied list straight to the superclass, and getDatabaseName reports the table name
 * constant.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.rabbit;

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
 * A MappingRecord for disease observations whose four constants tie it to its storage name, its
 * species and mapping ids and its display name.
 */
public class Disease extends MappingRecord {

    /**
     * The only reader in this class is getDatabaseName, which returns it unchanged.
     */
    public final static String DATABASE_NAME = "DiseaseRabbit";
    /**
     * Used twice in the building constructor: it is passed to addPhotoUploadMapping and stored as
     * the app value of the "mapping_species" entry.
     */
    public static final Integer SPECIES_ID = 1;
    /**
     * Becomes the app value of the "mapping_sighting_name" entry, which has no database or web
     * service side.
     */
    public static final String SIGHTING_NAME = "Rabbit Disease";
    /**
     * Goes to addPhotoUploadMapping together with SPECIES_ID and is stored as the app value of the
     * "mapping_sighting_type" entry.
     */
    public static final Integer MAPPING_ID = 46;

    /**
     * Adds no default entries and generates no UUID, user id or timestamps, so the given list's
     * contents and order are used exactly as supplied.
     */
    public Disease(Context context, List<MappingValue> mapping) {
        super(context, mapping);
    }

    /**
     * Each call produces a new record with a new Guid and creation time, so two records built in a
     * row never share a Guid.
     */
    public Disease(Context context) {
        super(context);

        List<MappingValue> mapping = new ArrayList<>();
        MappingValue value;

        // One UUID is drawn per record, and its string feeds both the database and web service
        // slots below, so both sides carry the same key.
        UUID uuid = UUID.randomUUID();

        // Guid
        value = new MappingValue<>(String.class, String.class);
        // Guid has no widget, app value or common key, so only the storage and web service sides
        // see it.
        value.setAppId(null);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("Guid");
        // Unlike the other string entries, the Guid's web service value also passes through
        // getDbString, just as its database value does.
        value.setDatabaseValue(DataUtils.getDbString(uuid.toString()));
        value.setWebServiceId("Guid");
        value.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Mapping Identifier
        value = new MappingValue<>(Integer.class, Integer.class);
        // The local key is the "_id" column and the web key is "id", both starting empty; the
        // common key "mapping_id" lets other code find this entry.
        value.setAppId(null);
        value.setAppValue(null);
        value.setCommonKey("mapping_id");
        value.setDatabaseId("_id");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("id");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Latitude
        value = new MappingValue<>(Double.class, Double.class);
        // Latitude and longitude are bound to form widgets and sent as DB_FLOAT, while the app and
        // web types are Double.
        value.setAppId(R.id.form_field_latitude);
        value.setAppValue(null);
        value.setCommonKey("mapping_latitude");
        value.setDatabaseId("latitude");
        value.setDatabaseValue(DataUtils.getDbDouble(null));
        value.setWebServiceId("latitude");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_FLOAT);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Longitude
        value = new MappingValue<>(Double.class, Double.class);
        value.setAppId(R.id.form_field_longitude);
        value.setAppValue(null);
        value.setCommonKey("mapping_longitude");
        value.setDatabaseId("longitude");
        value.setDatabaseValue(DataUtils.getDbDouble(null));
        value.setWebServiceId("longitude");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_FLOAT);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Date Observed
        value = new MappingValue<>(Date.class, String.class);
        // The app side holds a Date and the web service side holds a String made by
        // getStoreDateString. Here both start from a null date until the form supplies one.
        value.setAppId(R.id.form_field_inspection_date);
        value.setAppValue(null);
        value.setCommonKey("mapping_date_observed");
        value.setDatabaseId("InspectionDateTime");
        value.setDatabaseValue(DataUtils.getDbDate(null));
        value.setWebServiceId("InspectionDateTime");
        value.setWebServiceValue(DataUtils.getStoreDateString(null));
        value.setWebServiceType(WebServiceValue.DB_DATETIME);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Email Address
        value = new MappingValue<>(String.class, String.class);
        // The email entry is bound to a form field but has no common key, unlike the location and
        // date fields above it.
        value.setAppId(R.id.form_field_email_address);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("email");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("email");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // User Identifier
        Integer userId = null;
        // userId stays null unless the login preference is checked and the stored id is not -1.
        // For example, a stored id of 42 with the preference on puts 42 into the app, database and
        // web slots, while the preference being off leaves all three null.
        if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
            userId = UserDetails.getInstance(getContext()).getUserId();
        }
        value = new MappingValue<>(Integer.class, Integer.class);
        value.setAppId(null);
        value.setAppValue(userId);
        value.setCommonKey(null);
        value.setDatabaseId("UserId");
        value.setDatabaseValue(DataUtils.getDbInteger(userId));
        value.setWebServiceId("UserId");
        value.setWebServiceValue(userId);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Confidentiality Required
        value = new MappingValue<>(Integer.class, Integer.class);
        // The confidentiality choice comes from the permissions widget as an Integer and is sent
        // under the "PrivateData" key.
        value.setAppId(R.id.form_field_mapping_permissions);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("PrivateData");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("PrivateData");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Platform Type
        value = new MappingValue<>(Integer.class, Integer.class);
        value.setAppId(null);
        // The literal 3 is written separately into the app, database and web service slots, so a
        // change must be made in all three places.
        value.setAppValue(3);
        value.setCommonKey(null);
        value.setDatabaseId("PlatformType");
        value.setDatabaseValue(DataUtils.getDbInteger(3));
        value.setWebServiceId("PlatformType");
        value.setWebServiceValue(3);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Device
        value = new MappingValue<>(String.class, String.class);
        value.setAppId(null);
        // Model and release are joined with no separator. For example, model "X" and release "10"
        // give "X10". The app, database and web service slots all carry the string.
        value.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
        value.setCommonKey(null);
        value.setDatabaseId("Device");
        value.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
        value.setWebServiceId("Device");
        value.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Date Created
        Date dateEntered = Calendar.getInstance().getTime();
        value = new MappingValue<>(Date.class, String.class);
        value.setAppId(null);
        value.setAppValue(dateEntered);
        value.setCommonKey("mapping_date_entered");
        value.setDatabaseId("DateEntered");
        value.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        value.setWebServiceId("DateEntered");
        value.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        value.setWebServiceType(WebServiceValue.DB_DATETIME);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Date Modified
        value = new MappingValue<>(Date.class, String.class);
        value.setAppId(null);
        value.setAppValue(dateEntered);
        value.setCommonKey(null);
        value.setDatabaseId("DateModified");
        value.setDatabaseValue(DataUtils.getDbDate(dateEntered));
        value.setWebServiceId("DateModified");
        value.setWebServiceValue(DataUtils.getStoreDateString(dateEntered));
        value.setWebServiceType(WebServiceValue.DB_DATETIME);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // State
        value = new MappingValue<>(String.class, String.class);
        // State is bound to a form widget and carries the common key "mapping_state", so other
        // code can find it by that key.
        value.setAppId(R.id.form_field_state);
        value.setAppValue(null);
        value.setCommonKey("mapping_state");
        value.setDatabaseId("State");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("State");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Web Service Identifier
        value = new MappingValue<>(Integer.class, Integer.class);
        // This is the only entry with DB_PARAMETER_OUTPUT. It has no database id or value, so this
        // list gives it no local column and expects its value from the web service side.
        value.setAppId(null);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId(null);
        value.setDatabaseValue(null);
        value.setWebServiceId("WebId");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
        mapping.add(value);

        // Obsolete Record
        value = new MappingValue<>(Integer.class, Integer.class);
        // The obsolete flag exists only in the database: it has no web service id, though it still
        // has a type and an input direction.
        value.setAppId(null);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("obsolete");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId(null);
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Geo Point
        value = new MappingValue<>(String.class, String.class);
        // The geo point is stored locally only; both its web service type and its direction are
        // null, unlike the obsolete entry above.
        value.setAppId(null);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("geoPoint");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId(null);
        value.setWebServiceValue(null);
        value.setWebServiceType(null);
        value.setWebServiceDirection(null);
        mapping.add(value);

        // Photo Upload
        addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

        // Species
        value = new MappingValue<>(Integer.class, Integer.class);
        // addPhotoUploadMapping runs just before this entry and receives only the species and
        // mapping ids, not the local list. This Species entry and the two after it are app-only
        // values reached through their common keys.
        value.setAppId(null);
        value.setAppValue(SPECIES_ID);
        value.setCommonKey("mapping_species");
        value.setDatabaseId(null);
        value.setDatabaseValue(null);
        value.setWebServiceId(null);
        value.setWebServiceValue(null);
        value.setWebServiceType(null);
        value.setWebServiceDirection(null);
        mapping.add(value);

        // Mapping Type
        value = new MappingValue<>(Integer.class, Integer.class);
        value.setAppId(null);
        // The mapping type entry holds MAPPING_ID under "mapping_sighting_type", with no database
        // column or web parameter.
        value.setAppValue(MAPPING_ID);
        value.setCommonKey("mapping_sighting_type");
        value.setDatabaseId(null);
        value.setDatabaseValue(null);
        value.setWebServiceId(null);
        value.setWebServiceValue(null);
        value.setWebServiceType(null);
        value.setWebServiceDirection(null);
        mapping.add(value);

        // Mapping Name
        value = new MappingValue<>(Integer.class, Integer.class);
        value.setAppId(null);
        // The display name is kept only in the app slot, under the common key
        // "mapping_sighting_name".
        value.setAppValue(SIGHTING_NAME);
        value.setCommonKey("mapping_sighting_name");
        value.setDatabaseId(null);
        value.setDatabaseValue(null);
        value.setWebServiceId(null);
        value.setWebServiceValue(null);
        value.setWebServiceType(null);
        value.setWebServiceDirection(null);
        mapping.add(value);

        // Disease Type
        value = new MappingValue<>(Integer.class, Integer.class);
        // Each score field from here on is bound to its own rabbit disease widget, and its
        // database column and web parameter share the same name, such as "DiseaseTypeScore".
        value.setAppId(R.id.rabbit_disease_field_disease_type);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("DiseaseTypeScore");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("DiseaseTypeScore");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Rabbit Type
        value = new MappingValue<>(Integer.class, Integer.class);
        // The rabbit type score uses the same Integer widget, column and parameter pattern as the
        // disease type above.
        value.setAppId(R.id.rabbit_disease_field_rabbit_type);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("RabbitTypeScore");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("RabbitTypeScore");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Pet Breed
        value = new MappingValue<>(String.class, String.class);
        // The pet breed is free text, stored and sent as a VARCHAR string.
        value.setAppId(R.id.rabbit_disease_field_pet_breed);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("PetBreed");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("PetBreed");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Pet Number At Risk
        value = new MappingValue<>(String.class, String.class);
        // The three pet counts (at risk, sick and dead) are typed as String on every side and sent
        // as DB_VARCHAR rather than DB_INTEGER.
        value.setAppId(R.id.rabbit_disease_field_pet_numberAtRisk);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("PetNumberAtRisk");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("PetNumberAtRisk");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Pet Number Sick
        value = new MappingValue<>(String.class, String.class);
        value.setAppId(R.id.rabbit_disease_field_pet_numberSick);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("PetNumberSick");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("PetNumberSick");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Pet Number Dead
        value = new MappingValue<>(String.class, String.class);
        value.setAppId(R.id.rabbit_disease_field_pet_numberDead);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("PetNumberDead");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("PetNumberDead");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Vaccinated
        value = new MappingValue<>(Integer.class, Integer.class);
        // The vaccination answer is stored under "VaccinatedRhdv1Score", so the column and
        // parameter name differ from the widget name.
        value.setAppId(R.id.rabbit_disease_field_vaccinated);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("VaccinatedRhdv1Score");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("VaccinatedRhdv1Score");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Vaccinated Date
        value = new MappingValue<>(Date.class, String.class);
        // The vaccination date follows the same Date-to-string pattern as the observed date,
        // starting from null on every side.
        value.setAppId(R.id.rabbit_disease_field_vaccinated_date);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("VaccinatedDate");
        value.setDatabaseValue(DataUtils.getDbDate(null));
        value.setWebServiceId("VaccinatedDate");
        value.setWebServiceValue(DataUtils.getStoreDateString(null));
        value.setWebServiceType(WebServiceValue.DB_DATETIME);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Sample
        value = new MappingValue<>(Integer.class, Integer.class);
        // The sample answer from this widget is stored and sent under the name "SamplingKit".
        value.setAppId(R.id.rabbit_disease_field_sample);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("SamplingKit");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("SamplingKit");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Postal Address
        value = new MappingValue<>(String.class, String.class);
        // The postal address is a form-bound string with no common key, sent as VARCHAR.
        value.setAppId(R.id.rabbit_disease_field_postal_address);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("PostalAddress");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("PostalAddress");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Sample Label
        value = new MappingValue<>(String.class, String.class);
        // The sample label widget maps to the "UniqueLabel" column and parameter.
        value.setAppId(R.id.rabbit_disease_field_sample_label);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("UniqueLabel");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("UniqueLabel");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Juvenile
        value = new MappingValue<>(Integer.class, Integer.class);
        // The juvenile and sex answers are Integer scores, each stored and sent under a column and
        // parameter of the same name.
        value.setAppId(R.id.rabbit_disease_field_juvenile);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("JuvenileScore");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("JuvenileScore");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Sex
        value = new MappingValue<>(Integer.class, Integer.class);
        value.setAppId(R.id.rabbit_disease_field_sex);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("SexScore");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("SexScore");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // K5 Released Recently
        value = new MappingValue<>(Integer.class, Integer.class);
        // The K5 released answer is paired with the date entry that follows, and both are bound to
        // separate widgets.
        value.setAppId(R.id.rabbit_disease_field_k5_released);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("K5ReleasedRecentlyScore");
        value.setDatabaseValue(DataUtils.getDbInteger(null));
        value.setWebServiceId("K5ReleasedRecentlyScore");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_INTEGER);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // K5 Released Recently Date
        value = new MappingValue<>(Date.class, String.class);
        // The K5 release date also passes a null Date through getDbDate and getStoreDateString
        // until the form fills it in.
        value.setAppId(R.id.rabbit_disease_field_k5_released_recently_date);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("K5ReleasedRecentlyDate");
        value.setDatabaseValue(DataUtils.getDbDate(null));
        value.setWebServiceId("K5ReleasedRecentlyDate");
        value.setWebServiceValue(DataUtils.getStoreDateString(null));
        value.setWebServiceType(WebServiceValue.DB_DATETIME);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // Notes
        value = new MappingValue<>(String.class, String.class);
        // The notes widget maps to "Comments" on both the database and web service sides.
        value.setAppId(R.id.rabbit_disease_field_notes);
        value.setAppValue(null);
        value.setCommonKey(null);
        value.setDatabaseId("Comments");
        value.setDatabaseValue(DataUtils.getDbString((String) null));
        value.setWebServiceId("Comments");
        value.setWebServiceValue(null);
        value.setWebServiceType(WebServiceValue.DB_VARCHAR);
        value.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
        mapping.add(value);

        // The list goes to the superclass only after every entry has been added, so the order of
        // the additions above is the order the record holds.
        this.setMappingData(mapping);
    }

    /**
     * Returns the class constant, so every instance reports the same name whichever constructor
     * built it.
     */
    @Override
    public String getDatabaseName() { return DATABASE_NAME; }

}
