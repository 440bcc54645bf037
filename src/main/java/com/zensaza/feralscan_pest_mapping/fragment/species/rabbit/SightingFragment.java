/*
 * Builds the rabbit sighting form on top of MappingFragment, using a Sighting record with the same
 * layout loading, notes cap and record filling as the rabbit disease form. setQuestions adds five
 * entries with no conditions, three of them required. It then adds two required entries that
 * depend on conditions: the spotlight detail on the spotlight field, and the warren activity on
 * the warren yes and no answers. The middle and end questions are appended last.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.rabbit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SightingFragment extends MappingFragment {

    public static boolean DATE_RANGE = false;
    /**
     * Unlike the disease form, PRIVATE_ONLY is false here, and the upper part has an UPPER_COUNT
     * of 5.
     */
    public static boolean PRIVATE_ONLY = false;

    public static int UPPER_COUNT = 5;

    public static int LOWER_COUNT = 0;

    // Top part of the form.
    public static int UPPER_FRAGMENT = R.layout.fragment_species_rabbit_sighting_upper;

    // Bottom part of the form.
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;

    // Row of buttons.
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // The layouts go in first and the base setup runs after, as in the rabbit disease form.
        loadContent(rootView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void loadValues(View rootView, boolean isSaved) {
        // enableDisable runs only after the base values are loaded.
        super.loadValues(rootView, isSaved);
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View rootView) {
        super.setMaxInputLengths(rootView);
        // The base limits come first, and then the notes field is capped at 250 characters.
        EditText notes = (EditText) rootView.findViewById(R.id.rabbit_sighting_field_notes);
        DataUtils.setEditTextMaxLength(notes, 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        return new Sighting(getActivity());
    }

    @Override
    public MappingRecord getData(View rootView) {

        // A fresh Sighting record is filled from the views on each call, separate from the one
        // getMappingRecord returns.
        MappingRecord record = new Sighting(this.getActivity());
        View v;

        // Set non child records.
        for (MappingValue val: record.getMappingData()) {
            // Values with no app id have no view here and are skipped.
            if (val.getAppId() != null) {
                v = rootView.findViewById(val.getAppId());
                DataUtils.getValueFromView(val, v);
            }
        }

        // Add child records that are inputted by this form.
        List<MappingRecord> children = record.getChildRecords();
        // Only the first child record reads from the form; an empty list skips this step.
        if (children.size() > 0) {
            for (MappingValue val: children.get(0).getMappingData()) {
                if (val.getAppId() != null) {
                    v = rootView.findViewById(val.getAppId());
                    DataUtils.getValueFromView(val, v);
                }
            }
        }

        return record;
    }

    @Override
    public QuestionCollection setQuestions(View rootView) {

        QuestionCollection questions = super.setQuestions(rootView);
        List<Condition> conditions;

        // Unconditional questions
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_spotlight, R.id.rabbit_sighting_field_spotlight, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_dung, R.id.rabbit_sighting_field_dung, true, null, "Question 6 must be completed.", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_warren, R.id.rabbit_sighting_field_warren, true, null, "Question 5 must be completed.", false, true));
        // The warren container is added a second time with its yes field and is not required;
        // warren yes is also the id the 5a condition below names.
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_warren, R.id.rabbit_sighting_field_warren_yes, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_seen, R.id.rabbit_sighting_field_seen, true, null, "Question 3 must be completed.", false, true));

        // Questions required only if spotlight selected.
        conditions = new ArrayList<>();

        // No conditions.
        List<Integer> empty = new ArrayList<>();

        // Conditions for question to be required.
        List<Integer> visible = Arrays.asList(R.id.rabbit_sighting_field_spotlight);

        // No conditions.
        List<Integer> invisible = new ArrayList<>();

        conditions.add(new Condition(empty, visible, invisible));

        // Required with the Question 4 message under the spotlight condition.
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_spotlight_sub, R.id.rabbit_sighting_field_spotlight_sub, true, conditions, "Question 4 must be completed.", false, true));

        // Questions required only if rabbit warrens selected.
        conditions = new ArrayList<>();

        // No conditions.
        empty = new ArrayList<>();

        // Conditions for question to be required.
        visible = Arrays.asList(R.id.rabbit_sighting_field_warren_yes);
        // Here both warren yes and warren no are named, unlike the spotlight condition, which
        // lists a single id.
        invisible = Arrays.asList(R.id.rabbit_sighting_field_warren_no);

        conditions.add(new Condition(empty, visible, invisible));

        // The activity question is required with the 5a message under the warren condition.
        questions.getQuestions().add(new Question(R.id.rabbit_sighting_container_active, R.id.rabbit_sighting_field_active, true, conditions, "Question 5a must be completed.", false, true));

        // Middle and end questions follow all the sighting entries, in that order.
        setMiddleQuestions(questions);
        setEndQuestions(questions);

        return questions;
    }

    @Override
    public String getTitle() {
        return "Rabbit Sighting";
    }

}
