/*
 * Drives a paged recommendation list. It builds a model from the intent's request URL and category
 * id, loads the first and later pages through ListLoadInteractor, and pushes items, title, filter
 * and load status to the view. Scroll events both trigger the next page once the user nears the
 * last five items and feed the impression interactor, which gets the layout type after a non-empty
 * first page and on each layout toggle. Latency tracking is set up in the constructor, and
 * page-view and click logs go through the tracking interactor. The model's next-page key is the
 * paging state: it is cleared once a request is made and set again from each response.
 */
package com.telvilia.mobile.domain.recommendation.presenter;

import android.view.View;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.dto.ActionEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.recommendation.model.IntentRecommendationListData;
import com.telvilia.mobile.domain.recommendation.model.RecomExposeFilterEntity;
import com.telvilia.mobile.domain.recommendation.model.RecommendationModel;
import com.telvilia.mobile.domain.recommendation.model.logger.RecommendationListImpression;
import com.telvilia.mobile.domain.recommendation.model.logger.RecommendationListTracking;
import com.telvilia.mobile.domain.recommendation.view.RecommendationListView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

/**
 * 공통 상품리스트 정보 요청 및 UI 처리
 */
public class RecommendationListPresenter extends MvpBasePresenterModel<RecommendationListView, RecommendationModel>
        implements ListLoadInteractor.Callback, LogLifeCycle {

    private final ListLoadInteractor listLoadInteractor;
    private final ProductListIntentDispatcher intentDispatcher;
    private final RecommendationListTracking listTracking;
    private final LatencyInteractor latencyInteractor;
    /**
     * Source of the request URL and category id copied into each new model.
     */
    private final IntentRecommendationListData intentData;
    private final RecommendationListImpression impressionInteractor;
    private final UrlParamsBuilderFactory urlParamsBuilderFactory;
    private final ResourceWrapper resourceWrapper;
    private final DeviceUser deviceUser;

    @Override
    public void bindView(final RecommendationListView listView) {
        // Delegates to attachListView so binding also refreshes the layout.
        attachListView(listView);
    }

    @Override
    protected RecommendationModel createModel() {
        return buildModel();
    }

    public RecommendationListPresenter(final IntentRecommendationListData intentData,
                                       final ResourceWrapper resourceWrapper,
                                       final ListLoadInteractor listLoadInteractor,
                                       final ProductListIntentDispatcher intentDispatcher,
                                       final RecommendationListTracking listTracking,
                                       final LatencyInteractor latencyInteractor,
                                       final RecommendationListImpression impressionInteractor,
                                       final UrlParamsBuilderFactory urlParamsBuilderFactory,
                                       final DeviceUser deviceUser) {

        this.intentData = intentData;
        this.resourceWrapper = resourceWrapper;
        this.listLoadInteractor = listLoadInteractor;
        this.intentDispatcher = intentDispatcher;
        this.listTracking = listTracking;
        this.latencyInteractor = latencyInteractor;
        this.impressionInteractor = impressionInteractor;
        this.urlParamsBuilderFactory = urlParamsBuilderFactory;
        this.deviceUser = deviceUser;

        // The load type is set once here, before any page request.
        this.listLoadInteractor.setLoadType(0);
        initLatencyTracking();
        // The model is built from intentData, so intentData must be assigned above before this
        // call; createModel builds it the same way.
        setModel(buildModel());
    }

    @Override
    protected void updateView() {

    }

    protected RecommendationModel buildModel() {
        RecommendationModel model = new RecommendationModel();
        model.setRequestUrl(intentData.getRequestUrl());
        model.setCategoryId(intentData.getCategoryId());
        return model;
    }

    public void attachListView(final RecommendationListView listView) {
        // Binds through the base class first, so view() is available before refreshLayout runs.
        super.bindView(listView);

        listView.refreshLayout();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Cancels pending loads once the view is detached.
        listLoadInteractor.cancel();
    }

    /*********************
     * tti 처리
     */
    public void initLatencyTracking() {
        // Order is reset, init, page name, then registration under the interactor's own page key
        // with a null value.
        latencyInteractor.reset();
        latencyInteractor.init();
        latencyInteractor.setPageName("recommendation");
        latencyInteractor.register(latencyInteractor.getPageKey(), null);
    }

    public void startLatencyMeasure() {
        latencyInteractor.start();
    }

    public void stopLatencyMeasure() {
        latencyInteractor.stop();
    }

    public TtiLogger getTtiLogger() {
        return latencyInteractor.getTtiLogger();
    }

    public void trackPageView() {
        // The referrer is a localized string resource, and the category id from the intent is sent
        // as the feed id.
        listTracking.logPageView(resourceWrapper.getString(R.string.recommendation_feed_list), model().getCategoryId());
    }

    public void finishLatencyTracking() {
        latencyInteractor.finish();
    }


    /*********************
     * 리스트 데이터 / UI 처리
     */
    public void enableImpressionLogging() {
        impressionInteractor.enable();
    }

    public void loadFirstPage() {
        // Clearing the key means buildListUrl carries no page key left over from an earlier load;
        // the latency interactor's interceptors are attached only when it supplies a list.
        model().setNextPageKey((String) null);
        List<Interceptor> interceptors = latencyInteractor.getInterceptors();
        if (interceptors != null) {
            listLoadInteractor.setInterceptors(interceptors);
        }

        listLoadInteractor.requestFirstPage(buildListUrl(), this);
    }

    private void loadPage(final String url) {
        // The URL already holds the current key; clearing it right after means later onScrolled
        // calls cannot queue another request until the response sets a new key.
        listLoadInteractor.requestNextPage(url, this);
        model().setNextPageKey((String) null);
    }

    @Override
    public void onFirstPageLoaded(DealListVO dealListVO) {
        // The model is filled before rendering because renderResults reads items, title and view
        // type from it.
        applyFirstPage(dealListVO);
        renderResults();
    }

    private void applyFirstPage(final DealListVO response) {
        ProductListModelUtil.setListData(model(), response, deviceUser);       // 리스트 아이템 설정
        ProductListToggleViewUtil.updateToggleView(model());
        // Replaces any earlier count, so a reload starts counting again from the first page's
        // size.
        model().setExposeCount(CollectionUtil.size(response.getEntityList()));     // 리스트 총 개수
        model().setLoggingVO(response.getLoggingVO());
        model().setTitle(response.getTitle());
        updatePagingState(response);
    }

    @Override
    public void onNextPageLoaded(DealListVO dealListVO) {
        ProductListModelUtil.appendListData(model(), dealListVO);       // 리스트 아이템 추가
        ProductListToggleViewUtil.updateToggleView(model());
        // Accumulates across pages, e.g. 20 from the first page plus 20 here gives 40; this count
        // caps numScrolledToItems in impression logs.
        model().setExposeCount(model().getExposeCount() + CollectionUtil.size(dealListVO.getEntityList()));     // 리스트 총 개수 업데이트
        updatePagingState(dealListVO);
        // Only item changes are notified; title, filter and the impression layout type stay as the
        // first page set them.
        view().notifyItemsChanged();
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFailed() {
        view().showLoadStatus(ListEmptyView.LoadStatus.FAIL);
    }

    @Override
    public void onLoadMessage(String title, String message) {

    }

    @Override
    public void onLoadFinished() {

    }

    private void renderResults() {
        view().showItems(model().getItemList());
        view().setTitle(model().getTitle());

        // An empty list shows the no-data state and skips the filter, so the impression interactor
        // receives no layout type here.
        if (CollectionUtil.isEmpty(model().getItemList())) {
            view().showLoadStatus(ListEmptyView.LoadStatus.NO_DATA);
        } else {
            RecomExposeFilterEntity filter = new RecomExposeFilterEntity();
            filter.setItemTotalCount(model().getItemTotalCount());
            if (model().getToggleViewData() != null) {
                filter.setViewToggle(model().getToggleViewData().getTogglableViewList());
            }
            filter.setListViewType(model().getListViewType());
            view().showFilter(filter);
            // Keeps the impression index doubling in step with the layout the first page arrived
            // in.
            impressionInteractor.setSubViewType(model().getListViewType());
        }
    }


    /*********************
     * 이벤트 처리
     */
    public void onScrolled(final int firstVisibleIndex, final int scrolledItemCount) {
        // A next page is requested only while a key exists and the end of the visible range passes
        // paginationIndex; e.g. 20 items give index 15, so first 10 with 6 visible (16) triggers
        // it.
        if (StringUtil.isNotEmpty(model().getNextPageKey()) && scrolledItemCount + firstVisibleIndex > model().getPaginationIndex()) {
            loadPage(buildListUrl());
        }
        // Runs on every scroll, whether or not a page was requested.
        impressionInteractor.onItemsVisible(firstVisibleIndex, scrolledItemCount);
    }

    public void onImpressionIndex(final int anchorPosition) {
        impressionInteractor.recordAnchor(anchorPosition);
    }

    public void logCurrentImpression() {
        impressionInteractor.logImpression(model());
    }

    public void onPause() {

    }

    public void onResume() {

    }

    private void updatePagingState(final DealListVO response) {
        model().setNextPageKey(response.getNextPageKey());
        // 마지막 5개 아이템 이전에 다음 페이지를 요청
        int paginationIndex = CollectionUtil.size(model().getItemList()) - 5;
        // With fewer than five items the index goes negative, so any scroll requests the next page
        // while a key exists.
        model().setPaginationIndex(paginationIndex);
    }

    public void onItemClick(View view, ListItemEntity item) {
        // Only actionable items are dispatched; the click log is sent afterwards and only for
        // product vitamin items.
        if (item instanceof ActionEntity) {
            ExtraDTO extraDTO = new ExtraDTO(null, null, view);
            extraDTO.setSourceType("recommendation");
            intentDispatcher.dispatch((ActionEntity) item, extraDTO);
            trackVitaminClick(item);
        }
    }

    private void trackVitaminClick(final ListItemEntity item) {
        if (item instanceof ProductVitaminEntity) {
            listTracking.logProductVitamin((ProductVitaminEntity) item);
        }
    }

    public void onSubViewTypeChanged(final SubViewType subViewType) {
        // A null type is ignored and leaves the model and impression interactor unchanged.
        if (subViewType == null) {
            return;
        }

        // The toggle list flag is set only when the type actually changes; the impression
        // interactor and model are updated either way.
        if (model().getListViewType() != subViewType) {
            model().getToggleViewData().setTogglableViewTypeList(true);
        }

        impressionInteractor.setSubViewType(subViewType);
        model().setListViewType(subViewType);
        ProductListToggleViewUtil.updateToggleView(model());
    }

    private String buildListUrl() {
        // Built from the model's request URL plus its current nextPageKey, so the result depends
        // on when the key was last set or cleared.
        return urlParamsBuilderFactory.createBuilder(SimpleUrlParamsBuilder.class)
                .setUrl(model().getRequestUrl())
                .addParam("nextPageKey", model().getNextPageKey())
                .build();
    }
}
