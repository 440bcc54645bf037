/*
 * Defines the wild dog damage page of a species mapping form as a subclass of MappingFragment. It
 * supplies the layouts, input limits, record type and question rules that the base class works
 * with. loadForm passes three layout resources to loadContent before the base form setup runs, and
 * loadValues calls enableDisable after the base has filled in values. getData builds a new Damage
 * record and copies into it the value of each view whose id the record names. setQuestions extends
 * the base question collection with the damage checkboxes, a required question 3 answer, killed
 * and mauled counts tied to each animal checkbox, and an other-specification field, then appends
 * the middle and end questions.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.wilddog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each call to these methods builds its own records and questions, while the static settings below
 * belong to the class and are shared by every instance.
 */
public class DamageFragment extends MappingFragment {

    /**
     * These fields are public static and not final, so a change made anywhere applies to every
     * instance of this page.
     */
    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = false;
    /**
     * The button and lower areas both use the same empty species layout, so only the upper layout
     * carries this page's fields.
     */
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_FRAGMENT = R.layout.fragment_species_wilddog_damage_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;

    public static int UPPER_COUNT = 3;
    public static int LOWER_COUNT = 0;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The layouts are passed in the order upper, lower, button, which differs from the order
        // the fields are declared in. The call comes before the base loadForm, so the species
        // layouts are handed to the view before the shared setup runs.
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    @Override
    public void loadValues(View fragment, boolean loading) {
        super.loadValues(fragment, loading);
        // enableDisable runs only after the base method has placed the values, so it sees the
        // fields in their loaded state rather than as an empty form.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View view) {
        // The base limits are applied first, then this page's fields are capped by character
        // count. Each killed and mauled count below takes at most 10 characters.
        super.setMaxInputLengths(view);

        // findViewById searches the view passed in, so each of these ids must be present in the
        // layout that view holds.
        EditText field_damage_sheep_killed = view.findViewById(R.id.wilddog_damage_field_damage_sheep_killed);
        DataUtils.setEditTextMaxLength(field_damage_sheep_killed, 10);

        EditText field_damage_sheep_mauled = view.findViewById(R.id.wilddog_damage_field_damage_sheep_mauled);
        DataUtils.setEditTextMaxLength(field_damage_sheep_mauled, 10);

        EditText field_damage_goats_killed = view.findViewById(R.id.wilddog_damage_field_damage_goats_killed);
        DataUtils.setEditTextMaxLength(field_damage_goats_killed, 10);

        EditText field_damage_goats_mauled = view.findViewById(R.id.wilddog_damage_field_damage_goats_mauled);
        DataUtils.setEditTextMaxLength(field_damage_goats_mauled, 10);

        EditText field_damage_cattle_killed = view.findViewById(R.id.wilddog_damage_field_damage_cattle_killed);
        DataUtils.setEditTextMaxLength(field_damage_cattle_killed, 10);

        EditText field_damage_cattle_mauled = view.findViewById(R.id.wilddog_damage_field_damage_cattle_mauled);
        DataUtils.setEditTextMaxLength(field_damage_cattle_mauled, 10);

        EditText field_damage_calves_killed = view.findViewById(R.id.wilddog_damage_field_damage_calves_killed);
        DataUtils.setEditTextMaxLength(field_damage_calves_killed, 10);

        EditText field_damage_calves_mauled = view.findViewById(R.id.wilddog_damage_field_damage_calves_mauled);
        DataUtils.setEditTextMaxLength(field_damage_calves_mauled, 10);

        EditText field_damage_poultry_killed = view.findViewById(R.id.wilddog_damage_field_damage_poultry_killed);
        DataUtils.setEditTextMaxLength(field_damage_poultry_killed, 10);

        EditText field_damage_poultry_mauled = view.findViewById(R.id.wilddog_damage_field_damage_poultry_mauled);
        DataUtils.setEditTextMaxLength(field_damage_poultry_mauled, 10);

        EditText field_damage_domestic_killed = view.findViewById(R.id.wilddog_damage_field_damage_domestic_killed);
        DataUtils.setEditTextMaxLength(field_damage_domestic_killed, 10);

        EditText field_damage_domestic_mauled = view.findViewById(R.id.wilddog_damage_field_damage_domestic_mauled);
        DataUtils.setEditTextMaxLength(field_damage_domestic_mauled, 10);

        // Free text naming the other animal may be 100 characters, ten times the limit on a count
        // field.
        EditText field_damage_other_spec = view.findViewById(R.id.wilddog_damage_field_damage_other_spec);
        DataUtils.setEditTextMaxLength(field_damage_other_spec, 100);

        // The notes field gets the largest cap on the page, 250 characters.
        EditText field_notes = view.findViewById(R.id.wilddog_damage_field_notes);
        DataUtils.setEditTextMaxLength(field_notes, 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        // Each call returns a separate, newly built Damage bound to the current activity, and
        // nothing is stored on the fragment.
        return new Damage(getActivity());
    }

    @Override
    public MappingRecord getData(View view) {
        // The record starts as a newly built Damage, so any value not read from a view keeps
        // whatever the Damage constructor gave it.
        MappingRecord record = new Damage(getActivity());
        // A value whose app id is null has no view on this page and is skipped. Every other value
        // is looked up by id in the given view and read through DataUtils.getValueFromView.
        for (MappingValue value : record.getMappingData()) {
            if (value.getAppId() != null) {
                View fieldView = view.findViewById(value.getAppId());
                DataUtils.getValueFromView(value, fieldView);
            }
        }
        // Only the first child record is filled. With two child records, index 0 receives the view
        // values and index 1 is returned as constructed. An empty child list skips this step, so
        // the parent's own values are the only ones read.
        List<MappingRecord> childRecords = record.getChildRecords();
        if (childRecords.size() > 0) {
            MappingRecord childRecord = childRecords.get(0);
            for (MappingValue value : childRecord.getMappingData()) {
                if (value.getAppId() != null) {
                    View fieldView = view.findViewById(value.getAppId());
                    DataUtils.getValueFromView(value, fieldView);
                }
            }
        }
        return record;
    }

    @Override
    public QuestionCollection setQuestions(View fragment) {
        // Questions from the base class come first in the collection. The wild dog questions are
        // appended after them, and setMiddleQuestions and setEndQuestions add theirs last.
        QuestionCollection questionCollection = super.setQuestions(fragment);

        // These false flags and the empty message fill the Question arguments for entries that
        // carry no message: the mauled counts and the plain checkbox questions.
        boolean defaultChecked = false;
        boolean hideOnDefaultChecked = false;
        String invalidMessage = "";

        // visibility
        List<Condition> conditions;

        // The resource ids are held as Integer so that Arrays.asList yields the List<Integer> that
        // Condition takes, and so the same values can be passed to Question.
        Integer container_damage = R.id.wilddog_damage_container_damage;

        // Each animal group has a checkbox, a sub container holding its two counts, and killed and
        // mauled fields. Both count questions use the sub container and name the checkbox in their
        // condition.
        Integer field_damage_sheep = R.id.wilddog_damage_field_damage_sheep;
        Integer container_damage_sheep_sub = R.id.wilddog_damage_container_damage_sheep_sub;
        Integer field_damage_sheep_killed = R.id.wilddog_damage_field_damage_sheep_killed;
        Question question_damage_sheep_killed;
        Integer field_damage_sheep_mauled = R.id.wilddog_damage_field_damage_sheep_mauled;
        Question question_damage_sheep_mauled;

        Integer field_damage_lambs = R.id.wilddog_damage_field_damage_lambs;
        Integer container_damage_lambs_sub = R.id.wilddog_damage_container_damage_lambs_sub;
        Integer field_damage_lambs_killed = R.id.wilddog_damage_field_damage_lambs_killed;
        Question question_damage_lambs_killed;
        Integer field_damage_lambs_mauled = R.id.wilddog_damage_field_damage_lambs_mauled;
        Question question_damage_lambs_mauled;

        Integer field_damage_goats = R.id.wilddog_damage_field_damage_goats;
        Integer container_damage_goats_sub = R.id.wilddog_damage_container_damage_goats_sub;
        Integer field_damage_goats_killed = R.id.wilddog_damage_field_damage_goats_killed;
        Question question_damage_goats_killed;
        Integer field_damage_goats_mauled = R.id.wilddog_damage_field_damage_goats_mauled;
        Question question_damage_goats_mauled;

        Integer field_damage_kids = R.id.wilddog_damage_field_damage_kids;
        Integer container_damage_kids_sub = R.id.wilddog_damage_container_damage_kids_sub;
        Integer field_damage_kids_killed = R.id.wilddog_damage_field_damage_kids_killed;
        Question question_damage_kids_killed;
        Integer field_damage_kids_mauled = R.id.wilddog_damage_field_damage_kids_mauled;
        Question question_damage_kids_mauled;

        Integer field_damage_cattle = R.id.wilddog_damage_field_damage_cattle;
        Integer container_damage_cattle_sub = R.id.wilddog_damage_container_damage_cattle_sub;
        Integer field_damage_cattle_killed = R.id.wilddog_damage_field_damage_cattle_killed;
        Question question_damage_cattle_killed;
        Integer field_damage_cattle_mauled = R.id.wilddog_damage_field_damage_cattle_mauled;
        Question question_damage_cattle_mauled;

        Integer field_damage_calves = R.id.wilddog_damage_field_damage_calves;
        Integer container_damage_calves_sub = R.id.wilddog_damage_container_damage_calves_sub;
        Integer field_damage_calves_killed = R.id.wilddog_damage_field_damage_calves_killed;
        Question question_damage_calves_killed;
        Integer field_damage_calves_mauled = R.id.wilddog_damage_field_damage_calves_mauled;
        Question question_damage_calves_mauled;

        Integer field_damage_poultry = R.id.wilddog_damage_field_damage_poultry;
        Integer container_damage_poultry_sub = R.id.wilddog_damage_container_damage_poultry_sub;
        Integer field_damage_poultry_killed = R.id.wilddog_damage_field_damage_poultry_killed;
        Question question_damage_poultry_killed;
        Integer field_damage_poultry_mauled = R.id.wilddog_damage_field_damage_poultry_mauled;
        Question question_damage_poultry_mauled;

        // Horses appear only as a checkbox, with no sub container or count questions. Native
        // animals, scavenging and threat below are the same.
        Integer field_damage_horses = R.id.wilddog_damage_field_damage_horses;

        Integer field_damage_domestic = R.id.wilddog_damage_field_damage_domestic;
        Integer container_damage_domestic_sub = R.id.wilddog_damage_container_damage_domestic_sub;
        Integer field_damage_domestic_killed = R.id.wilddog_damage_field_damage_domestic_killed;
        Question question_damage_domestic_killed;
        Integer field_damage_domestic_mauled = R.id.wilddog_damage_field_damage_domestic_mauled;
        Question question_damage_domestic_mauled;

        Integer field_damage_dogs = R.id.wilddog_damage_field_damage_dogs;
        Integer container_damage_dogs_sub = R.id.wilddog_damage_container_damage_dogs_sub;
        Integer field_damage_dogs_killed = R.id.wilddog_damage_field_damage_dogs_killed;
        Question question_damage_dogs_killed;
        Integer field_damage_dogs_mauled = R.id.wilddog_damage_field_damage_dogs_mauled;
        Question question_damage_dogs_mauled;

        Integer field_damage_native = R.id.wilddog_damage_field_damage_native;

        Integer field_damage_other = R.id.wilddog_damage_field_damage_other;
        Integer container_damage_other_sub = R.id.wilddog_damage_container_damage_other_sub;
        Integer field_damage_other_spec = R.id.wilddog_damage_field_damage_other_spec;
        Question question_damage_other_spec;

        Integer field_damage_scavenge = R.id.wilddog_damage_field_damage_scavenge;

        Integer field_damage_threat = R.id.wilddog_damage_field_damage_threat;

        // The attack field is the one question 3 answer that is not itself among the checkboxes
        // listed in its own condition.
        Integer field_damage_attack = R.id.wilddog_damage_field_damage_attack;
        Question question_damage_attack;

        // visible question 3
        conditions = new ArrayList<>();
        // The first list of this single Condition holds all fourteen damage checkboxes, the same
        // fourteen added as plain questions further down. The second and third lists are empty,
        // making this the only question in the method whose second list is empty.
        conditions.add(new Condition(
                Arrays.asList(
                        field_damage_calves,
                        field_damage_cattle,
                        field_damage_dogs,
                        field_damage_domestic,
                        field_damage_goats,
                        field_damage_lambs,
                        field_damage_kids,
                        field_damage_horses,
                        field_damage_native,
                        field_damage_other,
                        field_damage_poultry,
                        field_damage_scavenge,
                        field_damage_sheep,
                        field_damage_threat
                ), new ArrayList<Integer>(), new ArrayList<Integer>()));
        // This uses the five-argument Question form with true and a message, the same form as the
        // killed counts. It shares container_damage with the checkbox questions rather than a sub
        // container.
        question_damage_attack = new Question(container_damage, field_damage_attack, true, conditions, "Question 3 must be completed.");
        questionCollection.getQuestions().add(question_damage_attack);

        // visible question 3 sheep num killed
        conditions = new ArrayList<>();
        // The killed condition names the mauled field in its first list and the sheep checkbox in
        // its second. The mauled question below has the same second list but an empty first list,
        // so only the killed side refers to its partner field.
        conditions.add(new Condition(Arrays.asList(field_damage_sheep_mauled), Arrays.asList(field_damage_sheep), new ArrayList<Integer>()));
        // The message names both killed and mauled, yet it sits on the killed question alone; its
        // mauled partner carries an empty message.
        question_damage_sheep_killed = new Question(container_damage_sheep_sub, field_damage_sheep_killed, true, conditions, "Question 3 sheep killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_sheep_killed);

        // only visible if sheep is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_sheep), new ArrayList<Integer>()));
        // This is the seven-argument form: a false flag, an empty message, then false and true.
        // The other-specification question later uses the same form with the last two reversed,
        // true then false.
        question_damage_sheep_mauled = new Question(container_damage_sheep_sub, field_damage_sheep_mauled, defaultChecked, conditions, invalidMessage, false, true);
        // Each mauled question is added directly after its killed partner. The pairs therefore sit
        // together in the collection in the order sheep, lambs, goats, kids, cattle, calves,
        // poultry, domestic animals, farm dogs.
        questionCollection.getQuestions().add(question_damage_sheep_mauled);

        // visible question 3 lambs num killed
        conditions = new ArrayList<>();
        // Lambs follow the sheep pattern exactly, with their own checkbox, sub container and
        // message. The same three-list shape repeats for every pair below.
        conditions.add(new Condition(Arrays.asList(field_damage_lambs_mauled), Arrays.asList(field_damage_lambs), new ArrayList<Integer>()));
        question_damage_lambs_killed = new Question(container_damage_lambs_sub, field_damage_lambs_killed, true, conditions, "Question 3 lambs killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_lambs_killed);

        // only visible if lambs is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_lambs), new ArrayList<Integer>()));
        question_damage_lambs_mauled = new Question(container_damage_lambs_sub, field_damage_lambs_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_lambs_mauled);

        // visible question 3 goats num killed
        conditions = new ArrayList<>();
        // Goats and kids have separate checkboxes and sub containers, so each group's counts
        // depend only on its own box.
        conditions.add(new Condition(Arrays.asList(field_damage_goats_mauled), Arrays.asList(field_damage_goats), new ArrayList<Integer>()));
        question_damage_goats_killed = new Question(container_damage_goats_sub, field_damage_goats_killed, true, conditions, "Question 3 goats killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_goats_killed);

        // only visible if goats is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_goats), new ArrayList<Integer>()));
        question_damage_goats_mauled = new Question(container_damage_goats_sub, field_damage_goats_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_goats_mauled);

        // visible question 3 goat kids num killed
        conditions = new ArrayList<>();
        conditions.add(new Condition(Arrays.asList(field_damage_kids_mauled), Arrays.asList(field_damage_kids), new ArrayList<Integer>()));
        question_damage_kids_killed = new Question(container_damage_kids_sub, field_damage_kids_killed, true, conditions, "Question 3 goat kids killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_kids_killed);

        // only visible if kids is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_kids), new ArrayList<Integer>()));
        question_damage_kids_mauled = new Question(container_damage_kids_sub, field_damage_kids_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_kids_mauled);

        // visible question 3 cattle num killed
        conditions = new ArrayList<>();
        // Cattle and calves are likewise split, each with its own checkbox and sub container.
        conditions.add(new Condition(Arrays.asList(field_damage_cattle_mauled), Arrays.asList(field_damage_cattle), new ArrayList<Integer>()));
        question_damage_cattle_killed = new Question(container_damage_cattle_sub, field_damage_cattle_killed, true, conditions, "Question 3 cattle killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_cattle_killed);

        // only visible if cattle is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_cattle), new ArrayList<Integer>()));
        question_damage_cattle_mauled = new Question(container_damage_cattle_sub, field_damage_cattle_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_cattle_mauled);

        // visible question 3 calves num killed
        conditions = new ArrayList<>();
        conditions.add(new Condition(Arrays.asList(field_damage_calves_mauled), Arrays.asList(field_damage_calves), new ArrayList<Integer>()));
        question_damage_calves_killed = new Question(container_damage_calves_sub, field_damage_calves_killed, true, conditions, "Question 3 calves killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_calves_killed);

        // only visible if calves is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_calves), new ArrayList<Integer>()));
        question_damage_calves_mauled = new Question(container_damage_calves_sub, field_damage_calves_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_calves_mauled);

        // visible question 3 poultry num killed
        conditions = new ArrayList<>();
        conditions.add(new Condition(Arrays.asList(field_damage_poultry_mauled), Arrays.asList(field_damage_poultry), new ArrayList<Integer>()));
        question_damage_poultry_killed = new Question(container_damage_poultry_sub, field_damage_poultry_killed, true, conditions, "Question 3 poultry killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_poultry_killed);

        // only visible if poultry is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_poultry), new ArrayList<Integer>()));
        question_damage_poultry_mauled = new Question(container_damage_poultry_sub, field_damage_poultry_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_poultry_mauled);

        // visible question 3 domestic num killed
        conditions = new ArrayList<>();
        // The domestic animals' message speaks of domestic animals, while the field ids use
        // domestic. A condition keys on ids, not on the message text.
        conditions.add(new Condition(Arrays.asList(field_damage_domestic_mauled), Arrays.asList(field_damage_domestic), new ArrayList<Integer>()));
        question_damage_domestic_killed = new Question(container_damage_domestic_sub, field_damage_domestic_killed, true, conditions, "Question 3 domestic animals killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_domestic_killed);

        // only visible if domestic is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_domestic), new ArrayList<Integer>()));
        question_damage_domestic_mauled = new Question(container_damage_domestic_sub, field_damage_domestic_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_domestic_mauled);

        // visible question 3 farm dogs num killed
        conditions = new ArrayList<>();
        // The farm dog pair keys on the dogs checkbox, the same id that appears in the attack
        // condition and among the plain checkbox questions.
        conditions.add(new Condition(Arrays.asList(field_damage_dogs_mauled), Arrays.asList(field_damage_dogs), new ArrayList<Integer>()));
        question_damage_dogs_killed = new Question(container_damage_dogs_sub, field_damage_dogs_killed, true, conditions, "Question 3 farm dogs killed or mauled must be completed.");
        questionCollection.getQuestions().add(question_damage_dogs_killed);

        // only visible if farm dogs is the question checked not hidden
        conditions = new ArrayList<>();
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_dogs), new ArrayList<Integer>()));
        question_damage_dogs_mauled = new Question(container_damage_dogs_sub, field_damage_dogs_mauled, defaultChecked, conditions, invalidMessage, false, true);
        questionCollection.getQuestions().add(question_damage_dogs_mauled);

        // only visible if other is question checked not hidden
        conditions = new ArrayList<>();
        // The other specification has no partner field, so its first list is empty and only the
        // other checkbox appears, in the second list.
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(field_damage_other), new ArrayList<Integer>()));
        // Like the killed counts, this question pairs true with a message, but it uses the
        // seven-argument form with true then false, the reverse of the mauled counts.
        question_damage_other_spec = new Question(container_damage_other_sub, field_damage_other_spec, true, conditions, "Question 3 other specification must be completed.", true, false);
        questionCollection.getQuestions().add(question_damage_other_spec);

        // general visible questions
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_calves, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_cattle, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_dogs, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_domestic, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_goats, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_horses, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_native, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_other, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_poultry, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_scavenge, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_sheep, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_threat, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_lambs, hideOnDefaultChecked, null, ""));
        questionCollection.getQuestions().add(new Question(container_damage, field_damage_kids, hideOnDefaultChecked, null, ""));


        // The middle and end questions are appended after every wild dog question, giving the
        // order base, damage, middle, end.
        setMiddleQuestions(questionCollection);
        setEndQuestions(questionCollection);

        // This is the same collection the base method returned, now extended in place with the
        // questions above.
        return questionCollection;
    }

    @Override
    public String getTitle() {
        // The title is a fixed literal rather than a string resource.
        return "Wild Dog Damage";
    }
}
