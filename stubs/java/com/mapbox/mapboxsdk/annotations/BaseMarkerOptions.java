/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** What a marker is made from. */
public abstract class BaseMarkerOptions {
    protected LatLng position;
    protected String title;
    protected String snippet;
    protected Icon icon;
}
