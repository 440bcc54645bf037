/*
 * Exercises species navigation from the home grid of a started MainActivity. tapSpecies finds a
 * tile in species_images by related id, button finds a labelled button in
 * species_button_container, and chooseItem picks from the latest list dialog. Tests then check
 * which fragment FragmentStack holds as current, the action bar title and colours, the log in
 * choice dialog, registration against a StandInWebService, and repeating a saved sighting. The
 * fragment stack, user and login singletons are reset before the activity is built, so no
 * logged-in user carries over between tests. Every interaction is followed by a main looper idle,
 * so fragment changes have been applied before anything is read.
 */
package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.RegistrationFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.HomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.PreHomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.fox.SightingFragment;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.webservice.StandInWebService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The species screens as a user reaches them from the home grid: a species home, the rabbit
 * screen, the log in prompt before a record form, and repeating a saved record.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeciesHomeTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        FragmentStack.getInstance().clearFragments();
        // setInstance logs out the held user and drops it, so one is held first.
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
        LoginDetails.setInstance();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work that start-up posted to the main thread, so the home grid is in place before
        // the first tap.
        idle();
    }

    @Test
    public void foxTileOpensFoxHomeTitledInFoxColourWithItsButtons() {
        tapSpecies(2);

        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
        assertEquals("Fox", activity.getSupportActionBar().getTitle().toString());
        // The action bar takes the species colour, and the status bar that colour darkened.
        assertEquals(LayoutUtils.darkenColour(activity.getResources().getColor(R.color.species_fox_color), 0.75),
                activity.getWindow().getStatusBarColor());
        List<String> buttons = buttonTexts();
        // Only presence is checked; order and any extra buttons do not matter.
        for (String text : new String[]{"Sighting", "Damage", "Control", "Profile", "Website"}) {
            assertTrue(text + " in " + buttons, buttons.contains(text));
        }
        // Each button keeps its own colour filter: the Sighting button stays in the fox colour
        // after the Profile button is painted in the plain button colour.
        assertEquals(new PorterDuffColorFilter(activity.getResources().getColor(R.color.species_fox_color), PorterDuff.Mode.SRC_ATOP),
                colourFilter(button("Sighting")));
        assertNotEquals(colourFilter(button("Sighting")), colourFilter(button("Profile")));
    }

    @Test
    public void rabbitTileOpensRabbitScreenWhoseFirstButtonOpensRabbitHome() {
        tapSpecies(1);
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof PreHomeFragment);

        // The label is read from the first entry of the rabbit submenu array, so renaming that
        // entry does not break the lookup.
        button(activity.getResources().getStringArray(R.array.rabbit_submenu_buttons)[0]).performClick();
        idle();

        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
        assertEquals("Rabbit", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void loggedOutSightingOffersLogInRegisterOrEmailAndEmailOpensTheForm() {
        tapSpecies(2);
        button("Sighting").performClick();
        idle();

        // The latest dialog is the log in choice: three items, with the email choice third.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, items.getAdapter().getCount());
        assertEquals(activity.getString(R.string.login_register_email_dialog_email), items.getAdapter().getItem(2).toString());

        chooseItem(2);

        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof SightingFragment);
        assertEquals("Fox Sighting", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void savedFoxSightingEnablesRepeatWhoseEditOpensTheFilledForm() throws Exception {
        // With the login preference already checked, Sighting opens the form directly, with no
        // choice dialog.
        UserDetails.getInstance(activity).setCheckedLoginPreference(true);
        tapSpecies(2);
        // Repeat stays disabled until a sighting has been saved.
        assertFalse(button("Repeat Sighting").isEnabled());

        button("Sighting").performClick();
        idle();
        View form = FragmentStack.getInstance().getCurrentFragment().getView();
        // Three days back and formatted as the form displays dates, so the filled form can be
        // compared with it verbatim later.
        String date = DataUtils.getDisplayDateString(new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000));
        ((EditText) form.findViewById(R.id.form_field_inspection_date)).setText(date);
        ((EditText) form.findViewById(R.id.form_field_latitude)).setText("-35.3");
        ((EditText) form.findViewById(R.id.form_field_longitude)).setText("149.1");
        ((EditText) form.findViewById(R.id.form_field_email_address)).setText("someone@example.org");
        // One choice in each required group; for age, the group's first child is used.
        form.findViewById(R.id.fox_sighting_field_number_one).performClick();
        form.findViewById(R.id.fox_sighting_field_sighting_type_live).performClick();
        ((RadioGroup) form.findViewById(R.id.fox_sighting_field_age)).getChildAt(0).performClick();
        form.findViewById(R.id.form_button_submit).performClick();
        // No server is started in this test; waitForFoxHome copes with either outcome of the send.
        waitForFoxHome();

        Button repeat = button("Repeat Sighting");
        assertTrue(repeat.isEnabled());
        repeat.performClick();
        idle();
        // Position 1 of the repeat dialog must be the edit choice.
        assertEquals(activity.getString(R.string.species_repeat_dialog_edit), chooseItem(1));

        Fragment edit = FragmentStack.getInstance().getCurrentFragment();
        assertTrue(edit instanceof SightingFragment);
        View filled = edit.getView();
        // The edit form comes back filled from the saved record, with the date and the chosen
        // number as they were entered.
        assertEquals(date, ((EditText) filled.findViewById(R.id.form_field_inspection_date)).getText().toString());
        assertEquals(R.id.fox_sighting_field_number_one, ((RadioGroup) filled.findViewById(R.id.fox_sighting_field_number)).getCheckedRadioButtonId());
    }

    @Test
    public void registeringFromTheLogInPromptLeadsOnToTheForm() throws Exception {
        // The server is stopped in the finally block, so a failed assertion does not leave the
        // port in use for later tests.
        StandInWebService server = new StandInWebService("0").start(StandInWebService.DEFAULT_PORT);
        try {
            tapSpecies(2);
            button("Sighting").performClick();
            idle();
            // Position 1 of the log in choice dialog must be the register option.
            assertEquals(activity.getString(R.string.login_register_email_dialog_register), chooseItem(1));
            assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof RegistrationFragment);

            View form = FragmentStack.getInstance().getCurrentFragment().getView();
            String username = "foxwatcher";
            ((EditText) form.findViewById(R.id.register_field_name)).setText("Sam Field");
            ((EditText) form.findViewById(R.id.register_field_username)).setText(username);
            ((EditText) form.findViewById(R.id.register_field_email_address)).setText(username + "@example.org");
            ((EditText) form.findViewById(R.id.register_field_mobile)).setText("0412345678");
            ((EditText) form.findViewById(R.id.register_field_password)).setText("secret1");
            ((EditText) form.findViewById(R.id.register_field_confirm_password)).setText("secret1");
            ((EditText) form.findViewById(R.id.register_field_postcode)).setText("2600");
            ((Spinner) form.findViewById(R.id.register_field_state)).setSelection(1);
            ((CheckBox) form.findViewById(R.id.register_field_terms)).setChecked(true);
            // Every Button inside the submit container is clicked, instead of looking one up by
            // id.
            for (View view : descendants(form.findViewById(R.id.register_container_submit_button))) {
                if (view instanceof Button) {
                    view.performClick();
                }
            }
            // Up to 200 rounds of 50 ms, about 10 s, for the registration reply to arrive and the
            // app to move on to the form.
            for (int i = 0; i < 200 && !(FragmentStack.getInstance().getCurrentFragment() instanceof SightingFragment); i++) {
                Thread.sleep(50);
                idle();
            }

            assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof SightingFragment);
            // A user id other than -1 shows that the registration reply was stored for the current
            // user.
            assertTrue(UserDetails.getInstance(activity).getUserId() != -1);
        }
        finally {
            server.stop();
        }
    }

    /**
     * Picks an item of the open list dialog and returns its text.
     */
    private String chooseItem(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String text = items.getAdapter().getItem(position).toString();
        // performItemClick needs a row view, so one is built from the adapter; the dialog's item
        // listener then receives the position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
        return text;
    }

    /**
     * The record is saved in the background with the submission; whether the send then succeeds
     * (back to the species home) or fails (a dialog whose Ok goes back), the fox home follows.
     */
    private void waitForFoxHome() throws InterruptedException {
        for (int i = 0; i < 200 && !(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment); i++) {
            Thread.sleep(50);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing AlertDialog whose negative button reads Ok is pressed; any other
            // dialog is left alone.
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE) != null
                    && "Ok".contentEquals(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).getText())) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
        }
        idle();
        // After the loop, either the fox home is current or about 10 s have passed, and the
        // assertion reports which.
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
    }

    private void tapSpecies(int speciesId) {
        SquareImageView tile = null;
        // The loop does not break, so if several tiles share the id, the last one in the walk is
        // tapped.
        for (View view : descendants(activity.findViewById(R.id.species_images))) {
            if (view instanceof SquareImageView && ((SquareImageView) view).getRelatedID() == speciesId) {
                tile = (SquareImageView) view;
            }
        }
        assertNotNull("tile for species " + speciesId, tile);
        tile.performClick();
        idle();
    }

    private Button button(String text) {
        for (View view : descendants(activity.findViewById(R.id.species_button_container))) {
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                return (Button) view;
            }
        }
        // The failure message lists the labels that are present, to show what was there instead.
        throw new AssertionError("no button " + text + " in " + buttonTexts());
    }

    /** A nine-patch keeps the filter in its own paint, which Drawable.getColorFilter does not read. */
    private static ColorFilter colourFilter(Button button) {
        Drawable background = button.getBackground();
        return background instanceof NinePatchDrawable ? ((NinePatchDrawable) background).getPaint().getColorFilter()
                : background.getColorFilter();
    }

    private List<String> buttonTexts() {
        List<String> texts = new ArrayList<>();
        for (View view : descendants(activity.findViewById(R.id.species_button_container))) {
            if (view instanceof Button) {
                texts.add(((Button) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Breadth-first: the list serves as its own queue and grows as groups are visited, so the root
     * comes first and each level follows the one above it.
     */
    private static List<View> descendants(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
