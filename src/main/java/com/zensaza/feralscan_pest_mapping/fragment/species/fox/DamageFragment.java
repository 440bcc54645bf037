/*
 * Builds the fox damage form, following the same flow as the control form. The damage layouts are
 * inserted before base setup, and conditional fields are toggled after values load. getData copies
 * on-screen answers into a fresh Damage record and its first child record. setQuestions adds a
 * question gated on eight damage types, a killed/mauled pair for each of six animal groups, an
 * other-specification question and one plain question per damage type, then appends the base
 * middle and end questions. Unlike the control form, it is not marked private-only.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.fox.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ALL")
public class DamageFragment extends MappingFragment
{
    // set fragment constants
    public static int UPPER_FRAGMENT = R.layout.fragment_species_fox_damage_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;
    /**
     * Set to false, and the class has no constructor calling setPrivateOnly, so whatever the base
     * class defaults to applies here.
     */
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View layout)
    {
        // add content to layout
        loadContent(layout, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);

        // Runs after loadContent, so the damage fields are already inside the layout when the base
        // form setup continues.
        super.loadForm(inflater, container, savedInstanceState, layout);
    }

    @Override
    public void loadValues(View layout, boolean populateForm)
    {
        // enableDisable runs after the base load, so the sub containers for each animal group
        // reflect the values just loaded.
        super.loadValues(layout, populateForm);

        // enable / disable conditional fields
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View layout)
    {
        super.setMaxInputLengths(layout);

        // Caps the other-damage specification at 100 characters and the notes at 250, the same
        // limits the control form uses for its matching fields.
        DataUtils.setEditTextMaxLength((EditText) layout.findViewById(R.id.fox_damage_field_damage_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) layout.findViewById(R.id.fox_damage_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord()
    {
        // Returns a fresh, unfilled Damage bound to the hosting activity; getData creates its own
        // instance instead of using this one.
        return new Damage(getActivity());
    }

    @Override
    public MappingRecord getData(View view)
    {
        // set object
        MappingRecord data = new Damage(getActivity());

        // get parent values
        for (MappingValue value : data.getMappingData())
        {
            // Values without an app id have no on-screen field and are left as the new Damage set
            // them; each of the others is looked up by id and filled by DataUtils.
            if (value.getAppId() != null)
            {
                View content = view.findViewById(value.getAppId());

                DataUtils.getValueFromView(value, content);
            }
        }

        // get sub values
        List<MappingRecord> list = data.getChildRecords();

        // Only the first child record is read, with the same id lookup as the parent; an empty
        // child list skips the step, and any further children stay as created.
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

        // The single condition's yes list holds eight damage types: domestic, goats, kids, lambs,
        // native, other, poultry and sheep. It gates the question on the damage_weeds field, which
        // is flagged true with a message naming question 3; weeds itself is not in the list.
        List<Condition> damageConditions = new ArrayList<>();
        damageConditions.add(new Condition(

                // field ids that flag answers as yes
                Arrays.asList(R.id.fox_damage_field_damage_domestic, R.id.fox_damage_field_damage_goats,
                            R.id.fox_damage_field_damage_kids, R.id.fox_damage_field_damage_lambs,
                            R.id.fox_damage_field_damage_native, R.id.fox_damage_field_damage_other,
                            R.id.fox_damage_field_damage_poultry, R.id.fox_damage_field_damage_sheep),

                // field ids that flag answers as no
                new ArrayList<Integer>(),

                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_weeds, true,
                damageConditions, "Question 3 must be completed."));

        // damage conditions for sheep killed or mauled
        List<Condition> sheepKilledConditions = new ArrayList<>();
        // Killed question for sheep: one condition puts the sheep-mauled field in its yes list and
        // the sheep field in its no list, tying it both to its mauled partner and to the parent
        // damage type. It is flagged true and carries the completion message for the pair.
        sheepKilledConditions.add(new Condition(

                Arrays.asList(R.id.fox_damage_field_damage_sheep_mauled),

                Arrays.asList(R.id.fox_damage_field_damage_sheep),

                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_sheep_sub, R.id.fox_damage_field_damage_sheep_killed, true,
                sheepKilledConditions, "Question 3 sheep killed or mauled must be completed."));

        // sub damage conditions for sheep mauled
        List<Condition> sheepMauledConditions = new ArrayList<>();
        // The mauled partner has only the sheep field in its no list, is flagged false with an
        // empty message and uses the seven-argument form ending false, true. Both questions share
        // the sheep sub container.
        sheepMauledConditions.add(new Condition(
                // field ids that flag answers as yes
                new ArrayList<Integer>(),
                // field ids that flag answers as no
                Arrays.asList(R.id.fox_damage_field_damage_sheep),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_sheep_sub, R.id.fox_damage_field_damage_sheep_mauled, false,
                sheepMauledConditions, "", false, true));

        // damage conditions for lambs killed or mauled
        List<Condition> lambsKilledConditions = new ArrayList<>();
        // Same killed/mauled pairing as sheep, for lambs: the lambs-mauled field in the yes list,
        // the lambs field in the no list, flagged true with its own message.
        lambsKilledConditions.add(new Condition(

                Arrays.asList(R.id.fox_damage_field_damage_lambs_mauled),

                Arrays.asList(R.id.fox_damage_field_damage_lambs),

                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_lambs_sub, R.id.fox_damage_field_damage_lambs_killed, true,
                lambsKilledConditions, "Question 3 lambs killed or mauled must be completed."));

        // sub damage conditions for lambs mauled
        List<Condition> lambsMauledConditions = new ArrayList<>();
        // Lambs mauled mirrors the sheep-mauled question, depending only on the lambs field.
        lambsMauledConditions.add(new Condition(
                // field ids that flag answers as yes
                new ArrayList<Integer>(),
                // field ids that flag answers as no
                Arrays.asList(R.id.fox_damage_field_damage_lambs),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_lambs_sub, R.id.fox_damage_field_damage_lambs_mauled, false,
                lambsMauledConditions, "", false, true));

        // damage conditions for goats killed or mauled
        List<Condition> goatsKilledConditions = new ArrayList<>();
        // Goats follow the same pairing: the goats-mauled field in the yes list and the goats
        // field in the no list.
        goatsKilledConditions.add(new Condition(

                Arrays.asList(R.id.fox_damage_field_damage_goats_mauled),

                Arrays.asList(R.id.fox_damage_field_damage_goats),

                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_goats_sub, R.id.fox_damage_field_damage_goats_killed, true,
                goatsKilledConditions, "Question 3 goats killed or mauled must be completed."));

        // sub damage conditions for goats mauled
        List<Condition> goatsMauledConditions = new ArrayList<>();
        goatsMauledConditions.add(new Condition(
                // field ids that flag answers as yes
                new ArrayList<Integer>(),
                // field ids that flag answers as no
                Arrays.asList(R.id.fox_damage_field_damage_goats),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_goats_sub, R.id.fox_damage_field_damage_goats_mauled, false,
                goatsMauledConditions, "", false, true));

        // damage conditions for goat kids killed or mauled
        List<Condition> kidsKilledConditions = new ArrayList<>();
        // Goat kids use the same pairing, keyed on the kids and kids-mauled fields.
        kidsKilledConditions.add(new Condition(

                Arrays.asList(R.id.fox_damage_field_damage_kids_mauled),

                Arrays.asList(R.id.fox_damage_field_damage_kids),

                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_kids_sub, R.id.fox_damage_field_damage_kids_killed, true,
                kidsKilledConditions, "Question 3 goat kids killed or mauled must be completed."));

        // sub damage conditions for goat kids mauled
        List<Condition> kidsMauledConditions = new ArrayList<>();
        kidsMauledConditions.add(new Condition(
                // field ids that flag answers as yes
                new ArrayList<Integer>(),
                // field ids that flag answers as no
                Arrays.asList(R.id.fox_damage_field_damage_kids),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_kids_sub, R.id.fox_damage_field_damage_kids_mauled, false,
                kidsMauledConditions, "", false, true));

        // damage conditions for poultry killed or mauled
        List<Condition> poultryKilledConditions = new ArrayList<>();
        // Poultry uses the same pairing, keyed on the poultry and poultry-mauled fields.
        poultryKilledConditions.add(new Condition(

                Arrays.asList(R.id.fox_damage_field_damage_poultry_mauled),

                Arrays.asList(R.id.fox_damage_field_damage_poultry),

                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_poultry_sub, R.id.fox_damage_field_damage_poultry_killed, true,
                poultryKilledConditions, "Question 3 poultry killed or mauled must be completed."));

        // sub damage conditions for poultry mauled
        List<Condition> poultryMauledConditions = new ArrayList<>();
        poultryMauledConditions.add(new Condition(
                // field ids that flag answers as yes
                new ArrayList<Integer>(),
                // field ids that flag answers as no
                Arrays.asList(R.id.fox_damage_field_damage_poultry),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_poultry_sub, R.id.fox_damage_field_damage_poultry_mauled, false,
                poultryMauledConditions, "", false, true));

        // damage conditions for domestic killed or mauled
        List<Condition> domesticKilledConditions = new ArrayList<>();
        // Domestic animals use the same pairing and complete the six groups with sub questions;
        // native damage gets no killed/mauled pair.
        domesticKilledConditions.add(new Condition(

                Arrays.asList(R.id.fox_damage_field_damage_domestic_mauled),

                Arrays.asList(R.id.fox_damage_field_damage_domestic),

                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_domestic_sub, R.id.fox_damage_field_damage_domestic_killed, true,
                domesticKilledConditions, "Question 3 domestic animals killed or mauled must be completed."));

        // sub damage conditions for domestic mauled
        List<Condition> domesticMauledConditions = new ArrayList<>();
        domesticMauledConditions.add(new Condition(
                // field ids that flag answers as yes
                new ArrayList<Integer>(),
                // field ids that flag answers as no
                Arrays.asList(R.id.fox_damage_field_damage_domestic),
                // field ids that flag answers as not applicable
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_domestic_sub, R.id.fox_damage_field_damage_domestic_mauled, false,
                domesticMauledConditions, "", false, true));

        List<Condition> otherSubConditions = new ArrayList<>();
        // The other specification depends only on the other field through its no list and ends
        // with true, false instead of false, true; its field is the text input capped at 100
        // characters.
        otherSubConditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(R.id.fox_damage_field_damage_other), new ArrayList<Integer>()));

        collection.getQuestions().add(
                new Question(R.id.fox_damage_container_damage_other_sub, R.id.fox_damage_field_damage_other_spec,
                true, otherSubConditions, "Question 3 other specification must be completed.", true, false));

        // Registers each of the eight damage types from the first condition as a plain question on
        // the damage container, flagged false with no conditions and an empty message.
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_domestic, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_goats, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_native, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_other, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_poultry, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_kids, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_sheep, false, null, ""));
        collection.getQuestions().add(new Question(R.id.fox_damage_container_damage, R.id.fox_damage_field_damage_lambs, false, null, ""));

        // The base middle and end questions go after all fox damage questions, so the collection
        // holds the base defaults first, then these, then the middle and end sets.
        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle()
    {
        // Fixed title for the damage form.
        return "Fox Damage";
    }
}
