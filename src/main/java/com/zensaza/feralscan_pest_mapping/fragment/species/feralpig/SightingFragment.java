/*
 * Runs the feral pig sighting form screen. It inflates the sighting upper layout, caps the notes
 * field, and reads view values into a fresh Sighting record and its first child. setQuestions
 * builds two groups, the number of animals and the sighting type. Each group gets one required
 * question on its field, followed by optional questions for each of its options under the same
 * container. The base middle and end questions are added after the two groups.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.feralpig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SightingFragment extends MappingFragment {

    /**
     * Only the upper layout carries sighting content. UPPER_COUNT is 3 here, and the lower and
     * button areas are empty.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralpig_sighting_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 3;
    public static int LOWER_COUNT = 0;
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    public SightingFragment() {
        super();
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View v) {

        // The upper layout is loaded into v before super.loadForm, so the base class works on a
        // view that already holds it.
        loadContent(v, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);

        super.loadForm(inflater, container, savedInstanceState, v);
    }

    @Override
    public void loadValues(View v, boolean show) {

        super.loadValues(v, show);

        // This runs after the base load, so the enabled states reflect the values just shown.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View v) {

        super.setMaxInputLengths(v);

        // Only the notes field is capped, at 250 characters. The cast requires the id to name an
        // EditText, otherwise it throws ClassCastException.
        DataUtils.setEditTextMaxLength((EditText)v.findViewById(R.id.feralpig_sighting_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        // Returns a new, unfilled Sighting for the current activity. getData makes its own
        // instance.
        return new Sighting(getActivity());
    }

    @Override
    public MappingRecord getData(View v) {
        // Each call starts from a new record, so no earlier values remain in it.
        MappingRecord record = new Sighting(getActivity());

        for (MappingValue value : record.getMappingData()) {
            // A null app id means the value has no view. Unboxing it for findViewById would throw
            // NullPointerException.
            if (value.getAppId() != null) {
                DataUtils.getValueFromView(value, v.findViewById(value.getAppId()));
            }
        }

        List<MappingRecord> childRecords = record.getChildRecords();

        // Only the first child record is read from the view. With no children, only the parent's
        // values are set.
        if (childRecords.size() > 0) {
            MappingRecord childRecord = childRecords.get(0);
            for (MappingValue value : childRecord.getMappingData()) {
                if (value.getAppId() != null) {
                    DataUtils.getValueFromView(value, v.findViewById(value.getAppId()));
                }
            }
        }

        return record;
    }

    @Override
    public QuestionCollection setQuestions(View v) {

        // The base questions go first, and the two groups below are appended after them.
        QuestionCollection collection = super.setQuestions(v);

        List<Question> questions = collection.getQuestions();

        Integer condIds;
        List<Condition> trueConds;

        // condIds holds one container id at a time. It is the number container here and is reused
        // later for the sighting-type container.
        condIds = R.id.feralpig_sighting_container_number;
        Integer countViewId = R.id.feralpig_sighting_field_number;
        Integer noneViewId = R.id.feralpig_sighting_field_number_none;
        Integer oneViewId = R.id.feralpig_sighting_field_number_one;
        Integer twoViewId = R.id.feralpig_sighting_field_number_two;
        Integer sixViewId = R.id.feralpig_sighting_field_number_six;
        Integer elevenViewId = R.id.feralpig_sighting_field_number_eleven;
        Integer moreViewId = R.id.feralpig_sighting_field_number_more;

        // This question is required and has null conditions, unlike the conditional sub-questions
        // in the other species forms. Its message names question 3.
        questions.add(new Question(
                condIds,
                countViewId,
                true,
                null,
                "Question 3 must be completed."
        ));

        // The six number options, from none to more, are optional, with no conditions and an empty
        // message, under the same container.
        questions.add(new Question(condIds, noneViewId, false, null, ""));
        questions.add(new Question(condIds, oneViewId, false, null, ""));
        questions.add(new Question(condIds, twoViewId, false, null, ""));
        questions.add(new Question(condIds, sixViewId, false, null, ""));
        questions.add(new Question(condIds, elevenViewId, false, null, ""));
        questions.add(new Question(condIds, moreViewId, false, null, ""));

        trueConds = new ArrayList<>();

        // condIds now points at the sighting-type container, so the questions that follow are
        // registered under it.
        condIds = R.id.feralpig_sighting_container_sighting_type;
        Integer sightingViewId = R.id.feralpig_sighting_field_sighting_type;
        Integer liveViewId = R.id.feralpig_sighting_field_sighting_type_live;
        Integer deadViewId = R.id.feralpig_sighting_field_sighting_type_dead;
        Integer signViewId = R.id.feralpig_sighting_field_sighting_type_sign;
        Integer cameraViewId = R.id.feralpig_sighting_field_sighting_type_camera;
        Integer naViewId = R.id.feralpig_sighting_field_sighting_type_na;

        // This is the required question for the sighting type, also with null conditions. Its
        // message names question 4.
        questions.add(new Question(
                condIds,
                sightingViewId,
                true,
                null,
                "Question 4 must be completed."
        ));

        // The five type options, live, dead, sign, camera and na, are added as optional questions
        // with empty messages.
        questions.add(new Question(condIds, liveViewId, false, null, ""));
        questions.add(new Question(condIds, deadViewId, false, null, ""));
        questions.add(new Question(condIds, signViewId, false, null, ""));
        questions.add(new Question(condIds, cameraViewId, false, null, ""));
        questions.add(new Question(condIds, naViewId, false, null, ""));

        List conditions = new ArrayList<>();

        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(noneViewId),
                Arrays.asList(oneViewId, twoViewId, sixViewId, moreViewId)
        ));

        conditions = new ArrayList<>();

        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(oneViewId),
                Arrays.asList(noneViewId, twoViewId, sixViewId, moreViewId)
        ));

        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(twoViewId),
                Arrays.asList(noneViewId, oneViewId, sixViewId, moreViewId)
        ));

        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(sixViewId),
                Arrays.asList(noneViewId, twoViewId, oneViewId, moreViewId)
        ));

        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(elevenViewId),
                Arrays.asList(noneViewId, twoViewId, sixViewId, oneViewId, moreViewId)
        ));

        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(moreViewId),
                Arrays.asList(noneViewId, twoViewId, sixViewId, oneViewId)
        ));

        // The middle and end questions are added last, after both groups.
        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle() {
        return "Feral Pig Sighting";
    }
}
