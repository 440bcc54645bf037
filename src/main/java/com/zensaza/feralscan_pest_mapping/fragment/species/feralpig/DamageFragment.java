/*
 * Runs the feral pig damage form screen. It inflates the damage-specific upper layout into the
 * shared mapping form, caps two text fields, and copies view values into a fresh Damage record and
 * its first child. setQuestions adds one required question for the damage type, a conditional
 * question for the other-damage text, and fifteen optional checkbox entries, then the base middle
 * and end questions. The private-only flag is false, and the constructor does nothing beyond
 * calling the base constructor.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.feralpig.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DamageFragment extends MappingFragment {

    /**
     * Only the upper layout is species-specific. The lower and button areas reuse the shared empty
     * layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralpig_damage_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    public DamageFragment() {
        super();
    }

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View v) {

        // The species content must be in v before the base class loads the rest of the form, so
        // this call comes before super.loadForm.
        loadContent(v, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);

        super.loadForm(inflater, container, savedInstanceState, v);
    }

    @Override
    public void loadValues(View v, boolean show) {
        super.loadValues(v, show);

        // This runs after super.loadValues, so the enabled states follow the values just placed in
        // the views.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View v) {
        super.setMaxInputLengths(v);

        // The casts throw ClassCastException unless both ids name text fields. The other-damage
        // text is capped at 100 characters and the notes at 250.
        DataUtils.setEditTextMaxLength((EditText)v.findViewById(R.id.feralpig_damage_field_damage_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText)v.findViewById(R.id.feralpig_damage_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        // Returns a new, empty Damage bound to the activity. getData does not use it and builds
        // its own.
        return new Damage(getActivity());
    }

    @Override
    public MappingRecord getData(View v) {
        // A new record is built on each call, so values from earlier reads are not carried into
        // the result.
        MappingRecord record = new Damage(getActivity());

        for (MappingValue value : record.getMappingData()) {
            // Values without an app id are skipped. Passing a null Integer to findViewById would
            // unbox it and throw NullPointerException.
            if (value.getAppId() != null) {
                DataUtils.getValueFromView(value, v.findViewById(value.getAppId()));
            }
        }

        List<MappingRecord> childRecords = record.getChildRecords();

        // Only the first child record reads from the view. An empty child list leaves just the
        // parent's values filled.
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

        // The base questions come first, and the middle and end questions are added after the
        // damage ones. Moving these calls changes the order of the list.
        QuestionCollection collection = super.setQuestions(v);

        List<Condition> conditions;

        conditions = new ArrayList<>();
        // The first list of this condition holds fifteen damage checkboxes. The question's own
        // field, ecotourism, is the sixteenth option in the damage container.
        conditions.add(new Condition(
                Arrays.asList(
                        R.id.feralpig_damage_field_damage_predationlambs,
                        R.id.feralpig_damage_field_damage_crops,
                        R.id.feralpig_damage_field_damage_fruit,
                        R.id.feralpig_damage_field_damage_native,
                        R.id.feralpig_damage_field_damage_weeds,
                        R.id.feralpig_damage_field_damage_soil,
                        R.id.feralpig_damage_field_damage_livestock,
                        R.id.feralpig_damage_field_damage_diseasespread,
                        R.id.feralpig_damage_field_damage_wetlands,
                        R.id.feralpig_damage_field_damage_water,
                        R.id.feralpig_damage_field_damage_sacred,
                        R.id.feralpig_damage_field_damage_tucker,
                        R.id.feralpig_damage_field_damage_fences,
                        R.id.feralpig_damage_field_damage_human,
                        R.id.feralpig_damage_field_damage_other
                ),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()
        ));

        collection.getQuestions().add(new Question(
                R.id.feralpig_damage_container_damage,
                R.id.feralpig_damage_field_damage_ecotourism,
                true,
                conditions,
                "Question 3 must be completed."
        ));

        conditions = new ArrayList<>();
        // The second list holds only the other-damage checkbox, which ties the question below to
        // that one box.
        conditions.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(R.id.feralpig_damage_field_damage_other),
                new ArrayList<Integer>()
        ));

        // This question targets the other-damage text field capped at 100 characters. It uses the
        // same trailing flags, true and false, as the other-specification question on the control
        // form.
        collection.getQuestions().add(new Question(
                R.id.feralpig_damage_container_damage_other_sub,
                R.id.feralpig_damage_field_damage_other_spec,
                true,
                conditions,
                "Question 3 other specification must be completed.",
                true,
                false
        ));

        // These fifteen checkboxes are added as optional questions, with no conditions and empty
        // messages. ecotourism is not among them because it is the field of the required question.
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_predationlambs, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_livestock, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_crops, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_fruit, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_native, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_weeds, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_soil, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_diseasespread, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_wetlands, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_water, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_sacred, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_tucker, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_fences, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_human, false, null, ""));
        collection.getQuestions().add(new Question(R.id.feralpig_damage_container_damage, R.id.feralpig_damage_field_damage_other, false, null, ""));

        setMiddleQuestions(collection);
        setEndQuestions(collection);

        return collection;
    }

    @Override
    public String getTitle() {
        return "Feral Pig Damage";
    }

}
