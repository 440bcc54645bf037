/*
 * Exercises several species record forms under Robolectric, starting from the home screen's
 * species images and checking validation messages, panels that show or hide, and the values
 * StandInWebService receives. openForm taps through to a form and returns its root view; the other
 * helpers fill, tick and submit inside that view. Tests usually submit an incomplete form first to
 * read the error list, then complete it and call send, which starts a server just for that
 * submission and flattens the received species values into plain name-to-value pairs. Whole
 * numbers come back as Long and boxes as Boolean.
 */
package com.zensaza.feralscan_pest_mapping;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.webservice.StandInWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deer, feral cat, feral fish and mouse record forms, opened from their species home as a user
 * does, checked and sent to the stand-in web service.
 */
@RunWith(RobolectricTestRunner.class)
public class DeerCatFishMouseFormTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // No server is started here; send starts one for each submission.
        FragmentStack.getInstance().clearFragments();
        Application app = RuntimeEnvironment.getApplication();
        UserDetails.getInstance(app);
        UserDetails.setInstance();
        // Past the login-or-email question, so the species buttons open the forms directly.
        UserDetails.getInstance(app).setCheckedLoginPreference(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void deerControlIsSentWithOnlyGuardianAnimalsTicked() throws Exception {
        View form = openForm(10, R.array.species_buttons_control);

        // Read before anything is filled, so every required question is reported.
        List<String> errors = submitWithErrors(form);
        assertTrue(errors.toString(), errors.contains("Question 4 must be completed."));
        assertTrue(errors.toString(), errors.contains("Question 5 must be completed."));

        fillCommon(form, "deer@example.com");
        // Clicks the option tagged "3", which arrives as DeerSpecies 3.
        check(form, R.id.deer_control_field_species, "3");
        form.findViewById(R.id.deer_control_field_control_guardian_animals).performClick();

        Map<String, Object> values = send(form);
        assertEquals(Boolean.TRUE, values.get("TechniqueGuardian"));
        assertEquals(3L, values.get("DeerSpecies"));
        // Unticked techniques are sent as false, not left out.
        assertEquals(Boolean.FALSE, values.get("TechniqueNoiseDisturbance"));
    }

    @Test
    public void feralCatDamageIsSentWithItsNativeWildlifeDetail() throws Exception {
        View form = openForm(15, R.array.species_buttons_damage);
        View nativeSub = form.findViewById(R.id.feralcat_damage_container_damage_native_sub);
        // Hidden until its parent box is ticked.
        assertEquals(View.GONE, nativeSub.getVisibility());

        List<String> errors = submitWithErrors(form);
        assertTrue(errors.toString(), errors.contains("Question 3 must be completed."));

        fillCommon(form, "cat@example.com");
        form.findViewById(R.id.feralcat_damage_field_damage_native).performClick();
        assertEquals(View.VISIBLE, nativeSub.getVisibility());
        // Once shown, the sub-question is required too, so submitting fails again until a group is
        // picked.
        assertTrue(submitWithErrors(form).contains("Question 3 native wildlife must be completed."));
        form.findViewById(R.id.feralcat_damage_field_damage_native_reptiles).performClick();

        Map<String, Object> values = send(form);
        assertEquals(Boolean.TRUE, values.get("DamageNative"));
        assertEquals(Boolean.TRUE, values.get("DamageNativeReptiles"));
        assertEquals(Boolean.FALSE, values.get("DamageNativeBirds"));
    }

    @Test
    public void feralCatSignPanelHidesWhenTheStatusTurnsToCamera() throws Exception {
        View form = openForm(15, R.array.species_buttons_sightings);
        View signSub = form.findViewById(R.id.feralcat_sighting_container_status_sign_sub);

        form.findViewById(R.id.feralcat_sighting_field_status_sign).performClick();
        assertEquals(View.VISIBLE, signSub.getVisibility());
        form.findViewById(R.id.feralcat_sighting_field_status_camera).performClick();
        // Choosing another status hides the sign panel again.
        assertEquals(View.GONE, signSub.getVisibility());
    }

    @Test
    public void feralFishShowsOnlyTheChosenSpeciesCountsAndIsSent() throws Exception {
        View form = openForm(11, R.array.species_buttons_sightings);

        List<String> errors = submitWithErrors(form);
        assertTrue(errors.toString(), errors.contains("Question 3 must be completed."));
        assertTrue(errors.toString(), errors.contains("Question 4 must be completed."));

        fillCommon(form, "fish@example.com");
        form.findViewById(R.id.feralfish_sighting_field_species_goldfish).performClick();
        RadioGroup counts = (RadioGroup) form.findViewById(R.id.feralfish_sighting_field_number);
        // After this species is chosen, only options whose resource name starts with
        // feralfish_sighting_field_number_one_ stay visible; the rest are GONE.
        for (int i = 0; i < counts.getChildCount(); i++) {
            String name = activity.getResources().getResourceEntryName(counts.getChildAt(i).getId());
            assertEquals(name, name.startsWith("feralfish_sighting_field_number_one_") ? View.VISIBLE : View.GONE,
                    counts.getChildAt(i).getVisibility());
        }
        // Choosing the species leaves question 4 open until a count is picked.
        assertTrue(submitWithErrors(form).contains("Question 4 must be completed."));
        form.findViewById(R.id.feralfish_sighting_field_number_one_two).performClick();
        check(form, R.id.feralfish_sighting_field_sighting_type, "1");

        Map<String, Object> values = send(form);
        // The goldfish choice arrives as 2 and number_one_two as abundance score 2.
        assertEquals(2L, values.get("FeralFishSpecies"));
        assertEquals(2L, values.get("FeralFishAbundanceScore"));
        assertEquals(1L, values.get("FeralFishSightingType"));
    }

    @Test
    public void mouseActivityHidesTheMobileFieldWhileLoggedInAndIsSent() throws Exception {
        // Set before the form opens, so it opens in its logged-in layout: mobile hidden, email not
        // required.
        UserDetails.getInstance(activity).setUserId(42);
        View form = openForm(12, R.array.species_buttons_sightings);
        assertEquals(View.GONE, form.findViewById(R.id.mouse_activity_container_mobile).getVisibility());

        List<String> errors = submitWithErrors(form);
        assertTrue(errors.toString(), errors.contains("Question 3 must be completed."));
        assertFalse(errors.toString(), errors.contains("Email address must be completed."));

        // null skips the email field.
        fillCommon(form, null);
        form.findViewById(R.id.mouse_activity_field_abundance_medium).performClick();
        ((EditText) form.findViewById(R.id.mouse_activity_field_comments)).setText("Burrows along the fence");

        Map<String, Object> values = send(form);
        assertEquals(2L, values.get("MouseAbundanceScore"));
        assertEquals(42L, values.get("UserId"));
        assertEquals("Burrows along the fence", values.get("Comments"));
    }

    @Test
    public void mouseActivityNotAssessedLeavesOutTheGreyedOutScore() throws Exception {
        View form = openForm(12, R.array.species_buttons_sightings);
        fillCommon(form, "mouse@example.com");
        form.findViewById(R.id.mouse_activity_field_abundance_low).performClick();
        form.findViewById(R.id.mouse_activity_field_abundance_na).performClick();
        // Not assessed greys out the choices, including the one picked before.
        assertFalse(form.findViewById(R.id.mouse_activity_field_abundance_low).isEnabled());

        Map<String, Object> values = send(form);
        // get gives null whether the score was left out or sent empty.
        assertNull(values.get("MouseAbundanceScore"));
        assertEquals(Boolean.TRUE, values.get("MouseAbundanceNotAssessed"));
    }

    /** Taps the species on the home screen, then its record button; returns the form's view. */
    private View openForm(int speciesId, int buttonLabels) {
        // Searches the whole window, not just the fragment container, for the image with this
        // related ID.
        View image = find(activity.getWindow().getDecorView(), SquareImageView.class, speciesId, null);
        image.performClick();
        idle();
        int[] ids = activity.getResources().getIntArray(R.array.species_id);
        // species_id and the label arrays run in parallel: an ID at index 3 selects the fourth
        // label. An ID missing from species_id runs past the array's end and throws.
        int index = 0;
        while (ids[index] != speciesId) {
            index++;
        }
        String label = activity.getResources().getStringArray(buttonLabels)[index];
        // With text given, find matches by label and ignores relatedId.
        find(activity.getWindow().getDecorView(), Button.class, 0, label).performClick();
        idle();
        return FragmentStack.getInstance().getCurrentFragment().getView();
    }

    private View find(View view, Class<?> type, int relatedId, String text) {
        // With text null a matching view is cast to SquareImageView and compared by related ID,
        // otherwise to TextView and compared by text, so type must suit the mode. Depth-first,
        // first match wins, null if none.
        if (type.isInstance(view) && (text == null ? ((SquareImageView) view).getRelatedID() == relatedId
                : text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, relatedId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A place inside Australia and, while logged out, an email address. */
    private void fillCommon(View form, String email) {
        ((EditText) form.findViewById(R.id.form_field_latitude)).setText("-35.28");
        ((EditText) form.findViewById(R.id.form_field_longitude)).setText("149.13");
        if (email != null) {
            ((EditText) form.findViewById(R.id.form_field_email_address)).setText(email);
        }
    }

    private void check(View form, int groupId, String tag) {
        // findViewWithTag looks through the group and its descendants for the tag equal to this
        // string.
        form.findViewById(groupId).findViewWithTag(tag).performClick();
    }

    private List<String> submitWithErrors(View form) {
        form.findViewById(R.id.form_button_submit).performClick();
        idle();
        String text = ((TextView) form.findViewById(R.id.form_error_list)).getText().toString();
        // No errors gives a one-element list holding an empty string, since splitting empty text
        // returns it unchanged.
        return Arrays.asList(text.split("\n"));
    }

    /** Submits a valid form to a freshly started stand-in server; returns the species values it received. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> send(View form) throws Exception {
        // Started before the click so the request has a listener; finally stops it, freeing
        // DEFAULT_PORT even when an assertion fails.
        StandInWebService server = startServer();
        try {
            form.findViewById(R.id.form_button_submit).performClick();
            idle();
            // An empty list shows validation passed, so a request should follow.
            assertEquals("", ((TextView) form.findViewById(R.id.form_error_list)).getText().toString());
            // Polls up to 100 times at 100 ms, about ten seconds, until a sighting is recorded.
            for (int i = 0; i < 100 && server.sightings().isEmpty(); i++) {
                Thread.sleep(100);
            }
            idle();
            assertEquals(1, server.sightings().size());
            // Each species value arrives as its own map; only its "val" entry is kept.
            Map<String, Object> values = (Map<String, Object>) server.sightings().get(0).get("spValues");
            Map<String, Object> plain = new HashMap<>();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                plain.put(entry.getKey(), ((Map<String, Object>) entry.getValue()).get("val"));
            }
            return plain;
        }
        finally {
            server.stop();
        }
    }

    private static StandInWebService startServer() throws Exception {
        // A new server on each call; the port is free only if the previous one stopped.
        return new StandInWebService("0").start(StandInWebService.DEFAULT_PORT);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
