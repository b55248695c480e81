/*
 * Drives a brand shop collection list screen in an MVP setup: it builds a BrandShopCollectionModel
 * from the intent data, requests the first and following pages through the list load use cases,
 * and pushes results to BrandShopView. A first-page result goes through onListLoad, which fills
 * the model and resets the ranking and wish handlers, then renders through bindListResult. That
 * step can start a static filter load and a recommend widget load whose callbacks, onFilterLoad
 * and onWidgetDataLoaded, update the same model later. The model's categoryCode acts as the
 * next-page key: it is cleared before each first-page load and once a next-page load starts, and
 * whether it is set decides if the footer loading bar shows. Subscriptions gather in one
 * CompositeDisposable that unbindView disposes along with pending interactor requests.
 */
package com.telvilia.mobile.domain.brandshop.presenter

import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domain.ProductListNextLoadUseCase
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListToggleViewUtil
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.RecommendWidgetInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType
import com.telvilia.mobile.domain.brandshop.model.BrandShopCollectionModel
import com.telvilia.mobile.domain.brandshop.model.BrandShopCollectionModelDelegate
import com.telvilia.mobile.domain.brandshop.model.BrandShopCollectionModelDelegateImpl
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandCollectionRankingHandleInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopFilterInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopListHorizontalImpressionLogInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandWishEventHandleInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlParams
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtils
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtilsImpl
import com.telvilia.mobile.domain.brandshop.view.BrandShopView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("LargeClass", "TooManyFunctions")
class BrandShopCollectionPresenter(
    private val intentData: BrandShopIntentData,
    private val resourceWrapper: ResourceWrapper,
    private val productListDispatcher: ProductListIntentDispatcher,
    private val filterInteractor: IBrandShopFilterInteractor,
    private val impressionLogger: IBrandShopImpressionLoggerInteractor,
    private val latencyTracker: LatencyInteractor,
    private val statisticsTracker: IBrandShopStatisticsTrackerInteractor,
    private val wishEventHandler: IBrandWishEventHandleInteractor?,
    private val rankingHandler: IBrandCollectionRankingHandleInteractor,
    private val horizontalImpressionLogger: IBrandShopListHorizontalImpressionLogInteractor,
    private val recommendWidgetInteractor: RecommendWidgetInteractor,
    private val listLoadUseCase: ProductListLoadUseCase,
    private val listNextLoadUseCase: ProductListNextLoadUseCase,
) : MvpBasePresenterModel<BrandShopView, BrandShopCollectionModel>(),
    LogLifeCycle,
    FilterInteractor.Callback,
    RecommendWidgetInteractor.Callback,
    BrandShopUtils by BrandShopUtilsImpl(),
    BrandShopCollectionModelDelegate by BrandShopCollectionModelDelegateImpl() {

    /**
     * Holds the subscription of the most recent first-page load; it is also added to disposables
     * so that unbinding cancels it.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Created lazily on first use. Once unbindView disposes it, RxJava's CompositeDisposable
     * disposes anything added afterwards at once.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * The order matters: the TTI logger starts before any work, and the model must be set before
     * initModel reads it back through model().
     */
    init {
        initLogger()
        setModel(createModel())
        initModel(model())
    }

    /**
     * Runs only for the floating sliding filter navigator when filter groups exist. A null result
     * from the generator leaves the current expose filter and view untouched. The subcategory
     * group is attached only while filterEnabled is true.
     */
    private fun updateFloatingExposeFilter() {
        if (isFloatingSlidingFilterNavigator() && model().hasFilterGroups()) {
            filterInteractor.floatingExposeFilterItemGenerator(model().productList)?.let {
                it.extraFilterList = model().filterGroups
                it.itemList = model().productList
                it.itemTotalCount = model().itemCount
                it.listViewType = model().toggleViewType
                it.viewToggle = model().toggleViewDTO.togglableViewList
                if (model().filterEnabled) {
                    it.subCategoryFilterGroup = model().filterGroup
                }
                model().exposeFilter = it

                view().initFloatingExposeFilterView(model().exposeFilter, model().productList)
                view().updateSlidingFilter(model().filterGroups, model().exposeFilter)
            }
        }
    }

    private fun destroyWishEvent() {
        wishEventHandler?.onDestroy()
    }

    private fun cancelRequests() {
        filterInteractor.cancel()
        recommendWidgetInteractor.cancel()
    }

    /**
     * Restores full list opacity after a reload dimmed it. If items are already shown and a
     * next-page key exists, the key moves into categoryId3 and is cleared, which stops further
     * scroll-triggered loads, and only the footer shows the failure. Otherwise the list is emptied
     * and the full fail view is shown.
     */
    private fun onListError() {
        view().listViewSetAlpha(1.0f)

        if (model().hasProductList() && !model().categoryCode.isNullOrEmpty()) {
            model().categoryId3 = model().categoryCode
            model().categoryCode = null
            view().loadFooterFailView()
        } else {
            model().productList.clear()
            view().loadListFailView()
        }
        view().hideFooterLoadingBar()
        view().updateProductList()
        latencyTracker.logSummitTTILogger()
        view().showToast(resourceWrapper.getString(R.string.msg_network_status_error))
    }

    @Suppress("ComplexMethod")
    private fun onListLoad(vo: DealListVO) {
        bindData(vo)
        addRecommendWidgetData()
        impressionLogger.initializeImpressionLogData(vo)
        rankingHandler.clear()
        rankingHandler.putDealListVO(vo)
        wishEventHandler?.clear()
        wishEventHandler?.putDealListVO(vo)
        setStyleFilterData(resourceWrapper.getString(R.string.brand_style_filter_title))
        addTitleImageBannerItemOnList()
        bindListResult(vo)

        val widgetDataUrl = model().getUrl(ProductListUrl.RECOMMEND_WIDGET)
        // The widget is fetched only while filterList is null or empty. Once onWidgetDataLoaded
        // stores a non-empty list, later first-page loads skip the fetch.
        if (!widgetDataUrl.isNullOrEmpty() && model().filterList.isNullOrEmpty()) {
            recommendWidgetInteractor.loadData(model().getUrl(ProductListUrl.RECOMMEND_WIDGET), this)
        }
    }

    /**
     * Unlike onListLoad, nothing is cleared here: the ranking and wish handlers receive the new
     * page on top of the pages already loaded.
     */
    private fun onListLoadNext(vo: DealListVO) {
        bindNextData(vo)
        impressionLogger.initializeImpressionLogForRanking(vo)
        rankingHandler.putDealListVO(vo)
        wishEventHandler?.putDealListVO(vo)
        updateNextProductList()
    }

    /**
     * nextPageKey comes from categoryCode, so a first-page load, which nulls categoryCode
     * beforehand, sends no key. previewChecked carries the "true" or "false" text stored by
     * applyBooleanFilter.
     */
    private fun buildUrlParams(isNextLoad: Boolean): BrandShopUrlParams {
        return BrandShopUrlParams(
            brandShopPageType = model().pageType,
            nextPageKey = model().categoryCode,
            targetFilter = model().sortParam,
            isNextLoad = isNextLoad,
            codeId = model().brandShopId,
            type = model().shopType,
            sortType = model().sortType?.type,
            componentId = model().subCategoryId,
            previewChecked = model().displayTitle,
        )
    }

    /**
     * With no items the full empty view is shown. With items but an itemCount of 0, only the
     * footer shows the empty state. For example, 12 items with itemCount 0 lead to
     * loadFooterEmptyView.
     */
    private fun showEmptyView() {
        if (model().itemCount == 0 || !model().hasProductList()) {
            if (!model().hasProductList()) {
                view().loadListEmptyView(model().filterGroups, model().section.getTitle())
            } else {
                view().loadFooterEmptyView(model().filterGroups, model().section.getTitle())
            }

            latencyTracker.logSummitTTILogger()
            view().hideFooterLoadingBar()
        }
    }

    /**
     * Hides the footer once the key read after binding the new page is empty, which marks the last
     * page.
     */
    private fun updateNextProductList() {
        view().setNextProductList(model().productList)

        val nextKey = model().categoryCode
        if (nextKey.isNullOrEmpty()) {
            view().hideFooterLoadingBar()
        }
    }

    /**
     * Reloads the static filter only when a non-empty sliding filter URL differs from the stored
     * one. filterGroups is nulled until onFilterLoad supplies the new groups. The same URL as
     * before triggers nothing.
     */
    private fun handleRequestUris(vo: RequestUrisVO?) {
        vo?.slidingFilter?.let {
            if (it.isEmpty()) return@let
            val url = model().getUrl(ProductListUrl.STATIC_FILTER)
            if (url.isNullOrEmpty() || it != model().getUrl(ProductListUrl.STATIC_FILTER)) {
                model().putUrl(ProductListUrl.STATIC_FILTER, it)

                filterInteractor.loadStaticFilter(it, this, "brandshop")
                model().filterGroups = null
            }
        }
    }

    private fun bindListResult(vo: DealListVO) {
        handleRequestUris(vo.requestUris)
        view().resetGNBNotScroll()
        if (model().filterGroup != null && !model().filterEnabled) {
            view().setSubCategoryFilterHeaderView(model().brandName, model().filterGroup)
        }
        view().setSubCategoryDropDownView(model().filterEnabled)
        updateFloatingExposeFilter()
        view().setStyleFilterGroup(model().brandStyleFilter)
        view().setParentFragmentTitle(model().landingPath)
        view().setProductList(model().productList)
        view().listViewSetAlpha(1.0f)

        // The footer loading bar stays visible while a next-page key exists, signalling that
        // scrolling can load more.
        if (!model().categoryCode.isNullOrEmpty()) {
            view().showFooterLoadingBar()
        } else {
            view().hideFooterLoadingBar()
        }

        // Scrolls to the first collection item, searching from index 0, only when filter groups
        // and items exist and no subcategory filter group is set.
        if (model().hasFilterGroups() && model().hasProductList() && model().filterGroup == null) {
            view().moveToFirstProductItemPosition(
                ListItemEntityUtil.findFirstCollectionIndex(
                    model().productList,
                    0
                )
            )
        }
        view().updateDrawerFilterList()
        showEmptyView()
    }

    fun logRocketFilterClick(filterMessage: String?) {
        statisticsTracker.logRocketFilterClick(
            model().pageType.pageType,
            filterMessage,
            model().brandName
        )
    }

    fun refreshFilterGroup() {
        updateFilterGroup(true)
    }

    /**
     * A null type is ignored. togglableViewTypeList is set only when the type actually changes,
     * and the model's items are rearranged for the new layout before the floating filter, if any,
     * is refreshed.
     */
    fun changeListViewType(toggleViewType: CommonViewType?) {
        toggleViewType ?: return
        if (model().toggleViewType != toggleViewType) {
            model().toggleViewDTO.togglableViewTypeList = true
        }
        model().exposeFilter?.listViewType = toggleViewType
        model().setSelectedToggleViewType(toggleViewType)
        ProductListToggleViewUtil.rearrangeItems(model())
        if (model().exposeFilter != null) {
            view().updateFloatingExposedFilter(
                model().exposeFilter
            )
        }
    }

    fun clearFilterGroupList() {
        FilterUtil.normalizeSelections(
            model().filterGroups
        )
    }

    fun clickSubCategory() {
        view().showSubCategoryDialog(model().brandName, model().filterGroup)
    }

    override fun initLogger() {
        latencyTracker.initTTILogger()
        latencyTracker.logCreateTTILogger()
    }

    /**
     * A BEST sort enables ranking display before the title bar is bound.
     */
    override fun bindView(view: BrandShopView) {
        super.bindView(view)

        if (model().sortType == BrandSortType.BEST) {
            rankingHandler.setEnabledRanking(true)
        }
        view.bindView(model().brandName, getTitleBarText(resourceWrapper))
        view.enableMoreScreen()
    }

    fun loadProductList() {
        // Clears the next-page key so the request fetches the first page. Fail responses go to
        // onListError, and any other response type is ignored.
        model().categoryCode = null
        loadDisposable = listLoadUseCase.executeOnSchedulers(
            ProductListLoadUseCase.Params(buildUrlParams(false))
        ).subscribe { response ->
            when (response) {
                is ProductListLoadUseCase.Response.Success -> onListLoad(response.dealListVO)

                is ProductListLoadUseCase.Response.Fail -> onListError()
                else -> Unit
            }
        }
        loadDisposable?.let { disposables.add(it) }
    }

    fun logItemClick(item: ListItemEntity?) {
        statisticsTracker.logItemClick(
            item,
            model().pageType.pageType,
            model().brandName
        )
    }

    fun logMoveToTopClick() {
        statisticsTracker.logMoveToTopClick(
            resourceWrapper.getString(R.string.click_floating_top),
            resourceWrapper.getString(R.string.dublin),
            resourceWrapper.getString(R.string.grp_plp),
            resourceWrapper.getString(R.string.content_scroll_to_top)
        )
    }

    override fun logOnActivityCreated() {
        latencyTracker.logViewCreatedTTILogger()
    }

    override fun logOnDestroy() {
        impressionLogger.onDestroy()
    }

    override fun logOnPause() {
        impressionLogger.onPause()
        horizontalImpressionLogger.sendListHorizontalImpression()
    }

    override fun logOnResume() {
        statisticsTracker.logView(model().pageType.pageType)
        statisticsTracker.logBrandShopCollectionPage(
            model().brandShopId,
            model().shopType,
            model().sortType
        )
    }

    override fun logOnStop() {
        latencyTracker.logStopTTILogger()
    }

    fun markImpressionLog(item: CommonListEntity?) {
        impressionLogger.markImpressionLog(item)
    }

    /**
     * Stores the toggle as the text "true" or "false" and reloads from the first page.
     */
    fun applyBooleanFilter(toggleState: Boolean) {
        model().displayTitle = toggleState.toString()
        loadProductList()
    }

    /**
     * The section's base filter is preselected in the "SERVICE" group once, then cleared so later
     * filter loads do not apply it again.
     */
    override fun onFilterLoad(searchFilterVO: OnlySearchFilterVO) {
        if (!model().section.getBaseFilter().isNullOrEmpty()) {
            FilterUtil.selectFilterInGroup(
                searchFilterVO.extraFilters,
                "SERVICE",
                model().section.getBaseFilter()
            )
            model().section.setBaseFilter(null)
        }
        model().filterGroups = searchFilterVO.extraFilters
        updateFloatingExposeFilter()
        view().updateProductList()
    }

    override fun onFilterLoadFail() {
        // Nothing to do here
    }

    /**
     * Loads the next page once the last visible position passes pageNumber. For example, first
     * item 18 plus 5 visible gives 23 > 20. The request parameters are built inside loadNextPage
     * before the key is cleared, so clearing it only blocks repeat triggers while the page is in
     * flight.
     */
    fun onListScrolled(firstVisibleItem: Int, visibleItemCount: Int) {
        val categoryCode = model().categoryCode
        if (!categoryCode.isNullOrEmpty() && visibleItemCount + firstVisibleItem > model().pageNumber) {
            loadNextPage()
            model().categoryCode = null
        }
    }

    /**
     * Stores the widget list, merges it into the product list, sets group heights and registers
     * horizontal impression data. When the banner is visible, the list scrolls to the first
     * collection item before redrawing.
     */
    override fun onWidgetDataLoaded(widgetList: List<*>?) {
        model().filterList = widgetList
        addRecommendWidgetData()
        setProductGroupHeight(model().productList)
        horizontalImpressionLogger.initializeListHorizontalLoggableData(model().productList)

        if (model().isBannerVisible()) {
            view().moveToFirstProductItemPosition(
                ListItemEntityUtil.findFirstCollectionIndex(
                    model().productList,
                    0
                )
            )
        }
        view().updateProductList()
    }

    /**
     * Copies the routing fields from the intent data and derives the initial sortParam from the
     * section.
     */
    override fun createModel(): BrandShopCollectionModel {
        return BrandShopCollectionModel().apply {
            section = intentData.section
            putUrl(ProductListUrl.PRODUCT, intentData.sectionRequestUri)
            pageType = intentData.brandShopPageType
            brandShopId = intentData.codeId
            shopType = intentData.type
            sortType = intentData.sortType
            subCategoryId = intentData.componentId

            sortParam = makeServiceFilter(this.section)
        }
    }

    /**
     * Only entities implementing EntityType.EntityAction are dispatched. The caller's dto is
     * changed in place to carry the "brandShop" source type.
     */
    fun dispatchEntityAction(entity: ListItemEntity?, dto: ExtraDTO) {
        if (entity !is EntityType.EntityAction) {
            return
        }
        dto.sourceType = "brandShop"
        productListDispatcher.dispatch(entity, dto)
    }

    /**
     * With no filter groups, the drawer opens with index -1. Otherwise the keyword defaults to the
     * ALL value type unless a selected group gives its own. The group's target index is kept in
     * totalCount and passed to openDrawer. A reload happens only when a filter is selected.
     */
    fun selectFilterGroup(clickedGroupVO: FilterGroupVO?) {
        val filterGroups = model().filterGroups
        if (filterGroups.isNullOrEmpty()) {
            view().openDrawer(model().filterGroups, -1)
            return
        }
        model().selectedFilter = filterInteractor.getSelectedFilter(model().filterGroups, clickedGroupVO)
        model().keyword = FilterValueType.ALL.valueType
        val selectedFilterGroup =
            filterInteractor.getSelectedFilterGroup(model().filterGroups, clickedGroupVO)
        selectedFilterGroup?.let { selectedFilterGroup ->
            model().keyword = selectedFilterGroup.valueType
        }
        model().totalCount = filterInteractor.getTargetGroupIndex(model().filterGroups, selectedFilterGroup)
        if (model().selectedFilter != null) {
            refreshFilterGroup()
        }
        statisticsTracker.loggingExposedFilter(
            model().pageType.pageType,
            model().selectedFilter,
            model().keyword,
            model().brandName
        )
        view().openDrawer(model().filterGroups, model().totalCount)
    }

    /**
     * Puts the key saved in categoryId2 back as the next-page key and clears categoryId3, which
     * lets scrolling request the next page again. Nothing changes when categoryId2 is null or
     * empty.
     */
    fun resetFailNextKey() {
        if (!model().categoryId2.isNullOrEmpty()) {
            model().categoryCode = model().categoryId2
            model().categoryId3 = null
        }
    }

    /**
     * Pending filter and widget requests are cancelled, impression logging and wish events are
     * released, and all load subscriptions are disposed so that no callback reaches the unbound
     * view.
     */
    override fun unbindView() {
        super.unbindView()

        cancelRequests()
        logOnDestroy()
        destroyWishEvent()
        disposables.dispose()
    }

    fun updateStyleFilter(styleFilter: String?) {
        // When StringUtil.w accepts the new and current values, the style filter becomes sortParam
        // and the list reloads from the first page.
        if (StringUtil.w(styleFilter, model().sortParam)) {
            model().sortParam = styleFilter
            loadProductList()
        }
    }

    /**
     * Only a Success response is handled. Any other response leaves the model and view unchanged.
     */
    fun loadNextPage() {
        val disposable = listNextLoadUseCase.executeOnSchedulers(
            ProductListNextLoadUseCase.Params(buildUrlParams(true))
        ).subscribe {
            if (it is ProductListNextLoadUseCase.Response.Success) {
                onListLoadNext(it.dealListVO)
            }
        }
        disposables.add(disposable)
    }

    fun logDrawerFilterClick(filterGroupVO: FilterGroupVO?, vo: FilterVO?) {
        statisticsTracker.loggingClickDrawerFilterItem(
            model().pageType.pageType,
            filterGroupVO,
            vo,
            model().brandName
        )
    }

    /**
     * Recomputes sortParam from the current filter groups and subcategory group, then reloads from
     * the first page.
     */
    fun updateFilterGroup(updateAll: Boolean) {
        view().resetGNBNotScroll()

        model().sortParam = filterInteractor.updateFilterGroup(model().filterGroups, model().filterGroup)

        reloadProductList(updateAll)
    }

    /**
     * Marks the banner visible before loading. When updateAll is true, the list is dimmed to 0.1
     * until bindListResult or onListError restores full opacity.
     */
    private fun reloadProductList(updateAll: Boolean) {
        model().setBannerVisible(true)
        loadProductList()
        if (updateAll) view().listViewSetAlpha(0.1f)
    }
}
