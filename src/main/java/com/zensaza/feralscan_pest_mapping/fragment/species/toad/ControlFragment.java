/*
 * Defines the toad control form: it chooses the upper layout, caps text input lengths, copies
 * field values into a fresh Control record, and registers the form's questions and their
 * conditions. The superclass drives these calls. Each override either runs its superclass version
 * first and then adds toad-specific work, or, in loadForm, hands over the layouts before passing
 * control on. Values reach the record through the app view id that each MappingValue carries, so
 * the record's ids and the layout's ids must match. Unlike the damage and sighting forms, this one
 * marks itself private-only.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.toad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.toad.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ControlFragment extends MappingFragment {

    /**
     * Within this class only the three layout ids are read, and only in loadForm. The lower and
     * button slots both point to the shared empty layout, so all of this form's own content comes
     * from the upper layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_toad_control_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;
    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = true;

    public ControlFragment() {
        // The instance flag is set with a literal, so changing PRIVATE_ONLY by itself does not
        // change what this constructor sets.
        setPrivateOnly(true);
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The species layouts are handed to loadContent before the superclass's loadForm runs, so
        // they are already in place when it carries on.
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    @Override
    public void loadValues(View view, boolean fromIntent) {
        super.loadValues(view, fromIntent);
        // Runs after the superclass has filled in the values, so enabling and disabling works from
        // the values just loaded.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View view) {
        super.setMaxInputLengths(view);
        // Each lookup is cast to EditText, so if a layout change turns one of these ids into
        // another widget type, a ClassCastException is thrown here. The limits are 250 characters
        // for toads removed and notes, and 100 for the other specification.
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.toad_control_field_toads_removed), 250);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.toad_control_field_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.toad_control_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        // Return the object for this specific task
        return new Control(getActivity());
    }

    @Override
    public MappingRecord getData(View view) {
        // Return the segment specific data from the form
        MappingRecord pm = new Control(getActivity());

        // Only values with an app view id are read from the view. A value with a null id keeps
        // whatever the new record gave it.
        for (MappingValue mv : pm.getMappingData()) {
            if (mv.getAppId() != null) {
                DataUtils.getValueFromView(mv, view.findViewById(mv.getAppId()));
            }
        }

        // Only the first child record, if there is one, is filled from the same view, and any
        // later children are returned as built. An empty list skips this step.
        List<MappingRecord> mrs = pm.getChildRecords();
        if (mrs.size() > 0) {
            for (MappingValue mv : mrs.get(0).getMappingData()) {
                if (mv.getAppId() != null) {
                    DataUtils.getValueFromView(mv, view.findViewById(mv.getAppId()));
                }
            }
        }

        return pm;
    }

    @Override
    public QuestionCollection setQuestions(View view) {
        QuestionCollection qc = super.setQuestions(view);

        // Start off by defining the answers 'parents'.. i.e. the checkboxes that are responsible for
        // controlling the execution of required fields
        List<Condition> conditions = new ArrayList<>();
        // A single condition whose first list holds the seven control-method checkboxes and whose
        // other two lists are empty. It is passed to the required detection question below.
        conditions.add(new Condition(Arrays.asList(
                R.id.toad_control_field_muster,
                R.id.toad_control_field_incidental,
                R.id.toad_control_field_collection,
                R.id.toad_control_field_trapping,
                R.id.toad_control_field_exclusion,
                R.id.toad_control_field_spray,
                R.id.toad_control_field_other), new ArrayList<Integer>(), new ArrayList<Integer>()));

        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_detection, true, conditions, "Question 3 must be completed."));

        conditions = new ArrayList<>();
        // This condition places only the other checkbox in its second list and goes to the
        // other-specification question.
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(R.id.toad_control_field_other), new ArrayList<Integer>()));
        // This is the only entry here that uses the seven-argument constructor, passing two extra
        // flags, true and then false.
        qc.getQuestions().add(new Question(R.id.toad_control_container_other_sub, R.id.toad_control_field_other_spec, true, conditions, "Question 3 other specification must be completed.", true, false));

        // Then go through each of the sub elements and turn them on/off as required
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_other, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_toads_removed, true, null, "Question 4 must be completed."));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_muster, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_incidental, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_collection, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_trapping, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_exclusion, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_control_container_control, R.id.toad_control_field_spray, false, null, ""));

        // The middle and end question setup is called only after every toad entry has been added.
        setMiddleQuestions(qc);
        setEndQuestions(qc);

        return qc;
    }

    @Override
    public String getTitle() {
        return "Toad Control";
    }
}
