/*
 * Keeps Google Map markers in step with TextIconMarker objects and handles selecting one of them.
 * MarkerCache holds the two-way link, and each marker put on the map here goes through
 * addMarkerToMap, which registers it. A marker's icon is a bitmap rendered from its selected
 * state, so changing the selection removes the map marker and adds a fresh TextIconMarker built
 * from the same entity. Clicks arrive through onMarkerClick, because the constructor registers
 * this object with the map, and focusMarkerById reaches the same selection path from code.
 * setTypeResourceManager must be called before any redraw, since new markers take that field.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;

import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerManager implements GoogleMap.OnMarkerClickListener {
    private Context context;
    private final GoogleMap map;
    private MapFragmentActivity.MarkerClickEventListener markerClickListener;
    /**
     * register and unregister always change both maps together, so a lookup in either direction
     * agrees for markers added through addMarkerToMap.
     */
    private MarkerCache markerCache = new MarkerCache();
    private TypeResourceManager typeResourceManager;
    /**
     * The selected marker as currently drawn, or null; each selection stores a new object here, so
     * selections are compared by item name, not identity.
     */
    private TextIconMarker selectedMarker;

    // Two-way lookup between the markers shown on the map and the markers they were built from
    private static class MarkerCache {
        private Map<TextIconMarker, Marker> mapMarkersByMarker = new HashMap<>();
        private Map<Marker, TextIconMarker> markersByMapMarker = new HashMap<>();

        public TextIconMarker findMarker(Marker mapMarker) {
            return markersByMapMarker.get(mapMarker);
        }

        public Marker findMapMarker(TextIconMarker marker) {
            return mapMarkersByMarker.get(marker);
        }

        public void register(TextIconMarker marker, Marker mapMarker) {
            markersByMapMarker.put(mapMarker, marker);
            mapMarkersByMarker.put(marker, mapMarker);
        }

        /**
         * For a marker that was never registered the lookup gives null and both removals change
         * nothing.
         */
        public void unregister(TextIconMarker marker) {
            Marker mapMarker = mapMarkersByMarker.get(marker);
            markersByMapMarker.remove(mapMarker);
            mapMarkersByMarker.remove(marker);
        }
    }

    public MarkerManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.map.setOnMarkerClickListener(this);
    }

    // Redraws the currently selected marker in its unselected state
    private void resetSelectedMarker() {
        if (selectedMarker != null) {
            Marker marker = markerCache.findMapMarker(selectedMarker);
            // selectedMarker is not cleared here; selectMarker replaces it right after through
            // replaceWithSelectedMarker.
            markerCache.unregister(selectedMarker);
            TextIconMarker newMarker = new TextIconMarker(context, selectedMarker.getEntity(), this.typeResourceManager);
            // The old map marker's visibility carries over, so a marker hidden by a category
            // filter stays hidden; the old one is removed only after its replacement is added.
            addMarkerToMap(newMarker, false, marker.isVisible());
            marker.remove();
        }
    }

    private void selectMarker(Marker mapMarker) {
        if (selectedMarker == null) {
            replaceWithSelectedMarker(mapMarker);
        } else {
            TextIconMarker iconMarker = markerCache.findMarker(mapMarker);
            // Markers are matched by item name, so clicking the selected marker again, or another
            // with the same label, leaves the selection unchanged.
            if (!selectedMarker.getItemName().equals(iconMarker.getItemName())) {
                resetSelectedMarker();
                replaceWithSelectedMarker(mapMarker);
            }
        }
    }

    // Redraws the given marker in its selected state and remembers it as the selection
    private void replaceWithSelectedMarker(Marker mapMarker) {
        TextIconMarker targetMarker = markerCache.findMarker(mapMarker);
        if (targetMarker != null) {
            markerCache.findMapMarker(targetMarker).remove();
            markerCache.unregister(targetMarker);
            TextIconMarker newMarker = new TextIconMarker(context, targetMarker.getEntity(), this.typeResourceManager);
            // The selected replacement is always added visible, whatever the current category
            // filters are.
            addMarkerToMap(newMarker, true, true);
            selectedMarker = newMarker;
        }
    }

    public void addMarkerToMap(TextIconMarker marker, boolean selected, boolean visible) {
        // The flag is set before applyTo so the icon, which TextIconMarker renders from
        // isSelected, shows the right state.
        marker.setSelected(selected);
        MarkerOptions markerOptions = new MarkerOptions();
        marker.applyTo(markerOptions);
        Marker mapMarker = this.map.addMarker(markerOptions);
        mapMarker.setVisible(visible);
        this.markerCache.register(marker, mapMarker);
    }

    public void focusMarkerById(String type) {
        TextIconMarker focusMarker = null;
        // Walks a copy of the registered markers and keeps the last one whose id (the category
        // label) equals the argument; with two markers labelled A, the one visited later wins. No
        // match means no camera move and no selection change.
        for (TextIconMarker marker : new ArrayList<>(this.markerCache.markersByMapMarker.values())) {
            if (marker.getId().equals(type)) {
                focusMarker = marker;
            }
        }
        if (focusMarker != null) {
            this.map.animateCamera(CameraUpdateFactory.newLatLng(focusMarker.getPosition()));
            selectMarker(this.markerCache.mapMarkersByMarker.get(focusMarker));
        }
    }

    public void setMarkerClickListener(MapFragmentActivity.MarkerClickEventListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    public void setTypeResourceManager(TypeResourceManager typeResourceManager) {
        this.typeResourceManager = typeResourceManager;
    }

    // Shows only the markers whose category is among the given filters
    public void updateMarkerVisibility(List<MapCategoryTypeVO> filters) {
        // A null filter list hides every marker; markers stay registered and only their visibility
        // changes. With filters [HOTEL], a marker of category HOTEL is shown and one with a null
        // category is hidden.
        for (BaseMarker marker : new ArrayList<>(this.markerCache.markersByMapMarker.values())) {
            String category = ((TextIconMarker) marker).getCategory();
            boolean result = false;
            if (filters != null) {
                for (MapCategoryTypeVO type : filters) {
                    if (type.getType().equals(category)) {
                        result = true;
                        break;
                    }
                }
            }
            this.markerCache.mapMarkersByMarker.get(marker).setVisible(result);
        }
    }

    /**
     * The listener gets the clicked TextIconMarker before selectMarker redraws it. Returning true
     * tells Google Maps the click is handled, so its default camera move and info window are
     * skipped and the camera is animated here instead.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (this.markerClickListener != null) {
            this.markerClickListener.onMarkerClick(this.markerCache.markersByMapMarker.get(marker));
        }
        this.map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        selectMarker(marker);
        return true;
    }
}
