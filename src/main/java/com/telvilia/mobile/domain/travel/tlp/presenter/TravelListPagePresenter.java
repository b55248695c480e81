/*
 * Drives a travel list and search-results page: it builds a content model from launch intent data,
 * asks a list loader for result pages and folds each response into that model before pushing it to
 * the view. User actions on keyword, dates, guests, filters, sort and map update the model, send
 * click logs and usually call loadListData, whose answer returns through onListLoad or
 * onListLoadNext. The model from getContent() is the shared state that request building,
 * rendering, logging and instance save/restore all read and write. Two page modes change
 * behaviour: the log label "tlp" picks header widgets and log targets, and an empty or present
 * link code picks the request URL family.
 */
package com.telvilia.mobile.domain.travel.tlp.presenter;

import android.net.Uri;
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
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.SearchFilterValue;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelBaseProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCmsPanoramaListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDefaultListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSearchMessageLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSimpleInternalTitleTextListItem;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpBasePresenter;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.TravelListPageIntentData;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tlp.interactor.ListDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tlp.model.TravelListContentsModel;
import com.telvilia.mobile.domain.travel.tlp.view.TravelListPageView;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelEntityContainerVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListPageBaseVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelSearchTypeVO;
import com.telvilia.mobile.domain.travel.tlp.widget.guidedfilter.TravelDisplayGuidedFilter;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.TravelAdultChildTimeOptionUtil;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelListPageBaseUtil;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.ViewSender;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Passes itself as the loader callback in loadListData and loadNextPage, so every response comes
 * back to onListLoad, onListLoadNext, onListError or onNetworkError on this same instance.
 */
