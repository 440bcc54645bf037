/*
 * Drives the fox sighting form. It inflates the fox upper layout with empty lower and button
 * layouts, reads entered values into a new Sighting record, and registers which fields must be
 * completed. Layouts are loaded before the base form setup runs. Loading values is followed by
 * enableDisable, so field states match the loaded data. Validation entries for questions 5 to 7
 * are added after the base questions and before the shared middle and end questions, so they sit
 * in that order in the collection.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.fox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.List;

public class SightingFragment extends MappingFragment {
	
	public static int UPPER_COUNT = 4;
	public static int LOWER_COUNT = 0;
	public static int UPPER_FRAGMENT = R.layout.fragment_species_fox_sighting_upper;
	public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
	public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
	public static boolean DATE_RANGE = false;
	public static boolean PRIVATE_ONLY = false;
	@Override
	public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
		// The three layout resources above are loaded first, and then the base class completes the
		// form setup.
		loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
		super.loadForm(inflater, container, savedInstanceState, view);
	}
	@Override
	public void loadValues(View view, boolean editing) {
		super.loadValues(view, editing);
		// Called after the base class has filled the values, so enabled states reflect the loaded
		// data.
		enableDisable();
	}
	
	@Override
	public void setMaxInputLengths(View view) {
		super.setMaxInputLengths(view);
		
		// Notes are capped at 250 characters, on top of any limits the base class sets.
		DataUtils.setEditTextMaxLength(((EditText)view.findViewById(R.id.fox_sighting_field_notes)), 250);
	}


	@Override
	public MappingRecord getMappingRecord() {
		return new Sighting(getActivity());
	}
	/**
	 * Get the data entered into this form as a mapping record
	 */
	@Override
	public MappingRecord getData(View view) {
		// A fresh Sighting is built on each call, so values read here never carry over from an
		// earlier call.
		MappingRecord record = new Sighting(getActivity());

		List<MappingValue> values = record.getMappingData();
		for (MappingValue value : values) {
			// Values without an app id have no view to read and keep their initial value; values
			// with one are filled from the view with that id.
			if (value.getAppId() != null) {
				DataUtils.getValueFromView(value, view.findViewById(value.getAppId()));
			}
		}

		List<MappingRecord> childRecords = record.getChildRecords();
		// Only the first child record, if one exists, is filled from the same view; any further
		// child records keep their initial values.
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
				
		Integer number = R.id.fox_sighting_container_number;
		{
			// Every entry in a group shares one container id. The group field is marked required
			// and carries the message, while the option fields below are added with false and an
			// empty message.
			question.getQuestions().add(new Question(number, R.id.fox_sighting_field_number, true, null, "Question 5 must be completed."));
			question.getQuestions().add(new Question(number, R.id.fox_sighting_field_number_none, false, null, ""));
			
			question.getQuestions().add(new Question(number, R.id.fox_sighting_field_number_one, false, null, ""));
			question.getQuestions().add(new Question(number, R.id.fox_sighting_field_number_two, false, null, ""));
			question.getQuestions().add(new Question(number, R.id.fox_sighting_field_number_three, false, null, ""));
			question.getQuestions().add(new Question(number, R.id.fox_sighting_field_number_more, false, null, ""));
		}
		
		
		Integer sighting = R.id.fox_sighting_container_sighting_type;
		List<Condition> sightingConditions = new ArrayList<>();
		{
			// sightingConditions is passed while still empty, so no condition entries are attached
			// to this required question.
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type, true, sightingConditions, "Question 6 must be completed.", false, true));
			
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_live, false, null, ""));
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_dead, false, null, ""));
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_camera, false, null, ""));
			
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_sign, false, null, ""));
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_barking, false, null, ""));
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_burrow, false, null, ""));
			question.getQuestions().add(new Question(sighting, R.id.fox_sighting_field_sighting_type_na, false, null, ""));	
		}
		
		Integer age = R.id.fox_sighting_container_age;
		List<Condition> ageConditions = new ArrayList<>();
		{
			// Age has a single required entry, with no option fields listed.
			question.getQuestions().add(new Question(age, R.id.fox_sighting_field_age, true, ageConditions, "Question 7 must be completed.", false, true));
			
		}
		
		// Species questions go first; the shared middle and end questions are then appended to the
		// same collection.
		setMiddleQuestions(question);
		
		setEndQuestions(question);
		
		return question;
	}
	

	
	
	@Override
	public String getTitle() {
		return "Fox Sighting";
	}
	
	
}
