/*
 * Seeds the app's database with records the way a submission saves them, then starts MainActivity
 * and checks the Saved screen. It also covers sending those records to a local StandInWebService,
 * the drawer's saved counter, the database viewer and the start-up reminder. save() writes dates
 * and coordinates into a MappingRecord, both as app values and as database strings, and then runs
 * computeSPValues on a MappingRequest built with the database-insert flag. Sends run off the main
 * thread, so waitUntil alternates short sleeps with looper idles until three progress dialogs have
 * closed. Before each test the fragment stack is cleared and setInstance is called on GPSLocator
 * and UserDetails; a server, if one was started, is stopped after each test.
 */
package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.activity.AndroidDatabaseManager;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.webservice.species.MappingRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.webservice.StandInWebService;

/**
 * The saved records list (PendingFragment), sending it, and the database view; and the start-up
 * reminder about unsent records, which rests on the database schema.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L keeps the product in long arithmetic, and daysAgo
     * * DAY in save stays long as well.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Set only by tests that call startServer; it stays null otherwise, which stopServer checks.
     */
    private StandInWebService server;

    @Before
    public void reset() {
        FragmentStack.getInstance().clearFragments();
        GPSLocator.setInstance();
        // setInstance drops the instance and needs one to exist.
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Saves a record the way a submission does before it sends (MappingRequest with insertIntoDB). */
    private static void save(MappingRecord record, long daysAgo, double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        // Both stored dates lie exactly daysAgo days before now, so 3 days gives 259,200,000 ms
        // back.
        Date date = new Date(System.currentTimeMillis() - daysAgo * DAY);
        set(record, "DateEntered", date, DataUtils.getDbDate(date));
        set(record, "InspectionDateTime", date, DataUtils.getDbDate(date));
        set(record, "latitude", latitude, DataUtils.getDbDouble(latitude));
        set(record, "longitude", longitude, DataUtils.getDbDouble(longitude));
        // Only computeSPValues is called and no send is made, so the record is stored even while
        // no server is running.
        new MappingRequest(context, null, record.getSpeciesId(), record.getSightingTypeId(), record,
                false, true, false, false).computeSPValues();
    }

    @SuppressWarnings("unchecked")
    private static void set(MappingRecord record, String column, Object appValue, String databaseValue) {
        // Each column carries two forms, the typed value the app uses and the string written to
        // the database; both are set so they agree.
        record.getMappingValueByDatabaseId(column).setAppValue(appValue);
        record.getMappingValueByDatabaseId(column).setDatabaseValue(databaseValue);
    }

    /** Two fox sightings and a rabbit sighting, entered 3, 2 and 1 days ago: fox, rabbit, fox. */
    private static void saveThree() {
        Context context = RuntimeEnvironment.getApplication();
        // The insertion order is fox, fox, rabbit, but the ages are 3, 1 and 2 days, so an
        // oldest-first list must show fox, rabbit, fox; insertion order alone would not give that.
        save(new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context), 3, -35.2809, 149.13);
        save(new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context), 1, -37.8136, 144.9631);
        save(new com.zensaza.feralscan_pest_mapping.mapping.species.rabbit.Sighting(context), 2, -33.8688, 151.2093);
    }

    /** Starts the app and opens Saved from the navigation drawer. */
    private static MainActivity openSaved() {
        // A new activity on each call, so the Saved list is built from whatever save() stored
        // beforehand.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView drawer = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        shadowOf(drawer).performItemClick(4);
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background sends run and their results reach the main thread. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 30 s cap: if the sends never finish, the loop still ends and the assertions that follow
        // report the failure instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeping lets the worker threads progress; the idle then runs whatever they posted
            // to the main thread, such as hiding a progress dialog.
            Thread.sleep(50);
            idle();
        }
    }

    /** True once three sends have started and each has finished (its progress dialog hidden). */
    private static boolean threeSendsFinished() {
        int finished = 0;
        // ShadowDialog keeps every dialog shown since the test began, dismissed ones included, so
        // a ProgressDialog no longer showing counts as one finished send.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && !dialog.isShowing()) finished++;
        }
        // Exactly three, not at least three, so a fourth progress dialog would keep waitUntil
        // looping until its timeout.
        return finished == 3;
    }

    private static Dialog shownDialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // alertTitle is the AppCompat alert's title view; a dialog without one, such as a
            // ProgressDialog, yields null and is passed over.
            TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            if (dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) return dialog;
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Depth-first, returning the first TextView whose text matches exactly; a Button is a
        // TextView, so this finds the Submit button by its label.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String rowText(ListView list, int position, int id) {
        // A fresh row is built for the position instead of reading the list's laid-out children,
        // so any row can be checked, whether or not it is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private void startServer() throws Exception {
        // Started on the default port, which is where the app's web service settings send.
        server = new StandInWebService("0").start(StandInWebService.DEFAULT_PORT);
    }

    @Test
    public void savedListsRecordsOldestFirstWithSpeciesDateAndCoordinates() {
        saveThree();
        MainActivity activity = openSaved();

        ListView list = activity.findViewById(R.id.pending_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pending_none).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        String[] titles = {"Fox Sighting", "Rabbit Sighting", "Fox Sighting"};
        // Coordinates are expected with four decimals, so the 149.13 saved shows as 149.1300.
        String[] coordinates = {"Coordinates: -35.2809, 149.1300", "Coordinates: -33.8688, 151.2093", "Coordinates: -37.8136, 144.9631"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], rowText(list, i, R.id.pending_title));
            // (3 - i) days back matches the list-order ages 3, 2 and 1; the expected display
            // string is computed again now and must equal the one derived from the saved date.
            assertEquals(DataUtils.getDisplayDateString(new Date(System.currentTimeMillis() - (3 - i) * DAY)),
                    rowText(list, i, R.id.pending_inspection_date));
            assertEquals(coordinates[i], rowText(list, i, R.id.pending_coordinates));
        }
    }

    @Test
    public void submitSendsEverySavedRecordAndEmptiesTheList() throws Exception {
        saveThree();
        startServer();
        MainActivity activity = openSaved();

        // findText returns null if no Submit label is on screen, and the click then throws a
        // NullPointerException.
        findText(activity.getWindow().getDecorView(), "Submit").performClick();
        waitUntil(PendingTest::threeSendsFinished);

        assertEquals(3, server.sightings().size());
        for (Map<String, Object> sighting : server.sightings()) {
            // Each sent value is a map with a val entry; Device must be the model and release
            // joined with no separator, so model X1 with release 13 gives X113.
            Map<?, ?> device = (Map<?, ?>) ((Map<?, ?>) sighting.get("spValues")).get("Device");
            assertEquals(Build.MODEL + Build.VERSION.RELEASE, device.get("val"));
        }
        // After every send succeeds, the list is hidden and the empty-state text takes its place.
        assertEquals(View.GONE, activity.findViewById(R.id.pending_list).getVisibility());
        TextView none = activity.findViewById(R.id.pending_none);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(activity.getString(R.string.pending_text_none), none.getText().toString());
    }

    @Test
    public void submitWithServerStoppedShowsUploadErrorAndKeepsTheRecords() throws Exception {
        saveThree();
        // No server is started here, so every send fails to connect.
        MainActivity activity = openSaved();

        findText(activity.getWindow().getDecorView(), "Submit").performClick();
        waitUntil(PendingTest::threeSendsFinished);

        assertNotNull(shownDialogTitled("Upload Error"));
        ListView list = activity.findViewById(R.id.pending_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Failed sends leave all three records in the list.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void drawerCountsRecordsSavedInThisSession() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView drawer = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // Built before anything is saved: the counter on that row is hidden while the count is
        // zero.
        View row = drawer.getAdapter().getView(4, null, drawer);
        assertEquals(View.GONE, row.findViewById(R.id.counter).getVisibility());

        Context context = RuntimeEnvironment.getApplication();
        save(new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context), 1, -35.2809, 149.13);
        save(new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context), 2, -37.8136, 144.9631);
        // Called after both saves, so the count the drawer reads includes them.
        activity.updateNavigationDrawer();
        // The list hands the same row back for reuse.
        TextView counter = drawer.getAdapter().getView(4, row, drawer).findViewById(R.id.counter);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("2", counter.getText().toString());
    }

    @Test
    public void databaseViewListsAppSightingAndShowsItsRows() {
        saveThree();
        MainActivity activity = openSaved();

        // R.integer.test_mode is 0 in this build, so the menu holds no Database item; this is the
        // item's own handling in PendingFragment.
        shadowOf(activity).clickMenuItem(R.id.menu_db);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The menu handler starts AndroidDatabaseManager through an explicit component, and the
        // viewer is then built from that same intent.
        assertEquals(AndroidDatabaseManager.class.getName(), intent.getComponent().getClassName());
        AndroidDatabaseManager manager = Robolectric.buildActivity(AndroidDatabaseManager.class, intent).setup().get();
        assertEquals("Database", manager.getSupportActionBar().getTitle().toString());

        Spinner tables = manager.findViewById(R.id.pending_db_tables);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tables.getAdapter().getCount(); i++) names.add((String) tables.getAdapter().getItem(i));
        assertTrue(names.toString(), names.contains("AppSighting"));
        // Selecting the table lets the spinner's selection handler run on the next looper pass,
        // hence the idle.
        tables.setSelection(names.indexOf("AppSighting"));
        idle();

        TableLayout rows = manager.findViewById(R.id.pending_db_rows);
        // One header row plus one row per saved record.
        assertEquals(1 + 3, rows.getChildCount());
        assertEquals("SightingTypeID", ((TextView) ((TableRow) rows.getChildAt(0)).getChildAt(1)).getText().toString());
        // Column 1 of the header names SightingTypeID, and only the last data row's value in that
        // column is checked.
        assertEquals("35", ((TextView) ((TableRow) rows.getChildAt(3)).getChildAt(1)).getText().toString());

        ((EditText) manager.findViewById(R.id.pending_db_query)).setText("SELECT * FROM NoSuchTable");
        manager.findViewById(R.id.pending_db_run).performClick();
        String message = ((TextView) manager.findViewById(R.id.pending_db_message)).getText().toString();
        assertTrue(message, message.contains("no such table"));
        // A failing query shows SQLite's error text and leaves the table with no rows rather than
        // the previous results.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void startWithAnUnsentRecordAndANetworkShowsTheSubmitReminder() {
        Context context = RuntimeEnvironment.getApplication();
        // Age 0 dates the record at the current time.
        save(new com.zensaza.feralscan_pest_mapping.mapping.species.fox.Sighting(context), 0, -35.2809, 149.13);

        // Only setup() is run: the reminder must appear at start-up, without any drawer tap.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        assertNotNull(shownDialogTitled("Submit saved records"));
    }
}
