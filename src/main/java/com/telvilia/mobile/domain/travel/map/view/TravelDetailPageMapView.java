/*
 * MVP view contract for the detail map screen: the presenter drives title, map markers, nearby
 * list and selection through it, and it also receives the common map event callbacks.
 */
package com.telvilia.mobile.domain.travel.map.view;

import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelDetailPageMapView extends MvpView, TravelCommonMapEventListener {
    void clickMarker(MapMarkerData markerData);

    void initNearbyListItemSelection();

    void selectNearbyListItemByPosition(int position);

    void updateMapView(List<MapMarkerData> list);

    void updateNearbyListView(List<MapMarkerData> list);

    void updateTitle(String title);
}
