/*
 * Drives a travel product-list screen. It builds the model from constructor data, asks the
 * deal-data interactor for the first page of deals, and receives results through the callback
 * interfaces it implements. A first-page response replaces the model's items, view toggles,
 * filters, categories and paging state. The list is then rendered once the model and view load
 * statuses allow it, and scrolling past a computed position fetches further pages that are
 * appended. Sort, filter and view-type changes are recorded on the model and applied through
 * onRefresh, while impressions, clicks and referrer events go to the logger interactors.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.interactor.RankDecoratingInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.inspection.InspectionInteractor;
import com.telvilia.mobile.common.inspection.InspectionInteractor.InspectionDialogCallback;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;
import com.telvilia.mobile.domain.travel.legacy.plp.PresenterCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants.EmptyMode;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants.ModelLoadStatus;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants.ViewLoadStatus;
import com.telvilia.mobile.domain.travel.legacy.plp.model.ConstructorData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.TravelMvpListFragmentModel;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.CategoryRepositoryInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.CategoryRepositoryInteractor.CategoryRepositoryCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.DealDataInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.DealDataInteractor.DealDataCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.DealDataInteractor.DealDataNextCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.ProductListAsyncDataInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.ProductListAsyncDataInteractor.ProductListAsyncCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.LatencyLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.MabCallLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.SystemFailureLogInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.TravelActivityLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.TravelFragmentLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.source.CategorySharedData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.source.IntroSharedData;
import com.telvilia.mobile.domain.travel.legacy.plp.view.TravelMvpListFragmentView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Passes itself as the callback to the deal, async-data, category and inspection interactors, so
 * every asynchronous result comes back through the overridden methods of this class and is applied
 * to model().
 */
