/*
 * Supplies the wild-dog sighting form to the shared mapping-fragment machinery of its base class.
 * loadForm hands this form's layouts to loadContent before the base class loads the form, and
 * loadValues lets the base class fill the widgets before enableDisable runs. getData builds a
 * fresh Sighting record and copies widget contents into its mapping values, finding each widget by
 * the id the value carries, for the record itself and for its first child record. setQuestions
 * extends the base class's question collection with entries for the animal count, sighting type
 * and recommendation groups, then passes it on to the middle and end question setup.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.wilddog.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Form fragment driven by overriding base-class hooks; it keeps no instance fields of its own, so
 * each method works only from the layout View passed in, the base-class calls it makes and
 * getActivity().
 */
public class SightingFragment extends MappingFragment {
    /**
     * Layout resources handed to loadContent in loadForm; only UPPER_FRAGMENT names a wild-dog
     * layout, while LOWER_FRAGMENT and BUTTON_FRAGMENT point at one shared resource. These fields
     * are public, static and not final, so reassigning one changes it for every instance of this
     * class.
     */
    public static int UPPER_FRAGMENT = R.layout.fragment_species_wilddog_sighting_upper;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    public static int UPPER_COUNT = 8;
    public static int LOWER_COUNT = 0;

    public static boolean DATE_RANGE = false;
    public static boolean PRIVATE_ONLY = false;

    @Override
    public String getTitle() {
        return "Wild Dog Sighting";
    }

