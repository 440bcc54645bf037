/*
 * Drives three record forms end to end against a local StandInWebService. openForm taps a home
 * tile by related id and then a named button, and asserts that a MappingFragment is current.
 * assertErrors presses submit and reads the error list, while fillCommon, click and check fill the
 * fields. send submits the form, polls until the app leaves it, and returns the spValues map of
 * the single sighting the server received. setUp starts the server before the activity and turns
 * on the checked login preference, so each button opens its form directly; the server is stopped
 * after each test.
 */
package com.zensaza.feralscan_pest_mapping;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stub.webservice.StandInWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feral pig, wild dog and toad record forms, one per form type: each is opened from its
 * species home, sent empty, then filled and sent to the stand-in web service.
 */
@RunWith(RobolectricTestRunner.class)
public class PigDogToadFormTest {
    private StandInWebService server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        FragmentStack.getInstance().clearFragments();
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
        server = new StandInWebService("0").start(StandInWebService.DEFAULT_PORT);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As after choosing "email" in the species home's login dialog.
        UserDetails.getInstance(activity).setCheckedLoginPreference(true);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void wildDogSightingSendsCountTypeAndMonitoringWithItsDefault() throws Exception {
        View form = openForm(6, "Sighting");
        // The empty submit must stay on the form with these messages and send nothing, which send
        // later confirms by expecting exactly one stored sighting.
        assertErrors(form, "Question 5 must be completed.", "Question 6 must be completed.");

        fillCommon(form);
        check(form, R.id.wilddog_sighting_field_number, "3");
        check(form, R.id.wilddog_sighting_field_sighting_type, "4");
        View monitorSub = form.findViewById(R.id.wilddog_sighting_container_recommendation_monitor_sub);
        // isShown is false while the sub-container or any ancestor is hidden; ticking the monitor
        // box must reveal it.
        assertFalse(monitorSub.isShown());
        click(form.findViewById(R.id.wilddog_sighting_field_recommendation_monitor));
        assertTrue(monitorSub.isShown());

        Map<String, Object> values = send(form, 6, 39);
        assertEquals("3", val(values, "WildDogAbundanceScore"));
        assertEquals("4", val(values, "WildDogSightingType"));
        assertEquals("true", val(values, "RecommendationMonitor"));
        // No choice is made in the monitor's sub group, yet its score goes out as 0; str turns a
        // missing or null val into the string null, as expected for the consider score.
        assertEquals("0", val(values, "RecommendationMonitorScore"));
        assertEquals("null", val(values, "RecommendationConsiderScore"));
    }

    @Test
    public void toadDamageNeedsADamageAndTheOtherSpecification() throws Exception {
        View form = openForm(7, "Damage");
        assertErrors(form, "Question 3 must be completed.");

        fillCommon(form);
        EditText otherSpec = (EditText) form.findViewById(R.id.toad_damage_field_damage_other_spec);
        // The other specification stays disabled until the other box is ticked, and once ticked it
        // becomes a required field.
        assertFalse(otherSpec.isEnabled());
        click(form.findViewById(R.id.toad_damage_field_damage_other));
        assertTrue(otherSpec.isEnabled());
        assertErrors(form, "Question 3 other specification must be completed.");
        otherSpec.setText("Toads in the chook water");
        // Ticked after the specification is filled, so two damage boxes end up true.
        click(form.findViewById(R.id.toad_damage_field_damage_financial));

        Map<String, Object> values = send(form, 7, 24);
        assertEquals("true", val(values, "DamageFinacial"));
        assertEquals("true", val(values, "DamageOther"));
        assertEquals("Toads in the chook water", val(values, "DamageOtherSpec"));
        // Boxes left unticked are sent as false, not left out.
        assertEquals("false", val(values, "DamagePoison"));
    }

    @Test
    public void feralPigControlIsPrivateAndSendsTheMethodScore() throws Exception {
        View form = openForm(4, "Control");
        // The public permission choice is disabled on this form, and PrivateData is then expected
        // to go out as 1.
        assertFalse(form.findViewById(R.id.form_field_mapping_permissions_public).isEnabled());
        assertErrors(form, "Question 3 must be completed.");

        fillCommon(form);
        click(form.findViewById(R.id.feralpig_control_field_trapping));
        assertTrue(form.findViewById(R.id.feralpig_control_container_trapping_sub).isShown());
        check(form, R.id.feralpig_control_field_trapping_sub, "2");

        Map<String, Object> values = send(form, 4, 5);
        assertEquals("1", val(values, "PrivateData"));
        assertEquals("true", val(values, "TechniqueTrapping"));
        assertEquals("2", val(values, "TechniqueTrappingScore"));
        // A technique that was not chosen sends its score as null.
        assertEquals("null", val(values, "TechniqueGroundShootingScore"));
    }

