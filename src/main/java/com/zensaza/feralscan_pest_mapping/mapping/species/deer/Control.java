/*
 * Builds the field map for one deer control record, in which each MappingValue links a form
 * control id and a shared common key to a local database column and a web service parameter with
 * its SQL type and direction. The context-only constructor fills the list with generated values (a
 * random GUID, one captured time for both entry and modified dates, the logged-in user id when
 * there is one, a device string and platform type 3). Form-backed fields start empty, and the list
 * goes to setMappingData as the last step. The other constructor hands a ready list straight to
 * the superclass. Entries with a null database id or null web service id exist only on the
 * remaining sides.
 */
package com.zensaza.feralscan_pest_mapping.mapping.species.deer;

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
 * The wild deer control sightings method mapping data
 *
 */
public class Control extends MappingRecord {

	/**
	 * Returned by getDatabaseName, so changing it changes the name every caller of that method
	 * receives for this record type.
	 */
	public static final String DATABASE_NAME = "ControlDeer";

	/**
	 * Placed as the app value under the common key mapping_sighting_name, with no database or web
	 * service side.
	 */
	public static final String SIGHTING_NAME = "Deer Control";

	/**
	 * Used twice in the builder below: as the app value for mapping_species and as the first
	 * argument to addPhotoUploadMapping.
	 */
	public static final Integer SPECIES_ID = 10;

	/**
	 * Used as the app value for mapping_sighting_type and as the second argument to
	 * addPhotoUploadMapping.
	 */
	public static final Integer MAPPING_ID = 2;

	@Override
	public String getDatabaseName() {
		return DATABASE_NAME;
	}

	/**
	 * Passes a prebuilt list to the superclass without adding any of the default entries the other
	 * constructor creates, so the caller's list must already hold every field it needs.
	 */
	public Control(Context context, List<MappingValue> values) {
		super(context, values);
	}

