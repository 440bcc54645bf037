/*
 * Defines the feral cat damage form on top of MappingFragment. It supplies a fresh Damage record,
 * the layout ids the base class loads, the question rows with their Conditions for question 3 and
 * its native, domestic and other parts, and length caps for the text fields. On save, getData
 * fills a new Damage from the widgets by id: first the parent values, then those of the first
 * child record. Loading hands this class's static layout ids to loadContent before the base
 * loadForm, and loadValues calls enableDisable after the base load has run.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.feralcat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no instance fields of its own; everything specific to this form comes from the overridden
 * methods and the public static layout, flag and count fields near the end of the class.
 */
public class DamageFragment extends MappingFragment {

    /**
     * Returns a new, empty Damage bound to the hosting activity on each call. getActivity() is
     * null while the fragment is detached, and that value is passed straight to the constructor.
     */
    @Override
    public MappingRecord getMappingRecord() {
        return new Damage(getActivity());
    }

    /**
     * Builds the record to save by filling a brand-new Damage from the current view rather than
     * reusing an earlier record, so the result reflects only the widgets' present state. Parent
     * values are read first, then only the first child record's values; any further children keep
     * whatever the Damage constructor gave them.
     */
    @Override
    public MappingRecord getData(View view) {

        // Create new mapping record
        MappingRecord mappingRecord = new Damage(getActivity());

        // Loop through parent question values
        for (MappingValue value : mappingRecord.getMappingData()) {
            // Values with no app id have no widget to read and keep their defaults. The check is
            // also needed because findViewById takes an int, and unboxing a null id would throw
            // NullPointerException.
            if (value.getAppId() != null) {
                View question = view.findViewById(value.getAppId());
                // Any return value is ignored, so the widget's state is kept only through this
                // MappingValue object, which stays inside mappingRecord.
                DataUtils.getValueFromView(value, question);
            }
        }

        // Get child records
        List<MappingRecord> childRecords = mappingRecord.getChildRecords();

        // Checks that there is a child record
        if (childRecords.size() > 0) {
            // Loop through child question values
            for (MappingValue value : childRecords.get(0).getMappingData()) {
                // Same id-based read as the parent loop. With no child records the block is
                // skipped entirely; with two children, only index 0 is filled.
                if (value.getAppId() != null) {
                    View question = view.findViewById(value.getAppId());
                    DataUtils.getValueFromView(value, question);
                }
            }
        }

        // No question rules are checked in this method; the caller gets the values as the widgets
        // held them.
        return mappingRecord;
    }

    /**
     * The title is a fixed literal, returned unchanged on every call.
     */
    @Override
    public String getTitle() {return "Feral Cat Damage";}

