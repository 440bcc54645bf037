/*
 * Builds the deer control mapping form: it loads the deer control layout, copies what the user
 * entered into a new Control record, and declares the validation questions for the species and
 * control-method groups. The base MappingFragment drives the calls. loadForm hands the layout ids
 * over before the base setup runs, and loadValues re-evaluates enabled fields once values are in
 * place. getData pairs each record value with the view whose id is its app id. setQuestions
 * extends the base collection with deer-specific questions and then appends the shared middle and
 * end questions.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.deer.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mapping form fragment for deer control records
 *
 */
public class ControlFragment extends MappingFragment {
    /**
     * Only the upper area has deer-specific content; the lower and button areas both use the empty
     * species layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_deer_control_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    public static int UPPER_COUNT = 4;
    public static int LOWER_COUNT = 0;

    public static boolean DATE_RANGE = false;

    /**
     * Marks control records as private only; the constructor applies the same setting to each
     * instance through setPrivateOnly.
     */
    public static boolean PRIVATE_ONLY = true;

    public ControlFragment()
    {
        super();
        this.setPrivateOnly(true);
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View baseView)
    {
        // The deer layouts go to loadContent before the base class's loadForm runs, so the deer
        // content is loaded ahead of the base setup.
        loadContent(baseView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, baseView);
    }

    @Override
    public void loadValues(View formView, boolean loadMappedValues)
    {
        super.loadValues(formView, loadMappedValues);
        // Runs after the base class has loaded values, so the enabled and disabled state follows
        // the values just loaded rather than the empty form.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View baseView)
    {
        super.setMaxInputLengths(baseView);
        // Adds two limits on top of the base class's: 100 characters for the other-control
        // specification and 250 for the notes field.
        DataUtils.setEditTextMaxLength((EditText)baseView.findViewById(R.id.deer_control_field_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText)baseView.findViewById(R.id.deer_control_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord()
    {
        return new Control(getActivity());
    }

    @Override
    public MappingRecord getData(View baseView)
    {
        // Each call builds a fresh Control, so nothing entered earlier carries over between calls.
        MappingRecord record = new Control(getActivity());

        for(MappingValue value : record.getMappingData())
        {
            // Values with no app id have no view on this form and keep whatever the new record
            // gave them.
            if(value.getAppId() != null)
            {
                DataUtils.getValueFromView(value, baseView.findViewById(value.getAppId()));
            }
        }

        List<MappingRecord> records = record.getChildRecords();

        // Only the first child record is filled from the form; with no children this step is
        // skipped, and any further children are left untouched.
        if(records.size() > 0)
        {
            for(MappingValue value : records.get(0).getMappingData())
            {
                if(value.getAppId() != null)
                {
                    DataUtils.getValueFromView(value, baseView.findViewById(value.getAppId()));
                }
            }
        }

        return record;
    }

    @Override
    public QuestionCollection setQuestions(View baseView)
    {
        QuestionCollection collection = super.setQuestions(baseView);

        // Question 4 is the species group: one required entry on the main species field, then a
        // non-required entry for each of the seven species options under the same container.
        Integer questionParent = R.id.deer_control_container_species;

        Question question = new Question(questionParent, R.id.deer_control_field_species, true, null, "Question 4 must be completed.");
        collection.getQuestions().add(question);

        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_fallow, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_rusa, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_sambar, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_red, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_chital, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_hog, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_control_field_species_unknown, false, null, ""));

        List<Condition> conditions = new ArrayList<Condition>();

        Integer otherId = R.id.deer_control_field_control_other;

        // The single condition has the other-control checkbox in its second list and empty first
        // and third lists, tying the required specification question below to that checkbox.
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(otherId), new ArrayList<Integer>()));

        question = new Question(R.id.deer_control_container_other_sub, R.id.deer_control_field_other_spec, true, conditions, "Question 5 other specification must be completed.", true, false);
        collection.getQuestions().add(question);

        conditions = new ArrayList<Condition>();
        questionParent = R.id.deer_control_container_control;

        Integer groundShootingId = R.id.deer_control_field_control_ground_shooting;
        Integer aerialShootingId = R.id.deer_control_field_control_aerial_shooting;
        Integer aerialFencingId = R.id.deer_control_field_control_aerial_fencing;
        Integer guardainAnimalsId = R.id.deer_control_field_control_guardian_animals;
        Integer repellentsId = R.id.deer_control_field_control_repellents;
        Integer noiseId = R.id.deer_control_field_control_noise;

        // The requirement for question 5 as a whole is placed on the noise field, and the
        // condition's first list names the six other control options, the other option included.
        conditions.add(new Condition(Arrays.asList(groundShootingId, aerialShootingId, aerialFencingId, guardainAnimalsId, repellentsId, otherId), new ArrayList<Integer>(), new ArrayList<Integer>()));

        question = new Question(questionParent, noiseId, true, conditions, "Question 5 must be completed.");
        collection.getQuestions().add(question);

        conditions = new ArrayList<Condition>();

        // Ground shooting gets its own required sub-question, conditioned on the ground-shooting
        // checkbox in the same way as the other specification, but with the two trailing flags
        // reversed (false, true instead of true, false).
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(groundShootingId), new ArrayList<Integer>()));

        question = new Question(R.id.deer_control_container_control_ground_shooting_sub, R.id.deer_control_field_control_ground_shooting_sub, true, conditions, "Question 5 ground shooting must be completed.", false, true);
        collection.getQuestions().add(question);

        // Each control option, noise included, is also registered as a non-required question under
        // the control container.
        collection.getQuestions().add(new Question(questionParent, groundShootingId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, aerialShootingId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, aerialFencingId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, guardainAnimalsId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, repellentsId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, noiseId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, otherId, false, null, ""));

        // The shared middle and end questions are added after all deer control entries, so they
        // follow them in the collection.
        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle()
    {
        return "Deer Control";
    }
}