	/**
	 * Each call makes a fresh GUID and timestamp, so two records built one after the other never
	 * share a Guid value.
	 */
	public Control(Context context) {
		super(context);

		List<MappingValue> values = new ArrayList<MappingValue>();
		MappingValue record;
		
		// Final and assigned exactly once in the if/else below, so both branches must set it
		// before the UserId entry reads it.
		final Integer userId;
		// Captured once and reused for DateEntered and DateModified, so a new record starts with
		// both dates equal to the same instant.
		final Date now = Calendar.getInstance().getTime();

		//Create a GUID
		final UUID uniqueID = UUID.randomUUID();
		// The same GUID string goes to both the database and the web service. There is no app id
		// or common key, so no form field reads or writes it.
		record = new MappingValue<String, String>(String.class, String.class);
		record.setAppId(null);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("Guid");
		record.setDatabaseValue(DataUtils.getDbString(uniqueID.toString()));
		record.setWebServiceId("Guid");
		record.setWebServiceValue(DataUtils.getDbString(uniqueID.toString()));
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		// The local key column is "_id" while the web service parameter is "id". The common key
		// mapping_id is how other code can look this entry up regardless of side.
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		record.setAppId(null);
		record.setAppValue(null);
		record.setCommonKey("mapping_id");
		record.setDatabaseId("_id");
		record.setDatabaseValue(DataUtils.getDbInteger(null));
		record.setWebServiceId("id");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		// Bound to the latitude form field; held as Double on both sides but sent with the float
		// web service type.
		record = new MappingValue<Double, Double>(Double.class, Double.class);
		record.setAppId(R.id.form_field_latitude);
		record.setAppValue(null);
		record.setCommonKey("mapping_latitude");
		record.setDatabaseId("latitude");
		record.setDatabaseValue(DataUtils.getDbDouble(null));
		record.setWebServiceId("latitude");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_FLOAT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		// Mirrors latitude: same Double types, float web type and input direction, bound to the
		// longitude form field.
		record = new MappingValue<Double, Double>(Double.class, Double.class);
		record.setAppId(R.id.form_field_longitude);
		record.setAppValue(null);
		record.setCommonKey("mapping_longitude");
		record.setDatabaseId("longitude");
		record.setDatabaseValue(DataUtils.getDbDouble(null));
		record.setWebServiceId("longitude");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_FLOAT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		// App side is a Date and web side a String, so the web value comes from getStoreDateString
		// rather than the raw Date. The date entry fields below follow this same pattern.
		record = new MappingValue<Date, String>(Date.class, String.class);
		record.setAppId(R.id.form_field_inspection_date);
		record.setAppValue(null);
		record.setCommonKey("mapping_date_observed");
		record.setDatabaseId("InspectionDateTimeStart");
		record.setDatabaseValue(DataUtils.getDbDate(null));
		record.setWebServiceId("InspectionDateTimeStart");
		record.setWebServiceValue(DataUtils.getStoreDateString(null));
		record.setWebServiceType(WebServiceValue.DB_DATETIME);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		// Finish time of the inspection period, built like the start time above but bound to its
		// own form field and common key.
		record = new MappingValue<Date, String>(Date.class, String.class);
		record.setAppId(R.id.form_field_period_finish);
		record.setAppValue(null);
		record.setCommonKey("mapping_date_finish");
		record.setDatabaseId("InspectionDateTimeFinish");
		record.setDatabaseValue(DataUtils.getDbDate(null));
		record.setWebServiceId("InspectionDateTimeFinish");
		record.setWebServiceValue(DataUtils.getStoreDateString(null));
		record.setWebServiceType(WebServiceValue.DB_DATETIME);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		// Email has a form field but no common key, unlike the location and date entries above.
		record = new MappingValue<String, String>(String.class, String.class);
		record.setAppId(R.id.form_field_email_address);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("email");
		record.setDatabaseValue(DataUtils.getDbString((String) null));
		record.setWebServiceId("email");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		// The user id is used only when the login preference is checked and the stored id is not
		// -1. For example, preference on with id 42 gives UserId 42 on all three sides; preference
		// off, or on with id -1, gives null everywhere.
		if(UserDetails.getInstance(getContext()).getCheckedLoginPreference() && UserDetails.getInstance(getContext()).getUserId() != -1) {
			userId = UserDetails.getInstance(getContext()).getUserId();
		} else {
			userId = null;
		}
		// Unlike the form entries, this one carries its value from the start, so app, database and
		// web service sides all hold userId before any form input.
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		record.setAppId(null);
		record.setAppValue(userId);
		record.setCommonKey(null);
		record.setDatabaseId("UserId");
		record.setDatabaseValue(DataUtils.getDbInteger(userId));
		record.setWebServiceId("UserId");
		record.setWebServiceValue(userId);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		// PrivateData takes its value from the permissions form field and is kept as an integer on
		// both storage sides.
		record.setAppId(R.id.form_field_mapping_permissions);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("PrivateData");
		record.setDatabaseValue(DataUtils.getDbInteger(null));
		record.setWebServiceId("PrivateData");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		//Add values for platform version on server
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		record.setAppId(null);
		// The fixed value 3 is written to the app, database and web service sides alike, so the
		// three never differ for this field.
		record.setAppValue(3);
		record.setCommonKey(null);
		record.setDatabaseId("PlatformType");
		record.setDatabaseValue(DataUtils.getDbInteger(3));
		record.setWebServiceId("PlatformType");
		record.setWebServiceValue(3);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		//Need to enter the device type and the OS version
		record = new MappingValue<String, String>(String.class, String.class);
		// Device has no form field; its value is computed here from the build model and release.
		record.setAppId(null);
		// Model and release are joined with no separator, so "ModelA" with release "12" gives
		// "ModelA12". The app, database and web service values all hold this string.
		record.setAppValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
		record.setCommonKey(null);
		record.setDatabaseId("Device");
		record.setDatabaseValue(DataUtils.getDbString(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE));
		record.setWebServiceId("Device");
		record.setWebServiceValue(android.os.Build.MODEL + android.os.Build.VERSION.RELEASE);
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		record = new MappingValue<Date, String>(Date.class, String.class);
		record.setAppId(null);
		// DateEntered carries a common key, mapping_date_entered, while DateModified below has
		// none.
		record.setAppValue(now);
		record.setCommonKey("mapping_date_entered");
		record.setDatabaseId("DateEntered");
		record.setDatabaseValue(DataUtils.getDbDate(now));
		record.setWebServiceId("DateEntered");
		record.setWebServiceValue(DataUtils.getStoreDateString(now));
		record.setWebServiceType(WebServiceValue.DB_DATETIME);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		record = new MappingValue<Date, String>(Date.class, String.class);
		record.setAppId(null);
		// Starts equal to DateEntered because both read the same captured time.
		record.setAppValue(now);
		record.setCommonKey(null);
		record.setDatabaseId("DateModified");
		record.setDatabaseValue(DataUtils.getDbDate(now));
		record.setWebServiceId("DateModified");
		record.setWebServiceValue(DataUtils.getStoreDateString(now));
		record.setWebServiceType(WebServiceValue.DB_DATETIME);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		record = new MappingValue<String, String>(String.class, String.class);
		// State is bound to its form field and shares the common key mapping_state.
		record.setAppId(R.id.form_field_state);
		record.setAppValue(null);
		record.setCommonKey("mapping_state");
		record.setDatabaseId("State");
		record.setDatabaseValue(DataUtils.getDbString((String) null));
		record.setWebServiceId("State");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		// Exists only on the web service side: no database column or value, and marked as an
		// output parameter rather than input like the other web entries.
		record.setAppId(null);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId(null);
		record.setDatabaseValue(null);
		record.setWebServiceId("WebId");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_OUTPUT);
		values.add(record);
		
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		record.setAppId(null);
		record.setAppValue(null);
		record.setCommonKey(null);
		// Database-only column: the web service id is null, though a web type and direction are
		// still set.
		record.setDatabaseId("obsolete");
		record.setDatabaseValue(DataUtils.getDbInteger(null));
		record.setWebServiceId(null);
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<String, String>(String.class, String.class);
		// Database-only text column with every web service property null.
		record.setAppId(null);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("geoPoint");
		record.setDatabaseValue(DataUtils.getDbString((String) null));
		record.setWebServiceId(null);
		record.setWebServiceValue(null);
		record.setWebServiceType(null);
		record.setWebServiceDirection(null);
		values.add(record);
		
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		// App-only entries from here to the sighting name: each has a common key and a fixed app
		// value but no database or web service id.
		record.setAppId(null);
		record.setAppValue(SPECIES_ID);
		record.setCommonKey("mapping_species");
		record.setDatabaseId(null);
		record.setDatabaseValue(null);
		record.setWebServiceId(null);
		record.setWebServiceValue(null);
		record.setWebServiceType(null);
		record.setWebServiceDirection(null);
		values.add(record);
		
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		// Carries the class's mapping id under mapping_sighting_type so other code can tell which
		// sighting method this record belongs to.
		record.setAppId(null);
		record.setAppValue(MAPPING_ID);
		record.setCommonKey("mapping_sighting_type");
		record.setDatabaseId(null);
		record.setDatabaseValue(null);
		record.setWebServiceId(null);
		record.setWebServiceValue(null);
		record.setWebServiceType(null);
		record.setWebServiceDirection(null);
		values.add(record);
		
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		record.setAppId(null);
		record.setAppValue(SIGHTING_NAME);
		record.setCommonKey("mapping_sighting_name");
		record.setDatabaseId(null);
		record.setDatabaseValue(null);
		record.setWebServiceId(null);
		record.setWebServiceValue(null);
		record.setWebServiceType(null);
		record.setWebServiceDirection(null);
		values.add(record);
		
