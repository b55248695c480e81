/*
 * Abstract map marker model; subclasses supply icon, title and snippet, while id, position and the
 * selection flag live here with Lombok getters.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import lombok.Getter;

@Getter
public abstract class BaseMarker {
    protected String id;
    protected LatLng position;
    protected boolean selected;

    public abstract BitmapDescriptor getIcon();
    public abstract String getTitle();
    public abstract String getSnippet();

    /**
     * Copies position, icon, title and snippet onto the options; the selected flag is not applied.
     */
    public void applyTo(MarkerOptions options) {
        options.position(getPosition());
        options.icon(getIcon());
        options.title(getTitle());
        options.snippet(getSnippet());
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
