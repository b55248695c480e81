/*
 * Drives the Rlux home screen, which also serves as a category list page when the saved state
 * carries category_info, by running RxJava use cases and turning their results into LiveData
 * states. loadList fetches the page, and handleLoadResult or applyPartialRefresh store the
 * response in modelState and emit render states. Each of those then calls loadFilters, whose
 * result flows through applyFilterData to the filter view controller. Filter searches come back
 * through the FilterContract.Callback methods and re-enter loadList with a filter load type, and
 * scrolling pulls further pages through onListScrolled. modelState is the shared snapshot that
 * each step copies and replaces, so later handlers read what earlier ones stored.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.DisplayCategoryVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.ShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.domain.home.common.domain.usecase.LoadSplashScreenUseCase
import com.telvilia.mobile.domain.home.common.domain.usecase.RequestCartCountUseCase
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.home.common.initializer.DeviceSecurityManagerInitializer
import com.telvilia.mobile.domain.home.common.module.IHomeLogger
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCase
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadRluxHomeListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RluxLoadHomeFilterUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RluxLoadNextPageUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.domain.plp.presentation.viewstate.ExpandedLogoViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.RluxHomeViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.createFilterLoadSuccess
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.network.core.callback.Interceptor

import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import kotlin.math.min

/**
 * Constructed by Hilt; the dagger Lazy defers creating the security initializer until the init
 * block calls get(), and onCleared reaches the same cached instance through get() again.
 */
