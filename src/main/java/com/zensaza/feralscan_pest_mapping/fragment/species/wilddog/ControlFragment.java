/*
 * Wild dog control form: a MappingFragment that supplies the layouts for its upper, lower and
 * button areas, reads the entered values back into a Control record, and declares the validation
 * and dependency questions for the control methods. The superclass drives the flow. loadForm sets
 * up content and then hands off to the generic loader. loadValues restores values and then
 * refreshes the enabled state. getData and setQuestions are the points where this species adds its
 * own fields. Every lookup goes through view ids from R, so the layout and the MappingValue app
 * ids must agree.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ControlFragment extends MappingFragment {

    /**
     * Only the upper area has real wild dog control content; the lower and button areas both reuse
     * the shared empty species layout.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_wilddog_control_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    public static int LOWER_COUNT = 0;
    public static int UPPER_COUNT = 3;

    public static boolean PRIVATE_ONLY = true;
    public static boolean DATE_RANGE = false;

    /**
     * The private-only flag is set through the superclass at construction, so it is already in
     * place before any form loading runs.
     */
    public ControlFragment() {

        super.setPrivateOnly(true);

    }

    /**
     * loadContent runs first so that the generic loadForm works on this species' upper, lower and
     * button layouts rather than on nothing.
     */
    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View fragmentView) {

        super.loadContent(fragmentView, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);

        super.loadForm(inflater, container, savedInstanceState, fragmentView);
    }

    @Override
    public void loadValues(View fragmentView, boolean location) {

        //Load data values and questions
        super.loadValues(fragmentView, location);

        // Called only after the superclass has loaded the values and questions, so the enabled and
        // disabled state reflects the restored data rather than empty fields.
        enableDisable();

    }

    /**
     * The superclass limits are applied first and the two free-text fields are then capped here.
     * Each cast to EditText fails with a ClassCastException if the layout changes that view to
     * another type.
     */
    @Override public void setMaxInputLengths(View fragmentView) {

        super.setMaxInputLengths(fragmentView);

        // The other-specification text is capped at 100 characters and the notes at 250.
        DataUtils.setEditTextMaxLength((EditText)fragmentView.findViewById(R.id.wilddog_control_field_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText)fragmentView.findViewById(R.id.wilddog_control_field_notes), 250);
    }

    /**
     * Returns a fresh Control bound to the hosting activity on each call; nothing is cached on the
     * fragment.
     */
    @Override
    public MappingRecord getMappingRecord() {

        //Return the relevant class;
        return new Control(getActivity());

    }

    /**
     * Builds a new Control and fills it by matching each MappingValue's app id to a view in
     * fragmentView. The same pass is then done for the first child record, so parent and child
     * fields can live on the one page.
     */
    @Override
    public MappingRecord getData(View fragmentView) {

        MappingRecord returnRecord = new Control(getActivity());

        //Load the data from this page
        for(MappingValue mappingValue : returnRecord.getMappingData()) {

            // Values without an app id have no view on this page and keep whatever the new Control
            // gave them.
            if(mappingValue.getAppId() != null) {

                // findViewById returns null when the id is not in this layout, and that null is
                // passed straight to getValueFromView.
                View view = fragmentView.findViewById(mappingValue.getAppId());
                DataUtils.getValueFromView(mappingValue, view);

            }
        }

        //Load the data from the child page
        List<MappingRecord> childRecords = returnRecord.getChildRecords();
        // Only index 0 of the child records is filled. With two children, the second keeps its
        // initial values. An empty child list skips this block entirely.
        if(childRecords.size() > 0) {
            for (MappingValue mappingValue : childRecords.get(0).getMappingData()) {

                if (mappingValue.getAppId() != null) {

                    View view = fragmentView.findViewById(mappingValue.getAppId());
                    DataUtils.getValueFromView(mappingValue, view);

                }
            }
        }

        return returnRecord;

    }

    /**
     * Starts from the superclass collection and appends this species' questions, then the shared
     * middle and end questions. The resulting order is superclass, wild dog, middle, end. Every
     * question that passes true as the third argument carries a "must be completed" message, and
     * the rest pass an empty message.
     */
    @Override
    public QuestionCollection setQuestions(View fragmentView) {

        QuestionCollection questionCollection = super.setQuestions(fragmentView);

        //Set the questions
        List<Condition> otherOnlyConditions = new ArrayList<>();
        // A single condition puts the ten other control-method fields in its first list. It is
        // attached to the aerial bait field, so a failure here is reported against question 5 as a
        // whole rather than one method.
        otherOnlyConditions.add(new Condition(Arrays.asList(R.id.wilddog_control_field_warning_signs, R.id.wilddog_control_field_cage_traps, R.id.wilddog_control_field_fencing, R.id.wilddog_control_field_ground_bait, R.id.wilddog_control_field_ground_bait_papp, R.id.wilddog_control_field_canid_pest_ejector, R.id.wilddog_control_field_ground_shooting, R.id.wilddog_control_field_guarding_animals, R.id.wilddog_control_field_jaw_traps, R.id.wilddog_control_field_other), new ArrayList<>(), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_aerial_bait, true, otherOnlyConditions, "Question 5 must be completed."));

        // Each sub-question from here to the cage, shooting and other groups follows one pattern.
        // Its condition has only the second list set, holding the single parent method field that
        // the sub field depends on. Ground bait 1080, for example, gates the ground-bait sub
        // field.
        List<Condition> groundBaitOnlyConditions = new ArrayList<>();
        groundBaitOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_ground_bait), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_ground_bait_sub, R.id.wilddog_control_field_ground_bait_sub, true, groundBaitOnlyConditions, "Question 5 ground baiting 1080 must be completed.", false, true));

        List<Condition> baitPappOnlyConditions = new ArrayList<>();
        baitPappOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_ground_bait_papp), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_ground_bait_papp_sub, R.id.wilddog_control_field_ground_bait_papp_sub, true, baitPappOnlyConditions, "Question 5 ground baiting PAPP must be completed.", false, true));

        List<Condition> canidEjectorOnlyConditions = new ArrayList<>();
        canidEjectorOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_canid_pest_ejector), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_canid_pest_ejector_sub, R.id.wilddog_control_field_canid_pest_ejector_sub, true, canidEjectorOnlyConditions, "Question 5 canid pest ejector must be completed.", false, true));

        List<Condition> footholdOnlyConditions = new ArrayList<>();
        footholdOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_jaw_traps), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_jaw_traps_sub, R.id.wilddog_control_field_jaw_traps_sub, true, footholdOnlyConditions, "Question 5 foot-hold traps must be completed.", false, true));

        List<Condition> cageTrapOnlyConditions = new ArrayList<>();
        cageTrapOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_cage_traps), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_cage_traps_sub, R.id.wilddog_control_field_cage_traps_sub, true, cageTrapOnlyConditions, "Question 5 cage traps must be completed.", false, true));

        List<Condition> groundShootingOnlyConditions = new ArrayList<>();
        groundShootingOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_ground_shooting), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_ground_shooting_sub, R.id.wilddog_control_field_ground_shooting_sub, true, groundShootingOnlyConditions, "Question 5 ground shooting must be completed.", false, true));

        List<Condition> otherSubOnlyConditions = new ArrayList<>();
        otherSubOnlyConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_other), new ArrayList<>()));
        // Unlike the sub-questions above, which end with false, true, the other-specification
        // question ends with true, false. Its field is the free-text box capped at 100 characters.
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_other_sub, R.id.wilddog_control_field_other_spec, true, otherSubOnlyConditions, "Question 5 other specification must be completed.", true, false));

        // The method fields are registered with no conditions and no message in the control
        // container. Aerial bait is not repeated because it was added above with its own
        // condition.
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_warning_signs, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_ground_bait_papp, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_canid_pest_ejector, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_jaw_traps, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_cage_traps, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_ground_shooting, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_fencing, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_ground_bait, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_guarding_animals, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_control, R.id.wilddog_control_field_other, false, null, ""));

        // Lure type gets one condition per method: ground bait, foot-hold traps, cage traps, canid
        // pest ejector and PAPP bait. Each uses the same second-list pattern as the sub-questions.
        List<Condition> lureTypeConditions = new ArrayList<>();
        lureTypeConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_ground_bait), new ArrayList<>()));
        lureTypeConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_jaw_traps), new ArrayList<>()));
        lureTypeConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_cage_traps), new ArrayList<>()));
        lureTypeConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_canid_pest_ejector), new ArrayList<>()));
        lureTypeConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_ground_bait_papp), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_lure_type, R.id.wilddog_control_field_lure_type, false, lureTypeConditions, "", false, true));

        // One list instance is shared by the sex, age, colour and sample-number questions, so
        // changing it changes all four. It covers ground shooting, foot-hold traps and cage traps.
        List<Condition> detailConditions = new ArrayList<>();
        detailConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_ground_shooting), new ArrayList<>()));
        detailConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_jaw_traps), new ArrayList<>()));
        detailConditions.add(new Condition(new ArrayList<>(), Collections.singletonList(R.id.wilddog_control_field_cage_traps), new ArrayList<>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_sex, R.id.wilddog_control_field_sex, false, detailConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_age, R.id.wilddog_control_field_age, false, detailConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_colour, R.id.wilddog_control_field_colour, false, detailConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_control_container_sample_number, R.id.wilddog_control_field_sample_number, false, detailConditions, "", false, true));

        //Set the generic questions
        setMiddleQuestions(questionCollection);
        setEndQuestions(questionCollection);

        return questionCollection;
    }

    /**
     * Fixed title string for this form.
     */
    @Override
    public String getTitle() {

        return "Wild Dog Control";
    }
}
