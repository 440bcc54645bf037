package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.zensaza.feralscan_pest_mapping.activity.MappingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MapPickerTest {
    private static final String EXTRA = "com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.";
    private static final int FOX = 2;

    private MappingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MappingActivity.class)
                .putExtra(EXTRA + "SPECIES_ID", FOX);
        MappingActivity activity = Robolectric.buildActivity(MappingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MapboxMap map(Activity activity) {
        final MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /** The text view of the snackbar showing, or null. */
    private static TextView snackbar(View view) {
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

    private static void next(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_next);
        idle();
    }

    @Test
    public void opensInTheSpeciesColour() throws Exception {
        MappingActivity activity = open();
        int[] ids = activity.getResources().getIntArray(R.array.species_id);
        int index = 0;
        while (ids[index] != FOX) index++;
        int fox = activity.getResources().obtainTypedArray(R.array.species_colours).getColor(index, 0);

        View bar = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        Field background = bar.getClass().getDeclaredField("mBackground");
        background.setAccessible(true);
        assertEquals(fox, ((ColorDrawable) background.get(bar)).getColor());
    }

    @Test
    public void tapInsideAustraliaPlacesOneMarkerAndNextReturnsIt() {
        MappingActivity activity = open();
        MapboxMap map = map(activity);
        map.click(new LatLng(-30, 140));
        map.click(new LatLng(-35.3, 149.1));
        assertEquals(1, map.getMarkers().size());
        assertEquals(-35.3, map.getMarkers().get(0).getPosition().getLatitude(), 1e-9);

        next(activity);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(-35.3, shadow.getResultIntent().getDoubleExtra(EXTRA + "LAT", 0), 1e-9);
        assertEquals(149.1, shadow.getResultIntent().getDoubleExtra(EXTRA + "LNG", 0), 1e-9);
    }

    @Test
    public void tapOutsideAustraliaIsRefusedAndNextReturnsNothing() {
        MappingActivity activity = open();
        MapboxMap map = map(activity);
        String outside = activity.getString(R.string.form_validation_generic_location_outside_australian);
        map.click(new LatLng(51.5, -0.1));
        idle();
        assertEquals(0, map.getMarkers().size());
        TextView first = snackbar(activity.getWindow().getDecorView());
        assertEquals(outside, first.getText().toString());

        next(activity);
        TextView second = snackbar(activity.getWindow().getDecorView());
        assertNotSame(first, second);
        assertEquals(outside, second.getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void locationButtonMovesTheMarkerToTheLastFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.87);
        fix.setLongitude(151.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        MappingActivity activity = open();
        MapboxMap map = map(activity);
        map.click(new LatLng(-35.3, 149.1));
        activity.findViewById(R.id.map_pin).performClick();

        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals(-33.87, marker.getPosition().getLatitude(), 1e-9);
        assertEquals(151.21, marker.getPosition().getLongitude(), 1e-9);
    }
}