    /**
     * loadContent receives this form's three layouts first, and the base class's loadForm runs
     * second with the same arguments, so whatever the base class does with the layout happens
     * after loadContent has been given them.
     */
    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View layout){
        loadContent(layout, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, layout);
    }

    /**
     * Builds a new record on every call instead of reusing one, so the result reflects only what
     * the widgets hold at the moment of the call.
     */
    @Override
    public MappingRecord getData(View layout){
        MappingRecord mappingRecord = new Sighting(getActivity());

        for(MappingValue mappingValue : mappingRecord.getMappingData()) {
            // Values whose getAppId() is null have no widget to read and are left exactly as the
            // Sighting constructor created them.
            if(mappingValue.getAppId() != null){
                // findViewById searches the layout's view tree for that id.
                // DataUtils.getValueFromView's return value is ignored, so anything it reads
                // reaches the record only through changes it makes to mappingValue.
                View view = layout.findViewById(mappingValue.getAppId());
                DataUtils.getValueFromView(mappingValue, view);
            }
        }

        // Only the first child record is read, with the same id lookup as above; any further
        // children are returned untouched.
        List<MappingRecord> mappingChildRecords = mappingRecord.getChildRecords();
        // The size check keeps get(0) from throwing when the record has no children, in which case
        // only the parent's values are filled.
        if(mappingChildRecords.size() > 0) {
            for(MappingValue mappingValue : mappingChildRecords.get(0).getMappingData()) {
                if(mappingValue.getAppId() != null){
                    View view = layout.findViewById(mappingValue.getAppId());
                    DataUtils.getValueFromView(mappingValue, view);
                }
            }
        }

        // The returned record holds the parent's values and, when a child exists, the first
        // child's values, both taken from the same layout.
        return mappingRecord;
    }

    /**
     * The base class loads the widget values first, using the reset flag, and enableDisable runs
     * only afterwards, so it acts on the values just loaded.
     */
    @Override
    public void loadValues(View layout, boolean reset){
        super.loadValues(layout, reset);
        enableDisable();
    }

    /**
     * Returns a new Sighting bound to the current activity on each call, the same record type that
     * getData builds and fills.
     */
    @Override
    public MappingRecord getMappingRecord() {
        return new Sighting(getActivity());
    }

    @Override
    public void setMaxInputLengths(View layout){
        super.setMaxInputLengths(layout);
        // The base-class limits are applied first; then the notes field is capped at 250
        // characters through DataUtils. The cast requires the view with this id to be an EditText.
        DataUtils.setEditTextMaxLength( (EditText)layout.findViewById(R.id.wilddog_sighting_field_notes), 250);
    }

    /**
     * The collection returned by the base class is extended in place, and entries keep the order
     * in which the calls below add them.
     */
    @Override
    public QuestionCollection setQuestions(View layout){
        QuestionCollection questionCollection = super.setQuestions(layout);

        // Animal-count group: all thirteen entries share the count container. Only this first one,
        // for the group's own field, passes true and a non-empty message; the twelve option
        // entries after it (none, one to ten, more) pass false, null conditions and an empty
        // message.
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number, true, null, "Question 5 must be completed."));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_none, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_one, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_two, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_three, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_four, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_five, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_six, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_seven, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_eight, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_nine, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_ten, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_number, R.id.wilddog_sighting_field_number_more, false, null, ""));


        // One list object is shared by all seven sighting-type entries, so a Condition added to it
        // would apply to all seven at once.
        List<Condition> sightingTypeConditions = new ArrayList<>();
        // The group entry passes true with the question 6 message. Each option entry below uses
        // its own option id as both container and field id, unlike the count group, where the
        // options share the group's container. All seven pass the same trailing flags, false then
        // true.
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_sighting_type, R.id.wilddog_sighting_field_sighting_type, true, sightingTypeConditions, "Question 6 must be completed.", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_field_sighting_type_live, R.id.wilddog_sighting_field_sighting_type_live, false, sightingTypeConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_field_sighting_type_dead, R.id.wilddog_sighting_field_sighting_type_dead, false, sightingTypeConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_field_sighting_type_howling, R.id.wilddog_sighting_field_sighting_type_howling, false, sightingTypeConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_field_sighting_type_camera, R.id.wilddog_sighting_field_sighting_type_camera, false, sightingTypeConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_field_sighting_type_sign, R.id.wilddog_sighting_field_sighting_type_sign, false, sightingTypeConditions, "", false, true));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_field_sighting_type_na, R.id.wilddog_sighting_field_sighting_type_na, false, sightingTypeConditions, "", false, true));

        // Each Condition built here pairs one option with the rest of its group: the second list
        // holds that single option id and the third lists every other option in the group, while
        // the first list is empty.
        List<Condition> selectedConditions = new ArrayList<>();
        // With twelve count options, the entry for number_one lists the remaining eleven: none
        // plus two through ten and more. No entry puts none in the second list; none appears only
        // in the third lists.
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_one), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_two), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_three), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_four), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_five), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_six), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_seven), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_eight), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_nine), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_more)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_ten), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_one, R.id.wilddog_sighting_field_number_more)));
        // Last count entry, for more; its third list names one where the others name more, so it
        // still holds the other eleven options.
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_number_more), Arrays.asList(R.id.wilddog_sighting_field_number_none, R.id.wilddog_sighting_field_number_two, R.id.wilddog_sighting_field_number_three, R.id.wilddog_sighting_field_number_four, R.id.wilddog_sighting_field_number_five, R.id.wilddog_sighting_field_number_six, R.id.wilddog_sighting_field_number_seven, R.id.wilddog_sighting_field_number_eight, R.id.wilddog_sighting_field_number_nine, R.id.wilddog_sighting_field_number_ten, R.id.wilddog_sighting_field_number_one)));

        // Sighting-type entries follow the same pattern over six options: each of live, dead,
        // sign, howling and camera lists the other five, always including na, and na gets no entry
        // of its own.
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_live), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_na, R.id.wilddog_sighting_field_sighting_type_dead, R.id.wilddog_sighting_field_sighting_type_sign, R.id.wilddog_sighting_field_sighting_type_howling, R.id.wilddog_sighting_field_sighting_type_camera)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_dead), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_na, R.id.wilddog_sighting_field_sighting_type_live, R.id.wilddog_sighting_field_sighting_type_sign, R.id.wilddog_sighting_field_sighting_type_howling, R.id.wilddog_sighting_field_sighting_type_camera)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_sign), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_na, R.id.wilddog_sighting_field_sighting_type_dead, R.id.wilddog_sighting_field_sighting_type_live, R.id.wilddog_sighting_field_sighting_type_howling, R.id.wilddog_sighting_field_sighting_type_camera)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_howling), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_na, R.id.wilddog_sighting_field_sighting_type_dead, R.id.wilddog_sighting_field_sighting_type_sign, R.id.wilddog_sighting_field_sighting_type_live, R.id.wilddog_sighting_field_sighting_type_camera)));
        selectedConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_camera), Arrays.asList(R.id.wilddog_sighting_field_sighting_type_na, R.id.wilddog_sighting_field_sighting_type_dead, R.id.wilddog_sighting_field_sighting_type_sign, R.id.wilddog_sighting_field_sighting_type_howling, R.id.wilddog_sighting_field_sighting_type_live)));

        // Each recommendation sub-question gets its own one-entry condition list, whose second
        // list names the parent choice field and whose first and third lists are empty; here the
        // monitor sub-question is tied to recommendation_monitor.
        List<Condition> recommendationMonitorConditions = new ArrayList<>();
        recommendationMonitorConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_recommendation_monitor), new ArrayList<Integer>()));
        // Passes true with its own question 10 message and the same false, true trailing flags as
        // the sighting-type entries.
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_recommendation_monitor_sub, R.id.wilddog_sighting_field_recommendation_monitor_sub, true, recommendationMonitorConditions, "Question 10 recommended monitoring action must be selected.", false, true));

        // Same construction for the consideration sub-question, tied to recommendation_consider;
        // its message names the consideration action, so the two question 10 messages differ only
        // in the action they name.
        List<Condition> recommendationConditions = new ArrayList<>();
        recommendationConditions.add(new Condition(new ArrayList<>(), Arrays.asList(R.id.wilddog_sighting_field_recommendation_consider), new ArrayList<Integer>()));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_recommendation_consider_sub, R.id.wilddog_sighting_field_recommendation_consider_sub, true, recommendationConditions, "Question 10 recommended consideration action must be selected.", false, true));

        // The two recommendation choice fields share one container and are added with false, null
        // conditions and empty messages, after their sub-questions rather than before them.
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_recommendation, R.id.wilddog_sighting_field_recommendation_consider, false, null, ""));
        questionCollection.getQuestions().add(new Question(R.id.wilddog_sighting_container_recommendation, R.id.wilddog_sighting_field_recommendation_monitor, false, null, ""));

        // The middle and end question setup receive the collection only after every wild-dog entry
        // is in it, middle first, then end.
        setMiddleQuestions(questionCollection);
        setEndQuestions(questionCollection);

        // Returns the same collection object that the base class supplied, now extended with this
        // form's entries.
        return questionCollection;
    }
}
