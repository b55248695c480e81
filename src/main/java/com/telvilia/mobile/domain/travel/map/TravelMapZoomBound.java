/*
 * Mutable holder for the reference zoom and visible bounds that TravelMapManager compares camera
 * moves against; before any setter runs, zoom is 0 and bounds null.
 */
package com.telvilia.mobile.domain.travel.map;

import com.google.android.gms.maps.model.LatLngBounds;

public class TravelMapZoomBound {

    private LatLngBounds bounds;
    private float zoom;

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getZoom() {
        return zoom;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
