/*
 * Keeps each Google map marker paired with the TextIconMarker that describes it, in a two-way
 * cache, and handles selection and category visibility. Selection never edits a marker in place:
 * the old map marker and its cache entry are removed, and a new TextIconMarker built from the same
 * entity is added in the selected state. The previous selection is rebuilt unselected in the same
 * way. Taps on the map go through onMarkerClick, and taps on the list through focusMarkerById;
 * both centre the camera and then select the marker.
 */
package com.telvilia.mobile.domain.search.map;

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

    private final GoogleMap map;
    private Context context;
    private TypeResourceManager typeResourceManager;
    private TextIconMarker selectedMarker;
    private MapFragmentActivity.MarkerClickEventListener clickListener;
    private MarkerCache markerCache = new MarkerCache();

    public MarkerManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.map.setOnMarkerClickListener(this);
    }

    /**
     * Rebuilds the selected marker unselected and keeps its old visibility, so a pin hidden by the
     * filter stays hidden. The map marker is looked up before the cache entry is removed, because
     * remove drops that mapping.
     */
    private void refreshSelectedMarker() {
        if (selectedMarker != null) {
            Marker marker = markerCache.findMarker(selectedMarker);
            markerCache.remove(selectedMarker);
            addMarker(new TextIconMarker(context, selectedMarker.getListEntity(), typeResourceManager), false, marker.isVisible());
            marker.remove();
        }
    }

    /**
     * Tapping the marker that is already selected, compared by item id, changes nothing.
     */
    private void selectMarker(Marker marker) {
        if (selectedMarker == null) {
            replaceSelectedMarker(marker);
        } else {
            TextIconMarker clickedMarker = markerCache.findItem(marker);
            if (!selectedMarker.getItemId().equals(clickedMarker.getItemId())) {
                refreshSelectedMarker();
                replaceSelectedMarker(marker);
            }
        }
    }

    /**
     * A marker that is not in the cache is ignored.
     */
    private void replaceSelectedMarker(Marker marker) {
        TextIconMarker clickedMarker = markerCache.findItem(marker);

        if (clickedMarker != null) {
            markerCache.findMarker(clickedMarker).remove();
            markerCache.remove(clickedMarker);
            TextIconMarker item = new TextIconMarker(context, clickedMarker.getListEntity(), typeResourceManager);
            addMarker(item, true, true);

            selectedMarker = item;
        }
    }

    /**
     * The item writes its icon and position into the options; visibility is set after the marker
     * is added, and both cache maps are updated.
     */
    public void addMarker(TextIconMarker item, boolean isSelected, boolean isVisible) {
        item.setSelected(isSelected);

        MarkerOptions options = new MarkerOptions();
        item.applyTo(options);
        Marker marker = map.addMarker(options);

        marker.setVisible(isVisible);
        markerCache.put(item, marker);
    }

    /**
     * Scans every cached item; if several share the key, the last one found is used.
     */
    public void focusMarkerById(String itemId) {
        BaseMarker selectMarker = null;
        ArrayList<TextIconMarker> markers = new ArrayList<>(markerCache.markerToItem.values());
        for (TextIconMarker marker : markers) {
            if (marker.getKey().equals(itemId)) {
                selectMarker = marker;
            }
        }
        if (selectMarker != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(selectMarker.getPosition()));
            selectMarker(markerCache.itemToMarker.get(selectMarker));
        }
    }

    public void setClickListener(MapFragmentActivity.MarkerClickEventListener listener) {
        this.clickListener = listener;
    }

    public void setTypeResourceManager(TypeResourceManager manager) {
        this.typeResourceManager = manager;
    }

    /**
     * Shows a marker only if its category type equals one of the allowed types, so an empty list
     * hides every marker.
     */
    public void filterMarkersByCategory(List<MapCategoryTypeVO> allowedTypes) {
        boolean allow;
        ArrayList<TextIconMarker> markers = new ArrayList<>(markerCache.markerToItem.values());

        for (TextIconMarker marker : markers) {
            String type = marker.getCategoryType();

            allow = false;
            for (MapCategoryTypeVO allowed : allowedTypes) {
                if (allowed.getType().equals(type)) {
                    allow = true;
                    break;
                }
            }

            Marker mapMarker = markerCache.itemToMarker.get(marker);
            mapMarker.setVisible(allow);
        }
    }

    /*
    GoogleMap.OnMarkerClickListener
     */

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (clickListener != null) {
            clickListener.onMarkerClicked(markerCache.findItem(marker));
        }
        map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        selectMarker(marker);

        // Returning true consumes the tap, so the map's default behaviour of centring and opening
        // an info window does not run.
        return true;
    }

    /**
     * Holds the two maps in step; put and remove always update both.
     */
    private static class MarkerCache {
        private Map<Marker, TextIconMarker> markerToItem = new HashMap<>();
        private Map<TextIconMarker, Marker> itemToMarker = new HashMap<>();

        public TextIconMarker findItem(Marker marker) {
            return markerToItem.get(marker);
        }

        public Marker findMarker(TextIconMarker item) {
            return itemToMarker.get(item);
        }

        public void put(TextIconMarker item, Marker marker) {
            markerToItem.put(marker, item);
            itemToMarker.put(item, marker);
        }

        /**
         * The map marker is read first so that the reverse entry can be dropped too.
         */
        public void remove(TextIconMarker marker) {
            Marker mapMarker = itemToMarker.get(marker);
            markerToItem.remove(mapMarker);
            itemToMarker.remove(marker);
        }
    }
}
