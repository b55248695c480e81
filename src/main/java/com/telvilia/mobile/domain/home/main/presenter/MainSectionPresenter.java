/*
 * Drives one home-screen section list. It asks ListLoadInteractor for deal pages with itself as
 * the callback, copies each response into the model and pushes the item list and empty, loading or
 * failure state to the view. loadList/refreshList fetch a first page from the intent URL.
 * checkLoadMore and loadMore fetch follow-up pages using the next-page key or URL that a response
 * left in the model. Response handling also feeds category, attribute and impression logging, and
 * an attribute URL in the response starts an attribute load that ends in onAttributeLoaded.
 * Lifecycle hooks start and end latency traces and log the requested page, and unbindView cancels
 * both loaders before detaching.
 */
package com.telvilia.mobile.domain.home.main.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.AttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.ActionVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.home.main.model.MainSectionModel;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor;
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;
import com.telvilia.mobile.domain.home.main.util.SectionListModelUtil;
import com.telvilia.mobile.domain.home.main.view.MainSectionView;
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

/**
 * Base for concrete section presenters; it receives list and attribute results directly through
 * the two interactor callback interfaces it implements.
 */
public abstract class MainSectionPresenter<VIEW extends MainSectionView, MODEL extends MainSectionModel>
        extends MvpBasePresenterModel<VIEW, MODEL> implements LogLifeCycle, ListLoadInteractor.Callback, AttributeInteractor.Callback {

    protected final AttributeInteractor attributeInteractor;
    protected final LatencyTrackerInteractor latencyTrackerInteractor;
    protected final HomeSectionLogInteractor homeSectionLogInteractor;
    protected final ListLoadInteractor listLoadInteractor;
    protected final MainSectionIntentData intentData;
    protected final ResourceWrapper resourceWrapper;
    protected final ProductListIntentDispatcher productListIntentDispatcher;
    private final LightCategoryInteractor lightCategoryInteractor;
    private final MainSharedDataStore sharedDataStore;
    private final DeviceUser deviceUser;

    /**
     * Package-private, so subclasses must live in this package. setModel(createModel()) runs last,
     * so getModel() is valid only after construction; an overriding createModel runs before the
     * subclass's own field initializers.
     */
    MainSectionPresenter(@NonNull final MainSectionIntentData intentData,
                         @NonNull final ResourceWrapper resourceWrapper,
                         @NonNull final ListLoadInteractor listLoadInteractor,
                         @NonNull final AttributeInteractor attributeInteractor,
                         @NonNull final LatencyTrackerInteractor latencyTrackerInteractor,
                         @NonNull final HomeSectionLogInteractor homeSectionLogInteractor,
                         @NonNull final LightCategoryInteractor lightCategoryInteractor,
                         @NonNull final ProductListIntentDispatcher productListIntentDispatcher,
                         @NonNull final MainSharedDataStore sharedDataStore,
                         @NonNull final DeviceUser deviceUser) {
        this.intentData = intentData;
        this.resourceWrapper = resourceWrapper;
        this.listLoadInteractor = listLoadInteractor;
        this.attributeInteractor = attributeInteractor;
        this.latencyTrackerInteractor = latencyTrackerInteractor;
        this.homeSectionLogInteractor = homeSectionLogInteractor;
        this.lightCategoryInteractor = lightCategoryInteractor;
        this.productListIntentDispatcher = productListIntentDispatcher;
        this.sharedDataStore = sharedDataStore;
        this.deviceUser = deviceUser;
        setupTracking();
        setModel(createModel());
    }

    /**
     * Needs a bound view and a model whose section is set, since the trace id is read from it. The
     * model stays disabled until a successful response re-enables it in applyRequestUris.
     */
    public void loadList(final boolean reload) {
        prepareListLoad();
        getView().setEmptyMode(SectionListEmptyView.EmptyMode.LOADING);
        getModel().setEnabled(false);
        listLoadInteractor.loadList(buildRequestUrl(reload), this);
    }

    /**
     * Clearing the finished flag lets the next onLogResume log the requested page again.
     */
    private void resetLoadingMore() {
        getModel().setFinished(false);
    }

    /**
     * The impression source is set before logging so the impressions carry this response's search
     * id.
     */
    private void logDealList(final DealListVO dealListVO) {
        homeSectionLogInteractor.setImpressionSource(dealListVO.getSearchId());
        homeSectionLogInteractor.logDealImpression(dealListVO);
    }

    private void showLatencyState() {
        getView().updateLatencyState(latencyTrackerInteractor.getTraceName());
    }

    /**
     * Runs after each full or follow-up load. A non-empty next-page URL becomes the PRODUCT URL,
     * which buildRequestUrl(false) reads on the next loadMore. When the response has no request
     * URIs, the previous filter and attribute URLs stay in the model.
     */
    private void applyRequestUris(final DealListVO dealListVO) {
        getModel().setEnabled(true);
        getModel().setHeaderShown(false);
        getModel().setSectionKey(dealListVO.getSearchId());
        if (StringUtil.isNotEmpty(getModel().getNextPageUrl())) {
            getModel().setUrl(ProductListUrl.PRODUCT, getModel().getNextPageUrl());
        }
        applyRankingIndex(dealListVO.getRankingIndex());
        final RequestUrisVO requestUrisVO = dealListVO.getRequestUris();
        if (requestUrisVO != null) {
            getModel().setUrl(ProductListUrl.STATIC_FILTER, requestUrisVO.getSlidingFilter());
            getModel().setUrl(ProductListUrl.ATTRIBUTE, requestUrisVO.getAsyncAttribute());
            getModel().setAsyncProductUris(requestUrisVO.getAsyncProductUris());
        }
    }

    /**
     * An index of 3 is stored as "3"; a missing index clears any value left from an earlier
     * response.
     */
    private void applyRankingIndex(final Integer rankingIndex) {
        if (rankingIndex != null ) {
            getModel().setRankingIndex(String.valueOf(rankingIndex));
        } else {
            getModel().setRankingIndex(null);
        }
    }

    /**
     * Attribute loading starts only when the response left an attribute URL, and its result
     * arrives through onAttributeLoaded. Empty mode is reset to NONE here, and callers override it
     * with EMPTY afterwards when the page had no deals.
     */
    private void updateViewState() {
        if (StringUtil.isNotEmpty(getModel().getUrl(ProductListUrl.ATTRIBUTE))) {
            final String attribute = getModel().getUrl(ProductListUrl.ATTRIBUTE);
            attributeInteractor.loadAttributes(attribute, this);
        }
        getView().setItemList(getModel().getItemList());
        getView().setEmptyMode(SectionListEmptyView.EmptyMode.NONE);
        getView().hideProgress();
        if (getModel().shouldScrollToTop()) {
            getView().scrollToTop();
        }
    }

    /**
     * Stops both loaders so neither calls back into this presenter after the view is gone.
     */
    private void cancelLoads() {
        listLoadInteractor.cancel();
        attributeInteractor.cancel();
    }

    /**
     * The trace is keyed by the section id, so the model's section must be non-null here.
     */
    private void trackLatencyStart() {
        latencyTrackerInteractor.setTraceId(getModel().getSection().getId());
        latencyTrackerInteractor.startTrace(latencyTrackerInteractor.getTraceName(), null);
    }

    /**
     * Hands the tracker's interceptors to the list loader so its requests are measured within the
     * trace just started. Only loadList calls this; follow-up pages from loadMore are not traced.
     */
    protected void prepareListLoad() {
        trackLatencyStart();
        final List<Interceptor> interceptorList = latencyTrackerInteractor.getInterceptors();
        listLoadInteractor.setInterceptors(interceptorList);
    }

    protected boolean isLoggedIn() {
        return deviceUser.isLoggedIn();
    }

    private boolean hasNextPage() {
        return getModel().hasNextPage();
    }

    private boolean isItemListEmpty() {
        return CollectionUtil.isEmpty(getModel().getItemList());
    }

    public void setSearchQuery(final String query) {
        getModel().setSearchQuery(query);
    }

    /**
     * Does nothing unless a next-page key or URL is pending. Both are cleared after the request is
     * sent, so repeated scroll events send at most one request per page until new values are set.
     */
    protected void loadMore() {
        if (StringUtil.isEmpty(getModel().getNextPageKey()) && StringUtil.isEmpty(getModel().getNextPageUrl())) {
            return;
        }
        getView().showLoadMoreProgress();
        getModel().setEnabled(false);
        final String url = buildRequestUrl(false);
        listLoadInteractor.loadMore(url, this);
        // The clearing must come after buildRequestUrl, because the builder reads the next-page
        // key.
        getModel().setNextPageKey(null);
        getModel().setNextPageUrl(null);
    }

    /**
     * Marks the model as reloading or not and assembles the request. For a full load (true), the
     * PRODUCT URL is reset to the intent's URL and the page key and selected filter are dropped,
     * giving a first-page request. For false, the current PRODUCT URL and pending page key are
     * used as they stand. Filter and extra parameters are always appended by the module-provided
     * builder.
     */
    String buildRequestUrl(final boolean isLoadList) {
        getModel().setReload(isLoadList);
        getModel().setEnabled(false);

        if (isLoadList) {
            getModel().setUrl(ProductListUrl.PRODUCT, intentData.getProductUrl());
            getModel().setNextPageKey(null);
            getModel().setSelectedFilter(null);
        }

        final String pageEventListUrl = getModel().getUrl(ProductListUrl.PRODUCT);
        final PlpUrlParamsBuilder paramsBuilder = ModuleManager.getModule(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(PlpUrlParamsBuilder.class);
        paramsBuilder
                .setUrl(pageEventListUrl)
                .setNextPageKey(getModel().getNextPageKey())
                .setFilterParams(getModel().getFilterParams())
                .setExtraParams(getModel().getExtraParams());
        return paramsBuilder.build();
    }

    public TtiLogger getTtiLogger() {
        return latencyTrackerInteractor.getTtiLogger();
    }

    /**
     * Called only for full loads, so the total count and expiry describe the whole list. The light
     * category pool is cleared here and refilled in applyCategoryList.
     */
    protected void logListMetadata(final DealListVO dealListVO) {
        homeSectionLogInteractor.resetLogState();
        homeSectionLogInteractor.setTotalCount(dealListVO.getTotalCount());
        homeSectionLogInteractor.setExpiresAt(dealListVO.getExpiresAt());
        lightCategoryInteractor.clear();
    }

    public void logRequestedPage() {
        homeSectionLogInteractor.logRequestedPage(getModel().getRequestedPage());
    }

    /**
     * With another page pending, only the loading footer shows. Otherwise the list end is shown,
     * and the footer is hidden only when the list is empty and loading has completed.
     */
    public void showContent() {
        if (hasNextPage()) {
            getView().showLoadingFooter(true);
        } else {
            if (isItemListEmpty() && getModel().isLoadCompleted()) {
                getView().showLoadingFooter(false);
            }
            getView().showListEnd();
        }
    }

    /**
     * applyRequestUris sets this header flag back to false on every response.
     */
    public void setLoadingState(final boolean isLoading) {
        getModel().setHeaderShown(isLoading);
    }

    public void logScrollPosition(final int scrollPosition) {
        homeSectionLogInteractor.logScrollPosition(scrollPosition);
    }

    public void setupTracking() {
        latencyTrackerInteractor.initTracker();
        latencyTrackerInteractor.startTracking();
    }

    /**
     * Inner clicks use their own label; all other clicks use the generic list-page label.
     */
    public void logItemClick(final ListItemEntity listItemEntity, final boolean isInner) {
        final String itemLabel = resourceWrapper.getString(R.string.click_item_list_page);
        final String eventLabel = isInner ? resourceWrapper.getString(R.string.click_inner_item_list_page)
                : itemLabel;
        homeSectionLogInteractor.logItemClick(listItemEntity, eventLabel);
    }

    public void logImpressionType() {
        homeSectionLogInteractor.logImpressionType(resourceWrapper.getString(R.string.impression_type_home));
    }

    public void logLinkClick(final LinkVO linkVO, final CommonViewType viewType) {
        homeSectionLogInteractor.logLinkClick(linkVO,viewType);
    }

    /**
     * Triggers a full reload only when the log interactor reports one is required.
     */
    public void reloadIfPending() {
        if (homeSectionLogInteractor.isReloadRequired()) {
            refreshList();
        }
    }

    public void resetLoading() {
        resetLoadingMore();
    }

    public void refreshList() {
        loadList(true);
    }

    // Empty by default; subclasses override it.
    public void onSectionSelected() {
    }

    public CategoryPool getCategoryPool() {
        return lightCategoryInteractor.getCategoryPool();
    }

    @Override
    public void bindView(final VIEW view) {
        super.bindView(view);
        getView().initView();
    }

    /**
     * Example: with firstVisibleItem 10 and visibleItemCount 6 the sum is 16, which exceeds a
     * threshold of 15, so loadMore runs.
     */
    public void checkLoadMore(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (StringUtil.isNotEmpty(getModel().getNextPageKey()) || StringUtil.isNotEmpty(getModel().getNextPageUrl())) {
            if (visibleItemCount + firstVisibleItem > getModel().getLoadMoreThreshold()) {
                loadMore();
            }
        }
    }

    @Override
    public void onLogStart() {
    }

    @Override
    public void onLogDestroy() {
    }

    /**
     * Order matters. The model is replaced first, and metadata logging clears the category pool
     * before applyCategoryList refills it. updateViewState then sets NONE, which the empty check
     * below overrides.
     */
    @Override
    public void onListLoaded(DealListVO dealListVO) {
        SectionListModelUtil.setDealList(getModel(), dealListVO, deviceUser, true);
        logListMetadata(dealListVO);
        applyRequestUris(dealListVO);
        applyCategoryList(dealListVO);
        updateViewState();
        if (CollectionUtil.isEmpty(dealListVO.getDealList())) {
            getView().setEmptyMode(SectionListEmptyView.EmptyMode.EMPTY);
        }
    }

    /**
     * Appends to the existing list and skips logListMetadata, so the counts and expiry from the
     * first page are kept.
     */
    @Override
    public void onMoreListLoaded(final DealListVO dealListVO) {
        SectionListModelUtil.addDealList(getModel(), dealListVO, true);
        applyRequestUris(dealListVO);
        applyCategoryList(dealListVO);
        updateViewState();
        if (CollectionUtil.isEmpty(dealListVO.getDealList())) {
            getView().setEmptyMode(SectionListEmptyView.EmptyMode.EMPTY);
        }
    }

    @Override
    public void onAttributeLoaded() {
        getView().updateAttributes();
    }

    @Override
    public void onLogStop() {
    }

    /**
     * Logs the requested page once per load cycle: setting finished blocks repeats until
     * resetLoadingMore clears it. Nothing is logged while the shared store reports logging paused.
     */
    @Override
    public void onLogResume() {
        if (!sharedDataStore.isLogPaused() && !getModel().isFinished()) {
            logRequestedPage();
            getModel().setFinished(true);
        }
    }

    /**
     * Dropping the open trace on pause keeps a backgrounded section from recording an inflated
     * latency.
     */
    @Override
    public void onLogPause() {
        resetLoadingMore();
        latencyTrackerInteractor.cancelTrace();
    }

    /**
     * A cancelled load returns to NONE rather than FAIL, so no error state is shown.
     */
    @Override
    public void onLoadCanceled() {
        getView().hideProgress();
        getView().setEmptyMode(SectionListEmptyView.EmptyMode.NONE);
    }

    /**
     * Ends the trace begun in trackLatencyStart, then shows the trace name on the view.
     */
    @Override
    public void onLogRendered() {
        latencyTrackerInteractor.endTrace();
        showLatencyState();
    }

    /**
     * Network errors and server failures lead to the same FAIL state.
     */
    @Override
    public void onNetworkError() {
        getView().hideProgress();
        getView().setEmptyMode(SectionListEmptyView.EmptyMode.FAIL);
    }

    @Override
    public void onLoadFailed(final String code, final String msg) {
        getView().hideProgress();
        getView().setEmptyMode(SectionListEmptyView.EmptyMode.FAIL);
    }

    public void resetLatencyTracker() {
        latencyTrackerInteractor.reset();
    }

    /**
     * The attribute interactor is cleared and given only this response's deals, so a later
     * attribute load covers the current page.
     */
    protected void applyCategoryList(final DealListVO dealListVO) {
        lightCategoryInteractor.setCategoryList(dealListVO.getCategoryList());
        attributeInteractor.clear();
        attributeInteractor.addDeal(dealListVO);
        logDealList(dealListVO);
    }

    /**
     * Loads are cancelled while the view is still attached, before the base class detaches it.
     */
    @Override
    public void unbindView() {
        cancelLoads();
        super.unbindView();
    }

    /**
     * Only entities that are ActionVO instances are dispatched; any other click is ignored.
     */
    public void dispatchItemClick(ListItemEntity listItemEntity, ExtraDTO extraDTO) {
        if (null != productListIntentDispatcher && listItemEntity instanceof ActionVO) {
            productListIntentDispatcher.dispatch((ActionVO) listItemEntity, extraDTO);
        }
    }
}
