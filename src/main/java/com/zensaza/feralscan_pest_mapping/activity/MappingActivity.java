/*
 * Lets the user pick one location inside Australian bounds on a Mapbox map and hands it back to
 * the caller as latitude and longitude extras. onCreate reads the species id, an alternate marker
 * drawable and starting coordinates from saved state or the launching intent, colours the action
 * bar from species resource arrays, and requests the map asynchronously. onMapReady then wires map
 * taps, sets the style and camera, attaches the tracking, pin and satellite controls, and restores
 * any starting marker. Map taps, the pin control and tracking updates all overwrite the shared
 * userLocation, and placeMarkerAtLocation keeps a single marker through mPlacedMarker. menuNext
 * checks userLocation again before finishing with RESULT_OK.
 */
package com.zensaza.feralscan_pest_mapping.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.PermissionUtils;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationServices;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

/**
 * A class responsible for displaying a mapping view for location selection.
 */
public class MappingActivity extends AppCompatActivity implements OnMapReadyCallback, MapboxMap.OnMyLocationChangeListener {

    /**
     * Log tag used by every Log.d call in this class.
     */
    public static final String TAG = "MappingActivity";

    /**
     * Bundle parameters
     */
    public static final String ARG_SPECIES_ID = "com.zensaza.feralscan_pest_mapping.activity.MappingActivity.SPECIES_ID";
    /**
     * These ARG_ keys are used only by onSaveInstanceState and the savedInstanceState branch of
     * onCreate; the launching intent and the result intent use the separate MappingFragment extra
     * names written out in onCreate and menuNext.
     */
    public static final String ARG_ALT_MARKER = "com.zensaza.feralscan_pest_mapping.activity.MappingActivity.ALT_MARKER";
    public static final String ARG_LOCATION_LAT = "com.zensaza.feralscan_pest_mapping.activity.MappingActivity.LAT";
    public static final String ARG_LOCATION_LNG = "com.zensaza.feralscan_pest_mapping.activity.MappingActivity.LNG";

    /**
     * {@code SharedPreferences} keys
     */
    public static final String PREF_USER_START_MAPPING_SATELLITE_PROMPTED = "com.zensaza.feralscan_pest_mapping.activity.MappingActivity.satellite_prompted";

    private static final int MISSING_TILE_DEPTH = 15;
    private static final int MAX_TILE_ZOOM = 19;
    /**
     * Passed to setMaxZoom whenever the satellite style is active, while the streets style gets
     * MAX_DOWNLOAD_ZOOM (19) instead.
     */
    private static final int MAX_SATELLITE_TILE_ZOOM = 17;
    /**
     * toggleSatelliteStyle pulls any camera zoom above this back to 17 before switching to
     * satellite, so the view does not start beyond the satellite cap.
     */
    private static final int MAX_SATELLITE_DOWNLOAD_ZOOM = 17;
    private static final int MAX_DOWNLOAD_ZOOM = 19;
    private static final int MAP_MAX_AUSTRALIA_CACHEZOOM = 6;

    private static final int MAP_MARKER_LIMIT = 2000;
    private static final int MAP_MAX_CAPACITY = 20000;
    private static final int MAP_TILE_DOWNLOAD_THRESHOLD = 1000;
    private static final int MAP_MAX_TILE_DOWNLOAD_LIMIT = 5000;

    private static final int MAP_MARKER_PLACEMENT_ZOOM = 16;
    private static final int MAP_INITIAL_CAMERA_ZOOM = 2; // Show the entire AUS view
    private static final double MAP_SATELLITE_ZOOM_THRESHOLD = 14.5;
    private static final int MAP_UNCLUSTER_ZOOM_THRESHOLD = 15;

    /**
     * Zoom used whenever the camera is centred on a chosen or tracked point: in onMapReady,
     * onMyLocationChange and tappedUseGeolocation.
     */
    private static final int MAP_INITIAL_USER_LOCATION_ZOOM = 16;
    /**
     * A tilt of 0 keeps every camera move a flat top-down view.
     */
    private static final int MAP_TILT = 0;

    /**
     * -1 until onCreate reads a value; getValueIndex looks this id up in the species_id resource
     * array.
     */
    private int speciesID = -1;
    /**
     * Drawable resource id; any value above 0 replaces the species icon in placeMarkerAtLocation,
     * while -1 or 0 keeps the species icon.
     */
    private int altMarker = -1;
    /**
     * Cached position of speciesID in the species arrays; while it is still -1, getValueIndex
     * repeats the search on every call.
     */
    private int mValueIndex = -1;
    /**
     * Cached species name, filled lazily by getSpeciesName.
     */
    private String mSpeciesName = null;