    /**
     * Starts from the base collection, appends the question 3 rows, then the shared middle and end
     * rows, so the rows added here come before those. Each Condition takes three id lists, which
     * the inline comments read as any of, all of and none of checked. For example, the domestic
     * birds rule holds when domestic is checked together with at least one of lambs, goats,
     * poultry or other; with domestic checked and none of those four, it fails. Rows carrying an
     * error message pass true as their third argument, and rows with an empty message pass false.
     */
    @Override
    public QuestionCollection setQuestions(View view) {

        // Get parent questions
        QuestionCollection questions = super.setQuestions(view);

        // ----------------------
        // Q3 - DAMAGE
        // ----------------------

        List<Condition> damageConditions = new ArrayList<>();

        // Condition 1: native, domestic or other damage
        damageConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_native,
                        R.id.feralcat_damage_field_damage_domestic,
                        R.id.feralcat_damage_field_damage_other
                ),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()
        ));

        // Damage - annoyance
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_annoyance,
                        true,
                        damageConditions,
                        "Question 3 must be completed."
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 1
        // ----------------------

        List<Condition> conditions2 = new ArrayList<>();

        // Condition 1: Damage to native wildlife checked
        conditions2.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_native
                ),
                new ArrayList<Integer>()
        ));

        // Native Sub - mammals
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage_native_sub,
                        R.id.feralcat_damage_field_damage_native_mammals,
                        false,
                        conditions2,
                        "",
                        false,
                        true
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 1 - Damage to native wildlife
        // ----------------------

        List<Condition> conditions2a = new ArrayList<>();

        // Condition 1: mammals, reptiles or frogs, with damage to native wildlife checked
        conditions2a.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_native_mammals,
                        R.id.feralcat_damage_field_damage_native_reptiles,
                        R.id.feralcat_damage_field_damage_native_frogs
                ),
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_native
                ),
                new ArrayList<Integer>()
        ));

        // Damage to Native Wildlife - birds
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage_native_sub,
                        R.id.feralcat_damage_field_damage_native_birds,
                        true,
                        conditions2a,
                        "Question 3 native wildlife must be completed."
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 2
        // ----------------------

        List<Condition> conditions3 = new ArrayList<>();

        // Condition 1: Damage to domestic animals checked
        conditions3.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_domestic
                ),
                new ArrayList<Integer>()
        ));

        // Domestic Sub - lambs
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage_domestic_sub,
                        R.id.feralcat_damage_field_damage_domestic_lambs,
                        false,
                        conditions3,
                        "",
                        false,
                        true
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 2 - Damage to Domestic Animals
        // ----------------------

        List<Condition> conditions3a = new ArrayList<>();

        // Condition 1: lambs, goats, poultry or other, with damage to domestic animals checked
        conditions3a.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_domestic_lambs,
                        R.id.feralcat_damage_field_damage_domestic_goats,
                        R.id.feralcat_damage_field_damage_domestic_poultry,
                        R.id.feralcat_damage_field_damage_domestic_other
                ),
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_domestic
                ),
                new ArrayList<Integer>()
        ));

        // Damage to Domestic Animals - birds
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage_domestic_sub,
                        R.id.feralcat_damage_field_damage_domestic_birds,
                        true,
                        conditions3a,
                        "Question 3 domestic animals must be completed."
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 2 - Other Domestic Animal Specification
        // ----------------------

        List<Condition> conditions3b = new ArrayList<>();

        // Condition 1: Damage to domestic animals and other checked
        conditions3b.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_domestic,
                        R.id.feralcat_damage_field_damage_domestic_other
                ),
                new ArrayList<Integer>()
        ));

        // Other Domestic Animal Specification
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage_domestic_other_sub,
                        R.id.feralcat_damage_field_damage_domestic_other_spec,
                        true,
                        conditions3b,
                        "Question 3 other domestic animal specification must be completed.",
                        true,
                        false
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 3 - Other
        // ----------------------

        List<Condition> conditions4 = new ArrayList<>();

        // Condition 1: Other checked
        conditions4.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_damage_field_damage_other
                ),
                new ArrayList<Integer>()
        ));

        // Other Specification
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_other_spec,
                        true,
                        conditions4,
                        "Question 3 other specification must be completed.",
                        true,
                        false
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 1
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_native,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 2
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_domestic,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 3
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_other,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 1 - Damage to native wildlife
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_native_reptiles,
                        false,
                        null,
                        ""
                )
        );

        // Rows like this carry no conditions and no message. Every field id named inside a
        // Condition above, such as frogs in the native birds rule, also gets a Question row of its
        // own.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_native_frogs,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q3 - DAMAGE - Subquestion 2 - Damage to domestic animals
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_domestic_goats,
                        false,
                        null,
                        ""
                )
        );

        // Poultry is one of the four any-of fields that, together with domestic checked, satisfy
        // the domestic birds rule.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_domestic_poultry,
                        false,
                        null,
                        ""
                )
        );

        // Domestic other appears in two rules: among the any-of fields for domestic birds, and in
        // the all-of list next to domestic for the other domestic specification field. That
        // field's text is capped at 250 characters in setMaxInputLengths.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_damage_container_damage,
                        R.id.feralcat_damage_field_damage_domestic_other,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // INCLUDED QUESTIONS
        // ----------------------
        // Middle questions
        setMiddleQuestions(questions);

        // End questions
        setEndQuestions(questions);

        // Returns the collection object created by the base setQuestions, now extended by this
        // method and by the two setters above; their return values, if they have any, are not
        // used.
        return questions;
    }

    /**
     * These are public, static and not final, so any code can reassign them, and the new value
     * applies to every DamageFragment at once. Both flags are false for this form.
     */
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    /**
     * The button and lower slots both use the empty species layout; only the upper slot names a
     * damage-specific layout.
     */
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralcat_damage_upper;

    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;

    /**
     * Reads the static layout ids at call time and passes them to loadContent before
     * super.loadForm runs, so a reassignment of those fields takes effect on the next load.
     */
    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {

        // Default load form
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    /**
     * enableDisable runs only after the base load has restored the values, so it acts on the
     * restored answers rather than on a blank form.
     */
    @Override
    public void loadValues(View view, boolean one) {

        // Default load
        super.loadValues(view, one);

        // Disable/enable
        enableDisable();
    }

    /**
     * Adds this form's caps after the base ones: 250 characters for the other domestic
     * specification, 100 for the other specification and 250 for notes. Each id is cast to
     * EditText, so each must name an EditText in the inflated layout, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setMaxInputLengths(View view) {

        // Default set
        super.setMaxInputLengths(view);

        // Maximum length for other domestic specification
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralcat_damage_field_damage_domestic_other_spec), 250);

        // Maximum length for other specification
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralcat_damage_field_damage_other_spec), 100);

        // Maximum length for notes
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralcat_damage_field_notes), 250);

    }
}
