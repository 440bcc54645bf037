/*
 * Defines the toad damage form: it chooses the upper layout, caps the two free-text fields, copies
 * field values into a fresh Damage record, and registers the form's questions and their
 * conditions. The superclass calls these overrides. Each one except loadForm runs the superclass
 * step first and then adds the damage-specific part, while loadForm places the layouts before
 * passing control on. Field values move between the view and the record by matching each
 * MappingValue's app view id against the layout. The form is not private-only: PRIVATE_ONLY is
 * false, and no constructor sets the flag.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.toad.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DamageFragment extends MappingFragment {

    /**
     * Only the three layout ids are read in this class, and only in loadForm. Lower and button
     * both use the shared empty layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_toad_damage_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_COUNT = 2;
    public static int LOWER_COUNT = 0;
    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = false;

    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The layouts go to loadContent before the superclass's loadForm, so they are already in
        // the view when the superclass continues.
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    @Override
    public void loadValues(View view, boolean fromIntent) {
        super.loadValues(view, fromIntent);
        // Enabling and disabling happens after the superclass has loaded values, so it reflects
        // them.
        enableDisable();
    }

    @Override
    public void setMaxInputLengths(View view) {
        super.setMaxInputLengths(view);
        // The casts throw ClassCastException if either id stops being an EditText in the layout.
        // The other specification is capped at 100 characters and the notes at 250.
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.toad_damage_field_damage_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.toad_damage_field_notes), 250);
    }

    /**
     * Returns a new Damage each time, and getData builds its own separate instance instead of
     * calling this method.
     */
    @Override
    public MappingRecord getMappingRecord() {
        // Return the object for this specific task
        return new Damage(getActivity());
    }

    @Override
    public MappingRecord getData(View view) {
        // Return the segment specific data from the form
        MappingRecord pm = new Damage(getActivity());

        // Each value with a non-null app view id is read from the view with that id. Values with a
        // null id are left as the new record set them.
        for (MappingValue mv : pm.getMappingData()) {
            if (mv.getAppId() != null) {
                DataUtils.getValueFromView(mv, view.findViewById(mv.getAppId()));
            }
        }

        // Only child record zero is read, and only if the list is non-empty. Any children after
        // the first are returned unfilled from the view.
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
        // One condition whose first list holds all sixteen damage checkboxes, with the second and
        // third lists empty. For example, ticking any one of poison, bees or other puts an id from
        // this list in play for the required question below.
        conditions.add(new Condition(Arrays.asList(
                R.id.toad_damage_field_damage_poison,
                R.id.toad_damage_field_damage_domestic,
                R.id.toad_damage_field_damage_home,
                R.id.toad_damage_field_damage_water,
                R.id.toad_damage_field_damage_native,
                R.id.toad_damage_field_damage_bees,
                R.id.toad_damage_field_damage_public,
                R.id.toad_damage_field_damage_humans,
                R.id.toad_damage_field_damage_swimming_pools,
                R.id.toad_damage_field_damage_competition,
                R.id.toad_damage_field_damage_dung_beetles,
                R.id.toad_damage_field_damage_financial,
                R.id.toad_damage_field_damage_tucker,
                R.id.toad_damage_field_damage_sacred,
                R.id.toad_damage_field_damage_eco_tourism,
                R.id.toad_damage_field_damage_other), new ArrayList<Integer>(), new ArrayList<Integer>()));
        // The required question for damage is attached to the financial checkbox, which is also
        // one of the sixteen condition ids. It is listed again further down with false and no
        // message.
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_financial, true, conditions, "Question 3 must be completed."));

        conditions = new ArrayList<>();
        // This condition is built in a new list that names only the other checkbox, in its second
        // position, and it is tied to the other-specification text field.
        conditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(R.id.toad_damage_field_damage_other), new ArrayList<Integer>()));
        // The seven-argument form adds two flags, true then false. No other damage entry passes
        // them.
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage_other_sub, R.id.toad_damage_field_damage_other_spec, true, conditions, "Question 3 other specification must be completed.", true, false));

        // Then go through each of the sub elements and turn them on/off as required
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_poison, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_domestic, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_home, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_water, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_native, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_bees, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_public, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_humans, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_swimming_pools, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_competition, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_dung_beetles, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_financial, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_tucker, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_sacred, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_eco_tourism, false, null, ""));
        qc.getQuestions().add(new Question(R.id.toad_damage_container_damage, R.id.toad_damage_field_damage_other, false, null, ""));

        // The middle and end question setup runs only after all damage entries are in the
        // collection.
        setMiddleQuestions(qc);
        setEndQuestions(qc);

        return qc;
    }

    @Override
    public String getTitle() {
        return "Toad Damage";
    }
}
