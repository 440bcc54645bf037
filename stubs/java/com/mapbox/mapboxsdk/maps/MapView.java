/*
 * Stand-in for the map SDK (4.x API), which is not served here and whose renderer is native, so it
 * cannot load under Robolectric. It holds only what the app calls; nothing is drawn.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A plain view holding one MapboxMap, which it hands to getMapAsync's callback on the next turn
 * of the main looper. A tap calls the map's click listener with the point under the finger
 * (a flat projection around the camera's target).
 */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String accessToken;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapboxMap = new MapboxMap(context);
        setClickable(true);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setStyle(String styleUrl) {
        mapboxMap.setStyle(styleUrl);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                mapboxMap.click(pointAt(event.getX(), event.getY()));
            }
        }
        return super.onTouchEvent(event);
    }

    /** 256 density-independent pixels span 360 degrees at zoom 0, halving with each zoom level. */
    private LatLng pointAt(float x, float y) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double degreesPerPixel = 360.0 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom));
        double latitude = camera.target.getLatitude() - (y - getHeight() / 2f) * degreesPerPixel;
        double longitude = camera.target.getLongitude() + (x - getWidth() / 2f) * degreesPerPixel;
        return new LatLng(Math.max(-85, Math.min(85, latitude)), ((longitude + 540) % 360) - 180);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mapboxMap.setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
