/*
 * Builds the deer damage mapping form: it loads the deer damage layout, copies the entered values
 * into a new Damage record, and defines the validation questions for the damage-type group. The
 * structure matches the control form. Layout ids are handed over before the base form setup,
 * enabled state is refreshed after values load, and getData fills record values from views matched
 * by app id. Unlike the control form, there is no constructor, and PRIVATE_ONLY is false.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.deer.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mapping form fragment for deer damage records
 *
 */
public class DamageFragment extends MappingFragment {
    public static int UPPER_FRAGMENT = R.layout.fragment_species_deer_damage_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    public static int UPPER_COUNT = 3;
    public static int LOWER_COUNT = 0;

    public static boolean DATE_RANGE = false;

    /**
     * Damage records are not restricted to private; this class never calls setPrivateOnly, so
     * instances keep the base class's setting.
     */
    public static boolean PRIVATE_ONLY = false;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View baseView)
    {
        // The deer damage layouts are passed to loadContent before the base class's loadForm runs.
        loadContent(baseView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, baseView);
    }

    @Override
    public void loadValues(View formView, boolean loadMappedValues)
    {
        super.loadValues(formView, loadMappedValues);
        // enableDisable runs only after the base class has loaded the values, so field states
        // reflect those values.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View baseView)
    {
        super.setMaxInputLengths(baseView);
        // On top of the base limits, the other-damage specification is capped at 100 characters
        // and the notes at 250.
        DataUtils.setEditTextMaxLength((EditText)baseView.findViewById(R.id.deer_damage_field_damage_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText)baseView.findViewById(R.id.deer_damage_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord()
    {
        return new Damage(getActivity());
    }

    @Override
    public MappingRecord getData(View baseView)
    {
        // A new Damage record is built on every call; each value that carries an app id is read
        // from the view with that id.
        MappingRecord record = new Damage(getActivity());

        for(MappingValue value : record.getMappingData())
        {
            if(value.getAppId() != null)
            {
                DataUtils.getValueFromView(value, baseView.findViewById(value.getAppId()));
            }
        }

        List<MappingRecord> records = record.getChildRecords();

        if(records.size() > 0)
        {
            // Only the first child record is filled; when there are no child records, the loop is
            // not entered.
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

        List<Condition> conditions = new ArrayList<Condition>();
        Integer questionParent;

        Integer fencesId = R.id.deer_damage_field_damage_fences;
        Integer vehicleId = R.id.deer_damage_field_damage_vehicle;
        Integer livestockId = R.id.deer_damage_field_damage_livestock;
        Integer vegitationId = R.id.deer_damage_field_damage_vegetation;
        Integer treePlantingId = R.id.deer_damage_field_damage_tree_planting;
        Integer plantationId = R.id.deer_damage_field_damage_plantation;
        Integer orchardId = R.id.deer_damage_field_damage_orchard;
        Integer gardensId = R.id.deer_damage_field_damage_gardens;
        Integer weedsId = R.id.deer_damage_field_damage_weeds;
        Integer otherId = R.id.deer_damage_field_damage_other;

        // The condition's first list holds all ten damage types other than soil, which the
        // required question 4 entry below is attached to.
        conditions.add(new Condition(Arrays.asList(fencesId, vehicleId, livestockId, vegitationId, treePlantingId, plantationId, orchardId, gardensId, weedsId, otherId), new ArrayList<Integer>(), new ArrayList<Integer>()));

        // Question 4's requirement is attached to the soil damage field, and the condition above
        // lists the remaining damage types.
        Question question = new Question(R.id.deer_damage_container_damage, R.id.deer_damage_field_damage_soil, true, conditions, "Question 4 must be completed.");
        collection.getQuestions().add(question);

        conditions = new ArrayList<Condition>();

        // The other-damage checkbox sits in the second list with the other two lists empty,
        // linking the required specification question to that checkbox.
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(otherId), new ArrayList<Integer>()));

        question = new Question(R.id.deer_damage_container_damage_other_sub, R.id.deer_damage_field_damage_other_spec, true, conditions, "Question 4 other specification must be completed.", true, false);
        collection.getQuestions().add(question);

        // The other-damage checkbox is registered twice: here under the other-specification
        // container, and again below under the main damage container.
        questionParent = R.id.deer_damage_container_damage_other_sub;

        collection.getQuestions().add(new Question(questionParent, otherId, false, null, ""));

        // Each damage type, soil included, is then added as a non-required question under the
        // damage container.
        questionParent = R.id.deer_damage_container_damage;

        collection.getQuestions().add(new Question(questionParent, fencesId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, vehicleId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, livestockId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, vegitationId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, treePlantingId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, plantationId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, orchardId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, gardensId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, weedsId, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, R.id.deer_damage_field_damage_soil, false, null, ""));
        collection.getQuestions().add(new Question(questionParent, otherId, false, null, ""));

        // The shared middle and end questions come after every deer damage entry.
        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle()
    {
        return "Deer Damage";
    }
}
