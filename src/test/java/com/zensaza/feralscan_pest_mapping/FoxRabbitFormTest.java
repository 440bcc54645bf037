/*
 * Drives MainActivity under Robolectric the way a user would. Each test clears the fragment stack,
 * resets the UserDetails and GPSLocator singletons, starts a StandInWebService on the port read
 * from the app's add-sighting URL, and then opens a species form through the home tiles, the
 * record-type button and the login-choice dialog. The helpers click views by id, by label or by
 * species id, and they flush the paused main looper after each step so that posted work runs
 * before the assertions. Submissions finish off the main thread, so waitFor polls until the server
 * has recorded a sighting or a dialog shows. The tests then read the sent maps, the form's error
 * text or the saved pending records.
 */
package com.zensaza.feralscan_pest_mapping;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.PendingFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.HomeFragment;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.webservice.StandInWebService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fox and rabbit record forms, opened from the home screen as a user does and sent to the
 * stand-in web service.
 */
@RunWith(RobolectricTestRunner.class)
public class FoxRabbitFormTest {
    /**
     * Species ids as held in R.array.species_id. openSpeciesForm looks up their position in that
     * array to pick the matching button label, so each constant must be present there or the
     * lookup loop throws ArrayIndexOutOfBoundsException.
     */
    private static final int FOX = 2;
    private static final int RABBIT = 1;

    /**
     * Started in setUp and stopped in tearDown. withTheServerStoppedTheRecordStaysSavedUnsent
     * stops it early so that the submit fails, which means tearDown calls stop on it a second
     * time.
     */
    private StandInWebService server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static state can carry over from one test to the next, so the stack, the user and the
        // locator are reset before any activity is built. Without this, fragments or a logged-in
        // user from an earlier test would appear here.
        FragmentStack.getInstance().clearFragments();
        // UserDetails is created against the application before setInstance is called. All three
        // test classes here use this same order.
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
        // Location allowed and on, so the form's current-location button has fixes to use.
        GPSLocator.setInstance();
        // Permission and the GPS provider are set on the application's LocationManager before the
        // activity starts. The later simulateLocation calls feed fixes through this same manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The server must be listening before MainActivity is built so that the activity's
        // requests reach it. serverPort derives the port from the configured URL, so the test
        // follows whichever address the app uses.
        server = new StandInWebService("0").start(serverPort());
        // setup() runs the create, start and resume steps. The idle() after it runs whatever those
        // steps posted to the paused main looper, so the home screen is in place before the first
        // click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void foxSightingIsSentWithTheTypedValuesAndReturnsToFoxHome() throws Exception {
        // The entry for FOX in species_buttons_sightings is the label clicked. openSpeciesForm
        // then answers the login-choice dialog with email only.
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        fillFoxSighting("-35.28", "149.13");
        click(R.id.form_button_submit);

        // The sighting reaching the server and the return to HomeFragment happen at different
        // moments, because the response is handled on the main looper. Both conditions are
        // therefore awaited before reading.
        waitFor(() -> server.sightings().size() == 1 && FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
        Map<String, Object> sighting = server.sightings().get(0);
        // species carries the FOX id. The sightingType value is checked exactly as the app sent
        // it.
        assertEquals(2, ((Number) sighting.get("species")).intValue());
        assertEquals(32, ((Number) sighting.get("sightingType")).intValue());
        Map<?, ?> values = (Map<?, ?>) sighting.get("spValues");
        // fillFoxSighting ticked the number-two option, the live type and the age option tagged
        // "1". These arrive as FoxAbundanceScoreNew 2, FoxSightingType 1 and FoxSightingAgeScore
        // 1.
        assertEquals(2, sent(values, "FoxAbundanceScoreNew").intValue());
        assertEquals(1, sent(values, "FoxSightingType").intValue());
        assertEquals(1, sent(values, "FoxSightingAgeScore").intValue());
        // The typed "-35.28" arrives as a number, and the 1e-9 tolerance absorbs double rounding.
        assertEquals(-35.28, sent(values, "latitude").doubleValue(), 1e-9);
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void currentLocationFillsThePlace() {
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        // The button is pressed before the fix is simulated so that the form's location request is
        // active when the fix arrives. idle() then runs the delivery on the main looper.
        click(R.id.form_button_location_current);
        shadowOf(locationManager()).simulateLocation(fix(-35.3, 149.1));
        idle();
        assertEquals("-35.3", text(R.id.form_field_latitude));
        assertEquals("149.1", text(R.id.form_field_longitude));
    }

    @Test
    public void photoFromTheGalleryIsSentWithTheRecord() throws Exception {
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        fillFoxSighting("-35.28", "149.13");
        // The camera writes to a file handed out by the app's file provider.
        click(R.id.form_button_photo_camera);
        // getNextStartedActivityForResult takes the request off the shadow's queue, so the later
        // gallery request is the next one read.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.zensaza.feralscan_pest_mapping.provider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The camera result is delivered as cancelled, so the record's photo comes from the
        // gallery step that follows.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);

        click(R.id.form_button_photo_gallery);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());

        // Any content URI works here, because the shadow content resolver is told which stream to
        // return for exactly this URI.
        Uri photo = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG is enough to give the form a decodable image to serialise.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        // The form keeps the serialised photo as text. That exact text is what the server must
        // receive as ImageData, so it is captured before submitting.
        String serialised = text(R.id.form_text_photo_upload_serialised);
        assertFalse(serialised.isEmpty());

        click(R.id.form_button_submit);
        waitFor(() -> server.sightings().size() == 1);
        // galleryPhotos is a list of maps, and the first entry's ImageData is compared with the
        // form's text.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) server.sightings().get(0).get("galleryPhotos")).get(0);
        assertEquals(serialised, sent.get("ImageData"));
    }