    /** From the first screen: the species' picture, then the named button of its home. */
    private View openForm(int speciesId, String button) {
        // find compares text, so the species id is passed as a string and matched against
        // String.valueOf of each tile's related id.
        click(find(activity.getWindow().getDecorView(), SquareImageView.class, String.valueOf(speciesId)));
        click(find(activity.getWindow().getDecorView(), Button.class, button));
        // Fails here if the button led anywhere else, such as a login prompt.
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof MappingFragment);
        return FragmentStack.getInstance().getCurrentFragment().getView();
    }

    /** The first view of the class whose species id (pictures) or text (buttons) matches. */
    private View find(View view, Class<?> type, String key) {
        if (type.isInstance(view)) {
            // Any match that is not a tile is cast to TextView, so the type passed must be
            // SquareImageView or a TextView subclass such as Button.
            String found = view instanceof SquareImageView ? String.valueOf(((SquareImageView) view).getRelatedID())
                    : ((TextView) view).getText().toString();
            // isShown passes over a view with the same key in a hidden part of the tree.
            if (found.equals(key) && view.isShown()) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), type, key);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private void click(View view) {
        assertNotNull(view);
        view.performClick();
        // Idling after every click lets fragment changes and listeners posted by the click run
        // before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void check(View form, int groupId, String tag) {
        // Clicks the radio button carrying that tag inside the group, then confirms the group's
        // checked button carries the same tag, so check(form, group, "3") fails if the click did
        // not select it.
        click(form.findViewById(groupId).findViewWithTag(tag));
        assertEquals(tag, form.findViewById(((RadioGroup) form.findViewById(groupId)).getCheckedRadioButtonId()).getTag());
    }

    private void assertErrors(View form, String... errors) {
        // Submit must fail validation here; every given message must appear in the list, and
        // others may appear too.
        click(form.findViewById(R.id.form_button_submit));
        String shown = ((TextView) form.findViewById(R.id.form_error_list)).getText().toString();
        for (String error : errors) {
            assertTrue(shown, shown.contains(error));
        }
    }

    private void fillCommon(View form) {
        ((EditText) form.findViewById(R.id.form_field_latitude)).setText("-27.47");
        ((EditText) form.findViewById(R.id.form_field_longitude)).setText("153.02");
        ((EditText) form.findViewById(R.id.form_field_email_address)).setText("someone@example.com");
    }

    /** Sends the form, waits for the stand-in to store it and for the app to leave the form. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> send(View form, int species, int sightingType) throws InterruptedException {
        click(form.findViewById(R.id.form_button_submit));
        // Up to 200 rounds of 50 ms, about 10 s, ending as soon as the current fragment is no
        // longer a MappingFragment.
        for (int i = 0; i < 200 && FragmentStack.getInstance().getCurrentFragment() instanceof MappingFragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure, the form's error list is reported, so a validation error that kept the form
        // open shows in the message.
        assertFalse(((TextView) form.findViewById(R.id.form_error_list)).getText().toString(),
                FragmentStack.getInstance().getCurrentFragment() instanceof MappingFragment);
        // Exactly one: the earlier empty submit must not have reached the server.
        assertEquals(1, server.sightings().size());
        Map<String, Object> sighting = server.sightings().get(0);
        // Ids are compared as strings through str, whether the server parsed them as numbers or as
        // text.
        assertEquals(String.valueOf(species), str(sighting.get("species")));
        assertEquals(String.valueOf(sightingType), str(sighting.get("sightingType")));
        return (Map<String, Object>) sighting.get("spValues");
    }

    /** A record value as sent: the "val" of its entry in spValues. */
    private static String val(Map<String, Object> values, String name) {
        return str(((Map<?, ?>) values.get(name)).get("val"));
    }

    /** Numbers the stand-in parsed are compared as whole numbers. */
    private static String str(Object value) {
        // A whole-valued number such as 39.0 becomes "39", while 2.5 stays "2.5"; anything else
        // goes through String.valueOf, with null giving "null".
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return String.valueOf(value);
    }
}
