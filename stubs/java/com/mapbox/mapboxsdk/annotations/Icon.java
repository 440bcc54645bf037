/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.annotations;

import android.graphics.drawable.Drawable;

/** A marker's image. */
public class Icon {
    private final Drawable drawable;

    Icon(Drawable drawable) {
        this.drawable = drawable;
    }
}
