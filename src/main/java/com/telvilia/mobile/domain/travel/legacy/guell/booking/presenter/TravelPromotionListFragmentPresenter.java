/*
 * Drives the travel promotion list screen: loadDeals builds the promotions URL from the model's
 * list parameters and hands it to the list load interactor, and onListLoaded folds the returned
 * deals into the model before pushing them to the view. Lifecycle hooks feed a latency tracker and
 * a page-view logger, and promotion taps become a click log plus a dispatch by promotion id. Both
 * createModel and the constructor obtain the model from newPromotionListModel, which is what lets
 * buildListUrl and updateModel cast model() to the list model types.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.travel.legacy.base.TravelDealListBaseUrlBuilder;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelPromotionListModel;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelPromotionListView;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelPromotionListFragmentPresenter extends TravelMvpBasPresenterModel
        implements ListLoadInteractor.Callback, LogLifeCycle {

    private final ReferrerStore referrerStore;
    private final ListLoadInteractor listLoadInteractor;
    private final DeviceUser deviceUser;
    private final GlobalDispatcher globalDispatcher;
    private final LatencyTrackerInteractor latencyTrackerInteractor;

    @Override
    protected Object createModel() {
        return newPromotionListModel();
    }

    public TravelPromotionListFragmentPresenter(
            ReferrerStore referrerStore,
            ListLoadInteractor listLoadInteractor,
            DeviceUser deviceUser,
            GlobalDispatcher globalDispatcher,
            LatencyTrackerInteractor latencyTrackerInteractor) {
        this.referrerStore = referrerStore;
        this.listLoadInteractor = listLoadInteractor;
        this.deviceUser = deviceUser;
        this.globalDispatcher = globalDispatcher;
        this.latencyTrackerInteractor = latencyTrackerInteractor;
        setModel(newPromotionListModel());
    }

    protected TravelPromotionListModel newPromotionListModel() {
        return new TravelPromotionListModel();
    }

    /**
     * The URL is built from the model's current state first, then the tracker's latency logger is
     * handed to the interactor so the load it starts is timed; results come back through this
     * presenter's Callback methods.
     */
    public void loadDeals() {
        String url = buildListUrl();
        // Hand the latency logger to the interactor before the request
        listLoadInteractor.setLatencyLogger(latencyTrackerInteractor.getLatencyLogger());
        listLoadInteractor.load(url, this);
    }

    /**
     * Starts from the promotions base URL and has a PlpUrlParamsBuilder, obtained from the common
     * module's factory, append the model's list parameters, so whatever parameters the model holds
     * at call time shape the request.
     */
    private String buildListUrl() {
        String url = TravelDealListBaseUrlBuilder.forPromotions().toUrlString();
        PlpUrlParamsBuilder plpUrlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY)
                .create(PlpUrlParamsBuilder.class);
        plpUrlParamsBuilder.setBaseUrl(url)
                .setListParams(((TravelPromotionListModel) model()).getListParams());
        return plpUrlParamsBuilder.build();
    }

    @Override
    public void onListLoaded(DealListVO dealListVO) {
        // The model is updated before the view so both reflect the same response; an empty deal
        // list is still passed to showItems before the empty-state step.
        updateModel(dealListVO);
        showDeals(dealListVO);
        if (CollectionUtil.isEmpty(dealListVO.getDealList())) {
            showEmptyState();
        }
    }

    private void updateModel(DealListVO dealListVO) {
        ProductListModelUtil.update((BaseProductListModel) model(), dealListVO, deviceUser);
    }

    private void showDeals(DealListVO dealListVO) {
        ((TravelPromotionListView) view()).showItems(dealListVO.getDealList());
    }

    private void showEmptyState() {
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadFailed(String message, String redirect) {

    }

    @Override
    public void onMoreListLoaded(DealListVO dealListVO) {

    }

    @Override
    public void onLoadCanceled() {

    }

    @Override
    public void onLogCreate() {
        // Runs from the fragment's onCreate, ahead of onLogActivityCreated, so the tracker is
        // initialised and has a request id before start is called.
        latencyTrackerInteractor.init();
        latencyTrackerInteractor.createRequestId();
    }

    @Override
    public void onLogActivityCreated() {
        // Called from the fragment's onActivityCreated just before loadDeals, so the timed span
        // starts ahead of the request.
        latencyTrackerInteractor.start();
    }

    @Override
    public void onLogResume() {
        // Runs on every resume, so each return to the screen sets the current referrer page again
        // and sends another page-view log.
        referrerStore.setCurrentPage("/travel_promotion_list");
        TravelLogger.get()
                .pageName("/travel_promotion_list")
                .pageView()
                .send(SchemaModelTarget.TRAVEL_PROMOTION_LIST_PAGE_VIEW);
    }

    @Override
    public void onLogFinish() {
        latencyTrackerInteractor.finish();
    }

    public void onPromotionClick(Context context, PromotionEntity entity) {
        // A null entity, a missing promotion or an empty id skips both the click log and the
        // dispatch.
        if (entity != null && entity.getPromotion() != null && StringUtil.isNotEmpty(entity.getPromotion().getId())) {
            TravelLogger.get()
                    .clickEvent()
                    .promotionId(entity.getPromotion().getId())
                    .clickEvent()
                    .send(SchemaModelTarget.TRAVEL_PROMOTION_LIST_CLICK_ITEM);
            // The promotion id itself is what the global dispatcher receives as the landing
            // target.
            globalDispatcher.dispatch(context, entity.getPromotion().getId());
        }
    }

    public void onTopButtonClick() {
        ((TravelPromotionListView) view()).scrollToTop();
    }
}
