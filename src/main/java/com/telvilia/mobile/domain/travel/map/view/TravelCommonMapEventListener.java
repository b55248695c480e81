/*
 * Callbacks a map host receives for map clicks, load, movement (flagged as user-driven or not),
 * zoom, and taps on single markers or marker lists.
 */
package com.telvilia.mobile.domain.travel.map.view;

import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;

import java.util.List;

public interface TravelCommonMapEventListener {
    void onMapClicked();

    void onMapLoaded();

    void onMapMoved(boolean isUserAction);

    void onMapZoomed();

    void onMarkerClicked(MapMarkerData markerData);

    void onMarkerListClicked(List<MapMarkerData> list);
}
