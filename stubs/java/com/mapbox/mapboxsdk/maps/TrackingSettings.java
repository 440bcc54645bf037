/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.maps;

/** Holds the camera's location tracking mode (0 = none). */
public class TrackingSettings {
    private int myLocationTrackingMode;

    public int getMyLocationTrackingMode() {
        return myLocationTrackingMode;
    }

    public void setMyLocationTrackingMode(int mode) {
        myLocationTrackingMode = mode;
    }
}
