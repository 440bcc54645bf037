/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** A marker on the map, made from its options. */
public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Icon icon;

    public Marker(BaseMarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
