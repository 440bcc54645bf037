/*
 * Builds the feral-fish sighting page of a species mapping form on top of MappingFragment. It
 * names the layouts to inflate, caps the lengths of the free-text fields, builds a Sighting record
 * from the views and declares the question rules. loadForm hands the layout ids to loadContent
 * before the base form setup runs, and loadValues runs the base loader before enableDisable.
 * getData creates a fresh Sighting, walks its mapping values and those of its first child record,
 * and fills each value that has an app id from the matching view. setQuestions extends the base
 * QuestionCollection with questions 3 to 10, many gated by Condition objects built from view ids,
 * then appends the middle and end sets.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species.feralfish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.mapping.species.feralfish.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page class for the sighting form: its static fields name the layouts and counts for this page,
 * and its overrides plug this page's fields into the MappingFragment flow.
 */
public class SightingFragment extends MappingFragment {
    // Set fragments for this page
    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralfish_sighting_upper;
    /**
     * The lower and button slots both use the same empty species layout, so only the upper layout
     * carries this page's own fields.
     */
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;

    /**
     * UPPER_COUNT is 9 and LOWER_COUNT is 0, alongside the empty lower layout; these are public
     * static and not final, so code outside this class can change them.
     */
    public static int UPPER_COUNT = 9;
    public static int LOWER_COUNT = 0;
    /**
     * Both page flags are off for this form and are not read anywhere in this class.
     */
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    /**
     * Fixed title string, the same for every instance of this page.
     */
    public String getTitle() {
        return "Feral Fish Sighting";
    }

    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The three layout ids go to loadContent first; only after that does the base loadForm run
        // on the same view.
        loadContent(
                view,
                inflater,
                UPPER_FRAGMENT,
                LOWER_FRAGMENT,
                BUTTON_FRAGMENT
        );

