/*
 * Defines the feral cat sighting form on the MappingFragment base. It gives a fresh Sighting
 * record, the sighting layout ids, question rows for count seen, status, age, colour, sign types
 * and habitat, and length caps for the text fields. getData copies widget state by id into a new
 * Sighting and its first child record. setQuestions extends the base collection with rules that
 * tie later answers to earlier ones, such as age and colour to a single count, then appends the
 * shared middle and end rows. loadValues calls enableDisable after the base load has run.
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
import com.zensaza.feralscan_pest_mapping.mapping.species.feralcat.Sighting;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.form.Condition;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has the same method layout as the damage form; what differs is the Sighting record, the layout
 * ids, the question rows and their Conditions, and the length caps.
 */
public class SightingFragment extends MappingFragment {

    /**
     * Each call returns a new Sighting for the current activity. getData builds its own instance
     * directly instead of calling this method.
     */
    @Override
    public MappingRecord getMappingRecord() {
        return new Sighting(getActivity());
    }

    /**
     * Reads the on-screen answers into a new Sighting: every parent value that has an app id, then
     * the first child record's values if one exists. Earlier saved records are not consulted, so a
     * value with no widget behind it keeps the constructor's default.
     */
    @Override
    public MappingRecord getData(View view) {

        // Create new mapping record
        MappingRecord mappingRecord = new Sighting(getActivity());

        // Loop through parent question values
        for (MappingValue value : mappingRecord.getMappingData()) {
            // A null app id marks a value with no form widget. Skipping it also avoids unboxing
            // null into findViewById's int parameter, which would throw.
            if (value.getAppId() != null) {
                View question = view.findViewById(value.getAppId());
                // The widget's state is copied into this MappingValue, which the record still
                // holds, so nothing has to be reassigned afterwards.
                DataUtils.getValueFromView(value, question);
            }
        }

        // Get child records
        List<MappingRecord> childRecords = mappingRecord.getChildRecords();

        // Checks that there is a child record
        if (childRecords.size() > 0) {
            // Loop through child question values
            for (MappingValue value : childRecords.get(0).getMappingData()) {
                // Only childRecords.get(0) is read. An empty child list leaves the record holding
                // parent values only.
                if (value.getAppId() != null) {
                    View question = view.findViewById(value.getAppId());
                    DataUtils.getValueFromView(value, question);
                }
            }
        }

        // No question rules are checked in this method; the record is returned exactly as the
        // widgets filled it.
        return mappingRecord;
    }

    /**
     * The title is a fixed literal, returned unchanged on every call.
     */
    @Override
    public String getTitle() {return "Feral Cat Sighting";}

