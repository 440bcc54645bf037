/*
 * Describes one feral pig sighting record as a list of field mappings. Each mapping ties an
 * optional form view id and common key to a database column and a web service parameter, with that
 * parameter's type and direction. The context-only constructor builds a fresh record: it creates a
 * new Guid, stamps the entry and modification times, fills in the device, platform and signed-in
 * user, and leaves every form-bound field empty. It then hands the finished list to
 * setMappingData. The other constructor wraps a list that was already built, and getDatabaseName
 * returns the fixed DATABASE_NAME constant.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.feralpig;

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
 * Adds nothing beyond the two constructors and getDatabaseName, so any work on the mapping values
 * after construction is inherited from MappingRecord.
 */
public class Sighting extends MappingRecord
{
	public static final String DATABASE_NAME = "SightingFeralPig";
	public static final String SIGHTING_NAME = "Feral Pig Sighting";
	/**
	 * Passed with MAPPING_ID to addPhotoUploadMapping, and stored as the app value under common
	 * key mapping_species; in this class it has no database or web service side.
	 */
	public static final Integer SPECIES_ID = 4;
	/**
	 * Passed to addPhotoUploadMapping, and stored as the app value under common key
	 * mapping_sighting_type, again with no database column or web service parameter.
	 */
	public static final Integer MAPPING_ID = 31;

	/**
	 * Hands the given list to the superclass unchanged and adds none of the default entries built
	 * below, so the caller's list must already hold every field the record needs.
	 */
	public Sighting(Context context, List<MappingValue> mappingData)
	{
		super(context, mappingData);
	}
	
	public Sighting(Context context)
	{
		// The superclass call has to come first in Java, and the login check further down reads
		// the context back through getContext().
		super(context);
		List<MappingValue> mappingData = new ArrayList<>();
		
		// Each new record gets its own random UUID, and the same string becomes both the Guid
		// database value and the Guid web service value. It has no form field and no common key.
		UUID uuid = UUID.randomUUID();
		MappingValue mappingValue = new MappingValue<>(String.class, String.class);
		mappingValue.setAppId(null);			
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("Guid");
		mappingValue.setDatabaseValue(DataUtils.getDbString(uuid.toString()));
		mappingValue.setWebServiceId("Guid");
		mappingValue.setWebServiceValue(DataUtils.getDbString(uuid.toString()));
		mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		// The local row id starts with getDbInteger(null) in the database and a null web service
		// value. It is sent under the different name "id" and exposed under common key mapping_id.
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
		mappingData.add(mappingValue);
		
		// Latitude and longitude are bound to form fields and start empty. They are held as Double
		// in the app and database, but sent with web service type DB_FLOAT.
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
		mappingData.add(mappingValue);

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
		mappingData.add(mappingValue);
		
		// Has a Date on the app side and a String on the web service side. Both the database and
		// web service values start from null inputs and are only filled once the form supplies a
		// date.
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
		mappingData.add(mappingValue);
		
		// Bound to the email form field, with no common key. The (String) cast picks the String
		// overload of getDbString for a null argument.
		mappingValue = new MappingValue<>(String.class, String.class);
		mappingValue.setAppId(R.id.form_field_email_address);			
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("email");
		mappingValue.setDatabaseValue(DataUtils.getDbString((String)null));
		mappingValue.setWebServiceId("email");
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		// The user id is kept only when the login preference is checked and the stored id is not
		// -1. For example, a checked preference with id 57 gives 57, while id -1 or an unchecked
		// preference leaves null in all three values.
		Integer userId = null;
		if (UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
			userId = UserDetails.getInstance(getContext()).getUserId();
		}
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
		mappingData.add(mappingValue);
		
		mappingValue = new MappingValue<>(Integer.class, Integer.class);
		// Bound to the permissions form field and stored as an Integer in the PrivateData column,
		// starting empty.
		mappingValue.setAppId(R.id.form_field_mapping_permissions);			
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("PrivateData");
		mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
		mappingValue.setWebServiceId("PrivateData");
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		// A fixed value, written the same way to the app, database and web service sides of
		// PlatformType.
		Integer platformType = 3;
		mappingValue = new MappingValue<>(Integer.class, Integer.class);
		mappingValue.setAppId(null);
		mappingValue.setAppValue(platformType);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("PlatformType");
		mappingValue.setDatabaseValue(DataUtils.getDbInteger(platformType));
		mappingValue.setWebServiceId("PlatformType");
		mappingValue.setWebServiceValue(platformType);
		mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		// Model and release are joined with no separator, so model "Pixel 7" with release "14"
		// gives "Pixel 714". The app, database and web service values are all filled.
		mappingValue = new MappingValue<>(String.class, String.class);
		mappingValue.setAppId(null);
		mappingValue.setAppValue(Build.MODEL + Build.VERSION.RELEASE);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("Device");
		mappingValue.setDatabaseValue(DataUtils.getDbString(Build.MODEL + Build.VERSION.RELEASE));
		mappingValue.setWebServiceId("Device");
		mappingValue.setWebServiceValue(Build.MODEL + Build.VERSION.RELEASE);
		mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		// A single timestamp is taken once and reused, so DateEntered and DateModified are
		// identical when a record is created. Only DateEntered is exposed through a common key.
		Date date = Calendar.getInstance().getTime(); 

		mappingValue = new MappingValue<>(Date.class, String.class);
		mappingValue.setAppId(null);
		mappingValue.setAppValue(date);
		mappingValue.setCommonKey("mapping_date_entered");
		mappingValue.setDatabaseId("DateEntered");
		mappingValue.setDatabaseValue(DataUtils.getDbDate(date));
		mappingValue.setWebServiceId("DateEntered");
		mappingValue.setWebServiceValue(DataUtils.getStoreDateString(date));
		mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		mappingValue = new MappingValue<>(Date.class, String.class);
		mappingValue.setAppId(null);
		mappingValue.setAppValue(date);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("DateModified");
		mappingValue.setDatabaseValue(DataUtils.getDbDate(date));
		mappingValue.setWebServiceId("DateModified");
		mappingValue.setWebServiceValue(DataUtils.getStoreDateString(date));
		mappingValue.setWebServiceType(WebServiceValue.DB_DATETIME);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);

