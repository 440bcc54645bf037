/*
 * Builds the deer sighting entry form on the shared MappingFragment base. loadForm hands this
 * form's layouts to loadContent before the base setup runs, loadValues refreshes enabled states
 * with enableDisable after values load, and setMaxInputLengths adds a 250-character cap on the
 * notes field. getData reads the form back by creating a new Sighting record and filling every
 * MappingValue that has an app id from the view with that id, first for the record itself and then
 * for its first child record. setQuestions appends the species, count, sighting-type, age and sex
 * questions between the base questions and the middle and end questions. The age and sex questions
 * share one list of conditions keyed to the count and sighting-type options.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.deer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.deer.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class that controls Deer Sighting input form
 *
 */

public class SightingFragment extends MappingFragment {

    /**
     * loadForm passes UPPER_FRAGMENT, LOWER_FRAGMENT and BUTTON_FRAGMENT to loadContent in that
     * order. The lower and button slots both point at the same fragment_species_empty layout, so
     * this form's own fields come from the upper layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_deer_sighting_upper;
    public static int UPPER_COUNT = 6;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    /**
     * LOWER_COUNT is 0, matching the empty layout used for the lower slot.
     */
    public static int LOWER_COUNT = 0;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    /**
     * PRIVATE_ONLY is false here, and unlike the feral cat control fragment this class has no
     * constructor calling setPrivateOnly, so the base class keeps its own setting.
     */
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // The layouts are handed to loadContent before the superclass loadForm runs, so the base
        // setup is given a rootView that loadContent has already been called on.
        loadContent(rootView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, rootView);
    }

    public void loadValues(View rootView, boolean setValues) {
        super.loadValues(rootView, setValues);
        // Here the order is the reverse of loadForm: values are loaded by the superclass first,
        // and enableDisable is called afterwards. This lets enabled states reflect the values just
        // loaded, whether setValues was true or false.
        enableDisable();
    }

    public void setMaxInputLengths(View rootView) {
        super.setMaxInputLengths(rootView);
        EditText text = rootView.findViewById(R.id.deer_sighting_field_notes);
        // The base limits are applied first, and this then caps the deer notes field at 250
        // characters.
        DataUtils.setEditTextMaxLength(text, 250);
    }

    public MappingRecord getMappingRecord() {
        // A new Sighting is built on every call, so callers never share a record instance through
        // this method.
        return new Sighting(getActivity());
    }

    public MappingRecord getData(View rootView) {
        // The record starts fresh from the Sighting constructor. Any value that is not read from a
        // view below keeps whatever that constructor gave it.
        MappingRecord record = new Sighting(getActivity());
        for (MappingValue value : record.getMappingData()) {
            // Values without an app id have no view to read from and are skipped, so they stay as
            // constructed.
            if (value.getAppId() != null) {
                View view = rootView.findViewById(value.getAppId());
                // findViewById searches the whole rootView tree, so the id may sit in any of the
                // layouts added by loadContent.
                DataUtils.getValueFromView(value, view);
            }
        }
        List<MappingRecord> movementList = record.getChildRecords();
        // Only the child record at index 0 is filled; with no child records this block is skipped.
        // For example, if getChildRecords returned two records, the second would be returned
        // unfilled.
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
        // The base questions come first, and everything below is appended to the same collection
        // in place.
        QuestionCollection questions = super.setQuestions(rootView);

        // species question
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species, true, null, "Question 4 must be completed."));
        // The option entries repeat the species container id with false, no conditions and an
        // empty message. Only the group's first entry, on deer_sighting_field_species, passes true
        // and carries the Question 4 message.
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_fallow, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_rusa, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_sambar, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_red, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_chital, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_hog, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_species, R.id.deer_sighting_field_species_unknown, false, null, ""));

        // number question
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number, true, null, "Question 5 must be completed."));
        // Nine count options follow, from none through seven to more, all with the same container,
        // false, no conditions and an empty message.
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_none, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_one, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_two, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_three, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_four, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_five, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_six, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_seven, false, null, ""));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_number, R.id.deer_sighting_field_number_more, false, null, ""));

        // sighting type question
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_sighting_type, R.id.deer_sighting_field_sighting_type, true, null, "Question 6 must be completed.", false, true));
        // Sighting-type entries use the seven-argument form with (false, true), matching the group
        // head. Unlike the species and count groups, each option uses its own id as both container
        // and field.
        questions.getQuestions().add(new Question(R.id.deer_sighting_field_sighting_type_observed, R.id.deer_sighting_field_sighting_type_observed, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.deer_sighting_field_sighting_type_sign, R.id.deer_sighting_field_sighting_type_sign, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.deer_sighting_field_sighting_type_calling, R.id.deer_sighting_field_sighting_type_calling, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.deer_sighting_field_sighting_type_camera, R.id.deer_sighting_field_sighting_type_camera, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.deer_sighting_field_sighting_type_sign, R.id.deer_sighting_field_sighting_type_sign, false, null, "", false, true));
        questions.getQuestions().add(new Question(R.id.deer_sighting_field_sighting_type_na, R.id.deer_sighting_field_sighting_type_na, false, null, "", false, true));

        // conditions
        List<Condition> conditions = new ArrayList<>();
        // Each condition here is built with an empty first list, a one-element second list holding
        // a single option, and a third list holding the other options of the same group. The count
        // group gets one condition per option from one to more (eight in all), and none gets no
        // condition of its own. In this first condition, number_one is the single option and the
        // other eight count options, including none, fill the third list.
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_one),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_seven,
                        R.id.deer_sighting_field_number_more)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_two),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_seven,
                        R.id.deer_sighting_field_number_more)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_three),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_seven,
                        R.id.deer_sighting_field_number_more)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_four),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_seven,
                        R.id.deer_sighting_field_number_more)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_five),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_seven,
                        R.id.deer_sighting_field_number_more)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_six),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_seven,
                        R.id.deer_sighting_field_number_more)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_seven),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_more)));
        // The last count condition pairs number_more with the eight options none through seven.
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_number_more),
                Arrays.asList(
                        R.id.deer_sighting_field_number_none,
                        R.id.deer_sighting_field_number_one,
                        R.id.deer_sighting_field_number_two,
                        R.id.deer_sighting_field_number_three,
                        R.id.deer_sighting_field_number_four,
                        R.id.deer_sighting_field_number_five,
                        R.id.deer_sighting_field_number_six,
                        R.id.deer_sighting_field_number_seven)));
        // The sighting-type conditions follow the same three-list pattern for observed, sign,
        // calling and camera. The na option appears only in the third lists and has no condition
        // of its own.
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_sighting_type_observed),
                Arrays.asList(
                        R.id.deer_sighting_field_sighting_type_na,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_calling,
                        R.id.deer_sighting_field_sighting_type_camera)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_sighting_type_sign),
                Arrays.asList(
                        R.id.deer_sighting_field_sighting_type_na,
                        R.id.deer_sighting_field_sighting_type_observed,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_calling,
                        R.id.deer_sighting_field_sighting_type_camera)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_sighting_type_sign),
                Arrays.asList(
                        R.id.deer_sighting_field_sighting_type_na,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_observed,
                        R.id.deer_sighting_field_sighting_type_calling,
                        R.id.deer_sighting_field_sighting_type_camera)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_sighting_type_calling),
                Arrays.asList(
                        R.id.deer_sighting_field_sighting_type_na,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_observed,
                        R.id.deer_sighting_field_sighting_type_camera)));
        conditions.add(new Condition(new ArrayList<Integer>(),
                Arrays.asList(R.id.deer_sighting_field_sighting_type_camera),
                Arrays.asList(
                        R.id.deer_sighting_field_sighting_type_na,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_sign,
                        R.id.deer_sighting_field_sighting_type_calling,
                        R.id.deer_sighting_field_sighting_type_observed)));

        // age and sex questions
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_age, R.id.deer_sighting_field_age, true, conditions, "Question 7 must be completed.", false, true));
        questions.getQuestions().add(new Question(R.id.deer_sighting_container_sex, R.id.deer_sighting_field_sex, true, conditions, "Question 8 must be completed.", false, true));

        // add middle and end questions
        setMiddleQuestions(questions);
        // setEndQuestions runs after setMiddleQuestions, so the final order is base questions,
        // this form's questions, middle questions, then end questions.
        setEndQuestions(questions);

        // The returned object is the one obtained from super.setQuestions, mutated in place.
        return questions;
    }

    public String getTitle() {
        // A fixed title string, returned the same on every call.
        return "Deer Sighting";
    }
}