public class TravelMvpListFragmentPresenter extends MvpBasePresenterModel<TravelMvpListFragmentView, TravelMvpListFragmentModel>
        implements InspectionDialogCallback, CategoryRepositoryCallback,
        DealDataCallback, DealDataNextCallback, ProductListAsyncCallback {
    /**
     * Host of this presenter: it is told about content and load-status changes, header and tab
     * updates and navigation, and it supplies the active category for empty views and the
     * parent-category view.
     */
    private PresenterCallback callback;
    private ConstructorData constructorData;
    private ResourceWrapper resourceWrapper;
    private IntroSharedData introSharedData;
    private CategorySharedData categorySharedData;
    private MabCallLogger mabCallLogger;
    private DealDataInteractor dealDataInteractor;
    private ProductListAsyncDataInteractor productListAsyncDataInteractor;
    private SystemFailureLogInteractor systemFailureLogInteractor;
    private TravelFragmentLogger travelFragmentLogger;
    private TravelActivityLogger travelActivityLogger;
    private CategoryRepositoryInteractor categoryRepositoryInteractor;
    private RankDecoratingInteractor rankDecoratingInteractor;
    private InspectionInteractor inspectionInteractor;
    /**
     * Started in refreshContent; its tracker goes with each first-page request and is also handed
     * to the view, so both report against the same timing.
     */
    private LatencyLogger latencyLogger;
    private DeviceUser deviceUser;
    private ReferrerStore referrerStore;
    private CoupangNetwork coupangNetwork;
    private InternalLog internalLog;

    /**
     * A failed async supplement leaves the shown list as it is; only onAsyncDataLoaded refreshes
     * the list after that request.
     */
    @Override
    public void onAsyncDataFailed() {

    }

    /**
     * Delegates to buildModel, which is protected so a subclass can supply a differently filled
     * model.
     */
    @Override
    protected TravelMvpListFragmentModel createModel() {
        return buildModel();
    }

    /**
     * Rendering is driven by updateViewIfLoaded and the interactor callbacks instead of this hook.
     */
    @Override
    protected void updateView() {

    }

    /**
     * Only stores collaborators; no request is made and no model state is touched until
     * refreshContent or loadData is called.
     */
    public TravelMvpListFragmentPresenter(PresenterCallback callback, ConstructorData constructorData,
                          ResourceWrapper resourceWrapper, LatencyLogger latencyLogger, MabCallLogger mabCallLogger, ProductListAsyncDataInteractor productListAsyncDataInteractor,
                          DealDataInteractor dealDataInteractor, IntroSharedData introSharedData, DeviceUser deviceUser, SystemFailureLogInteractor systemFailureLogInteractor,
                          CategoryRepositoryInteractor categoryRepositoryInteractor, InspectionInteractor inspectionInteractor, TravelFragmentLogger travelFragmentLogger,
                          CategorySharedData categorySharedData, RankDecoratingInteractor rankDecoratingInteractor, TravelActivityLogger travelActivityLogger,
                          InternalLog internalLog, ReferrerStore referrerStore, CoupangNetwork coupangNetwork) {
        this.callback = callback;
        this.constructorData = constructorData;
        this.resourceWrapper = resourceWrapper;
        this.latencyLogger = latencyLogger;
        this.mabCallLogger = mabCallLogger;
        this.productListAsyncDataInteractor = productListAsyncDataInteractor;
        this.dealDataInteractor = dealDataInteractor;
        this.introSharedData = introSharedData;
        this.deviceUser = deviceUser;
        this.systemFailureLogInteractor = systemFailureLogInteractor;
        this.categoryRepositoryInteractor = categoryRepositoryInteractor;
        this.inspectionInteractor = inspectionInteractor;
        this.travelFragmentLogger = travelFragmentLogger;
        this.categorySharedData = categorySharedData;
        this.rankDecoratingInteractor = rankDecoratingInteractor;
        this.travelActivityLogger = travelActivityLogger;
        this.internalLog = internalLog;
        this.referrerStore = referrerStore;
        this.coupangNetwork = coupangNetwork;
    }

    /**
     * Copies URLs, category code, list type, titles, search term, flags and ids from
     * constructorData when it is present. A null constructorData yields a model whose request URL
     * is unset, so the first buildRequest reports an empty request URL to the view.
     */
    protected TravelMvpListFragmentModel buildModel() {
        TravelMvpListFragmentModel travelMvpListFragmentModel = new TravelMvpListFragmentModel();
        // constructor data
        if (constructorData != null) {
            travelMvpListFragmentModel.setRequestUrl(constructorData.getRequestUrl());
            travelMvpListFragmentModel.setRefreshUrl(constructorData.getRefreshUrl());
            travelMvpListFragmentModel.setLandingUrl(constructorData.getLandingUrl());
            travelMvpListFragmentModel.setCategoryCode(constructorData.getCategoryCode());
            travelMvpListFragmentModel.setListType(constructorData.getListType());
            travelMvpListFragmentModel.setTitle(constructorData.getTitle());
            travelMvpListFragmentModel.setSubTitle(constructorData.getSubTitle());
            travelMvpListFragmentModel.setSearchTerm(constructorData.getSearchTerm());
            travelMvpListFragmentModel.setAutoLoad(constructorData.isAutoLoad());
            travelMvpListFragmentModel.setFilterBarEnabled(constructorData.isFilterBarEnabled());
            travelMvpListFragmentModel.setLogLabel(constructorData.getLogLabel());
            travelMvpListFragmentModel.setSourceType(constructorData.getSourceType());
            travelMvpListFragmentModel.setSearchId(constructorData.getSearchId());
        }

        // The pool is cleared and refilled on each first-page response and only extended by later
        // pages.
        travelMvpListFragmentModel.setCategoryPool(new CategoryPool(coupangNetwork));
        return travelMvpListFragmentModel;
    }

    public void resetLoggers() {
        latencyLogger.reset();
        mabCallLogger.reset();
    }

    /**
     * Timing starts before the load so the latency tracker covers the request; with autoLoad off
     * nothing is requested, but the view still receives the tracker.
     */
    public void refreshContent() {
        latencyLogger.start();

        if (model().isAutoLoad()) {
            loadData(false, true);
        }

        this.view().setLatencyTracker(latencyLogger.getTracker());
    }

    @Override
    public void bindView(TravelMvpListFragmentView view) {
        // The base bind must run first so view() returns the newly bound view before the stored
        // view type is applied.
        super.bindView(view);
        this.view().applyViewType(model().getViewType());
    }

    /**
     * Starts a first-page load unless one is already LOADING. When reloadCategories is true,
     * refreshSearchKey is passed on as the show-page-state flag. Otherwise the flag is true for
     * every load after the first, so the first load from INIT shows no update toast.
     */
    public void loadData(boolean reloadCategories, boolean refreshSearchKey) {
        String searchKeyword = null;
        // A pending next URL is taken out on a full reload so buildRequest falls back to the
        // refresh or request URL instead of continuing a previous page chain.
        if (StringUtil.isNotEmpty(model().getNextUrl()) && reloadCategories) {
            searchKeyword = model().getNextUrl();
            model().setNextUrl(null);
        }
        if (reloadCategories && model().getModelLoadStatus() != ModelLoadStatus.LOADING) {
            requestDealList(refreshSearchKey);
        } else if (model().getModelLoadStatus() != ModelLoadStatus.LOADING) {
            // Example: status INIT gives false, so no update toast; status LOADED gives true, so a
            // successful non-empty reload shows it.
            boolean showPageState = model().getModelLoadStatus() != TravelMvpConstants.ModelLoadStatus.INIT;
            requestDealList(showPageState);
        } else if (StringUtil.isNotEmpty(searchKeyword)) {
            model().setNextUrl(searchKeyword);
        }

        // Fires whether or not a request was issued, including the case where a load was already
        // running.
        callback.onContentChanged();
    }

    /**
     * Clears the page key before building the request so it fetches the first page. The
     * reload-required flag is reset here, so onRefresh only repeats a full reload after something
     * sets it again.
     */
    private void requestDealList(boolean showPageState) {
        model().setNextPageKey(null);
        HttpRequestVO httpRequestVO = buildRequest();
        model().setReloadRequired(false);

        latencyLogger.setPageInfo(model().getPageName(), model().getListType());

        // Only a null request skips the call; the empty view is then shown directly and the load
        // statuses are not changed.
        if (httpRequestVO != null) {
            // Passing this routes start, failure and response back to onDealDataLoadStarted,
            // onDealDataFailed and onDealDataResponse.
            dealDataInteractor.requestDealList(httpRequestVO, null, false, latencyLogger.getTracker(), this);
            // Stored for onDealDataResponse, which reads it back to decide on the update toast.
            model().setShowUpdateMessage(showPageState);
        } else {
            showEmptyView();
        }
    }

    /**
     * Putting the view status to LOADING is what lets updateViewIfLoaded render once the response
     * marks the model LOADED.
     */
    @Override
    public void onDealDataLoadStarted() {
        setEmptyMode(EmptyMode.LOADING);
        setLoadStatus(ModelLoadStatus.LOADING);
        model().setViewLoadStatus(ViewLoadStatus.LOADING);
    }

    /**
     * The model is marked LOADED so later loadData calls are not blocked by the LOADING check; the
     * view status stays LOADING.
     */
    @Override
    public void onDealDataFailed() {
        view().showNetworkError();
        setLoadStatus(ModelLoadStatus.LOADED);
    }

    @Override
    public void onDealDataResponse(JsonResponse jsonResponse) {
        // Set before branching so updateViewIfLoaded, reached from onDealDataLoaded, passes its
        // model-status check.
        setLoadStatus(ModelLoadStatus.LOADED);

        // Both codes are handled as a successful first page.
        if ("RET0000".equals(jsonResponse.getrCode()) || "RET7001".equals(jsonResponse.getrCode())) {
            onDealDataLoaded(jsonResponse.getRdata(), model().isShowUpdateMessage());
        } else if ("RET0001".equals(jsonResponse.getrCode())) {
            // The interactor calls back into showInspectionDialog with the title, message and
            // blocked flag.
            inspectionInteractor.showInspection(this);
        } else if ("RET8800".equals(jsonResponse.getrCode())) {
            // The message is shown only when non-empty; the category cache is then dropped and
            // reloaded.
            showMessage(jsonResponse.getrMessage());
            view().onInvalidCategory();
            categoryRepositoryInteractor.clearCache();
            categoryRepositoryInteractor.refresh();
        } else {
            view().showErrorMessage(jsonResponse.getrMessage());
            // Marking the view LOADED stops a later updateViewIfLoaded from rendering for this
            // failed load.
            model().setViewLoadStatus(ViewLoadStatus.LOADED);
        }
    }

    /**
     * Keeps the model status and the host in step; the load status is changed through this method
     * so the callback is never skipped.
     */
    private void setLoadStatus(ModelLoadStatus loadStatus) {
        model().setModelLoadStatus(loadStatus);

        callback.onLoadStatusChanged(loadStatus);
    }

    /**
     * Requests the next page when a page key or next URL exists, the request position is positive
     * and the visible range has passed it. Example: requestPosition 30, firstVisibleItem 25 and
     * visibleItemCount 6 give 31 > 30, so a request is made; 24 + 6 = 30 does not trigger one.
     */
    public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalCount) {
        if ((StringUtil.isNotEmpty(model().getNextPageKey()) || StringUtil.isNotEmpty(model().getNextUrl()))
                && model().getRequestPosition() > 0 && firstVisibleItem + visibleItemCount > model().getRequestPosition()) {
            dealDataInteractor.requestNextDealList(buildRequest(), this);
        }

        // Runs on every scroll, with or without a request, so the highest count seen is kept for
        // impression logging.
        updateRequestPosition(totalCount);
    }

    @Override
    public void onNextDealDataLoadStarted() {
        view().showLoadMoreProgress();
    }

    @Override
    public void onNextDealDataFailed() {
        view().hideLoadMoreProgress();
    }

    /**
     * Only RET0000 is appended through applyDealList; any other code adds no items.
     */
    @Override
    public void onNextDealDataResponse(JsonResponse jsonResponse) {
        if ("RET0000".equals(jsonResponse.getrCode())) {
            applyDealList(jsonResponse.getRdata());
        }
    }

    /**
     * The response is applied and rendered before the empty check, so an empty result still passes
     * through updateViewIfLoaded and is then replaced by the empty view. The update toast appears
     * only for a non-empty list when showPageState is true.
     */
    private void onDealDataLoaded(final Object dataObject, boolean showPageState) {
        if (dataObject == null) {
            showEmptyView();
            return;
        }
        applyDealListResponse(dataObject);

        updateViewIfLoaded();

        if (!hasItems()) {
            showEmptyView();
            return;
        }

        if (showPageState) {
            view().showToast(R.string.msg_deal_list_update);
        }
    }

    /**
     * True only for a non-null, non-empty item list in the model.
     */
    private boolean hasItems() {
        return CollectionUtil.isNotEmpty(model().getItems());
    }

    /**
     * Empty or null messages are dropped so the view is never asked to show a blank message.
     */
    private void showMessage(final String message) {
        if (StringUtil.isNotEmpty(message)) {
            view().showMessage(message);
        }
    }

    /**
     * Picks the URL by precedence: refresh URL, then next URL, then request URL. Example: request
     * "a", refresh empty, next "b" gives "b". An empty request URL is reported to the view, but a
     * request is still built from whichever URL is chosen. The page key, device id, filter
     * parameters and selected sort are added by the PLP URL builder.
     */
    private HttpRequestVO buildRequest() {
        String searchKeyword = model().getRequestUrl();
        if (StringUtil.isEmpty(searchKeyword)) {
            view().onEmptyRequestUrl();
        }

        if (StringUtil.isNotEmpty(model().getRefreshUrl())) {
            searchKeyword = model().getRefreshUrl();
        } else if (StringUtil.isNotEmpty(model().getNextUrl())) {
            searchKeyword = model().getNextUrl();
        }

        // The builder comes from the common module's URL-params factory instead of being
        // constructed here.
        PlpUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(PlpUrlParamsBuilder.class);
        builder.
                setUrl(searchKeyword).
                setNextPageKey(model().getNextPageKey()).
                setDeviceId(deviceUser.getDeviceId()).
                setFilterParameter(model().getFilterParameter()).
                setSortOption(model().getSelectedSort());
        // The request declares JsonDealList as its response type.
        HttpRequestVO httpRequestVO = NetworkUtil.createRequest(builder.build(), JsonDealList.class, false, false, null);
        return httpRequestVO;
    }

    /**
     * The stored referrer is used both as the landing URL sent to the log and inside the composed
     * key.
     */
    public void logReferrerEvent(String visitSource, String productListParameters) {
        String landingUrl = referrerStore.getReferrer();
        String partnerId = buildLogKey(landingUrl, model().getSearchTerm(), productListParameters);
        systemFailureLogInteractor.log(visitSource, partnerId, landingUrl, model().getSearchTerm());
    }

    /**
     * Joins the parts with "|" in a fixed order: fragment name, referrer, search term, intro type,
     * intro value. Empty referrer or search term is skipped, while fragmentName is only
     * null-checked. Example: "plp", empty referrer, "jeju", type T, value V give "plp|jeju|T|V".
     * Any exception while building adds "exception : " and the exception text to what was built so
     * far.
     */
    private String buildLogKey(String referrer, String searchTerm, String fragmentName) {
        StringBuilder sb = new StringBuilder();
        try {
            if (fragmentName != null) {
                sb.append(fragmentName).append("|");
            }
            if (StringUtil.isNotEmpty(referrer)) {
                sb.append(referrer).append("|");
            }
            if (StringUtil.isNotEmpty(searchTerm)) {
                sb.append(searchTerm).append("|");
            }
            sb.append(introSharedData.getIntroType()).append("|");
            sb.append(introSharedData.getIntroValue());
        } catch (Exception e) {
            sb.append("exception : ").append(e);
        }
        return sb.toString();
    }

    /**
     * Called by the inspection interactor after showInspection and forwarded to the view
     * unchanged.
     */
    @Override
    public void showInspectionDialog(final String title, final String message, final boolean isBlocked) {
        view().showInspectionDialog(title, message, isBlocked);
    }

    public void dismissInspection() {
        inspectionInteractor.dismiss();
    }

    /**
     * Handles a next page. Items are converted with the current view type and decorated without a
     * reset, because the reset only happens in applyDealListResponse. New items are appended only
     * when the model already has a non-empty list. Paging state is then recomputed from the
     * enlarged list, and categories are added to the pool without clearing it.
     */
    private void applyDealList(Object dataObject) {
        DealListVO dealListVO = (DealListVO) dataObject;
        List<ListItemEntity> items = toListItems(dealListVO);
        rankDecoratingInteractor.decorate(items);

        if (CollectionUtil.isNotEmpty(model().getItems())) {
            model().getItems().addAll(items);
        }

        model().setSearchId(dealListVO.getSearchId());
        updatePagingState(dealListVO);
        resolveRankingIndex(dealListVO.getRankingIndex());

        if (CollectionUtil.isNotEmpty(dealListVO.getCategoryList())) {
            model().getCategoryPool().addCategories(dealListVO.getCategoryList());
        }

        view().notifyListChanged();
    }

    /**
     * Applies a first-page response, and the order matters. The layout list is stored before
     * toListItems because resolveViewType and buildLayoutInfoMap read it. Items are stored before
     * updatePagingState, which uses their count, and before applyExposedFilters, which searches
     * them for the sort row.
     */
    private void applyDealListResponse(Object dataObject) {
        DealListVO dealListVO = (DealListVO) dataObject;
        // Clears rank decoration state so the new first page is decorated from a fresh start.
        rankDecoratingInteractor.reset();

        TrackingVO trackingVO = dealListVO.getTracking();
        if (null != trackingVO) {
            model().setRecommendation(trackingVO.getRecommendation());
        }

        model().setNavigators(dealListVO.getNavigators());
        // Runs against the toggles of the previous response; on the first response none are stored
        // yet, so setViewToggles picks the type instead.
        ensureViewType();
        setViewToggles(dealListVO.getViewToggle());
        model().setLayoutList(dealListVO.getLayoutList());
        List<ListItemEntity> items = toListItems(dealListVO);
        rankDecoratingInteractor.decorate(items);
        model().setItems(items);
        model().setSearchId(dealListVO.getSearchId());
        model().setTotalCount(dealListVO.getTotalCount());
        model().setFloatingTitles(dealListVO.getFloatingTitleList());
        updatePagingState(dealListVO);
        resolveRankingIndex(dealListVO.getRankingIndex());
        // Extra filters are taken only while the model has none, so filter selections already made
        // survive later first-page responses.
        if (CollectionUtil.isEmpty(model().getExtraFilters())) {
            model().setExtraFilters(dealListVO.getExtraFilters());
            FilterUtil.initSelection(model().getExtraFilters());
        }
        applyExposedFilters();
        // The sliding-filter URL is stored only once, and marking it not loaded lets its data be
        // fetched for the new URL.
        if (dealListVO.getRequestUris() != null && StringUtil.isNotEmpty(dealListVO.getRequestUris().getSlidingFilter()) && StringUtil.isEmpty(model().getSlidingFilterUrl())) {
            model().setSlidingFilterUrl(dealListVO.getRequestUris().getSlidingFilter());
            model().setSlidingFilterLoaded(false);
        }
        setSubCategoryFilter(dealListVO.getSubCategoryFilterGroup());
        // Unlike later pages, a first page replaces the category pool contents.
        model().getCategoryPool().clear();
        model().getCategoryPool().addCategories(dealListVO.getCategoryList());
        // Zeroes the visible and logged positions so impression logging starts again for the new
        // list.
        resetPaging();
        // Extra data for this list is requested with this as callback; completion lands in
        // onAsyncDataLoaded.
        productListAsyncDataInteractor.requestAsyncData(dealListVO, this);
        view().setTotalCount(model().getTotalCount());
        travelFragmentLogger.logEntities(dealListVO.getEntityList());
    }

    /**
     * Wraps the model's extra filters in an ExposeFilterEntity and attaches it to the first
     * sort-filter row of the items. Without such a row the method returns early and the model's
     * sort-filter entity is left unchanged. With a selected sort, options whose value equals it
     * are marked selected.
     */
    private void applyExposedFilters() {
        ExposeFilterEntity exposeFilterEntity = new ExposeFilterEntity();
        exposeFilterEntity.setExposedFilterList(model().getExtraFilters());
        DummyEntity sortFilterEntity = findSortFilterEntity(model().getItems());
        if (sortFilterEntity == null) {
            return;
        }
        sortFilterEntity.setExposeFilterEntity(exposeFilterEntity);
        model().setSortFilterEntity(sortFilterEntity);
        if (model().getSelectedSort() == null) {
            return;
        }
        try {
            // Treats the first exposed filter group as the sort options; an empty list, a null or
            // a null sort value throws and is only logged.
            for (FilterVO vo : sortFilterEntity.getExposeFilterEntity().getExposedFilterList().get(0).getFilters()) {
                if (model().getSelectedSort().getValue().equals(vo.getValue())) {
                    vo.setSelected(true);
                }
            }
        } catch (Exception e) {
            internalLog.error(getClass(), e);
        }
    }

    /**
     * Returns the first DummyEntity whose view type is the travel sort-filter type, or null for an
     * empty list or when none matches.
     */
    private DummyEntity findSortFilterEntity(List<ListItemEntity> dealList) {
        if (CollectionUtil.isEmpty(dealList)) {
            return null;
        }
        int sz = dealList.size();
        for (int i = 0; i < sz; i++) {
            ListItemEntity item = dealList.get(i);
            if (item instanceof DummyEntity && ((DummyEntity) item).getViewType() == SubViewType.DISPLAY_ENTITY_TRAVEL_SORT_FILTER) {
                return (DummyEntity) item;
            }
        }
        return null;
    }

    /**
     * Chooses a view type only when none is set, taking the type of the first stored toggle.
     */
    private void ensureViewType() {
        if (model().getViewType() == null && CollectionUtil.isNotEmpty(model().getViewToggles())) {
            ViewToggleVO viewToggle = model().getViewToggles().get(0);
            model().setViewType(SubViewType.findSubViewType(viewToggle.getType()));
        }
    }

    /**
     * Replaces the toggles and applies the same first-toggle fallback when no view type is set
     * yet.
     */
    private void setViewToggles(final List<ViewToggleVO> viewToggles) {
        model().setViewToggles(viewToggles);

        if (CollectionUtil.isNotEmpty(model().getViewToggles()) && model().getViewType() == null) {
            ViewToggleVO viewToggle = model().getViewToggles().get(0);
            model().setViewType(SubViewType.findSubViewType(viewToggle.getType()));
        }
    }

    /**
     * Converts the response entities using the layout-resolved view type, the layout-info map and
     * the raw view type.
     */
    private List<ListItemEntity> toListItems(final DealListVO dealList) {
        return ListItemEntityUtil.convert(dealList.getEntityList(), resolveViewType(model().getViewType()), null, null,
                buildLayoutInfoMap(), model().getViewType());
    }

    /**
     * Returns the given type unchanged when there is no layout list or the type is null; otherwise
     * it keeps scanning entries until one of equal type carries layout info.
     */
    private SubViewType resolveViewType(final SubViewType viewType) {
        if (!CollectionUtil.isEmpty(model().getLayoutList()) && viewType != null) {
            // a layout of the same type that carries layout info switches to the server-driven layout
            for (LayoutListVO layoutList : model().getLayoutList()) {
                if (!layoutList.getType().equals(viewType.value())) {
                    continue;
                }

                if (layoutList.getLayoutInfo() != null) {
                    return SubViewType.SERVER_DRIVEN_LAYOUT;
                }
            }
        }

        return viewType;
    }

    /**
     * Maps layout type to layout info; an empty list gives null rather than an empty map. A
     * repeated type keeps the info of its last entry, and null infos are stored as-is.
     */
    private Map<String, LayoutInfoVO> buildLayoutInfoMap() {
        Map<String, LayoutInfoVO> layoutMap = new HashMap<>();
        if (CollectionUtil.isEmpty(model().getLayoutList())) {
            return null;
        }

        for (LayoutListVO layoutList : model().getLayoutList()) {
            layoutMap.put(layoutList.getType(), layoutList.getLayoutInfo());
        }

        return layoutMap;
    }

    /**
     * Takes page key, next URL and request position from the response, then recomputes the request
     * position as item count minus page size (half the page size for DOUBLE_GRID). Page size is
     * 10, or the server's request position when a next URL exists. Example: 40 items and no next
     * URL give 40 - 10 = 30, or 40 - 5 = 35 in DOUBLE_GRID. With a next URL and server position
     * 20, 40 - 20 = 20. A result of zero or less stops onScrolled from requesting.
     */
    private void updatePagingState(final DealListVO dealListVO) {
        model().setNextPageKey(dealListVO.getNextPageKey());
        model().setNextUrl(dealListVO.getNextUrl());
        model().setRequestPosition(dealListVO.getRequestPosition());
        model().setPageItemCount(10);

        if (StringUtil.isNotEmpty(model().getNextUrl())) {
            model().setPageItemCount(model().getRequestPosition());
        }

        if (model().getItems() != null) {
            if (model().getViewType() == SubViewType.DOUBLE_GRID) {
                // Integer division: a page size of 15 subtracts 7.
                model().setRequestPosition(model().getItems().size() - model().getPageItemCount() / 2);
            } else {
                model().setRequestPosition(model().getItems().size() - model().getPageItemCount());
            }
        }
    }

    /**
     * Stores the index as text, or null when the response has none.
     */
    private void resolveRankingIndex(final Integer rankingIndex) {
        if (rankingIndex != null) {
            model().setRankingIndex("" + rankingIndex);
        } else {
            model().setRankingIndex(null);
        }
    }

    /**
     * Filled only while the model holds no group, so a group once stored is not replaced by later
     * responses.
     */
    private void setSubCategoryFilter(final FilterGroupVO subCategoryFilterGroup) {
        if (model().getSubCategoryFilterGroup() == null) {
            model().setSubCategoryFilterGroup(subCategoryFilterGroup);
        }
    }

    private void resetPaging() {
        model().setMaxVisiblePosition(0);
        model().setLastLoggedPosition(0);
    }

    /**
     * Completion of the request made in applyDealListResponse; the list is redrawn to show the
     * added data.
     */
    @Override
    public void onAsyncDataLoaded() {
        view().refreshList();
    }

    /**
     * The no-result guide appears only when the total count is exactly zero and the filter bar is
     * enabled.
     */
    public void checkScrollHint() {
        if (model().getTotalCount() != 0) {
            return;
        }

        if (!model().isFilterBarEnabled()) {
            return;
        }

        view().showNoResultGuide();
    }

    /**
     * The repository answers through onCategoriesLoaded with this as callback.
     */
    public void loadCategories() {
        categoryRepositoryInteractor.requestCategories(model().getCategoryCode(), this);
    }

    @Override
    public void onCategoriesLoaded(Categories categories) {
        view().showCategories(categories, model().getCategoryCode());
    }

    /**
     * Renders only when a response has arrived (model LOADED) and the view is still waiting (view
     * LOADING). Setting the view to LOADED afterwards means each load is drawn once. An exception
     * while drawing falls back to the empty view.
     */
    private void updateViewIfLoaded() {
        if (model().getModelLoadStatus().equals(ModelLoadStatus.LOADED)
                && model().getViewLoadStatus().equals(ViewLoadStatus.LOADING)) {
            try {
                view().showDealList(model().getListHeader(), model().getItems(), model().getListType(),
                        model().getSortFilterEntity(), model().getListFooter());

                callback.onContentChanged();

                model().setViewLoadStatus(ViewLoadStatus.LOADED);
            } catch (Exception e) {
                L.e(getClass().getSimpleName(), e);
                showEmptyView();
            }
        }
    }

    /**
     * Chooses EMPTY_WITH_FILTER when any extra filter other than the sort key is selected,
     * otherwise EMPTY. Either way the view status becomes LOADED so no pending render replaces the
     * empty view.
     */
    public void showEmptyView() {
        CategoryVO activeCategory = callback.getActiveCategory();
        if (CollectionUtil.isNotEmpty(FilterUtil.getSelectedFiltersExcluding(model().getExtraFilters(), FilterValueType.SORT_KEY))) {
            view().showEmptyView(EmptyMode.EMPTY_WITH_FILTER, activeCategory, model().getTitle());
        } else {
            view().showEmptyView(EmptyMode.EMPTY, activeCategory, model().getTitle());
        }

        model().setViewLoadStatus(ViewLoadStatus.LOADED);
    }

    public void saveCategory() {
        categorySharedData.save(model().getSelectedCategory());
    }

    /**
     * Logs a list view only when the furthest position seen exceeds the last logged one. It passes
     * an empty string, the category id taken from the landing URL, the max visible position and
     * the total count.
     */
    public void logImpression(String visitSource, String productListParameters, String visitKey) {
        if (hasMorePages()) {
            travelFragmentLogger.logListView(visitSource, productListParameters, visitKey,
                    model().getLogLabel(), "",
                    extractCategoryId(),
                    model().getMaxVisiblePosition(), model().getTotalCount());
            model().setMaxVisiblePosition(model().getMaxVisiblePosition());
        }
    }

    /**
     * Right after resetPaging both positions are 0, so nothing is logged until onScrolled raises
     * the maximum.
     */
    private boolean hasMorePages() {
        return model().getMaxVisiblePosition() > model().getLastLoggedPosition();
    }

    /**
     * Returns the text between "cateID=" and a following "&" in the landing URL. Example:
     * "...?cateID=12&sort=1" gives "12". Without a "&" after the value nothing matches and "" is
     * returned.
     */
    private String extractCategoryId() {
        String categoryId = "";
        String url = model().getLandingUrl();

        Pattern p = Pattern.compile("cateID=(.*)&", Pattern.MULTILINE | Pattern.DOTALL);
        Matcher m = p.matcher(url);
        if (m.find()) {
            try {
                categoryId = m.group(1);
            } catch (Exception e) {
                L.e(getClass().getSimpleName(), e);
            }
        }

        return categoryId;
    }

    /**
     * Shows the filter bar at the first product row only when the bar is enabled, items exist and
     * no sub-category group is set; a result of 0 hides it. The header's category icon is shown
     * only once the model is LOADED.
     */
    public void updateViewState() {
        if (model().isFilterBarEnabled() && hasItems() && model().getSubCategoryFilterGroup() == null) {
            int firstVisiblePosition = findFirstVisibleIndex();
            if (firstVisiblePosition != 0) {
                view().showFilterBarAt(firstVisiblePosition);
            } else {
                view().hideFilterBar();
            }
        } else {
            view().hideFilterBar();
        }

        boolean displayCategoryIcon = (model().getModelLoadStatus().equals(ModelLoadStatus.LOADED));
        callback.updateHeader(model().getTitle(), displayCategoryIcon, model().getSubTitle());
    }

    /**
     * Index of the first product item, or 0 when none exists, so 0 covers both a product in the
     * first row and no product at all.
     */
    private int findFirstVisibleIndex() {
        int returnPosition = 0;
        for (int i = 0; i < model().getItems().size(); i++) {
            if (ListItemEntityUtil.isProductItem(model().getItems().get(i))) {
                returnPosition = i;
                break;
            }
        }
        return returnPosition;
    }

    /**
     * The host is notified even when there are no tabs to show.
     */
    public void refreshTabs() {
        if (CollectionUtil.isNotEmpty(model().getTabs())) {
            view().showTabs(model().getTabs());
        }

        callback.onTabsShown();
    }

    /**
     * Products open with the category code and source type; banners first send their component
     * click logs and then open their URL; other entities and non-entities are ignored.
     */
    public void onItemClick(Object data) {
        if (!(data instanceof ListItemEntity)) {
            return;
        }

        ListItemEntity entity = (ListItemEntity) data;
        if (entity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) entity;
            view().openProduct(productEntity, model().getCategoryCode(), model().getSourceType());
        } else if (entity instanceof BannerEntity) {
            BannerEntity bannerEntity = (BannerEntity) entity;
            ComponentLogFacade.sendClickLogs(bannerEntity.getComponentTrackingList(), false);
            String url = bannerEntity.getUrl();
            openLink(url);
        }
    }

    /**
     * App-scheme URLs go to openScheme and all others to openUrl; empty URLs do nothing.
     */
    private void openLink(final String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        if (SchemeUtil.isAppScheme(url)) {
            view().openScheme(url);
        } else {
            view().openUrl(url, null);
        }
    }

    /**
     * The logged request key is the category code concatenated with the given key.
     */
    public void logLinkClick(String location, String requestKey) {
        travelFragmentLogger.logLinkClick(location,
                StringUtil.concat(model().getCategoryCode(), requestKey),
                model().getLogLabel());
    }

    /**
     * Logs the click with the rank as its position string, sends the resource's click logging,
     * then records the MAB tracking data.
     */
    public void onProductClick(Object item) {
        if (item instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) item;
            String indexPostion = String.valueOf(productEntity.getRank());

            travelFragmentLogger.logProductClick(productEntity, indexPostion, model().getCategoryCode());
            ComponentLogFacade.sendClickLog(productEntity.getResource().getLogging());
            sendMabEvent(productEntity);
        }
    }

    public void logTrackingEvent(int eventType,  Map<TrackingKey, String> materialParameters) {
        travelFragmentLogger.logTrackingEvent(eventType, materialParameters,  model().getCategoryCode());
    }

    /**
     * Nothing is logged without a resource; a resource without tracking logs a null MAB value.
     */
    private void sendMabEvent(final ProductEntity productEntity) {
        ResourceVO resourceVO = productEntity.getResource();
        if (resourceVO == null) {
            return;
        }

        MabVO mabVO = null;
        if (resourceVO.getTracking() != null) {
            mabVO = resourceVO.getTracking().getMab();
        }

        mabCallLogger.logMab(mabVO);
    }

    /**
     * A required reload runs the full path; a pending filter change is cleared and reloads the
     * first page. Otherwise data is loaded only when the list is empty, and any response waiting
     * to be drawn is rendered. Example: selectSortFilter sets filterChanged, so onRefresh(true)
     * takes the second branch unless a reload is also required.
     */
    public void onRefresh(boolean showPageState) {
        if (model().isReloadRequired()) {
            loadData(true, showPageState);
        } else if (model().isFilterChanged()) {
            model().setFilterChanged(false);
            loadData(false, showPageState);
        } else {
            if (CollectionUtil.isEmpty(model().getItems())) {
                loadData(false, showPageState);
            }
            updateViewIfLoaded();
        }
    }

    /**
     * Keeps the model's and view's empty mode in step.
     */
    public void setEmptyMode(EmptyMode emptyMode) {
        model().setEmptyMode(emptyMode);
        view().setEmptyMode(emptyMode);
    }

    /**
     * Reconverts the existing items for the new view type, passing the given sort-filter item, and
     * replaces the list contents in place. It then recomputes the request position with the paging
     * formula, using a page size of 10 if none is set. Example: 24 items in DOUBLE_GRID give 24 -
     * 5 = 19. With no items only the type is stored.
     */
    public void changeViewType(SubViewType viewType, ListItemEntity sortFilterItem) {
        model().setViewType(viewType);

        if (CollectionUtil.isNotEmpty(model().getItems())) {
            List<ListItemEntity> productItemEntities = ListItemEntityUtil.convert(model().getItems(),
                    resolveViewType(model().getViewType()), sortFilterItem, null,
                    buildLayoutInfoMap(), model().getViewType());
            model().getItems().clear();
            model().getItems().addAll(productItemEntities);
            if (model().getPageItemCount() <= 0) {
                model().setPageItemCount(10);
            }

            if (viewType == SubViewType.DOUBLE_GRID) {
                model().setRequestPosition(model().getItems().size() - model().getPageItemCount() / 2);
            } else {
                model().setRequestPosition(model().getItems().size() - model().getPageItemCount());
            }

            view().notifyListChanged();
        }
    }

    /**
     * Only a child-type active category with a parent opens the sub-category view, showing the
     * parent together with the active category's children.
     */
    public void showCategoryParent() {
        CategoryVO active = callback.getActiveCategory();
        if (active == null) {
            return;
        }
        String parser = CategoryHelper.getCategoryType(active);
        if (CategoryHelper.isChildCategoryType(parser)) {
            CategoryVO parent = active.getParent();
            if (parent != null) {
                view().showSubCategories(parent, active.getChildren(), model().getTitle());
            }
        }
    }

    /**
     * Only a different sort marks the filter as changed, so choosing the current sort again does
     * not trigger a reload in onRefresh.
     */
    public void selectFilter(NameValuePair selectedSortingMenu) {
        if (!ObjectUtils.equals(model().getSelectedSort(), selectedSortingMenu)) {
            model().setSelectedSort(selectedSortingMenu);
            model().setFilterChanged(true);
        }
    }

    /**
     * Keeps the larger of the stored maximum and the given count. Example: stored 20 and count 15
     * keep 20; count 25 stores 25.
     */
    private void updateRequestPosition(int totalCount) {
        int maxRequestPosition;
        if (totalCount <= model().getMaxVisiblePosition()) {
            maxRequestPosition = model().getMaxVisiblePosition();
        } else {
            maxRequestPosition = totalCount;
        }

        model().setMaxVisiblePosition(maxRequestPosition);
    }

    public void onBackNavigation() {
        callback.navigateBack();
    }

    public void onTabSelected(int position) {
        callback.selectTab(position);
    }

    /**
     * selected must be non-null because its id is read for the log.
     */
    public void logCategoryLinkClick(final CategoryVO selected) {
        travelActivityLogger.logCategoryClick(resourceWrapper.getString(com.telvilia.mobile.common.R.string.category),
                model().getCategoryCode(), resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_link), selected.getId());
    }

    /**
     * Returns silently when there is no sort row, no exposed filters or no options in the first
     * group. The sort click is logged only when the dialog is actually shown.
     */
    public void showSortFilter() {
        DummyEntity sortFilterEntity = model().getSortFilterEntity();
        if (sortFilterEntity == null || sortFilterEntity.getExposeFilterEntity() == null
                || CollectionUtil.isEmpty(sortFilterEntity.getExposeFilterEntity().getExposedFilterList())
                || CollectionUtil.isEmpty(sortFilterEntity.getExposeFilterEntity().getExposedFilterList().get(0).getFilters())) {
            return;
        }
        travelActivityLogger.logSortClick(resourceWrapper.getString(com.telvilia.mobile.common.R.string.category),
                model().getCategoryCode(),
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_sort));
        List<FilterVO> filterVOs = sortFilterEntity.getExposeFilterEntity().getExposedFilterList().get(0).getFilters();
        List<NameValuePair> pairs = toNameValuePairs(filterVOs);
        NameValuePair selected = findSelectedPair(pairs, filterVOs);
        view().showSortDialog(pairs, selected);
    }

    /**
     * Preserves the filter order, so a dialog index maps to the same index in the filter list that
     * selectSortFilter reads.
     */
    private List<NameValuePair> toNameValuePairs(final List<FilterVO> filterVOs) {
        List<NameValuePair> pairs = new ArrayList<>();
        if (CollectionUtil.isEmpty(filterVOs)) {
            return pairs;
        }

        for (FilterVO vo : filterVOs) {
            pairs.add(new BasicNameValuePair(vo.getName(), vo.getValue()));
        }

        return pairs;
    }

    /**
     * Matches the selected filter to a pair by value; returns null for no pairs, no selected
     * filter or no value match.
     */
    private NameValuePair findSelectedPair(final List<NameValuePair> pairs, final List<FilterVO> filterVOs) {
        if (CollectionUtil.isEmpty(pairs)) {
            return null;
        }

        FilterVO selected = FilterUtil.findSelectedFilter(filterVOs);
        if (selected == null) {
            return null;
        }

        for (NameValuePair pair : pairs) {
            if (selected.getValue().equals(pair.getValue())) {
                return pair;
            }
        }

        return null;
    }


    /**
     * Clears the group's selection, selects the option at the given index, records it as the new
     * sort, logs it and refreshes. The refresh comes after selectFilter so the filter-changed flag
     * is already set. A missing sort row or an index out of range throws inside the try, is
     * logged, and no refresh happens.
     */
    public void selectSortFilter(int selectedIndex) {
        DummyEntity entity = model().getSortFilterEntity();

        try {
            FilterUtil.clearSelection(entity.getExposeFilterEntity().getExposedFilterList().get(0));

            FilterVO selected = entity.getExposeFilterEntity().getExposedFilterList().get(0).getFilters().get(selectedIndex);
            selected.setSelected(true);

            selectFilter(new BasicNameValuePair(selected.getName(), selected.getValue()));

            travelActivityLogger.logSortSelect(resourceWrapper.getString(com.telvilia.mobile.common.R.string.top_gnb),
                    model().getCategoryCode(),
                    resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_sort),
                    selected.getValue());

            onRefresh(true);
        } catch (Exception e) {
            internalLog.error(getClass(), e);
        }
    }
}
