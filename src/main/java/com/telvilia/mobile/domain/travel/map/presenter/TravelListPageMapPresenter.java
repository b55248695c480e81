/*
 * Presenter for a map screen of travel search results. It builds the screen model from intent
 * data, asks the list loader for result pages, and handles the loader callbacks: each response is
 * copied into the model, marker data is rebuilt from the accumulated results, and the header, list
 * and map are refreshed. Date, person, keyword, filter and refresh actions update the model and
 * request a new first page, while card swipes and marker taps move the selected marker and the
 * camera together. Marker drawing waits in a Runnable that runs only after enableDeferredAction,
 * and mapSearchPending tells it whether to refit the camera. Click, impression and page-view
 * events go to the travel logger, whose tlp or tsrp targets depend on the log label.
 */
package com.telvilia.mobile.domain.travel.map.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.TravelEntitySearchType;
import com.telvilia.mobile.domain.travel.TravelEntityViewType;
import com.telvilia.mobile.domain.travel.TravelListUpdateCondition;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLatLngVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelBaseProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelMapPanoramaListItem;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpBasePresenter;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.map.TravelMapConstants;
import com.telvilia.mobile.domain.travel.map.TravelMapManager;
import com.telvilia.mobile.domain.travel.map.TravelMapUtil;
import com.telvilia.mobile.domain.travel.map.TravelSingleListItem;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDataInfo;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDecoInfo;
import com.telvilia.mobile.domain.travel.map.source.TravelListMapIntentData;
import com.telvilia.mobile.domain.travel.map.view.TravelCommonMapEventListener;
import com.telvilia.mobile.domain.travel.map.view.TravelListPageMapView;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tlp.interactor.ListDataMapLoadInteractor;
import com.telvilia.mobile.domain.travel.tlp.model.TravelListMapContentsModel;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelEntityContainerVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListItemWrapperVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListPageBaseVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelSearchTypeVO;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.TravelAdultChildTimeOptionUtil;
import com.telvilia.mobile.domain.travel.util.TravelListPageBaseUtil;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts both as the MVP presenter and as the loader's callback, so every load it starts reports
 * back to the onList* methods below. All screen state lives in the model reached through self();
 * the fields here hold collaborators and transient map and loading flags.
 */