@HiltViewModel
class RluxHomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val loadListUseCase: LoadRluxHomeListUseCase,
    private val requestLiteConfigurationUseCase: RequestLiteConfigurationUseCase,
    private val requestCartCountUseCase: RequestCartCountUseCase,
    private val loadSplashScreenUseCase: LoadSplashScreenUseCase,
    private val loadFilterUseCase: RluxLoadHomeFilterUseCase,
    private val requestSearchUseCase: RequestSearchUseCase,
    private val loadNextPageUseCase: RluxLoadNextPageUseCase,
    private val changeViewType: ChangeViewTypeUseCase,
    latencyInteractor: LatencyInteractor,
    val homeLogger: IHomeLogger,
    private val deviceUser: DeviceUser,
    private val plpSharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder,
    private val rluxSharedPref: RluxSharedPref,
    private val ttiLoggerProvider: TTILoggerProvider,
    private val lazyDeviceSecurityManagerInitializer: Lazy<@JvmSuppressWildcards DeviceSecurityManagerInitializer>
) : AutoDisposeViewModel(), LogLifeCycle, FilterContract.Callback {

    /**
     * Filter presenter supplied by the screen through setViewController; while it is null, filter
     * results only update modelState and state.
     */
    var viewController: FilterContract.ViewController? = null
        private set
    /**
     * Passed into list and next-page loads; until setImpressionInteractor is called those loads
     * receive null.
     */
    private var impressionInteractor: ProductListImpressionInteractor? = null
    /**
     * Used for PLP page views and view-type tracking; every use is null-safe, so calls made before
     * setListLogger are skipped.
     */
    var listLogger: RluxHomeListLogger? = null
        private set

    /**
     * A new list or filter request disposes the previous one of its kind so a stale response
     * cannot overwrite newer state, while scrollDisposable instead blocks overlapping page
     * requests.
     */
    private var loadDisposable: Disposable? = null
    private var filterDisposable: Disposable? = null
    private var scrollDisposable: Disposable? = null

    /**
     * Replaced in initLogger during construction, so the injected instance is only held until the
     * init block runs.
     */
    var latencyInteractor: LatencyInteractor = latencyInteractor
        private set

    /**
     * Tab id used for page-view logging; setCurrentTabId keeps it in step with
     * modelState.currentTabID and stores null as empty.
     */
    private var currentTabId = ""

    /**
     * Written with setValue, which dispatches synchronously to active observers, so each state in
     * a sequence reaches them in order, while an inactive observer later sees only the last one.
     */
    private val _state = MutableLiveData<RluxHomeViewState>()
    val state: LiveData<RluxHomeViewState> = _state

    /**
     * Written with postValue, so updates are delivered on the main thread and several posts in
     * quick succession may collapse to the last.
     */
    private val _expandedLogo = MutableLiveData<ExpandedLogoViewState>()
    val expandedLogo: LiveData<ExpandedLogoViewState> = _expandedLogo

    private val _cartEvent = MutableLiveData<Event<Unit>>()
    val cartEvent: LiveData<Event<Unit>> = _cartEvent

    /**
     * Read once from the navigation arguments; a non-null categoryInfo switches the screen into
     * PLP mode.
     */
    val sectionInfo: HomeSectionVO? = savedStateHandle.get<HomeSectionVO>("section_info")
    val categoryInfo: CategoryVO? = savedStateHandle.get<CategoryVO>("category_info")
    /**
     * Defaults to true when the key is absent; it reaches only the TTI logger, through
     * initTtiTracking.
     */
    private val organicLaunch: Boolean = savedStateHandle.get<Boolean>("is_organic_launch") ?: true
    private val isPlpMode: Boolean = categoryInfo != null
    /**
     * Starts with an empty tab id, no filter key and a fresh web event id for each ViewModel
     * instance; a missing sid becomes an empty string.
     */
    var modelState: ProductListModelState = ProductListModelState(
        sid = deviceUser.sid.orEmpty(),
        currentTabID = "",
        webEventId = WebEventManager.getInstance().newId(),
        filterKey = null,
        plpSharePageUrlParamsBuilder = plpSharePageUrlParamsBuilder
    )
        private set

    /**
     * Must stay below the property initializers: initLogger reads isPlpMode, categoryInfo and
     * organicLaunch, which would still hold default values if this block ran first.
     */
    init {
        initLogger()
        // Started here and cancelled in onCleared, tying it to the ViewModel lifetime.
        lazyDeviceSecurityManagerInitializer.get().start()
    }

    private fun doNothing() = Unit

    /**
     * Starts a list load of the given type, where null means the use case's default load; value is
     * passed through unchanged. Success and partial results go to handleLoadResult together with
     * the same type, and both an error result and a stream failure end in the Fail state.
     */
    fun loadList(
        type: LoadRluxHomeListUseCase.LoadType? = null,
        value: String? = null
    ) {
        // Any load that is not filter driven, including a null type, drops the active filter key
        // and tells the view to reset the sticky filter; filter loads keep the key that
        // requestSearch just stored.
        if (type !is LoadRluxHomeListUseCase.LoadType.LoadByFilter &&
            type !is LoadRluxHomeListUseCase.LoadType.ReloadByFilter
        ) {
            setModelState(modelState.copy(filterKey = null))
            _state.value = RluxHomeViewState.ResetStickyFilter
        }
        // Disposing first means only the most recent load can deliver a result, e.g. a tab tap
        // during the initial load discards the initial response.
        loadDisposable?.dispose()
        loadDisposable = loadListUseCase.loadByType(type, impressionInteractor, value)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result -> handleLoadResult(result, type) },
                { _state.value = RluxHomeViewState.Fail }
            )
    }

    /**
     * Loads filter data for a list response and is called after every successful full or partial
     * list result. Success feeds applyFilterData and logs the shortcut bars; an Error result and a
     * stream error are treated alike, logged only when the AB flag is on, and leave the earlier
     * filter state in place.
     */
    fun loadFilters(data: DealListVO, type: LoadRluxHomeListUseCase.LoadType?) {
        filterDisposable?.dispose()
        filterDisposable = loadFilterUseCase(RluxLoadHomeFilterUseCase.Params(data, type))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is RluxLoadHomeFilterUseCase.Result.Success -> {
                            applyFilterData(result.list, result.shortcutBars, result.filterData)
                            homeLogger.logFilterPayload(result.shortcutBars)
                        }
                        is RluxLoadHomeFilterUseCase.Result.Error -> {
                            if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                                homeLogger.logFilterPayloadError()
                            }
                        }
                    }
                },
                {
                    if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                        homeLogger.logFilterPayloadError()
                    }
                }
            )
    }

    /**
     * Requests the lite configuration to set the expanded logo state; on failure
     * applyExpandedLogo(null) emits Hide with no flex box info.
     */
    fun loadLiteConfiguration() {
        requestLiteConfigurationUseCase(null)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { configurations -> applyExpandedLogo(configurations.remoteConfiguration) },
                { applyExpandedLogo(null) }
            )
    }

    /**
     * Runs the splash screen load for its side effects; both its result and any error are ignored
     * here.
     */
    fun loadSplashScreenData() {
        loadSplashScreenUseCase(Unit)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(::doNothing) { }
    }

    fun logSummitTti() {
        latencyInteractor.logSummitTTILogger()
    }

    /**
     * Persists the tab, then reloads by tab with replaceIndex set to the gender tab entity's
     * position in the current list, e.g. a gender tab at position 4 gives 4, and no gender tab
     * gives -1.
     */
    fun selectGenderTab(tab: RluxTabVO) {
        saveSelectedTab(tab)

        val index = modelState.list.indexOfFirst { it.commonViewType == CommonViewType.RLUX_GENDER_TAB_VIEW }

        loadList(
            type = LoadRluxHomeListUseCase.LoadType.ReloadByTab(
                tab = tab,
                replaceIndex = index
            )
        )
    }

    /**
     * Unlike selectGenderTab, no replaceIndex is passed. In PLP mode the page view uses
     * currentTabId, which this method does not change, so it carries whatever setCurrentTabId last
     * set.
     */
    fun selectHeaderTab(tab: RluxTabVO) {
        saveSelectedTab(tab)

        loadList(
            type = LoadRluxHomeListUseCase.LoadType.ReloadByTab(
                tab = tab
            )
        )

        if (isPlpMode) {
            listLogger?.logPlpModePV(currentTabId)
        }
    }

    /**
     * Stores filter data and shortcut bars in modelState, passes them to the view controller when
     * one is set, and always ends by emitting the filter-load success state built from the updated
     * modelState.
     */
    fun applyFilterData(list: List<DisplayCategoryVO>?, shortcutBars: List<ShortcutBarVO>, filterData: FilterData) {
        setModelState(modelState.copy(filterData = filterData, shortcutBars = shortcutBars))
        viewController?.let { presenter ->
            val categoryId = modelState.categoryId.ifBlank { currentTabIdOrNull() }
            // With a second-depth category the controller is first given the category name with
            // filter loading allowed; then, in every case, it gets an empty name with filter
            // loading skipped.
            if (modelState.secondDepthCategory != null) {
                presenter.updateFilterWithProductListData(modelState.categoryName, skipLoadFilter = false)
            }
            presenter.updateFilterWithProductListData("", skipLoadFilter = true)
            // Binds this ViewModel as the FilterContract.Callback before the page and filter data
            // are delivered.
            presenter.onBind(this)
            presenter.onFilterPageDataLoadCompleted(
                FilterPageInfo.builder()
                    .categoryId(categoryId)
                    .campaignId(modelState.campaignId)
                    .categoryType(modelState.categoryType)
                    .searchId(modelState.searchId)
                    .categoryName(modelState.categoryName)
                    .isRlux(listLogger?.isRlux)
                    .isFarfetch(listLogger?.isFarfetch)
                    .build()
            )
            // The product list data carries the display category list, the current view type and
            // the total count, and the call is tagged "rlux_home".
            presenter.onFilterDataLoadCompleted(
                ProductListData(list, modelState.selectedViewType, modelState.totalCount).apply {
                    setCategoryName(modelState.categoryName)
                },
                filterData,
                shortcutBars,
                "rlux_home"
            )
        }

        _state.value = createFilterLoadSuccess(filterData, modelState.list, modelState)
    }

    /**
     * Posts a new Event on success; an error is swallowed and nothing is emitted.
     */
    fun requestCartCount() {
        requestCartCountUseCase()
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { _cartEvent.postValue(Event(Unit)) },
                { }
            )
    }

    /**
     * Persists a non-empty tab id and emits SaveTabId; a null or empty id changes nothing.
     */
    fun saveSelectedTab(tab: RluxTabVO) {
        val tabId = tab.tabId
        if (!tabId.isNullOrEmpty()) {
            rluxSharedPref.saveSelectedTab(tabId)
            _state.value = RluxHomeViewState.SaveTabId(tabId)
        }
    }

    /**
     * Persists without emitting any state; with no usable argument the tab id from categoryInfo is
     * used, and if that is also missing or empty nothing is saved.
     */
    fun saveSelectedTabId(tabId: String? = null) {
        when {
            !tabId.isNullOrEmpty() -> rluxSharedPref.saveSelectedTab(tabId)
            else -> categoryInfo?.tabId?.takeIf { it.isNotEmpty() }?.let {
                rluxSharedPref.saveSelectedTab(it)
            }
        }
    }

    fun setViewController(controller: FilterContract.ViewController?) {
        viewController = controller
    }

    fun setImpressionInteractor(interactor: ProductListImpressionInteractor?) {
        impressionInteractor = interactor
    }

    /**
     * Replaces the whole snapshot; callers build the new value with copy from the current one, so
     * fields they don't name carry over.
     */
    fun setModelState(model: ProductListModelState) {
        modelState = model
    }

    fun setCurrentTabId(tabId: String?) {
        currentTabId = tabId.orEmpty()
        modelState = modelState.copy(currentTabID = tabId.orEmpty())
    }

    fun setListLogger(logger: RluxHomeListLogger?) {
        listLogger = logger
    }

    /**
     * Asks the use case to rebuild the list for the new view type from the current modelState. A
     * non-empty result replaces the list, updates both loggers and emits UpdateItemList; an empty
     * result leaves the list alone. In both cases the view type is stored and the controller is
     * told the filter data changed.
     */
    override fun changeViewType(type: CommonViewType) {
        changeViewType.invoke(modelState.changeViewTypeParam(type))
            .onTerminateDetach()
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is ChangeViewTypeUseCase.Result.ListIsEmpty -> {}
                        is ChangeViewTypeUseCase.Result.ListIsNotEmpty -> {
                            setModelState(
                                modelState.copy(
                                    list = result.list
                                )
                            )

                            listLogger?.setCurrentViewType(result.viewType)
                            homeLogger.setCurrentViewType(result.viewType)

                            _state.value = RluxHomeViewState.UpdateItemList(result.list)
                        }
                    }
                    // Once isUserSelectedViewType is true it stays true: a later result reporting
                    // false is ORed with the stored true.
                    setModelState(
                        modelState.copy(
                            selectedViewType = result.viewType,
                            isUserSelectedViewType = result.isUserSelectedViewType || modelState.isUserSelectedViewType
                        )
                    )
                    viewController?.onFilterDataChanged()
                },
                { throwable ->
                    throwable.printStackTrace()
                }
            )
    }

    override fun requestAsyncFilterGroup(
        asyncGroups: List<FilterGroup>,
        interceptor: Interceptor<Map<Int, FilterGroup>>?,
    ) {
    }

    override fun notifyFilterUIChanged() {
    }

    override fun reloadFilter() {
    }

    /**
     * Builds a tracker named "plp" or "home" by mode, hands it to the list use case only when the
     * AB flag is on, then initialises it, applies category TTI values and logs creation, in that
     * order; each call replaces latencyInteractor.
     */
    override fun initLogger() {
        latencyInteractor = LatencyTrackerInteractor(
            if (isPlpMode) "plp" else "home",
            ttiLoggerProvider
        )

        if (CommonABTestMap.isResetLatencyTrackerEnabled()) {
            loadListUseCase.resetLatencyTrackerInteractor(latencyInteractor)
        }

        latencyInteractor.initTTILogger()
        initTtiTracking(latencyInteractor)
        latencyInteractor.logCreateTTILogger()
    }

    /**
     * Resets every filter group except sort, rebuilds the filter key from the navigators and those
     * groups, and clears the next page key. It only updates modelState and loads nothing, so the
     * list changes only after a later loadList.
     */
    fun resetSortFilter() {
        val filterGroups = modelState.filterData?.filterGroupList
        FilterUtils.resetGroupsExcept(filterGroups, FilterValueType.SORT_KEY)

        val modelState = modelState.copy(
            filterKey = ProductFilterUtil.buildFilterKey(modelState.navigators, filterGroups),
            resetType = FilterResetType.CLEAR_ALL,
            isUserSelectedFilterData = true,
            nextPageKey = null
        )

        setModelState(modelState)
    }

    fun clearListCache() {
        loadListUseCase.clearCache()
    }

    fun trackImpression(categoryId: Int?) {
        homeLogger.doImpressionTracking(categoryId)
    }

    override fun logOnActivityCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logOnDestroy() = Unit

    /**
     * PLP mode logs a page view through listLogger; home mode sends view tracking for the current
     * tab with a null second argument.
     */
    override fun logOnResume() {
        if (isPlpMode) {
            listLogger?.logPlpModePV(currentTabId)
        } else {
            homeLogger.sendViewTracking(currentTabId, null)
        }
    }

    override fun logOnPause() = Unit

    override fun logOnStop() {
        latencyInteractor.logStopTTILogger()
    }

    /**
     * A null snapshot logs nothing; otherwise the snapshot and its time, as a string, are added as
     * extras to the current TTI logger.
     */
    fun logTTISnapshot(snapshot: String?, time: Long) {
        snapshot?.let {
            latencyInteractor.ttiLogger.run {
                putExtra("pageSnapshot", it)
                putExtra("pageSnapshotTime", time.toString())
            }
        }
    }

    override fun hideProgressbar() = Unit

    /**
     * Cancels the security initializer started in init and clears the home logger's horizontal
     * item list before the base class runs its own clearing.
     */
    override fun onCleared() {
        lazyDeviceSecurityManagerInitializer.get().cancel()
        homeLogger.clearHorizontalItemList()
        super.onCleared()
    }

    /**
     * Loads the next page for the scroll position, using the paging values in modelState. A
     * request starts only when none was made yet or the previous one reports disposed, so rapid
     * scroll events don't stack requests. On success the list and next page key are replaced and
     * LoadNextPageSuccess is emitted; other results and errors leave state unchanged.
     */
    fun onListScrolled(position: Int) {
        if (scrollDisposable?.isDisposed == false) return
        scrollDisposable = loadNextPageUseCase.loadData(
            LoadNextProductListUseCase.Param(
                position = position,
                currentList = modelState.list,
                urlParam = ProductListUrlProvider.Param(
                    sectionVO = modelState.sectionVO,
                    nextLinkPath = modelState.nextPageKey,
                    sessionId = modelState.cartSessionId,
                    targetFilter = modelState.targetFilter,
                    loadedCount = modelState.list.size,
                    categoryId = categoryInfo,
                    pagingStrategy = modelState.productListPagingStrategy
                ),
                selectedViewType = modelState.selectedViewType,
                nextLinkPath = modelState.nextPageKey
            ),
            impressionInteractor = impressionInteractor
        ).to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is LoadNextProductListUseCase.Result.LoadNextListSuccess -> {
                            setModelState(
                                modelState.copy(
                                    list = result.list,
                                    nextPageKey = result.nextPageKey,
                                    totalCount = if (result.totalCount > 0) result.totalCount else modelState.totalCount
                                )
                            )

                            if (result.totalCount > 0) {
                                viewController?.updateFilterWithTotalCount(result.totalCount)
                            }

                            _state.value = RluxHomeViewState.LoadNextPageSuccess(result.list)
                        }
                        else -> {}
                    }
                },
                { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Only the reset type feeds the search parameters; the other arguments are not read here. The
     * result's filter key and reset type are stored with the next page key cleared and
     * FULL_RESPONSE paging, then a progress state of 0.1 is shown and a filter load starts.
     */
    override fun requestSearch(
        group: FilterGroup?,
        order: Filter?,
        type: FilterResetType,
        isFromUserAction: Boolean,
        tag: String?,
    ) {
        requestSearchUseCase(modelState.requestSearchParam(type))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    setModelState(
                        modelState.copy(
                            filterKey = result.filterKey,
                            isUserSelectedFilterData = true,
                            nextPageKey = null,
                            resetType = result.resetType,
                            productListPagingStrategy = ProductListPagingStrategy.FULL_RESPONSE
                        )
                    )

                    _state.value = RluxHomeViewState.ShowLoadingProgress(0.1F)
                    // LoadByFilter keeps the filter key just stored, because loadList only clears
                    // it for non-filter loads; the params are read after setModelState, so
                    // nextPageKey here is null.
                    loadList(
                        LoadRluxHomeListUseCase.LoadType.LoadByFilter(
                            LoadRluxHomeListUseCase.Params(
                                nextPageKey = modelState.nextPageKey,
                                cartSessionId = modelState.cartSessionId,
                                targetFilter = modelState.targetFilter,
                                loadedProductCount = modelState.list.size,
                                pagingStrategy = modelState.productListPagingStrategy,
                                filterData = modelState.filterData
                            )
                        )
                    )
                },
                { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * Saved tab id, with an empty value mapped to null.
     */
    fun currentTabIdOrNull(): String? = rluxSharedPref.selectedTab.takeIf { it.isNotEmpty() }

    /**
     * Routes a list result: Success replaces modelState from the full response, PartialRefresh
     * merges through applyPartialRefresh, and Error emits Fail.
     */
    fun handleLoadResult(result: LoadRluxHomeListUseCase.Result, type: LoadRluxHomeListUseCase.LoadType?) {
        when (result) {
            is LoadRluxHomeListUseCase.Result.Success -> {
                // Both selectedViewType and singleSelectedViewType come from the response's list
                // view type, and a null entity list is stored as empty.
                setModelState(
                    modelState.copy(
                        selectedViewType = CommonViewType.findCommonViewType(result.data.listViewType),
                        nextPageKey = result.data.nextPageKey,
                        totalCount = result.data.totalCount,
                        searchId = result.data.searchId,
                        requestUris = result.data.requestUris,
                        pageLinks = result.data.viewToggleList,
                        additionalInfo = result.data.extraDataMap,
                        navigators = result.data.navigators,
                        singleSelectedViewType = CommonViewType.findCommonViewType(result.data.listViewType),
                        list = result.data.entityList.orEmpty(),
                        sectionVO = result.data.section
                    )
                )

                // Records whether any gender tab group was found; if none was,
                // RemoveStickyGenderTab is emitted before Success.
                var hasSticky = false
                result.data.entityList?.forEachIndexed { index, commonListEntity ->
                    if (commonListEntity.commonViewType == CommonViewType.RLUX_HEADER_TAB_VIEW && commonListEntity is RluxTabGroupEntity) {
                        // setSelected(null) is applied to each tab before the group is rendered;
                        // the partial refresh path skips this step.
                        commonListEntity.tabs?.map {
                            it.setSelected(null)
                        }
                        _state.value = RluxHomeViewState.RenderHeaderTab(commonListEntity, index)
                    }

                    if (commonListEntity.commonViewType == CommonViewType.RLUX_GENDER_TAB_VIEW && commonListEntity is RluxTabGroupEntity) {
                        commonListEntity.tabs?.map {
                            it.setSelected(null)
                        }
                        _state.value = RluxHomeViewState.RenderStickyGenderTab(commonListEntity, index)
                        hasSticky = true
                    }
                }

                if (!hasSticky) {
                    _state.value = RluxHomeViewState.RemoveStickyGenderTab
                }

                // Emitted after the tab states, with isUpdateList false where the partial path
                // passes true, and followed by logging and the filter load for the same data.
                _state.value = RluxHomeViewState.Success(result.data, result.scrollPosition, result.withScroll, result.emptyInfo, false)

                logLoadedData(result.data)
                loadFilters(result.data, type)

                listLogger?.setCurrentViewType(CommonViewType.findCommonViewType(result.data.listViewType))
                homeLogger.setCurrentViewType(CommonViewType.findCommonViewType(result.data.listViewType))
            }

            is LoadRluxHomeListUseCase.Result.PartialRefresh -> {
                applyPartialRefresh(result, type)
            }

            is LoadRluxHomeListUseCase.Result.Error -> {
                _state.value = RluxHomeViewState.Fail
            }
        }
    }

    /**
     * PLP mode records the category depth in the TTI logger when one is present; home mode hands
     * the whole response to the home logger.
     */
    fun logLoadedData(data: DealListVO) {
        if (isPlpMode) {
            data.getCategoryDepth()?.let { depth ->
                latencyInteractor.setCategoryDepthInfoInTTILogger(depth.toInt())
            }
        } else {
            homeLogger.loggingLoadedData(data)
        }
    }

    /**
     * A non-null logo symbol shows the logo, using the family app variant when family app info
     * exists; a missing configuration or symbol hides it and passes the right flex box info, which
     * is null when the configuration is missing.
     */
    private fun applyExpandedLogo(configurationVO: LiteConfigurationVO?) {
        val symbol = configurationVO?.expandLogoSymbol

        if (symbol != null) {
            if (configurationVO.familyAppInfo != null) {
                _expandedLogo.postValue(
                    ExpandedLogoViewState.HandleFamilyApp(
                        expandLogoSymbol = symbol,
                        expandLogoSelectedSymbol = configurationVO.expandLogoSelectedSymbol,
                        expandLogoSymbolTooltip = configurationVO.expandLogoSymbolTooltip,
                        info = configurationVO.familyAppInfo
                    )
                )
            } else {
                _expandedLogo.postValue(ExpandedLogoViewState.Show(symbol))
            }
        } else {
            _expandedLogo.postValue(ExpandedLogoViewState.Hide(configurationVO?.rightFlexBoxInfo))
        }
    }

    /**
     * Skipped entirely on the home screen, where categoryInfo is null. The logging value is the
     * section's view tracking code, or empty, and the screen type prefers ttiScreenType over the
     * category type.
     */
    private fun initTtiTracking(interactor: LatencyInteractor) {
        val categoryVO = categoryInfo ?: return
        interactor.setTTILoggingValue(
            categoryVO.section?.tracking?.view?.code.orEmpty()
        )
        interactor.setParamsTTILogger(
            interactor.getTTILoggingValue(),
            categoryVO.ttiScreenType ?: categoryVO.type
        )
        interactor.setCampaignIdInTTILogger(categoryVO.campaignId)
        interactor.setOrganicLaunch(organicLaunch)
    }

    /**
     * Merges a partial response into the current list: items up to and including refreshFromIndex
     * are kept from the current list and the rest come from the response.
     */
    private fun applyPartialRefresh(refresh: LoadRluxHomeListUseCase.Result.PartialRefresh, type: LoadRluxHomeListUseCase.LoadType?) {
        // Example: refreshFromIndex 2 gives to 3, so a current list of 5 keeps items 0 to 2 and a
        // response of 7 adds its items 3 to 6, giving 7 items. A null index gives -1 and to 0, so
        // the whole response is used; the min calls keep both subLists in range when either list
        // is shorter than to.
        val toIndex = refresh.refreshFromIndex ?: -1
        val to = toIndex + 1
        // Keep the current items up to the refreshed index and append the rest from the response
        val cloneList = modelState.list.subList(0, min(to, modelState.list.size)).toMutableList().apply {
            addAll(
                refresh.data.entityList.subList(
                    min(
                        to,
                        refresh.data.entityList.size
                    ), refresh.data.entityList.size
                )
            )
        }
        // The response is given the merged list, so the Success state and loadFilters see the same
        // items as modelState.
        refresh.data.entityList = cloneList

        // Unlike a full load, selectedViewType is left unchanged here; only singleSelectedViewType
        // follows the response.
        setModelState(
            modelState.copy(
                nextPageKey = refresh.data.nextPageKey,
                totalCount = refresh.data.totalCount,
                searchId = refresh.data.searchId,
                requestUris = refresh.data.requestUris,
                pageLinks = refresh.data.viewToggleList,
                additionalInfo = refresh.data.extraDataMap,
                navigators = refresh.data.navigators,
                singleSelectedViewType = CommonViewType.findCommonViewType(refresh.data.listViewType),
                list = cloneList,
                sectionVO = refresh.data.section
            )
        )

        // Tab groups are announced again at their merged positions; no RemoveStickyGenderTab is
        // emitted when none is found.
        refresh.data.entityList.forEachIndexed { index, commonListEntity ->
            if (commonListEntity.commonViewType == CommonViewType.RLUX_HEADER_TAB_VIEW && commonListEntity is RluxTabGroupEntity) {
                _state.value = RluxHomeViewState.RenderHeaderTab(commonListEntity, index)
            }

            if (commonListEntity.commonViewType == CommonViewType.RLUX_GENDER_TAB_VIEW && commonListEntity is RluxTabGroupEntity) {
                _state.value = RluxHomeViewState.RenderStickyGenderTab(commonListEntity, index)
            }
        }

        // updateSectionVoPosition is the raw refreshFromIndex, so it is -1 when the index was
        // null, not the to value used for slicing.
        _state.value = RluxHomeViewState.Success(
            dealListVO = refresh.data,
            scrollPosition = refresh.scrollPosition,
            withScroll = refresh.withScroll,
            emptyInfo = refresh.emptyInfo,
            isUpdateList = true,
            updateSectionVoPosition = toIndex
        )

        logLoadedData(refresh.data)
        loadFilters(refresh.data, type)
    }

}
