/*
 * Builds the feral cat control form, whose records are marked private-only through setPrivateOnly
 * in the constructor. Form loading, value loading and reading values back into a new Control
 * record follow the same pattern as the deer sighting fragment, with only the first child record
 * filled. setMaxInputLengths caps the other-technique text at 100 characters and the notes at 250.
 * setQuestions adds a technique question tied to all six technique options. It then adds one
 * sub-question per technique except the guard option, each conditioned on its own option, followed
 * by the option fields themselves and then the middle and end questions.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.feralcat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class that controls FeralCat Control input form
 *
 */

public class ControlFragment extends MappingFragment {

    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralcat_control_upper;
    public static int UPPER_COUNT = 2;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_COUNT = 0;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    /**
     * PRIVATE_ONLY holds true here, the same value the constructor passes to setPrivateOnly on
     * each instance.
     */
    public static boolean PRIVATE_ONLY = true;
    public static boolean DATE_RANGE = false;

    /**
     * Every instance is marked private-only at construction, before any form loading runs.
     */
    public ControlFragment() {
        setPrivateOnly(true);
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // As in the deer form, loadContent gets this form's layouts before the superclass loadForm
        // is called.
        loadContent(rootView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, rootView);
    }

    public void loadValues(View rootView, boolean setValues) {
        super.loadValues(rootView, setValues);
        // enableDisable runs after the base loads values, so the sub-question states follow the
        // loaded technique selections.
        enableDisable();
    }

    public void setMaxInputLengths(View rootView) {
        super.setMaxInputLengths(rootView);
        EditText text = rootView.findViewById(R.id.feralcat_control_field_technique_other_spec);
        // The 100-character cap applies to the free-text field that the 'other' sub-question uses
        // as its field.
        DataUtils.setEditTextMaxLength(text, 100);
        text = rootView.findViewById(R.id.feralcat_control_field_notes);
        // The same variable is reused for the notes field, which gets a 250-character cap.
        DataUtils.setEditTextMaxLength(text, 250);
    }

    public MappingRecord getMappingRecord() {
        return new Control(getActivity());
    }

    public MappingRecord getData(View rootView) {
        // A fresh Control record is filled from the views by app id. Values with a null app id
        // keep their constructed state.
        MappingRecord record = new Control(getActivity());
        for (MappingValue value : record.getMappingData()) {
            if (value.getAppId() != null) {
                View view = rootView.findViewById(value.getAppId());
                DataUtils.getValueFromView(value, view);
            }
        }
        List<MappingRecord> movementList = record.getChildRecords();
        // Only the first child record, if present, is read from the views; any later ones are
        // returned unfilled.
        if (movementList.size() > 0) {
            for (MappingValue value : movementList.get(0).getMappingData()) {
                if (value.getAppId() != null) {
                    View view = rootView.findViewById(value.getAppId());
                    DataUtils.getValueFromView(value, view);
                }
            }
        }
        return record;
    }

    @Override
    public QuestionCollection setQuestions(View rootView) {
        // The base questions come first, and all questions below are appended after them.
        QuestionCollection questions = super.setQuestions(rootView);

        // technique questions
        List<Condition> conditions = new ArrayList<>();
        // This condition puts the six technique option ids in its first list and leaves the second
        // and third lists empty. The deer form's conditions use the opposite layout, with the
        // first list empty.
        conditions.add(new Condition(
                Arrays.asList(R.id.feralcat_control_field_technique_shooting_daytime,
                        R.id.feralcat_control_field_technique_shooting_night,
                        R.id.feralcat_control_field_technique_cage_traps,
                        R.id.feralcat_control_field_technique_jaw_traps,
                        R.id.feralcat_control_field_technique_guard,
                        R.id.feralcat_control_field_technique_other),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()));
        // The group head's field is the fencing option, the one technique id not listed in the
        // condition above. It carries the Question 4 message.
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_fencing, true, conditions, "Question 4 must be completed."));

        // daytime shooting condition
        List<Condition> daytimeCondition = new ArrayList<>();
        // Each per-technique sub-question gets its own list with one condition: an empty first
        // list, that technique's id alone in the second list, and an empty third list.
        daytimeCondition.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.feralcat_control_field_technique_shooting_daytime),
                new ArrayList<Integer>()));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique_shooting_daytime_sub, R.id.feralcat_control_field_technique_shooting_daytime_sub, true, daytimeCondition, "Question 3 ground shooting (day) must be completed.", false, true));

        // night shooting condition
        List<Condition> nightCondition = new ArrayList<>();
        nightCondition.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.feralcat_control_field_technique_shooting_night),
                new ArrayList<Integer>()));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique_shooting_night_sub, R.id.feralcat_control_field_technique_shooting_night_sub, true, nightCondition, "Question 3 ground shooting (night) must be completed.", false, true));

        // cage traps condition
        List<Condition> cageTrapsCondition = new ArrayList<>();
        cageTrapsCondition.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.feralcat_control_field_technique_cage_traps),
                new ArrayList<Integer>()));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique_cage_traps_sub, R.id.feralcat_control_field_technique_cage_traps_sub, true, cageTrapsCondition, "Question 3 cage traps must be completed.", false, true));

        // jaw traps condition
        List<Condition> jawTrapsCondition = new ArrayList<>();
        jawTrapsCondition.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.feralcat_control_field_technique_jaw_traps),
                new ArrayList<Integer>()));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique_jaw_traps_sub, R.id.feralcat_control_field_technique_jaw_traps_sub, true, jawTrapsCondition, "Question 3 padded-jaw traps must be completed.", false, true));

        // other condition
        List<Condition> otherCondition = new ArrayList<>();
        otherCondition.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.feralcat_control_field_technique_other),
                new ArrayList<Integer>()));
        // The 'other' sub-question differs from the four above it. Its field is the free-text spec
        // field, and it passes (true, false) instead of (false, true) as its last two arguments.
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique_other_sub, R.id.feralcat_control_field_technique_other_spec, true, otherCondition, "Question 3 other specification must be completed.", true, false));

        // controlled containers
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_shooting_daytime, false, null, ""));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_shooting_night, false, null, ""));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_cage_traps, false, null, ""));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_jaw_traps, false, null, ""));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_guard, false, null, ""));
        questions.getQuestions().add(new Question(R.id.feralcat_control_container_technique, R.id.feralcat_control_field_technique_other, false, null, ""));

        // add middle and end questions
        setMiddleQuestions(questions);
        // The middle and end questions are appended last, after the option entries.
        setEndQuestions(questions);

        return questions;
    }

    public String getTitle() {
        // A fixed title string for this form.
        return "Feral Cat Control";
    }
}
