/*
 * Tests the map screen used to place a record. open walks from the home screen to the fox sighting
 * form, presses its map button, and builds MappingActivity from the intent the form started. The
 * tests then tap the MapboxMap, toggle tracking, press the pin button or feed GPS fixes, and check
 * the markers, the snackbar text and the activity's result. returnToForm hands that result back to
 * MainActivity so that the form's latitude and longitude fields can be read. open sets the main,
 * form and mapIntent fields that returnToForm and the asserts use, so it must run first in each
 * test.
 */
package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.activity.MappingActivity;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MapPickerTest {
    /**
     * Species id as listed in R.array.species_id. foxIndex finds its position, which indexes the
     * button labels and the species colours.
     */
    private static final int FOX = 2;

    private MainActivity main;
    private View form;
    private Intent mapIntent;

    @Before
    public void setUp() {
        FragmentStack.getInstance().clearFragments();
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
        GPSLocator.setInstance();
    }

    /** From the home screen: the fox, its sighting form (by email), the form's place-on-map button. */
    private MappingActivity open() {
        // The checked login preference is stored before MainActivity starts. open then clicks
        // straight from the sighting button to the form's map button without answering a dialog.
        UserDetails.getInstance(RuntimeEnvironment.getApplication()).setCheckedLoginPreference(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(find(main.findViewById(R.id.species_images), v -> v instanceof SquareImageView && ((SquareImageView) v).getRelatedID() == FOX));
        click(find(main.getWindow().getDecorView(), v -> v instanceof Button && ((Button) v).getText().toString().equals(
                main.getResources().getStringArray(R.array.species_buttons_sightings)[foxIndex(main)])));
        // The form fragment's view is kept so its fields can still be read after the map activity
        // returns.
        form = FragmentStack.getInstance().getCurrentFragment().getView();
        click(form.findViewById(R.id.form_button_location_map));
        // The intent the map button started for a result. The same intent builds MappingActivity,
        // so the activity sees whatever extras the form put on it.
        mapIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        MappingActivity activity = Robolectric.buildActivity(MappingActivity.class, mapIntent).setup().get();
        idle();
        return activity;
    }

    /** What the form gets back when the map closes. */
    private void returnToForm(MappingActivity activity) {
        // Passes on the code and intent MappingActivity set. If it set no result, the shadow's
        // defaults are delivered, which leaves the form's fields empty.
        shadowOf(main).receiveResult(mapIntent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
    }

    private static int foxIndex(Activity activity) {
        int[] ids = activity.getResources().getIntArray(R.array.species_id);
        int index = 0;
        while (ids[index] != FOX) index++;
        return index;
    }

    /**
     * Preorder search that returns the first match in child order, or null when nothing matches.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MapboxMap map(Activity activity) {
        // The getMapAsync callback fills the one-element array. idle lets a posted callback run,
        // and null is returned if it still has not run.
        final MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /** The text view of the snackbar showing, or null. */
    private static TextView snackbar(View view) {
        // Depth-first, but a later match among siblings replaces an earlier one. The result is the
        // last snackbar text view in tree order, so a newer snackbar is found even while an older
        // one is still attached.
        if (view.getId() == R.id.snackbar_text) return (TextView) view;
        TextView found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView child = snackbar(((ViewGroup) view).getChildAt(i));
                if (child != null) found = child;
            }
        }
        return found;
    }

    /** A GPS fix from the device's location manager. */
    private static void simulateFix(Activity activity, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix goes through the activity's LocationManager, so every listener registered there
        // receives it.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static void next(Activity activity) {
        // Clicks the Next item of the options menu through the shadow, so no toolbar view has to
        // be found.
        shadowOf(activity).clickMenuItem(R.id.menu_next);
        idle();
    }

    @Test
    public void opensInTheSpeciesColour() throws Exception {
        MappingActivity activity = open();
        // species_colours runs parallel to species_id. getColor returns the default 0 if the entry
        // is not a colour.
        int fox = activity.getResources().obtainTypedArray(R.array.species_colours).getColor(foxIndex(activity), 0);

        View bar = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        // The action bar container's background is read from its private mBackground field by
        // reflection, and the test expects a ColorDrawable there.
        Field background = bar.getClass().getDeclaredField("mBackground");
        background.setAccessible(true);
        assertEquals(fox, ((ColorDrawable) background.get(bar)).getColor());
    }

    @Test
    public void tapInsideAustraliaPlacesOneMarkerAndNextReturnsIt() {
        MappingActivity activity = open();
        MapboxMap map = map(activity);
        // The first tap at -30, 140 is replaced by the second: one marker remains, at -35.3,
        // 149.1.
        map.click(new LatLng(-30, 140));
        map.click(new LatLng(-35.3, 149.1));
        assertEquals(1, map.getMarkers().size());
        assertEquals(-35.3, map.getMarkers().get(0).getPosition().getLatitude(), 1e-9);

        // Next with a marker placed finishes the activity and returns the point. The form shows it
        // as "-35.3" and "149.1".
        next(activity);
        assertTrue(activity.isFinishing());
        returnToForm(activity);
        assertEquals("-35.3", ((EditText) form.findViewById(R.id.form_field_latitude)).getText().toString());
        assertEquals("149.1", ((EditText) form.findViewById(R.id.form_field_longitude)).getText().toString());
    }

    @Test
    public void tapOutsideAustraliaIsRefusedAndNextReturnsNothing() {
        MappingActivity activity = open();
        MapboxMap map = map(activity);
        String outside = activity.getString(R.string.form_validation_generic_location_outside_australian);
        // A tap at 51.5, -0.1 lies outside Australia, so no marker is added and a snackbar shows
        // the outside-Australia message.
        map.click(new LatLng(51.5, -0.1));
        idle();
        assertEquals(0, map.getMarkers().size());
        TextView first = snackbar(activity.getWindow().getDecorView());
        assertEquals(outside, first.getText().toString());

        next(activity);
        TextView second = snackbar(activity.getWindow().getDecorView());
        // Next with no marker shows a new snackbar with the same text. It neither finishes the
        // activity nor sets a result intent, so the latitude field stays empty.
        assertNotSame(first, second);
        assertEquals(outside, second.getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
        returnToForm(activity);
        assertEquals("", ((EditText) form.findViewById(R.id.form_field_latitude)).getText().toString());
    }

    @Test
    public void fixesAfterTrackingIsTurnedOffKeepTheTappedPlace() {
        MappingActivity activity = open();
        // Permission is granted only after the map is open, for the same reason given in
        // locationButtonMovesTheMarkerToTheLastFix.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapboxMap map = map(activity);
        // Two clicks turn tracking on and then off. The fix that follows must not move the tapped
        // marker from -35.3.
        click(activity.findViewById(R.id.map_tracking));
        click(activity.findViewById(R.id.map_tracking));
        map.click(new LatLng(-35.3, 149.1));
        simulateFix(activity, -33.87, 151.21);
        idle();

        assertEquals(1, map.getMarkers().size());
        assertEquals(-35.3, map.getMarkers().get(0).getPosition().getLatitude(), 1e-9);
        next(activity);
        returnToForm(activity);
        assertEquals("-35.3", ((EditText) form.findViewById(R.id.form_field_latitude)).getText().toString());
    }

    @Test
    public void locationButtonMovesTheMarkerToTheLastFix() {
        MappingActivity activity = open();
        // Granted once the map is open (granted at the app's start, GPSLocator's GpsStatus
        // listener throws on this SDK).
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This becomes the last fix before the map is read. The pin button then moves the single
        // tapped marker from -35.3, 149.1 to -33.87, 151.21.
        simulateFix(activity, -33.87, 151.21);

        MapboxMap map = map(activity);
        map.click(new LatLng(-35.3, 149.1));
        activity.findViewById(R.id.map_pin).performClick();

        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals(-33.87, marker.getPosition().getLatitude(), 1e-9);
        assertEquals(151.21, marker.getPosition().getLongitude(), 1e-9);
    }
}
