/*
 * Runs the feral pig control form screen. It inflates the control-specific upper layout into the
 * shared mapping form and caps the lengths of two text fields. When data is collected, it copies
 * what is on screen into a fresh Control record and its first child record. setQuestions adds a
 * required question for the control method, four sub-questions that each depend on one method
 * checkbox, and nine optional method entries, then adds the base middle and end questions.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ControlFragment extends MappingFragment {

    /**
     * Species content is only in the upper area. The lower and button areas both use the shared
     * empty layout, and LOWER_COUNT is 0 to match.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralpig_control_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;
    public static boolean PRIVATE_ONLY = true;
    public static boolean DATE_RANGE = false;

    public ControlFragment() {
        super();
        // The instance flag is set here as well as in the static PRIVATE_ONLY, so the form is
        // private-only from the moment it is constructed.
        setPrivateOnly(true);
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View v) {

        // The species layouts go into v before the base class loads the rest of the form, so they
        // are already in place when super.loadForm runs.
        loadContent(v, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);

        super.loadForm(inflater, container, savedInstanceState, v);
    }

    @Override
    public void loadValues(View v, boolean show) {

        super.loadValues(v, show);

        // This runs after the base class has filled the views, so enabled states are worked out
        // from the loaded values.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View v) {
        super.setMaxInputLengths(v);

        // Both views are cast to EditText, so these ids must refer to text fields in the upper
        // layout, or the cast throws ClassCastException. The other-method text is capped at 100
        // characters and the notes at 250.
        DataUtils.setEditTextMaxLength((EditText)v.findViewById(R.id.feralpig_control_field_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText)v.findViewById(R.id.feralpig_control_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        // Returns a new, unfilled Control bound to the current activity. getData builds its own
        // instance and does not reuse this one.
        return new Control(getActivity());
    }

    @Override
    public MappingRecord getData(View v) {
        MappingRecord record = new Control(getActivity());

        for (MappingValue value : record.getMappingData()) {
            // A value with no app id has no view to read from. The check also keeps a null Integer
            // from being unboxed into findViewById, which would throw NullPointerException.
            if (value.getAppId() != null) {
                DataUtils.getValueFromView(value, v.findViewById(value.getAppId()));
            }
        }

        List<MappingRecord> childRecords = record.getChildRecords();

        // Only the first child record is filled from the view. With no children, the record comes
        // back holding just its own values.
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

        // The base questions come first, the species questions follow, and the middle and end
        // questions are added last. This sets the order of the final list.
        QuestionCollection collection = super.setQuestions(v);

        List<Condition> conditions;

        conditions = new ArrayList<>();
        // The first list of this condition names the nine other method checkboxes. Together with
        // aerial_bait, which is the field of the question below, they make up the ten options in
        // the control container.
        conditions.add(new Condition(
                Arrays.asList(
                        R.id.feralpig_control_field_warning_signs,
                        R.id.feralpig_control_field_trapping,
                        R.id.feralpig_control_field_fencing,
                        R.id.feralpig_control_field_ground_bait,
                        R.id.feralpig_control_field_ground_shooting,
                        R.id.feralpig_control_field_commercial_shooting,
                        R.id.feralpig_control_field_aerial_shooting,
                        R.id.feralpig_control_field_judas_pig,
                        R.id.feralpig_control_field_other
                ),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(new Question(
                R.id.feralpig_control_container_control,
                R.id.feralpig_control_field_aerial_bait,
                true,
                conditions,
                "Question 3 must be completed."
        ));

        conditions = new ArrayList<>();
        // Each of the next four conditions puts exactly one method checkbox in its second list:
        // ground baiting, trapping, ground shooting and other. Each one is tied to that method's
        // own sub-container and field.
        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Collections.singletonList(R.id.feralpig_control_field_ground_bait),
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(new Question(
                R.id.feralpig_control_container_ground_bait_sub,
                R.id.feralpig_control_field_ground_bait_sub,
                true,
                conditions,
                "Question 3 ground baiting must be completed.",
                false,
                true
        ));

        conditions = new ArrayList<>();
        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Collections.singletonList(R.id.feralpig_control_field_trapping),
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(new Question(
                R.id.feralpig_control_container_trapping_sub,
                R.id.feralpig_control_field_trapping_sub,
                true,
                conditions,
                "Question 3 trapping must be completed.",
                false,
                true
        ));

        conditions = new ArrayList<>();
        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Collections.singletonList(R.id.feralpig_control_field_ground_shooting),
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(new Question(
                R.id.feralpig_control_container_ground_shooting_sub,
                R.id.feralpig_control_field_ground_shooting_sub,
                true,
                conditions,
                "Question 3 ground shooting must be completed.",
                false,
                true
        ));

        conditions = new ArrayList<>();
        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Collections.singletonList(R.id.feralpig_control_field_other),
                new ArrayList<Integer>()
        ));

        // This question points at the other-method text field, the one capped at 100 characters.
        // Its trailing flags are true, false, whereas the three sub-questions above use false,
        // true.
        collection.getQuestions().add(new Question(
                R.id.feralpig_control_container_other_sub,
                R.id.feralpig_control_field_other_spec,
                true,
                conditions,
                "Question 3 other specification must be completed.",
                true,
                false
        ));

        // These nine checkboxes are registered as optional, with no conditions and an empty
        // message. aerial_bait is not among them; it is the field of the required question above.
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_warning_signs, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_trapping, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_judas_pig, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_ground_shooting, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_fencing, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_ground_bait, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_commercial_shooting, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_aerial_shooting, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_control_container_control, R.id.feralpig_control_field_other, false, null, ""));

        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle() {
        return "Feral Pig Control";
    }
}