    @Test
    public void repeatFromTheCurrentLocationSendsTheRecordAgain() throws Exception {
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        fillFoxSighting("-35.28", "149.13");
        click(R.id.form_button_submit);
        waitFor(() -> server.sightings().size() == 1 && FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);

        // After a submission, the home screen offers Repeat Sighting. Item 0 of its dialog repeats
        // the record from the current location, which waits for a new fix before sending.
        clickText("Repeat Sighting");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // The fix is simulated only after the choice, so the repeat's location request is already
        // listening when it arrives.
        shadowOf(locationManager()).simulateLocation(fix(-33.9, 151.2));
        waitFor(() -> server.sightings().size() == 2);

        Map<?, ?> values = (Map<?, ?>) server.sightings().get(1).get("spValues");
        // The second record takes its latitude, -33.9, from the new fix, while answers such as
        // abundance 2 are carried over from the first record.
        assertEquals(-33.9, sent(values, "latitude").doubleValue(), 1e-9);
        assertEquals(2, sent(values, "FoxAbundanceScoreNew").intValue());
    }

    @Test
    public void emptyFoxSightingListsTheRequiredQuestions() {
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        // Submitting with nothing filled puts one message per required question into
        // form_error_list and sends nothing to the server.
        click(R.id.form_button_submit);

        String errors = text(R.id.form_error_list);
        assertTrue(errors, errors.contains("Question 2 must be completed."));
        assertTrue(errors, errors.contains("Question 5 must be completed."));
        assertTrue(errors, errors.contains("Question 6 must be completed."));
        assertTrue(errors, errors.contains("Question 7 must be completed."));
        assertTrue(errors, errors.contains("Email address must be completed."));
        assertTrue(server.sightings().isEmpty());
    }

    @Test
    public void privateRecordsChoiceIsKeptAfterARestart() {
        // The private choice is stored before setInstance is called. The form opened afterwards
        // must show it as the checked permissions button tagged "1".
        UserDetails.getInstance(activity).setPrivatePreference(true);
        UserDetails.setInstance();
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        RadioGroup permissions = (RadioGroup) activity.findViewById(R.id.form_field_mapping_permissions);
        assertEquals("1", activity.findViewById(permissions.getCheckedRadioButtonId()).getTag());
    }

    @Test
    public void placeOutsideAustraliaIsRefused() {
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        // 51.5, -0.12 lies outside Australia, so validation reports the single location message
        // instead of a list of questions.
        fillFoxSighting("51.5", "-0.12");
        click(R.id.form_button_submit);

        assertEquals("Please specify a location inside Australia", text(R.id.form_error_list).trim());
        assertTrue(server.sightings().isEmpty());
    }