		// Called with the species and mapping ids only; the local list is not passed, so anything
		// this call sets up is separate from the entries gathered in values.
		addPhotoUploadMapping(SPECIES_ID, MAPPING_ID);
		
		//Submit required extended attributes here
		record = new MappingValue<String, String>(String.class, String.class);
		// Extended attributes for this record type start here, each bound to a deer-control form
		// field with matching database and web service names.
		record.setAppId(R.id.deer_control_field_site_number);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("SiteNumber");
		record.setDatabaseValue(DataUtils.getDbString((String) null));
		record.setWebServiceId("SiteNumber");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		// Deer species is kept as an integer on both storage sides and bound to its own form
		// field.
		record.setAppId(R.id.deer_control_field_species);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("DeerSpecies");
		record.setDatabaseValue(DataUtils.getDbInteger(null));
		record.setWebServiceId("DeerSpecies");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		//Add techniques used
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// Each technique flag is a Boolean on both sides and sent with the bit web type; the flags
		// are independent, so any number can be set at once.
		record.setAppId(R.id.deer_control_field_control_ground_shooting);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueGroundShooting");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueGroundShooting");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Integer, Integer>(Integer.class, Integer.class);
		// Score for ground shooting; it is the only entry in this list with hasDefault set, giving
		// the app side a default of "0".
		record.setAppId(R.id.deer_control_field_control_ground_shooting_sub);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueGroundShootingScore");
		record.setDatabaseValue(DataUtils.getDbInteger(null));
		record.setWebServiceId("TechniqueGroundShootingScore");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_INTEGER);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		record.setHasDefault(true);
		record.setAppDefaultValue("0");
		values.add(record);
		
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// Aerial shooting flag, built the same way as the ground shooting flag but with no score
		// entry of its own.
		record.setAppId(R.id.deer_control_field_control_aerial_shooting);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueAerialShooting");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueAerialShooting");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// The form field id says aerial fencing, while the database and web names are
		// TechniqueFencing.
		record.setAppId(R.id.deer_control_field_control_aerial_fencing);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueFencing");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueFencing");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// Guardian animals flag, stored under TechniqueGuardian on both storage sides.
		record.setAppId(R.id.deer_control_field_control_guardian_animals);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueGuardian");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueGuardian");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// Repellents flag, bound to its own checkbox id and sent with the bit web type.
		record.setAppId(R.id.deer_control_field_control_repellents);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueRepellents");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueRepellents");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// Noise disturbance flag, stored under TechniqueNoiseDisturbance.
		record.setAppId(R.id.deer_control_field_control_noise);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueNoiseDisturbance");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueNoiseDisturbance");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<Boolean, Boolean>(Boolean.class, Boolean.class);
		// The "other" technique flag; its free-text detail is the separate TechniqueOtherSpec
		// entry that follows.
		record.setAppId(R.id.deer_control_field_control_other);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueOther");
		record.setDatabaseValue(DataUtils.getDbBoolean(null));
		record.setWebServiceId("TechniqueOther");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_BIT);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		record = new MappingValue<String, String>(String.class, String.class);
		// Free-text detail for the other technique, kept as a string on every side.
		record.setAppId(R.id.deer_control_field_other_spec);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("TechniqueOtherSpec");
		record.setDatabaseValue(DataUtils.getDbString((String) null));
		record.setWebServiceId("TechniqueOtherSpec");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);
		
		//Now the comment
		record = new MappingValue<String, String>(String.class, String.class);
		// Notes field, stored and sent under the name Comments.
		record.setAppId(R.id.deer_control_field_notes);
		record.setAppValue(null);
		record.setCommonKey(null);
		record.setDatabaseId("Comments");
		record.setDatabaseValue(DataUtils.getDbString((String) null));
		record.setWebServiceId("Comments");
		record.setWebServiceValue(null);
		record.setWebServiceType(WebServiceValue.DB_VARCHAR);
		record.setWebServiceDirection(WebServiceValue.DB_PARAMETER_INPUT);
		values.add(record);

		// Runs last, after every entry has been added; the list order is the order of the add
		// calls above.
		setMappingData(values);
	}

}
