/*
 * Drives a brand shop product list screen by building its model from the launch intent data,
 * loading the first page and further pages of deals, and pushing the results into the view. After
 * a first page arrives, the deal list is applied to the model, a static filter may be requested,
 * the view is refreshed, and a recommend widget may be requested; the filter and recommend
 * responses then re-render parts of the list. Filter, sort, keyword and availability changes all
 * rebuild model state and go back through requestProductList. The model is the shared state: its
 * next-page URL works as a pagination cursor that is cleared whenever a request starts, and its
 * filter loading status gates when filters may be rendered. Latency measuring starts in the
 * constructor and is marked rendered once an error or an empty or filter panel is shown.
 */
package com.telvilia.mobile.domain.brandshop.redesign.presenter;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.LazyListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.RecommendWidgetInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.domainmodel.search.ProductListData;
import com.telvilia.mobile.common.dto.ActionEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterShortcutBar;
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.architecture.mvp.LogViewEvent;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandCollectionRankingHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopImpressionLoggerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopListHorizontalImpressionLogInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandWishEventHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData;
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopContract;
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor;
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.IBrandShopStatisticsTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopModelUtils;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements several interactor and filter callback interfaces so that it can pass itself as the
 * callback to each interactor; several of these callbacks are left as no-ops.
 */