    @Test
    public void withTheServerStoppedTheRecordStaysSavedUnsent() throws Exception {
        // With the server stopped, the submit cannot be delivered. The record is kept as pending
        // and an AlertDialog appears, which waitFor polls for.
        server.stop();
        openSpeciesForm(FOX, R.array.species_buttons_sightings);
        fillFoxSighting("-35.28", "149.13");
        click(R.id.form_button_submit);

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // getPendingMappings reads the saved records through the activity's context. Exactly one
        // record, named Fox Sighting, must be there.
        List<MappingRecord> pending = MappingRecord.getPendingMappings(activity);
        assertEquals(1, pending.size());
        assertEquals("Fox Sighting", pending.get(0).getSightingName());
        // Pending opens the saved records (and stops the dialog's own timer).
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the fragment change posted by the dialog's button, so that PendingFragment's list
        // is populated for the count check.
        idle();
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof PendingFragment);
        assertEquals(1, ((ListView) activity.findViewById(R.id.pending_list)).getAdapter().getCount());
    }

    @Test
    public void foxControlWithGroundBaitingRequiresItsScore() {
        // species_buttons_control is indexed by the same species position as
        // species_buttons_sightings.
        openSpeciesForm(FOX, R.array.species_buttons_control);
        // Ticking ground baiting makes its score sub-question required. The error list then names
        // Question 3 ground baiting but not Question 5.
        click(R.id.fox_control_field_ground_bait);
        click(R.id.form_button_submit);
        String message = "Question 3 ground baiting must be completed.";
        assertTrue(text(R.id.form_error_list).contains(message));
        assertFalse(text(R.id.form_error_list).contains("Question 5 must be completed."));

        ((RadioGroup) activity.findViewById(R.id.fox_control_field_ground_bait_sub)).findViewWithTag("2").performClick();
        // Once the score tagged "2" is chosen, a second submit no longer lists the ground-baiting
        // message.
        click(R.id.form_button_submit);
        assertFalse(text(R.id.form_error_list).contains(message));
    }

    @Test
    public void rabbitDiseaseWithRhdvAndASampleRequiresThePostalAddress() {
        clickSpecies(RABBIT);
        // Rabbit forms are reached through a submenu, and entry 1 of rabbit_submenu_buttons is
        // clicked here. The email-only choice follows as it does for the fox.
        clickText(activity.getResources().getStringArray(R.array.rabbit_submenu_buttons)[1]);
        chooseEmailOnly();
        // Choosing RHDV together with a sample makes question 7a, the postal address, required.
        // Filling that field clears the message on the next submit.
        click(R.id.rabbit_disease_field_disease_type_rhdv);
        click(R.id.rabbit_disease_field_sample_yes);
        click(R.id.form_button_submit);
        String message = "Question 7a must be completed.";
        assertTrue(text(R.id.form_error_list).contains(message));

        ((EditText) activity.findViewById(R.id.rabbit_disease_field_postal_address)).setText("1 Main St, Orange NSW 2800");
        click(R.id.form_button_submit);
        assertFalse(text(R.id.form_error_list).contains(message));
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    // An accurate fix from the GPS provider.
    private static Location fix(double latitude, double longitude) {
        // Accuracy 5 and the current wall-clock time give a precise, recent GPS fix for
        // simulateLocation to deliver.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    // The stand-in listens where the app's add-sighting address points.
    private static int serverPort() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // R.bool.test_webservice picks between the test and the production add-sighting URLs.
        // Uri.getPort returns -1 when the chosen URL has no explicit port.
        return Uri.parse(resources.getString(resources.getBoolean(R.bool.test_webservice)
                ? R.string.webservice_test_action_add_sighting : R.string.webservice_action_add_sighting)).getPort();
    }

    // Home screen → the species image → the species' button for the record type → "email only".
    private void openSpeciesForm(int speciesId, int buttonsArray) {
        clickSpecies(speciesId);
        int[] ids = activity.getResources().getIntArray(R.array.species_id);
        int index = 0;
        // Button arrays run parallel to species_id, so the species' position there indexes its
        // label. A speciesId that is not in the array runs past the end and throws.
        while (ids[index] != speciesId) {
            index++;
        }
        clickText(activity.getResources().getStringArray(buttonsArray)[index]);
        chooseEmailOnly();
    }

    private void fillFoxSighting(String latitude, String longitude) {
        // Fills the answers the fox sighting requires: number, type, age, place and email. Tests
        // that pass an outside point use it to reach the location check.
        click(R.id.fox_sighting_field_number_two);
        click(R.id.fox_sighting_field_sighting_type_live);
        ((RadioGroup) activity.findViewById(R.id.fox_sighting_field_age)).findViewWithTag("1").performClick();
        ((EditText) activity.findViewById(R.id.form_field_latitude)).setText(latitude);
        ((EditText) activity.findViewById(R.id.form_field_longitude)).setText(longitude);
        ((EditText) activity.findViewById(R.id.form_field_email_address)).setText("finder@example.com");
    }

    // Each sent value is a {val, type, dir} object.
    private static Number sent(Map<?, ?> values, String name) {
        // Reads the val field of the named entry. A name that was not sent makes the inner get
        // throw NullPointerException instead of returning null.
        return (Number) ((Map<?, ?>) values.get(name)).get("val");
    }

    private void clickSpecies(int speciesId) {
        // Searches the whole decor view depth-first for the tile whose related id equals
        // speciesId. If nothing matches, findView returns null and performClick throws.
        SquareImageView image = findView(activity.getWindow().getDecorView(), v -> v instanceof SquareImageView && ((SquareImageView) v).getRelatedID() == speciesId);
        image.performClick();
        idle();
    }

    private void clickText(String label) {
        // Takes the first Button, in depth-first order, whose text equals the label exactly. This
        // makes it sensitive to case and spacing.
        Button button = findView(activity.getWindow().getDecorView(), v -> v instanceof Button && label.equals(((Button) v).getText().toString()));
        button.performClick();
        idle();
    }

    // The login / register / email-only choice shown before the first record.
    private void chooseEmailOnly() {
        // Relies on the choice dialog being the latest one shown. List position 2 is the
        // email-only item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AlertDialog choice = (AlertDialog) dialog;
        choice.getListView().performItemClick(null, 2, 2);
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper. Tasks posted with a delay stay
        // queued.
        shadowOf(getMainLooper()).idle();
    }

    // The request runs on a background thread; its result is delivered on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 20 seconds, idling the looper each round so that results
        // posted from the background thread reach the UI. On timeout it returns without failing,
        // and the assertions that follow report the problem. The final idle runs anything posted
        // as the condition became true.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    private interface Match {
        boolean test(View view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findView(View root, Match match) {
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
