/*
 * Rabbit control form screen. It loads the rabbit control upper layout into the shared mapping
 * form, caps the length of four text inputs, reads the form back into a Control record, and
 * registers validation questions for the control-technique checkboxes. The base MappingFragment
 * drives the overall flow, while this class supplies the species layouts, the record type and the
 * question list. It also calls enableDisable after values load. Rabbit-specific questions are
 * appended to the collection the base class returns, and setMiddleQuestions and setEndQuestions
 * are called only after them.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Control;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ControlFragment extends MappingFragment {

    public static boolean DATE_RANGE = false;

    /**
     * PRIVATE_ONLY is true here, but the constructor calls setPrivateOnly(true) on each instance
     * directly rather than reading this field.
     */
    public static boolean PRIVATE_ONLY = true;

    /**
     * UPPER_FRAGMENT, LOWER_FRAGMENT and BUTTON_FRAGMENT are the three layouts loadForm hands to
     * loadContent. The lower and button areas both use the empty species layout.
     */
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_COUNT = 0;

    public static int UPPER_FRAGMENT = R.layout.fragment_species_rabbit_control_upper;
    public static int UPPER_COUNT = 2;

    public ControlFragment() {
        setPrivateOnly(true);
    }

    @Override
    public String getTitle() {
        return "Rabbit Control";
    }

    /**
     * The species layouts are inserted into view first, and only then does the base loadForm run
     * on that same view.
     */
    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    /**
     * enableDisable is called only after the base class has loaded the values, so it works from
     * the loaded field state whether or not retain is set.
     */
    @Override
    public void loadValues(View view, boolean retain) {
        super.loadValues(view, retain);
        enableDisable();
    }

    /**
     * Base limits are applied first. Then the blasting and fumigation sub-fields are capped at 10
     * characters, the other-technique specification at 100, and the notes at 250.
     */
    @Override
    public void setMaxInputLengths(View view) {
        super.setMaxInputLengths(view);

        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.rabbit_control_field_technique_blasting_sub), 10);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.rabbit_control_field_technique_fumigation_sub), 10);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.rabbit_control_field_technique_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.rabbit_control_field_notes), 250);
    }

    @Override
    public MappingRecord getMappingRecord() {
        return new Control(getActivity());
    }

    /**
     * Builds a new Control and fills it from the view rather than reusing an earlier record, so
     * each call yields an independent snapshot of the form.
     */
    @Override
    public MappingRecord getData(View view) {
        MappingRecord mappingRecord = new Control(getActivity());

        // Values with a null app id have no matching view and keep whatever the Control
        // constructor gave them. Every other value is read from the view whose id equals its app
        // id.
        for (MappingValue value : mappingRecord.getMappingData()) {
            if (value.getAppId() != null) {
                DataUtils.getValueFromView(value, view.findViewById(value.getAppId()));
            }
        }

        // Only the first child record, if there is one, is filled. With no children this block is
        // skipped, and any further children are left as constructed.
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
        // Starting from the base collection means the rabbit questions are appended after the base
        // ones.
        QuestionCollection questions = super.setQuestions(view);

        int qWarningSigns = R.id.rabbit_control_field_technique_warning_signs;
        int qBaiting = R.id.rabbit_control_field_technique_baiting;
        int qBlasting = R.id.rabbit_control_field_technique_blasting;
        int qFencing = R.id.rabbit_control_field_technique_fencing;
        int qFumigation = R.id.rabbit_control_field_technique_fumigation;
        int qMyxomatosis = R.id.rabbit_control_field_technique_myxomatosis;
        int qOther = R.id.rabbit_control_field_technique_other;
        int qPindone = R.id.rabbit_control_field_technique_pindone;
        int qRemoval = R.id.rabbit_control_field_technique_removal;
        int qRhdv = R.id.rabbit_control_field_technique_rhdv;
        int qShooting = R.id.rabbit_control_field_technique_shooting;

        // The one Condition puts the eleven technique checkboxes other than trapping in its first
        // list and leaves the other two lists empty. It is attached to the trapping question
        // below, which carries the whole-group message.
        List<Condition> associatedConditions = new ArrayList<>();
        associatedConditions.add(new Condition(
                Arrays.asList(qWarningSigns, qBaiting, qBlasting, qFencing, qFumigation, qMyxomatosis, qOther, qPindone, qRemoval, qRhdv, qShooting),
                new ArrayList<Integer>(),
                new ArrayList<Integer>()));

        int qContainer = R.id.rabbit_control_container_technique;
        int qTrapping = R.id.rabbit_control_field_technique_trapping;

        questions.getQuestions().add(new Question(qContainer, qTrapping, true, associatedConditions, "Question 3 must be completed."));

        int qContainerBaiting = R.id.rabbit_control_container_technique_baiting_sub;
        int qBaitingSub = R.id.rabbit_control_field_technique_baiting_sub;

        // Each sub-question repeats one pattern: a Condition whose second list holds only its
        // parent checkbox, paired with that technique's sub-input container and field. Baiting,
        // pindone, shooting and trapping pass true as the third argument, while blasting and
        // fumigation pass false. All six pass false, true as the last two flags.
        List<Condition> baitingConditions = new ArrayList<>();
        baitingConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qBaiting), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerBaiting, qBaitingSub, true, baitingConditions, "Question 3 poison baiting 1080 must be completed.", false, true));

        int qContainerBlasting = R.id.rabbit_control_container_technique_blasting_sub;
        int qBlastingSub = R.id.rabbit_control_field_technique_blasting_sub;

        List<Condition> blastingConditions = new ArrayList<>();
        blastingConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qBlasting), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerBlasting, qBlastingSub, false, blastingConditions, "Question 3 warren ripping or blasting must be completed.", false, true));

        int qContainerFumigation = R.id.rabbit_control_container_technique_fumigation_sub;
        int qFumigationSub = R.id.rabbit_control_field_technique_fumigation_sub;

        List<Condition> fumigationConditions = new ArrayList<>();
        fumigationConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qFumigation), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerFumigation, qFumigationSub, false, fumigationConditions, "Question 3 warren fumigation must be completed.", false, true));

        int qContainerPindone = R.id.rabbit_control_container_technique_pindone_sub;
        int qPindoneSub = R.id.rabbit_control_field_technique_pindone_sub;

        List<Condition> pindoneConditions = new ArrayList<>();
        pindoneConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qPindone), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerPindone, qPindoneSub, true, pindoneConditions, "Question 3 poison baiting pindone must be completed.", false, true));

        int qContainerShooting = R.id.rabbit_control_container_technique_shooting_sub;
        int qShootingSub = R.id.rabbit_control_field_technique_shooting_sub;

        List<Condition> shootingConditions = new ArrayList<>();
        shootingConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qShooting), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerShooting, qShootingSub, true, shootingConditions, "Question 3 shooting must be completed.", false, true));

        int qContainerTrapping = R.id.rabbit_control_container_technique_trapping_sub;
        int qTrappingSub = R.id.rabbit_control_field_technique_trapping_sub;

        List<Condition> trappingConditions = new ArrayList<>();
        trappingConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qTrapping), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerTrapping, qTrappingSub, true, trappingConditions, "Question 3 trapping must be completed.", false, true));

        int qContainerOther = R.id.rabbit_control_container_technique_other_sub;
        int qOtherSub = R.id.rabbit_control_field_technique_other_spec;

        // The other-technique specification follows the same parent-checkbox pattern but passes
        // true, false as its last two flags, the reverse of the sub-inputs above.
        List<Condition> otherConditions = new ArrayList<>();
        otherConditions.add(new Condition(new ArrayList<Integer>(), Collections.singletonList(qOther), new ArrayList<Integer>()));

        questions.getQuestions().add(new Question(qContainerOther, qOtherSub, true, otherConditions, "Question 3 other specification must be completed.", true, false));

        // Each of the eleven technique checkboxes is also registered as its own question in the
        // technique container, with false, no conditions and an empty message. Trapping is left
        // out because it is already the field of the group question.
        questions.getQuestions().add(new Question(qContainer, qWarningSigns, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qBaiting, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qBlasting, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qFencing, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qFumigation, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qMyxomatosis, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qOther, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qPindone, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qShooting, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qRhdv, false, null, ""));
        questions.getQuestions().add(new Question(qContainer, qRemoval, false, null, ""));

        // Middle and end questions are added last, after every rabbit control question, so they
        // follow them in the collection.
        setMiddleQuestions(questions);
        setEndQuestions(questions);

        return questions;
    }
}
