/*
 * Presenter for a brand shop product list screen; it keeps all screen state in a
 * BrandShopMainModel and drives the view, filter controller, loggers and recommend widget from it.
 * Construction starts latency logging, creates the model and fills it from intent data;
 * loadProductList then runs the load use case, and on success binds the data, refreshes the list,
 * requests the recommend widget and starts a static filter load. The static filter result sets
 * filterData and status DONE, after which updateFilterRelatedView pushes it to the
 * FilterViewController. Filter changes rebuild filterQuery and reload the list; scrolling loads
 * further pages while categoryCode holds a key. Subscriptions collect in one CompositeDisposable
 * that unbindView disposes.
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
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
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
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopMainContract
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopMainModel
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopMainModelDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopMainModelDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.IBrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtils
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopUtilsImpl
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class BrandShopMainPresenter(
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
) :
    MvpBasePresenterModel<BrandShopMainContract.View, BrandShopMainModel>(),
    BrandShopMainContract.Presenter,
    LogLifeCycle,
    FilterInteractor.Callback,
    FilterContract.Callback,
    FilterInteractor.AsyncFilterCallback,
    RecommendWidgetInteractor.Callback,
    BrandShopMainModelDelegate by BrandShopMainModelDelegateImpl(),
    BrandShopUtils by BrandShopUtilsImpl() {

    /**
     * Holds the most recent first-page subscription; it is also added to disposables, so disposing
     * the composite ends it too.
     */
    private var disposable: Disposable? = null
    /**
     * Every use-case subscription is added here; after unbindView disposes it, RxJava disposes
     * anything added later at once, so no load can complete after unbinding.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Order matters: the TTI logger is created first so creation latency is measured; setModel
     * must run before anything reads model(); intent fields are copied before initModel sees the
     * model.
     */
    init {
        initLogger()
        setModel(createModel())
        initModelFromIntent()
        initModel(model())
    }

    override fun createModel(): BrandShopMainModel {
        return BrandShopMainModel()
    }

    /**
     * super.bindView runs first so the view is attached before brand name and title bar text are
     * pushed to it.
     */
    override fun bindView(view: BrandShopMainContract.View) {
        super.bindView(view)
        view.bindView(model().brandName, getTitleBarText(resourceWrapper))
    }

    /**
     * Copies intent fields into the model and registers the section request URI as the PRODUCT
     * URL; filterQuery starts from makeServiceFilter applied to the section.
     */
    private fun initModelFromIntent() {
        with(model()) {
            this.section = intentData.section
            this.putUrl(ProductListUrl.PRODUCT, intentData.sectionRequestUri)
            this.brandShopPageType = intentData.brandShopPageType
            this.codeId = intentData.codeId
            this.type = intentData.type
            this.sourceType = intentData.sourceType
            this.intentCategoryId = intentData.categoryId
            this.filterQuery = makeServiceFilter(this.section)
            this.fallbackKeyword = intentData.fallbackKeyword
        }
    }

    override fun startLoadProductList() {
        loadProductList()
    }

    /**
     * Loads the first page. categoryCode is cleared before buildUrlParams reads it, so a
     * first-page request never carries a next-page key. Success, Cancel and Fail responses each
     * route to their own handler.
     */
    override fun loadProductList() {
        model().categoryCode = null
        disposable = listLoadUseCase.executeOnSchedulers(
            ProductListLoadUseCase.Params(buildUrlParams(false))
        ).subscribe(Consumer {
            when (it) {
                is ProductListLoadUseCase.Response.Success -> onListLoad(it.dealListVO)
                is ProductListLoadUseCase.Response.Cancel -> onListCancel()
                is ProductListLoadUseCase.Response.Fail -> onListError()
            }
        })
        disposable?.let { disposables.add(it) }
    }

    /**
     * Snapshot of the model's page type, category code, landing URL and sort name at call time;
     * isNextLoad tells a first-page request from a next-page one.
     */
    private fun buildUrlParams(isNextLoad: Boolean) = BrandShopUrlParams(
        pageType = model().pageType,
        categoryCode = model().categoryCode,
        landingUrl = model().landingUrl,
        sortName = model().sortName,
        isNextLoad = isNextLoad
    )

    /**
     * A cancelled load still counts as the first load outcome for resume logging.
     */
    private fun onListCancel() {
        logFirstResume()
    }

    /**
     * Order: data is bound (which also starts the static filter load), the view is rebuilt from
     * it, the widget is requested, and only then is the first resume logged.
     */
    private fun onListLoad(dealListVO: DealListVO) {
        bindListData(dealListVO)
        updateListView()
        loadRecommendWidget()
        logFirstResume()
    }

    /**
     * Cases: items present and categoryCode "X" gives failedNextKey "X", categoryCode null and a
     * footer fail view, keeping loaded items; items present with null or empty categoryCode, or no
     * items at all, clears the list and shows the full fail view. Every case refreshes the list,
     * submits TTI, shows a network toast and logs the first resume.
     */
    fun onListError() {
        view.updateStatusView(1f)
        val lastEntityForKey = model().categoryCode
        if (model().hasProductListItems()) {
            if (lastEntityForKey.isNullOrEmpty()) {
                model().productList.clear()
                view.loadListFailView()
            } else {
                model().failedNextKey = model().categoryCode
                model().categoryCode = null
                view.loadFooterFailView()
            }
        } else {
            model().productList.clear()
            view.loadListFailView()
        }
        view.updateItemList()
        logSummitTTILogger()

        view.showToast(resourceWrapper.getString(R.string.msg_network_status_error))
        logFirstResume()
    }

    /**
     * Requests a next page only when the last visible position passes pageNumber and a next-page
     * key exists. Example: firstVisible 15 and visibleItemCount 6 give 21; with pageNumber 20 and
     * a non-empty categoryCode the page loads.
     */
    override fun onListScrolled(firstVisible: Int, visibleItemCount: Int) {
        if (!(visibleItemCount + firstVisible > model().pageNumber && model().categoryCode.isNullOrEmpty().not())
        ) {
            return
        }
        // loadNextPage builds its params synchronously, so the key is already in the request;
        // clearing it afterwards stops further scroll events from firing duplicate requests until
        // a key is set again.
        loadNextPage()
        model().categoryCode = null
    }

    /**
     * Only a Success response changes anything here; other responses leave the list and view
     * untouched.
     */
    private fun loadNextPage() {
        disposables.add(
            listNextLoadUseCase.executeOnSchedulers(
                ProductListNextLoadUseCase.Params(buildUrlParams(true))
            ).subscribe(Consumer {
                when (it) {
                    is ProductListNextLoadUseCase.Response.Success -> onListLoadNext(it.dealListVO)
                    else -> {
                    }
                }
            })
        )
    }

    /**
     * Appends the next page to the model, starts impression logging for its ranking, then redraws
     * the list.
     */
    fun onListLoadNext(dealListVO: DealListVO) {
        bindNextData(dealListVO)
        impressionLoggerInteractor.initializeImpressionLogForRanking(dealListVO)
        view.updateItemList()
    }

    /**
     * A section baseFilter is applied once: its value is selected in the SERVICE group and then
     * cleared, so later filter reloads do not force it again. This selection runs before the null
     * filterList check.
     */
    override fun onFilterLoad(response: OnlySearchFilterVO) {
        val baseFilter = model().section.baseFilter
        if (!baseFilter.isNullOrEmpty() && response.newFilters != null) {
            FilterUtils.selectFilterByValue(
                FilterUtils.findGroupByType(response.newFilters.filterList, FilterValueType.SERVICE),
                model().section.baseFilter
            )
            model().section.baseFilter = null
        }

        if (response.newFilters?.filterList == null) {
            onFilterLoadFail()
            return
        }

        val shortcutBarList: List<FilterShortcutBar>? = response.newFilters.shortcutBarList
        val filterData = FilterUtils.buildFilterData(response.newFilters.filterList)
        // Uses the drawer view type sent by the server, or GROUP_EXPANDABLE when it is absent.
        filterData.filterDrawerViewType = response.newFilters.filterDrawerViewType?.let {
            response.newFilters.filterDrawerViewType
        } ?: FilterDrawerViewType.GROUP_EXPANDABLE

        // Setting loadingStatus to DONE is what lets updateFilterRelatedView act on this data.
        model().apply {
            setShortcutBars(shortcutBarList)
            this.filterData = filterData
            loadingStatus = FilterLoadingStatus.DONE
        }

        updateFilterRelatedView()
    }

    override fun onFilterLoadFail() {
        showFilterLoadFailure()
    }

    /**
     * Needs the ASYNC_FILTER URL in the model; without it the filter is marked failed instead of
     * loaded, and a load reports back to this presenter through the async callbacks.
     */
    override fun requestAsyncFilterGroup(asyncGroups: List<FilterGroup>, interceptor: Interceptor?) {
        val url = model().getUrl(ProductListUrl.ASYNC_FILTER)

        if (url.isNullOrEmpty()) {
            showFilterLoadFailure()
        } else {
            filterInteractor.loadAsyncFilter(url, this, null, BRAND_SHOP_TRACE_KEY)
        }
    }

    /**
     * Both the server's new filters and the existing filterData are required, since the async
     * groups are merged into the existing data; a null or empty group list is also treated as
     * failure.
     */
    override fun onAsyncFilterLoadSuccess(response: OnlySearchFilterVO) {
        val newFilters: SearchFilterVO? = response.newFilters
        val filterData: FilterData? = model().filterData
        if (newFilters == null || filterData == null) {
            showFilterLoadFailure()
            return
        }

        val newGroupList: List<FilterGroup>? = newFilters.filterList
        if (newGroupList.isNullOrEmpty()) {
            showFilterLoadFailure()
            return
        }

        model().filterGroupList = newGroupList
        mergeAsyncFilterGroupUseCase(filterData, newGroupList)
        filterViewController.onFilterDataChanged()
    }

    override fun onAsyncFilterLoadFail(exception: Exception?) {
        filterViewController.onFilterDataLoadFailed(exception)
    }

    /**
     * Stores the reset type (read later by applyStaticFilter), rebuilds filterQuery from the
     * current groups and reloads the list with the progress indicator.
     */
    override fun requestSearch(
        group: FilterGroup?,
        filter: Filter?,
        type: FilterResetType,
        reload: Boolean,
        keyword: String?
    ) {
        model().resetType = type
        updateFilterGroupInModel()
        refreshProductList(true)
    }

    /**
     * Scrolls back to the top before reloading so the new result starts at its first item.
     */
    override fun updateFilterGroup(showLoading: Boolean) {
        view.resetScroll()
        updateFilterGroupInModel()
        refreshProductList(showLoading)
    }

    /**
     * Calls the two-argument updateFilterGroup overload, not the Boolean override above, and
     * stores its result as filterQuery for later requests.
     */
    private fun updateFilterGroupInModel() {
        val filterQuery = updateFilterGroup(
            model().filterData?.filterGroupList,
            model().filterGroup
        )
        model().filterQuery = filterQuery
    }

    /**
     * With no static filter URL the list reloads directly; otherwise status goes back to INIT and
     * the static filter is reloaded, which applyStaticFilter skips when resetType is NONE.
     */
    override fun reloadFilter() {
        val staticFilterUrl = model().getUrl(ProductListUrl.STATIC_FILTER)
        if (staticFilterUrl.isNullOrEmpty()) {
            updateFilterGroupInModel()
            refreshProductList(true)
        } else {
            model().loadingStatus = FilterLoadingStatus.INIT
            applyStaticFilter(staticFilterUrl)
        }
    }

    override fun clearFilterGroupList() {
        FilterUtils.resetGroups(model().filterData?.filterGroupList)
    }

    /**
     * Only a style different from landingUrl triggers a reload, with that style stored as
     * filterQuery; an equal style does nothing.
     */
    override fun updateStyleFilter(style: String?) {
        if (StringUtil.isNotEqual(style, model().landingUrl)) {
            model().filterQuery = style

            loadProductList()
        }
    }

    /**
     * isRefreshing is set before loading, so on success updateListView skips the sub-category
     * header and updateFilterRelatedView passes filterGroup to the floating filter and dummy
     * entity. The progress value 0.1f is set only after the request is started.
     */
    private fun refreshProductList(withFilterProgressbar: Boolean) {
        model().isRefreshing = true
        loadProductList()

        if (withFilterProgressbar) {
            view.updateStatusView(.1f)
        }
    }

    private fun cancelRequests() {
        filterInteractor.cancel()
        recommendWidgetInteractor.cancel()
    }

    /**
     * Only EntityAction entities are dispatched. The extra DTO gets this screen's source type and,
     * when filterData exists, the selected filter parameters as a string; a null extraDTO is
     * passed on as null.
     */
    override fun dispatchIntent(entity: CommonListEntity?, extraDTO: ExtraDTO?) {
        if (entity is EntityType.EntityAction) {
            extraDTO?.sourceType = SOURCE_TYPE
            model().filterData?.let { filterData ->
                extraDTO?.selectedFilters =
                    FilterUtils.getSelectedParamsString(filterData.filterMap.values)
            }
            productListIntentDispatcher.dispatch(entity, extraDTO)
        }
    }

    override fun logMoveToTopClick() {
        statisticsTrackerInteractor.logMoveToTopClick(
            resourceWrapper.getString(R.string.click_floating_top),
            resourceWrapper.getString(R.string.dublin),
            resourceWrapper.getString(R.string.grp_plp),
            resourceWrapper.getString(R.string.content_scroll_to_top)
        )
    }

    override fun logItemClick(entity: CommonListEntity?) {
        statisticsTrackerInteractor.logItemClick(
            entity, model().pageType.pageType, model().brandName
        )
    }

    /**
     * When headerTitle is non-empty it becomes the next-page key and failedNextKey is cleared, so
     * the next qualifying scroll can request a page again.
     */
    override fun resetFailNextKey() {
        if (model().headerTitle.isNullOrEmpty().not()) {
            model().categoryCode = model().headerTitle
            model().failedNextKey = null
        }
    }

    /**
     * super.unbindView runs first; pending filter and widget loads are then cancelled, impression
     * logging is destroyed, and the composite is disposed last.
     */
    override fun unbindView() {
        super.unbindView()

        cancelRequests()
        logOnDestroy()
        statisticsTrackerInteractor.clearHorizontalItemList()
        disposables.dispose()
    }

    override fun initLogger() {
        latencyTrackerInteractor.initTTILogger()
        latencyTrackerInteractor.logCreateTTILogger()
    }

    override fun logOnActivityCreated() {
        latencyTrackerInteractor.logViewCreatedTTILogger()
    }

    override fun logOnStop() {
        latencyTrackerInteractor.logStopTTILogger()
    }

    override fun logSummitTTILogger() {
        latencyTrackerInteractor.logSummitTTILogger()
    }

    override fun logOnPause() {
        impressionLoggerInteractor.onPause()
        statisticsTrackerInteractor.doHorizontalImpressionTracking()
    }

    /**
     * Always logs the page view; the brand page log with name, header, keyword, sort code and
     * collection is sent only once isLoaded is true.
     */
    override fun logOnResume() {
        statisticsTrackerInteractor.logView(model().pageType.pageType)

        if (model().isLoaded) {
            statisticsTrackerInteractor.logBrandShopPage(
                model().brandName,
                model().headerText,
                model().filterKeyword,
                model().sortCode,
                model().collectionName
            )
        }
    }

    override fun logOnDestroy() {
        impressionLoggerInteractor.onDestroy()
    }

    override fun markImpressionLog(entity: CommonListEntity?) {
        impressionLoggerInteractor.markImpressionLog(entity)
    }

    /**
     * The pvId is kept as sortCode, which logOnResume later passes to logBrandShopPage.
     */
    override fun setPvIdToModel(pvId: String?) {
        model().sortCode = pvId
    }

    /**
     * Null or empty widget results are ignored. Otherwise the widget items are inserted into the
     * product list, group heights are recalculated, and with a valid, enabled filter the list is
     * moved to the filter dummy position.
     */
    override fun onWidgetDataLoaded(widgetItems: List<CommonListEntity>?) {
        if (widgetItems.isNullOrEmpty()) return
        model().recommendItems = widgetItems
        addRecommendWidgetData()
        setProductGroupHeight(model().productList)
        view.updateItemList()

        if (model().hasValidFilter() && model().isFilterEnabled) {
            val position = getDummyFilterPosition(model().productList, 0)
            view.updateListPosition(position)
        }
    }

    /**
     * True whenever the model has a title bar.
     */
    override fun isKeepTheExperienceSearchBrandShopHome(): Boolean {
        return model().titleBar != null
    }

    override fun hideProgressbar() {
    }

    override fun notifyFilterUIChanged() {
    }

    /**
     * A view type different from the current one marks the toggle list as togglable; the items are
     * rearranged and redrawn before the model refreshes its product items.
     */
    override fun changeViewType(viewType: CommonViewType) {
        if (model().toggleViewType != viewType) {
            model().toggleViewDTO.isTogglableViewTypeList = true
        }

        model().selectedToggleViewType = viewType
        ProductListToggleViewUtil.rearrangeItems(model())
        view.updateItemList()
        model().refreshProductItems()
    }

    override fun clickSubCategory() {
        view.showSubCategoryDialog(model().brandName, model().filterGroup)
    }

    /**
     * Requests the widget only while the model has no recommend data, so a reload does not fetch
     * it again.
     */
    private fun loadRecommendWidget() {
        if (model().isRecommendEmpty) {
            recommendWidgetInteractor.loadData(model().getUrl(ProductListUrl.RECOMMEND_WIDGET), this)
        }
    }

    /**
     * Static filter loading comes last because applyStaticFilter checks itemCount, which is only
     * known after bindData.
     */
    private fun bindListData(dealListVO: DealListVO) {
        bindData(dealListVO)

        addRecommendWidgetData()
        impressionLoggerInteractor.initializeImpressionLogData(dealListVO)
        setStyleFilterData(resourceWrapper.getString(R.string.brand_style_filter_title))
        addTitleImageBannerItemOnList()

        applyStaticFilter(model().getUrl(ProductListUrl.STATIC_FILTER))
    }

    /**
     * Rebuilds the screen after a first-page load: the sub-category header is shown only outside a
     * refresh, and a valid filter moves the list to the filter dummy position.
     */
    private fun updateListView() {
        view.resetScroll()

        if ((model().filterGroup != null) && !model().isRefreshing) {
            view.showSubCategoryFilterHeaderView(
                model().brandName,
                model().filterGroup
            )
        }

        view.showBrandStyleFilterView(model().styleFilter)
        view.showItemList(model().productList)
        view.updateStatusView(1f)

        // Title-type first items keep the scroll position; any other type scrolls the header
        if (model().hasProductListItems()) {
            val firstViewType: CommonViewType? = model().firstItemViewType
            if (firstViewType != CommonViewType.IMAGE_ICON_TITLE &&
                firstViewType != CommonViewType.SIMPLE_TITLE
            ) {
                view.onScroll(1f)
            }
        }

        if (model().hasValidFilter()) {
            getDummyFilterPosition(model().productList, 0)
                .let { view.updateListPosition(it) }
        }

        view.setTitleBarWithImageBrandShop(model().titleBar, getTitleBarText(resourceWrapper))
        updateFilterRelatedView()
        checkEmptyView()
    }

    /**
     * With no product items the whole list shows the empty view; if items exist but itemCount is
     * 0, only the footer shows it. Either case submits the TTI log.
     */
    private fun checkEmptyView() {
        if (model().itemCount == 0 || model().hasProductListItems().not()) {
            val filterGroupList =
                model().filterData?.filterGroupList
            if (model().hasProductListItems().not()) {
                view.loadListEmptyView(filterGroupList, model().section.title)
            } else {
                view.loadFooterEmptyView(filterGroupList, model().section.title)
            }
            logSummitTTILogger()
        }
    }

    /**
     * Does nothing unless the filter load reached DONE, so it may run from updateListView before
     * the filter arrives and again from onFilterLoad once it does.
     */
    private fun updateFilterRelatedView() {
        when (model().loadingStatus) {
            FilterLoadingStatus.DONE -> {
                val filterData: FilterData? = model().filterData
                mergeAsyncFilterGroupUseCase(filterData, model().extraItems)
                filterViewController.onBind(this)

                val filterPageInfo = FilterPageInfo.builder()
                    .title(model().brandName)
                    .build()
                filterViewController.onFilterPageDataLoadCompleted(filterPageInfo)

                val productListData = ProductListData(
                    model().toggleViewDTO.togglableViewList,
                    model().toggleViewType,
                    model().itemCount
                )

                val shortcutBarItems: List<FilterShortcutBar>? = model().shortcutBars

                // The controller receives filter data only when both filterData and shortcut bars
                // are present; a null shortcut bar list skips this call.
                if (filterData != null) {
                    shortcutBarItems?.let {
                        filterViewController.onFilterDataLoadCompleted(
                            productListData,
                            filterData,
                            it,
                            BRAND_SHOP_TRACE_KEY
                        )
                    }
                }

                val dummyEntity: DummyEntity? = findFilterDummyEntity(model().productList)

                // The sub-category group is attached to the dummy filter entity only during a
                // refresh; a first load attaches null.
                if (dummyEntity != null) {
                    dummyEntity.exposeFilterEntity = ExposeFilterEntity().apply {
                        subCategoryFilterGroup = if (model().isRefreshing) {
                            model().filterGroup
                        } else {
                            null
                        }
                    }
                }

                // The floating filter gets the product list only when itemCount is above 0.
                view.initFloatingFilterView(
                    if (model().itemCount > 0) model().productList else null,
                    if (model().isRefreshing) model().filterGroup else null
                )

                view.updateItemList()
                logFilterImpression(dummyEntity)
            }

            else -> {
            }
        }
    }

    /**
     * Logs a filter impression only when both the dummy filter entity and filterData exist.
     */
    private fun logFilterImpression(dummyEntity: DummyEntity?) {
        val filterData: FilterData? = model().filterData
        if (dummyEntity != null && filterData != null) {
            statisticsTrackerInteractor.logExposedFilterViewImpression(
                dummyEntity,
                resourceWrapper.getString(R.string.impression_type_brand_shop),
                filterData,
                model().brandName
            )
        }
    }

    /**
     * Runs logOnResume once, on the first load outcome, so the brand page log is sent as soon as
     * data exists rather than waiting for the next resume.
     */
    private fun logFirstResume() {
        if (!model().isLoaded) {
            model().isLoaded = true
            logOnResume()
        }
    }

    /**
     * Skipped when resetType is NONE. It proceeds when the list has items or any filter is
     * selected for SORT_KEY; an empty URL only notifies the controller, otherwise status becomes
     * INIT and onFilterLoad or onFilterLoadFail receives the result.
     */
    private fun applyStaticFilter(staticFilterUrl: String?) {
        if (FilterResetType.NONE == model().resetType) {
            return
        }

        val selectedFilters = FilterUtils.getSelectedFilterList(
            model().filterData?.filterGroupList,
            FilterValueType.SORT_KEY
        )

        if (model().itemCount > 0 || selectedFilters.isNotEmpty()) {
            if (staticFilterUrl.isNullOrEmpty()) {
                filterViewController.onFilterDataChanged()
            } else {
                model().loadingStatus = FilterLoadingStatus.INIT
                filterInteractor.loadStaticFilter(
                    staticFilterUrl,
                    this,
                    BRAND_SHOP_TRACE_KEY
                )
            }
        }
    }

    /**
     * FAIL status keeps updateFilterRelatedView from binding stale filter data afterwards.
     */
    private fun showFilterLoadFailure() {
        model().loadingStatus = FilterLoadingStatus.FAIL
        filterViewController.onFilterDataLoadFailed(null)
    }

    companion object {
        /**
         * Trace key passed with every filter load, and the source type written into dispatched
         * intent extras.
         */
        private const val BRAND_SHOP_TRACE_KEY: String = "brandshop"
        private const val SOURCE_TYPE: String = "brandShop"
    }
}
