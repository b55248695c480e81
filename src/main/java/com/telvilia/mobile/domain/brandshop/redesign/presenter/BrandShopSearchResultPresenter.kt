/*
 * Runs a brand shop search result screen: it loads the first product page through listLoadUseCase,
 * binds it into the model, renders it, then starts the recommend widget and static filter loads.
 * Filter responses come back through the FilterInteractor callbacks, which store filter data and
 * status in the model, and updateFilterRelatedView pushes that data to filterViewController and
 * the view only once the status is DONE. Paging is driven by model().categoryCode, which
 * buildUrlParams sends with each request and which onListScrolled clears after asking for the next
 * page. All Rx subscriptions go into one CompositeDisposable that unbindView disposes.
 */
package com.telvilia.mobile.domain.brandshop.redesign.presenter

import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domain.ProductListNextLoadUseCase
import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel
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
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.domain.MergeAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlParams
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopSearchResultContract
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopSearchResultModel
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopSearchResultModelDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopSearchResultModelDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.IBrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtils
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtilsImpl
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The two delegated interfaces are backed by fresh Impl instances created per presenter, so the
 * model delegate and utility state are never shared between presenters.
 */
internal class BrandShopSearchResultPresenter(
        private val intentData: BrandShopIntentData,
        private val resourceWrapper: ResourceWrapper,
        private val productListIntentDispatcher: ProductListIntentDispatcher,
        private val filterInteractor: FilterInteractor,
        private val impressionLoggerInteractor: IBrandShopImpressionLoggerInteractor,
        private val latencyTrackerInteractor: LatencyInteractor,
        private val statisticsTrackerInteractor: IBrandShopStatisticsTrackerInteractor,
        private val recommendWidgetInteractor: RecommendWidgetInteractor,
        private val filterViewController: FilterViewController,
        private val listLoadUseCase: ProductListLoadUseCase,
        private val listNextLoadUseCase: ProductListNextLoadUseCase,
        private val mergeAsyncFilterGroupUseCase: MergeAsyncFilterGroupUseCase
) : MvpBasePresenterModel<BrandShopSearchResultContract.View, BrandShopSearchResultModel>(), BrandShopSearchResultContract.Presenter, LogLifeCycle, FilterInteractor.Callback, FilterContract.Callback, FilterInteractor.AsyncFilterCallback, RecommendWidgetInteractor.Callback, BrandShopSearchResultModelDelegate by BrandShopSearchResultModelDelegateImpl(), BrandShopUtils by BrandShopUtilsImpl() {
    /**
     * Keeps only the latest first-page subscription so searchEvent can dispose an in-flight load
     * before starting a new keyword search.
     */
    private var productListDisposable: Disposable? = null

    /**
     * Created on first use; once unbindView disposes it, CompositeDisposable disposes anything
     * added afterwards immediately, so loads started after unbind are cancelled at once.
     */
    private val disposables = lazy {
        CompositeDisposable()
    }

    private fun getDisposables(): CompositeDisposable {
        return disposables.value
    }

    /**
     * Order matters: the TTI logger starts at construction, the model must be set before
     * initModelFromIntent reads model(), and initModel runs only after the intent fields are
     * copied in.
     */
    init {
        initLogger()
        setModel(createModel())
        initModelFromIntent()
        initModel(model())
    }

    override fun createModel(): BrandShopSearchResultModel {
        return BrandShopSearchResultModel()
    }

    /**
     * super.bindView runs first so the view is attached before the brand name, title text and
     * search option are pushed to it.
     */
    override fun bindView(view: BrandShopSearchResultContract.View) {
        super.bindView(view)
        view.bindView(model().brandName, getTitleBarText(resourceWrapper))
        view.setSearchOptionForTitleBar(model().searchOption)
    }

    /**
     * Cancels interactor loads before flushing impression logs and disposing Rx subscriptions, so
     * no callback arrives on a view that is being torn down.
     */
    override fun unbindView() {
        super.unbindView()
        cancelLoads()
        logOnDestroy()
        statisticsTrackerInteractor.clearHorizontalItemList()
        getDisposables().dispose()
    }

    private fun cancelLoads() {
        filterInteractor.cancel()
        recommendWidgetInteractor.cancel()
    }

    /**
     * sortType starts as the service filter derived from the intent section, and lastRequestUrl is
     * seeded from the fallback keyword, so the first request needs no user input.
     */
    private fun initModelFromIntent() {
        model().run {
            section = intentData.section
            putUrl(ProductListUrl.PRODUCT, intentData.sectionRequestUri)
            pageType = intentData.brandShopPageType
            brandCode = intentData.codeId
            requestPosition = intentData.type
            sortType = makeServiceFilter(section)
            lastRequestUrl = intentData.fallbackKeyword
            searchOption = intentData.searchOption
        }
    }

    /**
     * categoryCode is cleared so the first-page request is built without a next-page key;
     * buildUrlParams(false) reads every other field from the model at call time.
     */
    override fun loadProductList() {
        model().categoryCode = null

        productListDisposable = listLoadUseCase.executeOnSchedulers(ProductListLoadUseCase.Params(buildUrlParams(false)))
                .subscribe { response ->
                    when (response) {
                        is ProductListLoadUseCase.Response.Success -> onListLoad(response.dealListVO)
                        is ProductListLoadUseCase.Response.Cancel -> onListCancel()
                        is ProductListLoadUseCase.Response.Fail -> onListError()
                    }
                }

        // The same disposable is also tracked by the composite so unbindView stops it.
        productListDisposable?.let { getDisposables().add(it) }
    }

    private fun onListCancel() {
        finishLoading()
    }

    /**
     * Alpha 1.0 undoes the 0.1 dimming applied by reloadList.
     */
    private fun onListError() {
        view().updateStatusView(1.0f)

        val categoryCode = model().categoryCode

        // With items already shown and a pending key, the failure is treated as a failed page: the
        // key is parked in brandCategoryId for resetFailNextKey to restore and only the footer
        // shows the error. Otherwise the whole list is cleared and the full failure view is shown.
        if (model().hasProductList() &&
                !categoryCode.isNullOrEmpty()) {
            model().brandCategoryId = model().categoryCode
            model().categoryCode = null
            view().loadFooterFailView()
        } else {
            model().productList.clear()
            view().loadListFailView()
            view().updateKeywordBoxView(model().categoryName)
        }

        // Both branches refresh the list, submit the TTI log, show the network toast and re-enable
        // filters.
        view().updateItemList()
        logSummitTTILogger()
        view().showToast(resourceWrapper.getString(R.string.msg_network_status_error))
        finishLoading()
    }

    /**
     * Model binding must finish before showListResult reads the model; the widget load starts
     * afterwards so its entries merge into an already-bound list.
     */
    private fun onListLoad(dealListVO: DealListVO) {
        bindListLoad(dealListVO)
        showListResult()
        loadRecommendWidget()
        finishLoading()
    }

    /**
     * Next pages only append and refresh; the status view, filters and scroll position are left as
     * they are.
     */
    private fun onListLoadNext(dealListVO: DealListVO) {
        bindNextData(dealListVO)
        impressionLoggerInteractor.initializeImpressionLogForRanking(dealListVO)
        view().updateItemList()
    }

    /**
     * Every field is read from the model when called, so callers must update categoryName,
     * sortType or categoryCode beforehand; isNext is the only argument that differs between first
     * and next pages.
     */
    private fun buildUrlParams(isNext: Boolean) =
            BrandShopUrlParams(
                    model().pageType,
                    model().categoryCode,
                    model().sortType,
                    model().lastRequestUrl,
                    model().categoryName,
                    isNext
            )

    /**
     * Steps run in order: bind the page, insert any recommend entries already held by the model,
     * start impression logging, set the style filter title, add the title banner, then decide
     * whether to request the static filter.
     */
    private fun bindListLoad(dealListVO: DealListVO) {
        bindData(dealListVO)
        addRecommendWidgetData()
        impressionLoggerInteractor.initializeImpressionLogData(dealListVO)
        setStyleFilterData(resourceWrapper.getString(R.string.brand_style_filter_title))
        addTitleImageBannerItemOnList()
        loadStaticFilterIfNeeded(model().getUrl(ProductListUrl.STATIC_FILTER))
    }

    /**
     * Called both after a list load and after a filter load; the DONE check lets whichever
     * finishes last do the rendering.
     */
    private fun updateFilterRelatedView() {
        if (model().filterLoadingStatus != FilterLoadingStatus.DONE) {
            return
        }

        val filterData = model().filterData
        // Re-merges async groups stored by onAsyncFilterLoadSuccess, because a newer static filter
        // load replaces filterData.
        mergeAsyncFilterGroupUseCase.invoke(filterData, model().secondaryList)
        filterViewController.onBind(this@BrandShopSearchResultPresenter)

        val pageInfo = FilterPageInfo.builder()
                .title(model().brandName)
                .build()
        filterViewController.onFilterPageDataLoadCompleted(pageInfo)

        val productListData = ProductListData(model().toggleViewDTO.togglableViewList,
                model().toggleViewType,
                model().itemCount)
        val filterItems = model().filterItems
        // The controller only gets filter data when both the groups and the shortcut bar items
        // exist.
        if (filterData != null && filterItems != null) {
            filterViewController.onFilterDataLoadCompleted(
                    productListData,
                    filterData,
                    filterItems,
                    "brandshop"
            )
        }

        // In lazy-loading mode the sub-category group travels with the floating filter and the
        // filter dummy entity instead of the header shown in showListResult.
        val subCategoryFilterGroup = if (model().isLazyLoading) model().subCategoryFilterGroup else null
        val filterDummyEntity = findFilterDummyEntity(model().productList).also { dummyEntity ->
            dummyEntity?.exposeFilterEntity = ExposeFilterEntity().apply {
                this.subCategoryFilterGroup = subCategoryFilterGroup
            }
        }

        // The floating filter gets the product list only when there are items, e.g. itemCount 0
        // gives (null, group).
        val filterViewInfo: Pair<List<CommonListEntity>?, FilterGroupVO?> =
                if (model().itemCount > 0) Pair(model().productList, subCategoryFilterGroup)
                else Pair(null, subCategoryFilterGroup)
        view().initFloatingFilterView(filterViewInfo.first, filterViewInfo.second)

        view().updateItemList()
        logFilterImpression(filterDummyEntity)
    }

    /**
     * Only Success is handled; a cancelled or failed next page changes nothing, and the key
     * already cleared by onListScrolled is not restored here.
     */
    private fun loadNextPage() {
        getDisposables().add(listNextLoadUseCase.executeOnSchedulers(ProductListNextLoadUseCase.Params(buildUrlParams(true)))
                .subscribe { response ->
                    if (response is ProductListNextLoadUseCase.Response.Success) {
                        onListLoadNext(response.dealListVO)
                    }
                })
    }

    /**
     * FilterResetType.NONE skips the filter request entirely.
     */
    private fun loadStaticFilterIfNeeded(subUrl: String?) {
        if (model().resetType == FilterResetType.NONE) {
            return
        }

        val filterData = model().filterData
        val selectedFilterList = FilterUtils.collectSelectedFiltersExcluding(filterData?.filterGroupList, FilterValueType.SORT_KEY)
        // With no items and no selected filter other than the sort key, there is nothing to
        // filter, e.g. itemCount 0 with only a sort chosen makes no request.
        if (model().itemCount <= 0 && selectedFilterList.isEmpty()) {
            return
        }

        // With a URL the status drops to INIT until onFilterLoad or a failure sets it; without one
        // the controller just redraws its existing data.
        if (!subUrl.isNullOrEmpty()) {
            model().filterLoadingStatus = FilterLoadingStatus.INIT
            filterInteractor.loadStaticFilter(subUrl, this, "brandshop")
        } else {
            filterViewController.onFilterDataChanged()
        }
    }

    /**
     * The header is used only outside lazy-loading mode; lazy mode hands the group to
     * updateFilterRelatedView instead.
     */
    private fun showListResult() {
        view().resetScroll()

        if (model().subCategoryFilterGroup != null && !model().isLazyLoading) {
            view().showSubCategoryFilterHeaderView(model().brandName, model().subCategoryFilterGroup)
        }

        view().showBrandStyleFilterView(model().brandStyleFilter)
        view().showItemList(model().productList)
        view().updateKeywordBoxView(model().categoryName)
        view().updateStatusView(1.0f)

        // Scrolls so the list starts at the filter dummy entity when both filters and products
        // exist.
        if (model().hasFilterAndProducts()) {
            view().updateListPosition(getDummyFilterPosition(model().productList, 0))
        }

        updateFilterRelatedView()
        checkEmptyResult()
    }

    /**
     * The footer empty view, which keeps the filter groups usable, is chosen only when a static
     * filter URL exists, groups exist and at least one non-sort filter is selected; otherwise the
     * plain search-empty view is shown.
     */
    private fun checkEmptyResult() {
        if (model().itemCount == 0 || !model().hasProductList()) {
            val filterData = model().filterData
            val filterGroupList = filterData?.filterGroupList
            val selectedFilters = FilterUtils.collectSelectedFiltersExcluding(filterGroupList, FilterValueType.SORT_KEY)
            if (model().hasStaticFilterUrl()
                    && filterGroupList != null
                    && !filterGroupList.isEmpty()
                    && !selectedFilters.isEmpty()) {
                view().loadFooterEmptyView(filterGroupList, model().categoryName)
            } else {
                view().loadSearchEmptyResult(model().categoryName)
            }
            logSummitTTILogger()
        }
    }

    /**
     * This two-argument updateFilterGroup is the utility version, not the Boolean override below;
     * its result becomes sortType for the next request.
     */
    private fun refreshFilterGroup() {
        val filterGroups = model().filterData?.filterGroupList
        val filterGroup = updateFilterGroup(filterGroups, model().subCategoryFilterGroup)
        model().sortType = filterGroup
    }

    override fun hideProgressbar() {}

    /**
     * Filters are only ever re-enabled here after a list load finishes, cancels or fails.
     */
    private fun finishLoading() {
        if (model().isFilterEnabled.not()) {
            model().isFilterEnabled = true
        }
    }

    /**
     * isTitleBar lets onWidgetDataLoaded jump to the filter position; alpha 0.1 dims the status
     * view until showListResult or onListError restores 1.0.
     */
    private fun reloadList(isChangeStatusBarAlpha: Boolean) {
        model().isTitleBar = true
        loadProductList()
        if (isChangeStatusBarAlpha) {
            view().updateStatusView(0.1f)
        }
    }

    override fun notifyFilterUIChanged() {}

    /**
     * Called from init, so the TTI measurement begins when the presenter is created.
     */
    override fun initLogger() {
        latencyTrackerInteractor.initTTILogger()
        latencyTrackerInteractor.logCreateTTILogger()
    }

    /**
     * sortCode is whatever setPvIdToModel last stored, or its initial value before that.
     */
    override fun logOnResume() {
        statisticsTrackerInteractor.logView(model().pageType.pageType)
        statisticsTrackerInteractor.logBrandShopSearchResultPage(model().brandName, model().sortCode)
    }

    override fun logOnPause() {
        impressionLoggerInteractor.onPause()
        statisticsTrackerInteractor.doHorizontalImpressionTracking()
    }

    override fun logOnDestroy() {
        impressionLoggerInteractor.onDestroy()
    }

    override fun logOnStop() {
        latencyTrackerInteractor.logStopTTILogger()
    }

    override fun logOnActivityCreated() {
        latencyTrackerInteractor.logViewCreatedTTILogger()
    }

    override fun logSummitTTILogger() {
        latencyTrackerInteractor.logSummitTTILogger()
    }

    override fun markImpressionLog(entity: CommonListEntity?) {
        impressionLoggerInteractor.markImpressionLog(entity)
    }

    /**
     * Null or empty results keep the previous recommendList and leave the list untouched.
     */
    override fun onWidgetDataLoaded(entities: List<CommonListEntity>?) {
        if (entities == null || entities.isEmpty()) {
            return
        }

        model().recommendList = entities
        addRecommendWidgetData()
        // Group height is recomputed because the inserted widget entries shift the product layout.
        setProductGroupHeight(model().productList)
        view().updateItemList()
        if (model().hasFilterAndProducts() && model().isTitleBar) {
            val dateIndex = getDummyFilterPosition(model().productList, 0)
            view().updateListPosition(dateIndex)
        }
    }

    /**
     * The togglable list is flagged only on an actual type change, but items are always rearranged
     * for the selected type.
     */
    override fun changeViewType(viewType: CommonViewType) {
        if (model().toggleViewType != viewType) {
            model().toggleViewDTO.setTogglableViewTypeList(true)
        }

        model().setSelectedToggleViewType(viewType)

        ProductListToggleViewUtil.rearrangeItems(model() as BaseProductListModel)

        view().updateItemList()
    }

    /**
     * The result arrives asynchronously in onWidgetDataLoaded.
     */
    private fun loadRecommendWidget() {
        if (model().needsRecommendWidget()) {
            recommendWidgetInteractor.loadData(model().getUrl(ProductListUrl.RECOMMEND_WIDGET), this)
        }
    }

    /**
     * Only EntityAction entities are dispatched; anything else is ignored.
     */
    override fun dispatchIntent(entity: CommonListEntity?, extraDTO: ExtraDTO?) {
        if (entity !is EntityType.EntityAction) {
            return
        }

        // When extraDTO is null none of the extras are set and the dispatcher receives null.
        extraDTO?.sourceType = "brandShop"
        extraDTO?.apply {
            model().filterData?.let { filterData ->
                selectedFilters = FilterUtils.getSelectedParamsString(filterData.filterMap.values)
            }

            // A blank categoryName leaves any existing searchKeyword unchanged.
            if (model().categoryName?.isNotBlank() == true) {
                searchKeyword = model().categoryName
            }
        }

        productListIntentDispatcher.dispatch(entity, extraDTO)
    }

    /**
     * Disposing first keeps a late response from the previous keyword from overwriting the new
     * results.
     */
    override fun searchEvent(word: String?) {
        if ((productListDisposable != null) && !productListDisposable!!.isDisposed) {
            productListDisposable?.dispose()
        }

        // categoryName is set even for an empty word, e.g. "" clears the keyword without any
        // request, and the keyword box is updated in both cases.
        model().categoryCode = null
        model().categoryName = word
        if (!word.isNullOrEmpty()) {
            loadProductList()
            statisticsTrackerInteractor.loggingSearchClickEvent(
                    resourceWrapper.getString(R.string.click_brand_shop_search_result_page_search_event),
                    model().brandName, word
            )
        }
        view().updateKeywordBoxView(word)
    }

    /**
     * Restores the next-page key parked by onListError so the next qualifying scroll retries that
     * page.
     */
    override fun resetFailNextKey() {
        if (!model().brandCategoryId.isNullOrEmpty()) {
            model().categoryCode = model().brandCategoryId
            model().brandCategoryId = null
        }
    }

    /**
     * Clears selections in place without reloading the list.
     */
    override fun clearFilterGroupList() {
        val filterData = model().filterData
        FilterUtils.resetGroups(filterData?.filterGroupList)
    }

    /**
     * The async result arrives in onAsyncFilterLoadSuccess or onAsyncFilterLoadFail; a missing URL
     * is reported as a load failure at once.
     */
    override fun requestAsyncFilterGroup(asyncGroups: MutableList<FilterGroup>, interceptor: Interceptor?) {
        val asyncFilterUrl = model().getUrl(ProductListUrl.ASYNC_FILTER)
        if (!asyncFilterUrl.isNullOrEmpty()) {
            filterInteractor.loadAsyncFilter(asyncFilterUrl, this, null, "brandshop")
        } else {
            handleFilterLoadFailure()
        }
    }

    /**
     * The flag only controls whether the status view is dimmed during the reload.
     */
    override fun updateFilterGroup(reloadFilter: Boolean) {
        view().resetScroll()
        refreshFilterGroup()
        reloadList(reloadFilter)
    }

    /**
     * With a static filter URL the filter is reloaded, still subject to the resetType and
     * empty-result checks; without one the current selection is applied straight to a list reload.
     */
    override fun reloadFilter() {
        val filterUrl = model().getUrl(ProductListUrl.STATIC_FILTER)
        if (!filterUrl.isNullOrEmpty()) {
            model().filterLoadingStatus = FilterLoadingStatus.INIT
            loadStaticFilterIfNeeded(filterUrl)
        } else {
            refreshFilterGroup()
            reloadList(true)
        }
    }

    /**
     * resetType is stored first because loadStaticFilterIfNeeded consults it after the reloaded
     * list binds.
     */
    override fun requestSearch(filterGroup: FilterGroup?, filter: Filter?, resetType: FilterResetType, isSelected: Boolean, isClosePriceFilter: String?) {
        model().resetType = resetType
        refreshFilterGroup()
        reloadList(true)
    }

    override fun setPvIdToModel(pvId: String?) {
        model().sortCode = pvId
    }

    /**
     * The section's base filter is selected in the SERVICE group once and then cleared, so later
     * filter reloads keep the user's own choice.
     */
    override fun onFilterLoad(onlySearchFilterVO: OnlySearchFilterVO) {
        val baseFilter = model().section.baseFilter
        if (!baseFilter.isNullOrEmpty() && onlySearchFilterVO.newFilters != null) {
            FilterUtils.selectFilterByValue(FilterUtils.findGroupByType(onlySearchFilterVO.newFilters!!.filterList, FilterValueType.SERVICE), model().section.baseFilter)
            model().section.baseFilter = null
        }

        val newFilters = onlySearchFilterVO.newFilters
        // A response without a filter list is handled as a load failure.
        if (newFilters?.filterList == null) {
            onFilterLoadFail()
            return
        }

        val shortcutBarList: List<FilterShortcutBar>? = newFilters.shortcutBarList
        val filterData = FilterUtils.buildFilterData(newFilters.filterList)
        // Defaults the drawer layout to GROUP_EXPANDABLE when the response gives none.
        filterData.filterDrawerViewType =
                if (onlySearchFilterVO.newFilters?.filterDrawerViewType == null) FilterDrawerViewType.GROUP_EXPANDABLE
                else onlySearchFilterVO.newFilters!!.filterDrawerViewType
        model().setFilterItems(shortcutBarList)
        model().setFilterData(filterData)
        // Status must be DONE before updateFilterRelatedView, or it returns without rendering.
        model().filterLoadingStatus = FilterLoadingStatus.DONE
        updateFilterRelatedView()
    }

    override fun onFilterLoadFail() {
        handleFilterLoadFailure()
    }

    /**
     * FAIL status also stops updateFilterRelatedView from rendering until a later load succeeds.
     */
    private fun handleFilterLoadFailure() {
        model().filterLoadingStatus = FilterLoadingStatus.FAIL
        filterViewController.onFilterDataLoadFailed(null)
    }

    /**
     * Logs only when the list has a filter dummy entity and filter data is loaded.
     */
    private fun logFilterImpression(entity: DummyEntity?) {
        val filterData = model().filterData
        if (entity != null && filterData != null) {
            statisticsTrackerInteractor.logExposedFilterViewImpression(entity,
                    resourceWrapper.getString(R.string.impression_type_brand_shop), filterData, model().brandName)
        }
    }

    /**
     * True only when the intent carried a search option.
     */
    override fun isKeepTheExperienceSearchBrandShopSearch(): Boolean {
        return model().searchOption != null
    }

    override fun logMoveToTopClick() {
        statisticsTrackerInteractor.logMoveToTopClick(resourceWrapper.getString(R.string.click_floating_top), resourceWrapper.getString(R.string.dublin),
                resourceWrapper.getString(R.string.grp_plp),
                resourceWrapper.getString(R.string.content_scroll_to_top))
    }

    override fun logItemClick(entity: CommonListEntity?) {
        statisticsTrackerInteractor.logItemClick(entity, model().pageType.pageType, model().brandName)
    }

    override fun onListScrolled(visibleItemCount: Int, totalItemCount: Int) {
        // Requests the next page once scrolling passes the threshold; the key is cleared so it is requested only once
        if (!model().categoryCode.isNullOrEmpty()
                && visibleItemCount + totalItemCount > model().pageNumber) {
            // Clearing after the call is enough because loadNextPage builds its request params
            // from categoryCode synchronously before subscribing.
            loadNextPage()
            model().categoryCode = null
        }
    }

    /**
     * Async groups can only be merged into filter data that is already loaded, and an empty
     * secondary list counts as a failure.
     */
    override fun onAsyncFilterLoadSuccess(onlySearchFilterVO: OnlySearchFilterVO) {
        val searchFilterVo = onlySearchFilterVO.newFilters
        val filterData = model().filterData
        if (searchFilterVo == null || filterData == null) {
            handleFilterLoadFailure()
            return
        }

        val secondaryList = searchFilterVo.filterList
        if (secondaryList.isNullOrEmpty()) {
            handleFilterLoadFailure()
            return
        }

        // Stored so updateFilterRelatedView can merge the groups again after a later static filter
        // load.
        model().secondaryList = secondaryList
        mergeAsyncFilterGroupUseCase.invoke(filterData, secondaryList)
        filterViewController.onFilterDataChanged()
    }

    /**
     * Unlike handleFilterLoadFailure, this leaves filterLoadingStatus unchanged and passes the
     * exception on.
     */
    override fun onAsyncFilterLoadFail(exception: Exception?) {
        filterViewController.onFilterDataLoadFailed(exception)
    }

    override fun clickSubCategory() {
        view().showSubCategoryDialog(model().brandName, model().subCategoryFilterGroup)
    }

    /**
     * The style filter shares sortType with refreshFilterGroup, so choosing the current value
     * again makes no request.
     */
    override fun updateStyleFilter(category: String?) {
        if (!StringUtil.isNotEqual(category, model().sortType)) {
            return
        }

        model().sortType = category
        loadProductList()
    }
}