    /**
     * The single selected location shared by map taps, the pin control, tracking and menuNext; a
     * latitude or longitude of exactly 0 is treated as nothing chosen.
     */
    private Location userLocation;

    private MapView mapView;
    private MapboxMap mapboxMap;
    private ImageView mapSatellite;
    private ImageView mapTracking;
    private ImageView mapPin;
    /**
     * In-memory copy of the PREF_USER_START_MAPPING_SATELLITE_PROMPTED preference; once true, the
     * satellite control switches style without showing the dialog.
     */
    private boolean mUserStartMappingSatellitePrompted;

    /**
     * Source of the last known fix read by tappedUseGeolocation.
     */
    LocationServices locationServices;

    /**
     * The only marker this activity removes and replaces; markers added any other way stay on the
     * map.
     */
    private Marker mPlacedMarker;
    private Marker activeMarker;

    /**
     * Runs when the map requested by getMapAsync in onCreate is ready; until then mapboxMap is
     * null, so placeMarkerAtLocation does nothing and the controls have no click handlers.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        Log.d(TAG, "onMapReady");

        this.mapboxMap = mapboxMap;
        // This activity receives every location update, but onMyLocationChange acts only while the
        // tracking control is selected.
        mapboxMap.setOnMyLocationChangeListener(this);

        // Set click listener for placing a marker
        this.mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                Log.d(TAG, "onMapClick");

                // While tracking is on, taps are ignored so a manual point cannot replace the
                // followed position.
                if (mapTracking != null && mapTracking.isSelected()) return;

                // userLocation is replaced before validation, so a tap outside the bounds still
                // changes userLocation without moving the marker; menuNext then rejects that point
                // when it runs isValidLocation again.
                userLocation = new Location("ngt");
                userLocation.setLatitude(point.getLatitude());
                userLocation.setLongitude(point.getLongitude());

                Log.d(TAG, point.toString());
                // Passing true makes an out-of-bounds tap show the outside-Australia snackbar.
                if (isValidLocation(userLocation.getLatitude(), userLocation.getLongitude(), true)) {
                    placeMarkerAtLocation(userLocation);
                }
            }
        });

        // initMap sets the style, maximum zoom and the continent-wide camera first, so the
        // recentring on a restored location below overrides that default view.
        initMap();
        setMapControls();

        // A fresh launch without LAT/LNG extras leaves userLocation at (0, 0), which skips this
        // block and keeps the zoom-2 continent view.
        if (userLocation != null && userLocation.getLatitude() != 0 && userLocation.getLongitude() != 0) {
            placeMarkerAtLocation(userLocation);
            centerMapWithPoint(userLocation, MAP_INITIAL_USER_LOCATION_ZOOM, MAP_TILT, true);
        }

    } // End onMapReady method

    /**
     * Returns true for the small box checked first or for the Australian rectangle, with edges
     * inclusive. For example, (-29.0, 168.0) falls inside the box and passes even though 168 >
     * 154; (-33.8, 151.2) fails the box but lies within -44..-10 and 96..154, so it passes; (-5,
     * 130) fails because -5 > -10. Only failures can show a message, and only when
     * pDisplayErrorMessage is true.
     */
    public boolean isValidLocation(double pLatitude, double pLongitude, boolean pDisplayErrorMessage) {

        // Locations within this small bounding box are always valid
        if (pLatitude < -28.9 && pLatitude > -29.2
                && pLongitude > 167.8 && pLongitude < 168.1) {
            // Valid coords, do nothing
        }

        // Check if the location lies within the Australian bounds
        // Coords 10 to 44 degs south, 96 to 154 degs east
        else if ((pLatitude > -10 || pLatitude < -44) || ((pLongitude > 154) || (pLongitude < 96))) {
            // If invalid coords then optionally show the error message
            if (pDisplayErrorMessage) {
                // The snackbar is anchored to mapView, so this needs onCreate to have run.
                showSnackbar(getResources().getString(R.string.form_validation_generic_location_outside_australian));
            }
            return false;
        }

        return true;

    } // End isValidLocation method

