/*
 * Presents the travel detail map. The constructor fills a fresh TravelDetailMapModel with the
 * title, product code, source name, subtitle, markers and log data, and updateView later pushes
 * the subtitle, the markers and the nearby list to the view. User actions arrive as calls such as
 * onNearListToggled, onBackPressed and onNearItemClicked, and each becomes a click event built
 * from the same model fields, while logPageView sends the page view event. Marker clicks and
 * nearby list initialisation are forwarded to the view, and selectNearbyListItem maps a marker to
 * its position in the nearby list.
 */
package com.telvilia.mobile.domain.travel.map.presenter;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.map.source.TravelDetailMapModel;
import com.telvilia.mobile.domain.travel.map.view.TravelDetailPageMapView;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailMapPresenter extends TravelMvpBasPresenterModel<TravelDetailPageMapView, TravelDetailMapModel> {
    private ResourceWrapper resourceWrapper;
    private TravelLogger travelLogger;

    public TravelDetailMapPresenter(final String title, final String productCode, final String sourceName, final String subtitle, final List<MapMarkerData> markers, final ResourceWrapper resourceWrapper,
                                    final TravelLogger travelLogger, final TravelLogDataInfo logDataInfo) {
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        // The model must exist before setMapData runs, because setMapData writes every value
        // through getModel().
        setModel(createModel());

        setMapData(title, productCode, sourceName, subtitle, markers, logDataInfo);
    }

    /**
     * Builds a click event for the detail map target from the model's current values; the product
     * code is sent both as productCode and as productId.
     */
    private EventSender createEventSender(final Area area, final Feature feature) {
        return travelLogger.event(resourceWrapper.getString(Target.DETAIL_MAP.getEventId()))
                .area(area)
                .feature(feature)
                .title(getModel().getTitle())
                .productCode(getModel().getProductCode())
                .sourceName(getModel().getSourceName())
                .productId(getModel().getProductCode())
                .logDataInfo(getModel().getLogDataInfo());
    }

    /**
     * Drops the event when either part is missing, so each caller must pass both an area and a
     * feature.
     */
    private void logEvent(final Area area, final Feature feature) {
        if (area == null || feature == null) {
            return;
        }

        sendClickEvent(createEventSender(area, feature));
    }

    private void sendClickEvent(final EventSender eventSender) {
        if (eventSender == null) {
            return;
        }

        eventSender.build().send(SchemaModelTarget.TDP_MAP_CLICK_ELEMENT);
    }

    public void onMarkerClicked(final MapMarkerData markerData) {
        getView().clickMarker(markerData);
    }

    @Override
    protected TravelDetailMapModel createModel() {
        return new TravelDetailMapModel();
    }

    public void initNearbyListSelection() {
        getView().initNearbyListItemSelection();
    }

    /**
     * The nearby list leaves out the first marker, so its positions are shifted by one.
     */
    public void selectNearbyListItem(final MapMarkerData markerData) {
        List<MapMarkerData> markers = getModel().getMarkers();
        if (CollectionUtil.isEmpty(markers)) {
            return;
        }
        // indexOf relies on MapMarkerData.equals, which matches by name and coordinates only; a
        // marker not in the list gives -1, so listIndex becomes -2 and nothing is selected.
        int index = markers.indexOf(markerData);
        int listIndex = index - 1;
        // Example: the marker at index 3 selects list position 2, while the first marker at index
        // 0 gives -1 and is skipped.
        if (listIndex < 0) {
            return;
        }
        getView().selectNearbyListItemByPosition(listIndex);
    }

    public void onNearListToggled(final boolean expand) {
        logEvent(Area.NEAR_LIST, expand ? Feature.NEAR_LIST_EXPAND : Feature.NEAR_LIST_FOLD);
    }

    public void onBackPressed() {
        logEvent(Area.ATF, Feature.BACK);
    }

    public void onNearItemClicked() {
        logEvent(Area.NEAR_LIST, Feature.NEAR_ITEM);
    }

    /**
     * Unlike the click events, this uses the view id of the detail map target and the page view
     * schema; the title, product code, source name and log data still come from the model.
     */
    public void logPageView() {
        travelLogger.view(resourceWrapper.getString(Target.DETAIL_MAP.getViewId()))
                .title(getModel().getTitle())
                .productCode(getModel().getProductCode())
                .sourceName(getModel().getSourceName())
                .productId(getModel().getProductCode())
                .logDataInfo(getModel().getLogDataInfo()).build()
                .send(SchemaModelTarget.TDP_MAP_PAGE_VIEW);
    }

    public void setMapData(final String title, final String productCode, final String sourceName, final String subtitle, final List<MapMarkerData> markers, final TravelLogDataInfo logDataInfo) {
        getModel().setTitle(title);
        getModel().setProductCode(productCode);
        getModel().setSourceName(sourceName);
        getModel().setSubtitle(subtitle);
        getModel().setMarkers(markers);
        getModel().setLogDataInfo(logDataInfo);
    }

    /**
     * An empty or null model list is replaced by a new empty list, so the view always receives a
     * non-null list.
     */
    public void updateView() {
        List<MapMarkerData> markers;
        if (CollectionUtil.isEmpty(getModel().getMarkers())) {
            markers = new ArrayList<>();
        } else {
            markers = getModel().getMarkers();
        }
        int markerSize = markers.size();

        getView().updateTitle(getModel().getSubtitle());
        getView().updateMapView(markers);

        List<MapMarkerData> nearbyMarkers;
        // With zero or one marker the nearby list is cleared; with two or more it gets the full
        // marker list, first marker included.
        if (markerSize <= 1) {
            nearbyMarkers = new ArrayList<>();
        } else {
            nearbyMarkers = markers;
        }
        getView().updateNearbyListView(nearbyMarkers);
    }
}
