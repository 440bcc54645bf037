/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map: holds its markers, camera, style and the listeners it is given. A tap on the MapView
 * (or a test through {@link #click(LatLng)}) calls the click listener; with my location enabled,
 * fixes from Android's LocationManager go to the my-location listener.
 */
public class MapboxMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final LocationManager locationManager;
    private final List<Marker> markers = new ArrayList<>();
    private final TrackingSettings trackingSettings = new TrackingSettings();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private String styleUrl;
    private double maxZoom = 20;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private boolean myLocationEnabled;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    MapboxMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    /** What a tap at this point does. */
    public void click(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void setStyle(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setMaxZoom(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** A position without a target keeps the current one; the zoom is capped at the max zoom. */
    public void setCameraPosition(CameraPosition position) {
        CameraPosition.Builder builder = new CameraPosition.Builder()
                .target(position.target != null ? position.target : cameraPosition.target)
                .zoom(Math.min(position.zoom, maxZoom))
                .tilt(position.tilt);
        cameraPosition = builder.build();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition());
    }

    /** Enabled, the fixes of Android's providers go to the my-location listener. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        locationManager.removeUpdates(locationListener);
        if (enabled) {
            try {
                for (String provider : locationManager.getProviders(true)) {
                    locationManager.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                myLocationEnabled = false;
            }
        }
    }

    public TrackingSettings getTrackingSettings() {
        return trackingSettings;
    }
}