public class TravelListPageMapPresenter extends
        TravelMvpBasePresenter<TravelListPageMapView, TravelListMapContentsModel> implements
        ListDataMapLoadInteractor.Callback<TravelListPageBaseVO> {

    /**
     * Read only by createModel; after a restore, the model is filled from the saved bundle
     * instead.
     */
    private TravelListMapIntentData intentData;
    private ListDataMapLoadInteractor listDataLoader;
    private ResourceWrapper resourceWrapper;
    private TravelLogger travelLogger;
    /**
     * Null until initMap runs, so every map operation here checks it first and silently does
     * nothing before the map is ready.
     */
    private TravelMapManager mapManager;
    private SimpleLatencyLogger latencyLogger;
    private AvailabilityStatusHolder availabilityStatusHolder;

    /**
     * When true, the next user-driven swipe in onCardSwiped is swallowed and the flag is cleared,
     * so one swipe is ignored per set.
     */
    private boolean cardSwipeInProgress;
    /**
     * Consulted only while deferred actions are still disabled; it then asks the view to activate
     * the map fragment instead of drawing.
     */
    private boolean shouldActivateMapFragment;
    private boolean nextPageLoading;
    /**
     * True when the next deferred map action must keep the current camera instead of fitting the
     * model boundary, as after a map-area search or a next-page load; the action clears it after
     * running.
     */
    private boolean mapSearchPending;
    private final FacebookLogger facebookLogger;
    /**
     * At most one pending draw action exists; it is created by setupDeferredMapAction and
     * discarded after runDeferredMapAction runs it.
     */
    private Runnable deferredMapAction;
    /**
     * Stays false until enableDeferredAction is called; until then, runDeferredMapAction never
     * runs or consumes the pending action.
     */
    private boolean deferredActionEnabled;

    public TravelListPageMapPresenter(
            TravelListMapIntentData intentData,
            AvailabilityStatusHolder availabilityStatusHolder,
            ListDataMapLoadInteractor listDataLoader,
            ResourceWrapper resourceWrapper,
            TravelLogger travelLogger,
            SimpleLatencyLogger latencyLogger,
            FacebookLogger facebookLogger) {
        this.intentData = intentData;
        this.availabilityStatusHolder = availabilityStatusHolder;
        this.listDataLoader = listDataLoader;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.latencyLogger = latencyLogger;
        this.facebookLogger = facebookLogger;
    }

    /**
     * Redraws one marker with the shared decoration of the given marker info. It is skipped before
     * the map exists or for a null marker, and dataInfo is expected to be non-null.
     */
    private void addMarkerToMap(MapMarkerData data, MapMarkerDataInfo dataInfo) {
        if (mapManager == null || data == null) {
            return;
        }
        mapManager.updateMarker(data, dataInfo.getDecoInfo());
    }

    /**
     * POI outranks region: with both ids present, the result is POI; with neither, it is DEFAULT.
     */
    private TravelEntitySearchType resolveSearchType(boolean hasRegionId, boolean hasPoiId) {
        if (hasPoiId) {
            return TravelEntitySearchType.POI;
        }
        if (hasRegionId) {
            return TravelEntitySearchType.REGION;
        }
        return TravelEntitySearchType.DEFAULT;
    }

    /**
     * Wraps marker data with one fixed decoration shared by all markers. The anchor (0.5, 1.0)
     * puts the icon's bottom centre on the coordinate, and target and non-target markers get
     * different info-window vertical anchors (1.9 and 2.6).
     */
    private MapMarkerDataInfo createMarkerDataInfo(final List<MapMarkerData> dtoList) {
        final MapMarkerDataInfo markerInfo = new MapMarkerDataInfo();
        final MapMarkerDecoInfo decoInfo = new MapMarkerDecoInfo();

        decoInfo.setTargetResId(com.telvilia.mobile.commonui.R.drawable.ic_map_target_marker);
        decoInfo.setNoneTargetResId(com.telvilia.mobile.commonui.R.drawable.ic_map_none_target_marker);
        decoInfo.setAnchorU(0.5f);
        decoInfo.setAnchorV(1.0f);
        decoInfo.setInfoWindowAnchorU(0.5f);
        decoInfo.setInfoWindowAnchorTargetV(1.9f);
        decoInfo.setInfoWindowAnchorNoneTargetV(2.6f);

        markerInfo.setMarkers(dtoList);
        markerInfo.setDecoInfo(decoInfo);

        return markerInfo;
    }

    /**
     * The header is filled from the model as soon as the view is bound, before any response
     * arrives. This relies on the model already holding keyword data, adult-child data and
     * pagination.
     */
    @Override
    public void bindView(TravelListPageMapView view) {
        super.bindView(view);
        updateHeaderViews();
    }

    /**
     * Derives the initial search type from the keyword ids carried in the intent. A missing
     * intent, condition or keyword data leaves both flags false and gives DEFAULT; unlike
     * restoreInstance, a map boundary never yields MAP_BOUNDARY here.
     */
    @Override
    protected TravelListMapContentsModel createModel() {
        boolean regionIdExist = false;
        boolean poiIdExist = false;
        if (intentData != null && intentData.getTravelSearchCondition() != null
                && intentData.getTravelSearchCondition().getKeywordData() != null) {
            // A non-empty region id and poi id can both be true at once; resolveSearchType then
            // picks POI.
            regionIdExist = StringUtil.isNotEmpty(
                intentData.getTravelSearchCondition().getKeywordData().getRegionId());
            poiIdExist = StringUtil.isNotEmpty(intentData.getTravelSearchCondition().getKeywordData().getPoiId());
        }
        final TravelEntitySearchType entitySearchType = resolveSearchType(regionIdExist, poiIdExist);
        return TravelListMapContentsModel.fromIntentData(intentData, entitySearchType);
    }

    /**
     * Sends the carousel products (the util is asked for 6) to the external event sender. This
     * happens only for keyword searches without a link code, so link-code pages and searches with
     * an empty keyword send nothing.
     */
    private void logVisibleCarouselItems() {
        final List<TravelBaseProductListItem> items =
                TravelListPageBaseUtil.getProductItems(
                        self().getMapResults(), 6);
        if (CollectionUtil.isNotEmpty(items)
                && StringUtil.isEmpty(self().getLinkCode())) {
            if (!StringUtil.isNotEmpty(self().getKeywordData().getKeyword())) {
                return;
            }
            sendCarouselLog(items, self().getKeywordData().getKeyword());
        }
    }

    /**
     * The sender is built fresh for each call from the shared travel logger, using the injected
     * external logger.
     */
    private void sendCarouselLog(List<TravelBaseProductListItem> items,
            String keyword) {
        travelLogger.createFacebookSender(facebookLogger)
                .setProducts(items)
                .setKeyword(keyword)
                .send();
    }

    /**
     * Only panorama map cards are logged; other wrappers return early. The card's ranking number
     * is written into the shared log data before sending, so later events that carry the same log
     * data also carry that rank until logPageView resets it.
     */
    private void logItemClick(TravelListItemWrapper wrapper) {
        if (!(wrapper instanceof TravelMapPanoramaListItem)) {
            return;
        }
        final TravelMapPanoramaListItem panoramaItem = (TravelMapPanoramaListItem) wrapper;
        final String productId = panoramaItem.getTravelProductId();
        final String filterSummary = getFilterSummary();
        final TravelLogDataInfo logData = self().getLogDataInfo();
        if (logData != null) {
            logData.setSearchRank(panoramaItem.getRankingNo());
        }

        // First event: a deal click sent to the tlp or tsrp schema with the filter summary, search
        // type and the card's own search id.
        travelLogger.createEventSender(getClickDealLabel()).setTravelSearchType(
                getSearchTypeName())
                .setProductType(self().getProductType().name())
                .setLinkCode(self().getLinkCode())
                .setFilterInfo(filterSummary)
                .setLogDataInfo(logData)
                .setSearchId(panoramaItem.getSearchId())
                .setCoupangSrl(productId)
                .finishLumberjack()
                .build()
                .send((isTlp() ? SchemaModelTarget.TLP_CLICK_PLP_DEAL : SchemaModelTarget.TSRP_CLICK_SEARCH_DEAL));

        // Second event: a generic element click that carries the card's position in the current
        // map results as its rank.
        travelLogger.createEventSender(getClickEventId())
                .setArea(Area.MAP)
                .setFeatureEnum(Feature.CARD)
                .setProductType(self().getProductType().name())
                .setLinkCode(self().getLinkCode())
                .setRank(TravelListPageBaseUtil.getItemPosition(self().getMapResults(), panoramaItem))
                .setLogDataInfo(logData)
                .setCoupangSrl(productId)
                .finishLumberjack()
                .setTlp(isTlp())
                .build()
                .send(SchemaModelTarget.TLP_CLICK_ELEMENT);
    }

    /**
     * Combines dates, adult count, child ages and the model's filters into one log string. It
     * reads the availability status, which must be set.
     */
    private String getFilterSummary() {
        return TravelSearchFilterUtil.getFilterLogString(getStartDate(), getEndDate(), getAdultCount(),
                getChildAgesString(), self().getFilters());
    }

    /**
     * Returns an empty string instead of failing when the search type or its entity type is
     * missing.
     */
    private String getSearchTypeName() {
        if (self().getSearchType() != null && self().getSearchType().getEntitySearchType() != null) {
            return self().getSearchType().getEntitySearchType().name();
        }
        return "";
    }

    /**
     * The label resource follows the same tlp or tsrp split as isTlp.
     */
    private String getClickDealLabel() {
        return resourceWrapper.getString(isTlp() ? com.telvilia.mobile.common.R.string.click_plp_deal
            : com.telvilia.mobile.common.R.string.click_search_deal);
    }

    public TtiLogger getTtiLogger() {
        return latencyLogger.getTtiLogger();
    }

    /**
     * Tags the latency trace with the product type of the first result. It does nothing when there
     * are no results or when no latency logger is available.
     */
    private void updateTtiProductType() {
        final TravelBaseProductListItem baseItem =
                TravelListPageBaseUtil.getProductItemAt(
                        self().getMapResults(), 0
                );
        if (baseItem == null) {
            return;
        }
        if (getTtiLogger() == null) {
            return;
        }
        getTtiLogger().addExtra("type", baseItem.getProductType());
    }

    /**
     * Empty when the model has no log data, which makes isTlp false and routes every event to the
     * tsrp variants.
     */
    private String getLogLabel() {
        if (self().getLogDataInfo() == null) {
            return "";
        }
        return self().getLogDataInfo().getLogLabel();
    }

    /**
     * Every tlp or tsrp choice in this class depends on this single comparison against the log
     * label.
     */
    private boolean isTlp() {
        return "tlp_map".equals(getLogLabel());
    }

    /**
     * The string resource follows the same tlp or tsrp split as isTlp.
     */
    private String getImpressionLabel() {
        return resourceWrapper.getString(isTlp() ?
                com.telvilia.mobile.common.R.string.impression_plp :
                com.telvilia.mobile.common.R.string.impression_ranking);
    }

    /**
     * Clears the search rank first, so a rank left behind by an earlier card click is not reported
     * with the page view.
     */
    private void logPageView() {
        final TravelLogDataInfo logData = self().getLogDataInfo();
        if (logData != null) {
            logData.setSearchRank("");
        }
        final Target target = isTlp() ? Target.TLP : Target.TSRP;
        travelLogger.createPageViewSender(resourceWrapper.getString(target.getViewId()))
                .setProductType(self().getProductType().name())
                .setFilterInfo(getFilterSummary())
                .setTravelSearchType(getSearchTypeName())
                .setProductType(self().getProductType().name())
                .setLinkCode(self().getLinkCode())
                .setLogDataInfo(logData)
                .finishLumberjack()
                .setTlp(isTlp())
                .build()
                .send(SchemaModelTarget.TLP_PAGE_VIEW);
    }

    /**
     * Sends only after applyListResult has filled both the search id and the search group id, and
     * only while the model says no impression has been logged. The page type is the upper-cased
     * log label, for example "tlp_map" becomes "TLP_MAP".
     */
    public void logImpression() {
        final String filterSummary = getFilterSummary();
        final TravelLogDataInfo logData = self().getLogDataInfo();
        if (logData != null && StringUtil.areAllNotEmpty(logData.getSearchId(), logData.getSearchGroupId())
                && !self().isImpressionLogged()) {
            travelLogger.createImpressionSender(getImpressionLabel())
                    .setPageType(getLogLabel().toUpperCase(Locale.getDefault()))
                    .setTotalCount(getTotalCountText())
                    .setProductType(self().getProductType().name())
                    .setLinkCode(self().getLinkCode())
                    .setFilterInfo(filterSummary)
                    .setLogDataInfo(logData)
                    .setPage(String.valueOf(self().getPage()))
                    .finishLumberjack()
                    .build()
                    .send(isTlp() ? SchemaModelTarget.TLP_IMPRESSION_PLP : SchemaModelTarget.TSRP_IMPRESSION_RANKING);
        }
    }

    /**
     * Shows nothing until a response has set the calendar source.
     */
    public void showCalendarDialogIfReady() {
        if (self().getCalendarSelect() != null) {
            getView().showCalendarDialog(self().getCalendarSelect());
        }
    }

    /**
     * Needs both the calendar source and the adult-child data, which a response provides.
     */
    private void showAdultChildDialogIfReady() {
        if (self().getCalendarSelect() == null || self().getAdultChild() == null) {
            return;
        }
        getView().showAdultChildDialog(self().getCalendarSelect(), self().getAdultChild());
    }

    /**
     * Shared builder for simple element clicks that carry only an area and a feature, with no rank
     * or product id.
     */
    public void logClickEvent(final Area area, final Feature feature) {
        travelLogger.createEventSender(getClickEventId())
                .setArea(area)
                .setFeatureEnum(feature)
                .setProductType(self().getProductType().name())
                .setLinkCode(self().getLinkCode())
                .setLogDataInfo(self().getLogDataInfo())
                .finishLumberjack()
                .setTlp(isTlp())
                .build()
                .send(SchemaModelTarget.TLP_CLICK_ELEMENT);
    }

    /**
     * Header, filter state and list are refreshed first; after that the deferred map action is
     * prepared and tried. That way, markers are drawn only after the model holds the new marker
     * data. Pagination and adult-child data must be non-null here.
     */
    private void updateListUi(boolean isNextData) {
        getView().updatePagination(self().getPagination());
        getView().updateDestination(self().getKeywordData().getKeyword());
        getView().updateCheckInCheckOutString(self().getCalendarSelect(), self().getAdultChild().getTotalCustomerCount());
        getView().updateSelectedFilterCount(TravelSearchFilterUtil.countSelectedFilters(self().getFilters()));
        // Filters stay usable while any filter is selected or results exist. For example, zero
        // selected filters and a total of 0 give false.
        getView().updateViewByFilter(self().getFilters(), hasSelectedFilters() || !self().getPagination().isTotalCountZero());

        refreshListView(isNextData);
        setupDeferredMapAction();
        runDeferredMapAction();
    }

    private boolean hasSelectedFilters() {
        return TravelSearchFilterUtil.countSelectedFilters(self().getFilters()) > 0;
    }

    /**
     * On an empty result the list is still handed to the view, so stale cards are replaced before
     * the no-result message appears. Next-page data was appended to the same list already held by
     * the view, so a data-changed notification is enough in that case.
     */
    private void refreshListView(boolean isNextData) {
        if (isEmptyResult()) {
            getView().updateList(self().getMapResults());
            getView().showNoResultMessage();
            return;
        }
        if (isNextData) {
            getView().notifyDataSetChanged();
        } else {
            getView().updateList(self().getMapResults());
            logVisibleCarouselItems();
        }
    }

    /**
     * Empty when pagination is missing, when the first page reports a total of 0, or when no map
     * results exist. For example, page 1 with total 0 is empty, while page 2 with items is not.
     */
    private boolean isEmptyResult() {
        return self().getPagination() == null ||
                (self().getPagination().isFirstPage() && self().getPagination().isTotalCountZero())
                || CollectionUtil.isEmpty(self().getMapResults());
    }

    /**
     * The click event id follows the same tlp or tsrp split as isTlp.
     */
    private String getClickEventId() {
        final Target target = isTlp() ? Target.TLP : Target.TSRP;
        return resourceWrapper.getString(target.getEventId());
    }

    /**
     * Logs first, then hands the click to the view together with the current availability status
     * and log data for the next screen.
     */
    public void onItemClicked(final ListItemEntity.ItemEvent itemEvent, final View view,
            final TravelListItemWrapper itemListItem) {
        logItemClick(itemListItem);
        getView().clickItem(itemEvent, view, itemListItem, self().getAvailabilityStatus(),
                self().getLogDataInfo());
    }

    /**
     * The visible camera bounds are captured before the load, so the request carries a
     * MAP_BOUNDARY search with those bounds. mapSearchPending is then set, so the deferred action
     * keeps the camera where the user left it instead of refitting.
     */
    public void onRefreshClicked() {
        logClickEvent(Area.MAP, Feature.REFRESH);
        getView().hideList();
        getView().hideMapSearchButton();
        updateMapBoundary(false);
        loadListData(true, true, TravelEntitySearchType.MAP_BOUNDARY, "filter", false);
        mapSearchPending = true;
    }

    /**
     * Passing true replaces the boundary with the fixed constant corners; passing false converts
     * the map's visible bounds. Google's northeast and southwest corners become top-left (north
     * latitude, west longitude) and bottom-right (south latitude, east longitude). Example: ne
     * (37.6, 127.1) and sw (37.4, 126.9) give top-left (37.6, 126.9) and bottom-right (37.4,
     * 127.1). No map or no bounds leaves the boundary unchanged.
     */
    private void updateMapBoundary(boolean isKoreaMap) {
        if (isKoreaMap) {
            self().setMapBoundary(TravelMapBoundaryVO.create(TravelMapConstants.BOUNDARY_KOREA_TOP_LEFT,
                    TravelMapConstants.BOUNDARY_KOREA_BOTTOM_RIGHT));
            // The search type keeps its own reference to the boundary, because the request
            // parameters are built from it.
            self().getSearchType().setMapBoundary(self().getMapBoundary());
            return;
        }
        if (mapManager == null) {
            return;
        }
        final LatLngBounds boundary = mapManager.getVisibleBounds();
        if (boundary == null) {
            return;
        }
        self().setMapBoundary(TravelMapBoundaryVO.create(
                TravelLatLngVO.create(boundary.northeast.latitude, boundary.southwest.longitude),
                TravelLatLngVO.create(boundary.southwest.latitude, boundary.northeast.longitude)
        ));
        self().getSearchType().setMapBoundary(self().getMapBoundary());
    }

    /**
     * Returning to the list is simply closing this screen.
     */
    public void onListViewClicked() {
        logClickEvent(Area.MAP, Feature.LIST_VIEW);
        getView().finishActivity();
    }

    public void finishActivity() {
        getView().finishActivity();
    }

    /**
     * A result is set only when the update condition reports a change; otherwise the activity
     * result is left untouched. The caller reads the condition under the "UPDATE_CONDITION" extra.
     */
    public void returnUpdatedCondition(Activity activity) {
        if (activity == null) {
            return;
        }
        final TravelListUpdateCondition updateCondition =
                self().getUpdateCondition();
        if (updateCondition.isUpdated()) {
            final Intent intent = new Intent();
            intent.putExtra("UPDATE_CONDITION", updateCondition);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Set by the view; see runDeferredMapAction.
     */
    public void setShouldActivateMapFragment(boolean activate) {
        shouldActivateMapFragment = activate;
    }

    /**
     * Logs the click, then shows the dialog only if calendar data exists.
     */
    public void onDateClicked() {
        logClickEvent(Area.MAP, Feature.DATE);
        showCalendarDialogIfReady();
    }

    /**
     * Logs the click, then shows the dialog only if both calendar and adult-child data exist.
     */
    public void onPersonClicked() {
        logClickEvent(Area.MAP, Feature.PERSON);
        showAdultChildDialogIfReady();
    }

    /**
     * Passes the current keyword and product types, so the destination search starts from the
     * present search.
     */
    public void onKeywordClicked() {
        logClickEvent(Area.MAP, Feature.KEYWORD);
        getView().showDestinationSearch(self().getKeywordData(),
                self().getProductType().name(), self().getProductDetailTypes());
    }

    /**
     * The four availability getters below all read the model's availability status without a null
     * check; they are valid once a status has been restored or loaded.
     */
    public String getAdultCount() {
        return self().getAvailabilityStatus().getAdultCount();
    }

    public String getStartDate() {
        return self().getAvailabilityStatus().getStartDate();
    }

    public String getEndDate() {
        return self().getAvailabilityStatus().getEndDate();
    }

    public String getChildAgesString() {
        return self().getAvailabilityStatus().getChildAgesString();
    }

    /**
     * Only opening is logged and shown; a false value does nothing.
     */
    public void onFilterClicked(boolean isShow) {
        if (isShow) {
            logClickEvent(Area.MAP, Feature.FILTER);
            getView().showFilterDrawer();
        }
    }

    /**
     * The new filters are stored, recorded in the update condition so they are returned on exit,
     * and then page 1 is reloaded with the page-reset flag set. With the A/B flag on, that flag
     * selects the results-only endpoint.
     */
    public void resetFilters(List<TravelSearchFilter> filters) {
        logClickEvent(Area.FILTER, Feature.RESET);
        self().setFilters(filters);
        updateSearchFilters(filters);
        loadListData(true, false, null, "filter", true);
    }

    /**
     * Only records the keyword category in the update condition returned on exit; it starts no
     * load.
     */
    public void updateChannelKeyword(final TravelChannelKeywordCategory channelKeywordCategory) {
        self().getUpdateCondition().updateChannelKeyword(channelKeywordCategory);
    }

    private void updateSearchFilters(List<TravelSearchFilter> filters) {
        self().getUpdateCondition().updateSearchFilters(filters);
    }

    @Override
    public void onListStart() {

    }

    /**
     * A cancelled load only needs its progress indicator stopped.
     */
    @Override
    public void onListCancel() {
        getView().updateNextDataProgressBar(false);
    }

    /**
     * Failures inside the view while it shows the error state are logged rather than thrown back
     * into the loader.
     */
    @Override
    public void onListError() {
        getView().updateNextDataProgressBar(false);
        try {
            getView().dataResult(false);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Results already on screen are kept, and only a message is shown; with nothing loaded, the
     * view switches to its failure state.
     */
    @Override
    public void onNetworkError(String errorMessage, String statusCode) {
        getView().updateNextDataProgressBar(false);
        if (CollectionUtil.isNotEmpty(self().getMapResults())) {
            getView().showNetworkFailMessage();
        } else {
            getView().dataResult(false);
        }
    }

    /**
     * Order matters here: the model is filled before the UI reads it, and the source type is
     * stored before logPageView, so the page view carries it. A null response is ignored without
     * touching the view.
     */
    @Override
    public void onListLoad(final TravelListPageBaseVO result, final boolean fromCache) {
        if (result == null) {
            return;
        }
        applyListResult(result, false);
        updateListUi(false);
        logVisibleCarouselItems();
        updateTtiProductType();
        getView().dataResult(true);
        self().getLogDataInfo().setSourceType(result.getLogging().getSourceType());
        logPageView();
    }

    /**
     * A response without an entity container changes nothing. A first-page response replaces the
     * boundary, load state and results; a next-page response keeps them and appends. Markers are
     * then rebuilt from the whole accumulated list, so marker indexes follow the full result list.
     */
    private void applyListResult(final TravelListPageBaseVO result, final boolean isNextData) {
        final TravelEntityContainerVO container = result.getEntityContainer();
        if (container == null) {
            return;
        }
        if (!isNextData) {
            self().setMapBoundary(result.getMapBoundary());
            self().resetLoadState();
        }
        // The search meta is stored before the results are extracted, so extractCarouselEntities
        // tags the items with this response's search id.
        self().setSearchMeta(result.getSearchMeta());
        self().setPagination(container.getPagination());
        self().setKeywordData(KeywordData.create(result.getCurrentValue().getKeyword())
                .setProductId(result.getCurrentValue().getProductId())
                .setRegionId(result.getCurrentValue().getRegionId())
                .setPoiId(result.getCurrentValue().getPoiId()));
        self().getSearchType().setRegionId(result.getCurrentValue().getRegionId());
        self().getSearchType().setPoiId(result.getCurrentValue().getPoiId());
        self().setCalendarSelect(
                TravelListPageBaseUtil.createCalendarSelectSource(self().getProductType(), result.getCurrentValue()));
        self().setAdultChild(
                TravelAdultChildTimeOptionUtil.createAdultChildData(result.getCurrentValue(), result.getAdultChildOption()));
        // An empty filter list in the response leaves the local filters unchanged instead of
        // clearing them.
        if (CollectionUtil.isNotEmpty(result.getFilters())) {
            self().setFilters(result.getFilters());
        }
        self().setAvailabilityStatus(AvailabilityStatusData.from(result.getCurrentValue(), false));
        // Saving to the shared holder gives refreshAvailabilityIfNeeded a baseline to compare
        // against.
        availabilityStatusHolder.saveStatus(self().getAvailabilityStatus(), self().getProductType());
        if (!isNextData) {
            self().setMapResults(result.getEntityContainer() == null ? ListUtil.newArrayList()
                    : extractCarouselEntities(result));
        } else if (result.getEntityContainer() != null) {
            self().getMapResults().addAll(extractCarouselEntities(result));
        }
        updateMarkers(self().getMapResults());
        // The search id and group id saved here are the preconditions checked by logImpression.
        if (self().getLogDataInfo() != null) {
            self().getLogDataInfo().setSearchKeyword(result.getCurrentValue().getKeyword());
            self().getLogDataInfo().setSearchId(result.getSearchMeta().getSearchId());
            self().getLogDataInfo().setSearchGroupId(result.getSearchMeta().getSearchGroupId());
        }
    }

    /**
     * The progress bar is hidden before the null check, so it stops even when the response is
     * null. Any exception while merging the page is logged, not thrown.
     */
    @Override
    public void onListLoadNext(final TravelListPageBaseVO result) {
        getView().updateNextDataProgressBar(false);
        if (result == null) {
            return;
        }
        try {
            applyListResult(result, true);
            updateListUi(true);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    /**
     * Pending loads are cancelled before the view is released; the callbacks above call getView()
     * without checking it.
     */
    @Override
    public void unbindView() {
        if (listDataLoader != null) {
            listDataLoader.cancel();
        }
        super.unbindView();
    }

    /**
     * Rebuilds the model from the bundle that saveInstance wrote, and does nothing if the bundle
     * has none. The search type is chosen in order POI id, region id, non-empty map boundary, then
     * DEFAULT, and the view type is always MAP. A missing condition is replaced by an empty one,
     * but its keyword data is still read directly.
     */
    @Override
    public void restoreInstance(TravelBundleWrapper wrapper) {
        final TravelListMapIntentData savedData = wrapper.getSerializable(TravelListMapIntentData.class);
        if (savedData == null) {
            return;
        }
        if (savedData.getTravelSearchCondition() == null) {
            savedData.setTravelSearchCondition(TravelSearchCondition.create());
        }
        final TravelSearchCondition condition = savedData.getTravelSearchCondition();
        final TravelEntitySearchType entitySearchType;
        if (StringUtil.isNotEmpty(condition.getKeywordData().getPoiId())) {
            entitySearchType = TravelEntitySearchType.POI;
        } else if (StringUtil.isNotEmpty(condition.getKeywordData().getRegionId())) {
            entitySearchType = TravelEntitySearchType.REGION;
        } else if (condition.getMapBoundary() != null && !condition.getMapBoundary().isEmpty()) {
            entitySearchType = TravelEntitySearchType.MAP_BOUNDARY;
        } else {
            entitySearchType = TravelEntitySearchType.DEFAULT;
        }
        final TravelSearchTypeVO searchType = new TravelSearchTypeVO();
        searchType.setEntitySearchType(entitySearchType);
        searchType.setEntityViewType(TravelEntityViewType.MAP);
        searchType.setMapBoundary(condition.getMapBoundary());
        searchType.setRegionId(condition.getKeywordData().getRegionId());
        searchType.setPoiId(condition.getKeywordData().getPoiId());
        // The camera boundary is restored separately from the search boundary, which saveInstance
        // keeps only for map-area searches.
        self().setMapBoundary(savedData.getMapBoundary());
        self().setAvailabilityStatus(savedData.getStatusData());
        self().setSearchType(searchType);
        self().setProductType(TravelProductType.findType(condition.getProductType()));
        self().setProductDetailTypes(condition.getProductDetailTypes());
        self().setCategoryId(condition.getCategoryId());
        self().setLinkCode(condition.getLinkCode());
        self().setKeywordData(condition.getKeywordData());
        self().setFilters(condition.getFilters());
        self().setLogDataInfo(savedData.getLogDataInfo());
        self().setSearchMeta(condition.getSearchMeta());
    }

    /**
     * The keyword data edited here is the model's own object, so clearing an id also changes the
     * live model. Example: a REGION search holding both ids keeps the region id and loses the poi
     * id, while DEFAULT or MAP_BOUNDARY searches lose both ids.
     */
    @Override
    public void saveInstance(TravelBundleWrapper wrapper) {
        final TravelListMapIntentData savedData = new TravelListMapIntentData();
        final KeywordData keywordData = self().getKeywordData();
        final TravelSearchTypeVO searchType = self().getSearchType();
        // Keep only the id that matches the current search type
        if (searchType != null && self().getSearchType().getEntitySearchType() != TravelEntitySearchType.DEFAULT
                && self().getSearchType().getEntitySearchType() != TravelEntitySearchType.MAP_BOUNDARY) {
            if (self().getSearchType().getEntitySearchType() == TravelEntitySearchType.REGION) {
                keywordData.setPoiId(null);
            } else if (self().getSearchType().getEntitySearchType() == TravelEntitySearchType.POI) {
                keywordData.setRegionId(null);
            }
        } else {
            keywordData.setPoiId(null);
            keywordData.setRegionId(null);
        }
        final TravelSearchCondition condition = TravelSearchCondition.create()
                .setProductType(self().getProductType().name())
                .setProductDetailTypes(self().getProductDetailTypes())
                .setKeywordData(keywordData)
                .setCategoryId(self().getCategoryId())
                .setLinkCode(self().getLinkCode())
                .setSearchMeta(self().getSearchMeta())
                .setMapBoundary(self().getSearchType().getEntitySearchType() == TravelEntitySearchType.MAP_BOUNDARY
                        ? self().getMapBoundary() : null)
                .setFilters(self().getFilters());
        // The visible boundary is always saved for the camera, even when the condition carries
        // none.
        savedData.setMapBoundary(self().getMapBoundary());
        savedData.setTravelSearchCondition(condition);
        savedData.setStatusData(self().getAvailabilityStatus());
        savedData.setLogDataInfo(self().getLogDataInfo());
        wrapper.setSerializable(savedData);
    }

    /**
     * Creates the map manager and wires map events back into this presenter. Markers from a
     * response that arrived before the map existed are drawn by the runDeferredMapAction call at
     * the end. A failure while moving the camera to the stored boundary is logged, so setup still
     * continues.
     */
    public void initMap(Context context, GoogleMap gmap) {
        mapManager = new TravelMapManager(context, gmap,
                new TravelCommonMapEventListener() {
                    @Override
                    public void onMapLoaded() {
                        // The model boundary may have changed since initMap, so the camera is
                        // moved again once the map has loaded.
                        if (mapManager == null) {
                            return;
                        }
                        mapManager.moveCameraToBoundary(self().getMapBoundary());
                    }

                    @Override
                    public void onMapMoved(boolean hasGesture) {
                        // Only user gestures reveal the map-search button, not programmatic camera
                        // moves.
                        if (hasGesture) {
                            getView().showMapSearchButton();
                        }
                    }

                    @Override
                    public void onMapZoomed() {
                        // Every zoom reveals the search button and refreshes the manager's zoom
                        // bound.
                        getView().showMapSearchButton();
                        mapManager.updateZoomBound();
                    }

                    @Override
                    public void onMapClicked() {

                    }

                    @Override
                    public void onMarkerClicked(MapMarkerData marker) {
                        // A single pin tap opens the card list and selects that marker with
                        // animation.
                        logClickEvent(Area.MAP, Feature.PIN);

                        getView().showList();
                        selectMarkerAndMoveCamera(marker, true);
                    }

                    @Override
                    public void onMarkerListClicked(final List markers) {
                        logClickEvent(Area.MAP, Feature.PIN);

                        // Overlapping pins open a chooser with one entry per marker name; the
                        // chosen index maps back to the same position in markers.
                        getView().showSelectDialog(toListItems(markers), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice goes through the single-pin path, so it logs a second
                                // pin click and selects that marker.
                                onMarkerClicked((MapMarkerData) markers.get(which));
                                dialog.dismiss();
                            }
                        });
                    }

                    // Builds one entry per marker name, in marker order.
                    List<TravelSingleListItem> toListItems(final List<MapMarkerData> markers) {
                        final List<TravelSingleListItem> items = ListUtil.newArrayList();
                        for (MapMarkerData marker : markers) {
                            items.add(new TravelSingleListItem(marker.getName()));
                        }
                        return items;
                    }
                }, false, 10.0f);

        mapManager.setupMap(false);
        try {
            if (self().getMapBoundary() != null) {
                mapManager.moveCameraToBoundary(self().getMapBoundary());
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
        // Runs any draw action queued before the map existed; it does nothing until deferred
        // actions are enabled.
        runDeferredMapAction();
        mapManager.setMinZoom(6.8f);
    }

    /**
     * Changes dates only; adult-child data stays as it is.
     */
    public void updateCalendar(final CalendarSelectSource source) {
        updateDateAndPerson(source, null);
    }

    /**
     * Programmatic swipes are ignored. A swipe arriving while the in-progress flag is set only
     * clears the flag. Other swipes are logged with their rank, may raise the stored page, and
     * select the marker at the same index.
     */
    public void onCardSwiped(final int position, final boolean fromUser, final boolean animation) {
        if (!fromUser) {
            return;
        }

        if (isCardSwipeInProgress()) {
            setCardSwipeInProgress(false);
            return;
        }

        travelLogger.createEventSender(getClickEventId()).setArea(Area.MAP)
                .setFeatureEnum(Feature.CARD_SWIPE)
                .setProductType(self().getProductType().name())
                .setRank(position)
                .setLinkCode(self().getLinkCode())
                .setLogDataInfo(self().getLogDataInfo())
                .finishLumberjack()
                .setTlp(isTlp())
                .build()
                .send(SchemaModelTarget.TLP_CLICK_ELEMENT);

        updateMaxPosition(position);
        selectMarkerAt(position, animation);
    }

    /**
     * Reads the entity id of the result at the given position through the list util.
     */
    public String getEntityIdAt(int position) {
        return TravelListPageBaseUtil.getEntityId(self().getMapResults(), position);
    }

    /**
     * The entity id at the position is parsed as an int, with -1 when it is not numeric, and the
     * larger of that and the current page is kept. Example: current page 3 with id "12" gives 12,
     * while a non-numeric id keeps 3.
     */
    private void updateMaxPosition(final int position) {
        final String entityId = getEntityIdAt(position);
        final int page = NumberUtil.parseIntOrDefault(entityId, -1);
        self().setPage(Math.max(self().getPage(), page));
    }

    private boolean isCardSwipeInProgress() {
        return cardSwipeInProgress;
    }

    /**
     * Setting this to true makes onCardSwiped ignore the next user swipe.
     */
    public void setCardSwipeInProgress(boolean cardSwipeInProgress) {
        this.cardSwipeInProgress = cardSwipeInProgress;
    }

    /**
     * Either argument may be null, leaving that part unchanged. The availability status is updated
     * along with the display data, because the request parameters are read from it. Page 1 is then
     * reloaded with progress and animation, without setting the page-reset flag.
     */
    public void updateDateAndPerson(final CalendarSelectSource calendarSelectSource,
            final AdultChildData adultChildData) {
        if (calendarSelectSource != null) {
            self().setCalendarSelect(calendarSelectSource);
            self().getAvailabilityStatus()
                    .setStartDate(calendarSelectSource.getStart().valueString())
                    .setEndDate(calendarSelectSource.getEnd().valueString());
        }
        if (adultChildData != null) {
            self().setAdultChild(adultChildData);
            self().getAvailabilityStatus().setAdultCount(adultChildData.getAdultValue())
                    .setChildAges(adultChildData.getChildAges());
        }

        getView().updateCheckInCheckOutString(self().getCalendarSelect(),
                self().getAdultChild().getTotalCustomerCount());
        loadListData(true, true, null, "filter", false);
    }

    /**
     * These latency methods only forward to the latency logger.
     */
    public void onPageStopped() {
        latencyLogger.startOnStop();
    }

    /**
     * The logger is initialised first, so the trace it creates can be tagged with the upper-cased
     * page label.
     */
    public void initLatencyLogging() {
        latencyLogger.initLatencyLogger();
        final TtiLogger ttiLogger = getTtiLogger();
        if (ttiLogger == null) {
            return;
        }
        ttiLogger.addExtra("page", getLogLabel().toUpperCase(Locale.getDefault()));
    }

    public void startLatencyOnViewCreated() {
        latencyLogger.startOnViewCreated();
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return self().getLogDataInfo();
    }

    /**
     * Empty when no response has set pagination; otherwise the total count as text.
     */
    public String getTotalCountText() {
        if (self().getPagination() == null) {
            return "";
        }
        return String.valueOf(self().getPagination().getTotalCount());
    }

    /**
     * Assumes keyword data, adult-child data and pagination are already set in the model.
     */
    public void updateHeaderViews() {
        getView().updateDestination(self().getKeywordData().getKeyword());
        getView().updateCheckInCheckOutString(self().getCalendarSelect(),
                self().getAdultChild().getTotalCustomerCount());
        getView().updateViewByFilter(self().getFilters(), hasSelectedFilters() || !self().getPagination().isTotalCountZero());
    }

    /**
     * An index outside the list is ignored. The feature value is the filter type plus "Open" or
     * "Close"; for example, type "PRICE" opened gives "PRICEOpen".
     */
    public void logFilterOpenClose(final List<TravelSearchFilter> filters, final int filterIndex,
            final boolean isFilterOpen) {
        if (CollectionUtil.isOutOfIndex(filters, filterIndex)) {
            return;
        }
        final TravelSearchFilter filter = filters.get(filterIndex);
        travelLogger.createEventSender(getClickEventId())
                .setArea(Area.FILTER)
                .setFeatureValue(filter.getType() + (isFilterOpen ? "Open" : "Close"))
                .setProductType(self().getProductType().name())
                .setLinkCode(self().getLinkCode())
                .setLogDataInfo(self().getLogDataInfo())
                .finishLumberjack()
                .setTlp(isTlp())
                .build()
                .send(SchemaModelTarget.TLP_CLICK_ELEMENT);
    }

    /**
     * Besides logging, each item click applies the changed filters and reloads page 1 with the
     * page-reset flag, so every filter tap starts a search.
     */
    public void logFilterItemClick(final List<TravelSearchFilter> filters, final int filterIndex,
            final int itemIndex) {
        if (!CollectionUtil.hasIndex(filters, filterIndex)) {
            return;
        }
        final TravelSearchFilter filter = filters.get(filterIndex);
        final EventSender sender = travelLogger.createEventSender(getClickEventId())
                .setArea(Area.FILTER)
                .setFeatureValue(filter.getModifiedItemValueForClickLog(itemIndex))
                .setProductType(self().getProductType().name())
                .setFilterText(filter.getModifiedItemTextForClickLog(itemIndex))
                .setLinkCode(self().getLinkCode())
                .setLogDataInfo(self().getLogDataInfo());
        // 다중선택인 경우 선택했는가의 여부도 log data에 담아서 보낸다.
        if (filter.isMultipleChildItemType()) {
            sender.setStatus(filter.isChecked(itemIndex));
        }
        sender.finishLumberjack()
                .setTlp(isTlp())
                .build()
                .send(SchemaModelTarget.TLP_CLICK_ELEMENT);

        // Same apply-and-reload sequence as resetFilters.
        self().setFilters(filters);
        updateSearchFilters(filters);
        loadListData(true, false, null, "filter", true);
    }

    /**
     * Once enabled, deferred actions stay enabled for the life of this presenter.
     */
    public void enableDeferredAction() {
        deferredActionEnabled = true;
    }

    /**
     * Keeps an existing pending action instead of replacing it. The action reads the model only
     * when it runs, so it always draws the latest marker data and boundary. It refits the camera
     * only when no map search or paging was pending, then clears that flag.
     */
    private void setupDeferredMapAction() {
        if (deferredMapAction != null) {
            return;
        }
        deferredMapAction = new Runnable() {
            @Override
            public void run() {
                if (mapManager != null) {
                    drawMarkers(self().getMarkerData());
                    if (!mapSearchPending) {
                        mapManager.fitBoundary(self().getMapBoundary());
                    }
                    mapSearchPending = false;
                }
            }
        };
    }

    /**
     * While disabled, the pending action is kept and the view may be asked to activate the map
     * fragment. Once enabled, the action runs once and is discarded; without a map manager, that
     * run draws nothing but still consumes the action.
     */
    public void runDeferredMapAction() {
        if (!deferredActionEnabled) {
            if (shouldActivateMapFragment) {
                getView().activateMapFragment();
            }
            return;
        }

        if (deferredMapAction == null) {
            return;
        }
        deferredMapAction.run();
        deferredMapAction = null;
    }

    /**
     * Returns the model's own result list, the same one that next-page responses append to.
     */
    public List getListItems() {
        return self().getMapResults();
    }

    /**
     * The false argument is passed unchanged to the manager.
     */
    private void drawMarkers(MapMarkerDataInfo markerInfo) {
        if (mapManager == null) {
            return;
        }
        mapManager.drawMarkers(markerInfo, false);
    }

    /**
     * Treats the card position as the marker index; an index outside the marker list does nothing.
     */
    private void selectMarkerAt(final int position, boolean animation) {
        final List<MapMarkerData> markerDataList = self().getMarkerData().getMarkers();
        if (!CollectionUtil.hasIndex(markerDataList, position)) {
            return;
        }
        final MapMarkerData targetData = markerDataList.get(position);
        selectMarkerAndMoveCamera(targetData, animation);
    }

    /**
     * Clears the previously targeted marker and targets the new one, then redraws only those one
     * or two markers instead of all of them. A null target only clears the old selection. The
     * carousel is moved to the new target's index in the marker list.
     */
    private void selectMarker(MapMarkerData target, boolean animation) {
        if (mapManager == null) {
            return;
        }
        final List<MapMarkerData> updateItems = ListUtil.newArrayList();
        final MapMarkerData oldTarget = mapManager
                .findTargetData(self().getMarkerData().getMarkers());
        if (oldTarget != null) {
            oldTarget.setTarget(false);
            updateItems.add(oldTarget);
        }
        if (target != null) {
            target.setTarget(true);
            updateItems.add(target);

            getView().moveCarouselToPosition(0, self().getMarkerData().getMarkers().indexOf(target), animation);
        }

        addMarkers(updateItems, self().getMarkerData());
    }

    /**
     * Selection runs first, so the camera finds the newly targeted marker.
     */
    private void selectMarkerAndMoveCamera(MapMarkerData target, boolean isAnimation) {
        selectMarker(target, isAnimation);
        moveCameraToTarget(self().getMarkerData());
    }

    /**
     * A null position, when no marker is targeted, is passed on to the manager as it is.
     */
    private void moveCameraToTarget(MapMarkerDataInfo markerInfo) {
        if (mapManager == null) {
            return;
        }
        mapManager.moveCameraToPosition(getCameraTargetPosition(markerInfo), false, true);
    }

    /**
     * Finds the targeted marker and shifts only its latitude, so the marker stays visible between
     * the views above and below the map. With usable visible bounds, the shift is computed from
     * the view heights. Otherwise, 0.0065 degrees is subtracted, which moves the camera centre
     * south and places the marker above centre. Returns null when there is no map or no target.
     */
    private LatLng getCameraTargetPosition(MapMarkerDataInfo markerInfo) {
        if (mapManager == null) {
            return null;
        }
        LatLng position = mapManager.findTargetPosition(markerInfo.getMarkers());
        if (position != null) {
            final LatLngBounds bounds = mapManager.getVisibleBounds();
            if (mapManager.isValidBounds(bounds) && mapManager.hasVisibleArea(bounds)) {
                // Shift the center so the target stays visible between the views above and below the map
                final double latitude = TravelMapUtil.calculateCenterLatitude(bounds.northeast.latitude,
                        bounds.southwest.latitude, position.latitude,
                        getView().getMapTotalViewHeight(),
                        getView().getMapAboveViewHeight(),
                        getView().getMapBelowViewHeight());
                position = new LatLng(latitude, position.longitude);
            } else {
                position = new LatLng(position.latitude - 0.0065f, position.longitude);
            }
        }
        return position;
    }

    /**
     * Nothing happens before the map exists or for an empty list.
     */
    private void addMarkers(List<MapMarkerData> markerDataList, MapMarkerDataInfo markerInfo) {
        if (mapManager == null || CollectionUtil.isEmpty(markerDataList)) {
            return;
        }
        for (MapMarkerData markerData : markerDataList) {
            addMarkerToMap(markerData, markerInfo);
        }
    }

    /**
     * Starts a page-1 load. If the previous search type was MAP_BOUNDARY, mapSearchPending is set,
     * so the next draw keeps the camera in place. The entity search type is then overwritten with
     * the given type, or DEFAULT when null. The page-reset flag also selects the results-only URL.
     * The channel is written into the log data before the parameters copy it.
     */
    private void loadListData(boolean showProgress, boolean shouldAnimate,
            final TravelEntitySearchType searchType, final String channel,
            boolean shouldResetPage) {
        if (self().getLogDataInfo() != null) {
            self().getLogDataInfo().setChannel(channel);
        }
        final TravelSearchTypeVO previousSearchType = self().getSearchType();
        if (previousSearchType != null) {
            // For MAP_BOUNDARY, the copy helper returns the same object, so this check simply
            // reads the previous type.
            final TravelSearchTypeVO copiedSearch = copySearchTypeWithoutBoundary(
                    previousSearchType);
            if (copiedSearch != null) {
                if (TravelEntitySearchType.MAP_BOUNDARY == copiedSearch
                        .getEntitySearchType()) {
                    mapSearchPending = true;
                }
            }
        }
        self().getSearchType().setEntitySearchType(
                searchType == null ? TravelEntitySearchType.DEFAULT : searchType);
        self().setFiltering(shouldResetPage);
        listDataLoader.setAnimateAfterLoad(shouldAnimate);
        listDataLoader.setUseProgress(showProgress);
        listDataLoader.loadData(
                buildListUrl(self().getLinkCode(), self().isFiltering()),
                buildRequestParams(false), this,
                latencyLogger.getLoggerInterceptorList());
    }

    /**
     * Builds the request body from the model. Dates, adult count and child ages are included only
     * when the status reports them as valid. The page is 1 for a fresh search and the current page
     * plus one for paging; for example, page 2 requests 3. Search ids are sent only when paging,
     * so the server continues the same search.
     */
    private Map<String, Object> buildRequestParams(boolean isNextPage) {
        final Map<String, Object> params = new HashMap<>();
        final AvailabilityStatusData statusData = self().getAvailabilityStatus();
        if (statusData != null && statusData.hasValidDates()) {
            params.put("checkInDate", statusData.getStartDate());
            params.put("checkOutDate", statusData.getEndDate());
        }
        if (statusData != null && statusData.hasValidAdultCount()) {
            params.put("numberOfAdults", statusData.getAdultCount());
        }
        if (statusData != null && statusData.hasValidChildAges()) {
            params.put("childrenAges", statusData.getChildAges());
        }
        params.put("travelSearchType", copySearchTypeWithoutBoundary(self().getSearchType()));
        params.put("productType", self().getProductType());
        params.put("productDetailTypes", self().getProductDetailTypes());
        params.put("categoryId", self().getCategoryId());
        params.put("linkCode", self().getLinkCode());
        params.put("page", isNextPage ? 1 + self().getPagination().getPage() : 1);
        params.put("keyword", self().getKeywordData().getKeyword());
        params.put("productId", self().getKeywordData().getProductId());
        params.put("appliedFilters", TravelSearchFilterUtil.getAppliedFilters(self().getFilters()));
        params.put("channel", self().getLogDataInfo() == null ? "" : self().getLogDataInfo().getChannel());
        if (isNextPage && self().getSearchMeta() != null) {
            params.put("searchId", self().getSearchMeta().getSearchId());
            params.put("searchGroupId", self().getSearchMeta().getSearchGroupId());
        }
        return params;
    }

    // The map boundary is only sent for map boundary searches
    private TravelSearchTypeVO copySearchTypeWithoutBoundary(TravelSearchTypeVO searchType) {
        // Copying keeps the model's own boundary intact while the request omits it.
        if (searchType != null && TravelEntitySearchType.MAP_BOUNDARY != searchType.getEntitySearchType()) {
            searchType = TravelSearchTypeVO.copy(searchType);
            searchType.setMapBoundary(null);
        }
        return searchType;
    }

    // Without a link code the search result page urls are used
    private String buildListUrl(String linkCode, boolean resultsOnly) {
        // With the A/B flag off, the full endpoints are always used. With it on, resultsOnly picks
        // the results-only tsrp or tlp endpoint, and the link code fills the tlp URL.
        if (!TravelABTest.isResultsOnlyApiEnabled()) {
            resultsOnly = false;
        }
        if (StringUtil.isEmpty(linkCode)) {
            return RequestUrisVO.formatUri(TravelUrlType.findUrl(resultsOnly ? TravelUrlType.GET_TSRP_RESULTS_ONLY_V1
                    : TravelUrlType.GET_TSRP_V1));
        }
        return RequestUrisVO.formatUri(TravelUrlType.findUrl(resultsOnly ? TravelUrlType.GET_TLP_RESULTS_ONLY_V1
                : TravelUrlType.GET_TLP_V1), linkCode);
    }

    /**
     * Repeats the current search with the same channel and page-reset flag, without showing
     * progress.
     */
    public void refreshCurrentSearch() {
        searchWithChannel(
                (self().getLogDataInfo() == null) ? "" : self().getLogDataInfo().getChannel(),
                self().isFiltering());
    }

    /**
     * Stops only when pagination exists and reports no next page; with no pagination, it still
     * requests. Paging always asks for the results-only URL, subject to the A/B flag, and sets
     * mapSearchPending so appended results do not refit the camera.
     */
    public void loadNextPage() {
        if (self().getPagination() != null) {
            if (!self().getPagination().isHasNext()) {
                return;
            }
        }
        if (!nextPageLoading) {
            nextPageLoading = true;
        }
        mapSearchPending = true;
        getView().updateNextDataProgressBar(true);
        listDataLoader.loadNextData(buildListUrl(self().getLinkCode(), true),
                buildRequestParams(true),
                this);
    }

    /**
     * Loads without progress or animation, and resets the entity search type to DEFAULT.
     */
    private void searchWithChannel(final String channel, final boolean shouldRefreshPage) {
        loadListData(false, false, null, channel, shouldRefreshPage);
    }

    /**
     * Only a carousel as the first entity is read; any other shape, or an empty carousel, yields
     * an empty list. The entities of its rows are wrapped as list items tagged with the model's
     * current search id, or an empty id when no search meta exists.
     */
    private List extractCarouselEntities(final TravelListPageBaseVO result) {
        final String searchId = self().getSearchMeta() != null ?
                self().getSearchMeta().getSearchId() :
                "";
        final List entities = ListUtil.newArrayList();

        if (result == null || result.getEntityContainer() == null
                || CollectionUtil.isEmpty(result.getEntityContainer().getEntityList())
                || !(result.getEntityContainer().getEntityList()
                .get(0) instanceof TravelCarouselListItem)) {
            return entities;
        }

        final TravelCarouselListItem carouselListItem =
                (TravelCarouselListItem) result.getEntityContainer().getEntityList().get(0);
        if (carouselListItem == null || CollectionUtil.isEmpty(carouselListItem.getItems())) {
            return entities;
        }

        for (TravelListItemWrapperVO row : carouselListItem.getItems()) {
            entities.add(row.getEntity());
        }
        return TravelListPageBaseUtil
                .createListItems(entities, searchId);
    }

    /**
     * Empty results still produce a marker info with an empty marker list and the same decoration.
     */
    private void updateMarkers(final List results) {
        MapMarkerDataInfo markerDataInfo;
        if (CollectionUtil.isNotEmpty(results)) {
            markerDataInfo = createMarkerDataInfo(TravelMapUtil.createProductMarkers(results));
        } else {
            markerDataInfo = createMarkerDataInfo(new ArrayList<MapMarkerData>());
        }
        self().setMarkerData(markerDataInfo);
    }

    /**
     * A suggestion without a keyword is ignored. Otherwise the keyword and its ids replace the
     * current ones, and filter components are re-initialised. The boundary is reset to the fixed
     * constant corners. The search type becomes POI, REGION or DEFAULT from the suggestion's ids
     * before page 1 is reloaded with progress.
     */
    public void applyKeywordSuggestion(final TravelAutoCompleteItemVO keywordVO,
            final String channel) {
        if (keywordVO == null || StringUtil.isEmpty(keywordVO.getKeyword())) {
            return;
        }

        self().setKeywordData(KeywordData.from(keywordVO));

        if (self().getLogDataInfo() != null) {
            self().getLogDataInfo().setSearchKeyword(keywordVO.getKeyword());
            self().getLogDataInfo().setChannel(channel);
        }

        if (self().getSearchType() != null) {
            self().getSearchType().setRegionId(keywordVO.getRegionId());
            self().getSearchType().setPoiId(keywordVO.getPoiId());
        }
        TravelSearchFilterUtil.initializeComponents(self().getFilters());
        getView().updateDestination(self().getKeywordData().getKeyword());
        updateMapBoundary(true);
        self().getSearchType().setEntitySearchType(
                resolveSearchType(StringUtil.isNotEmpty(keywordVO.getRegionId()),
                        StringUtil.isNotEmpty(keywordVO.getPoiId())));
        reloadData(true, false);
    }

    /**
     * Unlike loadListData, this keeps the current entity search type and log channel and never
     * animates after the load.
     */
    public void reloadData(boolean showProgress, boolean shouldResetPage) {
        self().setFiltering(shouldResetPage);
        listDataLoader.setAnimateAfterLoad(false);
        listDataLoader.setUseProgress(showProgress);
        listDataLoader
                .loadData(buildListUrl(self().getLinkCode(), self().isFiltering()),
                        buildRequestParams(false), this, latencyLogger.getLoggerInterceptorList());
    }

    /**
     * Skipped when the status is missing or empty, or while the loader is busy. When the shared
     * holder reports a different status, the model adopts the holder's status for this product
     * type and reloads page 1 with progress.
     */
    public void refreshAvailabilityIfNeeded() {
        final AvailabilityStatusData statusData = self().getAvailabilityStatus();
        if (statusData == null || !statusData.isNotEmpty()) {
            return;
        }
        if (listDataLoader != null && !listDataLoader.isNotRunning()) {
            return;
        }
        if (availabilityStatusHolder.hasChanged(statusData)) {
            self().setAvailabilityStatus(
                    availabilityStatusHolder.getAvailabilityStatus(self().getProductType()));
            reloadData(true, false);
        }
    }
}