        super.loadForm(inflater, container, savedInstanceState, view);
    }

    public void loadValues (View view, boolean revert) {
        // The base loader runs first with the revert flag passed unchanged; enableDisable is
        // called only after it returns, so it runs on the values the base loader has just put into
        // the views.
        super.loadValues(view, revert);

        enableDisable();
    }

    /**
     * Set the maximum length of input fields
     */
    public void setMaxInputLengths(View view) {
        // Base limits are applied first, then this page's own fields: each of the four 'other'
        // specification boxes is capped at 100 characters and the notes box at 250.
        super.setMaxInputLengths(view);

        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralfish_sighting_field_behaviour_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralfish_sighting_field_degradation_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralfish_sighting_field_habitat_sub_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralfish_sighting_field_micro_other_spec), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralfish_sighting_field_notes), 250);
    }

    /**
     * Retrieve the mapping record for this fragment.
     *
     * @return MappingRecord - object representing this mapping form.
     */
    public MappingRecord getMappingRecord() {
        // Returns a new, empty Sighting built from the hosting activity on every call, not one
        // filled from the views; getData is the method that reads the form.
        return new Sighting(getActivity());
    }

    /**
     * Retrieve the data completed in the form.
     *
     *
     * @param view - A View object representing the current view of the fragment.
     * @return MappingRecord - The populated object representing this mapping form.
     */
    public MappingRecord getData(View view) {
        // A fresh Sighting is built on each call, so values read here never mix with those of a
        // record from an earlier call.
        MappingRecord mappingRecord = new Sighting(getActivity());

        // Set values of all the fields that have a view in the form
        for (MappingValue mappingValue : mappingRecord.getMappingData()) {
            // Mapping values with no app id have no view in this form; getValueFromView is never
            // called for them, so they keep whatever the new Sighting gave them.
            if (mappingValue.getAppId() != null) {
                View fieldView = view.findViewById(mappingValue.getAppId());

                // DataUtils copies the view's current content into this mapping value; the record
                // is filled in place, so nothing is returned or assigned here.
                DataUtils.getValueFromView(mappingValue, fieldView);
            }
        }

        // The child records come from the new Sighting itself, not from the view, so their number
        // is fixed by the Sighting class.
        List<MappingRecord> childRecords = mappingRecord.getChildRecords();

        // Set the data for the first child record
        if (childRecords.size() > 0) {
            // Same rule as the parent loop: values are looked up in the same fragment view by app
            // id, and those without an id are skipped.
            for (MappingValue mappingValue : childRecords.get(0).getMappingData()) {
                if (mappingValue.getAppId() != null) {
                    View fieldView = view.findViewById(mappingValue.getAppId());

                    DataUtils.getValueFromView(mappingValue, fieldView);
                }
            }
        }

        // The returned record holds the parent's values and, at most, one child's values taken
        // from the views.
        return mappingRecord;
    }

    /**
     * Build the questions and their display/requirement conditions for this form.
     */
    public QuestionCollection setQuestions(View view) {
        // Starts from the collection the base class builds and appends to its question list in
        // place, so this form's questions land after the base ones and before the middle and end
        // sets added at the end.
        QuestionCollection questions = super.setQuestions(view);

        // Ids of the seven species checkboxes used throughout the conditions below; fishNone holds
        // the id of the species field itself.
        Integer fishCarp = R.id.feralfish_sighting_field_species_carp;
        Integer fishGoldfish = R.id.feralfish_sighting_field_species_goldfish;
        Integer fishGambusia = R.id.feralfish_sighting_field_species_gambusia;
        Integer fishWaterloach = R.id.feralfish_sighting_field_species_waterloach;
        Integer fishPerch = R.id.feralfish_sighting_field_species_perch;
        Integer fishTilapiaMozambique = R.id.feralfish_sighting_field_species_tilapia_mozambique;
        Integer fishTilapiaSpotted = R.id.feralfish_sighting_field_species_tilapia_spotted;
        Integer fishNone = R.id.feralfish_sighting_field_species;

        // Count options for the first species group, carp; the other six groups use the one_ to
        // six_ ids written out in full further down.
        Integer numZeroNone = R.id.feralfish_sighting_field_number_zero_none;
        Integer numZeroOne = R.id.feralfish_sighting_field_number_zero_one;
        Integer numZeroTwo = R.id.feralfish_sighting_field_number_zero_two;
        Integer numZeroThree = R.id.feralfish_sighting_field_number_zero_three;
        Integer numZeroMore = R.id.feralfish_sighting_field_number_zero_more;

        // Question 3: Species.
        Integer speciesContainer = R.id.feralfish_sighting_container_species;

        // Each species option is registered under the shared species container with no conditions,
        // false and an empty message; only the last entry, fishNone, is marked true with a
        // message.
        questions.getQuestions().add(
                new Question(speciesContainer, fishCarp, false, null, "")
        );
        questions.getQuestions().add(
                new Question(speciesContainer, fishGoldfish, false, null, "")
        );
        questions.getQuestions().add(
                new Question(speciesContainer, fishGambusia, false, null, "")
        );
        questions.getQuestions().add(
                new Question(speciesContainer, fishWaterloach, false, null, "")
        );
        questions.getQuestions().add(
                new Question(speciesContainer, fishPerch, false, null, "")
        );
        questions.getQuestions().add(
                new Question(speciesContainer, fishTilapiaMozambique, false, null, "")
        );
        questions.getQuestions().add(
                new Question(speciesContainer, fishTilapiaSpotted, false, null, "")
        );
        // The one species entry with the required flag set and the question 3 message; the same
        // fishNone id reappears in the carp count and sighting-type conditions below.
        questions.getQuestions().add(
                new Question(speciesContainer, fishNone, true, null, "Question 3 must be completed.")
        );

        // Question 4: Number of fish, one group per species chosen in question 3
        List<Condition> numberFishCarpConditions = new ArrayList();

        // Carp
        numberFishCarpConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone,
                        numZeroOne,
                        numZeroTwo,
                        numZeroThree
                ),
                Arrays.asList(
                        fishCarp
                ),
                new ArrayList()
        ));

        // None of the above
        numberFishCarpConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone,
                        numZeroOne,
                        numZeroTwo,
                        numZeroThree,
                        fishNone
                ),
                new ArrayList(),
                new ArrayList()
        ));

        // Container for number of fish
        Integer numberFishContainer = R.id.feralfish_sighting_container_number;

        // The carp count question uses numZeroMore as its field and two Conditions: the first
        // lists the four lower carp counts with fishCarp in its second list, the second lists the
        // same four counts plus fishNone with an empty second list. No other species group gets
        // that second Condition.
        questions.getQuestions().add(
                new Question(numberFishContainer, numZeroMore, true, numberFishCarpConditions, "Question 4 must be completed.")
        );

        // Goldfish follows the carp pattern with one Condition only: the none-to-three options of
        // group one in the first list, fishGoldfish in the second, and the group's 'more' option
        // as the question field.
        List<Condition> goldfishConditions = new ArrayList();
        goldfishConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_one_none,
                        R.id.feralfish_sighting_field_number_one_one,
                        R.id.feralfish_sighting_field_number_one_two,
                        R.id.feralfish_sighting_field_number_one_three
                ),
                Arrays.asList(
                        fishGoldfish
                ),
                new ArrayList()
        ));
        // Added to the same numberFishContainer as carp, so all seven count questions share one
        // container and the same question 4 message.
        questions.getQuestions().add(
                new Question(numberFishContainer, R.id.feralfish_sighting_field_number_one_more, true, goldfishConditions, "Question 4 must be completed.")
        );
        
        // Group two is gambusia; by the species id each Condition names, the one_ to six_ prefixes
        // map in order to goldfish, gambusia, waterloach, perch, Mozambique tilapia and spotted
        // tilapia.
        List<Condition> gambusiaConditions = new ArrayList();
        gambusiaConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_two_none,
                        R.id.feralfish_sighting_field_number_two_one,
                        R.id.feralfish_sighting_field_number_two_two,
                        R.id.feralfish_sighting_field_number_two_three
                ),
                Arrays.asList(
                        fishGambusia
                ),
                new ArrayList()
        ));
        // Same shape as the goldfish question, with the group-two ids and fishGambusia.
        questions.getQuestions().add(
                new Question(numberFishContainer, R.id.feralfish_sighting_field_number_two_more, true, gambusiaConditions, "Question 4 must be completed.")
        );

        // Group three pairs its none-to-three options with fishWaterloach.
        List<Condition> waterloachConditions = new ArrayList();
        waterloachConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_three_none,
                        R.id.feralfish_sighting_field_number_three_one,
                        R.id.feralfish_sighting_field_number_three_two,
                        R.id.feralfish_sighting_field_number_three_three
                ),
                Arrays.asList(
                        fishWaterloach
                ),
                new ArrayList()
        ));
        questions.getQuestions().add(
                new Question(numberFishContainer, R.id.feralfish_sighting_field_number_three_more, true, waterloachConditions, "Question 4 must be completed.")
        );

        // Perch
        List<Condition> perchConditions = new ArrayList();
        // Perch, group four, names the species id directly rather than the fishPerch variable;
        // both hold the same R.id value.
        perchConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_four_none,
                        R.id.feralfish_sighting_field_number_four_one,
                        R.id.feralfish_sighting_field_number_four_two,
                        R.id.feralfish_sighting_field_number_four_three
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_perch
                ),
                new ArrayList()
        ));
        // Required count question for group four; its field is the group's 'more' option, as in
        // every group.
        questions.getQuestions().add(
                new Question(numberFishContainer, R.id.feralfish_sighting_field_number_four_more, true, perchConditions, "Question 4 must be completed.")
        );

        // Tilapia - Mozambique
        List<Condition> tilapiaMozambiqueConditions = new ArrayList();
        // Group five is tied to the Mozambique tilapia species id, again written out in full
        // instead of using its variable.
        tilapiaMozambiqueConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_five_none,
                        R.id.feralfish_sighting_field_number_five_one,
                        R.id.feralfish_sighting_field_number_five_two,
                        R.id.feralfish_sighting_field_number_five_three
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_tilapia_mozambique
                ),
                new ArrayList()
        ));
        // Required count question for group five, same message as every other count question.
        questions.getQuestions().add(
                new Question(numberFishContainer, R.id.feralfish_sighting_field_number_five_more, true, tilapiaMozambiqueConditions, "Question 4 must be completed.")
        );

        // Tilapia - Spotted
        List<Condition> tilapiaSpottedConditions = new ArrayList();
        // Group six is tied to the spotted tilapia species id.
        tilapiaSpottedConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_six_none,
                        R.id.feralfish_sighting_field_number_six_one,
                        R.id.feralfish_sighting_field_number_six_two,
                        R.id.feralfish_sighting_field_number_six_three
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_tilapia_spotted
                ),
                new ArrayList()
        ));
        // Last of the seven required count questions; each group has its own condition list, none
        // shared between groups.
        questions.getQuestions().add(
                new Question(numberFishContainer, R.id.feralfish_sighting_field_number_six_more, true, tilapiaSpottedConditions, "Question 4 must be completed.")
        );



        // Set all zero none conditions
        List<Condition> numberZeroNoneConditions = new ArrayList();
        // Each carp count option is also its own question, with container and field being the same
        // id; this list holds two Conditions, one with fishCarp in its second list and one with
        // fishNone in its first.
        numberZeroNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        fishCarp
                ),
                new ArrayList()
        ));
        // Only the carp group gets this extra fishNone Condition, matching the extra Condition in
        // its required count question above.
        numberZeroNoneConditions.add(new Condition(
                Arrays.asList(
                        fishNone
                ),
                new ArrayList(),
                new ArrayList()
        ));

        // All five carp options use the 7-argument constructor with false, true as the last two
        // flags, an empty message and the same condition list.
        questions.getQuestions().add(new Question(
                numZeroNone,
                numZeroNone,
                false,
                numberZeroNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                numZeroOne,
                numZeroOne,
                false,
                numberZeroNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                numZeroTwo,
                numZeroTwo,
                false,
                numberZeroNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                numZeroThree,
                numZeroThree,
                false,
                numberZeroNoneConditions,
                "",
                false,
                true
        ));
        // The 'more' option, already the field of the required carp count question, is registered
        // again here as an optional question with the per-option conditions.
        questions.getQuestions().add(new Question(
                numZeroMore,
                numZeroMore,
                false,
                numberZeroNoneConditions,
                "",
                false,
                true
        ));

        // Set all one none conditions
        List<Condition> numberOneNoneConditions = new ArrayList();
        // Group one has a single Condition: empty first list and fishGoldfish in the second; there
        // is no fishNone Condition for goldfish.
        numberOneNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        fishGoldfish
                ),
                new ArrayList()
        ));

        // Five optional per-option questions follow for group one, each with container id equal to
        // field id, the shared list, an empty message and flags false, true.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_one_none,
                R.id.feralfish_sighting_field_number_one_none,
                false,
                numberOneNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_one_one,
                R.id.feralfish_sighting_field_number_one_one,
                false,
                numberOneNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_one_two,
                R.id.feralfish_sighting_field_number_one_two,
                false,
                numberOneNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_one_three,
                R.id.feralfish_sighting_field_number_one_three,
                false,
                numberOneNoneConditions,
                "",
                false,
                true
        ));
        // Same 'more' id as the required goldfish count question, now added with the per-option
        // conditions.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_one_more,
                R.id.feralfish_sighting_field_number_one_more,
                false,
                numberOneNoneConditions,
                "",
                false,
                true
        ));

        // Set all two none conditions
        List<Condition> numberTwoNoneConditions = new ArrayList();
        // Group two repeats the group-one pattern keyed on fishGambusia.
        numberTwoNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        fishGambusia
                ),
                new ArrayList()
        ));

        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_two_none,
                R.id.feralfish_sighting_field_number_two_none,
                false,
                numberTwoNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_two_one,
                R.id.feralfish_sighting_field_number_two_one,
                false,
                numberTwoNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_two_two,
                R.id.feralfish_sighting_field_number_two_two,
                false,
                numberTwoNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_two_three,
                R.id.feralfish_sighting_field_number_two_three,
                false,
                numberTwoNoneConditions,
                "",
                false,
                true
        ));
        // Fifth and last gambusia option, the 'more' id also used by the required group-two
        // question.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_two_more,
                R.id.feralfish_sighting_field_number_two_more,
                false,
                numberTwoNoneConditions,
                "",
                false,
                true
        ));

        // Set all three none conditions
        List<Condition> numberThreeNoneConditions = new ArrayList();
        // Group three repeats the pattern keyed on fishWaterloach.
        numberThreeNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        fishWaterloach
                ),
                new ArrayList()
        ));

        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_three_none,
                R.id.feralfish_sighting_field_number_three_none,
                false,
                numberThreeNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_three_one,
                R.id.feralfish_sighting_field_number_three_one,
                false,
                numberThreeNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_three_two,
                R.id.feralfish_sighting_field_number_three_two,
                false,
                numberThreeNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_three_three,
                R.id.feralfish_sighting_field_number_three_three,
                false,
                numberThreeNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_three_more,
                R.id.feralfish_sighting_field_number_three_more,
                false,
                numberThreeNoneConditions,
                "",
                false,
                true
        ));

        // Set all four none conditions
        List<Condition> numberFourNoneConditions = new ArrayList();
        // Group four repeats the pattern keyed on the perch species id.
        numberFourNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_perch
                ),
                new ArrayList()
        ));

        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_four_none,
                R.id.feralfish_sighting_field_number_four_none,
                false,
                numberFourNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_four_one,
                R.id.feralfish_sighting_field_number_four_one,
                false,
                numberFourNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_four_two,
                R.id.feralfish_sighting_field_number_four_two,
                false,
                numberFourNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_four_three,
                R.id.feralfish_sighting_field_number_four_three,
                false,
                numberFourNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_four_more,
                R.id.feralfish_sighting_field_number_four_more,
                false,
                numberFourNoneConditions,
                "",
                false,
                true
        ));

        // Set all five none conditions
        List<Condition> numberFiveNoneConditions = new ArrayList();
        // Group five repeats the pattern keyed on the Mozambique tilapia species id.
        numberFiveNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_tilapia_mozambique
                ),
                new ArrayList()
        ));

        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_five_none,
                R.id.feralfish_sighting_field_number_five_none,
                false,
                numberFiveNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_five_one,
                R.id.feralfish_sighting_field_number_five_one,
                false,
                numberFiveNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_five_two,
                R.id.feralfish_sighting_field_number_five_two,
                false,
                numberFiveNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_five_three,
                R.id.feralfish_sighting_field_number_five_three,
                false,
                numberFiveNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_five_more,
                R.id.feralfish_sighting_field_number_five_more,
                false,
                numberFiveNoneConditions,
                "",
                false,
                true
        ));

        // Set all six none conditions
        List<Condition> numberSixNoneConditions = new ArrayList();
        // Group six repeats the pattern keyed on the spotted tilapia species id.
        numberSixNoneConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_tilapia_spotted
                ),
                new ArrayList()
        ));

        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_six_none,
                R.id.feralfish_sighting_field_number_six_none,
                false,
                numberSixNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_six_one,
                R.id.feralfish_sighting_field_number_six_one,
                false,
                numberSixNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_six_two,
                R.id.feralfish_sighting_field_number_six_two,
                false,
                numberSixNoneConditions,
                "",
                false,
                true
        ));
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_six_three,
                R.id.feralfish_sighting_field_number_six_three,
                false,
                numberSixNoneConditions,
                "",
                false,
                true
        ));
        // Completes 7 groups of 5, that is 35 per-option questions, every one with the false, true
        // flag pair and an empty message.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_field_number_six_more,
                R.id.feralfish_sighting_field_number_six_more,
                false,
                numberSixNoneConditions,
                "",
                false,
                true
        ));



        // Question 5: Sighting Type.  Dependant on the species and number counts
        List<Condition> sightingTypeConditions = new ArrayList();

        // Carp
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone
                ),
                Arrays.asList(
                        fishCarp
                ),
                Arrays.asList(
                        numZeroOne,
                        numZeroTwo,
                        numZeroThree,
                        numZeroMore
                )
        ));

        // None of the above
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone,
                        fishNone
                ),
                new ArrayList(),
                Arrays.asList(
                        numZeroOne,
                        numZeroTwo,
                        numZeroThree,
                        numZeroMore
                )
        ));

        // Each species Condition in the sighting-type list has three lists: the group's 'none'
        // option alone in the first, the species id in the second, and the group's other four
        // options in the third. Carp has an extra Condition where fishNone joins numZeroNone in
        // the first list and the second list is empty.
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_one_none
                ),
                Arrays.asList(
                        fishGoldfish
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_one_one,
                        R.id.feralfish_sighting_field_number_one_two,
                        R.id.feralfish_sighting_field_number_one_three,
                        R.id.feralfish_sighting_field_number_one_more
                )
        ));

        // Group two: two_none first, fishGambusia second, the other four gambusia options third.
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_two_none
                ),
                Arrays.asList(
                        fishGambusia
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_two_one,
                        R.id.feralfish_sighting_field_number_two_two,
                        R.id.feralfish_sighting_field_number_two_three,
                        R.id.feralfish_sighting_field_number_two_more
                )
        ));

        // Group three: three_none first, fishWaterloach second, the other four options third.
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_three_none
                ),
                Arrays.asList(
                        fishWaterloach
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_three_one,
                        R.id.feralfish_sighting_field_number_three_two,
                        R.id.feralfish_sighting_field_number_three_three,
                        R.id.feralfish_sighting_field_number_three_more
                )
        ));
        // Group four uses the perch species id in the second list.
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_four_none
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_perch
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_four_one,
                        R.id.feralfish_sighting_field_number_four_two,
                        R.id.feralfish_sighting_field_number_four_three,
                        R.id.feralfish_sighting_field_number_four_more
                )
        ));
        // Group five uses the Mozambique tilapia species id in the second list.
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_five_none
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_tilapia_mozambique
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_five_one,
                        R.id.feralfish_sighting_field_number_five_two,
                        R.id.feralfish_sighting_field_number_five_three,
                        R.id.feralfish_sighting_field_number_five_more
                )
        ));
        // Group six uses the spotted tilapia species id, making eight Conditions in total: two for
        // carp and one for each of the other six species.
        sightingTypeConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_six_none
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_species_tilapia_spotted
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_number_six_one,
                        R.id.feralfish_sighting_field_number_six_two,
                        R.id.feralfish_sighting_field_number_six_three,
                        R.id.feralfish_sighting_field_number_six_more
                )
        ));

        // One container and one dropdown serve every species; all eight Conditions above gate this
        // single question.
        Integer sightingTypeContainer = R.id.feralfish_sighting_container_sighting_type;
        Integer sightingTypeDropdown = R.id.feralfish_sighting_field_sighting_type;
        // Required with the question 5 message, and the 7-argument form with false, true, the same
        // flag pair as the per-option count questions.
        questions.getQuestions().add(
                new Question(sightingTypeContainer, sightingTypeDropdown, true, sightingTypeConditions, "Question 5 must be completed.", false, true)
        );

        // Question 6: Age.  Dependant on carp and its number count
        List<Condition> ageConditions = new ArrayList();
        // Age is keyed on carp only: a single Condition with numZeroNone in the first list and
        // fishCarp in the second, so the other six species never appear in its conditions.
        ageConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone
                ),
                Arrays.asList(
                        fishCarp
                ),
                new ArrayList()
        ));

        Integer ageContainer = R.id.feralfish_sighting_container_age;
        Integer ageDropdown = R.id.feralfish_sighting_field_age;
        // Required age dropdown in its own container, with the false, true flag pair.
        questions.getQuestions().add(
                new Question(ageContainer, ageDropdown, true, ageConditions, "Question 6 must be completed.", false, true)
        );

        // Question 7: Seen behaving.
        Integer behaviourContainer = R.id.feralfish_sighting_container_behaviour;

        // Four behaviour options are first added with no conditions; swimming is not among them,
        // and schooling is added next with its own conditions.
        questions.getQuestions().add(
                new Question(behaviourContainer, R.id.feralfish_sighting_field_behaviour_other, false, null, "")
        );
        questions.getQuestions().add(
                new Question(behaviourContainer, R.id.feralfish_sighting_field_behaviour_spawning, false, null, "")
        );
        questions.getQuestions().add(
                new Question(behaviourContainer, R.id.feralfish_sighting_field_behaviour_na, false, null, "")
        );
        questions.getQuestions().add(
                new Question(behaviourContainer, R.id.feralfish_sighting_field_behaviour_feeding, false, null, "")
        );

        List<Condition> behaviourSchoolingConditions = new ArrayList();
        // Schooling uses the same carp-only Condition shape as age: numZeroNone first, fishCarp
        // second.
        behaviourSchoolingConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone
                ),
                Arrays.asList(
                        fishCarp
                ),
                new ArrayList()
        ));
        // First of two schooling entries; this one has the false, true flags.
        questions.getQuestions().add(
                new Question(
                        behaviourContainer,
                        R.id.feralfish_sighting_field_behaviour_schooling,
                        false,
                        behaviourSchoolingConditions,
                        ""
                ,false
                ,true)
        );

        List<Condition> behaviourNaConditions = new ArrayList();
        // Shared by the five behaviour entries that follow: behaviour_na joins numZeroNone in the
        // first list, and fishCarp stays in the second.
        behaviourNaConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone,
                        R.id.feralfish_sighting_field_behaviour_na
                ),
                Arrays.asList(
                        fishCarp
                ),
                new ArrayList()
        ));

        // Behaviour options also dependant on "not applicable"
        questions.getQuestions().add(
                new Question(
                        behaviourContainer,
                        R.id.feralfish_sighting_field_behaviour_schooling,
                        false,
                        behaviourNaConditions,
                        ""
                        ,true
                        ,false)
        );
        // Feeding, spawning, swimming and other reuse behaviourNaConditions with the true, false
        // flag pair, the reverse of the first schooling entry.
        questions.getQuestions().add(
                new Question(
                        behaviourContainer,
                        R.id.feralfish_sighting_field_behaviour_feeding,
                        false,
                        behaviourNaConditions,
                        ""
                        ,true
                        ,false)
        );
        questions.getQuestions().add(
                new Question(
                        behaviourContainer,
                        R.id.feralfish_sighting_field_behaviour_spawning,
                        false,
                        behaviourNaConditions,
                        ""
                        ,true
                        ,false)
        );
        // Swimming appears here with true, false, and again below as the required behaviour
        // question.
        questions.getQuestions().add(
                new Question(
                        behaviourContainer,
                        R.id.feralfish_sighting_field_behaviour_swimming,
                        false,
                        behaviourNaConditions,
                        ""
                        ,true
                        ,false)
        );
        questions.getQuestions().add(
                new Question(
                        behaviourContainer,
                        R.id.feralfish_sighting_field_behaviour_other,
                        false,
                        behaviourNaConditions,
                        ""
                        ,true
                        ,false)
        );
        List<Condition> behaviourSwimmingConditions = new ArrayList();

        // The required swimming Condition lists numZeroNone and all five other behaviour options,
        // behaviour_na included, in the first list, with fishCarp in the second.
        behaviourSwimmingConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone,
                        R.id.feralfish_sighting_field_behaviour_feeding,
                        R.id.feralfish_sighting_field_behaviour_na,
                        R.id.feralfish_sighting_field_behaviour_other,
                        R.id.feralfish_sighting_field_behaviour_schooling,
                        R.id.feralfish_sighting_field_behaviour_spawning
                ),
                Arrays.asList(
                        fishCarp
                ),
                new ArrayList()
        ));
        // The only question 7 entry marked required; it uses the 5-argument constructor, so no
        // flag pair is passed.
        questions.getQuestions().add(
                new Question(behaviourContainer, R.id.feralfish_sighting_field_behaviour_swimming, true, behaviourSwimmingConditions, "Question 7 must be completed.")
        );

        List<Condition> behaviourOtherSpecificationConditions = new ArrayList();
        // The 'other' specification adds behaviour_other to the second list next to fishCarp, and
        // keeps behaviour_na in the first list with numZeroNone.
        behaviourOtherSpecificationConditions.add(new Condition(
                Arrays.asList(
                        numZeroNone,
                        R.id.feralfish_sighting_field_behaviour_na
                ),
                Arrays.asList(
                        fishCarp,
                        R.id.feralfish_sighting_field_behaviour_other
                ),
                new ArrayList()
        ));

        // Text box in its own sub-container, required with its own message and the true, false
        // flag pair; its 100-character cap is set in setMaxInputLengths.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_container_behaviour_other_sub,
                R.id.feralfish_sighting_field_behaviour_other_spec,
                true,
                behaviourOtherSpecificationConditions,
                "Question 7 other specification must be completed."
                ,true
                ,false)
        );



        // Question 8: Habitat.
        Integer habitatContainer = R.id.feralfish_sighting_container_habitat;
        // habitatOther holds the habitat field id itself, and every habitat, microhabitat and
        // degradation Condition below puts it in its second list.
        Integer habitatOther = R.id.feralfish_sighting_field_habitat;

        // Plain habitat field, with no conditions and not required.
        questions.getQuestions().add(
                new Question(habitatContainer, habitatOther, false, null, "")
        );

        Integer habitatSubContainer = R.id.feralfish_sighting_container_habitat_sub;
        // The sub-habitat 'other' option sits in the sub container with no conditions.
        questions.getQuestions().add(
                new Question(habitatSubContainer, R.id.feralfish_sighting_field_habitat_sub_other, false, null, "")
        );
        List<Condition> habitatSubConditions = new ArrayList();
        // A single Condition with only habitatOther in its second list; this list gates two
        // questions below.
        habitatSubConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        habitatOther
                ),
                new ArrayList()
        ));
        // Sub-habitat field in the sub container with the false, true flags, not required.
        questions.getQuestions().add(
                new Question(habitatSubContainer, R.id.feralfish_sighting_field_habitat_sub, false, habitatSubConditions, "",false,true)
        );
        // The same sub-habitat field again, now under the outer habitat container, required with
        // the question 8 message; both entries share habitatSubConditions.
        questions.getQuestions().add(
                new Question(habitatContainer, R.id.feralfish_sighting_field_habitat_sub, true, habitatSubConditions, "Question 8 must be completed.")
        );
        List<Condition> habitatSubSpecificationConditions = new ArrayList();
        // The second list names habitatOther and the sub 'other' option; the third lists the five
        // other sub-habitat options, the same third-list shape used for sighting type.
        habitatSubSpecificationConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        habitatOther,
                        R.id.feralfish_sighting_field_habitat_sub_other
                ),
                Arrays.asList(
                        R.id.feralfish_sighting_field_habitat_sub_beds,
                        R.id.feralfish_sighting_field_habitat_sub_flowing,
                        R.id.feralfish_sighting_field_habitat_sub_open,
                        R.id.feralfish_sighting_field_habitat_sub_pond,
                        R.id.feralfish_sighting_field_habitat_sub_still
                )
        ));
        // Required text box for the sub-habitat specification, with the true, false flag pair and
        // a 100-character cap.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_container_habitat_sub_other_sub,
                R.id.feralfish_sighting_field_habitat_sub_other_spec,
                true,
                habitatSubSpecificationConditions,
                "Question 8 other specification must be completed."
                ,true
                ,false)
        );



        // Question 9: Microhabitat.
        Integer microhabitatContainer = R.id.feralfish_sighting_container_micro;
        // Microhabitat 'other', edge, logs and open are added plainly; plants, rocks and the
        // specification box get conditions.
        Integer microhabitatOther = R.id.feralfish_sighting_field_micro_other;

        questions.getQuestions().add(
                new Question(microhabitatContainer, microhabitatOther, false, null, "")
        );

        questions.getQuestions().add(
                new Question(microhabitatContainer, R.id.feralfish_sighting_field_micro_edge, false, null, "")
        );
        questions.getQuestions().add(
                new Question(microhabitatContainer, R.id.feralfish_sighting_field_micro_logs, false, null, "")
        );
        questions.getQuestions().add(
                new Question(microhabitatContainer, R.id.feralfish_sighting_field_micro_open, false, null, "")
        );
        List<Condition> microhabitatPlantConditions = new ArrayList();
        // The plants Condition has the same shape as the sub-habitat one: empty first list,
        // habitatOther in the second.
        microhabitatPlantConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        habitatOther
                ),
                new ArrayList()
        ));
        // Plants uses the false, true flag pair and is not required.
        questions.getQuestions().add(
                new Question(microhabitatContainer, R.id.feralfish_sighting_field_micro_plants, false, microhabitatPlantConditions, "",false,true)
        );

        List<Condition> microhabitatRockConditions = new ArrayList();
        // The rocks Condition lists the other five microhabitat options, plants included, in the
        // first list, with habitatOther in the second.
        microhabitatRockConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_micro_open,
                        R.id.feralfish_sighting_field_micro_logs,
                        R.id.feralfish_sighting_field_micro_other,
                        R.id.feralfish_sighting_field_micro_edge,
                        R.id.feralfish_sighting_field_micro_plants
                ),
                Arrays.asList(
                        habitatOther
                ),
                new ArrayList()
        ));
        // The only required microhabitat entry, carrying the question 9 message.
        questions.getQuestions().add(
                new Question(microhabitatContainer, R.id.feralfish_sighting_field_micro_rocks, true, microhabitatRockConditions, "Question 9 must be completed.")
        );

        List<Condition> microhabitatOtherSpecificationConditions = new ArrayList();
        // The specification needs both habitatOther and micro_other in the second list and has an
        // empty first list, unlike the behaviour and degradation specifications.
        microhabitatOtherSpecificationConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        habitatOther,
                        R.id.feralfish_sighting_field_micro_other
                ),
                new ArrayList()
        ));
        // Required 'other' text box with the true, false flags and a 100-character cap.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_container_micro_other_sub,
                R.id.feralfish_sighting_field_micro_other_spec,
                true,
                microhabitatOtherSpecificationConditions,
                "Question 9 other specification must be completed."
                ,true
                ,false)
        );



        // Question 10: Habitat degradation.
        Integer degradationContainer = R.id.feralfish_sighting_container_degradation;

        // Six degradation options are added plainly; willows and none are handled separately
        // below.
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_other, false, null, "")
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_bank, false, null, "")
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_livestock, false, null, "")
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_riparian, false, null, "")
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_turbid, false, null, "")
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_silt, false, null, "")
        );
        List<Condition> degradationWillowConditions = new ArrayList();
        // Willows Condition: empty first list, habitatOther in the second.
        degradationWillowConditions.add(new Condition(
                new ArrayList(),
                Arrays.asList(
                        habitatOther
                ),
                new ArrayList()
        ));
        // First willows entry, with the false, true flags.
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_willows, false, degradationWillowConditions, "",false,true)
        );

        List<Condition> degradationOtherConditions = new ArrayList();
        // Shared by seven entries: degradation_none in the first list, habitatOther in the second,
        // the same shape behaviourNaConditions has with behaviour_na.
        degradationOtherConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_degradation_none
                ),
                Arrays.asList(
                        habitatOther
                ),
                new ArrayList()
        ));
        // Willows gets a second entry here with true, false; from here on each degradation option
        // except none is added a second time with this shared list.
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_willows, false, degradationOtherConditions, "",true,false)
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_other, false, degradationOtherConditions, "",true,false)
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_silt, false, degradationOtherConditions, "",true,false)
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_turbid, false, degradationOtherConditions, "",true,false)
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_riparian, false, degradationOtherConditions, "",true,false)
        );
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_bank, false, degradationOtherConditions, "",true,false)
        );
        // Seventh and last entry using degradationOtherConditions.
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_livestock, false, degradationOtherConditions, "",true,false)
        );

        List<Condition> degradationNoneConditions = new ArrayList();
        // The none Condition lists all seven other degradation options in its first list, just as
        // each of those options has none in the first list of degradationOtherConditions.
        degradationNoneConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_degradation_bank,
                        R.id.feralfish_sighting_field_degradation_livestock,
                        R.id.feralfish_sighting_field_degradation_other,
                        R.id.feralfish_sighting_field_degradation_riparian,
                        R.id.feralfish_sighting_field_degradation_turbid,
                        R.id.feralfish_sighting_field_degradation_silt,
                        R.id.feralfish_sighting_field_degradation_willows
                ),
                Arrays.asList(
                        habitatOther
                ),
                new ArrayList()
        ));
        // Required degradation entry with the question 10 message, in the 5-argument form.
        questions.getQuestions().add(
                new Question(degradationContainer, R.id.feralfish_sighting_field_degradation_none, true, degradationNoneConditions, "Question 10 must be completed.")
        );

        List<Condition> degradationOtherSpecificationConditions = new ArrayList();
        // The specification keeps degradation_none in the first list and adds degradation_other to
        // the second next to habitatOther.
        degradationOtherSpecificationConditions.add(new Condition(
                Arrays.asList(
                        R.id.feralfish_sighting_field_degradation_none
                ),
                Arrays.asList(
                        habitatOther,
                        R.id.feralfish_sighting_field_degradation_other
                ),
                new ArrayList()
        ));
        // Required text box with the true, false flags and a 100-character cap.
        questions.getQuestions().add(new Question(
                R.id.feralfish_sighting_container_degradation_other_sub,
                R.id.feralfish_sighting_field_degradation_other_spec,
                true,
                degradationOtherSpecificationConditions,
                "Question 10 other specification must be completed."
                ,true
                ,false)
        );

        // The inherited middle and end sets are appended only after all of this page's questions,
        // so they come last in the list.
        setMiddleQuestions(questions);
        setEndQuestions(questions);

        // Returns the same collection the base class supplied, now extended in place.
        return questions;
    }
}
