/*
 * Drives a brand shop product list screen by seeding a model from intent data at construction,
 * loading the first page through a load use case, and pushing each result into the model and the
 * view. A successful first-page load binds the deal data, rebuilds the list, may request a static
 * filter, and requests recommendation widgets; those requests answer through the callback methods
 * here, which then refresh filter views and the list. Scroll events start next-page loads only
 * while model.categoryCode is non-empty. Every Rx subscription goes into one CompositeDisposable
 * that unbindView disposes after cancelling the filter and widget interactors. Lifecycle hooks
 * forward to latency, impression and statistics trackers.
 */
package com.telvilia.mobile.domain.brandshop.redesign.presenter

import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domain.ProductListNextLoadUseCase
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.RecommendWidgetInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.domain.MergeAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlParams
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopProductListContract
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopProductListModel
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopProductListModelDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopProductListModelDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.IBrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtils
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtilsImpl
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * BrandShopProductListPresenter
 * - MVP Presenter for the brand shop product list feature
 */
class BrandShopProductListPresenter(
    private val intentData: BrandShopIntentData,
    private val resourceWrapper: ResourceWrapper,
    private val intentDispatcher: ProductListIntentDispatcher,
    private val filterInteractor: FilterInteractor,
    private val impressionLogger: IBrandShopImpressionLoggerInteractor,
    private val latencyTracker: LatencyInteractor,
    private val statisticsTracker: IBrandShopStatisticsTrackerInteractor,
    private val recommendWidgetInteractor: RecommendWidgetInteractor,
    private val filterViewController: FilterViewController,
    private val listLoadUseCase: ProductListLoadUseCase,
    private val listNextLoadUseCase: ProductListNextLoadUseCase,
    private val mergeAsyncFilterGroupUseCase: MergeAsyncFilterGroupUseCase
) : MvpBasePresenterModel<BrandShopProductListContract.View, BrandShopProductListModel>(),
    BrandShopProductListContract.Presenter,
    LogLifeCycle,
    FilterInteractor.Callback,
    FilterContract.Callback,
    FilterInteractor.AsyncFilterCallback,
    RecommendWidgetInteractor.Callback,
    BrandShopProductListModelDelegate by BrandShopProductListModelDelegateImpl(),
    BrandShopUtils by BrandShopUtilsImpl() {

    /**
     * Created on first use and holds both first-page and next-page subscriptions; once unbindView
     * disposes it, RxJava disposes any subscription added later right away, so loads started after
     * unbinding never deliver.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Overwritten by each loadProductList call with the newest first-page subscription, which is
     * also added to disposables.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Order matters: the TTI logger is set up first, the model must exist before
     * initModelFromIntent writes into it, and initModel receives the model only after the section,
     * URLs and page type have been copied in.
     */
    init {
        initLogger()
        model = createModel()
        initModelFromIntent()
        initModel(model)
    }

    // =========================================================================
    // LogLifeCycle implementation
    // =========================================================================

    override fun initLogger() {
        // The TTI logger is initialised before the create event is logged against it.
        latencyTracker.initTTILogger()
        latencyTracker.logCreateTTILogger()
    }

    override fun logOnActivityCreated() {
        latencyTracker.logViewCreatedTTILogger()
    }

    override fun logOnDestroy() {
        impressionLogger.onDestroy()
    }

    override fun logOnPause() {
        impressionLogger.onPause()
        // Pausing flushes horizontal impression tracking as well as pausing the impression logger.
        statisticsTracker.doHorizontalImpressionTracking()
    }

    override fun logOnResume() {
        // The generic view log always fires; the page-specific log that follows depends on the
        // page type.
        statisticsTracker.logView(model.pageType.pageType)
        val sortCode = model.sortCode
        // New-product and rocket-widget pages share the new-product log, discount pages have their
        // own, and every other page type logs nothing extra.
        when (model.pageType) {
            BrandShopPageType.BRAND_SHOP_NEW_PRODUCT,
            BrandShopPageType.BRAND_SHOP_ROCKET_WIDGET ->
                statisticsTracker.logBrandShopNewProductPage(model.brandName, sortCode)
            BrandShopPageType.BRAND_SHOP_DISCOUNT_PRODUCT ->
                statisticsTracker.logBrandShopDiscountProductPage(model.brandName, sortCode)
            else -> Unit
        }
    }

    override fun logOnStop() {
        latencyTracker.logStopTTILogger()
    }

    override fun logSummitTTILogger() {
        latencyTracker.logSummitTTILogger()
    }

    // =========================================================================
    // Presenter interface implementation
    // =========================================================================

    override fun createModel(): BrandShopProductListModel = BrandShopProductListModel()

    override fun bindView(view: BrandShopProductListContract.View) {
        // The base class attaches the view first, so the view call below goes to the newly bound
        // instance.
        super.bindView(view)
        // The title text comes from the BrandShopUtils delegate and is built from the resource
        // wrapper.
        view.bindView(model.brandName, getTitleBarText(resourceWrapper))
    }

    override fun unbindView() {
        // Teardown order: detach the view, cancel filter and widget requests, stop impression
        // logging, clear tracked horizontal items, then dispose all Rx loads so no use-case
        // response reaches this presenter again.
        super.unbindView()
        cancelPendingRequests()
        logOnDestroy()
        statisticsTracker.clearHorizontalItemList()
        disposables.dispose()
    }

    override fun startLoadProductList() {
        loadProductList()
    }

    override fun loadProductList() {
        // Clearing categoryCode before the params are built means the first-page request carries a
        // null category code, and scroll events cannot start a next-page load while this load
        // runs.
        model.categoryCode = null
        // The last BrandShopUrlParams argument is false for first-page loads and true for
        // next-page loads.
        val params = ProductListLoadUseCase.Params(createUrlParams(false))
        // Each of the three response types ends in markLoadComplete: Success via onListLoad,
        // Cancel via onListCancel and Fail via onListError.
        loadDisposable = listLoadUseCase.executeOnSchedulers(params)
            .subscribe { response ->
                when (response) {
                    is ProductListLoadUseCase.Response.Success -> onListLoad(response.dealListVO)
                    is ProductListLoadUseCase.Response.Cancel -> onListCancel()
                    is ProductListLoadUseCase.Response.Fail -> onListError()
                }
            }.also { disposables.add(it) }
    }

    override fun onListScrolled(firstVisibleItem: Int, visibleItemCount: Int) {
        // A non-empty categoryCode acts as the permission to load more; it is cleared below once a
        // request starts.
        if (!model.categoryCode.isNullOrEmpty()) {
            // Example: with pageNumber 20, first visible item 15 and 6 visible items, 21 > 20
            // starts a load; with first visible item 14 the sum is 20 and nothing happens.
            if (visibleItemCount + firstVisibleItem > model.pageNumber) {
                loadNextProductPage()
                // Clearing categoryCode after starting the request stops further scroll events
                // from starting duplicate next-page loads.
                model.categoryCode = null
            }
        }
    }

    override fun resetFailNextKey() {
        // Nothing changes when headerTitle is null or empty; otherwise headerTitle becomes the
        // category code again, which re-enables scroll-triggered next-page loading.
        if (!model.headerTitle.isNullOrEmpty()) {
            model.categoryCode = model.headerTitle
            model.failNextKey = null
        }
    }

    override fun setPvIdToModel(pvId: String?) {
        model.setPvId(pvId)
    }

    override fun updateStyleFilter(styleFilter: String?) {
        // A reload happens only when the new style filter differs from model.landingUrl, so
        // passing the same value again starts no request.
        if (StringUtil.notEquals(styleFilter, model.landingUrl)) {
            model.setServiceFilter(styleFilter)
            loadProductList()
        }
    }

    /**
     * Deliberately empty; this presenter shows progress through view.updateStatusView.
     */
    override fun hideProgressbar() = Unit

    override fun notifyFilterUIChanged() = Unit

    /**
     * Without a static filter URL, the service filter is rebuilt from the current groups and the
     * list is reloaded with progress; with one, the filter is requested again instead.
     */
    override fun reloadFilter() {
        val staticUrl = model.getUrl(ProductListUrl.STATIC_FILTER)
        if (staticUrl.isNullOrEmpty()) {
            updateFilterGroupInModel()
            reloadProductList(true)
        } else {
            // Status is set to INIT before applyStaticFilter, which may still return early without
            // starting a request.
            model.loadingStatus = FilterLoadingStatus.INIT
            applyStaticFilter(staticUrl)
        }
    }

    override fun clickSubCategory() {
        view.showSubCategoryDialog(model.brandName, model.filterGroup)
    }

    override fun dispatchIntent(entity: CommonListEntity?, dto: ExtraDTO?) {
        // Only action entities are dispatched; other entity types are ignored.
        if (entity !is EntityType.EntityAction) return
        // With a null dto the source type and selected filters are skipped, but the entity is
        // still dispatched.
        dto?.setSourceType("brandShop")
        model.filterData?.let { data ->
            dto?.setSelectedFilters(FilterUtils.getSelectedParamsString(data.filterMap.values))
        }
        intentDispatcher.dispatch(entity, dto)
    }

    // =========================================================================
    // FilterContract.Callback implementation
    // =========================================================================

    override fun clearFilterGroupList() {
        FilterUtils.resetGroups(model.filterData?.filterGroupList)
    }

    override fun requestSearch(
        group: FilterGroup?,
        filter: Filter?,
        filterResetType: FilterResetType,
        didSelect: Boolean,
        value: String?
    ) {
        // Only the reset type is used from the arguments; applyStaticFilter reads it later and
        // skips the static filter reload when it is NONE.
        model.setResetType(filterResetType)
        // The service filter is rebuilt from the current groups before reloading, so the new
        // request carries the updated selection.
        updateFilterGroupInModel()
        reloadProductList(true)
    }

    override fun requestAsyncFilterGroup(asyncGroups: List<FilterGroup>, validator: Interceptor?) {
        val asyncUrl = model.getUrl(ProductListUrl.ASYNC_FILTER)
        // A missing async URL goes down the same failure path as a failed static filter load,
        // setting loadingStatus to FAIL.
        if (asyncUrl.isNullOrEmpty()) {
            onFilterLoadFail()
        } else {
            // The requested groups and validator are not passed on; the whole async filter is
            // loaded from the model URL with this presenter as callback.
            filterInteractor.loadAsyncFilter(asyncUrl, this, null, "brandshop")
        }
    }

    override fun updateFilterGroup(showProgress: Boolean) {
        // Scroll is reset before the reload so the refreshed list starts from the top.
        view.resetScroll()
        updateFilterGroupInModel()
        reloadProductList(showProgress)
    }

    // =========================================================================
    // FilterInteractor.AsyncFilterCallback implementation
    // =========================================================================

    override fun onAsyncFilterLoadSuccess(response: OnlySearchFilterVO) {
        val newFilters = response.newFilters
        val currentFilterData = model.filterData
        // Async groups can only be merged into filter data that already exists; without it, or
        // without new filters, the load counts as a failure.
        if (newFilters == null || currentFilterData == null) {
            onFilterLoadFail()
            return
        }
        val filterGroups = newFilters.filterList
        if (filterGroups.isNullOrEmpty()) {
            onFilterLoadFail()
            return
        }
        // The raw groups are kept in the model, and the merge below writes them into the existing
        // filter data before the controller is told the data changed.
        model.filterList = filterGroups
        mergeAsyncFilterGroupUseCase(currentFilterData, filterGroups)
        filterViewController.onFilterDataChanged()
    }

    override fun onAsyncFilterLoadFail(throwable: Exception?) {
        // Unlike onFilterLoadFail, this path passes the exception on and leaves
        // model.loadingStatus unchanged.
        filterViewController.onFilterDataLoadFailed(throwable)
    }

    // =========================================================================
    // FilterInteractor.Callback implementation
    // =========================================================================

    override fun onFilterLoad(response: OnlySearchFilterVO) {
        val baseFilter = model.section.baseFilter
        // The section's base filter is preselected in the response's SERVICE group, then cleared
        // so only the first filter load applies it.
        if (!baseFilter.isNullOrEmpty() && response.newFilters != null) {
            val serviceGroup = FilterUtils.findGroupByType(
                response.newFilters.filterList, FilterValueType.SERVICE
            )
            FilterUtils.selectFilterByValue(serviceGroup, model.section.baseFilter)
            model.section.baseFilter = null
        }
        val newFilters = response.newFilters
        // A response without a filter list counts as a failure, even if the base filter step above
        // already ran.
        if (newFilters == null || newFilters.filterList == null) {
            onFilterLoadFail()
            return
        }
        val shortcutBarList = newFilters.shortcutBarList
        val filterData = FilterUtils.buildFilterData(newFilters.filterList)
        // GROUP_EXPANDABLE is used when the response names no drawer view type.
        filterData.setFilterDrawerViewType(
            response.newFilters.filterDrawerViewType ?: FilterDrawerViewType.GROUP_EXPANDABLE
        )
        model.shortcutBarList = shortcutBarList
        model.filterData = filterData
        // DONE must be set before updateFilterRelatedView, which returns early in any other
        // status.
        model.loadingStatus = FilterLoadingStatus.DONE
        updateFilterRelatedView()
    }

    override fun onFilterLoadFail() {
        handleFilterLoadFailure()
    }

    // =========================================================================
    // RecommendWidgetInteractor.Callback implementation
    // =========================================================================

    override fun onWidgetDataLoaded(widgetList: List<Any>?) {
        // A null or empty widget list keeps whatever recommendation items the model already had.
        if (widgetList.isNullOrEmpty()) return
        model.recommendItems = widgetList
        addRecommendWidgetData()
        setProductGroupHeight(model.productList)
        view.updateItemList()
        // The list scrolls back to the filter dummy row only when the filter is valid and enabled,
        // because inserting widget rows can shift that row.
        if (model.hasValidFilter() && model.isFilterEnabled) {
            val filterPos = getDummyFilterPosition(model.productList, 0)
            view.updateListPosition(filterPos)
        }
    }

    // =========================================================================
    // Private methods
    // =========================================================================

    private fun initModelFromIntent() {
        model.section = intentData.section
        model.putUrl(ProductListUrl.PRODUCT, intentData.sectionRequestUri)
        model.brandShopPageType = intentData.brandShopPageType
        model.codeId = intentData.codeId
        model.type = intentData.type
        // The starting service filter is derived from the intent's section by the BrandShopUtils
        // delegate.
        model.setServiceFilter(makeServiceFilter(model.section))
        model.fallbackKeyword = intentData.fallbackKeyword
    }

    private fun loadRecommendWidget() {
        // Recommendations are requested only while model.isRecommendEmpty is true; results arrive
        // in onWidgetDataLoaded.
        if (model.isRecommendEmpty) {
            recommendWidgetInteractor.loadData(model.getUrl(ProductListUrl.RECOMMEND_WIDGET), this)
        }
    }

    private fun loadNextProductPage() {
        // Only Success responses are handled; Cancel and Fail responses from a next-page load are
        // ignored, so no footer failure view is shown for them.
        disposables.add(
            listNextLoadUseCase.executeOnSchedulers(ProductListNextLoadUseCase.Params(createUrlParams(true)))
                .subscribe { response ->
                    if (response is ProductListNextLoadUseCase.Response.Success) {
                        onListLoadNext(response.dealListVO)
                    }
                }
        )
    }

    private fun reloadProductList(showProgress: Boolean) {
        // The reload flag is set before the load starts so the request and later binding see it;
        // the 0.1f progress is shown after the request is issued.
        model.setFilterReloadRequested(true)
        loadProductList()
        if (showProgress) {
            view.updateStatusView(0.1f)
        }
    }

    private fun applyStaticFilter(filterUrl: String?) {
        // A reset type of NONE skips static filter loading entirely.
        if (FilterResetType.NONE === model.resetType) return
        val filterGroups = model.filterData?.filterGroupList
        // Sort-key selections are excluded, so a selected sort order alone does not count as an
        // active filter.
        val filterMap = FilterUtils.collectSelectedFiltersExcluding(filterGroups, FilterValueType.SORT_KEY)
        // Example: with itemCount 0 and only a sort key selected, filterMap is empty and nothing
        // is loaded; with one selected brand filter it continues even with no items.
        if (model.itemCount <= 0 && filterMap.isEmpty()) return
        if (filterUrl.isNullOrEmpty()) {
            // With no URL the controller re-renders from the filter data it already has.
            filterViewController.onFilterDataChanged()
        } else {
            model.loadingStatus = FilterLoadingStatus.INIT
            // The response comes back through onFilterLoad or onFilterLoadFail.
            filterInteractor.loadStaticFilter(filterUrl, this, "brandshop")
        }
    }

    private fun updateFilterGroupInModel() {
        val filterGroups = model.filterData?.filterGroupList
        // This is the two-argument updateFilterGroup from a delegate, not the Boolean override
        // above; its returned string becomes the new service filter.
        val serviceFilter = updateFilterGroup(filterGroups, model.filterGroup)
        model.setServiceFilter(serviceFilter)
    }

    private fun updateFilterRelatedView() {
        // Filter views are built only after a successful static filter load; every other status
        // leaves them untouched.
        if (model.loadingStatus != FilterLoadingStatus.DONE) return
        val filterData = model.filterData
        // Extra items from the model are merged into the filter data before the controller is
        // bound and given the data.
        mergeAsyncFilterGroupUseCase(filterData, model.extraItems)
        filterViewController.onBind(this)
        val pageInfo = FilterPageInfo.builder()
            .title(model.brandName)
            .build()
        filterViewController.onFilterPageDataLoadCompleted(pageInfo)
        val productListData = ProductListData(
            model.toggleViewDTO.togglableViewList,
            model.toggleViewType,
            model.itemCount
        )
        val brandItems = model.brandItems
        // Filter data is handed to the controller only when both filter data and brand items are
        // present.
        if (filterData != null && brandItems != null) {
            filterViewController.onFilterDataLoadCompleted(productListData, filterData, brandItems, "brandshop")
        }
        // The sub-category group goes to the floating filter and the dummy row only while
        // refreshing; otherwise the header view set in updateListView shows it.
        val subCategoryFilterGroup: FilterGroupVO? = if (model.isRefreshing) model.filterGroup else null
        val dummyEntity = findFilterDummyEntity(model.productList)
        if (dummyEntity != null) {
            val exposeFilterEntity = ExposeFilterEntity()
            exposeFilterEntity.subCategoryFilterGroup = subCategoryFilterGroup
            // A fresh ExposeFilterEntity replaces any previous one on the filter dummy row each
            // time this runs.
            dummyEntity.exposeFilterEntity = exposeFilterEntity
        }
        view.initFloatingFilterView(
            if (model.itemCount > 0) model.productList else null,
            subCategoryFilterGroup
        )
        view.updateItemList()
        // Impression logging comes last so it sees the dummy entity updated above; it is skipped
        // when there is no dummy row.
        logFilterViewImpression(dummyEntity)
    }

    private fun updateEmptyView() {
        // A list with no items gets the full empty view; a list that has entries while itemCount
        // is 0 gets a footer empty view instead.
        if (model.itemCount == 0 || !model.hasItems()) {
            val filterGroupList: List<FilterGroup>? = model.filterData?.filterGroupList
            if (!model.hasItems()) {
                view.loadListEmptyView(filterGroupList, model.section.title)
            } else {
                view.loadFooterEmptyView(filterGroupList, model.section.title)
            }
            // The TTI summit is logged for either empty view, since an empty result also ends the
            // first render.
            logSummitTTILogger()
        }
    }

    private fun updateListView() {
        view.resetScroll()
        // The sub-category header appears only with a chosen filter group outside a refresh.
        if (model.filterGroup != null && !model.isRefreshing) {
            view.showSubCategoryFilterHeaderView(model.brandName, model.filterGroup)
        }
        view.showBrandStyleFilterView(model.styleFilter)
        view.showItemList(model.productList)
        // Progress 1.0f marks the load as finished, after the 0.1f set when a reload starts.
        view.updateStatusView(1.0f)
        if (model.hasValidFilter()) {
            val filterPosition = getDummyFilterPosition(model.productList, 0)
            view.updateListPosition(filterPosition)
        }
        // Filter views update before the empty-view check; this call does nothing unless the
        // filter status is DONE.
        updateFilterRelatedView()
        updateEmptyView()
    }

    private fun logFilterViewImpression(dummyFilterEntity: DummyEntity?) {
        val filterData = model.filterData
        // Nothing is logged without both a filter dummy row and loaded filter data.
        if (dummyFilterEntity != null && filterData != null) {
            statisticsTracker.logExposedFilterViewImpression(
                dummyFilterEntity,
                resourceWrapper.getString(R.string.impression_type_brand_shop),
                filterData,
                model.brandName
            )
        }
    }

    private fun bindListData(dealListVO: DealListVO) {
        // The delegate binds the new data first, so each later step works on the new list.
        bindData(dealListVO)
        addRecommendWidgetData()
        impressionLogger.initializeImpressionLogData(dealListVO)
        setStyleFilterData(resourceWrapper.getString(R.string.brand_style_filter_title))
        addTitleImageBannerItemOnList()
        // The static filter is requested last, after items are bound, so its item-count check sees
        // the new data.
        applyStaticFilter(model.getUrl(ProductListUrl.STATIC_FILTER))
    }

    private fun createUrlParams(isReload: Boolean): BrandShopUrlParams =
        BrandShopUrlParams(
            model.pageType,
            model.categoryCode,
            model.landingUrl,
            model.filterKeyword,
            null,
            isReload
        )

    private fun handleFilterLoadFailure() {
        // Sets FAIL and passes no exception to the controller, unlike onAsyncFilterLoadFail.
        model.loadingStatus = FilterLoadingStatus.FAIL
        filterViewController.onFilterDataLoadFailed(null)
    }

    fun onListError() {
        view.updateStatusView(1.0f)
        // The category code counts as a next key only when items are already shown.
        val nextKey = if (model.hasItems()) model.categoryCode else null
        if (!nextKey.isNullOrEmpty()) {
            // The failed key is kept in failNextKey and categoryCode is cleared, which stops
            // scroll-triggered loads; resetFailNextKey re-enables them from headerTitle.
            model.failNextKey = model.categoryCode
            model.categoryCode = null
            view.loadFooterFailView()
        } else {
            // Without a usable next key the whole list is cleared and replaced with the full
            // failure view.
            model.productList.clear()
            view.loadListFailView()
        }
        view.updateItemList()
        logSummitTTILogger()
        view.showToast(resourceWrapper.getString(R.string.msg_network_status_error))
        // A failed load still marks the list as loaded, the same as a success or cancel.
        markLoadComplete()
    }

    private fun markLoadComplete() {
        // isLoaded only ever goes from false to true here; nothing in this presenter resets it.
        if (!model.isLoaded) {
            model.isLoaded = true
        }
    }

    private fun onListLoad(dealListVO: DealListVO) {
        // Order: bind the data, rebuild the list view, request recommendations, then mark loaded.
        bindListData(dealListVO)
        updateListView()
        loadRecommendWidget()
        markLoadComplete()
    }

    private fun onListCancel() {
        markLoadComplete()
    }

    fun onListLoadNext(dealListVO: DealListVO) {
        // Next-page data is bound by the delegate, then ranking impressions start for the new
        // deals before the list refreshes.
        bindNextData(dealListVO)
        impressionLogger.initializeImpressionLogForRanking(dealListVO)
        view.updateItemList()
    }

    // =========================================================================
    // Analytics
    // =========================================================================

    override fun logMoveToTopClick() {
        // All four log values come from string resources resolved at call time.
        statisticsTracker.logMoveToTopClick(
            resourceWrapper.getString(R.string.click_floating_top),
            resourceWrapper.getString(R.string.dublin),
            resourceWrapper.getString(R.string.grp_plp),
            resourceWrapper.getString(R.string.content_scroll_to_top)
        )
    }

    override fun logItemClick(entity: CommonListEntity?) {
        statisticsTracker.logItemClick(entity, model.pageType.pageType, model.brandName)
    }

    override fun markImpressionLog(entity: CommonListEntity?) {
        impressionLogger.markImpressionLog(entity)
    }

    override fun changeViewType(viewType: CommonViewType) {
        // The togglable view type list is flagged only when the type actually changes; selecting
        // the current type again still rearranges and refreshes.
        if (model.toggleViewType != viewType) {
            model.toggleViewDTO.setTogglableViewTypeList(true)
        }
        model.setSelectedToggleViewType(viewType)
        // Items are rearranged in the model for the selected type before the view redraws them.
        ProductListToggleViewUtil.rearrangeItems(model)
        view.updateItemList()
    }

    private fun cancelPendingRequests() {
        // Only the filter and widget interactors are cancelled here; Rx list loads are ended
        // separately when unbindView disposes the subscriptions.
        filterInteractor.cancel()
        recommendWidgetInteractor.cancel()
    }
}
