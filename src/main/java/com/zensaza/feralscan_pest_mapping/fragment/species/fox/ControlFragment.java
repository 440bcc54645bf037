/*
 * Builds the fox control form: it inserts the control layouts, caps two text inputs, copies the
 * on-screen answers into a Control record and declares the form's question rules. The base
 * MappingFragment drives the flow. loadForm adds content before delegating, and loadValues reloads
 * values and then toggles the conditional fields. getData looks up each mapping value's view by
 * its app id, and setQuestions extends the base collection with the fox control questions before
 * appending the base middle and end sets.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.fox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.fox.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public class ControlFragment extends MappingFragment
{
    // set fragment constants
    public static int UPPER_FRAGMENT = R.layout.fragment_species_fox_control_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;
    /**
     * Matches the setPrivateOnly(true) call in the constructor; DamageFragment sets this flag to
     * false and makes no such call.
     */
    public static boolean PRIVATE_ONLY = true;
    public static boolean DATE_RANGE = false;

    public ControlFragment()
    {
        // Marks each instance as private-only at construction, before any form loading happens.
        setPrivateOnly(true);
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View layout)
    {
        // add content to layout
        loadContent(layout, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);

        // Runs after loadContent, so the fox control fields are already inside the layout when the
        // base form setup continues.
        super.loadForm(inflater, container, savedInstanceState, layout);
    }

    @Override
    public void loadValues(View layout, boolean populateForm)
    {
        // The base load runs first and enableDisable follows it, so the conditional fields are
        // switched on or off according to the values just loaded.
        super.loadValues(layout, populateForm);

        // enable / disable conditional fields
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View layout)
    {
        super.setMaxInputLengths(layout);

        // Caps the other-method specification at 100 characters and the notes at 250.
        DataUtils.setEditTextMaxLength((EditText) layout.findViewById(R.id.fox_control_field_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) layout.findViewById(R.id.fox_control_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord()
    {
        // Returns a fresh, unfilled Control bound to the hosting activity; getData builds its own
        // instance rather than reusing this one.
        return new Control(getActivity());
    }

    @Override
    public MappingRecord getData(View view)
    {
        // set object
        MappingRecord data = new Control(getActivity());

        // get parent values
        for (MappingValue value : data.getMappingData())
        {
            // Values with no app id have no on-screen field, so they are skipped and keep whatever
            // the new Control gave them; the rest are found by id and filled by DataUtils from
            // that view.
            if (value.getAppId() != null)
            {
                View content = view.findViewById(value.getAppId());

                DataUtils.getValueFromView(value, content);
            }
        }

        // get sub values
        List<MappingRecord> list = data.getChildRecords();

        // Only the first child record is filled, using the same id lookup as the parent; with no
        // children this step is skipped, and any later children are left as created.
        if (list.size() > 0)
        {
            MappingRecord subObject = list.get(0);

            // get child sub record
            for (MappingValue recordField : subObject.getMappingData())
            {
                if (recordField.getAppId() != null)
                {
                    View content = view.findViewById(recordField.getAppId());

                    DataUtils.getValueFromView(recordField, content);
                }
            }
        }

        return data;
    }

    @Override
    public QuestionCollection setQuestions(View view)
    {
        // get default questions
        QuestionCollection collection = super.setQuestions(view);

        // One condition whose yes list names twelve control methods. The aerial-bait question
        // added next is tied to it, with its flag set to true and a message naming question 5.
        // Aerial bait itself is not in the list.
        List<Condition> aerialBaitConditions = new ArrayList<>();
        aerialBaitConditions.add(new Condition(
                // field ids that flag answers as yes
                Arrays.asList(R.id.fox_control_field_warning_signs, R.id.fox_control_field_cage_traps,
                        R.id.fox_control_field_fencing, R.id.fox_control_field_ground_bait,
                        R.id.fox_control_field_ground_bait_papp, R.id.fox_control_field_canid_pest_ejector,
                        R.id.fox_control_field_ground_shooting, R.id.fox_control_field_guarding_animals,
                        R.id.fox_control_field_jaw_traps, R.id.fox_control_field_drives,
                        R.id.fox_control_field_fumigation, R.id.fox_control_field_other),
                // field ids that flag answers as no
                new ArrayList<Integer>(),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_aerial_bait, true,
                aerialBaitConditions, "Question 5 must be completed."));

        // Each method's sub question below gets a single condition whose no list holds only that
        // method's own field; for example, the ground-bait sub field depends on the ground-bait
        // field alone. These six use the seven-argument form ending false, true.
        List<Condition> groundBaitSubConditions = new ArrayList<>();
        groundBaitSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_ground_bait), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_ground_bait_sub, R.id.fox_control_field_ground_bait_sub,
                true, groundBaitSubConditions, "Question 3 ground baiting must be completed.", false, true));

        List<Condition> groundBaitPappSubConditions = new ArrayList<>();
        groundBaitPappSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_ground_bait_papp), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_ground_bait_papp_sub, R.id.fox_control_field_ground_bait_papp_sub,
                true, groundBaitPappSubConditions, "Question 3 ground baiting PAPP must be completed.", false, true));

        List<Condition> canidPestEjectorSubConditions = new ArrayList<>();
        canidPestEjectorSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_canid_pest_ejector), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_canid_pest_ejector_sub, R.id.fox_control_field_canid_pest_ejector_sub,
                true, canidPestEjectorSubConditions, "Question 3 canid pest ejector must be completed.", false, true));

        List<Condition> jawTrapsSubConditions = new ArrayList<>();
        jawTrapsSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_jaw_traps), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_jaw_traps_sub, R.id.fox_control_field_jaw_traps_sub,
                true, jawTrapsSubConditions, "Question 3 padded-jaw traps must be completed.", false, true));

        List<Condition> cageTrapsSubConditions = new ArrayList<>();
        cageTrapsSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_cage_traps), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_cage_traps_sub, R.id.fox_control_field_cage_traps_sub,
                true, cageTrapsSubConditions, "Question 3 cage traps must be completed.", false, true));

        List<Condition> groundShootingSubConditions = new ArrayList<>();
        groundShootingSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_ground_shooting), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_ground_shooting_sub, R.id.fox_control_field_ground_shooting_sub,
                true, groundShootingSubConditions, "Question 3 ground shooting must be completed.", false, true));

        List<Condition> otherSubConditions = new ArrayList<>();
        otherSubConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_other), new ArrayList<Integer>()));

        // The other-specification question follows the same pattern on the other field but ends
        // with true, false instead of false, true; its field is the text input capped at 100
        // characters in setMaxInputLengths.
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_other_sub, R.id.fox_control_field_other_spec,
                true, otherSubConditions, "Question 5 other specification must be completed.", true, false));

        // Registers each of the twelve fields named in the aerial-bait condition as its own
        // question on the control container, with the flag false, no conditions and an empty
        // message.
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_warning_signs, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_ground_bait_papp, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_canid_pest_ejector, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_jaw_traps, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_cage_traps, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_ground_shooting, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_fencing, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_ground_bait, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_guarding_animals, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_drives, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_fumigation, false,
                null, ""));
        collection.getQuestions().add(
                new Question(R.id.fox_control_container_control, R.id.fox_control_field_other, false,
                null, ""));


        // Lure type has five separate conditions, each with one method in its no list: ground
        // bait, jaw traps, cage traps, canid pest ejector and ground bait PAPP. Fencing, shooting
        // and the remaining methods do not appear. Unlike the method sub questions, its flag is
        // false and its message empty.
        List<Condition> lureTypeConditions = new ArrayList<>();
        lureTypeConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_ground_bait), new ArrayList<Integer>()));
        lureTypeConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_jaw_traps), new ArrayList<Integer>()));
        lureTypeConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_cage_traps), new ArrayList<Integer>()));
        lureTypeConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_canid_pest_ejector), new ArrayList<Integer>()));
        lureTypeConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(R.id.fox_control_field_ground_bait_papp), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_control_container_lure_type, R.id.fox_control_field_lure_type,
                false, lureTypeConditions, "", false, true));

        // The base middle and end questions are appended after all fox control questions, so the
        // collection holds the base defaults first, then these, then the middle and end sets.
        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle()
    {
        // Fixed title for the control form; DamageFragment returns its own.
        return "Fox Control";
    }
}