    /* (non-Javadoc)
     * Populate the map with test markers
     */
    public void testMapMarkers() {

        // Adds a fixed set of titled markers around one suburb-scale area directly through
        // mapboxMap; they are not stored in mPlacedMarker, so placeMarkerAtLocation never removes
        // them. It needs mapboxMap to be set, meaning it can only run after onMapReady.
        mapboxMap.addMarker(new MarkerOptions().title("4540").snippet("4540")
                .position(new LatLng(-33.7335, 151.1300)));
        mapboxMap.addMarker(new MarkerOptions().title("4684").snippet("4684")
                .position(new LatLng(-33.7268, 151.1390)));
        mapboxMap.addMarker(new MarkerOptions().title("4446").snippet("4446")
                .position(new LatLng(-33.7417, 151.1350)));
        mapboxMap.addMarker(new MarkerOptions().title("38").snippet("38")
                .position(new LatLng(-33.7418, 151.1570)));
        mapboxMap.addMarker(new MarkerOptions().title("369").snippet("369")
                .position(new LatLng(-33.7328, 151.1040)));
        mapboxMap.addMarker(new MarkerOptions().title("4363").snippet("4363")
                .position(new LatLng(-33.7491, 151.1130)));
        mapboxMap.addMarker(new MarkerOptions().title("914").snippet("914")
                .position(new LatLng(-33.7166, 151.1540)));
        mapboxMap.addMarker(new MarkerOptions().title("4538").snippet("4538")
                .position(new LatLng(-33.7299, 151.1610)));
        // Shares its exact position with the "4538" marker, so the two draw on top of each other.
        mapboxMap.addMarker(new MarkerOptions().title("4381").snippet("4381")
                .position(new LatLng(-33.7299, 151.1610)));
        mapboxMap.addMarker(new MarkerOptions().title("5183").snippet("5183")
                .position(new LatLng(-33.7266, 151.1610)));
        mapboxMap.addMarker(new MarkerOptions().title("4445").snippet("4445")
                .position(new LatLng(-33.7325, 151.1020)));
        mapboxMap.addMarker(new MarkerOptions().title("4483").snippet("4483")
                .position(new LatLng(-33.7123, 151.1520)));
        mapboxMap.addMarker(new MarkerOptions().title("5187").snippet("5187")
                .position(new LatLng(-33.7167, 151.1580)));
        mapboxMap.addMarker(new MarkerOptions().title("255").snippet("255")
                .position(new LatLng(-33.7546, 151.1150)));
        mapboxMap.addMarker(new MarkerOptions().title("256").snippet("256")
                .position(new LatLng(-33.7545, 151.1140)));
        mapboxMap.addMarker(new MarkerOptions().title("260").snippet("260")
                .position(new LatLng(-33.7549, 151.1150)));
        mapboxMap.addMarker(new MarkerOptions().title("257").snippet("257")
                .position(new LatLng(-33.7548, 151.1140)));
        mapboxMap.addMarker(new MarkerOptions().title("4620").snippet("4620")
                .position(new LatLng(-33.7595, 151.1300)));
        mapboxMap.addMarker(new MarkerOptions().title("4675").snippet("4675")
                .position(new LatLng(-33.7334, 151.0990)));
        mapboxMap.addMarker(new MarkerOptions().title("912").snippet("912")
                .position(new LatLng(-33.7133, 151.1590)));
        mapboxMap.addMarker(new MarkerOptions().title("913").snippet("913")
                .position(new LatLng(-33.7120, 151.1580)));
        mapboxMap.addMarker(new MarkerOptions().title("4486").snippet("4486")
                .position(new LatLng(-33.7299, 151.0970)));
        mapboxMap.addMarker(new MarkerOptions().title("261").snippet("261")
                .position(new LatLng(-33.7581, 151.1160)));
        // Same coordinates as the "261" marker, so these two also overlap.
        mapboxMap.addMarker(new MarkerOptions().title("696").snippet("696")
                .position(new LatLng(-33.7581, 151.1160)));
        mapboxMap.addMarker(new MarkerOptions().title("178").snippet("178")
                .position(new LatLng(-33.7586, 151.1160)));
        mapboxMap.addMarker(new MarkerOptions().title("3655").snippet("3655")
                .position(new LatLng(-33.7585, 151.1480)));
        mapboxMap.addMarker(new MarkerOptions().title("87").snippet("87")
                .position(new LatLng(-33.7419, 151.1660)));
        mapboxMap.addMarker(new MarkerOptions().title("258").snippet("258")
                .position(new LatLng(-33.7574, 151.1130)));
        mapboxMap.addMarker(new MarkerOptions().title("4938").snippet("4938")
                .position(new LatLng(-33.7579, 151.1510)));
        mapboxMap.addMarker(new MarkerOptions().title("259").snippet("259")
                .position(new LatLng(-33.7591, 151.1150)));
        mapboxMap.addMarker(new MarkerOptions().title("4407").snippet("4407")
                .position(new LatLng(-33.7618, 151.1210)));
        mapboxMap.addMarker(new MarkerOptions().title("3656").snippet("3656")
                .position(new LatLng(-33.7592, 151.1510)));
        mapboxMap.addMarker(new MarkerOptions().title("4518").snippet("4518")
                .position(new LatLng(-33.7596, 151.1100)));
        mapboxMap.addMarker(new MarkerOptions().title("4515").snippet("4515")
                .position(new LatLng(-33.7396, 151.1710)));
        mapboxMap.addMarker(new MarkerOptions().title("4465").snippet("4465")
                .position(new LatLng(-33.7081, 151.1620)));
        mapboxMap.addMarker(new MarkerOptions().title("4509").snippet("4509")
                .position(new LatLng(-33.7649, 151.1440)));
        mapboxMap.addMarker(new MarkerOptions().title("4962").snippet("4962")
                .position(new LatLng(-33.7229, 151.0890)));
        mapboxMap.addMarker(new MarkerOptions().title("5036").snippet("5036")
                .position(new LatLng(-33.7228, 151.0880)));
        mapboxMap.addMarker(new MarkerOptions().title("4514").snippet("4514")
                .position(new LatLng(-33.7669, 151.1510)));
        mapboxMap.addMarker(new MarkerOptions().title("200").snippet("200")
                .position(new LatLng(-33.7638, 151.1060)));
        mapboxMap.addMarker(new MarkerOptions().title("798").snippet("798")
                .position(new LatLng(-33.7545, 151.1740)));
        mapboxMap.addMarker(new MarkerOptions().title("4656").snippet("4656")
                .position(new LatLng(-33.7657, 151.1630)));
        mapboxMap.addMarker(new MarkerOptions().title("377").snippet("377")
                .position(new LatLng(-33.7719, 151.1130)));
        mapboxMap.addMarker(new MarkerOptions().title("4390").snippet("4390")
                .position(new LatLng(-33.7211, 151.0820)));
        mapboxMap.addMarker(new MarkerOptions().title("1926").snippet("1926")
                .position(new LatLng(-33.7740, 151.1160)));
        mapboxMap.addMarker(new MarkerOptions().title("4602").snippet("4602")
                .position(new LatLng(-33.7433, 151.0790)));
        mapboxMap.addMarker(new MarkerOptions().title("199").snippet("199")
                .position(new LatLng(-33.7723, 151.1070)));
        mapboxMap.addMarker(new MarkerOptions().title("4393").snippet("4393")
                .position(new LatLng(-33.7752, 151.1140)));
        mapboxMap.addMarker(new MarkerOptions().title("364").snippet("364")
                .position(new LatLng(-33.7749, 151.1060)));
        mapboxMap.addMarker(new MarkerOptions().title("376").snippet("376")
                .position(new LatLng(-33.7767, 151.1050)));
    } // End testMapMarkers method

