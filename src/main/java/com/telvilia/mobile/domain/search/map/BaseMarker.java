/*
 * Abstract map marker: subclasses supply the icon, title and snippet, and applyTo writes them with
 * the stored position into Google Maps MarkerOptions. The selected flag is only stored and read
 * back here.
 */
package com.telvilia.mobile.domain.search.map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public abstract class BaseMarker {
    protected String key;
    protected LatLng position;
    protected boolean selected;

    public abstract BitmapDescriptor getIcon();

    public abstract String getTitle();

    public abstract String getSnippet();

    public String getKey() {
        return key;
    }

    /**
     * The getters run on every call, so nothing is cached between applies.
     */
    public void applyTo(MarkerOptions options) {
        options.position(getPosition());
        options.icon(getIcon());
        options.title(getTitle());
        options.snippet(getSnippet());
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
