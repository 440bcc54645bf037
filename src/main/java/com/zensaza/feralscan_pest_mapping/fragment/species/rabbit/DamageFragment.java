/*
 * Rabbit damage form screen. It loads the rabbit damage upper layout into the shared mapping form,
 * caps two text inputs, reads the form back into a Damage record, and registers validation
 * questions for the damage-type checkboxes. The flow matches the rabbit control form. However,
 * this class has no constructor, so setPrivateOnly is not called here, and PRIVATE_ONLY is false.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.rabbit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Damage;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DamageFragment extends MappingFragment {

    public static boolean DATE_RANGE = false;

    public static boolean PRIVATE_ONLY = false;

    /**
     * These are the three layouts loadForm passes to loadContent. The lower and button areas both
     * use the empty species layout.
     */
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_COUNT = 0;

    public static int UPPER_FRAGMENT = R.layout.fragment_species_rabbit_damage_upper;
    public static int UPPER_COUNT = 2;

    @Override
    public String getTitle() {
        return "Rabbit Damage";
    }

    /**
     * The damage layouts are inserted into view before the base loadForm runs on it.
     */
    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    /**
     * enableDisable runs only after the base class has loaded values into the view, so it sees the
     * loaded state.
     */
    @Override
    public void loadValues(View view, boolean retain) {
        super.loadValues(view, retain);
        enableDisable();
    }

    /**
     * After the base limits are applied, the other-damage specification is capped at 100
     * characters and the notes at 250.
     */
    @Override
    public void setMaxInputLengths(View view) {
        super.setMaxInputLengths(view);

        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.rabbit_damage_field_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.rabbit_damage_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        return new Damage(getActivity());
    }

    /**
     * Returns a freshly built Damage filled from the view. Each value with a non-null app id is
     * read from the view with that id, and values with a null id keep their constructed state.
     */
    @Override
    public MappingRecord getData(View view) {
        MappingRecord mappingRecord = new Damage(getActivity());

        for (MappingValue value : mappingRecord.getMappingData()) {
            if (value.getAppId() != null) {
                DataUtils.getValueFromView(value, view.findViewById(value.getAppId()));
            }
        }

        // Only the first child record is filled. An empty child list skips this block, and any
        // further children stay as constructed.
        List<MappingRecord> children = mappingRecord.getChildRecords();

        if (children.size() > 0) {
            MappingRecord childRecord = children.get(0);

            for (MappingValue value : childRecord.getMappingData()) {
                if (value.getAppId() != null) {
                    DataUtils.getValueFromView(value, view.findViewById(value.getAppId()));
                }
            }
        }

        return mappingRecord;
    }

    @Override
    public QuestionCollection setQuestions(View view) {
        // Rabbit damage questions are appended to the base collection, and the middle and end
        // questions are added after them.
        QuestionCollection questions = super.setQuestions(view);

        int qBiodiversity = R.id.rabbit_damage_field_biodiversity;
        int qCrops = R.id.rabbit_damage_field_crops;
        int qDisturbance = R.id.rabbit_damage_field_disturbance;
        int qErosion = R.id.rabbit_damage_field_erosion;
        int qFoundation = R.id.rabbit_damage_field_foundation;
        int qGarden = R.id.rabbit_damage_field_garden;
        int qNative = R.id.rabbit_damage_field_native;
        int qOther = R.id.rabbit_damage_field_other;
        int qPasture = R.id.rabbit_damage_field_pasture;
        int qPlanting = R.id.rabbit_damage_field_planting;
        int qProductivity = R.id.rabbit_damage_field_productivity;
        int qSites = R.id.rabbit_damage_field_sites;
        int qSporting = R.id.rabbit_damage_field_sporting;
        int qVehicle = R.id.rabbit_damage_field_vehicle;
        int qVegetation = R.id.rabbit_damage_field_vegetation;

        // The single Condition puts the fifteen damage checkboxes other than weeds in its first
        // list and leaves the other two lists empty. It is attached to the weeds question, which
        // carries the whole-group message.
        List<Condition> associatedConditions = new ArrayList<>();
        associatedConditions.add(new Condition(
                Arrays.asList(qBiodiversity, qCrops, qDisturbance, qErosion, qFoundation, qGarden, qNative, qOther, qPasture, qPlanting, qProductivity, qSites, qSporting, qVegetation, qVehicle),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()));

        int qContainer = R.id.rabbit_damage_container_damage;
        int qWeeds = R.id.rabbit_damage_field_weeds;

        questions.getQuestions().add(new Question(qContainer, qWeeds, true, associatedConditions, "Question 3 must be completed."));

        int qContainerOther = R.id.rabbit_damage_container_other_sub;
        int qOtherSub = R.id.rabbit_damage_field_other_spec;

        // The other specification is tied to a Condition whose second list holds only the other
        // checkbox, and its last two flags are true, false.
        List<Condition> otherConditions = new ArrayList<>();
        otherConditions.add(new Condition(new ArrayList<Integer>(), Arrays.asList(qOther), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerOther, qOtherSub, true, otherConditions, "Question 3 other specification must be completed.", true, false));

        // Every damage checkbox except weeds is also registered as a plain question in the damage
        // container, with false, no conditions and an empty message. Weeds is already the field of
        // the group question above.
        questions.getQuestions().add(new Question(qContainer, qBiodiversity, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qCrops, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qDisturbance, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qErosion, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qFoundation, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qGarden, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qNative, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qOther, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qPasture, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qPlanting, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qProductivity, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qSites, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qSporting, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qVegetation, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qVehicle, false, null, ""));

        // Middle and end questions come after all rabbit damage questions in the collection.
        setMiddleQuestions(questions);
        setEndQuestions(questions);

        return questions;
    }
}
