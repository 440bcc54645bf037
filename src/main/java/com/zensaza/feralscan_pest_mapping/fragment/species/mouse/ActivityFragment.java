/*
 * Drives the mouse activity form. It inflates the mouse upper, lower and button layouts, sets the
 * email field according to login state, and reads entered values into a new mouse Activity record.
 * Loading runs the base values first, then the saved email, then enableDisable. setQuestions both
 * registers validation entries and toggles the mobile container, hiding it for a logged-in user
 * and showing it otherwise. The abundance field and the abundance_na field are paired through
 * conditions that each name the other, followed by the additional and comments entries and the
 * shared end questions.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.mouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.mouse.Activity;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityFragment extends MappingFragment {
    
	public static int UPPER_COUNT = 1;
    public static int LOWER_COUNT = 0;
    public static int UPPER_FRAGMENT = R.layout.fragment_species_mouse_activity_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_mouse_activity_lower;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_mouse_activity_button;
    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = false;

	
	@Override
	public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
		loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
		super.loadForm(inflater, container, savedInstanceState, view);
	}
	@Override
	public void loadValues(View view, boolean editing) {
		super.loadValues(view, editing);
		// Runs after the base values, so the email rule below decides the final email text before
		// enableDisable runs.
		loadSavedValues(view, editing);
		enableDisable();
	}
	
	public void loadSavedValues(View view, boolean editing) {
		EditText email = (EditText) view.findViewById(R.id.form_field_email_address);
		
		// A user counts as logged in only when the login preference is checked and the stored user
		// id is not -1.
		boolean login = UserDetails.getInstance(getActivity()).getCheckedLoginPreference() && UserDetails.getInstance(getActivity()).getUserId() != -1;
		
		// Worked cases: a new form with no login gets the stored email, and a login clears the
		// field whether editing or not. Editing without a login leaves whatever the base load put
		// there.
		if (!editing && !login) {
			email.setText(UserDetails.getInstance(getActivity()).getEmailAddress());
		}else if (login) {
			email.setText("");
		}
	}
		
	@Override
	public void setMaxInputLengths(View view) {
		super.setMaxInputLengths(view);
		
		// Mobile is capped at 20 characters and comments at 250, after the base class limits are
		// applied.
		DataUtils.setEditTextMaxLength(((EditText)view.findViewById(R.id.mouse_activity_field_mobile)), 20);
		DataUtils.setEditTextMaxLength(((EditText)view.findViewById(R.id.mouse_activity_field_comments)), 250);
	}
	
	/**
	 * Get the mapping record for this fragment
	 */
	@Override
	public MappingRecord getMappingRecord() {
		// Activity here is the imported mouse record type; getActivity() supplies the host
		// component it is built with.
		return new Activity(getActivity());
	}
	
	
	/**
	 * Get the data entered into this form as a mapping record
	 */
	@Override
	public MappingRecord getData(View view) {
		// Values with an app id are read from their view, and only the first child record, if
		// present, is filled the same way.
		MappingRecord record = new Activity(getActivity());

		List<MappingValue> values = record.getMappingData();
		for (MappingValue value : values) {
			if (value.getAppId() != null) {
				DataUtils.getValueFromView(value, view.findViewById(value.getAppId()));
			}
		}

		List<MappingRecord> childRecords = record.getChildRecords();
		if (childRecords.size() > 0) {
			List<MappingValue> values2 = childRecords.get(0).getMappingData();
			for (MappingValue value : values2) {
				if (value.getAppId() != null) {
					DataUtils.getValueFromView(value, view.findViewById(value.getAppId()));
				}
			}
		}

		return record;
	}
	
	/**
	 * Set the questions to check if they have been completed
	 */
	@Override
	public QuestionCollection setQuestions(View view) {		
		
		QuestionCollection question = super.setQuestions(view);
		
		Integer abundance = R.id.mouse_activity_field_abundance;
		Integer abundanceNA = R.id.mouse_activity_field_abundance_na;
		Integer abundanceNone = R.id.mouse_activity_field_abundance_none;
		Integer abundanceContainer = R.id.mouse_activity_container_abundance;
		{
			
			List<Condition> abundanceConditions = new ArrayList<>();
			// Each Condition takes three Integer lists; here the abundance field id goes in the
			// first list and the other two are empty.
			abundanceConditions.add(new Condition(Arrays.asList(abundance), new ArrayList<Integer>(), new ArrayList<Integer>()));
			// abundance_na is the required entry for question 3, tied by its condition to the
			// abundance field.
			question.getQuestions().add(new Question(abundanceContainer, abundanceNA, true, abundanceConditions, "Question 3 must be completed.", false, false));
			
			List<Condition> naConditions = new ArrayList<>();
			naConditions.add(new Condition(Arrays.asList(abundanceNA), new ArrayList<Integer>(), new ArrayList<Integer>()));
			// The mirror entry: the abundance field is not required, names abundance_na in its
			// condition, and passes true as the sixth argument where the required entry passes
			// false.
			question.getQuestions().add(new Question(abundanceContainer, abundance, false, naConditions, "", true, false));
			
			question.getQuestions().add(new Question(abundanceContainer, abundanceNone, false, null, ""));
			
			
			List<Condition> conditions = new ArrayList<>();
			conditions.add(new Condition(Arrays.asList(new Integer[]{abundanceNA, abundanceNone}), new ArrayList<Integer>(), Arrays.asList(new Integer[]{R.id.mouse_activity_field_abundance_low, R.id.mouse_activity_field_abundance_medium, R.id.mouse_activity_field_abundance_high})));
		}

		
		setMiddleQuestions(question);
		
    	// Same login test as in loadSavedValues. It is evaluated again here, so the mobile
    	// container's visibility follows the current login state each time questions are set.
    	boolean login = UserDetails.getInstance(getActivity()).getCheckedLoginPreference() && UserDetails.getInstance(getActivity()).getUserId() != -1;
    	
    	if (login) {
    		((View)view.findViewById(R.id.mouse_activity_container_mobile)).setVisibility(View.GONE);
    	}else {
    		((View)view.findViewById(R.id.mouse_activity_container_mobile)).setVisibility(View.VISIBLE);
    	}
    	
		
		Integer button = R.id.form_content_button;
		Integer additional = R.id.mouse_activity_field_additional;
		{
			
			// The additional field is registered under the form content button container, not
			// required and with no conditions.
			question.getQuestions().add(new Question(button, additional, false, null, "", false, false));
			
			List<Condition> conditions = new ArrayList<>();
			conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(additional), new ArrayList<Integer>()));
		}
		
		Integer comments = R.id.mouse_activity_container_comments;
    	Integer commentField = R.id.mouse_activity_field_comments;
    	{

    		// Comments are an optional entry in their own container, with no conditions.
    		question.getQuestions().add(new Question(comments, commentField, false, null, "", false, true));
    	}

		
		// End questions are appended last, after the middle questions, the mobile toggle, and the
		// additional and comments entries.
		setEndQuestions(question);
		
		return question;
	}

	@Override
	public String getTitle() {
		return "Mouse Activity";
	}
	
	private static MappingRecord loadedRecord;

}
