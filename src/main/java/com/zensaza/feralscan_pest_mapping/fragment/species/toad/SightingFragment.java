/*
 * Defines the toad sighting form: it chooses the upper layout, caps the notes length, copies field
 * values into a fresh Sighting record, and registers the questions the form checks. The superclass
 * drives these calls, and each override adds the sighting-specific part to the superclass step.
 * Two fields are marked required with their own messages. The seven number options are listed as
 * unrequired entries under the same container as the number field. No conditions are built, so
 * every question here passes null for them.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.toad.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.List;

public class SightingFragment extends MappingFragment {

    /**
     * Only the three layout ids are used in this class, and only in loadForm. Lower and button
     * share the empty layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_toad_sighting_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 8;
    public static int LOWER_COUNT = 0;
    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = false;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // loadContent gets the layouts before the superclass's loadForm continues.
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    @Override
    public void loadValues(View view, boolean fromIntent) {
        super.loadValues(view, fromIntent);
        // Enabling and disabling follows the superclass's value loading, so it works from the
        // loaded values.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View view) {
        super.setMaxInputLengths(view);
        // The notes are limited to 250 characters. The cast fails with ClassCastException if the
        // id is not an EditText.
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.toad_sighting_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        // Return the object for this specific task
        return new Sighting(getActivity());
    }

    @Override
    public MappingRecord getData(View view) {
        // Return the segment specific data from the form
        MappingRecord pm = new Sighting(getActivity());

        // Values without an app view id are skipped and keep the new record's content.
        for (MappingValue mv : pm.getMappingData()) {
            if (mv.getAppId() != null) {
                DataUtils.getValueFromView(mv, view.findViewById(mv.getAppId()));
            }
        }

        // Only the first child record is filled, and only when at least one exists.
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

        // Both required questions pass null conditions, with the messages naming questions 3a and
        // 6.
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_phonenumber, R.id.toad_sighting_field_phonenumber, true, null, "Question 3a must be completed."));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number, true, null, "Question 6 must be completed."));

        // Then go through each of the sub elements and turn them on/off as required
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_none, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_one, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_two, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_three, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_four, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_five, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_sighting_container_number, R.id.toad_sighting_field_number_more, false, null, ""));

        // The middle and end question setup is called after the sighting entries have been added.
        setMiddleQuestions(qc);
        setEndQuestions(qc);

        return qc;
    }

    @Override
    public String getTitle() {
        return "Toad Sighting";
    }
}
