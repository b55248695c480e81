/*
 * Wraps a GoogleMap: configures its UI and listeners, draws markers from MapMarkerData, moves the
 * camera, and turns map callbacks into TravelCommonMapEventListener events. Each drawn Marker is
 * kept in markerDataMap against its data, so clicks, focus and replacement can go from Marker to
 * data and back. Callers build it, then call setupMap before any events arrive; setMarkers
 * replaces the whole marker set, while updateMarker swaps one. zoomBound holds the zoom and
 * visible bounds last taken as reference; they are seeded when the map loads and compared on each
 * camera move to tell zooms from pans.
 */
package com.telvilia.mobile.domain.travel.map;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.tooltip.ToolTipView;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLatLngVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDataInfo;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDecoInfo;
import com.telvilia.mobile.domain.travel.map.view.TravelCommonMapEventListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TravelMapManager {

    /**
     * Used to load marker drawables, the bounds padding dimension and the tooltip view; a null
     * context gives zero padding in boundary moves.
     */
    private Context context;
    private GoogleMap map;
    /**
     * May be null; each handler checks it before forwarding an event.
     */
    private TravelCommonMapEventListener listener;
    /**
     * Maps each drawn Marker to its data. Lookups by data scan the values with equals, and click
     * grouping scans all entries by position.
     */
    private Map<Marker, MapMarkerData> markerDataMap = new HashMap<>();
    /**
     * When true, target markers open their info window as they are added.
     */
    private boolean showTargetInfo;
    /**
     * Zoom level applied when a camera move is requested with isAlwaysMove; otherwise the current
     * zoom is kept.
     */
    private float defaultZoom;
    /**
     * Reference zoom and visible bounds that handleCameraChange uses to tell zooming from panning.
     */
    private TravelMapZoomBound zoomBound;

    public TravelMapManager(Context context,
                            GoogleMap map,
                            TravelCommonMapEventListener listener,
                            boolean showTargetInfo,
                            float defaultZoom) {

        this.context = context;
        this.map = map;
        this.listener = listener;
        this.showTargetInfo = showTargetInfo;
        this.defaultZoom = defaultZoom;
        this.zoomBound = new TravelMapZoomBound();
    }

    /**
     * Must be called after construction for marker-click, map-click, camera-move and load events
     * to reach the listener.
     */
    public void setupMap(boolean callOnMarkerEventAlways) {
        setupUiSettings();
        addMapListeners(callOnMarkerEventAlways);
    }

    /**
     * Moves without animation so the whole boundary fits on screen. Southwest is built from
     * bottomRight latitude and topLeft longitude, and northeast from topLeft latitude and
     * bottomRight longitude: topLeft (38, 126) and bottomRight (33, 130) give southwest (33, 126)
     * and northeast (38, 130).
     */
    public void moveCameraToBoundary(final TravelMapBoundaryVO boundaryVO) {
        if(boundaryVO == null || map == null || boundaryVO.getTopLeft() == null || boundaryVO.getBottomRight() == null) {
            return;
        }

        try {
            LatLngBounds latLngBounds = new LatLngBounds(
                    new LatLng(boundaryVO.getBottomRight().getLatitude(), boundaryVO.getTopLeft().getLongitude()),
                    new LatLng(boundaryVO.getTopLeft().getLatitude(), boundaryVO.getBottomRight().getLongitude()));
            this.map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, context == null ? 0 : (int) context.getResources().getDimension(com.telvilia.mobile.domain.travel.R.dimen.travel_list_map_page_camera_move_bounds_padding_dp)));
        } catch(Exception e) {
            L.d(TravelMapManager.class.getSimpleName(), "moveCamera() boundary is not correct.",
                    boundaryVO.getTopLeft().getLatitude(), boundaryVO.getTopLeft().getLongitude(), boundaryVO.getBottomRight().getLatitude(), boundaryVO.getBottomRight().getLongitude());
        }
    }

    public void moveCameraTo(LatLng latLng, boolean isAlwaysMove, boolean animateCamera) {
        if(latLng == null) {
            return;
        }

        applyCameraPosition(latLng, isAlwaysMove, animateCamera);
    }

    /**
     * Centers on the first target in the list. With no target, getTargetLatLng returns null and
     * moveCameraTo does nothing.
     */
    public void moveCameraToMarkers(List<MapMarkerData> list, boolean isAlwaysMove, boolean animateCamera) {
        moveCameraTo(getTargetLatLng(list), isAlwaysMove, animateCamera);
    }

    /**
     * Sets the lower zoom limit for both user gestures and camera updates.
     */
    public void setMinZoom(float zoom) {
        if(map == null) {
            return;
        }

        map.setMinZoomPreference(zoom);
    }

    /**
     * Resets the reference bounds to what is on screen now, so the next pan is measured from here.
     */
    public void updateZoomBound() {
        if(null != map && null != map.getProjection().getVisibleRegion() && null != zoomBound) {

            zoomBound.setBounds(map.getProjection().getVisibleRegion().latLngBounds);
        }
    }

    /**
     * Replaces the marker whose data equals markInfo with a fresh one built from markDecoInfo. If
     * creation fails (null data, deco or map, or a non-bitmap drawable), the old marker is already
     * gone and the item is left with no marker.
     */
    public void updateMarker(MapMarkerData markInfo, MapMarkerDecoInfo markDecoInfo) {
        removeMarker(markInfo);

        Marker newMarker = createMarker(markInfo, markDecoInfo);
        if(newMarker != null) {
            markerDataMap.put(newMarker, markInfo);
        }
    }

    /**
     * Removes everything drawn on the map and all tracking, then draws the new set.
     * isAlwaysHideTooltip is handed to addMarkers as its delay flag for target info windows.
     */
    public void setMarkers(MapMarkerDataInfo markers, boolean isAlwaysHideTooltip) {
        if(markers == null) {
            return;
        }

        clearAll();
        addMarkers(markers, isAlwaysHideTooltip);
    }

    private void addMapListeners(boolean callOnMarkerEventAlways) {
        if(map == null) {
            return;
        }

        this.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                handleMarkerClick(marker);
                // Returning true consumes the click, so the map skips its default centering and
                // info window. With callOnMarkerEventAlways true it returns false, and the default
                // behavior runs as well. handleMarkerClick has already opened the info window
                // either way.
                return !callOnMarkerEventAlways;
            }
        });

        this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                handleMapClick();
            }
        });

        this.map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                handleCameraChange();
            }
        });

        // Seeds zoomBound with the zoom and visible bounds once the map has rendered. The first
        // camera move is then compared against the loaded view rather than the zero zoom and null
        // bounds of a fresh TravelMapZoomBound.
        this.map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if(map == null) {
                    return;
                }

                if(zoomBound != null && map.getCameraPosition() != null) {
                    zoomBound.setZoom(map.getCameraPosition().zoom);
                }

                if(zoomBound != null && map.getProjection().getVisibleRegion() != null) {
                    zoomBound.setBounds(map.getProjection().getVisibleRegion().latLngBounds);
                }

                if(listener != null) {
                    listener.onMapLoaded();
                }
            }
        });
    }

    /**
     * Uses the same corner mapping and padding as moveCameraToBoundary, but animates the move.
     */
    public void animateCameraToBoundary(final TravelMapBoundaryVO boundaryVO) {
        if(boundaryVO == null || map == null || boundaryVO.getTopLeft() == null || boundaryVO.getBottomRight() == null) {
            return;
        }

        try {
            LatLngBounds latLngBounds = new LatLngBounds(
                    new LatLng(boundaryVO.getBottomRight().getLatitude(), boundaryVO.getTopLeft().getLongitude()),
                    new LatLng(boundaryVO.getTopLeft().getLatitude(), boundaryVO.getBottomRight().getLongitude()));
            this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, context == null ? 0 : (int) context.getResources().getDimension(com.telvilia.mobile.domain.travel.R.dimen.travel_list_map_page_camera_move_bounds_padding_dp)));
        } catch(Exception e) {
            L.d(TravelMapManager.class.getSimpleName(), "animateCamera() boundary is not correct.",
                    boundaryVO.getTopLeft().getLatitude(), boundaryVO.getTopLeft().getLongitude(), boundaryVO.getBottomRight().getLatitude(), boundaryVO.getBottomRight().getLongitude());
        }
    }

    /**
     * True when bounds lies inside the rectangle of the two constants: topLeft gives the maximum
     * latitude and minimum longitude, and bottomRight the minimum latitude and maximum longitude.
     * A null bounds throws inside the try and yields false after logging.
     */
    public boolean isInKoreaBoundary(LatLngBounds bounds) {
        try {
            TravelLatLngVO topLeft = TravelMapConstants.BOUNDARY_KOREA_TOP_LEFT;
            TravelLatLngVO bottomRight = TravelMapConstants.BOUNDARY_KOREA_BOTTOM_RIGHT;
            return bounds.northeast.latitude <= topLeft.getLatitude()
                    && bounds.northeast.longitude <= bottomRight.getLongitude()
                    && bounds.southwest.latitude >= bottomRight.getLatitude()
                    && bounds.southwest.longitude >= topLeft.getLongitude();
        } catch(Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return false;
        }
    }

    /**
     * A null bounds throws a NullPointerException here, which is logged and reported as invalid.
     * Example: northeast (0, 127) with southwest (33, 0) passes, while northeast (0, 0) fails.
     */
    public boolean isValidBounds(LatLngBounds bounds) {
        try {
            // a corner at (0, 0) is treated as an unset bounds
            LatLng northeast = bounds.northeast;
            LatLng southwest = bounds.southwest;
            return (northeast.latitude != 0.0 || northeast.longitude != 0.0)
                    && (southwest.latitude != 0.0 || southwest.longitude != 0.0);
        } catch(Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return false;
        }
    }

    private void setupUiSettings() {
        if(map == null) {
            return;
        }

        UiSettings uiSettings = map.getUiSettings();
        if(uiSettings == null) {
            return;
        }

        uiSettings.setZoomControlsEnabled(false); // zoom in, zoom out button layout
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setCompassEnabled(false); // compass layout for 3D rotation
        uiSettings.setIndoorLevelPickerEnabled(false); // floor selection layout
        uiSettings.setMyLocationButtonEnabled(false); // my location button layout
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false); // navigation button & route button layout

        // Replaces the whole info window frame with a ToolTipView built on each call, showing the
        // marker snippet set in createMarker.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                ToolTipView toolTipView = new ToolTipView(context);
                styleContentText(toolTipView);

                ToolTipViewParams.Builder toolTipViewParamsBuilder = new ToolTipViewParams.Builder()
                        .setText(marker.getSnippet())
                        .setWidth(-2)
                        .setArrowTop()
                        .setPaddingTop(10)
                        .setPaddingBottom(10)
                        .setPaddingLeft(20)
                        .setPaddingRight(20)
                        .setMarginLeft(26)
                        .setMarginRight(26);

                toolTipView.setToolTip(toolTipViewParamsBuilder.build());
                return toolTipView;
            }
            // The map asks for contents only when getInfoWindow returns null, and getInfoWindow
            // above always returns a view.
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            // Keeps the tooltip to one line of 12sp text and cuts long snippets with a trailing
            // ellipsis.
            private void styleContentText(ToolTipView toolTipView) {
                TextView tooltipContentText = (TextView) toolTipView.findViewById(R.id.tooltip_content_text);
                tooltipContentText.setMaxLines(1);
                tooltipContentText.setEllipsize(TextUtils.TruncateAt.END);
                tooltipContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            }
        });
    }

    /**
     * Keeps the current bearing. Zoom becomes defaultZoom when isAlwaysMove is true and otherwise
     * stays at the current zoom, so a plain move only pans. animateCamera picks an animated or an
     * instant change.
     */
    private void applyCameraPosition(LatLng coordinate, boolean isAlwaysMove, boolean animateCamera) {
        if(coordinate == null
                || map == null
                || map.getCameraPosition() == null) {
            return;
        }

        // apply camera movement
        CameraPosition newCameraPosition = new CameraPosition.Builder()
                .target(coordinate)
                .bearing(map.getCameraPosition().bearing)
                .zoom(isAlwaysMove ? defaultZoom : map.getCameraPosition().zoom)
                .build();

        if(animateCamera){
            this.map.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
        }
        else {
            this.map.moveCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
        }
    }

    /**
     * Does nothing when no tracked marker's data equals markInfo; otherwise drops the marker from
     * tracking and from the map.
     */
    private void removeMarker(MapMarkerData markInfo) {
        Marker foundMarker = findMarker(markInfo);
        if(foundMarker == null) {
            return;
        }

        markerDataMap.remove(foundMarker);
        foundMarker.remove();
    }

    /**
     * Without the delay flag, the info window opens at once. With it, the marker passes through an
     * Observable chain given the Android main-thread scheduler, and the window opens in the
     * subscriber.
     */
    private void showMarkerInfo(Marker marker, boolean isDelayMarkerFocus) {
        if(isDelayMarkerFocus) {
            Observable.just(marker)
                    .w(1, TimeUnit.SECONDS)
                    .r0(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Marker>() {
                        @Override
                        public void accept(Marker marker) {
                            marker.showInfoWindow();
                        }
                    });
        }
        else {
            marker.showInfoWindow();
        }
    }

    /**
     * Every marker uses the list's shared deco info; entries that fail creation are skipped.
     */
    private void addMarkers(MapMarkerDataInfo markerList, boolean isDelayMarkerFocus) {
        if(CollectionUtil.isEmpty(markerList.getMarkers())) {
            return;
        }

        for(MapMarkerData markerData : markerList.getMarkers()) {
            addMarker(markerData, markerList.getDecoInfo(), isDelayMarkerFocus);
        }
    }

    /**
     * Returns null for null input, a missing map, or a drawable that is not a BitmapDrawable,
     * since the icon is made from its bitmap. Targets take the target icon, the target info-window
     * anchor and zIndex 1.0, so they draw above other markers at 0.5. The snippet is the tooltip
     * description flattened to plain text, which the info window adapter shows.
     */
    private Marker createMarker(MapMarkerData markerData, MapMarkerDecoInfo markerDecoInfo) {
        if(markerData == null
                || markerDecoInfo == null
                || map == null) {
            return null;
        }

        Drawable drawable = ContextCompat.getDrawable(context,
                markerData.isTarget() ? markerDecoInfo.getTargetResId() : markerDecoInfo.getNoneTargetResId());
        if(!(drawable instanceof BitmapDrawable)) {
            return null;
        }

        BitmapDrawable markerDrawableBitmap = (BitmapDrawable) drawable;

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(markerDrawableBitmap.getBitmap()))
                .anchor(markerDecoInfo.getAnchorU(), markerDecoInfo.getAnchorV())
                .title(markerData.getName())
                .snippet(TravelSpannedUtil.getSpannedText(context, markerData.getTooltipDescription()).toString())
                .infoWindowAnchor(
                        markerDecoInfo.getInfoWindowAnchorU(),
                        (markerData.isTarget() ? markerDecoInfo.getInfoWindowAnchorTargetV() : markerDecoInfo.getInfoWindowAnchorNoneTargetV()))
                .position(new LatLng(markerData.getLatitude(), markerData.getLongitude()))
                .zIndex(markerData.isTarget() ? 1.0f : 0.5f);

        return map.addMarker(markerOptions);
    }

    private void addMarker(MapMarkerData markerData, MapMarkerDecoInfo markerDecoData, boolean isDelayMarkerFocus) {
        final Marker marker = createMarker(markerData, markerDecoData);
        if(marker == null) {
            return;
        }

        // Only targets open their window automatically, and only when showTargetInfo was set at
        // construction.
        if(showTargetInfo && markerData.isTarget()) {
            showMarkerInfo(marker, isDelayMarkerFocus);
        }

        // Only created markers are tracked, so lookups never see data that failed to draw.
        markerDataMap.put(marker, markerData);
    }

    /**
     * Reports a zoom when the stored zoom differs from the current one. Otherwise it reports a
     * pan, flagged as large when less than 80 percent of the reference bounds still overlaps the
     * view. The reference bounds move only on a large pan, so small pans add up against the same
     * reference until they cross the threshold.
     */
    private void handleCameraChange() {
        if(map == null
                || map.getCameraPosition() == null
                || listener == null) {
            return;
        }

        // check if the reason is zooming or not
        if(zoomBound != null) {
            if(Float.compare(zoomBound.getZoom(), map.getCameraPosition().zoom) != 0) {
                listener.onMapZoomed();
            }
            else if(map.getProjection().getVisibleRegion() != null) {
                boolean isMovedMore60Percent = isMovedMoreThanRatio(zoomBound.getBounds(), map.getProjection().getVisibleRegion().latLngBounds);
                listener.onMapMoved(isMovedMore60Percent);
                if(isMovedMore60Percent) {
                    zoomBound.setBounds(map.getProjection().getVisibleRegion().latLngBounds);
                }
            }

            // Must run after the comparison above; otherwise a zoom would never differ from the
            // stored value.
            zoomBound.setZoom(map.getCameraPosition().zoom);
        }
    }

    private void handleMapClick() {
        if(listener == null) {
            return;
        }

        listener.onMapClicked();
    }

    /**
     * Opens the window first, so it shows even without a listener. It then collects every tracked
     * marker at exactly the clicked one's coordinates, itself included. Two or more go to
     * onMarkerListClicked and one goes to onMarkerClicked; an untracked marker gives an empty list
     * and reports nothing.
     */
    private void handleMarkerClick(Marker selectedMarker) {
        if(selectedMarker == null) {
            return;
        }

        // show info window
        selectedMarker.showInfoWindow();

        // handle event
        if(listener == null) {
            return;
        }

        List<MapMarkerData> list = findMarkersAt(selectedMarker);
        if(CollectionUtil.isEmpty(list)) {
            return;
        }

        if(CollectionUtil.hasAtLeast(list, 2)) {
            listener.onMarkerListClicked(list);
        }
        else {
            listener.onMarkerClicked(list.get(0));
        }
    }

    /**
     * Returns the first value equal to markerToFind in HashMap iteration order, which is
     * unspecified when several equal values exist.
     */
    private Marker findMarker(MapMarkerData markerToFind) {
        if(markerToFind == null || CollectionUtil.isMapEmpty(markerDataMap)) {
            return null;
        }

        for(Map.Entry<Marker, MapMarkerData> entry : markerDataMap.entrySet()) {
            if(markerToFind.equals(entry.getValue())) {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * A marker missing from markerDataMap yields a null target, which isSameLocation rejects, so
     * the list comes back empty.
     */
    private List<MapMarkerData> findMarkersAt(Marker marker) {
        List<MapMarkerData> list = ListUtil.newArrayList();
        if(marker == null) {
            return list;
        }

        MapMarkerData target = (MapMarkerData) markerDataMap.get(marker);
        for(Map.Entry<Marker, MapMarkerData> entry : markerDataMap.entrySet()) {
            if(isSameLocation(target, entry.getValue())) {
                list.add(entry.getValue());
            }
        }

        return list;
    }

    /**
     * Requires an exact match on both coordinates via Double.compare, so markers even a tiny
     * distance apart are not grouped.
     */
    private boolean isSameLocation(MapMarkerData first, MapMarkerData second) {
        if(first == null || second == null) {
            return false;
        }
        if(Double.compare(first.getLatitude(), second.getLatitude()) != 0) {
            return false;
        }
        if(Double.compare(first.getLongitude(), second.getLongitude()) != 0) {
            return false;
        }
        return true;
    }

    /**
     * map.clear removes the drawn markers, and clearMarkers drops their now-dead Marker keys.
     * Doing only the first would leave stale entries for clicks and lookups.
     */
    private void clearAll() {
        if(map != null) {
            map.clear();
        }

        clearMarkers();
    }

    public LatLng getTargetLatLng(List<MapMarkerData> list) {
        MapMarkerData target = findTargetData(list);
        if(target == null) {
            return null;
        }

        return new LatLng(target.getLatitude(), target.getLongitude());
    }

    /**
     * True when the overlap of old and new bounds covers less than 80 percent of the old area, or
     * when either bounds is missing, they do not overlap, or the old area is zero. Example: old
     * bounds of 10 by 10 degrees (area 100) panned 3 degrees north overlap 7 by 10, ratio 0.7, so
     * true; a 1 degree pan gives 0.9, so false.
     */
    private boolean isMovedMoreThanRatio(LatLngBounds oldBounds, LatLngBounds newBounds) {
        if(oldBounds == null || newBounds == null
                || oldBounds.southwest == null || oldBounds.northeast == null
                || newBounds.southwest == null || newBounds.northeast == null) {
            return true;
        }

        double minLatitude = Math.max(oldBounds.southwest.latitude, newBounds.southwest.latitude);
        double maxLatitude = Math.min(oldBounds.northeast.latitude, newBounds.northeast.latitude);
        // The latitude ranges are disjoint, so nothing overlaps and the move counts as large.
        if(minLatitude > maxLatitude) {
            return true;
        }

        double minLongitude = Math.max(oldBounds.southwest.longitude, newBounds.southwest.longitude);
        double maxLongitude = Math.min(oldBounds.northeast.longitude, newBounds.northeast.longitude);
        if(minLongitude > maxLongitude) {
            return true;
        }

        LatLngBounds overlappedBounds;
        // The checks above already ensure a valid range; any construction failure is still logged
        // and treated as a large move.
        try {
            overlappedBounds = new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));
        } catch (Exception e) {
            L.d(TravelMapManager.class.getSimpleName(), "isMovedMoreThanRatio() boundary is not correct.",
                    minLatitude, minLongitude, maxLatitude, maxLongitude);
            return true;
        }

        double previousArea = calculateBoundsArea(oldBounds);
        if(previousArea == 0) {
            return true;
        }

        double overlappedArea = calculateBoundsArea(overlappedBounds);
        double ratio = overlappedArea / previousArea;

        return 0.8 > ratio;
    }

    /**
     * Returns the latitude span times the longitude span, in square degrees; missing corners give
     * 0.
     */
    private double calculateBoundsArea(LatLngBounds latLngBounds) {
        if(latLngBounds == null || latLngBounds.southwest == null || latLngBounds.northeast == null) {
            return 0;
        }

        double left = latLngBounds.southwest.latitude;
        double bottom = latLngBounds.southwest.longitude;
        double right = latLngBounds.northeast.latitude;
        double top = latLngBounds.northeast.longitude;
        return (right - left) * (top - bottom);
    }

    /**
     * Clears only the tracking map. Markers already drawn stay on the map with no data behind
     * them, so clicks on them report nothing.
     */
    public void clearMarkers() {
        if(markerDataMap != null) {
            markerDataMap.clear();
        }
    }

    /**
     * Opens the info window of the first tracked marker whose data equals item and animates the
     * camera there at the current zoom. Does nothing when no entry matches.
     */
    public void focusMarker(MapMarkerData item) {
        for(Map.Entry<Marker, MapMarkerData> entry : markerDataMap.entrySet()) {
            MapMarkerData markerData = entry.getValue();
            if(markerData.equals(item)) {
                Marker marker = entry.getKey();
                marker.showInfoWindow();
                applyCameraPosition(marker.getPosition(), false, true);
                break;
            }
        }
    }

    /**
     * Returns the first entry flagged as target, in list order; null for a null or empty list or
     * when none is flagged.
     */
    public MapMarkerData findTargetData(List<MapMarkerData> list) {
        if(CollectionUtil.isEmpty(list)) {
            return null;
        }

        for(MapMarkerData data : list) {
            if(data.isTarget()) {
                return data;
            }
        }

        return null;
    }

    /**
     * Returns the current on-screen bounds, or null without a map.
     */
    public LatLngBounds getVisibleBounds() {
        if(map == null
                || map.getProjection().getVisibleRegion() == null) {
            return null;
        }

        return map.getProjection().getVisibleRegion().latLngBounds;
    }
}
