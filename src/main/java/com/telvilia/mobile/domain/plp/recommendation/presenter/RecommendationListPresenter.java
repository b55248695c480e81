/*
 * Drives a paged recommendation list screen. The constructor resets paging, starts latency
 * tracking and builds the model from the launch intent; loadFirstPage then requests the list, and
 * the loader calls back into onFirstPageLoaded, onNextPageLoaded or onLoadFailed. First-page data
 * is copied into the model, cached by request URL, and rendered either with labels (tabs) or as a
 * bare list. Scrolling drives both next-page requests, through a threshold and a next-page key,
 * and impression tracking, which logs only once enabled. Clicks, tab changes and page views are
 * reported through the tracking collaborator.
 */
package com.telvilia.mobile.domain.plp.recommendation.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.dto.ActionVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.LabelVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.plp.recommendation.model.IntentRecommendationListData;
import com.telvilia.mobile.domain.plp.recommendation.model.RecomExposeFilterEntity;
import com.telvilia.mobile.domain.plp.recommendation.model.RecommendationModel;
import com.telvilia.mobile.domain.plp.recommendation.model.logger.RecommendationListImpression;
import com.telvilia.mobile.domain.plp.recommendation.model.logger.RecommendationListTracking;
import com.telvilia.mobile.domain.plp.recommendation.view.RecommendationListView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendationListPresenter extends MvpBasePresenterModel<
        RecommendationListView,
        RecommendationModel>
        implements ListLoadInteractor.Callback, LogLifeCycle {
    @NonNull private final IntentRecommendationListData intentData;
    @NonNull private final ResourceWrapper resourceWrapper;
    @NonNull private final ListLoadInteractor listLoadInteractor;
    @NonNull private final ProductListIntentDispatcher intentDispatcher;
    @NonNull private final RecommendationListTracking tracking;
    @NonNull private final LatencyInteractor latencyInteractor;
    @NonNull private final RecommendationListImpression impression;
    @NonNull private final UrlParamsBuilderProvider urlParamsProvider;
    @NonNull private final DeviceUser deviceUser;

    public RecommendationListPresenter(@NonNull final IntentRecommendationListData intentData,
                                       @NonNull final ResourceWrapper resourceWrapper,
                                       @NonNull final ListLoadInteractor listLoadInteractor,
                                       @NonNull final ProductListIntentDispatcher intentDispatcher,
                                       @NonNull final RecommendationListTracking tracking,
                                       @NonNull final LatencyInteractor latencyInteractor,
                                       @NonNull final RecommendationListImpression impression,
                                       @NonNull final UrlParamsBuilderProvider urlParamsProvider,
                                       @NonNull final DeviceUser deviceUser) {
        this.intentData = intentData;
        this.resourceWrapper = resourceWrapper;
        this.listLoadInteractor = listLoadInteractor;
        this.intentDispatcher = intentDispatcher;
        this.tracking = tracking;
        this.latencyInteractor = latencyInteractor;
        this.impression = impression;
        this.urlParamsProvider = urlParamsProvider;
        this.deviceUser = deviceUser;

        // Paging starts at page zero, and latency tracking starts before the model exists.
        // createModel is the overridden factory that seeds the request URI and filter key from the
        // intent data.
        listLoadInteractor.setPageIndex(0);
        initLatency();
        setModel(createModel());
    }

    /**
     * Full render, used when the response has labels. Labels, items and meta go to the view and
     * the extra flags are applied. An empty list shows the response's custom empty display if
     * there is one, or the plain no-data state otherwise, and then skips the filter and impression
     * setup.
     */
    private void renderResult(@Nullable final Map<String, Object> extraDataMap) {
        getView().updateLabels(getModel().getLabelData());
        getView().updateItems(getModel().getItemList());
        getView().updateListMeta(getModel().getListMeta());
        applyExtraFlags(extraDataMap);

        if (CollectionUtil.isEmpty(getModel().getItemList())) {
            final EmptyDisplayVO emptyDisplay = findEmptyDisplay(extraDataMap);
            if (emptyDisplay != null) {
                getView().showLoadStatus(ListEmptyView.LoadStatus.NO_DATA_CUSTOM, emptyDisplay);
            } else {
                getView().showLoadStatus(ListEmptyView.LoadStatus.NO_DATA, null);
            }
            return;
        }

        // The filter bar gets the total count, the togglable view list when toggle info exists,
        // and the view type. The impression tracker gets the same view type, so grid positions are
        // doubled.
        final RecomExposeFilterEntity filterEntity = new RecomExposeFilterEntity();
        filterEntity.setItemTotalCount(getModel().getItemTotalCount());

        if (getModel().getToggleViewInfo() != null) {
            filterEntity.setViewToggle(getModel().getToggleViewInfo().getTogglableViewList());
        }

        filterEntity.setListViewType(getModel().getListViewType());

        getView().updateFilter(filterEntity);
        impression.setViewType(getModel().getListViewType());
    }

    private void trackVitamin(final ListItemEntity entity) {
        if (entity instanceof ProductVitaminEntity) {
            tracking.logProductVitamin((ProductVitaminEntity) entity);
        }
    }

    @NonNull
    private String buildListUrl() {
        // The URL is the model's request URI plus the nextPageKey parameter, so first and later
        // pages differ only by that key.
        return urlParamsProvider.get(SimpleUrlParamsBuilder.class)
                .setUrl(getModel().getRequestUri())
                .addParam("nextPageKey", getModel().getNextPageKey())
                .build();
    }

    private void updatePagination(final DealListVO dealListVO) {
        getModel().setNextPageKey(dealListVO.getNextPageKey());
        // the next page is requested once scrolling comes within five items of the end
        int threshold = CollectionUtil.size(getModel().getItemList()) - 5;
        getModel().setLoadThreshold(threshold);
    }

    /**
     * Render used when there are no labels; unlike renderResult, it ignores extra data and always
     * shows the plain no-data state for an empty list.
     */
    private void renderListOnly() {
        getView().updateItems(getModel().getItemList());
        getView().updateListMeta(getModel().getListMeta());

        if (CollectionUtil.isEmpty(getModel().getItemList())) {
            getView().showLoadStatus(ListEmptyView.LoadStatus.NO_DATA, null);
            return;
        }

        final RecomExposeFilterEntity filterEntity = new RecomExposeFilterEntity();
        filterEntity.setItemTotalCount(getModel().getItemTotalCount());

        if (getModel().getToggleViewInfo() != null) {
            filterEntity.setViewToggle(getModel().getToggleViewInfo().getTogglableViewList());
        }

        filterEntity.setListViewType(getModel().getListViewType());

        getView().updateFilter(filterEntity);
        impression.setViewType(getModel().getListViewType());
    }

    @Nullable
    private EmptyDisplayVO findEmptyDisplay(@Nullable final Map<String, Object> extraDataMap) {
        if (CollectionUtil.isNotEmpty(extraDataMap)) {
            final Object value = extraDataMap.get(ExtraDataType.EMPTY_DISPLAY.getValue());
            if (value instanceof EmptyDisplayVO) {
                return (EmptyDisplayVO) value;
            }
        }

        return null;
    }

    /**
     * Only Boolean values are applied; a missing key or another type leaves the title bar and
     * footer unchanged.
     */
    private void applyExtraFlags(@Nullable final Map<String, Object> extraDataMap) {
        if (extraDataMap == null) {
            return;
        }

        if (extraDataMap.get("titleBarScrollable") instanceof Boolean) {
            getView().setTitleBarScrollable((Boolean) extraDataMap.get("titleBarScrollable"));
        }

        if (extraDataMap.get("footerViewVisible") instanceof Boolean) {
            getView().setFooterViewVisible((Boolean) extraDataMap.get("footerViewVisible"));
        }
    }

    /**
     * Copies the first page into the model, and the item limit restarts at this page's entity
     * count. The response is cached under the URL built before updatePagination stores the new
     * next-page key.
     */
    private void applyFirstPage(@NonNull final DealListVO dealListVO) {
        ProductListModelUtil.setFirstPageData(getModel(), dealListVO, deviceUser);
        ProductListToggleViewUtil.updateToggleView(getModel());
        getModel().setLimit(CollectionUtil.size(dealListVO.getEntityList()));
        getModel().setLogging(dealListVO.getLoggingVO());
        getModel().setCategoryId(dealListVO.getTitle());
        getModel().setLabelData(dealListVO.getLabelData());
        getModel().cacheDealList(buildListUrl(), dealListVO);
        updatePagination(dealListVO);
    }

    private void requestNextPage(final String url) {
        // Clearing the key right after the request keeps onScrolled from sending the same request
        // again; updatePagination sets it again from the next response.
        listLoadInteractor.loadMore(url, this);
        getModel().setNextPageKey(null);
    }

    public void loadFirstPage() {
        // The cleared key makes the URL ask for the first page, and the latency interceptors are
        // attached before the load.
        getModel().setNextPageKey(null);
        final List<Interceptor> interceptors = latencyInteractor.getInterceptors();
        listLoadInteractor.setInterceptors(interceptors);
        listLoadInteractor.loadList(buildListUrl(), this);
    }

    public void logImpressions() {
        impression.logImpression(getModel());
    }

    public void stopLatency() {
        latencyInteractor.finishTti();
    }

    public void selectTab(final int tabPosition) {
        // Choosing the tab already selected does nothing. Otherwise, a cached response for the
        // tab's URL is rendered directly through onFirstPageLoaded, or else fetched, and the
        // selected label's logging is sent either way.
        if (getModel().getSelectedLabelIndex() != tabPosition) {
            getModel().selectLabel(tabPosition);
            final DealListVO cached = getModel().getCachedDealList(buildListUrl());
            if (cached != null) {
                onFirstPageLoaded(cached);
            } else {
                listLoadInteractor.loadList(buildListUrl(), this);
            }

            final LabelVO selectedLabel = getModel().getSelectedLabel();
            if (selectedLabel != null) {
                tracking.logComponent(selectedLabel.getLogging());
            }
        }
    }

    public void reportVisibleCount(final int visibleCount) {
        impression.setVisibleCount(visibleCount);
    }

    @Override
    public void detachView() {
        super.detachView();
        listLoadInteractor.cancel();
    }

    public void reportPosition(final int lastPosition) {
        impression.setLastPosition(lastPosition);
    }

    @Override
    public void onLogResumed() {
        latencyInteractor.onResume();
    }

    public void changeViewType(@Nullable final CommonViewType viewType) {
        if (viewType == null) {
            return;
        }

        // The togglable flag is set only when the type actually changes.
        if (getModel().getListViewType() != viewType) {
            getModel().getToggleViewInfo().setTogglableViewTypeList(true);
        }

        // The impression tracker is updated before the model, so later scroll positions use the
        // new type.
        impression.setViewType(viewType);
        getModel().setListViewType(viewType);
        ProductListToggleViewUtil.updateToggleView(getModel());
    }

    @Override
    public void onFirstPageLoaded(final DealListVO dealListVO) {
        applyFirstPage(dealListVO);

        // Whether labels exist picks the full render, with extra flags and custom empty display,
        // or the list-only render.
        if (getModel().getLabelData() != null) {
            renderResult(dealListVO.getExtraDataMap());
        } else {
            renderListOnly();
        }
    }

    @Override
    public void onLogPageView() {
        tracking.logPageView(resourceWrapper.getString3(R.string.recommendation_feed_list), getModel().getPageTitle());
    }

    @Override
    public void onNextPageLoaded(final DealListVO dealListVO) {
        // Next-page data is appended. The limit grows by this page's entity count, so pages of 20
        // and 10 give 30, which caps numScrolledToItems in the exposure log.
        ProductListModelUtil.addNextPageData(getModel(), dealListVO);
        ProductListToggleViewUtil.updateToggleView(getModel());
        getModel().setLimit(getModel().getLimit() + CollectionUtil.size(dealListVO.getEntityList()));
        updatePagination(dealListVO);
        getView().notifyItemsChanged();
    }

    @Override
    public void onLoadFailed() {
        // When tabs were shown, labels and items are cleared so that only the failure state
        // remains; a list without labels keeps its items under the fail status.
        if (getModel().getLabelData() != null) {
            getModel().setLabelData(null);
            getModel().setItemList(new ArrayList<>());
            getView().updateLabels(null);
            getView().updateItems(getModel().getItemList());
        }

        getView().showLoadStatus(ListEmptyView.LoadStatus.FAIL, null);
    }

    public void onScrolled(final int firstVisibleItem, final int visibleItemCount) {
        // A next page is requested only while a next-page key exists and the visible range passes
        // the threshold; impression tracking sees every scroll either way.
        if (StringUtil.isNotEmpty(getModel().getNextPageKey()) && visibleItemCount + firstVisibleItem > getModel().getLoadThreshold()) {
            requestNextPage(buildListUrl());
        }

        impression.onItemsScrolled(firstVisibleItem, visibleItemCount);
    }

    @Override
    public void onLogCreated() {
        // no-op
    }

    @Override
    public void onLoadError(final String s, final String s1) {
        // no-op
    }

    @Override
    public void onLogDestroyed() {
        // no-op
    }

    @Override
    public void attachView(@NonNull final RecommendationListView mvpView) {
        super.attachView(mvpView);
        mvpView.initView();
    }

    @Override
    public void onLogStarted() {
        // no-op
    }

    @Override
    public void onLogStopped() {
        // no-op
    }

    @Override
    protected RecommendationModel createModel() {
        // New model whose request URI comes from the intent keyword and whose filter key comes
        // from the intent label.
        final RecommendationModel model = new RecommendationModel();
        model.setRequestUri(intentData.getKeyword());
        model.setFilterKey(intentData.getLabel());
        return model;
    }

    public void onItemClick(@NonNull final View view, @NonNull final ListItemEntity item) {
        // Only ActionVO items are dispatched, tagged with the recommendation source type, and
        // among them only product vitamin entities are tracked as clicks.
        if (item instanceof ActionVO) {
            final ExtraDTO dto = new ExtraDTO(null, null, view);
            dto.setSourceType("recommendation");
            intentDispatcher.dispatch((ActionVO) item, dto);
            trackVitamin(item);
        }
    }

    @Override
    public void onLogPaused() {
        latencyInteractor.onPause();
    }

    public void enableImpressions() {
        impression.enable();
    }

    public TtiLogger getTtiLogger() {
        return latencyInteractor.getTtiLogger();
    }

    /**
     * Runs from the constructor: initialises the latency interactor, starts TTI, names the page
     * and records the start at the interactor's own start time.
     */
    public void initLatency() {
        this.latencyInteractor.init();
        this.latencyInteractor.startTti();
        this.latencyInteractor.setPageName("recommendation");
        this.latencyInteractor.recordStart(latencyInteractor.getStartTime(), null);
    }
}