		// Bound to the state form field and exposed as mapping_state, and it starts empty on every
		// side.
		mappingValue = new MappingValue<>(String.class, String.class);
		mappingValue.setAppId(R.id.form_field_state);			
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey("mapping_state");
		mappingValue.setDatabaseId("State");
		mappingValue.setDatabaseValue(DataUtils.getDbString((String)null));
		mappingValue.setWebServiceId("State");
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);
		
		// Has no database id or value and is the only entry here marked DB_PARAMETER_OUTPUT, so
		// WebId exists only as a web service output parameter.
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
		mappingData.add(mappingValue);
		
		// Appears only on the database side: its web service id is null, although a type and an
		// input direction are still set.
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
		mappingData.add(mappingValue);

		// A database-only text column. Unlike obsolete, it has a null web service type and
		// direction as well as a null web service id.
		mappingValue = new MappingValue<>(String.class, String.class);
		mappingValue.setAppId(null);
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("geoPoint");
		mappingValue.setDatabaseValue(DataUtils.getDbString((String)null));
		mappingValue.setWebServiceId(null);
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(null);
		mappingValue.setWebServiceDirection(null);
		mappingData.add(mappingValue);
		
		// Called on this record with its species and mapping ids while the local list is still
		// being built. The call does not receive mappingData, and the list is only installed at
		// the end.
		addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);

		// This entry and the next two carry only an app value and a common key, with null database
		// and web service ids. They label the record for the app without being stored or sent
		// through these mappings.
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
		mappingData.add(mappingValue);
		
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
		mappingData.add(mappingValue);
		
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
		mappingData.add(mappingValue);

		// Bound to the feral pig number field; its value goes to FeralPigAbundanceScore under the
		// same name in the database and the web service, and starts empty.
		mappingValue = new MappingValue<>(Integer.class, Integer.class);
		mappingValue.setAppId(R.id.feralpig_sighting_field_number);
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("FeralPigAbundanceScore");
		mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
		mappingValue.setWebServiceId("FeralPigAbundanceScore");
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);

		// Bound to the sighting type form field and stored as an Integer, and it starts empty in
		// both the database and the web service.
		mappingValue = new MappingValue<>(Integer.class, Integer.class);
		mappingValue.setAppId(R.id.feralpig_sighting_field_sighting_type);
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("FeralPigSightingType");
		mappingValue.setDatabaseValue(DataUtils.getDbInteger(null));
		mappingValue.setWebServiceId("FeralPigSightingType");
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(WebServiceValue.DB_INTEGER);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);

		mappingValue = new MappingValue<>(String.class, String.class);
		// Free-text notes from the form go to the Comments column and the Comments web service
		// parameter as varchar, starting empty.
		mappingValue.setAppId(R.id.feralpig_sighting_field_notes);			
		mappingValue.setAppValue(null);
		mappingValue.setCommonKey(null);
		mappingValue.setDatabaseId("Comments");
		mappingValue.setDatabaseValue(DataUtils.getDbString((String)null));
		mappingValue.setWebServiceId("Comments");
		mappingValue.setWebServiceValue(null);
		mappingValue.setWebServiceType(WebServiceValue.DB_VARCHAR);
		mappingValue.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		mappingData.add(mappingValue);

		// Installs the complete list in one call after every entry has been added, so the order of
		// entries in the list matches the order built above.
		setMappingData(mappingData);
	}
	
	@Override
	public String getDatabaseName() {
		return DATABASE_NAME;
	}
}