    /**
     * Rows are appended in this order: count seen, status, age, colour, the sign subfields, the
     * colour other specification, habitat, plain rows for fields used in rules, then the middle
     * and end rows. Each Condition's three lists follow the inline comments' reading of any of,
     * all of and none of checked. The colour other specification has two Conditions, each needing
     * seen none and colour other checked, one with dead and one with live. With status camera or
     * sign instead, neither Condition holds.
     */
    @Override
    public QuestionCollection setQuestions(View view) {

        // Get parent questions
        QuestionCollection questions = super.setQuestions(view);

        // ----------------------
        // Q3 - SEEN
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen,
                        true,
                        null,
                        "Question 3 must be completed."
                )
        );

        // The top-level seen row carries question 3's message, while none through more are plain
        // rows with no Conditions. These seven seen ids are the same ones the age and colour rules
        // are built from.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_none,
                        false,
                        null,
                        ""
                )
        );

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_one,
                        false,
                        null,
                        ""
                )
        );

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_two,
                        false,
                        null,
                        ""
                )
        );

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_three,
                        false,
                        null,
                        ""
                )
        );

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_four,
                        false,
                        null,
                        ""
                )
        );

        // Five satisfies Condition 5 of the shared count rule only when it is the only count
        // checked.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_five,
                        false,
                        null,
                        ""
                )
        );

        // More is matched by Condition 6 of the count rule, which needs it checked and the other
        // six seen fields, including none, unchecked.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_more,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q4 - STATUS
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status,
                        true,
                        null,
                        "Question 4 must be completed."
                )
        );

        // Status follows the seen pattern: a top-level row with question 4's message, then live,
        // dead, camera, sign and n/a as plain rows.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status_live,
                        false,
                        null,
                        ""
                )
        );

        // Dead is half of the first colour other specification Condition, paired there with colour
        // other and seen none.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status_dead,
                        false,
                        null,
                        ""
                )
        );

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status_camera,
                        false,
                        null,
                        ""
                )
        );

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status_sign,
                        false,
                        null,
                        ""
                )
        );

        // N/A is one of the four status fields that must be unchecked for the calling row's
        // Condition to hold.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status_na,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q5 - AGE
        // ----------------------

        List<Condition> conditions1 = new ArrayList<>();

        // Condition 1: one animal seen, no other count checked
        conditions1.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_one
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_none,
                        R.id.feralcat_sighting_field_seen_two,
                        R.id.feralcat_sighting_field_seen_three,
                        R.id.feralcat_sighting_field_seen_four,
                        R.id.feralcat_sighting_field_seen_five,
                        R.id.feralcat_sighting_field_seen_more
                )
        ));

        // Condition 2: two animals seen, no other count checked
        conditions1.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_two
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_one,
                        R.id.feralcat_sighting_field_seen_none,
                        R.id.feralcat_sighting_field_seen_three,
                        R.id.feralcat_sighting_field_seen_four,
                        R.id.feralcat_sighting_field_seen_five,
                        R.id.feralcat_sighting_field_seen_more
                )
        ));

        // Condition 3: three animals seen, no other count checked
        conditions1.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_three
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_one,
                        R.id.feralcat_sighting_field_seen_two,
                        R.id.feralcat_sighting_field_seen_none,
                        R.id.feralcat_sighting_field_seen_four,
                        R.id.feralcat_sighting_field_seen_five,
                        R.id.feralcat_sighting_field_seen_more
                )
        ));

        // Condition 4: four animals seen, no other count checked
        conditions1.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_four
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_one,
                        R.id.feralcat_sighting_field_seen_two,
                        R.id.feralcat_sighting_field_seen_three,
                        R.id.feralcat_sighting_field_seen_none,
                        R.id.feralcat_sighting_field_seen_five,
                        R.id.feralcat_sighting_field_seen_more
                )
        ));

        // Condition 5: five animals seen, no other count checked
        conditions1.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_five
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_one,
                        R.id.feralcat_sighting_field_seen_two,
                        R.id.feralcat_sighting_field_seen_three,
                        R.id.feralcat_sighting_field_seen_four,
                        R.id.feralcat_sighting_field_seen_none,
                        R.id.feralcat_sighting_field_seen_more
                )
        ));

        // Condition 6: more than five animals seen, no other count checked
        conditions1.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_more
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_one,
                        R.id.feralcat_sighting_field_seen_two,
                        R.id.feralcat_sighting_field_seen_three,
                        R.id.feralcat_sighting_field_seen_four,
                        R.id.feralcat_sighting_field_seen_five,
                        R.id.feralcat_sighting_field_seen_none
                )
        ));

        // Age and the colour row after it share the same conditions1 list object, so editing that
        // list changes both rules. Each of its six Conditions needs exactly one count checked and
        // the other six seen fields unchecked. With two checked alone, Condition 2 holds; with one
        // and two both checked, every Condition fails its none-of list; seen none checked alone
        // matches none of them.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_age,
                        R.id.feralcat_sighting_field_age,
                        true,
                        conditions1,
                        "Question 5 must be completed.",
                        false,
                        true
                )
        );

        // ----------------------
        // Q6 - COLOUR
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_colour,
                        R.id.feralcat_sighting_field_colour,
                        true,
                        conditions1,
                        "Question 6 must be completed.",
                        false,
                        true
                )
        );

        // ----------------------
        // Q4 - STATUS - d) Sign - Specific sign
        // ----------------------

        // feralcat_sign questions
        List<Condition> conditionssign = new ArrayList<>();

        // Condition1: sign checked, live, dead, camera and N/A not checked
        conditionssign.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_status_sign
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_status_live,
                        R.id.feralcat_sighting_field_status_dead,
                        R.id.feralcat_sighting_field_status_camera,
                        R.id.feralcat_sighting_field_status_na
                )
        ));

        //Status Sign contains the following questions:
        //      - Calling
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status_sign_sub,
                        R.id.feralcat_sighting_field_status_sign_calling,
                        false,
                        conditionssign,
                        "",
                        false,
                        true
                )
        );

        // Status Sign contains the following question:
        //      - Scat
        List<Condition> conditions6 = new ArrayList<>();

        // Condition 1: odour, calling or track, with sign checked
        conditions6.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_sighting_field_status_sign_odour,
                        R.id.feralcat_sighting_field_status_sign_calling,
                        R.id.feralcat_sighting_field_status_sign_track
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_status_sign
                ),
                new ArrayList<Integer>()
        ));

        // The scat rule needs sign checked plus any of odour, calling or track. Unlike the calling
        // rule it has no none-of list, so live or dead may also be checked. Calling is itself one
        // of the any-of fields, so checking calling can satisfy the scat rule.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status_sign_sub,
                        R.id.feralcat_sighting_field_status_sign_scat,
                        true,
                        conditions6,
                        "Question 4 sign must be completed.",
                        false,
                        false
                )
        );

        // ----------------------
        // Q6 - COLOUR - Subquestion 1
        // ----------------------

        List<Condition> conditions5 = new ArrayList<>();

        // Condition 1: none seen, with "Dead" and "Other" checked
        conditions5.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_none
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_status_dead,
                        R.id.feralcat_sighting_field_colour_other
                ),
                new ArrayList<Integer>()
        ));

        // Condition 2: none seen, with "Live" and "Other" checked
        conditions5.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_sighting_field_seen_none
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_status_live,
                        R.id.feralcat_sighting_field_colour_other
                ),
                new ArrayList<Integer>()
        ));

        // Other Specification 1 contains the following question:
        //      - Other Specification 1
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_colour,
                        R.id.feralcat_sighting_field_colour_other_spec,
                        true,
                        conditions5,
                        "Question 6 other specification must be completed.",
                        true,
                        false
                )
        );

        // ----------------------
        // F. HABITAT - add

        // Condition 1: add habitat checked
        List<Condition> conditions8 = new ArrayList<>();
        // The farmland rule needs only add habitat checked; with empty any-of and none-of lists,
        // the other habitat fields do not affect it.
        conditions8.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_add_habitat
                ),
                new ArrayList<Integer>()
        ));

        // Add Habitat Subquestion contains the following question:
        //      - Farmland
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_habitat_sub,
                        R.id.feralcat_sighting_field_habitat_farmland,
                        false,
                        conditions8,
                        "",
                        false,
                        true
                )
        );

        // ----------------------
        // F. HABITAT - roadside

        // Condition 1: farmland, other or vegetation, with add habitat checked
        List<Condition> conditions9 = new ArrayList<>();
        // The roadside rule needs add habitat checked and at least one of farmland, other or
        // vegetation. For example, add habitat with vegetation alone holds, but add habitat with
        // none of the three does not. Roadside's row carries question 7's message.
        conditions9.add(new Condition(
                Arrays.asList(
                        R.id.feralcat_sighting_field_habitat_farmland,
                        R.id.feralcat_sighting_field_habitat_other,
                        R.id.feralcat_sighting_field_habitat_vegetation
                ),
                Arrays.asList(
                        R.id.feralcat_sighting_field_add_habitat
                ),
                new ArrayList<Integer>()
        ));

        // Roadside Subquestion contains the following question:
        //      - Roadside
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_habitat,
                        R.id.feralcat_sighting_field_habitat_roadside,
                        true,
                        conditions9,
                        "Question 7 must be completed.",
                        false,
                        false
                )
        );

        // ----------------------
        // F. HABITAT - Subquestion 1

        // Condition 1: add habitat and other checked
        List<Condition> conditions10 = new ArrayList<>();
        // The habitat other specification needs both add habitat and habitat other checked; its
        // text is capped at 255 characters in setMaxInputLengths.
        conditions10.add(new Condition(
                new ArrayList<Integer>(),
                Arrays.asList(
                        R.id.feralcat_sighting_field_add_habitat,
                        R.id.feralcat_sighting_field_habitat_other
                ),
                new ArrayList<Integer>()
        ));

        // Subquestion 1 contains the following question:
        //      - Other specification
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_habitat,
                        R.id.feralcat_sighting_field_habitat_other_spec,
                        true,
                        conditions10,
                        "Question 7 other specification must be completed.",
                        true,
                        false
                )
        );

        // ----------------------
        // Q3 - SEEN - None
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_seen,
                        R.id.feralcat_sighting_field_seen_none,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q4 - STATUS - Sign - Subquestion 1
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status_sign_sub,
                        R.id.feralcat_sighting_field_status_sign_odour,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q4 - STATUS - Sign - Subquestion 2
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status_sign_sub,
                        R.id.feralcat_sighting_field_status_sign_track,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q4 - STATUS - Sign
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_status,
                        R.id.feralcat_sighting_field_status_sign,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // Q6 - COLOUR - Other
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_colour,
                        R.id.feralcat_sighting_field_colour_other,
                        false,
                        null,
                        ""
                )
        );

        // ----------------------
        // F. HABITAT - Subquestion 3
        // ----------------------

        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_habitat,
                        R.id.feralcat_sighting_field_habitat_other,
                        false,
                        null,
                        ""
                )
        );

        // Vegetation appears only as an any-of field in the roadside rule; its own row has no
        // Conditions.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_habitat,
                        R.id.feralcat_sighting_field_habitat_vegetation,
                        false,
                        null,
                        ""
                )
        );

        // Add habitat is the all-of field in all three habitat rules, while its own row has no
        // Conditions.
        questions.getQuestions().add(
                new Question(
                        R.id.feralcat_sighting_container_habitat,
                        R.id.feralcat_sighting_field_add_habitat,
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

        // Returns the base collection, extended in place by this method and by the middle and end
        // setters.
        return questions;
    }

    /**
     * Public, static and not final, both false; a reassignment reaches every SightingFragment at
     * once.
     */
    public static boolean PRIVATE_ONLY = false;
    public static boolean DATE_RANGE = false;

    /**
     * The button and lower slots use the empty species layout; only the upper slot names the
     * sighting layout.
     */
    public static int BUTTON_FRAGMENT = R.layout.fragment_species_empty;
    public static int LOWER_FRAGMENT = R.layout.fragment_species_empty;
    public static int UPPER_FRAGMENT = R.layout.fragment_species_feralcat_sighting_upper;

    public static int UPPER_COUNT = 6;
    public static int LOWER_COUNT = 0;

    /**
     * Passes this class's static layout ids to loadContent before the base loadForm runs. Because
     * the fields are read at call time, reassigning them changes what the next load uses.
     */
    @Override
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {

        // Default load form
        loadContent(view, inflater, UPPER_FRAGMENT, LOWER_FRAGMENT, BUTTON_FRAGMENT);
        super.loadForm(inflater, container, savedInstanceState, view);
    }

    /**
     * enableDisable runs after the base load has restored the values, not before, so it acts on
     * the restored answers.
     */
    @Override
    public void loadValues(View view, boolean one) {

        // Default load
        super.loadValues(view, one);

        // Disable/enable
        enableDisable();
    }

    /**
     * After the base caps, limits the colour other and habitat other specifications to 255
     * characters each and notes to 250. Each id must name an EditText, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setMaxInputLengths(View view) {

        // Default set
        super.setMaxInputLengths(view);

        // Maximum length for other colour specification
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralcat_sighting_field_colour_other_spec), 255);

        // Maximum length for habitat other specification
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralcat_sighting_field_habitat_other_spec), 255);

        // Maximum length for notes
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.feralcat_sighting_field_notes), 250);

    }
}