public class TravelListPagePresenter extends TravelMvpBasePresenter<TravelListPageView, TravelListContentsModel>
        implements ListDataLoadInteractor.Callback<TravelListPageBaseVO> {
    // ========== Fields ==========
    private TravelListPageIntentData intentData;
    /**
     * Holds availability status (dates, times, guests) per product type; applyListPage and the
     * date handlers push the model's status into it, and hasChanged decides when the model's
     * status is replaced and the list reloaded.
     */
    private AvailabilityStatusHolder statusHolder;
    /**
     * Runs first-page and next-page requests; isNotRunning gates refreshAvailabilityIfNeeded and
     * cancel is called from unbindView.
     */
    private ListDataLoadInteractor dataLoader;
    private ResourceWrapper resources;
    private TravelLogger logger;
    /**
     * Supplies the interceptor list passed to every first-page load and the TTI logger that
     * receives the "page" and "type" extras.
     */
    private SimpleLatencyLogger latencyLogger;
    private FacebookLogger facebookLogger;
    /**
     * Set by markMapPending; while false, updateMapIfNeeded can only activate the header map
     * fragment, and once true it pushes the boundary and list items to the map instead.
     */
    private boolean mapUpdatePending;
    private boolean headerMapEnabled;
    /**
     * Remembers which relative wording formatStayDates chose first; once one style is stored, the
     * other style's branch can no longer match, so the date text keeps one wording style for this
     * presenter's lifetime.
     */
    private DateDisplayType dateDisplayType;
    /**
     * Becomes true once destination search has been opened and from then on stops
     * showCursorIfNeeded from asking the view for a cursor.
     */
    private boolean destinationSearchShown;

    // ========== Constructor ==========
    private TravelListPagePresenter() {
        //Default constructor
    }

    public TravelListPagePresenter(TravelListPageIntentData intentData,
                                            AvailabilityStatusHolder statusHolder,
                                            ListDataLoadInteractor dataLoader,
                                            ResourceWrapper resources,
                                            TravelLogger logger,
                                            SimpleLatencyLogger latencyLogger,
                                            FacebookLogger facebookLogger) {
        this();
        this.intentData = intentData;
        this.statusHolder = statusHolder;
        this.dataLoader = dataLoader;
        this.resources = resources;
        this.logger = logger;
        this.latencyLogger = latencyLogger;
        this.facebookLogger = facebookLogger;
    }
    // ========== Interface Implementations ==========
    // TravelMvpBasePresenter implementation
    @Override
    protected TravelListContentsModel createModel() {
        // Starts from an empty model; without intent data no search type is resolved and no log
        // data is attached.
        TravelListContentsModel contents = new TravelListContentsModel();
        if (intentData == null) {
            return contents;
        }
        contents.setAvailabilityStatus(intentData.getStatusData());
        // Each value is copied only when present, so model defaults survive for anything the
        // search condition leaves null or empty.
        if (intentData.getTravelSearchCondition() != null) {
            TravelSearchCondition condition = intentData.getTravelSearchCondition();
            if (StringUtil.isNotEmpty(condition.getTitle())) {
                contents.setTitle(condition.getTitle());
            }
            // The type is looked up even for an empty product type string and is still handed to
            // applyCalendarSource, but it is stored on the model only when the string is
            // non-empty.
            final TravelProductType productType = TravelProductType.findType(condition.getProductType());
            if (StringUtil.isNotEmpty(condition.getProductType())) {
                contents.setProductType(productType);
            }
            if (CollectionUtil.isNotEmpty(condition.getProductDetailTypes())) {
                contents.setDetailTypeOptions(condition.getProductDetailTypes());
            }
            if (condition.getAdultChildData() != null) {
                contents.setAdultChild(condition.getAdultChildData());
            }
            if (condition.getCalendarSelectSource() != null) {
                // Fills an empty start date from the status holder before the calendar is stored,
                // see applyCalendarSource.
                applyCalendarSource(contents, condition.getCalendarSelectSource(), productType);
            }
            if (condition.getCategoryId() != null) {
                contents.setCategoryId(condition.getCategoryId());
            }
            if (condition.getLinkCode() != null) {
                contents.setLinkCode(condition.getLinkCode());
            }
            if (condition.getDisplayCategoryCode() != null) {
                // The display category code is stored as the sort order; buildRequestParams sends
                // it back as displayCategoryCode and rental-car pages show it as the selected
                // category.
                contents.setSortOrder(condition.getDisplayCategoryCode());
            }
            if (condition.getKeywordData() != null) {
                applyKeywordData(contents, condition.getKeywordData());
            }
            if (CollectionUtil.isNotEmpty(condition.getFilters())) {
                contents.setFilters(condition.getFilters());
            }
        }
        // Region and POI flags come from the keyword ids; resolveEntitySearchType lets POI take
        // precedence when both ids are present.
        boolean isRegionSearch = false;
        boolean isPOISearch = false;
        if (intentData != null && intentData.getTravelSearchCondition() != null && intentData.getTravelSearchCondition().getKeywordData() != null) {
            isRegionSearch = StringUtil.isNotEmpty(intentData.getTravelSearchCondition().getKeywordData().getRegionId());
            isPOISearch = StringUtil.isNotEmpty(intentData.getTravelSearchCondition().getKeywordData().getPoiId());
        }
        contents.getSearchType().setEntitySearchType(this.resolveEntitySearchType(isRegionSearch, isPOISearch));
        // The same log data object is later mutated by loads and clicks (keyword, search ids,
        // channel, rank), so it acts as running log state for the page.
        contents.setLogDataInfo(intentData.getLogDataInfo());
        return contents;
    }

    @Override
    public void onListCancel() {
        // no operation
    }

    @Override
    public void onListStart() {
        // no operation
    }

    // ListDataLoadInteractor.Callback implementation
    @Override
    public void onListLoad(TravelListPageBaseVO vo) {
        // A null response is ignored with no view update, so a loading state shown by the view is
        // not cleared here.
        if (vo == null) {
            return;
        }
        try {
            // Order matters: the model must be filled before the first product item is reported
            // for TTI, before rendering, and before logView reads the filter key and search type.
            applyListPage(vo, false);
            reportTtiProductType();
            updateView();
            if (vo.getLogging() != null) {
                // The source type is attached after rendering but before logView so the page-view
                // log carries it.
                getContent().getLogDataInfo().setSourceType(vo.getLogging().getSourceType());
            }
            logView();
        } catch (Exception e) {
            // Any failure while applying or rendering is only logged; the view is left in whatever
            // state it reached.
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void onListLoadNext(TravelListPageBaseVO vo) {
        if (vo == null) {
            return;
        }
        // Unlike onListLoad there is no TTI report, source type update or page-view log for
        // following pages.
        try {
            // With isNextPage true the new entities are appended to the existing list and the page
            // counter and map boundary are kept.
            applyListPage(vo, true);
            // Rendering with isNextPage true skips the header widgets and only notifies the list
            // adapter.
            renderListResult(true);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void onListError() {
        // Both error paths only tell the view the data load failed; no retry is scheduled here.
        try {
            TravelListPageView view = getView();
            view.dataResult(false);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void onNetworkError(String errorCode, String errorMessage) {
        // Handled exactly like onListError; the code and message are not passed on to the view.
        try {
            TravelListPageView view = getView();
            view.dataResult(false);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void restoreInstance(TravelBundleWrapper wrapper) {
        // Rebuilds the model from data written by saveInstance; unlike createModel every field is
        // set unconditionally, so null values in the saved condition overwrite model defaults.
        TravelListPageIntentData savedData = wrapper.getSerializable(TravelListPageIntentData.class);
        if (savedData == null) {
            return;
        }
        if (savedData.getTravelSearchCondition() == null) {
            // A missing condition is replaced by an empty one so the getter calls below have an
            // object to read from.
            savedData.setTravelSearchCondition(TravelSearchCondition.create());
        }
        TravelSearchCondition condition = savedData.getTravelSearchCondition();
        TravelSearchTypeVO searchType = new TravelSearchTypeVO();
        // POI is checked before region, matching the precedence in resolveEntitySearchType.
        searchType.setEntitySearchType(StringUtil.isNotEmpty(condition.getKeywordData().getPoiId())
                ? TravelEntitySearchType.POI
                : StringUtil.isNotEmpty(condition.getKeywordData().getRegionId())
                ? TravelEntitySearchType.REGION : TravelEntitySearchType.DEFAULT);
        // Any previous view type is not restored; the page always returns in list mode.
        searchType.setEntityViewType(TravelEntityViewType.LIST);
        // saveInstance stores a null boundary, so after a save and restore this normally leaves
        // the boundary null.
        searchType.setMapBoundary(condition.getMapBoundary());
        searchType.setRegionId(condition.getKeywordData().getRegionId());
        searchType.setPoiId(condition.getKeywordData().getPoiId());
        getContent().setAvailabilityStatus(savedData.getStatusData());
        getContent().setSearchType(searchType);
        getContent().setProductType(TravelProductType.findType(condition.getProductType()));
        getContent().setDetailTypeOptions(condition.getProductDetailTypes());
        getContent().setCategoryId(condition.getCategoryId());
        getContent().setLinkCode(condition.getLinkCode());
        getContent().setSortOrder(condition.getDisplayCategoryCode());
        getContent().setKeywordData(condition.getKeywordData());
        getContent().setFilters(condition.getFilters());
        getContent().setLogDataInfo(savedData.getLogDataInfo());
        getContent().setSearchMeta(condition.getSearchMeta());
        getContent().setCalendarSelect(condition.getCalendarSelectSource());
    }

    @Override
    public void saveInstance(TravelBundleWrapper wrapper) {
        // Keeps only the id that matches the current search type: REGION keeps regionId and clears
        // poiId, POI keeps poiId and clears regionId, and DEFAULT, MAP_BOUNDARY or a missing
        // search type clear both, on the KeywordData object returned by the model.
        TravelListPageIntentData savedData = TravelListPageIntentData.create();
        KeywordData keywordData = getContent().getKeywordData();
        if (getContent().getSearchType() != null
                && getContent().getSearchType().getEntitySearchType() != TravelEntitySearchType.DEFAULT
                && getContent().getSearchType().getEntitySearchType() != TravelEntitySearchType.MAP_BOUNDARY) {
            if (getContent().getSearchType().getEntitySearchType() == TravelEntitySearchType.REGION) {
                keywordData.setPoiId(null);
            } else if (getContent().getSearchType().getEntitySearchType() == TravelEntitySearchType.POI) {
                keywordData.setRegionId(null);
            }
        } else {
            keywordData.setPoiId(null);
            keywordData.setRegionId(null);
        }
        // The saved condition carries no map boundary and no adult/child data; guests survive only
        // through the saved availability status.
        savedData.setTravelSearchCondition(TravelSearchCondition.create()
                .setProductType(getContent().getProductType().name())
                .setProductDetailTypes(getContent().getDetailTypeOptions())
                .setKeywordData(keywordData)
                .setCategoryId(getContent().getCategoryId())
                .setLinkCode(getContent().getLinkCode())
                .setDisplayCategoryCode(getContent().getSortOrder())
                .setSearchMeta(getContent().getSearchMeta())
                .setCalendarSelectSource(getContent().getCalendarSelect())
                .setMapBoundary(null)
                .setFilters(getContent().getFilters()));
        savedData.setStatusData(getContent().getAvailabilityStatus());
        savedData.setLogDataInfo(getContent().getLogDataInfo());
        wrapper.setSerializable(savedData);
    }

    public TravelLogDataInfo getLogDataInfo() {
        return getContent().getLogDataInfo();
    }

    // ========== Public Methods ==========
    public void onTopKeywordClick() {
        // Rental-car pages treat the top keyword as a region choice, which logs TOP/REGION and
        // opens the region dialog; other types log TOP_SEARCH/KEYWORD and open destination search.
        if (getContent().getProductType().isRentalCar()) {
            onRegionClick(true);
        } else {
            logFeatureEvent(Area.TOP_SEARCH, Feature.KEYWORD);
            TravelListPageView view = getView();
            view.showDestinationSearch(
                    getContent().getLinkCode(),
                    getContent().getTitle(),
                    getContent().getKeywordData(),
                    getContent().getProductType().name(),
                    getContent().getDetailTypeOptions());
            // Marks that destination search was opened so showCursorIfNeeded stops requesting the
            // cursor.
            destinationSearchShown = true;
        }
    }

    public void onSearchKeywordClick() {
        // Same as the non-rental branch of onTopKeywordClick but logged under the SEARCH area and
        // with no rental-car redirect.
        logFeatureEvent(Area.SEARCH, Feature.KEYWORD);
        TravelListPageView view = getView();
        view.showDestinationSearch(
                getContent().getLinkCode(),
                getContent().getTitle(),
                getContent().getKeywordData(),
                getContent().getProductType().name(),
                getContent().getDetailTypeOptions());
        destinationSearchShown = true;
    }

    public void onSearchDateClick() {
        logFeatureEvent(Area.SEARCH, Feature.DATE);
        // Does nothing visible when the model has no calendar selection, because
        // openCalendarDialog checks for it.
        openCalendarDialog();
    }

    public void onSearchButtonClick(View rootView) {
        logFeatureEvent(Area.GNB, Feature.UNIVERSAL_SEARCH);
        TravelListPageView view = getView();
        view.clickButtonSearch(rootView);
    }

    public void onTopPersonClick() {
        logFeatureEvent(Area.TOP_SEARCH, Feature.PERSON);
        showAdultChildDialog();
    }

    public void onRegionClick(boolean topSearch) {
        // topSearch only picks the log area; the dialog content is the display category code list
        // that applyListPage stores for rental cars.
        logFeatureEvent(topSearch ? Area.TOP : Area.SEARCH, Feature.REGION);
        TravelListPageView view = getView();
        view.showRegionDialog(getContent().getContentsList());
    }

    public void onPickupDateClick() {
        logFeatureEvent(Area.SEARCH, Feature.PICKUP_DATE_DATE_TIME);
        // Marks which rental-car calendar side is being edited before the dialog opens; without a
        // calendar selection the dialog is not shown either.
        if (getContent().getCalendarSelect() != null) {
            getContent().getCalendarSelect().setRentalCarCalendarType(RentalCarCalendarType.PICK_UP);
        }
        openCalendarDialog();
    }

    public void onDropOffDateClick() {
        logFeatureEvent(Area.SEARCH, Feature.DROP_OFF_DATE_TIME);
        // Same as onPickupDateClick but selects the drop-off side of the rental-car calendar.
        if (getContent().getCalendarSelect() != null) {
            getContent().getCalendarSelect().setRentalCarCalendarType(RentalCarCalendarType.DROP_OFF);
        }
        openCalendarDialog();
    }

    public void onResultTopMapClick(boolean selected) {
        // Only a selection logs and opens the map; a deselect does nothing.
        if (selected) {
            logFeatureEvent(Area.RESULT_TOP, Feature.MAP_VIEW);
            moveToMapView();
        }
    }

    public void onMoveTopClick() {
        logFeatureEvent(Area.LIST, Feature.MOVE_TOP);
        TravelListPageView view = getView();
        view.moveScrollToTop();
    }

    public void onTopDateClick() {
        logFeatureEvent(Area.TOP_SEARCH, Feature.DATE);
        // Rental-car top date clicks always start on the pick-up side; other product types leave
        // the calendar type unchanged.
        if (getContent().getProductType().isRentalCar() && getContent().getCalendarSelect() != null) {
            getContent().getCalendarSelect().setRentalCarCalendarType(RentalCarCalendarType.PICK_UP);
        }
        openCalendarDialog();
    }

    public void onItemClick(ListItemEntity.ItemEvent itemEvent, View v, TravelListItemWrapper item) {
        // Logging runs first because it stores the item's rank in the shared log data, which is
        // then handed to the view below.
        logItemClick(item);
        // Rewrites the button scheme of search-message link items with current keyword, dates,
        // guests and filters before the view acts on the item.
        appendUrlParams(item);
        TravelListPageView view = getView();
        // Items with no usable status of their own receive a freshly built one, see
        // resolveAvailabilityStatus.
        view.clickItem(itemEvent, v, item, resolveAvailabilityStatus(item), getContent().getLogDataInfo());
    }

    public void updateMaxRankPosition(int index) {
        // The entity id at the position is read as a number and the model page only ever grows.
        // Example: page 12 and id "15" gives 15; id "9" keeps 12; a non-numeric id parses to -1
        // and also keeps 12. This page value is later logged as maxRank in logImpression.
        int currentPosition = NumberUtil.parseIntOrDefault(getEntityIdAt(index), -1);
        getContent().setPage(Math.max(getContent().getPage(), currentPosition));
    }

    public String getEntityIdAt(int position) {
        // Delegates the position lookup in the current list items to TravelListPageBaseUtil.
        return TravelListPageBaseUtil.getEntityId(getContent().getListItems(), position);
    }

    public void onFilterValueClick(int filterValuePosition) {
        // Works on the representative filter shown in the result bar; the click is ignored when
        // there is none or the position is outside its values.
        if (getContent().getSearchFilter() == null) {
            return;
        }
        if (CollectionUtil.isIndexOutOfRange(getContent().getSearchFilter().getFilterValues(), filterValuePosition)) {
            return;
        }
        // The values are read as SearchFilterValue elements of the representative filter.
        SearchFilterValue searchFilterValue =
                (SearchFilterValue) getContent().getSearchFilter().getFilterValues().get(filterValuePosition);
        if (searchFilterValue == null) {
            return;
        }
        // The matching full filter in the model's filter list is found by type so the selection is
        // changed on the list that is sent in requests.
        TravelSearchFilter searchFilter = TravelSearchFilterUtil.findFilterByType(getContent().getFilters(),
                getContent().getSearchFilter().getType());
        if (searchFilter == null) {
            return;
        }
        toggleFilterValue(searchFilterValue, searchFilter);
    }

    public void onNoResultUniversalSearch() {
        // Without a no-result message there is no button scheme to follow, so nothing is logged or
        // opened.
        if (getContent().getNoResultMessage() == null) {
            return;
        }
        logFeatureEvent(Area.NO_RESULT, Feature.UNIVERSAL_SEARCH);
        TravelListPageView view = getView();
        view.moveFromScheme(getContent().getNoResultMessage().getButtonScheme());
    }

    public void onSortClick(boolean selected) {
        if (selected) {
            logFeatureEvent(Area.RESULT_TOP, Feature.SORT);
            TravelListPageView view = getView();
            view.showFilterDrawer();
            // The drawer opens with the sorting group expanded, passing 300L as the expand
            // argument.
            view.expandFilterGroup(TravelSearchFilter.getFilterTypeSorting(), 300L);
        }
    }

    public void onFilterGroupToggled(List<TravelSearchFilter> filters, int position, boolean isExpanding) {
        // Out-of-range positions are ignored. The feature value is the filter type plus "Open" or
        // "Close", so a filter of type "sort" logs "sortOpen" when expanding.
        if (!CollectionUtil.hasIndex(filters, position)) {
            return;
        }
        TravelSearchFilter filter = filters.get(position);
        sendClickEvent(
                createSender(Area.FILTER, filter.getType() + (isExpanding ? "Open" : "Close")));
    }

    public void onCategoryLinkClick(String name, String scheme) {
        // Category link clicks use the TLP category event id and their own schema target instead
        // of the shared click sender, then the scheme is handed to the view.
        logger.createEventSender(resources.getString(Target.TLP_CATEGORY.getEventId()))
                .setArea(Area.CATEGORY)
                .setFeatureEnum(Feature.ITEM)
                .setLinkCode(getContent().getLinkCode())
                .setProductType(getContent().getProductType().name())
                .putLogDataInfo(getContent().getLogDataInfo())
                .setName(name)
                .setScheme(scheme)
                .finishLumberjack()
                .setTlp(isTlpPage())
                .build()
                .send(SchemaModelTarget.TLP_CATEGORY_LINK_CLICK);
        TravelListPageView view = getView();
        view.parseToSchemeHandler(scheme);
    }

    public void onTopMapViewClick() {
        logFeatureEvent(Area.TOP, Feature.MAP_VIEW);
        moveToMapView();
    }

    public void onFloatingMapClick(boolean isFloatingMap) {
        // Only a floating-map click with the flag set logs and opens the map.
        if (isFloatingMap) {
            logFeatureEvent(Area.LIST, Feature.FLOATING_MAP);
            moveToMapView();
        }
    }

    public void applyUpdateCondition(TravelListUpdateCondition condition) {
        // A new keyword resets all filter selections first, so choices made for the old keyword
        // are not sent with the new one.
        if (condition.isUpdatedKeyword() && condition.getChannelKeyword() != null) {
            TravelSearchFilterUtil.initializeComponents(getContent().getFilters());
            TravelChannelKeywordCategory channelKeyword = condition.getChannelKeyword();
            applyAutoCompleteKeyword(channelKeyword.getItem(), channelKeyword.getChannel());
        }
        // Filters are replaced only when the condition carries a non-empty list, see applyFilters.
        if (condition.isUpdatedFilters() && condition.getSearchFilters() != null) {
            applyFilters(condition.getSearchFilters());
        }
        // The search type is recomputed from the keyword ids; if reading them throws, the search
        // falls back to DEFAULT rather than aborting the update.
        try {
            boolean isRegionSearch = StringUtil.isNotEmpty(getContent().getKeywordData().getRegionId());
            boolean isPOISearch = StringUtil.isNotEmpty(getContent().getKeywordData().getPoiId());
            getContent().getSearchType().setEntitySearchType(this.resolveEntitySearchType(isRegionSearch, isPOISearch));
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            getContent().getSearchType().setEntitySearchType(TravelEntitySearchType.DEFAULT);
        }
        AvailabilityStatusData currentStatus = getContent().getAvailabilityStatus();
        // The model's status is swapped for the holder's only when it already holds data and the
        // holder reports a change.
        if (currentStatus != null && currentStatus.isNotEmpty() && statusHolder.hasChanged(currentStatus)) {
            getContent().setAvailabilityStatus(statusHolder.getAvailabilityStatus(getContent().getProductType()));
        }
        // Every update condition ends in a first-page, non-filtering reload, even when nothing in
        // the condition was marked updated.
        loadListData(false);
    }

    public void onFilterItemClick(List<TravelSearchFilter> filters, int position, int itemPosition) {
        // An out-of-range position only skips the click log; the filter list is still adopted and
        // the list reloaded.
        if (CollectionUtil.hasIndex(filters, position)) {
            TravelSearchFilter filter = filters.get(position);
            EventSender builder = createSender(Area.FILTER,
                    filter.getModifiedItemValueForClickLog(itemPosition))
                    .setFilterText(filter.getModifiedItemTextForClickLog(itemPosition));
            // The checked state is logged only for filters whose items allow multiple children.
            if (filter.isMultipleChildItemType()) {
                builder.setStatus(filter.isChecked(itemPosition));
            }
            sendClickEvent(builder);
        }
        getContent().setFilters(filters);
        TravelListPageView view = getView();
        view.showFilterLoading();
        // Reloads with isFiltering true and marks the log channel as "filter".
        markFilterChannelAndRefresh(true);
    }

    public void onFilterReset() {
        logFeatureEvent(Area.FILTER, Feature.RESET);
        // Clears every filter selection in place, then reloads as a filtering request.
        TravelSearchFilterUtil.initializeComponents(getContent().getFilters());
        markFilterChannelAndRefresh(true);
    }

    public void onFilterClick(boolean selected) {
        if (selected) {
            logFeatureEvent(Area.RESULT_TOP, Feature.FILTER);
            TravelListPageView view = getView();
            view.showFilterDrawer();
        }
    }

    public void onGuidedFilterClick(int guidedFilterPosition) {
        // Guided filters live in the model's results list, built by buildGuidedFilters; positions
        // outside it are ignored.
        if (CollectionUtil.isIndexOutOfRange(getContent().getResults(), guidedFilterPosition)) {
            return;
        }
        TravelDisplayGuidedFilter guidedFilter =
                (TravelDisplayGuidedFilter) getContent().getResults().get(guidedFilterPosition);
        if (guidedFilter == null) {
            return;
        }
        TravelSearchFilter searchFilter = TravelSearchFilterUtil.findFilterByType(getContent().getFilters(),
                guidedFilter.getType());
        if (searchFilter == null) {
            return;
        }
        // Entries with a value, and no-group filters, toggle directly; an entry that stands for a
        // whole filter group opens the drawer at that group instead.
        if (StringUtil.isNotEmpty(guidedFilter.getValue()) || searchFilter.isNoGroup()) {
            // A no-group filter's guided entry takes the first value of the filter so
            // toggleGuidedFilter has a value to match.
            if (searchFilter.isNoGroup() && CollectionUtil.isNotEmpty(searchFilter.getFilterValues())) {
                guidedFilter.setValue(((SearchFilterValue) searchFilter.getFilterValues().get(0)).getValue());
            }
            toggleGuidedFilter(guidedFilter, searchFilter);
        } else {
            openGuidedFilterDrawer(guidedFilter);
        }
    }

    public void onDisplayCodeSelected(TravelRentalCarDisplayCodeVO displayCode) {
        // Only a selected display code with a non-empty code changes the sort order and reloads
        // the first page.
        if (displayCode == null || !displayCode.isSelected() || StringUtil.isEmpty(displayCode.getCode())) {
            return;
        }
        getContent().setSortOrder(displayCode.getCode());
        loadListData(false);
    }

    public void onSearchPersonClick() {
        // Shares the dialog with onTopPersonClick and only differs in the SEARCH log area.
        logFeatureEvent(Area.SEARCH, Feature.PERSON);
        showAdultChildDialog();
    }

    public void onBackPressed() {
        logFeatureEvent(Area.ATF, Feature.BACK);
    }

    public void onBannerSwipe(int position) {
        // The swiped position is sent as the item index of a BANNER/SWIPE click.
        sendClickEvent(createEventSender(Area.BANNER, Feature.SWIPE)
                .setItemIndex(position));
    }

    public void logImpression() {
        String filterKey = buildFilterLogParam();
        TravelLogDataInfo logData = getContent().getLogDataInfo();
        // Sent only when both search ids are known and the model is not on its first page; maxRank
        // is the page value raised by updateMaxRankPosition.
        if (logData != null && StringUtil.areNotEmpty(logData.getSearchId(), logData.getSearchGroupId())
                && !getContent().isFirstPage()) {
            logger.createImpressionSender(getImpressionLabel())
                    .setPageLabel(StringUtil.isEmpty(getLogLabel()) ? ""
                            : getLogLabel().toUpperCase(Locale.getDefault()))
                    .setLinkCode(getContent().getLinkCode())
                    .setProductType(getContent().getProductType().name())
                    .setTotalCount(getTotalCountText())
                    .setFilterKey(filterKey)
                    .putLogDataInfo(logData)
                    .setMaxRank(String.valueOf(getContent().getPage()))
                    .toLumberjack()
                    .build()
                    .send(isTlpPage() ? SchemaModelTarget.TLP_IMPRESSION_PLP : SchemaModelTarget.TSRP_IMPRESSION_RANKING);
        }
    }

    public void onActivityStop() {
        latencyLogger.startOnStop();
    }

    public void startLatencyOnViewCreated() {
        latencyLogger.startOnViewCreated();
    }

    public void markMapPending() {
        mapUpdatePending = true;
    }

    public void markHeaderMapEnabled(boolean enabled) {
        headerMapEnabled = enabled;
    }

    public boolean hasSelectedFilters() {
        // True when at least one filter value is selected across the model's filters.
        return TravelSearchFilterUtil.countSelectedFilters(getContent().getFilters()) > 0;
    }

    public void showCursorIfNeeded() {
        if (!destinationSearchShown) {
            TravelListPageView view = getView();
            view.showCursor();
        }
    }

    public void refreshAvailabilityIfNeeded() {
        AvailabilityStatusData currentStatus = getContent().getAvailabilityStatus();
        // Nothing happens when the model has no status or its status holds no data.
        if (currentStatus == null || !currentStatus.isNotEmpty()) {
            return;
        }
        // Reloads only when no request is in flight, the product type counts as accommodation for
        // the holder and the holder's status differs from the model's.
        if ((dataLoader == null || dataLoader.isNotRunning())
                && statusHolder.isAccommodationType(getContent().getProductType())
                && statusHolder.hasChanged(currentStatus)) {
            getContent()
                    .setAvailabilityStatus(statusHolder.getAvailabilityStatus(getContent().getProductType()));
            loadListData(false);
        }
    }

    public void onCalendarSelected(CalendarSelectSource calendarSelect) {
        // A null selection leaves the model unchanged and triggers no reload.
        if (calendarSelect == null) {
            return;
        }
        getContent().setCalendarSelect(calendarSelect);
        // Copies the chosen dates and date search type into the model's status object so the next
        // request sends them.
        getContent().getAvailabilityStatus()
                .setStartDate(calendarSelect.getStart().valueString())
                .setEndDate(calendarSelect.getEnd().valueString())
                .setDateSearchType(calendarSelect.getDateSearchType());

        if (getContent().getProductType().isRentalCar()) {
            // Rental-car times are copied only when both times are present.
            if (calendarSelect.getStartTime() != null && calendarSelect.getEndTime() != null) {
                getContent().getAvailabilityStatus().setStartTime(calendarSelect.getStartTime().valueString());
                getContent().getAvailabilityStatus().setEndTime(calendarSelect.getEndTime().valueString());
            }
        }
        // Date labels are refreshed before the request goes out, so the header shows the new dates
        // while loading.
        updateDateViews();
        // The holder receives the updated status so later change checks compare against it.
        statusHolder.updateStatus(getContent().getAvailabilityStatus(), getContent().getProductType());
        // Reloads the first page as a non-filtering request while still marking the log channel as
        // "filter".
        markFilterChannelAndRefresh(false);
    }

    public void onSearchSelectionsChanged(CalendarSelectSource calendarSelect, AdultChildData adultChild) {
        applySearchSelections(calendarSelect, adultChild);
        // A new date range from this path clears any date search type to NONE, so an "all dates"
        // state does not survive it.
        if (calendarSelect != null) {
            getContent().getAvailabilityStatus()
                    .setDateSearchType(TravelDateSearchType.NONE);
        }
        statusHolder.updateStatus(getContent().getAvailabilityStatus(), getContent().getProductType());
        markFilterChannelAndRefresh(false);
    }

    public void onAutoCompleteSelected(TravelAutoCompleteItemVO item, String channel) {
        // Items without a keyword are ignored.
        if (item == null || StringUtil.isEmpty(item.getKeyword())) {
            return;
        }
        // Filter selections are cleared because they belong to the previous keyword.
        TravelSearchFilterUtil.initializeComponents(getContent().getFilters());
        applyAutoCompleteKeyword(item, channel);
        boolean isRegionSearch = StringUtil.isNotEmpty(item.getRegionId());
        boolean isPOISearch = StringUtil.isNotEmpty(item.getPoiId());
        // The search type comes from the selected item's ids, with POI taking precedence over
        // region.
        getContent().getSearchType().setEntitySearchType(this.resolveEntitySearchType(isRegionSearch, isPOISearch));
        loadListData(false);
    }

    public void loadNextPage() {
        // Stops when pagination is missing or the last response said there is no further page.
        if (getContent().getPagination() == null || !getContent().getPagination().isHasNext()) {
            return;
        }
        // Marks the model as filtering, so this and later reloadListData calls may use the
        // results-only URL, see buildListUrl.
        getContent().setFiltering(true);
        dataLoader.loadNextData(buildListUrl(getContent().getLinkCode(), getContent().isFiltering()),
                buildRequestParams(true), this);
        // hasNext is cleared right after the request so repeated scroll triggers do not request
        // the same page twice; the next response's pagination sets it again.
        getContent().getPagination().setHasNext(false);
    }

    public void reloadListData() {
        // Reuses the model's filtering flag, which becomes true after the first next-page request.
        loadListData(getContent().isFiltering());
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    public void initLatencyAndTti() {
        latencyLogger.initLatencyLogger();
        TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }
        // A missing log label becomes an empty page extra; otherwise it is upper-cased with the
        // default locale.
        ttiLogger.putExtra("page", getLogLabel() == null ? "" : getLogLabel().toUpperCase(Locale.getDefault()));
    }

    protected void updateView() {
        renderListResult(false);
    }

    public void loadListData(boolean isFiltering) {
        // First-page loads always ask for page 1 and carry the latency interceptors, which
        // next-page loads do not.
        dataLoader.loadData(buildListUrl(getContent().getLinkCode(), isFiltering),
                buildRequestParams(false),
                this,
                latencyLogger.getLoggerInterceptorList());
    }

    public void openCalendarDialog() {
        if (getContent().getCalendarSelect() != null) {
            // The dialog is opened only when the model has a calendar selection to edit.
            getView().showCalendarDialog(getContent().getCalendarSelect(), getContent().getProductType());
        }
    }

    public TravelProductType getProductType() {
        return getContent().getProductType();
    }

    public void refreshHeaderViews() {
        // Fills header text from model data already set by createModel or restoreInstance, before
        // the first response arrives.
        TravelListPageView view = getView();
        view.updateSearchText(buildSearchText());
        view.updateCustomerCount(buildCustomerCountLabel());
        view.updateViewByFilter(getContent().getFilters(), getContent().getResults(),
                getContent().getSearchFilter());
    }

    public TravelMapBoundaryVO getMapBoundary() {
        return getContent().getMapBoundary();
    }

    public String getTotalCountText() {
        // Empty text when no pagination is known yet, otherwise the server's total count as a
        // decimal string.
        return getContent().getPagination() == null ? ""
                : String.valueOf(getContent().getPagination().getTotalCount());
    }

    public boolean isTlpPage() {
        // The "tlp" label selects list-page mode; any other label, or no log data, gives the
        // search-results mode used throughout logging and rendering.
        return getContent().getLogDataInfo() != null && "tlp".equals(getContent().getLogDataInfo().getLogLabel());
    }

    public void updateMapIfNeeded() {
        if (!mapUpdatePending) {
            // Without a pending map update, the header map fragment is activated only when header
            // map is enabled and the map-support flag is true.
            if (headerMapEnabled && getContent().getSelected() != null && getContent().getSelected()) {
                getView().activateHeaderMapFragment();
            }
            return;
        }
        // With a pending update, the map is refreshed only on the first page, when map support is
        // on and both boundary and list items exist.
        if (getContent().getSelected() && getContent().getMapBoundary() != null
                && getContent().getListItems() != null && getContent().getPagination().isFirstPage()) {
            getView().updateMap(getContent().getMapBoundary(), getContent().getListItems());
        }
    }

    @Override
    public void bindView(TravelListPageView view) {
        // The base binding must run first so getView returns this view for the calls that follow.
        super.bindView(view);
        startLatencyOnViewCreated();
        refreshHeaderViews();
        // Binding the view starts the first-page load, so each bind issues a new request.
        loadListData(false);
    }

    @Override
    public void unbindView() {
        // Pending loads are cancelled before the view is detached.
        if (dataLoader != null) {
            dataLoader.cancel();
        }
        super.unbindView();
    }

    // ========== Private Methods ==========
    private String getEntitySearchTypeName() {
        // Returns an empty name when no search type is known, so logs never receive a null type
        // name.
        if (getContent().getSearchType() != null && getContent().getSearchType().getEntitySearchType() != null) {
            return getContent().getSearchType().getEntitySearchType().name();
        }
        return "";
    }

    private void applyListPage(TravelListPageBaseVO vo, boolean isNextPage) {
        // A response without an entity container leaves the model untouched, although onListLoad
        // still renders it.
        TravelEntityContainerVO data = vo.getEntityContainer();

        if (data == null) {
            return;
        }

        // Only a first page resets the page counter and takes the response's map boundary;
        // following pages keep both.
        if (!isNextPage) {
            getContent().resetPage();
            getContent().setMapBoundary(vo.getMapBoundary());
        }

        if (isTlpPage()) {
            getContent().setCategoryLinkGroup(vo.getCategoryLinkGroup());
        } else {
            getContent().setHeaderImage(vo.getTsrpHeaderImage());
        }
        getContent().setSearchMeta(vo.getSearchMeta());
        getContent().setPagination(data.getPagination());
        // Keyword data is rebuilt from the server's current values, so the server's interpretation
        // replaces what the user typed.
        getContent().setKeywordData(KeywordData.create(vo.getCurrentValue().getKeyword())
                .setProductId(vo.getCurrentValue().getProductId())
                .setRegionId(vo.getCurrentValue().getRegionId())
                .setPoiId(vo.getCurrentValue().getPoiId()));
        getContent().getSearchType().setRegionId(vo.getCurrentValue().getRegionId());
        getContent().getSearchType().setPoiId(vo.getCurrentValue().getPoiId());
        getContent().setMessage(vo.getResultTitle());
        // The calendar selection is recreated from the response's current value and then adjusted
        // per product type below.
        getContent().setCalendarSelect(TravelListPageBaseUtil.createCalendarSelectSource(getContent().getProductType(),
                vo.getCurrentValue()));
        // Ticket and tour use a single day: the end is set to the start and the end time cleared;
        // accommodation keeps a range but drops both times.
        if (getContent().getProductType().isTicketOrTour()) {
            getContent().getCalendarSelect().setSingleType(true);
            getContent().getCalendarSelect().setEnd(getContent().getCalendarSelect().getStart());
            getContent().getCalendarSelect().setEndTime(null);
        } else if (getContent().getProductType().isAccommodation()) {
            getContent().getCalendarSelect().setStartTime(null);
            getContent().getCalendarSelect().setEndTime(null);
        }
        getContent().setAdultChild(TravelAdultChildTimeOptionUtil
                .fromListCurrentValue(vo.getCurrentValue(), vo.getAdultChildOption()));
        // An empty filter list in the response keeps the previous filters, so selections are not
        // lost when the server omits them.
        if (CollectionUtil.isNotEmpty(vo.getFilters())) {
            getContent().setFilters(vo.getFilters());
        }
        getContent().setSearchFilter(vo.getRepresentativeFilter());
        // Guided filter chips are rebuilt from whichever filter list is now in the model.
        getContent().setResults(buildGuidedFilters(getContent().getFilters()));
        getContent().setNoResultMessage(vo.getNoHitResult());
        // The availability status is rebuilt from the response, with times included for rental
        // cars.
        getContent().setAvailabilityStatus(AvailabilityStatusData.from(vo.getCurrentValue(),
                getContent().getProductType().isRentalCar()));
        String searchId = getContent().getSearchMeta() != null
                ? getContent().getSearchMeta().getSearchId() : "";
        // Next pages append their entities; a first page with a result title starts with a title
        // item followed by the entities; otherwise the first page is just the entities.
        if (isNextPage) {
            getContent().getListItems().addAll(TravelListPageBaseUtil.toListItems(data.getEntityList(),
                    searchId));
        } else if (StringUtil.isNotEmpty(vo.getResultTitle())) {
            List<TravelListItemWrapper> listItems = new ArrayList<>();
            listItems.add(TravelSimpleInternalTitleTextListItem.create(vo.getResultTitle()));
            if (CollectionUtil.isNotEmpty(data.getEntityList())) {
                listItems.addAll(TravelListPageBaseUtil.toListItems(data.getEntityList(),
                        searchId));
            }
            getContent().setListItems(listItems);
        } else {
            getContent().setListItems(TravelListPageBaseUtil.toListItems(data.getEntityList(),
                    searchId));
        }
        // The log data picks up the current keyword and the response's search ids so later clicks
        // and impressions carry them.
        if (getContent().getLogDataInfo() != null) {
            getContent().getLogDataInfo().setSearchKeyword(vo.getCurrentValue().getKeyword());
            getContent().getLogDataInfo().setSearchId(vo.getSearchMeta().getSearchId());
            getContent().getLogDataInfo().setSearchGroupId(vo.getSearchMeta().getSearchGroupId());
        }
        // The selected flag holds whether the product type supports the map; setMapFeatureSupport
        // and updateMapIfNeeded read it.
        getContent().setSelected(TravelProductType.checkMapFeatureSupported(getContent().getProductType()));

        // Rental cars also get their display category codes, pick-up and return time options (a
        // single-type calendar using them) and, when search meta exists, its display category code
        // as sort order.
        if (getContent().getProductType().isRentalCar()) {
            getContent().setContentsList(vo.getDisplayCategoryCodes());
            getContent().setItems(TravelAdultChildTimeOptionUtil
                    .getPickupReturnTimeOptions(ListUtil.singletonListOrEmpty(vo.getRentalCarSearchOption())));
            getContent().getCalendarSelect().setSingleType(true)
                    .setTimeOption(getContent().getItems());
            if (getContent().getSearchMeta() != null) {
                getContent().setSortOrder(getContent().getSearchMeta().getRentalCarDisplayCategoryCode());
            }
        }

        // The rebuilt status is pushed to the holder so later hasChanged checks compare against
        // the server's values.
        statusHolder.updateStatus(getContent().getAvailabilityStatus(),
                getContent().getProductType());
    }

    private void sendClickEvent(EventSender sender) {
        // A null sender is ignored; every click is sent to the same element-click target, with the
        // tlp flag telling the two page modes apart.
        if (sender == null) {
            return;
        }
        sender.finishLumberjack()
                .setTlp(isTlpPage())
                .build()
                .send(SchemaModelTarget.TLP_CLICK_ELEMENT);
    }

    private void reportTtiProductType() {
        TravelBaseProductListItem baseProductListItem = TravelListPageBaseUtil
                .getProductItemAt(getContent().getListItems(), 0);
        // Reports the first product item's type as the TTI "type" extra; nothing is reported when
        // the list has no product item or there is no TTI logger.
        if (baseProductListItem == null || latencyLogger.getTtiLogger() == null) {
            return;
        }
        latencyLogger.getTtiLogger().putExtra("type", baseProductListItem.getProductType());
    }

    /**
     * First pages refresh the full header (mode widget, search text, dates, sort, filter count,
     * map support, rental-car codes); next pages update only pagination, total count and the list.
     */
    private void renderListResult(boolean isNextPage) {
        TravelListPageView view = getView();
        view.dataResult(true);
        view.updatePagination(getContent().getPagination());
        if (!isNextPage) {
            if (isTlpPage()) {
                view.updateCategoryLinkGroup(getContent().getCategoryLinkGroup());
            } else {
                view.updateTsrpHeaderImage(getContent().getHeaderImage());
            }
            view.updateSearchWizardViewType(getContent().getProductType());
            view.updateSearchText(buildSearchText());
            updateDateViews();
            updateSortLabel();
            view.showListHeader();

            view.updateSelectedFilterCount(TravelSearchFilterUtil
                    .countSelectedFilters(getContent().getFilters()));
            view.updateViewByFilter(getContent().getFilters(),
                    getContent().getResults(), getContent().getSearchFilter());
            // The view is fetched again for the remaining header updates on the first page.
            TravelListPageView currentView = getView();
            currentView.setMapFeatureSupport(getContent().getSelected());

            if (getContent().getProductType().isRentalCar()) {
                currentView.updateDisplayCategoryCodes(getContent().getContentsList(),
                        getContent().getSortOrder());
            }
        }

        // Reads the total count from pagination.
        view.updateListTotalCount(getContent().getPagination().getTotalCount());
        refreshListView(isNextPage);
        // Map refresh runs after the list so it sees the items just rendered.
        updateMapIfNeeded();
    }

    private void refreshListView(boolean isNextPage) {
        // The no-result layout is chosen from isNoResult, and the view is told whether any guided
        // filters exist.
        if (isNoResult()) {
            getView().showNoHitResultView(isTlpPage(),
                    getContent().getNoResultMessage(),
                    CollectionUtil.isEmpty(getContent().getResults()));
        } else {
            getView().hideNoHitResultView(CollectionUtil.isEmpty(getContent().getResults()));
        }
        // Next pages only notify the adapter; first pages replace the list, scroll to top and send
        // keyword impressions.
        if (isNextPage) {
            getView().notifyDataSetChanged();
        } else {
            getView().updateList(getContent().getListItems());
            getView().moveScrollToTop();

            sendKeywordImpressions();
        }
    }

    private void updateSortLabel() {
        // With no filters the sort label is left as it is; otherwise only the first sort filter is
        // checked and an empty title is shown when none of its values is selected.
        if (CollectionUtil.isEmpty(getContent().getFilters())) {
            return;
        }
        String title = "";
        for (TravelSearchFilter filter : getContent().getFilters()) {
            if (!filter.isSort()) {
                continue;
            }
            if (!CollectionUtil.isEmpty(filter.getFilterValues())) {
                for (SearchFilterValue value : filter.getFilterValues()) {
                    if (value != null && value.isSelected()) {
                        title = value.getText();
                        break;
                    }
                }
            }
            break;
        }
        getView().updateSortText(title);
    }

    private String buildSearchText() {
        // A non-empty keyword is shown as is; otherwise the placeholder depends on page mode and
        // product type.
        if (getContent().getKeywordData() != null
                && !StringUtil.isEmpty(getContent().getKeywordData().getKeyword())) {
            return getContent().getKeywordData().getKeyword();
        }
        TravelProductType productType = getContent().getProductType();
        if (!isTlpPage()) {
            if (TravelProductType.ACCOMMODATION == productType) {
                return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_input_destination);
            } else if (TravelProductType.TICKET == productType) {
                return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_default_search_text_ticket);
            } else if (TravelProductType.TOUR == productType) {
                return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_default_search_text_tour);
            } else {
                return "";
            }
        } else {
            // On list pages a non-accommodation title is shown before the category placeholder,
            // for example title "Tours" gives "Tours " plus that string.
            if (TravelProductType.ACCOMMODATION == productType) {
                return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_input_destination);
            } else if (StringUtil.isNotEmpty(getContent().getTitle())) {
                return getContent().getTitle() + " "
                        + resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_default_search_text_category);
            } else {
                return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_default_search_text_category);
            }
        }
    }

    private String buildDateLabel(CalendarSelectSource calendarSelect, boolean onList) {
        // Tickets show no date; tours show a single relative or all-dates label; rental cars show
        // date and time at both ends.
        if (calendarSelect == null) {
            return "";
        }
        TravelProductType productType = getContent().getProductType();
        if (productType.isTicket()) {
            return "";
        }
        if (productType.isTour()) {
            return buildTourDateLabel();
        }
        if (productType.isRentalCar()) {
            return formatRentalCarDates(calendarSelect);
        }
        // onList true formats the model's calendar selection as a range for the list header; false
        // allows the today/tomorrow wording of formatStayDates.
        return onList
                ? TravelDateUtil.formatDateTimeRange(resources,
                getContent().getCalendarSelect())
                : formatStayDates(calendarSelect);
    }

    private String formatRentalCarDates(CalendarSelectSource calendarSelect) {
        // If either date string is empty the no check-in/check-out text is returned instead of a
        // range.
        if (StringUtil.isAnyEmpty(calendarSelect.getStart().valueString(),
                calendarSelect.getEnd().valueString())) {
            return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_no_check_in_check_out);
        }

        return TravelDateFormatter.formatDateWithTime(resources.getResources(),
                calendarSelect.getStart().valueString(),
                calendarSelect.getStartTime().valueString(), true)
                + " - "
                + TravelDateFormatter.formatDateWithTime(resources.getResources(),
                calendarSelect.getEnd().valueString(),
                calendarSelect.getEndTime().valueString(), true);
    }

    private String buildTourDateLabel() {
        // && binds tighter than ||, so this is true when the status date type is ALL or when the
        // calendar's own date type reports all.
        boolean isAllSearch = getContent().getAvailabilityStatus() != null
                && getContent().getAvailabilityStatus()
                .getDateSearchType() == TravelDateSearchType.ALL
                || getContent().getCalendarSelect() != null
                && getContent().getCalendarSelect().getDateSearchType() != null
                && getContent().getCalendarSelect().getDateSearchType().isAll();
        if (isAllSearch) {
            return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_all_date);
        }
        // Without a calendar selection a freshly created date is formatted instead.
        CalendarDate startDate = getContent().getCalendarSelect() == null
                ? CalendarDate.create()
                : getContent().getCalendarSelect().getStart();
        return TravelDateUtil.formatRelativeDateLabel(resources, startDate);
    }

    private String formatStayDates(CalendarSelectSource calendarSelect) {
        // Dates are compared as date keys, so a start equal to today's key and an end equal to the
        // next day's key select the today/tomorrow wording.
        String startDate = TravelDateUtil
                .formatCalendarAsDateKey(calendarSelect.getStart().getCalendar());
        String endDate = TravelDateUtil
                .formatCalendarAsDateKey(calendarSelect.getEnd().getCalendar());
        String todayKey = TravelDateUtil.formatCalendarAsDateKey(Calendar.getInstance());
        String tomorrowKey = TravelTimeUtil.getNextDate(todayKey);
        String dayAfterTomorrowKey = TravelTimeUtil.getNextDate(tomorrowKey);

        // Each relative wording applies only when no style is remembered yet or the same style was
        // chosen before; any other range falls back to the plain range format.
        if (todayKey.equals(startDate) && tomorrowKey.equals(endDate)
                && (dateDisplayType == null || dateDisplayType == DateDisplayType.TODAY_TOMORROW)) {
            dateDisplayType = DateDisplayType.TODAY_TOMORROW;
            return formatTodayTomorrowDates();
        }
        if (tomorrowKey.equals(startDate) && dayAfterTomorrowKey.equals(endDate)
                && (dateDisplayType == null || dateDisplayType == DateDisplayType.TOMORROW_AND_THE_DAY_AFTER_TOMORROW)) {
            dateDisplayType = DateDisplayType.TOMORROW_AND_THE_DAY_AFTER_TOMORROW;
            return formatTomorrowDayAfterDates();
        }
        return TravelDateUtil.formatDateTimeRange(resources,
                getContent().getCalendarSelect());
    }

    private String formatTodayTomorrowDates() {
        // Prefixes the start with the today label and the end with the tomorrow label, then joins
        // both with the dash format string.
        CalendarSelectSource calendarSelect = getContent().getCalendarSelect();
        if (calendarSelect == null) {
            return "";
        }

        String todayLabel = TravelDateUtil.formatDateWithWeekday(resources,
                calendarSelect.getStart());
        todayLabel = resources.getString(com.telvilia.mobile.domain.travel.common.R.string.travel_today)
                + " " + todayLabel;

        String tomorrowLabel = TravelDateUtil.formatDateWithWeekday(resources,
                calendarSelect.getEnd());
        tomorrowLabel = resources.getString(com.telvilia.mobile.domain.travel.common.R.string.travel_tomorrow)
                + " " + tomorrowLabel;

        return String.format(resources.getString(com.telvilia.mobile.domain.travel.common.R.string.travel_dash),
                todayLabel, tomorrowLabel);
    }

    private String formatTomorrowDayAfterDates() {
        // Same as formatTodayTomorrowDates but with the tomorrow and day-after-tomorrow labels.
        CalendarSelectSource calendarSelect = getContent().getCalendarSelect();
        if (calendarSelect == null) {
            return "";
        }

        String tomorrowLabel = TravelDateUtil.formatDateWithWeekday(resources,
                calendarSelect.getStart());
        tomorrowLabel = resources.getString(com.telvilia.mobile.domain.travel.common.R.string.travel_tomorrow)
                + " " + tomorrowLabel;

        String dayAfterTomorrowLabel = TravelDateUtil.formatDateWithWeekday(resources,
                calendarSelect.getEnd());
        dayAfterTomorrowLabel = resources.getString(
                com.telvilia.mobile.domain.travel.common.R.string.travel_the_day_after_tomorrow)
                + " " + dayAfterTomorrowLabel;

        return String.format(resources.getString(com.telvilia.mobile.domain.travel.common.R.string.travel_dash),
                tomorrowLabel, dayAfterTomorrowLabel);
    }

    private String buildCustomerCountLabel() {
        // Only accommodation with a non-zero guest total gets a label; for example 2 adults and 1
        // child give a total of 3, formatted as the people count with "3".
        if (getContent().getProductType().isAccommodation()
                && getContent().getAdultChild() != null
                && getContent().getAdultChild().getTotalCustomerCount() != 0) {
            return String.format(resources.getString(com.telvilia.mobile.domain.review.common.R.string.people_count),
                    String.valueOf(getContent().getAdultChild().getTotalCustomerCount()));
        }
        return "";
    }

    private void updateDateViews() {
        CalendarSelectSource calendarSelect = getContent().getCalendarSelect();
        if (calendarSelect == null) {
            return;
        }
        // The guest label is built once and reused for the guest area and the header.
        String dateCountLabel = buildCustomerCountLabel();
        TravelListPageView view = getView();
        // The search area receives the non-list date label, which may use the relative wording,
        // and an empty second text.
        view.updateStartEndDate(calendarSelect, buildDateLabel(calendarSelect, false),
                "");

        // The guest layout is hidden when adult/child data is missing or says it cannot be shown.
        if (getContent().getAdultChild() != null && getContent().getAdultChild().canShow()) {
            view.updateCustomerCount(dateCountLabel);
        } else {
            view.hideCustomerLayout();
        }
        view.updateHeaderStartEndDateCustomerCount(buildDateLabel(calendarSelect, true),
                dateCountLabel);
    }

    private boolean isNoResult() {
        // && binds tighter than ||, so this is true when pagination is missing, when the first
        // page reports a zero total, or when the list holds no items.
        return getContent().getPagination() == null
                || getContent().getPagination().isFirstPage()
                && getContent().getPagination().isTotalCountZero()
                || CollectionUtil.isEmpty(getContent().getListItems());
    }

    private void sendKeywordImpressions() {
        // Takes up to 6 product items from the list.
        List<TravelBaseProductListItem> showItems = TravelListPageBaseUtil
                .getProductItems(getContent().getListItems(), 6);
        // Sent only for keyword searches without a link code and with at least one product item
        // shown.
        if (CollectionUtil.isNotEmpty(showItems)
                && StringUtil.isEmpty(getContent().getLinkCode())
                && StringUtil.isNotEmpty(getContent().getKeywordData().getKeyword())) {
            sendFacebookKeywordEvent(showItems, getContent().getKeywordData().getKeyword());
        }
    }

    private void sendFacebookKeywordEvent(List<TravelBaseProductListItem> showItems,
                                          String search) {
        logger.createFacebookSender(facebookLogger)
                .setItems(showItems)
                .setSearchKeyword(search)
                .send();
    }

    private void showAdultChildDialog() {
        // Both a calendar selection and adult/child data are required before the guest dialog
        // opens.
        if (getContent().getCalendarSelect() == null || getContent().getAdultChild() == null) {
            return;
        }
        TravelListPageView view = getView();
        view.showAdultChildDialog(getContent().getCalendarSelect(), getContent().getAdultChild());
    }

    private void moveToMapView() {
        // The map screen receives the current search condition, including map boundary and guests,
        // and the current availability status.
        getView().moveToMap(TravelSearchCondition.create()
                        .setProductType(getContent().getProductType().name())
                        .setProductDetailTypes(getContent().getDetailTypeOptions())
                        .setKeywordData(getContent().getKeywordData())
                        .setCategoryId(getContent().getCategoryId())
                        .setLinkCode(getContent().getLinkCode())
                        .setCalendarSelectSource(getContent().getCalendarSelect())
                        .setAdultChildData(getContent().getAdultChild())
                        .setMapBoundary(getContent().getMapBoundary())
                        .setFilters(getContent().getFilters()),
                getContent().getAvailabilityStatus());
    }

    private void applySearchSelections(CalendarSelectSource calendarSelect,
                                               AdultChildData adultChild) {
        // Dates and guests are applied independently; a null argument leaves that part of the
        // model and status unchanged.
        if (calendarSelect != null) {
            getContent().setCalendarSelect(calendarSelect);
            getContent().getAvailabilityStatus()
                    .setStartDate(calendarSelect.getStart().valueString())
                    .setEndDate(calendarSelect.getEnd().valueString());

        }
        if (adultChild != null) {
            getContent().setAdultChild(adultChild);
            getContent().getAvailabilityStatus()
                    .setAdultCount(adultChild.getAdultValue())
                    .setChildAges(adultChild.getChildAges());

        }
    }

    private void applyAutoCompleteKeyword(TravelAutoCompleteItemVO item, String channel) {
        // Also resets the search type's region and POI ids and the header search text; callers
        // resolve the entity search type afterwards.
        if (item == null) {
            return;
        }
        getContent().setKeywordData(KeywordData.from(item));
        if (getContent().getLogDataInfo() != null) {
            getContent().getLogDataInfo().setSearchKeyword(item.getKeyword());
            getContent().getLogDataInfo().setChannel(channel);
        }
        if (getContent().getSearchType() != null) {
            getContent().getSearchType().setRegionId(item.getRegionId());
            getContent().getSearchType().setPoiId(item.getPoiId());
        }
        getView().updateSearchText(buildSearchText());
    }

    private void applyFilters(List<TravelSearchFilter> filters) {
        // A null or empty list keeps the existing filters.
        if (CollectionUtil.isNotEmpty(filters)) {
            getContent().setFilters(filters);
        }
    }

    private void applyCalendarSource(TravelListContentsModel contents,
                                             CalendarSelectSource calendarSelect,
                                             TravelProductType productType) {
        // An empty start date is filled from the holder's status for this product type, including
        // times; an ALL date search type is kept rather than replaced.
        if (calendarSelect.getStart().isEmpty()) {
            AvailabilityStatusData availabilityStatusData = statusHolder
                    .getAvailabilityStatus(productType);
            calendarSelect.setStart(CalendarDate.create(availabilityStatusData.getStartDate()));
            calendarSelect.setEnd(CalendarDate.create(availabilityStatusData.getEndDate()));
            calendarSelect.setStartTime(new CalendarTime(availabilityStatusData.getStartTime()));
            calendarSelect.setEndTime(new CalendarTime(availabilityStatusData.getEndTime()));
            if (calendarSelect.getDateSearchType() != TravelDateSearchType.ALL) {
                calendarSelect.setDateSearchType(availabilityStatusData.getDateSearchType());
            }
            calendarSelect.setProductType(productType);
        }

        // The calendar is stored whether or not it was filled, and its date search type is copied
        // onto the model's status when a status exists.
        contents.setCalendarSelect(calendarSelect);
        if (contents.getAvailabilityStatus() != null) {
            contents.getAvailabilityStatus().setDateSearchType(calendarSelect.getDateSearchType());
        }
    }

    private void applyKeywordData(TravelListContentsModel contents, KeywordData keywordData) {
        // Keeps the search type's region and POI ids in line with the keyword data.
        contents.setKeywordData(keywordData);
        contents.getSearchType().setPoiId(keywordData.getPoiId());
        contents.getSearchType().setRegionId(keywordData.getRegionId());
    }

    private AvailabilityStatusData resolveAvailabilityStatus(TravelListItemWrapper itemWrapper) {
        String availableStartDate = "";
        // Only default list items contribute an available start date; others leave it empty.
        if (itemWrapper instanceof TravelDefaultListItem) {
            TravelDefaultListItem defaultListItem = (TravelDefaultListItem) itemWrapper;
            if (StringUtil.isNotEmpty(defaultListItem.getAvailableStartDate())) {
                availableStartDate = defaultListItem.getAvailableStartDate();
            }
        }
        // The model's own status object is returned unless its date type is ALL; in that case, or
        // when there is no status, a new empty status with only the item's start date is built.
        boolean hasValidAvailabilityStatus = getContent().getAvailabilityStatus() != null
                && getContent().getAvailabilityStatus().getDateSearchType() != TravelDateSearchType.ALL;

        if (hasValidAvailabilityStatus) {
            return getContent().getAvailabilityStatus();
        }

        AvailabilityStatusData availabilityStatusData = AvailabilityStatusData.empty();
        availabilityStatusData.setStartDate(availableStartDate);

        return availabilityStatusData;
    }

    private boolean isTicketOrTourAllDates() {
        // True only for ticket or tour pages whose status date search type reports all.
        return getContent().getProductType().isTicketOrTour()
                && getContent().getAvailabilityStatus() != null
                && getContent().getAvailabilityStatus().getDateSearchType() != null
                && getContent().getAvailabilityStatus().getDateSearchType().isAll();
    }

    private TravelEntitySearchType resolveEntitySearchType(boolean isRegionSearch, boolean isPOISearch) {

        // POI wins over region: with both ids present the result is POI, with only a region id
        // REGION, and with neither DEFAULT.
        return isPOISearch ? TravelEntitySearchType.POI
                : isRegionSearch ? TravelEntitySearchType.REGION : TravelEntitySearchType.DEFAULT;
    }

    private void toggleFilterValue(SearchFilterValue searchFilterValue, TravelSearchFilter searchFilter) {
        // Sets every matching model value and the tapped value to the opposite of the tapped
        // value's current state; each match also reloads and refreshes the filter views.
        if (searchFilter == null || CollectionUtil.isEmpty(searchFilter.getFilterValues())) {
            return;
        }
        for (SearchFilterValue filterValue : searchFilter.getFilterValues()) {
            if (filterValue == null || StringUtil.isEmpty(filterValue.getValue())) {
                continue;
            }
            if (filterValue.getValue().equals(searchFilterValue.getValue())) {
                boolean selected = searchFilterValue.isSelected();
                filterValue.setSelected(!selected);
                searchFilterValue.setSelected(!selected);
                markFilterChannelAndRefresh(true);
                // Filter views and the selected count are refreshed right after the reload
                // request, before its response arrives.
                getView().updateViewByFilter(getContent().getFilters(),
                        getContent().getResults(),
                        getContent().getSearchFilter());
                getView().updateSelectedFilterCount(TravelSearchFilterUtil
                        .countSelectedFilters(getContent().getFilters()));
            }
        }
    }

    private void toggleGuidedFilter(TravelDisplayGuidedFilter guidedFilter,
                                            TravelSearchFilter searchFilter) {
        // Works like toggleFilterValue but matches on the guided entry's value, flips the guided
        // entry too and logs a GUIDED_FILTER click per match.
        if (searchFilter == null || CollectionUtil.isEmpty(searchFilter.getFilterValues())) {
            return;
        }
        for (SearchFilterValue filterValue : searchFilter.getFilterValues()) {
            if (filterValue == null || StringUtil.isEmpty(filterValue.getValue())) {
                continue;
            }
            if (filterValue.getValue().equals(guidedFilter.getValue())) {
                boolean isSelected = guidedFilter.isSelected();
                filterValue.setSelected(!isSelected);
                guidedFilter.setSelected(!isSelected);

                EventSender builder = createSender(Area.GUIDED_FILTER, guidedFilter.getValue())
                        .setFilterText(guidedFilter.getText());
                // The new selected state is logged only for filters whose items allow multiple
                // children.
                if (searchFilter.isMultipleChildItemType()) {
                    builder.setStatus(guidedFilter.isSelected());
                }
                sendClickEvent(builder);
                markFilterChannelAndRefresh(true);
                getView().updateViewByFilter(getContent().getFilters(), getContent().getResults(),
                        getContent().getSearchFilter());
                getView().updateSelectedFilterCount(TravelSearchFilterUtil
                        .countSelectedFilters(getContent().getFilters()));
            }
        }
    }

    private void markFilterChannelAndRefresh(boolean isFiltering) {
        // The log channel is set to "filter" on every call, whatever isFiltering is, so the
        // following request and logs report that channel.
        if (getContent().getLogDataInfo() != null) {
            getContent().getLogDataInfo().setChannel("filter");
        }
        loadListData(isFiltering);
    }

    private void appendAdultChildParams(Uri.Builder builder) {
        if (getContent().getAdultChild() == null) {
            return;
        }
        // Child ages are joined with commas, so ages 3 and 7 become "3,7".
        String adultValue = getContent().getAdultChild().getAdultValue();
        String childAges = DelimiterUtil
                .joinCollectionWith(getContent().getAdultChild().getChildAges(), ",");
        builder.appendQueryParameter("numberOfAdults", adultValue);
        builder.appendQueryParameter("childrenAges", childAges);
    }

    private void appendFilterParam(Uri.Builder builder) {
        if (CollectionUtil.isEmpty(getContent().getFilters())) {
            return;
        }
        // The selected filter values are sent as one JSON string in the "filter" query parameter.
        String filterParam = TravelSearchFilterUtil
                .buildSelectedValuesJson(getContent().getFilters());
        builder.appendQueryParameter("filter", filterParam);
    }

    private void appendUrlParams(TravelListItemWrapper entity) {
        // Only search-message link items with a non-empty button scheme are rewritten; other items
        // pass through unchanged.
        if (!(entity instanceof TravelSearchMessageLinkListItem)) {
            return;
        }
        TravelSearchMessageLinkListItem item = (TravelSearchMessageLinkListItem) entity;
        if (StringUtil.isEmpty(item.getButtonScheme())) {
            return;
        }

        // Appends keyword, dates, guests and filters in that order and writes the result back onto
        // the item, so the view later reads the updated scheme.
        Uri.Builder builder = Uri.parse(item.getButtonScheme()).buildUpon();
        appendKeywordParam(builder);
        appendDateParams(builder);
        appendAdultChildParams(builder);
        appendFilterParam(builder);
        item.setButtonScheme(builder.build().toString());
    }

    private void appendKeywordParam(Uri.Builder builder) {
        // The keyword parameter is appended only when keyword data exists.
        if (getContent().getKeywordData() != null) {
            builder.appendQueryParameter("keyword", getContent().getKeywordData().getKeyword());
        }
    }

    private void appendDateParams(Uri.Builder builder) {
        if (getContent().getCalendarSelect() == null) {
            return;
        }
        // A missing start or end date is sent as an empty string rather than left out.
        String startDate = getContent().getCalendarSelect().getStart() == null
                ? "" : getContent().getCalendarSelect().getStart().valueString();
        String endDate = getContent().getCalendarSelect().getEnd() == null
                ? "" : getContent().getCalendarSelect().getEnd().valueString();
        builder.appendQueryParameter("startDate", startDate);
        builder.appendQueryParameter("endDate", endDate);
    }

    private String buildListUrl(String linkCode, boolean isFiltering) {
        boolean isFilteringValue = isFiltering;
        // Results-only URLs are used only when TravelABTest.isFeatureDisabled() is true and
        // isFiltering is true; in every other case the full-page URL is requested.
        if (!TravelABTest.isFeatureDisabled()) {
            isFilteringValue = false;
        }
        // An empty link code selects the search-results URLs; otherwise the list-page URLs
        // formatted with the link code.
        return StringUtil.isEmpty(linkCode)
                ? RequestUrisVO.formatUri(TravelUrlType
                .findUrl(isFilteringValue ? TravelUrlType.GET_TSRP_RESULTS_ONLY_V1 : TravelUrlType.GET_TSRP_V1))
                : RequestUrisVO.formatUri(
                TravelUrlType.findUrl(isFilteringValue ? TravelUrlType.GET_TLP_RESULTS_ONLY_V1 : TravelUrlType.GET_TLP_V1),
                linkCode);
    }

    private Map<String, Object> buildRequestParams(boolean nextPage) {
        Map<String, Object> requestBody = new HashMap<>();
        AvailabilityStatusData statusData = getContent().getAvailabilityStatus();
        if (statusData != null) {
            // Dates are sent only when valid and not in ticket or tour all-dates mode; times are
            // added only when both are non-empty.
            if (!isTicketOrTourAllDates() && statusData.hasValidDates()) {
                requestBody.put("checkInDate", statusData.getStartDate());
                requestBody.put("checkOutDate", statusData.getEndDate());

                if (StringUtil.areNotEmpty(statusData.getStartTime(), statusData.getEndTime())) {
                    requestBody.put("checkInTime", statusData.getStartTime());
                    requestBody.put("checkOutTime", statusData.getEndTime());
                }
            }

            // Guest counts and child ages are sent only for accommodation and only when the status
            // reports them as valid.
            if (getContent().getProductType().isAccommodation() && statusData.hasValidAdultCount()) {
                requestBody.put("numberOfAdults", statusData.getAdultCount());
            }

            if (getContent().getProductType().isAccommodation() && statusData.hasValidChildAges()) {
                requestBody.put("childrenAges", statusData.getChildAges());
            }
        }
        requestBody.put("travelSearchType", getContent().getSearchType());
        requestBody.put("productType", getContent().getProductType());
        requestBody.put("productDetailTypes", getContent().getDetailTypeOptions());
        requestBody.put("categoryId", getContent().getCategoryId());
        requestBody.put("linkCode", getContent().getLinkCode());
        // A first-page request always asks for page 1; a next-page request asks for the current
        // page plus one, for example page 3 gives 4.
        requestBody.put("page", nextPage ? getContent().getPagination().getPage() + 1 : 1);
        requestBody.put("keyword", getContent().getKeywordData().getKeyword());
        requestBody.put("productId", getContent().getKeywordData().getProductId());
        requestBody.put("appliedFilters", TravelSearchFilterUtil
                .getSelectedRequestValues(getContent().getFilters()));
        requestBody.put("channel", getContent().getLogDataInfo() == null ? ""
                : getContent().getLogDataInfo().getChannel());
        if (StringUtil.isNotEmpty(getContent().getSortOrder())) {
            requestBody.put("displayCategoryCode", getContent().getSortOrder());
        }

        // Tickets always send ALL as date search type; tours send the status's date search type
        // when it has one; other types send none.
        if (getContent().getProductType().isTicket()) {
            requestBody.put("dateSearchType", TravelDateSearchType.ALL.name());
        } else if (getContent().getProductType().isTour()
                && getContent().getAvailabilityStatus() != null
                && getContent().getAvailabilityStatus().getDateSearchType() != null) {
            requestBody.put("dateSearchType",
                    getContent().getAvailabilityStatus().getDateSearchType().name());
        }

        // Search ids are sent only with next-page requests, tying them to the search started by
        // the first page.
        if (nextPage && getContent().getSearchMeta() != null) {
            requestBody.put("searchId", getContent().getSearchMeta().getSearchId());
            requestBody.put("searchGroupId", getContent().getSearchMeta().getSearchGroupId());
        }
        return requestBody;
    }

    private void logItemClick(TravelListItemWrapper itemWrapper) {
        // Picks the click log by item type; items of any other type are not logged.
        if (itemWrapper instanceof TravelDefaultListItem) {
            TravelDefaultListItem item = (TravelDefaultListItem) itemWrapper;
            logDefaultItemClick(item);
        } else if (itemWrapper instanceof TravelCmsPanoramaListItem) {
            TravelCmsPanoramaListItem item = (TravelCmsPanoramaListItem) itemWrapper;
            logPanoramaClick(item);
        } else if (itemWrapper instanceof TravelSearchMessageLinkListItem) {
            TravelSearchMessageLinkListItem travelSearchMessageLinkListItem = (TravelSearchMessageLinkListItem) itemWrapper;
            logSearchMessageClick(travelSearchMessageLinkListItem);
        }
    }

    private void logDefaultItemClick(TravelDefaultListItem item) {
        String productId = item.getTravelProductId();
        String filterKey = buildFilterLogParam();
        TravelLogDataInfo logData = getContent().getLogDataInfo();
        // The item's rank is stored in the shared log data, which is then attached to this and
        // later logs.
        if (logData != null) {
            logData.setSearchRank(item.getRankingNo());
        }
        logger.createEventSender(getClickDealLabel())
                .setTravelSearchType(getEntitySearchTypeName())
                .setLinkCode(getContent().getLinkCode())
                .setProductType(getContent().getProductType().name())
                .setFilterKey(filterKey)
                .setTravelDateSearchType(getContent().getAvailabilityStatus() != null
                        && getContent().getAvailabilityStatus().getDateSearchType() != null
                        ? getContent().getAvailabilityStatus().getDateSearchType().name() : null)
                .putLogDataInfo(logData)
                .setSearchId(item.getSearchId())
                .setCoupangSrl(productId)
                .finishLumberjack()
                .build()
                .send(isTlpPage() ? SchemaModelTarget.TLP_CLICK_PLP_DEAL : SchemaModelTarget.TSRP_CLICK_SEARCH_DEAL);

        // The item index is the item's list position, shifted by one when
        // TravelABTest.isFeatureDisabled() is true, for example position 4 becomes 5.
        sendClickEvent(createEventSender(Area.LIST, Feature.ITEM)
                .setItemIndex(TravelListPageBaseUtil
                        .getItemPosition(getContent().getListItems(), item) + (TravelABTest.isFeatureDisabled() ? 1 : 0))
                .setCoupangSrl(productId));
    }

    private void logSearchMessageClick(TravelSearchMessageLinkListItem itemWrapper) {
        TravelLogDataInfo logData = getContent().getLogDataInfo();
        // Logs the link click with the item's scheme as it is before appendUrlParams rewrites it
        // in onItemClick.
        logger.createEventSender(resources.getString(
                        com.telvilia.mobile.common.R.string.event_travel_search_message_link))
                .putLogDataInfo(logData)
                .setLinkCode(getContent().getLinkCode())
                .setProductType(getContent().getProductType().name())
                .setScheme(itemWrapper.getButtonScheme())
                .finishLumberjack()
                .build()
                .send(isTlpPage() ? SchemaModelTarget.TLP_CLICK_PLP_DEAL : SchemaModelTarget.TSRP_CLICK_SEARCH_DEAL);
        sendClickEvent(createEventSender(Area.LIST, Feature.SEARCH_MESSAGE_LINK));
    }

    private void logPanoramaClick(TravelCmsPanoramaListItem item) {
        // Panorama clicks store the rank and log a BANNER/ITEM click with the item's list position
        // and product id.
        String productId = item.getTravelProductId();
        TravelLogDataInfo logData = getContent().getLogDataInfo();
        if (logData != null) {
            logData.setSearchRank(item.getRankingNo());
        }
        sendClickEvent(createEventSender(Area.BANNER, Feature.ITEM)
                .setItemIndex(TravelListPageBaseUtil.getItemPosition(getContent().getListItems(),
                        item))
                .setCoupangSrl(productId));
    }

    private String fetchStartDateParam() {
        // The fetch helpers return null when the model has no status, so the tracking params
        // receive null instead of failing.
        if (getContent().getAvailabilityStatus() == null) {
            return null;
        }
        return getContent().getAvailabilityStatus().getStartDate();
    }

    private String fetchEndDateParam() {
        if (getContent().getAvailabilityStatus() == null) {
            return null;
        }
        return getContent().getAvailabilityStatus().getEndDate();
    }

    private String fetchAdultCountParam() {
        if (getContent().getAvailabilityStatus() == null) {
            return null;
        }
        return getContent().getAvailabilityStatus().getAdultCount();
    }

    private String fetchChildAgesParam() {
        if (getContent().getAvailabilityStatus() == null) {
            return null;
        }
        return getContent().getAvailabilityStatus().getChildAgesString();
    }

    private String buildFilterLogParam() {
        // In all-dates mode the start and end dates are left out of the tracking params, while
        // guests and filters are still included.
        boolean isAllSearch = getContent().getAvailabilityStatus() != null
                && getContent().getAvailabilityStatus().getDateSearchType() != null
                && getContent().getAvailabilityStatus().getDateSearchType().isAll();
        return TravelSearchFilterUtil.buildTrackingParams(isAllSearch ? null : fetchStartDateParam(),
                isAllSearch ? null : fetchEndDateParam(),
                fetchAdultCountParam(),
                fetchChildAgesParam(),
                getContent().getFilters());
    }

    private void logFeatureEvent(Area area, Feature feature) {
        // A missing area or feature skips the log entirely.
        if (area == null || feature == null) {
            return;
        }
        sendClickEvent(createEventSender(area, feature));
    }

    private EventSender createEventSender(Area area, Feature feature) {
        // A null feature is passed on as a null feature value.
        return createSender(area, feature != null ? feature.getValue() : null);
    }

    private EventSender createSender(Area area, String value) {
        // Base builder for all click logs on this page: event id by page mode, area and value,
        // plus product type, link code and log data.
        return logger.createEventSender(getEventId())
                .setArea(area)
                .setFeatureValue(value)
                .setProductType(getContent().getProductType().name())
                .setLinkCode(getContent().getLinkCode())
                .putLogDataInfo(getContent().getLogDataInfo());
    }

    private String getEventId() {
        return resources.getString(isTlpPage() ? Target.TLP.getEventId() : Target.TSRP.getEventId());
    }

    private String getLogLabel() {
        return getContent().getLogDataInfo() == null ? "" : getContent().getLogDataInfo().getLogLabel();
    }

    private String getClickDealLabel() {
        return resources.getString(isTlpPage() ? com.telvilia.mobile.common.R.string.click_plp_deal
                : com.telvilia.mobile.common.R.string.click_search_deal);
    }

    private String getImpressionLabel() {
        return resources.getString(isTlpPage() ? com.telvilia.mobile.common.R.string.impression_plp
                : com.telvilia.mobile.common.R.string.impression_ranking);
    }

    private void logView() {
        TravelLogDataInfo logData = getContent().getLogDataInfo();
        if (logData != null) {
            // The search rank is cleared first so a rank stored by an earlier item click is not
            // attached to this page view.
            logData.setSearchRank("");
        }
        // No page view is logged when the logger returns no sender.
        ViewSender builder = logger.createViewSender(resources.getString(isTlpPage() ? Target.TLP.getViewId() : Target.TSRP.getViewId()));
        if (builder == null) {
            return;
        }
        builder.setProductType(getContent().getProductType().name())
                .setFilterKey(buildFilterLogParam())
                .setTravelSearchType(getEntitySearchTypeName())
                .setTravelDateSearchType(getContent().getAvailabilityStatus() != null
                        && getContent().getAvailabilityStatus().getDateSearchType() != null
                        ? getContent().getAvailabilityStatus().getDateSearchType().name() : null)
                .setLinkCode(getContent().getLinkCode())
                .setProductType(getContent().getProductType().name())
                .putLogDataInfo(logData)
                .toLumberjackRecorded()
                .setTlp(isTlpPage())
                .build()
                .send(SchemaModelTarget.TLP_PAGE_VIEW);
    }

    private List<TravelDisplayGuidedFilter> buildGuidedFilters(List<TravelSearchFilter> filters) {
        // A guided filter becomes a single entry for the whole group with no value; other filters
        // contribute one entry for each of their guided values.
        List<TravelDisplayGuidedFilter> guidedFilters = new ArrayList<>();
        if (CollectionUtil.isEmpty(filters)) {
            return guidedFilters;
        }
        for (TravelSearchFilter filter : filters) {
            if (filter.isGuided()) {
                addGuidedFilter(guidedFilters, filter);
            } else {
                addGuidedFilterValues(guidedFilters, filter);
            }
        }
        return guidedFilters;
    }

    private void addGuidedFilter(List<TravelDisplayGuidedFilter> guidedFilters,
                                         TravelSearchFilter filter) {
        TravelDisplayGuidedFilter guidedFilter = new TravelDisplayGuidedFilter();
        // Whole-group entries carry type, name and selection but no value, which makes
        // onGuidedFilterClick open the drawer instead of toggling.
        guidedFilter.setType(filter.getType());
        guidedFilter.setText(filter.getName());
        guidedFilter.setSelected(filter.isSelected());
        guidedFilters.add(guidedFilter);
    }

    private void addGuidedFilterValues(List<TravelDisplayGuidedFilter> guidedFilters,
                                               TravelSearchFilter searchFilter) {
        if (CollectionUtil.isEmpty(searchFilter.getFilterValues())) {
            return;
        }
        // Each guided value keeps its filter's type so onGuidedFilterClick can find the filter
        // again by type.
        for (SearchFilterValue filterValue : searchFilter.getFilterValues()) {
            if (filterValue.isGuided()) {
                TravelDisplayGuidedFilter guidedFilter = new TravelDisplayGuidedFilter();
                guidedFilter.setType(searchFilter.getType());
                guidedFilter.setValue(filterValue.getValue());
                guidedFilter.setText(filterValue.getText());
                guidedFilter.setSelected(filterValue.isSelected());
                guidedFilters.add(guidedFilter);
            }
        }
    }

    private void openGuidedFilterDrawer(TravelDisplayGuidedFilter guidedFilter) {
        // Logs the filter type plus "Open", then shows the drawer with that filter's group
        // expanded, passing 300L as the expand argument.
        sendClickEvent(createSender(Area.GUIDED_FILTER, guidedFilter.getType() + "Open"));
        getView().showFilterDrawer();
        getView().expandFilterGroup(guidedFilter.getType(), 300L);
    }

    /**
     * Relative wording styles that formatStayDates can choose and remember in dateDisplayType.
     */
    private enum DateDisplayType {
        TODAY_TOMORROW, TOMORROW_AND_THE_DAY_AFTER_TOMORROW
    }
}