public class BrandShopListRedesignPresenter extends MvpBasePresenterModel<BrandShopContract.View, BrandShopModel>
        implements FilterInteractor.AsyncFilterCallback, FilterInteractor.Callback, LazyListLoadInteractor.Callback,
        ListLoadInteractor.Callback, RecommendWidgetInteractor.Callback, FilterContract.Callback,
        LogLifeCycle, LogViewEvent, BrandShopContract.Presenter {
    private final BrandShopIntentData intentData;
    private final ResourceWrapper resourceWrapper;
    /**
     * Null-checked before use in dispatchItemAction, so it may be absent.
     */
    private final ProductListIntentDispatcher intentDispatcher;
    private final ListLoadInteractor listLoadInteractor;
    private final LazyListLoadInteractor lazyLoadInteractor;
    private final BrandShopFilterInteractor filterInteractor;
    private final IBrandShopImpressionLoggerInteractor impressionLogger;
    private final LatencyInteractor latencyInteractor;
    private final IBrandShopStatisticsTrackerInteractor statisticsTracker;
    /**
     * Null-checked at every use in this class, so the screen works without wish event handling.
     */
    private final IBrandWishEventHandleInteractor wishEventInteractor;
    private final IBrandCollectionRankingHandleInteractor rankingInteractor;
    private final IBrandShopListHorizontalImpressionLogInteractor horizontalImpressionLogger;
    private final RecommendWidgetInteractor recommendWidgetInteractor;
    private final FilterViewController filterViewController;

    public BrandShopListRedesignPresenter(BrandShopIntentData intentData,
                                          ResourceWrapper resourceWrapper,
                                          ProductListIntentDispatcher intentDispatcher,
                                          ListLoadInteractor listLoadInteractor,
                                          LazyListLoadInteractor lazyLoadInteractor,
                                          BrandShopFilterInteractor filterInteractor,
                                          IBrandShopImpressionLoggerInteractor impressionLogger,
                                          LatencyInteractor latencyInteractor,
                                          IBrandShopStatisticsTrackerInteractor statisticsTracker,
                                          IBrandWishEventHandleInteractor wishEventInteractor,
                                          IBrandCollectionRankingHandleInteractor rankingInteractor,
                                          IBrandShopListHorizontalImpressionLogInteractor horizontalImpressionLogger,
                                          RecommendWidgetInteractor recommendWidgetInteractor,
                                          FilterViewController filterViewController) {
        this.intentData = intentData;
        this.resourceWrapper = resourceWrapper;
        this.intentDispatcher = intentDispatcher;
        this.listLoadInteractor = listLoadInteractor;
        this.lazyLoadInteractor = lazyLoadInteractor;
        this.filterInteractor = filterInteractor;
        this.impressionLogger = impressionLogger;
        this.latencyInteractor = latencyInteractor;
        this.statisticsTracker = statisticsTracker;
        this.wishEventInteractor = wishEventInteractor;
        this.rankingInteractor = rankingInteractor;
        this.horizontalImpressionLogger = horizontalImpressionLogger;
        this.recommendWidgetInteractor = recommendWidgetInteractor;
        this.filterViewController = filterViewController;
        // Latency measuring starts before the model is created, so the measured time also covers
        // model setup and the first load until markLatencyRendered is called.
        startLatencyMeasure();
        setModel(createModel());
    }

    @Override
    public void bindView(BrandShopContract.View view) {
        super.bindView(view);
        // The ranking interactor is only ever told about the BEST sort here; it is never set back
        // to false in this class.
        if (model().getSortType() != null && model().getSortType() == BrandSortType.BEST) {
            rankingInteractor.setBestSortType(true);
        }
        BrandShopModelUtils.addImageBanner(model());
        view.showDialog(model().getBrandName(), BrandShopModelUtils.buildTitle(model(), resourceWrapper));
        view.showLoading();
        // The brand banner with wish data is shown only on sub-category pages; the wish data
        // carries just the brand name.
        if (model().getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            BrandWishVO wishData = new BrandWishVO();
            wishData.setBrandName(model().getBrandName());
            view.showBanner(model().getBanner(), wishData);
        }
    }

    @Override
    public void unbindView() {
        // In-flight list, filter and recommend loads are cancelled on unbind so their callbacks
        // stop after the view is gone; only the main impression logger is stopped, not the
        // horizontal one.
        super.unbindView();
        cancelPendingRequests();
        stopImpressionLogging();
        unregisterWishEvent();
    }

    /**
     * The view is updated directly by each callback below, so there is nothing to redraw here.
     */
    @Override
    protected void updateView() {
        // No-op
    }

    @Override
    protected BrandShopModel createModel() {
        BrandShopModel model = new BrandShopModel();
        model.setSection(intentData.getSection());
        model.setUrl(ProductListUrl.PRODUCT, intentData.getSectionRequestUri());
        model.setPageType(intentData.getBrandShopPageType());
        model.setCodeId(intentData.getCodeId());
        model.setBrandType(intentData.getType());
        model.setSortType(intentData.getSortType());
        model.setComponentId(intentData.getComponentId());
        // hasImageCategory reads the model itself, so it must run after the section and other
        // intent fields have been copied in.
        model.setImageBannerEnabled(BrandShopModelUtils.hasImageCategory(model));
        // With no base filter on the section the filter query starts out as null.
        model.setFilterQuery(buildSearchFilterQuery(model.getSection()));
        return model;
    }

    @Override
    public void onListLoaded(DealListVO body) {
        // The deal list must be applied first because refreshViewState reads the items, cursor and
        // total count that it writes.
        applyDealList(body);
        refreshViewState();
        // The recommend widget is requested only when its URL exists and no recommend items are
        // stored yet, so a reload after the widget has arrived does not fetch it again.
        if (shouldRequestRecommend()) {
            recommendWidgetInteractor.requestRecommendWidget(model().getUrl(ProductListUrl.RECOMMEND_WIDGET), this);
        }
    }

    @Override
    public void onNextListLoaded(DealListVO body) {
        // Unlike onListLoaded, a following page is appended and the ranking interactor is fed
        // without being reset, and the wish interactor is fed without registering again.
        BrandShopModelUtils.appendDealList(model(), body);
        impressionLogger.logNextDealList(body);
        rankingInteractor.onDealListLoaded(body);
        if (wishEventInteractor != null) {
            wishEventInteractor.onDealListLoaded(body);
        }
        // Lazy loading runs over the whole item list, not just the appended page, whenever
        // navigator codes exist.
        if (CollectionUtil.isNotEmpty(model().getNavigatorCodes())) {
            lazyLoadInteractor.load(model().getListItems(), model().getNavigatorCodes(), this);
        }
        refreshEmptyState();
    }

    @Override
    public void onFilterOpened() {
        // No-op
    }

    @Override
    public void onFilterClosed() {
        // No-op
    }

    @Override
    public void onComplete() {
        // No-op
    }

    @Override
    public void onLazyItemLoaded(DummyEntity entity) {
        // No-op
    }

    @Override
    public void onFilterEvent(String first, String second) {
        // No-op
    }

    @Override
    public void onError() {
        // Restores the full header opacity that reloadWithLoading dims to 0.1 while a filtered
        // load runs.
        view().setHeaderAlpha(1.0f);
        // With a filter applied and a pending next page, the cursor is stashed in the extra param
        // and cleared so no further page is loaded; restoreBaseFilter can move it back. Otherwise
        // the list is emptied and the filter bar shown again.
        if (model().isFilterApplied() && StringUtil.isNotEmpty(model().getNextPageUrl())) {
            model().setExtraParam(model().getNextPageUrl());
            model().setNextPageUrl(null);
            view().refreshList();
        } else {
            model().getListItems().clear();
            view().showFilterBar();
        }
        // Whichever branch ran, the empty view, the latency mark and the network error message are
        // shown.
        view().showEmptyView();
        view().hideLoading();
        markLatencyRendered();
        view().showMessage(resourceWrapper.getString(R.string.msg_network_status_error));
    }

    @Override
    public void onFilterLoaded(OnlySearchFilterVO filterResult) {
        // The section's base filter is selected among the SERVICE-type filters only once; it is
        // cleared afterwards so later filter loads do not select it again.
        if (model().getSection().getBaseFilter() != null && filterResult.getNewFilters() != null) {
            FilterUtils.selectBaseFilter(
                    FilterUtils.filterByValueType(filterResult.getNewFilters().getFilterList(), FilterValueType.SERVICE),
                    model().getSection().getBaseFilter());
            model().getSection().setBaseFilter(null);
        }
        SearchFilterVO filterVO = filterResult.getNewFilters();
        // Only a response carrying a filter list moves the status to DONE and renders; anything
        // else falls through to onFilterFailed, which marks the status FAIL.
        if (filterVO != null && filterVO.getFilterList() != null) {
            List<FilterShortcutBar> shortcutBars = filterVO.getShortcutBarList();
            FilterData loadedFilterData = FilterUtils.createFilterData(filterVO.getFilterList());
            model().setFilterShortcutBars(shortcutBars);
            model().setFilterData(loadedFilterData);
            model().setFilterLoadingStatus(FilterLoadingStatus.DONE);
            renderFilters();
            return;
        }
        onFilterFailed();
    }

    @Override
    public void onFilterFailed() {
        markFilterLoadFailed();
    }

    /**
     * The page type value is always recorded first; NEW_PRODUCT and ROCKET_WIDGET pages share one
     * tracking call, and a page type not listed in the switch only gets its type recorded.
     */
    public void trackPageView() {
        statisticsTracker.setPageType(model().getPageType().getValue());
        switch (model().getPageType()) {
            case BRAND_SHOP:
                statisticsTracker.trackBrandShop(model().getBrandName());
                break;
            case BRAND_SHOP_SUB_CATEGORY:
                statisticsTracker.trackSubCategory(model().getBrandName(), model().getSection().getTitle(), model().getSection().getId());
                break;
            case BRAND_SHOP_NEW_PRODUCT:
            case BRAND_SHOP_ROCKET_WIDGET:
                statisticsTracker.trackNewProduct(model().getBrandName());
                break;
            case BRAND_SHOP_COLLECTION:
                statisticsTracker.trackCollection(model().getCodeId(), model().getBrandType(), model().getSortType());
                break;
            case BRAND_SHOP_SEARCH_RESULT:
                statisticsTracker.trackSearchResult(model().getBrandName());
                break;
        }
    }

    /**
     * Both loggers start here, while stopImpressionLogging stops only impressionLogger.
     */
    public void startImpressionLogging() {
        impressionLogger.startLogging();
        horizontalImpressionLogger.startLogging();
    }

    public void resumeLatencyTracking() {
        latencyInteractor.resume();
    }

    public void stopImpressionLogging() {
        impressionLogger.stopLogging();
    }

    /**
     * The four string resources are passed in order as the event's parameters.
     */
    public void trackScrollToTop() {
        statisticsTracker.trackEvent(
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_floating_top),
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.dublin),
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.grp_plp),
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.content_scroll_to_top)
        );
    }

    /**
     * init comes before start so that each measurement begins from a fresh state.
     */
    public void startLatencyMeasure() {
        latencyInteractor.init();
        latencyInteractor.start();
    }

    public void pauseLatencyTracking() {
        latencyInteractor.pause();
    }

    public void markLatencyRendered() {
        latencyInteractor.markRendered();
    }

    public void logItemImpression(ListItemEntity item) {
        impressionLogger.logImpression(item);
    }

    /**
     * The click label depends on the item's concrete type; an item of any other type is tracked
     * with a null label.
     */
    public void logItemClick(ListItemEntity item) {
        String clickLabel = null;
        if (item instanceof ProductEntity) {
            clickLabel = resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_search_deal);
        } else if (item instanceof ProductVitaminEntity) {
            clickLabel = resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_plp_product);
        } else if (item instanceof BannerEntity) {
            clickLabel = resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_event_banner);
        }
        statisticsTracker.trackItemClick(item, clickLabel, model().getPageType().getValue(), model().getBrandName());
    }

    public void applySearchKeyword(String keyword) {
        // The running load is cancelled first so that its late response cannot replace the results
        // for the new keyword.
        listLoadInteractor.cancel();
        model().setNextPageUrl(null);
        model().setKeyword(keyword);
        // An empty keyword is stored but triggers neither a reload nor search tracking.
        if (StringUtil.isNotEmpty(keyword)) {
            requestProductList();
            statisticsTracker.trackSearch(
                    resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_brand_shop_search_result_page_search_event),
                    model().getBrandName(),
                    keyword
            );
        }
    }

    public void checkLoadMore(int firstVisibleItem, int total) {
        // Loads when a next page exists and the visible window reaches past the loaded items; for
        // example, first visible item 40 plus 15 visible is 55, more than 50 items, so the next
        // page loads. Clearing the cursor afterwards keeps further scroll events from requesting
        // the same page again.
        if (StringUtil.isNotEmpty(model().getNextPageUrl()) && (firstVisibleItem + total) > model().getListItemCount()) {
            listLoadInteractor.loadNextPage(model().buildListUrl(), this);
            model().setNextPageUrl(null);
        }
    }

    public void refreshFilterGroups() {
        FilterData filterData = model().getFilterData();
        FilterUtils.resetFilterGroups(filterData != null ? filterData.getFilterGroupList() : null);
    }

    /**
     * The query is rebuilt from the current filter groups together with the sub-category group,
     * and reloadWithLoading marks the filter as applied.
     */
    public void applyFilterSelection(boolean isLoading) {
        view().hideFilterBar();
        FilterData filterData = model().getFilterData();
        List<FilterGroup> filterGroups = filterData != null ? filterData.getFilterGroupList() : null;

        String apiFilter = BrandShopModelUtils.buildFilterQuery(filterGroups, model().getSubCategoryFilterGroup());
        model().setFilterQuery(apiFilter);
        reloadWithLoading(isLoading);
    }

    public void updateSortQuery(String sortQuery) {
        // The sort query replaces the whole filter query, and the list reloads only when it
        // differs from the current one.
        if (StringUtil.isNotEqual(sortQuery, model().getFilterQuery())) {
            model().setFilterQuery(sortQuery);
            requestProductList();
        }
    }

    /**
     * Reverses the stash made in onError: a stored extra param becomes the next-page cursor again
     * and is then cleared; with no stash nothing changes.
     */
    public void restoreBaseFilter() {
        if (StringUtil.isNotEmpty(model().getExtraParam())) {
            model().setNextPageUrl(model().getExtraParam());
            model().setExtraParam(null);
        }
    }

    public void setAvailableOnly(boolean checked) {
        // The flag is stored as the string "true" or "false" and the list reloads with it.
        model().setPreview(String.valueOf(checked));
        requestProductList();
    }

    public void dispatchItemAction(ListItemEntity item, ExtraDTO extra) {
        // Only ActionEntity items are dispatched, and the extra passed in must then be non-null
        // because its source type is set.
        if (intentDispatcher != null && item instanceof ActionEntity) {
            extra.setSourceType("brandShop");
            intentDispatcher.dispatch((ActionEntity) item, extra);
        }
    }

    public void refreshTitleView() {
        view().showFilterGroup(model().getBrandName(), model().getSubCategoryFilterGroup());
    }

    @Override
    public void onRecommendWidgetLoaded(List<ListItemEntity> items) {
        // An empty or null result is ignored, which leaves the stored recommend items and the
        // loading state as they were.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        model().setRecommendItems(items);
        BrandShopModelUtils.replaceRecommendWidget(model());
        BrandShopModelUtils.applyGroupMargins(model().getListItems());
        // The horizontal logger gets the full list because the widget replacement can shift item
        // positions.
        horizontalImpressionLogger.updateItems(model().getListItems());
        view().hideLoading();
        // The scroll to the filter shortcut needs both the filter bar conditions and the model's
        // own scroll flag.
        if (shouldShowFilterBar() && model().shouldScrollToFilter()) {
            int position = BrandShopModelUtils.findSearchFilterShortcutIndex(model().getListItems(), 0);
            view().scrollToPosition(position);
        }
    }

    public void reloadIfNotSearch() {
        // Search result pages load through applySearchKeyword instead, so they are not reloaded
        // here.
        if (model().getPageType() != BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            requestProductList();
        }
    }

    public void requestProductList() {
        // Clearing the cursor stops checkLoadMore from firing a next-page load while this first
        // page is loading.
        model().setNextPageUrl(null);
        List<Interceptor> interceptors = latencyInteractor.getInterceptors();
        if (interceptors != null) {
            listLoadInteractor.setInterceptors(interceptors);
        }
        // The extra parameter is joined with "&", so the built list URL is expected to already
        // carry a query string.
        listLoadInteractor.load(model().buildListUrl() + "&filterVersion=V2", this);
    }

    @Override
    public void onViewTypeChanged(SubViewType selectedType) {
        // Only a real change of view type marks the toggle list as togglable; choosing the same
        // type again just rebuilds the toggle list.
        if (model().getViewType() != selectedType) {
            model().getToggleViewData().setTogglableViewTypeList(true);
        }
        model().setViewType(selectedType);
        ProductListToggleViewUtil.updateToggleViewList((BaseProductListModel) model());
        view().hideLoading();
    }

    @Override
    public void onFilterApplied() {
        String filterListUrl = model().getUrl(ProductListUrl.STATIC_FILTER);
        // With a static filter URL, the filters are fetched again first; without one, the query is
        // rebuilt and the list reloaded right away.
        if (StringUtil.isNotEmpty(filterListUrl)) {
            model().setFilterLoadingStatus(FilterLoadingStatus.INIT);
            requestStaticFilter(filterListUrl);
        } else {
            FilterData filterData = model().getFilterData();
            List<FilterGroup> filterGroups = filterData != null ? filterData.getFilterGroupList() : null;
            String apiFilter = BrandShopModelUtils.buildFilterQuery(filterGroups, model().getSubCategoryFilterGroup());
            model().setFilterQuery(apiFilter);
            reloadWithLoading(true);
        }
    }

    @Override
    public void onFilterChanged(FilterGroup group, Filter filter, FilterResetType resetType) {
        // The reset type is stored before reloading because requestStaticFilter reads it and skips
        // the static filter fetch when it is NONE.
        model().setFilterResetType(resetType);
        FilterData filterData = model().getFilterData();
        List<FilterGroup> filterGroups = filterData != null ? filterData.getFilterGroupList() : null;
        String apiFilter = BrandShopModelUtils.buildFilterQuery(filterGroups, model().getSubCategoryFilterGroup());
        model().setFilterQuery(apiFilter);
        reloadWithLoading(true);
    }

    @Override
    public void onAsyncFilterRequested(List<FilterGroup> filterGroups) {
        String asyncUrl = model().getUrl(ProductListUrl.ASYNC_FILTER);
        if (StringUtil.isNotEmpty(asyncUrl)) {
            // The cast picks the async callback type, since this class implements both filter
            // callback interfaces.
            filterInteractor.requestAsyncFilter(asyncUrl, (FilterInteractor.AsyncFilterCallback) this);
        } else {
            markFilterLoadFailed();
        }
    }

    /**
     * Unlike markFilterLoadFailed, this only notifies the controller and leaves the model's filter
     * loading status unchanged.
     */
    @Override
    public void onAsyncFilterFailed() {
        filterViewController.notifyFilterFailed();
    }

    @Override
    public void onAsyncFilterLoaded(OnlySearchFilterVO filterResult) {
        SearchFilterVO filterVO = filterResult.getNewFilters();
        FilterData currentFilterData = model().getFilterData();
        // Async results can only be merged into filter data that is already loaded, so either one
        // missing counts as a failure.
        if (filterVO == null || currentFilterData == null) {
            markFilterLoadFailed();
            return;
        }
        List<FilterGroup> asyncFilters = filterVO.getFilterList();
        if (CollectionUtils.isEmpty(asyncFilters)) {
            markFilterLoadFailed();
            return;
        }
        // The async groups are kept in the model so that renderFilters can merge them again into
        // filter data loaded later.
        model().setFilterGroups(asyncFilters);
        mergeAsyncFilters(currentFilterData, asyncFilters);
        filterViewController.notifyFilterLoaded();
    }

    // The section's base filter as a service filter scoped to search
    private String buildSearchFilterQuery(SectionVO section) {
        // For example, a base filter of "abc" gives "SERVICE:abc@SEARCH"; a null base filter gives
        // a null query.
        return section.getBaseFilter() != null ? "SERVICE:" + section.getBaseFilter() + "@SEARCH" : null;
    }

    private void cancelPendingRequests() {
        listLoadInteractor.cancel();
        filterInteractor.cancel();
        recommendWidgetInteractor.cancel();
    }

    /**
     * Writes the first page into the model, adjusts the widgets and banners, resets and refeeds
     * the ranking and wish handlers, and finally requests the static filter, which reads the total
     * count and filter data set by the earlier steps.
     */
    private void applyDealList(DealListVO body) {
        BrandShopModelUtils.applyDealList(model(), body);
        BrandShopModelUtils.replaceRecommendWidget(model());
        BrandShopModelUtils.alignPopularBanner(model());
        impressionLogger.logDealList(body);
        if (CollectionUtil.isNotEmpty(model().getNavigatorCodes())) {
            lazyLoadInteractor.load(model().getListItems(), model().getNavigatorCodes(), this);
        }
        // Reset comes before feeding because this is a new first page; following pages only feed
        // the ranking interactor.
        rankingInteractor.reset();
        rankingInteractor.onDealListLoaded(body);
        if (wishEventInteractor != null) {
            // Registration happens on each first-page load; unbindView unregisters.
            wishEventInteractor.register();
            wishEventInteractor.onDealListLoaded(body);
        }
        BrandShopModelUtils.applyBrandStyleFilter(model(), resourceWrapper.getString(com.telvilia.mobile.domain.brandshop.R.string.brand_style_filter_title));
        BrandShopModelUtils.addTitleBanner(model());
        String staticFilterUrl = model().getUrl(ProductListUrl.STATIC_FILTER);
        requestStaticFilter(staticFilterUrl);
    }

    private void refreshViewState() {
        view().hideFilterBar();
        // The sub-category group is shown in the header only without a title banner; with a title
        // banner, renderFilters passes it along with the products instead.
        if (model().getSubCategoryFilterGroup() != null && !model().isTitleBannerEnabled()) {
            view().showSubFilterGroup(model().getBrandName(), model().getSubCategoryFilterGroup());
        }
        view().setRefreshing(model().isTitleBannerEnabled());
        view().showBrandStyleFilter(model().getBrandStyleFilter());
        view().showTitle(model().getTitle());
        view().showProducts(model().getListItems());
        view().setHeaderAlpha(1.0f);

        // On the main brand shop page with a filter applied, the filter offset is set unless the
        // first item is one of the two title view types.
        if (model().isFilterApplied() && model().getPageType() == BrandShopPageType.BRAND_SHOP) {
            SubViewType headerType = model().getFirstSubViewType();
            if (headerType != SubViewType.IMAGE_ICON_TITLE && headerType != SubViewType.SIMPLE_TITLE) {
                view().setFilterOffset(1.0f);
            }
        }

        if (model().getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            view().showTotalCount(model().getTotalCount());
        }

        // An empty cursor means the last page has been reached, so the empty view is shown in
        // place of the progress footer.
        if (StringUtil.isNotEmpty(model().getNextPageUrl())) {
            view().hideProgress();
        } else {
            view().showEmptyView();
        }

        if (shouldShowFilterBar()) {
            int position = BrandShopModelUtils.findSearchFilterShortcutIndex(model().getListItems(), 0);
            view().scrollToPosition(position);
        }

        // renderFilters does nothing until the static filter has finished loading;
        // renderFilterPanel handles pages with no results or no applied filter.
        renderFilters();
        renderFilterPanel();
    }

    private boolean shouldShowFilterBar() {
        // All three must hold: filter data is loaded, there is at least one result, and a filter
        // has been applied.
        return model().getFilterData() != null && model().getTotalCount() > 0 && model().isFilterApplied();
    }

    private boolean shouldRequestRecommend() {
        return StringUtil.isNotEmpty(model().getUrl(ProductListUrl.RECOMMEND_WIDGET)) && CollectionUtil.isEmpty(model().getRecommendItems());
    }

    private void renderFilters() {
        // While the filter is still loading or has failed nothing is drawn; onFilterLoaded calls
        // this again once the status is DONE.
        if (model().getFilterLoadingStatus() != FilterLoadingStatus.DONE) {
            return;
        }

        FilterData filterData = model().getFilterData();
        // Filter data newly loaded by onFilterLoaded may hold async groups with no filters; the
        // async groups stored in the model fill them again.
        mergeAsyncFilters(filterData, model().getFilterGroups());
        filterViewController.setCallback(this);

        FilterPageInfo pageInfo = FilterPageInfo.builder().brandName(model().getBrandName()).build();
        filterViewController.setPageInfo(pageInfo);

        ProductListData listData = new ProductListData(
                model().getToggleViewData().getTogglableViewList(),
                model().getViewType(),
                model().getTotalCount()
        );
        filterViewController.updateFilter(listData, filterData, model().getFilterShortcutBars());

        // The sub-category group travels with the filter shortcut only when the title banner is
        // enabled, matching refreshViewState, which shows it in the header otherwise.
        FilterGroupVO subFilterGroup = model().isTitleBannerEnabled() ? model().getSubCategoryFilterGroup() : null;
        DummyEntity filterShortcut = BrandShopModelUtils.findSearchFilterShortcut(model().getListItems());
        if (filterShortcut != null) {
            ExposeFilterEntity exposeFilterEntity = new ExposeFilterEntity();
            exposeFilterEntity.setSubCategoryFilterGroup(subFilterGroup);
            filterShortcut.setExposeFilterEntity(exposeFilterEntity);
        }

        int totalCount = model().getTotalCount();
        // With no results, null is passed as the item list.
        List<ListItemEntity> items = totalCount > 0 ? model().getListItems() : null;
        view().showProductsWithFilter(items, subFilterGroup);
        view().hideLoading();
    }

    private void refreshEmptyState() {
        view().hideLoading();
        // Runs after each following page; once the cursor is empty no more pages remain and the
        // empty view is shown.
        if (StringUtil.isEmpty(model().getNextPageUrl())) {
            view().showEmptyView();
        }
    }

    private void requestStaticFilter(String staticFilterUrl) {
        // Only NONE skips the fetch; any other reset type, including null, goes on.
        if (FilterResetType.NONE == model().getFilterResetType()) {
            return;
        }
        FilterData filterData = model().getFilterData();
        List<Filter> sorts = FilterUtils.findFilters(filterData != null ? filterData.getFilterGroupList() : null, FilterValueType.SORT_KEY);
        // With no results and no sort filters there is nothing to filter or sort, so no static
        // filter is fetched.
        if (model().getTotalCount() <= 0 && CollectionUtil.isEmpty(sorts)) {
            return;
        }

        if (StringUtil.isNotEmpty(staticFilterUrl)) {
            // The INIT status keeps renderFilters from drawing until onFilterLoaded sets it to
            // DONE; with no URL, the controller is told right away that filters are loaded.
            model().setFilterLoadingStatus(FilterLoadingStatus.INIT);
            filterInteractor.requestFilter(staticFilterUrl, (FilterInteractor.Callback) this);
        } else {
            filterViewController.notifyFilterLoaded();
        }
    }

    private void renderFilterPanel() {
        // Returns when results exist under an applied filter; the rest runs when the total count
        // is zero or no filter has been applied.
        if (model().getTotalCount() != 0 && model().isFilterApplied()) {
            return;
        }

        FilterData filterData = model().getFilterData();
        List<FilterGroup> filterGroups = filterData != null ? filterData.getFilterGroupList() : null;

        // A search result page shows the keyword; otherwise sorted filters are shown without an
        // applied filter, and plain filters when a filter is applied, which here also means zero
        // results.
        if (model().getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            view().showSubTitle(model().getKeyword());
        } else if (!model().isFilterApplied()) {
            view().showSortedFilters(filterGroups, model().getSection().getTitle());
        } else {
            view().showFilters(filterGroups, model().getSection().getTitle());
        }

        markLatencyRendered();
        view().showEmptyView();
    }

    private void unregisterWishEvent() {
        if (wishEventInteractor != null) {
            wishEventInteractor.unregister();
        }
    }

    private void reloadWithLoading(boolean isLoading) {
        // Marking the filter as applied changes later choices in onError, refreshViewState,
        // shouldShowFilterBar and renderFilterPanel.
        model().setFilterApplied(true);
        requestProductList();
        if (isLoading) {
            // The header is dimmed only when asked; onError and refreshViewState set it back to
            // 1.0.
            view().setHeaderAlpha(0.1f);
        }
    }

    private void markFilterLoadFailed() {
        // Setting FAIL also keeps renderFilters from drawing until a later filter load succeeds.
        model().setFilterLoadingStatus(FilterLoadingStatus.FAIL);
        filterViewController.notifyFilterFailed();
    }

    // Fills async filter groups that are still empty with the loaded filters
    private void mergeAsyncFilters(FilterData filterData, List<FilterGroup> asyncFilterGroups) {
        if (CollectionUtils.isEmpty(asyncFilterGroups) || filterData == null) {
            return;
        }
        for (FilterGroup asyncGroup : asyncFilterGroups) {
            // Groups are matched by id; an async group with no match in the loaded filter data is
            // skipped.
            FilterGroup existGroup = filterData.getFilterGroupMap().get(asyncGroup.getId());
            // Only groups flagged async that still have no filters are filled, so a group already
            // filled keeps its filters when this runs again.
            if (existGroup != null && existGroup.isAsync() && CollectionUtils.isEmpty(existGroup.getFilters())) {
                existGroup.setFilters(asyncGroup.getFilters());
                Map<String, Filter> filterMap = filterData.getFilterMap();
                // Each filter is also registered in the filter map by id, replacing any entry that
                // has the same id.
                for (Filter filter : asyncGroup.getFilters()) {
                    filterMap.put(filter.getId(), filter);
                }
            }
        }
    }
}
