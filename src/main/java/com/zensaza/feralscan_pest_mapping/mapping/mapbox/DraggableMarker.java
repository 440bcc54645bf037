package com.zensaza.feralscan_pest_mapping.mapping.mapbox;

import com.mapbox.mapboxsdk.annotations.BaseMarkerOptions;
import com.mapbox.mapboxsdk.annotations.Marker;

/**
 * Custom marker for mapbox that knows if it's being dragged or not.
 */
public class DraggableMarker extends Marker {

    public final static String TAG = "DraggableMarker";

    /**
     * Package-private and false on creation. Nothing in this class sets it.
     */
    boolean isDragging;

    /**
     * Creates a marker based on given MarkerOptions object
     *
     * @param markerOptions the Marker specified by its options
     */
    public DraggableMarker(BaseMarkerOptions markerOptions) {
        super(markerOptions);
    }

}