    /**
     * Location callback registered in onMapReady. It moves the marker and camera only while the
     * tracking control is selected, and it ignores null fixes and fixes with a zero coordinate.
     */
    @Override
    public void onMyLocationChange(Location pLocation) {
        Log.d(TAG, "onMyLocationChange");

        boolean locationValid = (pLocation != null && pLocation.getLatitude() != 0 && pLocation.getLongitude() != 0);

        // With tracking selected, every valid update (both coordinates nonzero) replaces
        // userLocation, moves the marker and recentres the camera.
        if (mapTracking != null && mapTracking.isSelected() && locationValid) {
            userLocation = pLocation;
            placeMarkerAtLocation(pLocation);
            centerMapWithPoint(pLocation, MAP_INITIAL_USER_LOCATION_ZOOM, MAP_TILT, true);
        }

    } // End onMyLocationChange method

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        // The layout has to be inflated before the action bar and the findViewById lookups below
        // can be used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapping);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Kept in a field so tappedUseGeolocation can ask for the last known location later.
        locationServices = LocationServices.getLocationServices(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to false, so the satellite dialog appears until the user accepts it once.
        mUserStartMappingSatellitePrompted = prefs.getBoolean(PREF_USER_START_MAPPING_SATELLITE_PROMPTED, false);

        Log.d(TAG, "BEFORE SpeciesID: " + speciesID + "; userLocation: " + (userLocation==null ? "null" : userLocation.toString()));

        // Zero doubles as no location, matching the checks in onMapReady and menuNext.
        double initialLatitude = 0;
        double initialLongitude = 0;

        // Restore from the saved state, otherwise read the launching intent's extras
        if (savedInstanceState != null) {
            // Saved state wins over the intent after recreation; missing keys fall back to -1 for
            // ids and 0 for coordinates.
            speciesID = savedInstanceState.getInt(ARG_SPECIES_ID, -1);
            altMarker = savedInstanceState.getInt(ARG_ALT_MARKER, -1);
            initialLatitude = savedInstanceState.getDouble(ARG_LOCATION_LAT, 0);
            initialLongitude = savedInstanceState.getDouble(ARG_LOCATION_LNG, 0);
        } else {
            // Get extras from bundle
            Intent data = getIntent();
            // The caller must put its extras under these exact names; menuNext writes LAT and LNG
            // back under the same names in the result intent.
            speciesID = data.getIntExtra("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.SPECIES_ID", -1);
            altMarker = data.getIntExtra("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.ALT_MARKER", -1);

            initialLatitude = data.getDoubleExtra("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.LAT", 0);
            initialLongitude = data.getDoubleExtra("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.LNG", 0);
        }

        // Runs only after speciesID is assigned, so the index search and the name lookup use the
        // species actually in use.
        mValueIndex = getValueIndex();
        mSpeciesName = getSpeciesName();

        // From here on userLocation is non-null, but it may hold (0, 0) when no starting point was
        // supplied.
        userLocation = new Location("ngt");
        userLocation.setLatitude(initialLatitude);
        userLocation.setLongitude(initialLongitude);

        Log.d(TAG, "AFTER SpeciesID: " + speciesID + "; Lat: " + initialLatitude + "; Lng: " + initialLongitude);

        // Set action bar color
        TypedArray speciesColours = getResources().obtainTypedArray(R.array.species_colours);
        // species_colours is read with the same index as species_id, so both arrays must list
        // species in the same order; the TypedArray is recycled as soon as the one colour has been
        // read.
        setActionBarColor(getResources().getColor(speciesColours.getResourceId(getValueIndex(), 0)));
        speciesColours.recycle();

        mapView = (MapView) findViewById(R.id.mapView);

        // The test_mode integer resource chooses which access token string is handed to the
        // MapView.
        if (getResources().getInteger(R.integer.test_mode) == 1) {
            mapView.setAccessToken(getResources().getString(R.string.accessTokenTest));
        } else {
            mapView.setAccessToken(getResources().getString(R.string.accessToken));
        }

        // The MapView receives the saved state here, and the lifecycle overrides below forward
        // each matching callback to it in the same way.
        mapView.onCreate(savedInstanceState);
        // The activity itself is the callback, so map setup continues in onMapReady.
        mapView.getMapAsync(this);

        // Get mapping controls
        mapTracking = (ImageView) findViewById(R.id.map_tracking);
        mapPin = (ImageView) findViewById(R.id.map_pin);
        mapSatellite = (ImageView) findViewById(R.id.map_satellite);
    } // End onCreate method

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mapping, menu);
        // Returning true displays the inflated menu, which holds the Next item handled below.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "onOptionsItemSelected");
        int id = item.getItemId();

        // Home closes the screen without calling setResult, so the caller sees RESULT_CANCELED;
        // Next runs menuNext.
        switch (id) {
            case android.R.id.home:
                Log.d(TAG, "onOptionsItemSelected -> home");
                finish();
                return true;

            case R.id.menu_next:
                Log.d(TAG, "onOptionsItemSelected -> next");
                menuNext();
                return true;
        }

        return super.onOptionsItemSelected(item);
    } // End onOptionsItemSelected method

    /**
     * Has three outcomes: a zero coordinate shows the missing-location snackbar; an out-of-bounds
     * point shows the outside-Australia snackbar through isValidLocation and keeps the screen
     * open; a valid point finishes with RESULT_OK and the LAT/LNG extras. For example, a tap at
     * (-5, 130) passes the nonzero check, fails isValidLocation and stays on screen.
     */
    public void menuNext() {
        // Return back to parent activity with these results if a valid location has been selected
        if (userLocation != null && userLocation.getLatitude() != 0 && userLocation.getLongitude() != 0) {
            if (isValidLocation(userLocation.getLatitude(), userLocation.getLongitude(), true)) {
                Intent data = new Intent();
                data.putExtra("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.LAT", userLocation.getLatitude());
                data.putExtra("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.LNG", userLocation.getLongitude());
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            showSnackbar(
                    getResources().getString(
                            R.string.form_validation_generic_location_inside_australia_missing
                    )
            );
        }
    } // End menuNext method

    /**
     * Each lifecycle override calls super first and then forwards the same event to mapView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Writes species, marker and location under the ARG_ keys so the savedInstanceState branch of
     * onCreate can restore them; the MapView then adds its own state to the same bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_SPECIES_ID, speciesID);
        outState.putInt(ARG_ALT_MARKER, altMarker);

        // When nothing is stored, onCreate reads 0 for both coordinates, which again means no
        // location.
        if (userLocation != null) {
            outState.putDouble(ARG_LOCATION_LAT, userLocation.getLatitude());
            outState.putDouble(ARG_LOCATION_LNG, userLocation.getLongitude());
        }

        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is killed and restarted.
        mapView.onSaveInstanceState(outState);
    } // End onSaveInstanceState method

    /* MAPBOX METHODS */

    protected void initMap() {
        // Every map load starts on the streets style with the cap of 19.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v8");
        mapboxMap.setMaxZoom(MAX_DOWNLOAD_ZOOM);
        mapView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        // Lower the max zoom for the satellite style
        if (mapboxMap.getStyleUrl().equals("mapbox://styles/mapbox/satellite-v8")) {
            // The cap drops to 17 only when getStyleUrl reports the satellite style at this point.
            mapboxMap.setMaxZoom(MAX_SATELLITE_TILE_ZOOM);
        }
        // Center on Australia continent
        centerMapWithPoint(-29, 132, MAP_INITIAL_CAMERA_ZOOM, MAP_TILT, false);
        // Called last, so an override in a subclass runs after the style, zoom and camera are in
        // place.
        initMapOverlay();
    } // End initMap method

    /**
     * Protected hook that initMap calls after setup; the body here adds nothing to the map.
     */
    protected void initMapOverlay() {
        // No overlay by default
    } // End initMapOverlay method

    /**
     * Long snackbar on mapView whose message text is forced to white through the library's
     * snackbar_text view.
     */
    protected void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(mapView, message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Both convenience overloads convert their input to a LatLng and delegate to the LatLng
     * version.
     */
    protected void placeMarkerAtLocation(double pLatitude, double pLongitude) {
        placeMarkerAtLocation(new LatLng(pLatitude, pLongitude));
    }

    protected void placeMarkerAtLocation(Location pLocation) {
        placeMarkerAtLocation(new LatLng(pLocation));
    }

    /**
     * Does nothing before the map is ready. It picks the species icon from
     * species_images_map_marker at getValueIndex, or the altMarker drawable when altMarker is
     * above 0, then removes the previous marker before adding the new one, so at most one placed
     * marker exists.
     */
    protected void placeMarkerAtLocation(LatLng pLatLng) {
        Log.d(TAG, "Placing marker at location");

        if (mapboxMap != null) {
            TypedArray imagesMapMarkers = getResources().obtainTypedArray(R.array.species_images_map_marker);
            IconFactory iconFactory = IconFactory.getInstance(MappingActivity.this);
            Icon icon = iconFactory.fromDrawable(ContextCompat.getDrawable(this, imagesMapMarkers.getResourceId(getValueIndex(), 0)));
            // The TypedArray is released once the drawable id has been read.
            imagesMapMarkers.recycle();

            if (altMarker > 0) {
                icon = iconFactory.fromDrawable(ContextCompat.getDrawable(this, altMarker));
            }

            // If marker has already placed, delete it.
            if (mPlacedMarker != null) {
                Log.d(TAG, "- Removing old marker");
                mapboxMap.removeMarker(mPlacedMarker);
            }

            // Place a marker on the map at the LatLng position with the provided icon.
            Log.d(TAG, "+ Adding new marker");
            // The returned marker is kept so the next call can remove it.
            mPlacedMarker = mapboxMap.addMarker(new MarkerOptions()
                    .position(pLatLng)
                    .icon(icon));
        }
    } // End placeMarkerAtLocation method

    /**
     * Both overloads turn their input into a LatLng and delegate to the LatLng version below.
     */
    protected void centerMapWithPoint(double pLatitude, double pLongitude, double pCameraZoom, double pCameraTilt, boolean pAnimate) {
        centerMapWithPoint(new LatLng(pLatitude, pLongitude), pCameraZoom, pCameraTilt, pAnimate);
    }

    protected void centerMapWithPoint(Location pLocation, double pCameraZoom, double pCameraTilt, boolean pAnimate) {
        centerMapWithPoint(pLocation.getLatitude(), pLocation.getLongitude(), pCameraZoom, pCameraTilt, pAnimate);
    }

    /**
     * Builds the camera from target, zoom and tilt and applies it through setCameraPosition;
     * mapboxMap must already be set.
     */
    protected void centerMapWithPoint(LatLng pLatLng, double pCameraZoom, double pCameraTilt, boolean pAnimate) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(pLatLng)
                .zoom(pCameraZoom)
                .tilt(pCameraTilt)
                .build();

        mapboxMap.setCameraPosition(cameraPosition);

    } // End centerMap method

    /**
     * Updates the field and the stored preference together; commit writes synchronously, so the
     * flag survives even if the activity is killed right away.
     */
    protected void setStartMappingSatellitePrompted(boolean pPrompted) {
        mUserStartMappingSatellitePrompted = pPrompted;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_USER_START_MAPPING_SATELLITE_PROMPTED, mUserStartMappingSatellitePrompted);
        editor.commit();
    } // End setStartMappingSatellitePrompted method

    /**
     * Once the flag is true, taps switch style directly. Otherwise the dialog appears only while
     * on streets: Yes stores the flag and switches, No only closes the dialog, so it appears again
     * on the next tap. Switching from satellite back to streets never asks.
     */
    protected void promptSatelliteStyle() {
        if (mapboxMap == null) {
            return;
        }

        if (mUserStartMappingSatellitePrompted) {
            toggleSatelliteStyle();
        } else {
            if (mapboxMap.getStyleUrl().equals("mapbox://styles/mapbox/streets-v8")) {
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.start_mapping_satellite_msg))
                        .setPositiveButton(getResources().getString(R.string.dialog_map_positive), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                setStartMappingSatellitePrompted(true);
                                toggleSatelliteStyle();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.dialog_map_negative), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .create()
                        .show();
            } else {
                toggleSatelliteStyle();
            }
        }
    } // End promptSatelliteStyle method

    /**
     * Flips the tracking control and disables the pin control while tracking, so pin taps cannot
     * place a point then. Location display is enabled now if permission is held; otherwise the
     * request result later enables it in onRequestPermissionsResult.
     */
    protected void toggleTracking() {
        if (mapboxMap == null || mapTracking == null) {
            return;
        }

        // Toggle UI
        mapTracking.setSelected(!mapTracking.isSelected());
        mapPin.setEnabled(!mapTracking.isSelected());
        int tintColour = getResources().getColor(R.color.map_overlay_disabled_color);
        LayoutUtils.setImageViewEnabledColours(mapPin, tintColour);

        if (!PermissionUtils.areLocationPermissionsGranted(MappingActivity.this)) {
            PermissionUtils.requestLocationPermissions(MappingActivity.this);
        } else {
            // Enable tracking mode
            mapboxMap.setMyLocationEnabled(true);
        }

        // Update map camera tracking behaviour (0 = no tracking, 4 = follow)
        if (mapboxMap.getTrackingSettings().getMyLocationTrackingMode() == 0) {
            mapboxMap.getTrackingSettings().setMyLocationTrackingMode(4);
        } else {
            mapboxMap.getTrackingSettings().setMyLocationTrackingMode(0);
        }

        // Also jumps straight to the last known fix, if one passes the checks in
        // tappedUseGeolocation.
        tappedUseGeolocation();
    } // End toggleTracking method

    /**
     * Reads the camera position for logging, so mapboxMap must be set; this holds because it is
     * reached only through controls wired in onMapReady.
     */
    protected void tappedUseGeolocation() {
        Log.d(TAG, "Using geolocation: initial Zoom: " + mapboxMap.getCameraPosition().zoom);

        // Request permission if required
        if (!PermissionUtils.areLocationPermissionsGranted(MappingActivity.this)) {
            // The request does not block, so the code below still runs and uses whatever last fix
            // is present.
            PermissionUtils.requestLocationPermissions(MappingActivity.this);
        }

        // Guard against invalid location results occasionally returned
        if (
                (locationServices.getLastLocation() == null)
                        || (locationServices.getLastLocation().getLatitude() == 0)
                        || (locationServices.getLastLocation().getLatitude() > 180)
                        || (locationServices.getLastLocation().getLongitude() == 0)
                        || (locationServices.getLastLocation().getLongitude() > 180)
                ) {
            return;
        }

        // Place marker at current user location
        userLocation = locationServices.getLastLocation();
        placeMarkerAtLocation(userLocation);

        // Set new camera position and move
        centerMapWithPoint(userLocation, MAP_INITIAL_USER_LOCATION_ZOOM, MAP_TILT, true);
    } // End tappedUseGeolocation method

    protected void toggleSatelliteStyle() {
        // mapboxMap is read before the null checks below; promptSatelliteStyle, the only caller
        // here, returns early when it is null.
        Log.d(TAG, "Initial Zoom: " + mapboxMap.getCameraPosition().zoom);

        if (mapView == null || mapSatellite == null) {
            return;
        }

        // The button's selected state flips on every call, so it tracks the current style only as
        // long as every switch goes through this method.
        mapSatellite.setSelected(!mapSatellite.isSelected());

        if (mapboxMap.getStyleUrl().equals("mapbox://styles/mapbox/streets-v8")) {

            // For example, zoom 18.3 on streets is moved to 17 before the satellite style loads,
            // while zoom 15 is left as it is.
            if (mapboxMap.getCameraPosition().zoom > MAX_SATELLITE_DOWNLOAD_ZOOM) {
                // Limit the camera zoom to the satellite maximum
                CameraPosition satelliteCenter = new CameraPosition.Builder()
                        .zoom(MAX_SATELLITE_DOWNLOAD_ZOOM)
                        .build();

                // Move camera to satellite max zoom
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(satelliteCenter));
            }

            mapView.setStyle("mapbox://styles/mapbox/satellite-v8");
            mapboxMap.setMaxZoom(MAX_SATELLITE_TILE_ZOOM);
        } else {
            // Any style other than streets returns to streets with the cap of 19.
            mapView.setStyle("mapbox://styles/mapbox/streets-v8");
            mapboxMap.setMaxZoom(MAX_DOWNLOAD_ZOOM);
        }

    } // End toggleSatelliteStyle method

    /**
     * Set the appearance and configurations of the Map Controls.
     */
    public void setMapControls() {

        // Each of the three controls is optional. Each one present gets the focus tint and a click
        // handler: tracking calls toggleTracking, the pin calls tappedUseGeolocation and the
        // satellite control calls promptSatelliteStyle.
        int tintColour = getResources().getColor(R.color.map_overlay_focus_color);

        // Set onClick listener for tracking control
        if (mapTracking != null) {
            LayoutUtils.setImageViewColours(mapTracking, tintColour);

            mapTracking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    toggleTracking();
                }
            });
        }

        // Set onClick listener for geolocation control
        if (mapPin != null) {
            LayoutUtils.setImageViewColours(mapPin, tintColour);

            mapPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    tappedUseGeolocation();
                }
            });
        }

        // Set onClick listener for satellite control
        if (mapSatellite != null) {
            LayoutUtils.setImageViewColours(mapSatellite, tintColour);

            mapSatellite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    promptSatelliteStyle();
                }
            });
        }

    } // End setMapControls method

    /* ANDROID CALLBACK */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. Empty results are ignored, and only a grant of the first
        // permission turns on the location display.
        if (requestCode != 0) {
            // Ignore
        } else {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays. Ignore.
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted. Enable my location on map.
                mapboxMap.setMyLocationEnabled(true);
            }

        }
    } // End onRequestPermissionsResult method

    /* CUSTOM METHODS */

    public void setActionBarColor(int colour) {
        // Applies the colour to over-scroll effects and a flat action bar, and on API 21 and later
        // also sets a status bar colour darkened by a factor of 0.75.
        LayoutUtils.setOverScrollColour(this, colour);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0);
            actionBar.setBackgroundDrawable(new ColorDrawable(colour));

            // Need to darken colour manually on Lollipop API >= 21
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                double darkenFactor = 0.75;
                int darkerColour = LayoutUtils.darkenColour(colour, darkenFactor);
                window.setStatusBarColor(darkerColour);
            }
        }
    } // End setActionBarColor method

    /**
     * Linear search of species_id for speciesID, where the first match wins if ids repeat. A found
     * index is cached, while no match returns -1 and searches again on the next call.
     */
    private int getValueIndex() {
        if (mValueIndex == -1) {
            int[] speciesIDs = getResources().getIntArray(R.array.species_id);
            for (int i = 0; i < speciesIDs.length; i++) {
                if (speciesIDs[i] == speciesID) {
                    mValueIndex = i;
                    break;
                }
            }
        }
        return mValueIndex;
    } // End getValueIndex method

    public String getSpeciesName() {
        if (mSpeciesName == null) {
            int valueIndex = getValueIndex();
            // Uses the same index as species_id, so the species string array must list names in
            // the same order.
            mSpeciesName = getResources().getStringArray(R.array.species)[valueIndex];
        }
        return mSpeciesName;
    } // End getSpeciesName method

}
