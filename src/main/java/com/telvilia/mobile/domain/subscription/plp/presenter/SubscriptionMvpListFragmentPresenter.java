/*
 * Presenter for a paged product-list screen. It builds its model from constructor data, asks the
 * deal-data interactor for the first page, and takes results through the callback interfaces it
 * implements. Two flags in the model control rendering: the model load status (INIT, LOADING,
 * LOADED) and a separate view load status. The list is drawn only when the model is LOADED and the
 * view is still LOADING. updatePaging turns each response into a next page key or URL plus a
 * trigger position, and onListScrolled compares scrolling against that position to fetch and
 * append more pages. The host PresenterCallback is told about list updates, status changes,
 * category depth and refresh requests.
 */
package com.telvilia.mobile.domain.subscription.plp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.inspection.InspectionInteractor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.subscription.plp.PresenterCallback;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;
import com.telvilia.mobile.domain.subscription.plp.model.ConstructorData;
import com.telvilia.mobile.domain.subscription.plp.model.SubscriptionMvpListFragmentModel;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.CategoryRepositoryInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.DealDataInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.ProductListAsyncDataInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.LatencyLogger;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.SubscriptionFragmentLogger;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.SystemFailureLogInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.source.CategorySharedData;
import com.telvilia.mobile.domain.subscription.plp.model.source.IntroSharedData;
import com.telvilia.mobile.domain.subscription.plp.view.SubscriptionMvpListFragmentView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SubscriptionMvpListFragmentPresenter extends MvpBasePresenterModel<SubscriptionMvpListFragmentView, SubscriptionMvpListFragmentModel>
        implements InspectionInteractor.InspectionDialogCallback, CategoryRepositoryInteractor.CategoryRepositoryCallback, DealDataInteractor.DealDataCallback,
        DealDataInteractor.DealDataNextCallback, ProductListAsyncDataInteractor.ProductListAsyncCallback {

    /**
     * Host-side listener for list updates, load status, list state, category depth, item count and
     * refresh requests, and the source of the current category used by the empty view and category
     * depth.
     */
    private PresenterCallback callback;

    /**
     * Read only by buildModel; when it is null the model starts with none of its request URLs,
     * title or category fields set.
     */
    private ConstructorData constructorData;
    /**
     * Measurement runs from startLatencyMeasure to onViewReady, and requestDealListData retargets
     * it to the current page name and component before each first-page request.
     */
    private LatencyLogger latencyLogger;
    private ProductListAsyncDataInteractor productListAsyncInteractor;
    private DealDataInteractor dealDataInteractor;
    private IntroSharedData introSharedData;
    private DeviceUser deviceUser;
    private SystemFailureLogInteractor systemFailureLogInteractor;
    private CategoryRepositoryInteractor categoryRepositoryInteractor;
    private InspectionInteractor inspectionInteractor;
    private SubscriptionFragmentLogger fragmentLogger;
    private CategorySharedData categorySharedData;
    private ReferrerStore referrerStore;
    private CoupangNetwork coupangNetwork;
    private UrlParamsBuilderFactory urlParamsBuilderFactory;

    @Override
    public void bindView(SubscriptionMvpListFragmentView view) {
        bindFragmentView(view);
    }

    @Override
    protected SubscriptionMvpListFragmentModel createModel() {
        return buildModel();
    }

    /**
     * Only stores the collaborators. buildModel reads constructorData and the network field, so
     * the model must be created after construction.
     */
    public SubscriptionMvpListFragmentPresenter(PresenterCallback callback,
                                                ConstructorData constructorData, LatencyLogger latencyLogger,
                                                ProductListAsyncDataInteractor productListAsyncInteractor, DealDataInteractor dealDataInteractor,
                                                IntroSharedData introSharedData, DeviceUser deviceUser,
                                                SystemFailureLogInteractor systemFailureLogInteractor, CategoryRepositoryInteractor categoryRepositoryInteractor,
                                                InspectionInteractor inspectionInteractor, SubscriptionFragmentLogger fragmentLogger,
                                                CategorySharedData categorySharedData, ReferrerStore referrerStore, CoupangNetwork coupangNetwork, UrlParamsBuilderFactory urlParamsBuilderFactory) {
        this.callback = callback;
        this.constructorData = constructorData;
        this.latencyLogger = latencyLogger;
        this.productListAsyncInteractor = productListAsyncInteractor;
        this.dealDataInteractor = dealDataInteractor;
        this.introSharedData = introSharedData;
        this.deviceUser = deviceUser;
        this.systemFailureLogInteractor = systemFailureLogInteractor;
        this.categoryRepositoryInteractor = categoryRepositoryInteractor;
        this.inspectionInteractor = inspectionInteractor;
        this.fragmentLogger = fragmentLogger;
        this.categorySharedData = categorySharedData;
        this.referrerStore = referrerStore;
        this.coupangNetwork = coupangNetwork;
        this.urlParamsBuilderFactory = urlParamsBuilderFactory;
    }

    /**
     * Copies every navigation value from constructorData into a fresh model and gives it a new
     * CategoryPool bound to the network object, which applyDealList and appendDealList fill later.
     */
    protected SubscriptionMvpListFragmentModel buildModel() {
        final SubscriptionMvpListFragmentModel model = new SubscriptionMvpListFragmentModel();

        if (constructorData != null) {
            model.setRequestUrl(constructorData.getRequestUrl());
            model.setFilterRequestUrl(constructorData.getFilterRequestUrl());
            model.setTitle(constructorData.getTitle());
            model.setCategoryId(constructorData.getCategoryId());
            model.setSourceType(constructorData.getSourceType());
            model.setSearchKeyword(constructorData.getSearchKeyword());
            model.setLinkCode(constructorData.getLinkCode());
            model.setFilterValue(constructorData.getFilterValue());
            model.setDeepLink(constructorData.getDeepLink());
            model.setReferrerPage(constructorData.getReferrerPage());
            model.setComponentId(constructorData.getComponentId());
            model.setPageName(constructorData.getPageName());
        }

        model.setCategoryPool(new CategoryPool(coupangNetwork));

        return model;
    }

    @Override
    protected void updateView() {

    }

    public void startLatencyMeasure() {
        latencyLogger.startMeasure();
    }

    /**
     * Ends the latency window opened by startLatencyMeasure before any request is made. With
     * needReload false, requestDealList ignores its second argument, so needReset here becomes
     * true only if the model has already left INIT.
     */
    public void onViewReady() {
        latencyLogger.endMeasure();

        if (model().isLoadOnStart()) {
            requestDealList(false, true);
        }

        view().setMeasureData(latencyLogger.getMeasureData());
    }

    /**
     * The base view must be bound before view() is used. The sub view type handed to the view may
     * still be null until the first response supplies a view toggle list.
     */
    public void bindFragmentView(SubscriptionMvpListFragmentView view) {
        super.bindView(view);

        view().initSubViewType(model().getSubViewType());
    }

    /**
     * needReload is true only from loadDealList, when a reload is required. A pending next URL is
     * moved into a local and cleared so createDealListRequest falls back to the base or filter
     * URL. If a load is already running, nothing is requested and the URL is put back, so it is
     * not lost. Example: needReload true, status LOADING, nextUrl "u" → cleared, then restored to
     * "u". With needReload false, nextUrl stays set and is used as the request location. The host
     * is told the list was updated on every path.
     */
    public void requestDealList(boolean needReload, boolean needRepopulateList) {
        String deeplinkSearchKeyword = null;

        if (StringUtil.isNotEmpty(model().getNextUrl()) && needReload) {
            deeplinkSearchKeyword = model().getNextUrl();
            model().setNextUrl(null);
        }

        if (needReload && model().getModelLoadStatus() != SubscriptionMvpConstants.ModelLoadStatus.LOADING) {
            requestDealListData(null, false, needRepopulateList);
        } else if (model().getModelLoadStatus() != SubscriptionMvpConstants.ModelLoadStatus.LOADING) {
            // Without a forced reload, reset is shown only when this is not the very first load
            // (status other than INIT).
            requestDealListData(null, false, model().getModelLoadStatus() != SubscriptionMvpConstants.ModelLoadStatus.INIT);
        } else if (StringUtil.isNotEmpty(deeplinkSearchKeyword)) {
            model().setNextUrl(deeplinkSearchKeyword);
        }

        callback.onListUpdated();
    }

    /**
     * The page key is cleared first so the request built below asks for the first page, not a
     * continuation. The needReset flag stored here is read back in onDealListLoaded when the
     * response arrives.
     */
    private void requestDealListData(String searchKeyword, boolean isFilter, boolean needReset) {
        model().setNextPageKey(null);
        final HttpRequestVO httpRequestVO = createDealListRequest();
        model().setReloadRequired(false);
        latencyLogger.setMeasureTarget(model().getPageName(), model().getComponentId());

        if (httpRequestVO != null) {
            dealDataInteractor.requestDealList(httpRequestVO, searchKeyword, isFilter, latencyLogger.getMeasureData(), this);
            model().setNeedReset(needReset);
        } else {
            // A null request means nothing could be loaded, so the user sees the empty state
            // instead of a spinner.
            showEmptyView();
        }
    }

    @Override
    public void onDealListLoadStart() {
        // Setting the view status to LOADING is what later lets showLoadedList render this
        // response.
        setEmptyMode(SubscriptionMvpConstants.EmptyMode.LOADING);

        // 로딩중
        updateModelLoadStatus(SubscriptionMvpConstants.ModelLoadStatus.LOADING);

        model().setViewLoadStatus(SubscriptionMvpConstants.ViewLoadStatus.LOADING);
    }

    @Override
    public void onDealListLoadCancel() {
        // Only the model status is moved to LOADED; the view load status keeps whatever value it
        // had.
        view().hideProgress();

        updateModelLoadStatus(SubscriptionMvpConstants.ModelLoadStatus.LOADED);
    }

    @Override
    public void onDealListLoaded(JsonResponse response) {
        // 로딩끝
        updateModelLoadStatus(SubscriptionMvpConstants.ModelLoadStatus.LOADED);

        // Only RET0000 and RET7001 carry a list to apply. RET0001 and RET8800 leave the view load
        // status unchanged. Any other code shows the server message as an error.
        if ("RET0000".equals(response.getrCode()) || "RET7001".equals(response.getrCode())) {
            handleDealList(response.getRdata(), model().isNeedReset());
        } else if ("RET0001".equals(response.getrCode())) {
            // The presenter itself receives onInspectionDialogClosed, which does nothing.
            inspectionInteractor.showInspectionDialog(this);
        } else if ("RET8800".equals(response.getrCode())) {
            showMessage(response.getrMessage());
            view().resetCategoryView();
            /**
             * 카테고리 정보를 새롭게 다시 가져오도록 기본정보를 지운다.
             */
            categoryRepositoryInteractor.clearCategories();
            categoryRepositoryInteractor.clearCategoryCache();
        } else {
            view().showErrorMessage(response.getrMessage());

            // 실패시 뷰는 LOADED 상태가 됨
            model().setViewLoadStatus(SubscriptionMvpConstants.ViewLoadStatus.LOADED);
        }
    }

    /**
     * Change the model status only through here, so the host's copy of the status stays in step
     * with the model.
     */
    private void updateModelLoadStatus(SubscriptionMvpConstants.ModelLoadStatus status) {
        model().setModelLoadStatus(status);

        callback.onModelLoadStatusChanged(status);
    }

    /**
     * Fetching more needs either a page key or a next URL, plus a positive trigger position.
     * Example: 30 items, single layout, offset 10 → trigger at 20. First visible 15 + 6 visible =
     * 21 > 20, so the next page is requested. When the list is shorter than the offset, the
     * trigger is at or below 0 and no more pages are fetched.
     */
    public void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ((StringUtil.isNotEmpty(model().getNextPageKey()) || StringUtil.isNotEmpty(model().getNextUrl())) && model().getNextLoadPosition() > 0) {
            if (firstVisibleItem + visibleItemCount > model().getNextLoadPosition()) {
                dealDataInteractor.requestNextDealList(createDealListRequest(), this);
            }
        }
    }

    @Override
    public void onNextDealListLoadStart() {
        view().showFooterLoading();
    }

    @Override
    public void onNextDealListLoadEnd() {
        view().hideFooterLoading();
    }

    /**
     * Only RET0000 appends. Other codes leave the list and paging as they are and show nothing.
     */
    @Override
    public void onNextDealListLoaded(JsonResponse response) {
        if ("RET0000".equals(response.getrCode())) {
            appendDealList(response.getRdata());
        }
    }

    /**
     * A null payload and a payload that yields no items both end in the empty view. The "list
     * updated" toast appears only when items exist and the request asked for a reset.
     */
    private void handleDealList(Object data, boolean needReset) {
        if (data != null) {
            applyDealList(data);
            showLoadedList();

            if (hasListItems()) {
                if (needReset) {
                    view().showToast(R.string.msg_deal_list_update);
                }
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    private boolean hasListItems() {
        return CollectionUtil.isNotEmpty(model().getListItems());
    }

    private void showMessage(String text) {
        if (StringUtil.isNotEmpty(text)) {
            view().showMessage(text);
        }
    }

    /**
     * URL precedence is filter URL, then next URL, then base request URL. Example: base "a",
     * filter empty, next "n" → "n". An empty base URL only triggers the invalid-request view;
     * building goes on with whichever URL is set. The page key, device id, filter value and
     * request position are added as parameters.
     */
    private HttpRequestVO createDealListRequest() {
        String location = model().getRequestUrl();

        if (StringUtil.isEmpty(location)) {
            view().showInvalidRequest();
        }

        if (StringUtil.isNotEmpty(model().getFilterRequestUrl())) {
            location = model().getFilterRequestUrl();
        } else if (StringUtil.isNotEmpty(model().getNextUrl())) {
            location = model().getNextUrl();
        }

        final PlpUrlParamsBuilder plpUrlParamsBuilder = urlParamsBuilderFactory.create(PlpUrlParamsBuilder.class);
        plpUrlParamsBuilder.setUrl(location)
                .setNextPageKey(model().getNextPageKey())
                .setDeviceId(deviceUser.getDeviceId())
                .setFilterValue(model().getFilterValue())
                .setRequestPosition(model().getRequestPosition());

        return NetworkUtil.createRequest(plpUrlParamsBuilder.build(), JsonDealList.class, false, false, null);
    }

    /**
     * Joins the referrer, deep link and failure type with launch info so the failure log shows
     * where the user came from.
     */
    public void sendSystemFailureLog(String requestId, String type) {
        final String referrer = referrerStore.getReferrer();
        final String previousRequestInfo = buildRequestInfo(referrer, model().getDeepLink(), type);
        systemFailureLogInteractor.sendFailureLog(requestId, previousRequestInfo, referrer, model().getDeepLink());
    }

    /**
     * Joins the parts with "|". Type is added when not null, even if empty; referrer and deep link
     * only when non-empty; launch info and state always. Example: type "T", no referrer, deep link
     * "d" → "T|d|<launchInfo>|<launchState>". If reading the shared data throws, "exception : "
     * and the exception are appended to whatever was already built.
     */
    private String buildRequestInfo(String referrer, String deepLink, String type) {
        final StringBuilder sb = new StringBuilder();

        try {
            if (type != null) {
                sb.append(type);
                sb.append("|");
            }

            if (StringUtil.isNotEmpty(referrer)) {
                sb.append(referrer);
                sb.append("|");
            }

            if (StringUtil.isNotEmpty(deepLink)) {
                sb.append(deepLink);
                sb.append("|");
            }

            sb.append(introSharedData.getLaunchInfo());
            sb.append("|");
            sb.append(introSharedData.getLaunchState());
        } catch (Exception e) {
            sb.append("exception : ");
            sb.append(e);
        }

        return sb.toString();
    }

    @Override
    public void onDealListError(String menuId, String requestId, boolean isReload) {
        view().showErrorView(menuId, requestId, isReload);
    }

    public void dismissInspectionDialog() {
        inspectionInteractor.dismissInspectionDialog();
    }

    /**
     * data must be a DealListVO, or the cast throws. New items are added only to an existing
     * non-empty list; search id, paging and ranking are updated either way. Categories are added
     * to the pool without clearing it, so every page's categories build up.
     */
    private void appendDealList(Object data) {
        final DealListVO dealListVO = (DealListVO) data;

        final List<ListItemEntity> listItemEntities = createListItems(dealListVO);
        if (CollectionUtil.isNotEmpty(model().getListItems())) {
            model().getListItems().addAll(listItemEntities);
        }

        model().setSearchId(dealListVO.getSearchId());

        updatePaging(dealListVO);
        updateRankingIndex(dealListVO.getRankingIndex());

        if (CollectionUtil.isNotEmpty(dealListVO.getCategoryList())) {
            model().getCategoryPool().addCategories(dealListVO.getCategoryList());
        }

        view().refreshList();
    }

    /**
     * Order matters: the layout list is stored before createListItems, because resolveSubViewType
     * and createLayoutInfoMap read it from the model. The items are stored before updatePaging,
     * which measures their count.
     */
    private void applyDealList(Object data) {
        final DealListVO dealListVO = (DealListVO) data;

        final TrackingVO trackingVO = dealListVO.getTracking();
        if (trackingVO != null) {
            model().setRecommendation(trackingVO.getRecommendation());
        }

        model().setNavigators(dealListVO.getNavigators());

        // initSubViewType sees the previous response's toggle list, while updateViewToggleList
        // sees the new one. Both fill the type only when none is set, so a type chosen by the user
        // survives reloads.
        initSubViewType();
        updateViewToggleList(dealListVO.getViewToggle());
        model().setLayoutList(dealListVO.getLayoutList());
        model().setListItems(createListItems(dealListVO));
        model().setSearchId(dealListVO.getSearchId());
        model().setTotalCount(dealListVO.getTotalCount());

        /**
         * 플로팅 타이틀
         */
        model().setFloatingTitleList(dealListVO.getFloatingTitleList());

        updatePaging(dealListVO);
        updateRankingIndex(dealListVO.getRankingIndex());

        // The filter list is taken from the response only when none is held yet, so filters the
        // user picked survive later reloads of the first page.
        if (CollectionUtil.isEmpty(model().getFilterList())) {
            model().setFilterList(dealListVO.getExtraFilters());
            FilterUtil.initDefaultFilters(model().getFilterList());
        }

        // The sliding filter URL is taken only once; marking it not loaded tells its consumer to
        // fetch it.
        if (dealListVO.getRequestUris() != null && StringUtil.isNotEmpty(dealListVO.getRequestUris().getSlidingFilter()) && StringUtil.isEmpty(model().getSlidingFilterUrl())) {
            model().setSlidingFilterUrl(dealListVO.getRequestUris().getSlidingFilter());
            model().setSlidingFilterLoaded(false);
        }

        updateSubCategoryFilterGroup(dealListVO.getSubCategoryFilterGroup());

        // 카테고리 플로팅 카테고리
        model().getCategoryPool().clear();
        model().getCategoryPool().addCategories(dealListVO.getCategoryList());

        // Results come back through onAsyncListLoaded, which refreshes the list.
        productListAsyncInteractor.loadRemainingItems(dealListVO, this);

        view().setTotalCount(model().getTotalCount());

        /**
         * 로깅
         */
        fragmentLogger.logListView(dealListVO.getEntityList());
    }

    /**
     * Picks the first toggle's type as the default, and only when no sub view type has been set
     * yet.
     */
    private void initSubViewType() {
        if (model().getSubViewType() == null && CollectionUtil.isNotEmpty(model().getViewToggleList())) {
            final ViewToggleVO viewToggleVO = model().getViewToggleList().get(0);
            model().setSubViewType(SubViewType.findSubViewType(viewToggleVO.getType()));
        }
    }

    private void updateViewToggleList(List<ViewToggleVO> viewToggleList) {
        model().setViewToggleList(viewToggleList);

        if (CollectionUtil.isNotEmpty(model().getViewToggleList()) && model().getSubViewType() == null) {
            final ViewToggleVO viewToggleVO = model().getViewToggleList().get(0);
            model().setSubViewType(SubViewType.findSubViewType(viewToggleVO.getType()));
        }
    }

    /**
     * The raw entity type is stored alongside the resolved type, which may be
     * SERVER_DRIVEN_LAYOUT, so both reach the converter.
     */
    private List<ListItemEntity> createListItems(DealListVO dealListVO) {
        return ListItemEntityUtil.convertListItems(dealListVO.getEntityList(), resolveSubViewType(model().getSubViewType()), null, null, createLayoutInfoMap(), model().getSubViewType());
    }

    /**
     * Returns SERVER_DRIVEN_LAYOUT when the model's layout list has an entry whose type equals
     * subViewType.value() and that carries layout info. Otherwise the input comes back unchanged,
     * including when there is no layout list or the input is null.
     */
    private SubViewType resolveSubViewType(SubViewType subViewType) {
        if (CollectionUtil.isEmpty(model().getLayoutList()) || subViewType == null) {
            return subViewType;
        }

        final Iterator<LayoutListVO> layoutListIterator = model().getLayoutList().iterator();
        LayoutListVO foundLayoutListVo = null;

        while (layoutListIterator.hasNext()) {
            final LayoutListVO layoutList = layoutListIterator.next();
            if (layoutList.getType().equals(subViewType.value()) && layoutList.getLayoutInfo() != null) {
                foundLayoutListVo = layoutList;
                break;
            }
        }

        if (foundLayoutListVo == null) {
            return subViewType;
        } else if (foundLayoutListVo.getLayoutInfo() != null) {
            return SubViewType.SERVER_DRIVEN_LAYOUT;
        } else {
            return subViewType;
        }
    }

    /**
     * Returns null instead of an empty map when there are no layouts. If two entries share a type,
     * the later one wins.
     */
    private Map<String, LayoutInfoVO> createLayoutInfoMap() {
        final Map<String, LayoutInfoVO> layoutMap = new HashMap<>();

        if (CollectionUtil.isEmpty(model().getLayoutList())) {
            return null;
        }

        for (LayoutListVO layoutList : model().getLayoutList()) {
            layoutMap.put(layoutList.getType(), layoutList.getLayoutInfo());
        }

        return layoutMap;
    }

    /**
     * The default offset is 10. When a next URL exists, the offset becomes the previous trigger
     * position instead. Double grid uses half the offset, since each row holds two items. Example:
     * 40 items, double grid, offset 10 → trigger at 35. With a next URL and a previous trigger of
     * 20, the offset becomes 20 → trigger at 30.
     */
    private void updatePaging(DealListVO dealListVO) {
        model().setNextPageKey(dealListVO.getNextPageKey());
        model().setNextUrl(dealListVO.getNextUrl());
        model().setResponseRequestPosition(dealListVO.getRequestPosition());

        model().setLoadMoreOffset(10);

        if (StringUtil.isNotEmpty(model().getNextUrl())) {
            model().setLoadMoreOffset(model().getNextLoadPosition());
        }

        if (model().getListItems() != null) {
            if (model().getSubViewType() == SubViewType.DOUBLE_GRID) {
                model().setNextLoadPosition(model().getListItems().size() - (model().getLoadMoreOffset() / 2));
            } else {
                model().setNextLoadPosition(model().getListItems().size() - model().getLoadMoreOffset());
            }
        }
    }

    /**
     * The ranking index is kept as text; null clears any index left from an earlier page.
     */
    private void updateRankingIndex(Integer rankingIndex) {
        if (rankingIndex != null) {
            model().setRankingIndex(String.valueOf(rankingIndex));
        } else {
            model().setRankingIndex(null);
        }
    }

    /**
     * Set only once. After that, updateScrollPosition treats a non-null group as a reason to
     * scroll to the top.
     */
    private void updateSubCategoryFilterGroup(FilterGroupVO subCategoryFilterGroup) {
        if (model().getSubCategoryFilterGroup() == null) {
            model().setSubCategoryFilterGroup(subCategoryFilterGroup);
        }
    }

    @Override
    public void onAsyncListLoaded() {
        view().refreshAsyncList();
    }

    /**
     * The category filter appears only when the last response reported zero results and
     * sub-categories are enabled.
     */
    public void showCategoryFilterIfNeeded() {
        if (model().getTotalCount() != 0) {
            return;
        }

        if (!model().isSubCategoryEnabled()) {
            return;
        }

        view().showCategoryFilter();
    }

    public void loadCategories() {
        categoryRepositoryInteractor.loadCategories(this);
    }

    @Override
    public void onCategoriesLoaded(Categories categories) {
        view().showCategories(categories, model().getSourceType());
    }

    /* 비동기 데이터가 로딩이되기전까지 "기본 뷰"의 상태를 표시 */
    private void showLoadedList() {
        // Draws once per load: both statuses must match, and the view moves to LOADED afterwards.
        // If drawing throws, the exception goes to L.e and the empty view is shown, which also
        // sets the view status to LOADED.
        if (model().getModelLoadStatus().equals(SubscriptionMvpConstants.ModelLoadStatus.LOADED) && model().getViewLoadStatus().equals(SubscriptionMvpConstants.ViewLoadStatus.LOADING)) {
            try {
                view().showList(model().getTitle(), model().getListItems(), model().getComponentId());

                callback.onListUpdated();

                // 뷰 상태를 LOADED로 변경
                model().setViewLoadStatus(SubscriptionMvpConstants.ViewLoadStatus.LOADED);
            } catch (final Exception e) {
                L.e(getClass().getSimpleName(), e);
                showEmptyView();
            }
        }
    }

    /**
     * The with-filter variant is chosen when FilterUtil reports selected filters of type SORT_KEY
     * in the model's filter list.
     */
    public void showEmptyView() {
        final CategoryVO categoryVO = callback.getCurrentCategory();

        if (CollectionUtil.isNotEmpty(FilterUtil.getSelectedFilters(model().getFilterList(), FilterValueType.SORT_KEY))) {
            view().showEmptyView(SubscriptionMvpConstants.EmptyMode.EMPTY_WITH_FILTER, categoryVO, model().getCategoryCode());
        } else {
            view().showEmptyView(SubscriptionMvpConstants.EmptyMode.EMPTY, categoryVO, model().getCategoryCode());
        }

        // 뷰 상태를 LOADED로 변경
        model().setViewLoadStatus(SubscriptionMvpConstants.ViewLoadStatus.LOADED);
    }

    public void saveCategoryData() {
        categorySharedData.setCategoryData(model().getCategoryData());
    }

    /**
     * Jumps to the first item with an added image, but only when sub-categories are enabled, items
     * exist and no sub-category filter group is set. Index 0 means either the first item has an
     * image or no item has one; both scroll to the top. The host then receives the category code,
     * whether the model is LOADED, and the link code.
     */
    public void updateScrollPosition() {
        if (model().isSubCategoryEnabled() && hasListItems() && model().getSubCategoryFilterGroup() == null) {
            int imageAddedPosition = findImageAddedPosition();
            if (imageAddedPosition != 0) {
                view().scrollToPosition(imageAddedPosition);
            } else {
                view().scrollToTop();
            }
        } else {
            view().scrollToTop();
        }

        final boolean isLoad = model().getModelLoadStatus().equals(SubscriptionMvpConstants.ModelLoadStatus.LOADED);

        callback.onListStateChanged(model().getCategoryCode(), isLoad, model().getLinkCode());
    }

    private int findImageAddedPosition() {
        int imageAddedPosition = 0;
        for (int i = 0; i < model().getListItems().size(); i++) {
            if (ListItemEntityUtil.isImageAdded(model().getListItems().get(i))) {
                imageAddedPosition = i;
                break;
            }
        }

        return imageAddedPosition;
    }

    public void showFloatingTitles() {
        if (CollectionUtil.isNotEmpty(model().getFloatingTitleList())) {
            view().showFloatingTitles(model().getFloatingTitleList());
        }
    }

    /**
     * Only ProductVitaminEntity items open a detail page; other list entities are ignored.
     */
    public void onItemClick(Object listItemEntity, ExtraDTO extraDTO) {
        if (!(listItemEntity instanceof ListItemEntity)) {
            return;
        }

        final ListItemEntity listItemEntity_ = (ListItemEntity) listItemEntity;

        if (listItemEntity_ instanceof ProductVitaminEntity) {
            view().openProductDetail((ProductVitaminEntity) listItemEntity_, model().getSourceType(), model().getSearchKeyword(), extraDTO);
        }
    }

    public void onItemImpression(Object listItemEntity) {
        if (listItemEntity instanceof ProductVitaminEntity) {
            fragmentLogger.logProductImpression((ProductVitaminEntity) listItemEntity);
        }
    }

    @Override
    public void onInspectionDialogClosed() {

    }

    /**
     * The order sets the priority: a required reload wins, then a changed request parameter
     * (cleared before requesting), then a first fetch when the list is empty. On the last path
     * showLoadedList runs right away, and it draws only if a completed load has not been drawn
     * yet.
     */
    public void loadDealList(boolean isRefresh) {
        if (model().isReloadRequired()) {
            requestDealList(true, isRefresh);
        } else if (model().isRequestParamChanged()) {
            model().setRequestParamChanged(false);
            requestDealList(false, isRefresh);
        } else {
            if (CollectionUtil.isEmpty(model().getListItems())) {
                requestDealList(false, isRefresh);
            }

            showLoadedList();
        }
    }

    public void setEmptyMode(SubscriptionMvpConstants.EmptyMode emptyMode) {
        model().setEmptyMode(emptyMode);

        view().setEmptyMode(emptyMode);
    }

    /**
     * Rebuilds the existing items for the new type and swaps them into the same list object. The
     * trigger position is recomputed with the updatePaging formula; an offset at or below 0 is
     * reset to 10 first. Example: 20 items switched to DOUBLE_GRID with offset 10 → trigger at 15.
     */
    public void changeSubViewType(SubViewType subViewType, ListItemEntity listItemEntity) {
        model().setSubViewType(subViewType);

        if (CollectionUtil.isNotEmpty(model().getListItems())) {
            final List<ListItemEntity> listItemEntityList = ListItemEntityUtil.convertListItems(model().getListItems(), resolveSubViewType(model().getSubViewType()), listItemEntity, null, createLayoutInfoMap(), model().getSubViewType());
            model().getListItems().clear();
            model().getListItems().addAll(listItemEntityList);

            if (model().getLoadMoreOffset() <= 0) {
                model().setLoadMoreOffset(10);
            }
            if (subViewType == SubViewType.DOUBLE_GRID) {
                model().setNextLoadPosition(model().getListItems().size() - (model().getLoadMoreOffset() / 2));
            } else {
                model().setNextLoadPosition(model().getListItems().size() - model().getLoadMoreOffset());
            }

            view().refreshList();
        }
    }

    /**
     * Depth is first reset to 0 and then raised to 1 only for a leaf category that has a parent,
     * so the host can be notified twice, with 0 and then 1.
     */
    public void updateCategoryDepth() {
        final CategoryVO currentCategoryVo = callback.getCurrentCategory();
        setCategoryDepth(0);
        if (currentCategoryVo != null && CategoryHelper.isLeafCategory(CategoryHelper.getCategoryType(currentCategoryVo))) {
            final CategoryVO parentCategoryVo = currentCategoryVo.getParent();
            if (parentCategoryVo != null) {
                view().showParentCategory(parentCategoryVo, currentCategoryVo.getChildren(), model().getCategoryCode());
                setCategoryDepth(model().getCategoryDepth() + 1);
            }
        }
    }

    private void setCategoryDepth(int depth) {
        model().setCategoryDepth(depth);
        callback.onCategoryDepthChanged(depth);
    }

    /**
     * Marks the parameter changed only when the position really differs; loadDealList then
     * re-requests the first page.
     */
    public void changeRequestPosition(NameValuePair requestPosition) {
        if (!ObjectUtils.isEqual(model().getRequestPosition(), requestPosition)) {
            model().setRequestPosition(requestPosition);
            model().setRequestParamChanged(true);
        }
    }

    public void requestRefresh() {
        callback.onRefreshRequested();
    }

    public void notifyItemCount(int itemCount) {
        callback.onItemCountChanged(itemCount);
    }
}
