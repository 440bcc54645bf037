/*
 * Builds the rabbit disease report form on top of MappingFragment: it loads this form's layouts,
 * caps the notes length, fills the postal address from stored user details on an unsaved form and
 * wires two info icons to open profile pages through the shared fragment stack. getData creates a
 * Disease record and copies into it, and into its first child record, the value of each view whose
 * id matches a value's app id. setQuestions adds show, hide and required rules for the disease
 * type, rabbit type, vaccination, sample and K5 release answers to the base question collection,
 * then appends the middle and end questions. loadForm inserts the layouts before the base setup
 * runs, and loadValues runs the base loading before its own steps.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.rabbit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.ProfileFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Disease;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiseaseFragment extends MappingFragment {

    /**
     * Per-form settings kept as public statics; this form sets PRIVATE_ONLY true where the rabbit
     * sighting form sets it false, and both leave DATE_RANGE false.
     */
    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = true;

    /**
     * UPPER_COUNT is 7 here, and LOWER_COUNT is zero, which matches the empty layout used for
     * LOWER_FRAGMENT.
     */
    public static int UPPER_COUNT = 7;

    public static int LOWER_COUNT = 0;

    // Top part of the form.
    public static int UPPER_FRAGMENT = R.layout.fragment_species_rabbit_disease_upper;

    // Bottom part of the form.
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;

    // Row of buttons.
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // The three layouts go into rootView first, and only then is the base form setup called.
        loadContent(rootView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void loadValues(View rootView, boolean isSaved) {
        // Base values are loaded first, and enableDisable, the info listeners and the postal
        // address all act on the views after that.
        super.loadValues(rootView, isSaved);
        enableDisable();
        addListenerOnInfoButton(rootView);
        addListenerOnInfoDiseaseButton(rootView);
        setPostalAddress(rootView, isSaved);
    }

    /**
     * Fills the postal address from stored user details only when isSaved is false; for a saved
     * record the field is left as it is, so stored text is not overwritten by the profile value.
     */
    public void setPostalAddress(View rootView, boolean isSaved) {
        // Set the postal address from user details
        if (!isSaved) {
            EditText postalAddress = (EditText) rootView.findViewById(R.id.rabbit_disease_field_postal_address);
            postalAddress.setText(UserDetails.getInstance(getActivity()).getPostalAddress());
        }
    }

    public void addListenerOnInfoButton(View rootView) {

        // The info icon may be missing from the inflated layout, so the listener is attached only
        // when findViewById finds it.
        ImageView button = (ImageView) rootView.findViewById(R.id.disease_info_button);

        if (button != null) {

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click pushes a profile page titled Sample Instructions onto the shared
                    // fragment stack, and the hosting activity is cast to MainActivity for that
                    // call.
                    FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), ProfileFragment.newInstance(1, "Sample Instructions", "Rabbit-diseaseSample"), true, true);
                }
            });
        }
    }

    public void addListenerOnInfoDiseaseButton(View rootView) {

        // Same pattern as the sample info icon, with its own view id and a Disease Information
        // page.
        ImageView button = (ImageView) rootView.findViewById(R.id.disease_info_disease_button);

        if (button != null) {

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), ProfileFragment.newInstance(1, "Disease Information", "Rabbit-diseaseDetail"), true, true);
                }
            });
        }
    }

    @Override
    public void setMaxInputLengths(View rootView) {
        super.setMaxInputLengths(rootView);
        // The base limits are applied first, and then this form's notes field is capped at 250
        // characters.
        EditText notes = (EditText) rootView.findViewById(R.id.rabbit_disease_field_notes);
        DataUtils.setEditTextMaxLength(notes, 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        return new Disease(getActivity());
    }

    @Override
    public MappingRecord getData(View rootView) {

        // A new Disease record is built on each call and filled from the views; it is a separate
        // object from the record that getMappingRecord returns.
        MappingRecord record = new Disease(this.getActivity());
        View v;

        // Set non child records.
        for (MappingValue val: record.getMappingData()) {
            // Values without an app id have no view on this form and are skipped; for the rest,
            // the view with that id supplies the value.
            if (val.getAppId() != null) {
                v = rootView.findViewById(val.getAppId());
                DataUtils.getValueFromView(val, v);
            }
        }

        // Add child records that are inputted by this form.
        List<MappingRecord> children = record.getChildRecords();
        // Only the first child record is filled from the form: an empty child list skips this
        // step, and any further children are left as built.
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

        // The rabbit disease entries are appended after whatever the base collection already
        // holds.
        QuestionCollection questions = super.setQuestions(rootView);

        // Hidden questions
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_k5_released, R.id.rabbit_disease_field_k5_released_no, false, null, "", false, false));

        // Each group below starts a new conditions list, so the questions in one group share a
        // list and later groups never add to it.
        List<Condition> conditions = new ArrayList<>();

        // No conditions.
        List<Integer> empty = new ArrayList<>();

        // Conditions for question to be visible.
        List<Integer> visible = Collections.singletonList(R.id.rabbit_disease_field_disease_type_rhdv);
        List<Integer> invisible = Collections.singletonList(R.id.rabbit_disease_field_disease_type_myxo);
        // The group shows with the rhdv disease type and hides with the myxo type, and this list
        // goes to all four container entries that follow.
        conditions.add(new Condition(empty, visible, invisible));

        // These four entries use the container id as both ids; three of these containers, sample,
        // sample label and postal address, are added again further down with their fields and
        // required flags.
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_rabbit_type, R.id.rabbit_disease_container_rabbit_type, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_sample, R.id.rabbit_disease_container_sample, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_sample_label, R.id.rabbit_disease_container_sample_label, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_postal_address, R.id.rabbit_disease_container_postal_address, false, conditions, "", false, true));

        // Hidden questions
        questions.getQuestions().add(new Question(R.id.rabbit_disease_field_disease_type_rhdv, R.id.rabbit_disease_field_disease_type_rhdv, false, null, "", false, false));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_field_disease_type_myxo, R.id.rabbit_disease_field_disease_type_myxo, false, null, "", false, false));

        // Questions for pet rabbits, hidden if hare or wild.
        conditions = new ArrayList<>();

        // No conditions.
        empty = new ArrayList<>();

        // Conditions for question to be visible.
        visible = Collections.singletonList(R.id.rabbit_disease_field_rabbit_type_pet);
        // Pet shows the pet questions, and either hare or wild hides them.
        invisible = Arrays.asList(R.id.rabbit_disease_field_rabbit_type_hare, R.id.rabbit_disease_field_rabbit_type_wild);
        conditions.add(new Condition(empty, visible, invisible));

        // Breed pairs its container with the breed field, while the three count entries use the
        // container id for both.
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_pet_breed, R.id.rabbit_disease_field_pet_breed, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_pet_numberAtRisk, R.id.rabbit_disease_container_pet_numberAtRisk, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_pet_numberSick, R.id.rabbit_disease_container_pet_numberSick, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_pet_numberDead, R.id.rabbit_disease_container_pet_numberDead, false, conditions, "", false, true));

        // Hidden questions
        questions.getQuestions().add(new Question(R.id.rabbit_disease_field_rabbit_type_pet, R.id.rabbit_disease_field_rabbit_type_pet, false, null, "", false, false));

        // Questions for if rabbit vaccinated, hidden if answer no or unknown.
        conditions = new ArrayList<>();

        // No conditions.
        empty = new ArrayList<>();

        // Conditions for question to be visible.
        visible = Collections.singletonList(R.id.rabbit_disease_field_vaccinated_yes);
        // Only a yes answer shows the vaccination date; no or unknown hides it.
        invisible = Arrays.asList(R.id.rabbit_disease_field_vaccinated_no, R.id.rabbit_disease_field_vaccinated_unknown);
        conditions.add(new Condition(empty, visible, invisible));

        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_vaccinated_date, R.id.rabbit_disease_container_vaccinated_date, false, conditions, "", false, true));

        // Hidden questions
        questions.getQuestions().add(new Question(R.id.rabbit_disease_field_vaccinated_yes, R.id.rabbit_disease_field_vaccinated_yes, false, null, "", false, false));

        // Sample question, required for rhdv.
        conditions = new ArrayList<>();

        // No conditions.
        empty = new ArrayList<>();

        // Conditions for question to be visible.
        visible = Collections.singletonList(R.id.rabbit_disease_field_disease_type_rhdv);
        // Nothing is listed for hiding here, so the rhdv disease type is the only id this
        // condition names.
        invisible = new ArrayList<>();
        conditions.add(new Condition(empty, visible, invisible));

        // The sample container is added again, this time with its field, marked required with the
        // Question 5 message and given a fresh condition list.
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_sample, R.id.rabbit_disease_field_sample, true, conditions, "Question 5 must be completed.", false, false));

        // Questions for sample details, hidden if no sample.
        conditions = new ArrayList<>();

        // No conditions.
        empty = new ArrayList<>();

        // Conditions for question to be visible.
        visible = Arrays.asList(R.id.rabbit_disease_field_sample_yes, R.id.rabbit_disease_field_disease_type_rhdv);
        // Two ids are listed for showing, sample yes and the rhdv type, with sample no listed for
        // hiding; how these combine is decided by Condition, not here.
        invisible = Collections.singletonList(R.id.rabbit_disease_field_sample_no);
        conditions.add(new Condition(empty, visible, invisible));

        // Postal address and sample label are required under this condition, with the 7a and 7b
        // messages; sex and juvenile use the same condition but are not required.
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_postal_address, R.id.rabbit_disease_field_postal_address, true, conditions, "Question 7a must be completed.", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_sample_label, R.id.rabbit_disease_field_sample_label, true, conditions, "Question 7b must be completed.", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_sex, R.id.rabbit_disease_container_sex, false, conditions, "", false, true));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_juvenile, R.id.rabbit_disease_container_juvenile, false, conditions, "", false, true));

        // Hidden questions
        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_sample, R.id.rabbit_disease_field_sample_no, false, null, "", false, false));
        questions.getQuestions().add(new Question(R.id.rabbit_disease_field_sample_yes, R.id.rabbit_disease_field_sample_yes, false, null, "", false, false));

        // Questions for if released recently, hidden if answer no or unsure.
        conditions = new ArrayList<>();

        // No conditions.
        empty = new ArrayList<>();

        // Conditions for question to be visible.
        visible = Collections.singletonList(R.id.rabbit_disease_field_k5_released_yes);
        // A yes answer shows the release date; no or unsure hides it.
        invisible = Arrays.asList(R.id.rabbit_disease_field_k5_released_no, R.id.rabbit_disease_field_k5_released_unsure);
        conditions.add(new Condition(empty, visible, invisible));

        questions.getQuestions().add(new Question(R.id.rabbit_disease_container_k5_released_recently_date, R.id.rabbit_disease_container_k5_released_recently_date, false, conditions, "", false, true));

        // Hidden questions
        questions.getQuestions().add(new Question(R.id.rabbit_disease_field_k5_released_yes, R.id.rabbit_disease_field_k5_released_yes, false, null, "", false, false));

        // Middle and end questions are added after all the rabbit disease entries, in that order.
        setMiddleQuestions(questions);
        setEndQuestions(questions);

        return questions;
    }

    @Override
    public String getTitle() {
        return "Rabbit Disease";
    }

}
