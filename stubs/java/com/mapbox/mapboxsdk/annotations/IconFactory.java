/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class IconFactory {
    private static IconFactory instance;

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    public Icon fromDrawable(Drawable drawable) {
        return new Icon(drawable);
    }
}
