/*
 * Drives a brand shop sub-category product list screen: it loads the first page and later pages
 * through the list load use cases, binds each result into the model through a delegate, and runs a
 * filter panel that is fetched by its own requests. A first load goes loadProductList, then
 * onListLoad, which binds the deals, starts the static filter request, shows the list and may
 * request a recommend widget. The filter response arrives in onFilterLoad, which marks the filter
 * DONE and calls updateFilterRelatedView to bind the filter controller and the exposed filter row.
 * Async filter groups are fetched on demand and merged into the full filter data. All screen state
 * lives in one model that the presenter and its delegate both mutate, and list subscriptions are
 * disposed in unbindView.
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
import com.telvilia.mobile.common.dto.widget.BrandWishVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.domain.MergeAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlParams
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopSubCategoryContract
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopSubCategoryModel
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopSubCategoryModelDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopSubCategoryModelDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.IBrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtils
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtilsImpl
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Presenter that also implements the model delegate and utility interfaces, so the view and the
 * callbacks see one object. Each of those interface methods forwards to the private modelDelegate
 * or brandShopUtils instance. It acts as the callback for the filter, async filter and recommend
 * widget interactors.
 */
class BrandShopSubCategoryPresenter(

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

) : MvpBasePresenterModel<BrandShopSubCategoryContract.View, BrandShopSubCategoryModel>(),
    BrandShopSubCategoryContract.Presenter,
    LogLifeCycle,
    FilterInteractor.Callback,
    FilterContract.Callback,
    FilterInteractor.AsyncFilterCallback,
    RecommendWidgetInteractor.Callback,
    BrandShopSubCategoryModelDelegate,
    BrandShopUtils {

    /**
     * Receives the model in initModel during init, so its methods work on the same model instance
     * this presenter edits.
     */
    private val modelDelegate = BrandShopSubCategoryModelDelegateImpl()
    private val brandShopUtils = BrandShopUtilsImpl()

    /**
     * Holds the subscription of the most recent first-page load; it is also added to disposables,
     * so unbindView disposes it.
     */
    private var loadingDisposable: Disposable? = null
    /**
     * Lazy, so the composite is created on the first subscription or in unbindView. Once disposed,
     * RxJava disposes anything added to it afterwards right away.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Order matters: the TTI logger starts before any work, fields need the model to exist, and
     * the delegate gets the model only after its fields are filled.
     */
    init {
        initLogger()
        model = createModel()
        initModelFields()
        initModel(model)
    }

    override fun createModel() = BrandShopSubCategoryModel()

    /**
     * section is set before sortType, because makeServiceFilter reads model.section to derive the
     * initial sort type sent with the first request.
     */
    private fun initModelFields() {
        model.section = intentData.section
        model.setUrl(ProductListUrl.PRODUCT, intentData.sectionRequestUri)
        model.pageType = intentData.brandShopPageType
        model.codeId = intentData.codeId
        model.type = intentData.type
        model.sortType = makeServiceFilter(model.section)
        model.fallbackKeyword = intentData.fallbackKeyword
        model.newNavigationTab = intentData.newNavigationTab
    }

    /**
     * generateTitleBarBannerEntity runs before the view calls that read the model's brand code,
     * title text and section list.
     */
    override fun bindView(view: BrandShopSubCategoryContract.View) {
        super.bindView(view)
        generateTitleBarBannerEntity()
        view.bindView(model.brandCode, getTitleBarText(resourceWrapper))
        view.initTitleBarAndBanner(model.sectionList, BrandWishVO().apply {
            brandName = model.brandCode
        })
    }

    /**
     * Cancels the filter and widget interactor requests, ends impression logging, clears the
     * tracked horizontal items and disposes every list-load subscription, so no callback touches
     * the view after this.
     */
    override fun unbindView() {
        super.unbindView()
        cancelRequests()
        logOnDestroy()
        statisticsTrackerInteractor.clearHorizontalItemList()
        disposables.dispose()
    }

    override fun hideProgressbar() {}

    override fun initLogger() {
        latencyTrackerInteractor.initTTILogger()
        latencyTrackerInteractor.logCreateTTILogger()
    }

    override fun logOnActivityCreated() {
        latencyTrackerInteractor.logViewCreatedTTILogger()
    }

    override fun startLoadProductList() {
        loadProductList()
    }

    override fun isFloatingSlidingFilterNavigator() = modelDelegate.isFloatingSlidingFilterNavigator()

    /**
     * Clears categoryCode, then requests the first page with the current page type, codeId,
     * sortType and nextPageKey. Each of the three response types maps to one handler: Success to
     * onListLoad, Cancel to onListCancel, Fail to onListError.
     */
    override fun loadProductList() {
        model.categoryCode = null
        loadingDisposable = listLoadUseCase.executeOnSchedulers(
            ProductListLoadUseCase.Params(buildUrlParams(hasToSetTtiLogger = false))
        )
            .subscribe { response ->
                when (response) {
                    is ProductListLoadUseCase.Response.Success -> onListLoad(response.dealListVO)
                    is ProductListLoadUseCase.Response.Cancel -> onListCancel()
                    is ProductListLoadUseCase.Response.Fail -> onListError()
                }
            }
        loadingDisposable?.let { disposables.add(it) }
    }

    /**
     * Flags the model as filter-changed before the load so the bind step can tell a filter reload
     * from a first load. A showStatus of true sets the status view to 0.1 until onListLoad or
     * onListError sets it to 1.
     */
    private fun reloadProductList(showStatus: Boolean) {
        model.isFilterChanged = true
        loadProductList()
        if (showStatus) {
            view.updateStatusView(0.1f)
        }
    }

    /**
     * A cancelled load shows nothing new but still re-enables the filter, as the success and error
     * paths do.
     */
    private fun onListCancel() {
        enableFilter()
    }

    /**
     * Binding runs before the view is shown, and the widget request starts only after the list
     * exists; the filter is re-enabled last.
     */
    private fun onListLoad(vo: DealListVO) {
        bindDealList(vo)
        showProductsView()
        loadRecommendWidget()
        enableFilter()
    }

    /**
     * Sends a page view for the page type, then a sub-category page event with brand code, section
     * title and id, and the preview flag.
     */
    override fun logOnResume() {
        statisticsTrackerInteractor.logView(model.pageType.pageType)
        statisticsTrackerInteractor.logBrandShopSubCategoryPage(model.brandCode, model.section.title, model.section.id, model.previewChecked)
    }

    private fun cancelRequests() {
        filterInteractor.cancel()
        recommendWidgetInteractor.cancel()
    }

    override fun logOnDestroy() {
        impressionLoggerInteractor.onDestroy()
    }

    /**
     * Pauses impression logging and sends the horizontal impressions gathered so far; unbindView
     * clears that list.
     */
    override fun logOnPause() {
        impressionLoggerInteractor.onPause()
        statisticsTrackerInteractor.doHorizontalImpressionTracking()
    }

    override fun markImpressionLog(item: CommonListEntity?) {
        impressionLoggerInteractor.markImpressionLog(item)
    }

    override fun logOnStop() {
        latencyTrackerInteractor.logStopTTILogger()
    }

    override fun notifyFilterUIChanged() {}

    /**
     * Order is: bind deals, append the recommend widget data, seed impression logs, add the style
     * filter with its localized title and the banner item, then request the static filter from the
     * model's STATIC_FILTER URL.
     */
    private fun bindDealList(vo: DealListVO) {
        bindData(vo)
        addRecommendWidgetData()
        impressionLoggerInteractor.initializeImpressionLogData(vo)
        setStyleFilterData(resourceWrapper.getString(R.string.brand_style_filter_title))
        addTitleImageBannerItemOnList()
        loadStaticFilter(model.getUrl(ProductListUrl.STATIC_FILTER))
    }

    override fun addRecommendWidgetData() {
        modelDelegate.addRecommendWidgetData()
    }

    override fun setProductGroupHeight(entityList: MutableList<CommonListEntity>) {
        brandShopUtils.setProductGroupHeight(entityList)
    }

    override fun addTitleImageBannerItemOnList() {
        modelDelegate.addTitleImageBannerItemOnList()
    }

    override fun setStyleFilterData(title: String?) {
        modelDelegate.setStyleFilterData(title)
    }

    override fun generateTitleBarBannerEntity() {
        modelDelegate.generateTitleBarBannerEntity()
    }

    override fun getTitleBarText(resourceWrapper: ResourceWrapper) =
        modelDelegate.getTitleBarText(resourceWrapper)

    override fun initModel(model: BrandShopSubCategoryModel) {
        modelDelegate.initModel(model)
    }

    override fun bindData(dealListVO: DealListVO) = modelDelegate.bindData(dealListVO)

    override fun bindNextData(dealListVO: DealListVO) {
        modelDelegate.bindNextData(dealListVO)
    }

    override fun updateFilterGroup(filterGroups: MutableList<FilterGroup>?, subCategoryFilterGroup: FilterGroupVO?) =
        brandShopUtils.updateFilterGroup(filterGroups, subCategoryFilterGroup)

    override fun getDummyFilterPosition(productList: MutableList<CommonListEntity>, step: Int) =
        brandShopUtils.getDummyFilterPosition(productList, step)

    override fun getPositionProduct(productList: MutableList<CommonListEntity>, position: Int) =
        brandShopUtils.getPositionProduct(productList, position)

    override fun makeServiceFilter(sectionVO: SectionVO) =
        brandShopUtils.makeServiceFilter(sectionVO)

    override fun findFilterDummyEntity(itemList: MutableList<CommonListEntity>) =
        brandShopUtils.findFilterDummyEntity(itemList)

    /**
     * Opens the sub-category dialog with the brand code and the model's sub-category filter group.
     */
    override fun clickSubCategory() {
        view.showSubCategoryDialog(model.brandCode, model.subCategoryFilterGroup)
    }

    /**
     * Reloads only when the chosen filter differs from the current sortType; picking the same
     * style again does nothing.
     */
    override fun updateStyleFilter(filter: String?) {
        if (StringUtil.isNotEqual(filter, model.sortType)) {
            model.sortType = filter
            loadProductList()
        }
    }

    /**
     * Marks the toggle list as togglable only when the chosen type differs from the model's
     * toggleViewType, then stores the selection, rearranges the items for it and redraws.
     */
    override fun changeViewType(viewType: CommonViewType) {
        if (model.toggleViewType != viewType) {
            model.toggleViewDTO.setTogglableViewTypeList(true)
        }
        model.selectedToggleViewType = viewType
        ProductListToggleViewUtil.rearrangeItems(model)
        view.updateItemList()
    }

    override fun onFilterLoadFail() {
        setFilterLoadFailed()
    }

    /**
     * Applies the section's base filter to the SERVICE filter group once, then nulls it so later
     * filter loads don't apply it again. The check needs both a non-empty base filter and a
     * newFilters block.
     */
    override fun onFilterLoad(response: OnlySearchFilterVO) {

        val section = model.section
        if (!section.baseFilter.isNullOrEmpty() && null != response.newFilters) {
            var serviceGroup = FilterUtils.findFilterGroup(response.newFilters.filterList, FilterValueType.SERVICE)
            FilterUtils.applyBaseFilter(serviceGroup, section.baseFilter)
            section.baseFilter = null
        }

        // A response without newFilters or its filterList counts as a failure. Otherwise a missing
        // drawer view type falls back to GROUP_EXPANDABLE, and the status is set to DONE before
        // updateFilterRelatedView, which returns early on any other status.
        if (null != response.newFilters && null != response.newFilters.filterList) {
            val shortcutBarList = response.newFilters.shortcutBarList
            val newFilterData = FilterUtils.createFilterData(response.newFilters.filterList)
            if (null == response.newFilters.filterDrawerViewType) {
                newFilterData.filterDrawerViewType = FilterDrawerViewType.GROUP_EXPANDABLE
            } else {
                newFilterData.filterDrawerViewType = response.newFilters.filterDrawerViewType
            }
            model.setShortcutBars(shortcutBarList)
            model.setFilterData(newFilterData)
            model.filterLoadingStatus = FilterLoadingStatus.DONE
            updateFilterRelatedView()
        } else {
            onFilterLoadFail()
        }
    }

    /**
     * Does nothing while resetType is NONE. Otherwise it needs at least one item or a selected
     * SORT_KEY filter: for example itemCount 0 with no sort selection skips the load. With a URL
     * it marks the filter INIT and requests it with this as callback; without one it only tells
     * the controller the data changed.
     */
    private fun loadStaticFilter(filterUrl: String?) {
        if (FilterResetType.NONE == model.resetType) {
            return
        }
        val filterData = model.filterData
        val sortFilterGroup =
            FilterUtils.getSelectedFilterList(filterData?.filterGroupList, FilterValueType.SORT_KEY)

        if (model.itemCount > 0 || sortFilterGroup.isNotEmpty()) {
            if (!filterUrl.isNullOrEmpty()) {
                model.filterLoadingStatus = FilterLoadingStatus.INIT
                filterInteractor.loadStaticFilter(filterUrl, this, "brandshop")
            } else {
                filterViewController.onFilterDataChanged()
            }
        }
    }

    /**
     * With a static filter URL the status goes to INIT and loadStaticFilter applies its own
     * resetType and item checks. Without a URL the sort type is recomputed from the current groups
     * and the list reloads with its status view.
     */
    override fun reloadFilter() {
        val filterUrl = model.getUrl(ProductListUrl.STATIC_FILTER)
        if (!filterUrl.isNullOrEmpty()) {
            model.filterLoadingStatus = FilterLoadingStatus.INIT
            loadStaticFilter(filterUrl)
        } else {
            refreshFilterGroup()
            reloadProductList(true)
        }
    }

    /**
     * Scrolls to the top, recomputes sortType from the filter groups, then reloads; loadFilter
     * only decides whether the status view shows progress.
     */
    override fun updateFilterGroup(loadFilter: Boolean) {
        view.resetScroll()
        refreshFilterGroup()
        reloadProductList(loadFilter)
    }

    /**
     * Derives the sort type from the filter groups and the sub-category group through the utils
     * and stores it in model.sortType, which buildUrlParams sends on the next request.
     */
    private fun refreshFilterGroup() {
        val filterData = model.filterData
        val sortType = updateFilterGroup(filterData?.filterGroupList, model.subCategoryFilterGroup)
        model.sortType = sortType
    }

    override fun setPvIdToModel(pvId: String?) {
        model.requestPosition = pvId
    }

    /**
     * Only the reset type is read; the group, filter, click flag and log action are not used here.
     * The reset type then decides whether loadStaticFilter runs after the reload.
     */
    override fun requestSearch(filterGroup: FilterGroup?, filter: Filter?, type: FilterResetType, showFilterClick: Boolean, logAction: String?) {
        model.resetType = type
        refreshFilterGroup()
        reloadProductList(true)
    }

    /**
     * When the last request URL is non-empty, it becomes categoryCode and brandCategoryId is
     * cleared; a null or empty URL leaves both as they are.
     */
    override fun resetFailNextKey() {
        val lastRequestUrl = model.lastRequestUrl

        if (!lastRequestUrl.isNullOrEmpty()) {
            model.categoryCode = model.lastRequestUrl
            model.brandCategoryId = null
        }
    }

    override fun clearFilterGroupList() {
        val filterData = model.filterData
        FilterUtils.clearFilterGroupList(filterData?.filterGroupList)
    }

    /**
     * Only EntityAction items are dispatched; others are dropped. Selected filters from the filter
     * map are attached only when both the filter data and extraDTO exist, and a null extraDTO is
     * still passed on to the dispatcher.
     */
    override fun dispatchIntent(item: CommonListEntity?, extraDTO: ExtraDTO?) {
        if (item is EntityType.EntityAction) {
            extraDTO?.sourceType = "brandShop"
            val filterData = model.filterData

            if (null != filterData && extraDTO != null) {
                val filterGroupList = filterData.filterMap.values
                extraDTO.selectedFilters = FilterUtils.toSelectedFilters(filterGroupList)
            }

            productListIntentDispatcher.dispatch(item, extraDTO)
        }
    }

    override fun logItemClick(commonListEntity: CommonListEntity?) {
        statisticsTrackerInteractor.logItemClick(commonListEntity, model.pageType.pageType, model.brandCode)
    }

    /**
     * The action, zone, module and template type of the scroll-to-top event all come from string
     * resources.
     */
    override fun logMoveToTopClick() {
        val action = resourceWrapper.getString(R.string.click_floating_top)
        val zone = resourceWrapper.getString(R.string.dublin)
        val module = resourceWrapper.getString(R.string.grp_plp)
        val templateType = resourceWrapper.getString(R.string.content_scroll_to_top)
        statisticsTrackerInteractor.logMoveToTopClick(action, zone, module, templateType)
    }

    /**
     * The filter stays disabled while the model is in title-bar mode.
     */
    private fun enableFilter() {
        if (!model.isTitleBar) {
            model.isFilterEnabled = true
        }
    }

    /**
     * Marks the filter FAIL and tells the controller with no exception.
     */
    private fun setFilterLoadFailed() {
        model.filterLoadingStatus = FilterLoadingStatus.FAIL
        filterViewController.onFilterDataLoadFailed(null)
    }

    /**
     * The brandCode parameter is filled from model.codeId. nextKey is model.nextPageKey; the
     * first-page load passes false for hasToSetTtiLogger and the next-page load passes true.
     */
    private fun buildUrlParams(hasToSetTtiLogger: Boolean): BrandShopUrlParams {
        return BrandShopUrlParams(
            pageType = model.pageType,
            brandCode = model.codeId,
            sortType = model.sortType,
            nextKey = model.nextPageKey,
            hasToSetTtiLogger = hasToSetTtiLogger
        )
    }

    /**
     * Runs when there are no items or no product list. With no list, the whole list shows the
     * empty view; with a list but itemCount 0, only the footer does. Either way, the TTI summit is
     * logged here.
     */
    private fun checkEmptyView() {
        if (model.itemCount == 0 || !model.hasProductList()) {
            val filterData = model.filterData
            val filterGroupList = filterData?.filterGroupList

            if (!model.hasProductList()) {
                view.loadListEmptyView(filterGroupList, model.section.title)
            } else {
                view.loadFooterEmptyView(filterGroupList, model.section.title)
            }
            logSummitTTILogger()
        }
    }

    /**
     * Requests the widget from the RECOMMEND_WIDGET URL only when the model asks for one; the
     * result arrives in onWidgetDataLoaded.
     */
    private fun loadRecommendWidget() {
        if (model.needsRecommendWidget()) {
            recommendWidgetInteractor.loadData(model.getUrl(ProductListUrl.RECOMMEND_WIDGET), this)
        }
    }

    /**
     * Only Success responses are handled; other response types leave the list as it is. The
     * subscription joins disposables, so unbindView stops it.
     */
    private fun loadNextPage() {
        disposables.add(listNextLoadUseCase.executeOnSchedulers(
            ProductListNextLoadUseCase.Params(buildUrlParams(hasToSetTtiLogger = true))
        ).subscribe { response ->
            when (response) {
                is ProductListNextLoadUseCase.Response.Success -> onListLoadNext(response.dealListVO)
            }
        })
    }

    /**
     * Runs from both showProductsView and onFilterLoad, and goes on only when the filter is DONE,
     * so it does its work whichever of the list and the filter finishes later. It re-merges
     * model.filterGroups, so async groups loaded earlier stay in a reloaded filter.
     */
    private fun updateFilterRelatedView() {
        if (model.filterLoadingStatus != FilterLoadingStatus.DONE) {
            return
        }

        val filterData = model.filterData
        mergeAsyncFilterGroupUseCase(filterData, model.filterGroups)
        filterViewController.onBind(this)
        val filterPageInfo = FilterPageInfo.builder()
            .brandName(model.brandCode).build()
        filterViewController.onFilterPageDataLoadCompleted(filterPageInfo)

        val productListData = ProductListData(
            model.toggleViewDTO.togglableViewList,
            model.toggleViewType,
            model.itemCount
        )
        val sortFilterGroup = model.categoryList

        // The controller gets the full filter state only when both filter data and the model's
        // category list exist.
        if (filterData != null && sortFilterGroup != null) {
            filterViewController.onFilterDataLoadCompleted(productListData, filterData, sortFilterGroup, "brandshop")
        }

        // The sub-category group goes into the exposed filter row and the floating filter only in
        // lazy-loading mode; otherwise showProductsView shows it as a header, and this stays null.
        var exposedFilterGroup: FilterGroupVO? = null
        val lazyLoading = model.isLazyLoading
        if (lazyLoading) {
            exposedFilterGroup = model.subCategoryFilterGroup
        }

        val productList = model.productList
        val exposeDummyEntity = findFilterDummyEntity(productList)

        // The dummy filter row in the list carries the exposed filter entity the adapter renders;
        // with no such row, nothing is attached and no impression is logged.
        if (exposeDummyEntity != null) {
            val exposeFilterEntity = ExposeFilterEntity()
            exposeFilterEntity.subCategoryFilterGroup = exposedFilterGroup
            exposeDummyEntity.exposeFilterEntity = exposeFilterEntity
        }

        val itemCount = model.itemCount

        // The floating filter receives the product list only when itemCount is above zero;
        // otherwise it gets null.
        view.initFloatingFilterView(if (itemCount > 0) model.productList else null, exposedFilterGroup)

        view.updateItemList()

        logFilterImpression(exposeDummyEntity)
    }

    /**
     * The sub-category header shows only when there is a group and lazy loading is off. After the
     * list is shown and the status set to 1, the list jumps to the dummy filter row when the model
     * has both filters and products.
     */
    private fun showProductsView() {
        view.resetScroll()
        if (null != model.subCategoryFilterGroup && !model.isLazyLoading) {
            view.showSubCategoryFilterHeaderView(model.brandCode, model.subCategoryFilterGroup)
        }
        view.showBrandStyleFilterView(model.brandStyleFilter)
        view.showItemList(model.productList)
        view.updateStatusView(1f)
        if (model.hasFilterAndProducts()) {
            val pos = getDummyFilterPosition(model.productList, 0)
            view.updateListPosition(pos)
        }
        updateFilterRelatedView()
        checkEmptyView()
    }

    override fun logSummitTTILogger() {
        latencyTrackerInteractor.logSummitTTILogger()
    }

    /**
     * Logs the exposed filter impression only when both a dummy filter row and filter data exist.
     */
    private fun logFilterImpression(exposeDummyEntity: DummyEntity?) {
        val filterData = model.filterData
        if (null != exposeDummyEntity && null != filterData) {
            statisticsTrackerInteractor.logExposedFilterViewImpression(exposeDummyEntity, resourceWrapper.getString(R.string.impression_type_brand_shop), filterData, model.brandCode)
        }
    }

    /**
     * Null or empty widget data changes nothing. Otherwise the widget is added again, product
     * group heights are recomputed over the full list, and the list scrolls to the filter row only
     * when the model allows it.
     */
    override fun onWidgetDataLoaded(data: MutableList<Any>?) {
        val recommendList = data ?: return

        if (recommendList.isNotEmpty()) {
            model.setRecommendList(recommendList)
            addRecommendWidgetData()
            setProductGroupHeight(model.productList)
            view.updateItemList()
            if (model.hasFilterAndProducts() && model.shouldScrollToFilter()) {
                val pos = getDummyFilterPosition(model.productList, 0)
                view.updateListPosition(pos)
            }
        }
    }

    /**
     * The given groups and interceptor are not used; the request goes to the model's ASYNC_FILTER
     * URL with this as callback. A missing URL marks the filter as failed.
     */
    override fun requestAsyncFilterGroup(asyncGroups: List<FilterGroup>, interceptor: Interceptor?) {
        val filterUrl = model.getUrl(ProductListUrl.ASYNC_FILTER)
        if (!filterUrl.isNullOrEmpty()) {
            filterInteractor.loadAsyncFilter(filterUrl, this, null, "brandshop")
        } else {
            setFilterLoadFailed()
        }
    }

    /**
     * Stores the partial groups in the model and merges them into the full filter data before
     * notifying the controller. A response missing new filters, full filter data or a non-empty
     * group list marks the filter FAIL.
     */
    override fun onAsyncFilterLoadSuccess(response: OnlySearchFilterVO) {

        val newFilter = response.newFilters
        val fullFilterData = model.filterData

        if (null != newFilter && null != fullFilterData) {
            val partialFilterGroupList = newFilter.filterList
            if (null != partialFilterGroupList && partialFilterGroupList.isNotEmpty()) {
                model.setFilterGroups(partialFilterGroupList)
                mergeAsyncFilterGroupUseCase(fullFilterData, partialFilterGroupList)
                filterViewController.onFilterDataChanged()
            } else {
                setFilterLoadFailed()
            }
        } else {
            setFilterLoadFailed()
        }
    }

    /**
     * Passes the exception to the controller without changing filterLoadingStatus, unlike
     * setFilterLoadFailed.
     */
    override fun onAsyncFilterLoadFail(exception: Exception?) {
        filterViewController.onFilterDataLoadFailed(exception)
    }

    /**
     * If products are already shown and codeId is non-empty, only the footer shows the failure and
     * brandCategoryId is set from the code id; otherwise the list is cleared and the full fail
     * view is shown. Both paths refresh the list, log the TTI summit, show the network error toast
     * and re-enable the filter.
     */
    fun onListError() {
        view.updateStatusView(1f)
        val nextKey = model.codeId
        if (model.hasProductList() && null != nextKey && nextKey.isNotEmpty()) {
            model.brandCategoryId = model.getCodeId()
            model.categoryCode = null
            view.loadFooterFailView()
        } else {
            model.productList.clear()
            view.loadListFailView()
        }
        view.updateItemList()
        logSummitTTILogger()
        view.showToast(resourceWrapper.getString(R.string.msg_network_status_error))
        enableFilter()
    }

    /**
     * Appends the page to the bound list and seeds ranking impression logs for it before
     * redrawing.
     */
    fun onListLoadNext(dealListVO: DealListVO) {
        bindNextData(dealListVO)
        impressionLoggerInteractor.initializeImpressionLogForRanking(dealListVO)
        view.updateItemList()
    }

    override fun onListScrolled(itemCount: Int, lastVisibleItem: Int) {
        // Request the next page once the scrolled range passes the model's threshold
        if (null != model.codeId && (model.codeId).isNotEmpty()) {
            // With a threshold of 40, a last visible item of 30 and an item count of 12, the sum
            // is 42, which is above 40, so a next page is requested; categoryCode is cleared after
            // the request starts.
            if (lastVisibleItem + itemCount > model.loadMoreThreshold) {
                loadNextPage()
                model.categoryCode = null
            }
        }
    }

}
