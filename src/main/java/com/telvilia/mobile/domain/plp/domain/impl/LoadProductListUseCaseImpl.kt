/*
 * Loads a product listing page and turns the response into a stream of screen results.
 * createProductStream builds one cached request Single from resolveRequestUrl, which chooses the
 * URL and interceptors by request type, loads the deal list and arranges its entities. A second
 * cached Single decides whether the search filter must be loaded. From these two it derives the
 * list result, the filter result, follow-up loads that fill DummyEntity placeholders from their
 * own URLs, and a fallback filter result, all merged into one Observable. The placeholder loads
 * share a mutable copy of the entity list, and the last seen fashion category navigation is kept
 * in a volatile field across calls.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.data.repository.SubscribeRepository
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.category.CategoryType
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.NavigatorType
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.InvalidCategoryErrorException
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.LoadListErrorException
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.plp.common.util.toObservable2
import com.telvilia.mobile.domain.plp.common.util.RequestUriAdapter
import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository
import com.telvilia.mobile.domain.plp.data.repository.PlpSharedPreferenceRepository
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.collectAsyncProductEntities
import com.telvilia.mobile.domain.plp.domain.contract.collectAsyncUrlEntities
import com.telvilia.mobile.domain.plp.domain.contract.countUnmatchedEntities
import com.telvilia.mobile.domain.plp.domain.contract.mergeFilterGroups
import com.telvilia.mobile.domain.plp.domain.contract.stripFilterFromRequestUri
import com.telvilia.mobile.domain.plp.domain.contract.withoutProgressHandlers
import com.telvilia.mobile.domain.plp.dto.EntityExtraDataUpdatable
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.domain.plp.util.IProductFilterUrlProvider
import com.telvilia.mobile.domain.plp.util.ProductFilterUrlProvider
import com.telvilia.mobile.domain.plp.util.PromotionHelper
import com.telvilia.mobile.domain.plp.util.url.FbiFilterUrlOperator
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Implements the LoadProductListUseCase contract with invoke as the only public entry. Each call
 * builds a new stream, while fashionCategoryNavigation persists between calls on the same
 * instance. Constructor arguments are copied into private fields, a few of them under shorter
 * names.
 */
class LoadProductListUseCaseImpl(
    logger: ProductListLogger,
    optInRequestUriAdapter: RequestUriAdapter,
    productListUrlProvider: IProductListUrlProvider,
    filterUrlProvider: IProductFilterUrlProvider,
    plpSharedPreferenceRepository: PlpSharedPreferenceRepository,
    productRepository: ProductRepository,
    filterRepository: ProductFilterRepository,
    bottomFloatingNudgeRepository: FloatingNudgeRepository,
    subscribeRepository: SubscribeRepository,
    appSchedulerProvider: SchedulersProvider,
    imagePrefetcherFactory: ImagePrefetcherFactory,
    plpApiValidator: EcommerceAbnormalApiValidationInterceptor,
    plpAvailabilityValidatorInterceptor: AvailabilityValidationInterceptor,
    retainFilterRepository: RetainFilterRepository,
    fbiFilterUrlOperator: FbiFilterUrlOperator,
    novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) : LoadProductListUseCase {
    private val logger = logger
    private val requestUriAdapter = optInRequestUriAdapter
    private val productListUrlProvider = productListUrlProvider
    private val filterUrlProvider = filterUrlProvider
    private val plpSharedPreferenceRepository = plpSharedPreferenceRepository
    private val productRepository = productRepository
    private val filterRepository = filterRepository
    private val floatingNudgeRepository = bottomFloatingNudgeRepository
    /**
     * Written during list result building: when the response carries a subscribe title bar, its
     * wish button request URL is stored here, even when that URL is null.
     */
    private val subscribeRepository = subscribeRepository
    private val schedulersProvider = appSchedulerProvider
    private val imagePrefetcherFactory = imagePrefetcherFactory
    /**
     * Appended to the interceptors of every main list request and passed alone to the filter
     * request, while availabilityValidator is added only to main list requests. Placeholder loads
     * pass no interceptors.
     */
    private val apiValidator = plpApiValidator
    private val availabilityValidator = plpAvailabilityValidatorInterceptor
    /**
     * Read only while choosing the empty status: a non-null filter selects RetainFilterExist
     * carrying filterType.
     */
    private val retainFilterRepository = retainFilterRepository
    private val fbiFilterUrlOperator = fbiFilterUrlOperator
    /**
     * Called with the response layout map and false after each placeholder load from an async
     * product URI, and with true once the main list result is built.
     */
    private val novaLayoutMapStore = novaUpdateLayoutMapConfigurationStoreUseCase

    /**
     * Returns entityList unchanged when the response hides brand shortcuts. Otherwise it inserts a
     * brand group into a copy, so the caller's list is never modified. The unmatched-entity count
     * is taken from the original list before insertion, so the inserted group does not affect it.
     */
    private fun filterBrandShortcuts(
        searchFilter: SearchFilterVO,
        entityList: List<CommonListEntity>,
        dealList: DealListVO
    ): List<CommonListEntity> {
        if (!dealList.isBrandShortcutVisible) return entityList
        val entitiesMutable = entityList.toMutableList()
        ProductFilterUtil.insertBrandGroup(
            entitiesMutable,
            searchFilter.filterList,
            dealList.totalCount,
            dealList.navigators,
            entityList.countUnmatchedEntities()
        )
        return entitiesMutable
    }

    /**
     * Mutates and returns the same placeholder. The loaded list replaces its entityList, and each
     * ListItemEntity in that list takes over the placeholder's itemEventListener, so item events
     * reach the listener that was already attached. When the placeholder has no listener, the
     * items keep their own.
     */
    private fun mergeEntityList(entity: DummyEntity, dealList: DealListVO): DummyEntity {
        // Always-update placeholders keep their current flag, so buildAsyncListResult replaces
        // them only if the flag was already true. Other placeholders are marked as received on
        // their first successful load.
        if (!entity.isAlwaysUpdate && !entity.isDataReceived) {
            entity.isDataReceived = true
        }
        val list = dealList.entityList
        list.forEach { item ->
            if (item is ListItemEntity) {
                entity.itemEventListener?.let { listener ->
                    item.itemEventListener = listener
                }
            }
        }
        entity.entityList = list
        return entity
    }

    /**
     * Arranges the raw response entities for the list's view type. A null result from the utility
     * becomes an empty list, so callers never receive null.
     */
    private fun filterGroupedEntities(
        action: CommonViewType,
        dealList: DealListVO
    ): List<CommonListEntity> {
        val arrangedItems = if (CommonABTestMap.isSkipProductGroupingEnabled()) {
            // The flag is honoured only when the value is a real Boolean. For example, a missing
            // key or the string "true" both give false, so the items are grouped as usual.
            val isSkipProductGrouping = dealList.extraDataMap?.get("isSkipProductGrouping") as? Boolean ?: false
            ListItemEntityUtil.arrangeItemsWithGroupingFlag(
                dealList.entityList,
                action,
                null,
                null,
                action,
                isSkipProductGrouping
            ) ?: arrayListOf()
        } else {
            ListItemEntityUtil.arrangeItems(
                dealList.entityList,
                action,
                null,
                null,
                action
            ) ?: arrayListOf()
        }
        // Drops groups without entities unless they carry an invalid widget
        return arrangedItems.filterTo(ArrayList()) { item ->
            (item as? GroupBase)?.let { group ->
                !group.entityList.isNullOrEmpty() || (item is MixedProductGroupEntity && item.invalidWidget != null)
            } ?: true
        }
    }

    /**
     * Only the presence of the key matters, not its value. A null map gives false, so no entity is
     * updated.
     */
    private fun containsBrandNewArrival(extraData: Map<String, Any>?): Boolean {
        return extraData?.containsKey("brandNewArrivalNoticeText") == true
    }

    /**
     * Reset type NONE never loads the filter. Otherwise the filter is loaded when the response
     * reports results, or when the request already has selected filters. For example, totalCount 0
     * with no selection gives false, so an empty page without active filters skips the filter
     * request.
     */
    private fun shouldLoadFilter(param: LoadProductListUseCase.Param, dealList: DealListVO): Boolean {
        if (param.filterResetType == FilterResetType.NONE) return false
        val selectedFilters = FilterUtils.getSelectedFilterList(param.filterData?.filterGroupList, FilterValueType.SORT_KEY)
        return dealList.totalCount != 0 || selectedFilters.isNotEmpty()
    }

    /**
     * NEED is returned only when a filter is wanted and the response supplies a searchFilter URI.
     * loadFilterAndProducts dereferences that URI with !!, so it must be reached only through
     * NEED.
     */
    private fun resolveFilterLoadNeed(param: LoadProductListUseCase.Param, dealList: DealListVO): Single<NeedFilterLoad> {
        val flag = shouldLoadFilter(param, dealList)
        if (!flag) {
            return Single.just(NeedFilterLoad.NO_NEED)
        }
        val need = dealList.requestUris
        val single = if (need?.searchFilter != null) {
            Single.just(NeedFilterLoad.NEED)
        } else {
            Single.just(NeedFilterLoad.URL_IS_EMPTY)
        }
        return single
    }

    /**
     * Finds placeholders that have URLs in the response's async product URI map and loads each one
     * on its own. All result builders work on the same mutable copy of the arranged list. Each
     * result therefore also contains the changes made by loads that finished earlier. The offset
     * passed on is the size of the raw response list, not of the arranged list.
     */
    private fun loadAsyncProductList(
        param: LoadProductListUseCase.Param,
        viewTypes: List<CommonListEntity>,
        dealList: DealListVO
    ): Observable<LoadProductListUseCase.Result> {
        val uris = dealList.requestUris
        val map = uris?.asyncProductUris ?: emptyMap()
        val observables = ArrayList<Single<LoadProductListUseCase.Result>>()
        val mutable = viewTypes.toMutableList()
        val pairs = collectAsyncProductEntities(mutable, map, map, dealList.entityList.size)

        pairs.forEach { (dummy, url) ->
            val observable = productRepository.loadProductList(url)
                .map { productList -> mergeEntityList(dummy, productList) }
                .n { lazyEntity -> check(!lazyEntity.entityList.isNullOrEmpty()) }
                .n {
                    novaLayoutMapStore(dealList.layoutMap, false)
                }
            observables.add(
                observable
                    .map { lazyEntity -> buildAsyncListResult(param.requestType, lazyEntity, mutable) }
                    .J { onLoadError(mutable, dummy) }
            )
        }
        return toObservable2(observables)
    }

    /**
     * Same flow as loadAsyncProductList, but collectAsyncUrlEntities takes the URLs from the
     * entities themselves, starting at the given offset. The layout map store is not called on
     * this path.
     */
    private fun loadAsyncProductListWithSingleUrl(
        param: LoadProductListUseCase.Param,
        viewTypes: List<CommonListEntity>,
        offset: Int
    ): Observable<LoadProductListUseCase.Result> {
        val observables = ArrayList<Single<LoadProductListUseCase.Result>>()
        val mutable = viewTypes.toMutableList()
        val pairs = collectAsyncUrlEntities(mutable, offset)
        pairs.forEach { (dummy, url) ->
            val observable = productRepository.loadProductList(url)
                .map { productList -> mergeEntityList(dummy, productList) }
                .n { lazyEntity -> check(!lazyEntity.entityList.isNullOrEmpty()) }
                .map { lazyEntity -> buildAsyncListResult(param.requestType, lazyEntity, mutable) }
                .J { onLoadError(mutable, dummy) }
            observables.add(observable)
        }
        return toObservable2(observables)
    }

    // Removes the placeholder whose async load failed and publishes the remaining list
    private fun onLoadError(
        entityList: MutableList<CommonListEntity>,
        dummyEntity: DummyEntity
    ): Single<LoadProductListUseCase.Result> {
        // Removal is by equality on the shared mutable list, so later results no longer contain
        // this placeholder. The product position is fixed at 0 because no new products were added.
        entityList.remove(dummyEntity)
        return Single.just(
            LoadProductListUseCase.Result.LoadAsyncListSuccess(
                entityList,
                0,
                entityList.countUnmatchedEntities()
            )
        )
    }

    /**
     * Requests the search filter, inserts the brand shortcut group into the arranged entities,
     * starts impression logging and builds LoadFilterSuccess. Any error in the chain is optionally
     * logged and then becomes LoadFilterError, so the caller always receives a result.
     */
    private fun loadFilterAndProducts(
        param: LoadProductListUseCase.Param,
        viewTypes: List<CommonListEntity>,
        dealList: DealListVO
    ): Single<LoadProductListUseCase.Result> {
        // Only apiValidator is passed, so availability validation does not apply to the filter
        // request.
        return filterRepository.loadFilter(
            filterUrlProvider.provide(
                ProductFilterUrlProvider.Param(dealList.requestUris?.searchFilter!!, param.sectionVO?.id)
            ),
            listOf(apiValidator)
        )
            .map { searchFilterVO ->
                searchFilterVO to filterBrandShortcuts(searchFilterVO, viewTypes, dealList)
            }
            .n { eventPair ->
                val filterWithBrandShortcuts = eventPair.first
                val commonViewTypes = eventPair.second
                // Gets the filter and the entity list that already include the brand group, so the
                // logged impressions match what LoadFilterSuccess carries.
                logFilterImpressions(param, filterWithBrandShortcuts, commonViewTypes)
            }
            .map { eventPair ->
                val filterWithBrandShortcuts = eventPair.first
                val commonViewTypes = eventPair.second
                buildFilterSuccess(param, filterWithBrandShortcuts, commonViewTypes, dealList)
            }
            .doOnError {
                // The payload error is logged only when the A/B flag is enabled. onErrorReturn
                // below still turns the error into LoadFilterError either way.
                if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                    logger.logFilterPayloadError()
                }
            }
            .onErrorReturn { LoadProductListUseCase.Result.LoadFilterError }
    }

    /**
     * Logs the completed load with the request parameters and the raw deal list, stores the layout
     * map with true, and then builds LoadListSuccess. The values are carried as a Triple because
     * buildListSuccess reads all three.
     */
    private fun createListResultWithLogging(
        param: LoadProductListUseCase.Param,
        action: CommonViewType,
        filters: List<CommonListEntity>,
        dealList: DealListVO,
        isLoadedWithFilters: Boolean
    ): Single<LoadProductListUseCase.Result> {
        return Single.just(Triple(param, filters, dealList))
            .n { eventTriple ->
                val listParam = eventTriple.first
                val responseList = eventTriple.third
                logger.logLoadProducts(
                    listParam.firstDepthCategory,
                    listParam.plpType,
                    listParam.categoryId,
                    listParam.campaignId,
                    responseList,
                    listParam.categoryVO
                )
            }
            .n {
                novaLayoutMapStore(dealList.layoutMap, true)
            }
            .map { tripleFilterToResponse ->
                buildListSuccess(tripleFilterToResponse, action, isLoadedWithFilters)
            }
    }

    private fun logExposedFilter(
        param: LoadProductListUseCase.Param,
        commonViewTypes: List<CommonListEntity>,
        filterWithBrandShortcuts: SearchFilterVO
    ) {
        // Uses the filter after brand shortcut insertion together with the category and campaign
        // from the request.
        logger.logExposedFilterViewImpression(param.categoryVO, commonViewTypes, filterWithBrandShortcuts, param.campaignId)
        logger.logFilterPayloadTypes(filterWithBrandShortcuts)
    }

    /**
     * Wraps the exposed-filter logging in a Single, hands it the io scheduler from
     * schedulersProvider and subscribes without a result handler. Its outcome therefore never
     * reaches the filter result chain.
     */
    private fun logFilterImpressions(param: LoadProductListUseCase.Param, filterWithBrandShortcuts: SearchFilterVO, commonViewTypes: List<CommonListEntity>) {
        Single.w {
            logExposedFilter(param, commonViewTypes, filterWithBrandShortcuts)
        }
            .S(schedulersProvider.io())
            .subscribe()
    }

    /**
     * Requires the placeholder to still be in commonViewTypes, because its index is used directly.
     * For example, a received replace placeholder at index 3 that loaded four entities is removed,
     * and the four entities fill indexes 3 to 6, so the list grows by three.
     */
    private fun buildAsyncListResult(
        requestType: LoadProductListUseCase.RequestType,
        dummyEntity: DummyEntity,
        commonViewTypes: MutableList<CommonListEntity>
    ): LoadProductListUseCase.Result {
        val dummyIndex = commonViewTypes.indexOf(dummyEntity)

        if (dummyEntity.isDataReceived && dummyEntity.isReplaceEntity) {
            commonViewTypes.removeAt(dummyIndex)
            commonViewTypes.addAll(dummyIndex, dummyEntity.entityList)
        } else if (!dummyEntity.isReplaceEntity && dummyEntity.isAlwaysUpdate) {
            // A placeholder that stays in the list copies the logging data of its first loaded
            // entity; with no entities the value becomes null.
            dummyEntity.logging = dummyEntity.entityList?.firstOrNull()?.loggingVO
        }

        // Only Rank requests report a product position from before the load; all other request
        // types report 0.
        val productPositionBeforeLoad = if (requestType is LoadProductListUseCase.RequestType.Rank) {
            requestType.productPositionBeforeLoad
        } else {
            0
        }

        return LoadProductListUseCase.Result.LoadAsyncListSuccess(
            commonViewTypes,
            productPositionBeforeLoad,
            commonViewTypes.countUnmatchedEntities()
        )
    }

    /**
     * Builds FilterData from the filter list. The drawer view type falls back to GROUP_EXPANDABLE
     * when the response gives none, and ghost logging is copied only when the A/B flag is enabled.
     */
    private fun buildFilterSuccess(param: LoadProductListUseCase.Param, filterWithBrandShortcuts: SearchFilterVO, commonViewTypes: List<CommonListEntity>, dealList: DealListVO): LoadProductListUseCase.Result {
        val shortcutBarList = filterWithBrandShortcuts.shortcutBarList
        val buildFilterData: FilterData = FilterUtils.buildFilterData(filterWithBrandShortcuts.filterList)
        buildFilterData.filterDrawerViewType = if (filterWithBrandShortcuts.filterDrawerViewType != null) {
            filterWithBrandShortcuts.filterDrawerViewType
        } else {
            FilterDrawerViewType.GROUP_EXPANDABLE
        }
        if (CommonABTest.isRluxW49Enabled()) {
            buildFilterData.ghostLoggingOnScreen = filterWithBrandShortcuts.ghostLoggingOnScreen
        }
        // Merges in the filter groups from the request's async filter group list, so filter groups
        // the request already had are included in the applied filter data.
        val applyFilter = buildFilterData.mergeFilterGroups(param.asyncFilterGroupList)
        val viewToggleList = dealList.viewToggleList
        val isPartialRefresh = param.isPartialRefresh
        return LoadProductListUseCase.Result.LoadFilterSuccess(shortcutBarList, applyFilter, commonViewTypes, viewToggleList, isPartialRefresh)
    }

    /**
     * Turns the request, the arranged entities and the raw response into LoadListSuccess. The
     * first matching rule sets the scroll position, and a separate chain sets the empty status.
     * Side effects here update subscribeRepository and fashionCategoryNavigation.
     */
    private fun buildListSuccess(tripleFilterToResponse: Triple<LoadProductListUseCase.Param, List<CommonListEntity>, DealListVO>, action: CommonViewType, isLoadedWithFilters: Boolean): LoadProductListUseCase.Result {
        val triplePri = tripleFilterToResponse.first
        val tripleFilter = tripleFilterToResponse.second
        val tripleResponse = tripleFilterToResponse.third
        // Counted on the arranged entities. It is the target when the list should open at the
        // products, for example after a Rank request or a filter change.
        val startEntitySize = tripleFilter.countUnmatchedEntities()
        // For example, "5" gives index 5, while a missing value, a non-string or "abc" gives -1,
        // which skips the widget scroll rule below.
        val widgetName: Int = (tripleResponse.extraDataMap?.get("widgetName") as? String)?.toIntOrNull() ?: -1
        var loadedWithFilters = triplePri.isLoadedWithFilters
        val scrollPosition: LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition
        // Rules in order: Refresh or resetPositionOnLoading gives (0, false), Rank gives (start,
        // false), filter data gives (start, true), both loaded-with-filters flags give (start,
        // true), a widget index gives (index, true), isScrollToProduct gives (start, true), and
        // any other case gives (0, true).
        if (triplePri.requestType is LoadProductListUseCase.RequestType.Refresh) {
            scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(0, false)
        } else {
            val pathInfoVO = triplePri.firstDepthCategory
            if (pathInfoVO?.resetPositionOnLoading == true) {
                scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(0, false)
            } else {
                if (triplePri.requestType is LoadProductListUseCase.RequestType.Rank) {
                    scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(startEntitySize, false)
                } else {
                    if (triplePri.filterData != null) {
                        scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(startEntitySize, true)
                    } else {
                        // isLoadedWithFilters comes from createProductStream as a type test on a
                        // non-null NeedFilterLoad, so in practice this rule depends on the request
                        // flag. When both flags are true, the result reports false for
                        // loaded-with-filters.
                        if (isLoadedWithFilters && triplePri.isLoadedWithFilters) {
                            loadedWithFilters = false
                            scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(startEntitySize, true)
                        } else {
                            if (widgetName > -1) {
                                scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(widgetName, true)
                            } else {
                                val categoryVO = triplePri.categoryVO
                                if (categoryVO?.isScrollToProduct == true) {
                                    scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(startEntitySize, true)
                                } else {
                                    scrollPosition = LoadProductListUseCase.Result.LoadListSuccess.ScrollPosition(0, true)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Priority: a server empty page, then an EmptyDisplay from the extra data, then an empty
        // entity list, then null whenever totalCount is positive. Only a non-empty list with
        // totalCount of 0 or less reaches the shortcut and filter checks below.
        val emptyPage = tripleResponse.emptyPage
        val emptyDisplay = tripleResponse.extraDataMap?.get(ExtraDataType.EMPTY_DISPLAY.value) as? EmptyDisplayVO
        val emptyStatus: LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus?
        if (emptyPage != null) {
            emptyStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.EmptyServerDriven(emptyPage)
        } else {
            if (emptyDisplay != null) {
                emptyStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.EmptyDisplay(emptyDisplay)
            } else {
                if (tripleResponse.entityList.isEmpty()) {
                    val data = triplePri.filterData
                    val noResultText = ProductFilterUtil.makeNoResultFilterString(data?.filterGroupList)
                    emptyStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.EntityIsEmpty(noResultText)
                } else {
                    if (tripleResponse.totalCount > 0) {
                        emptyStatus = null
                    } else {
                        val filterData = triplePri.filterData
                        val exist = FilterUtils.getSelectedFilterList(filterData?.filterGroupList, FilterValueType.SORT_KEY)
                        // With more than one entity, selected filters give SelectedFilterExist.
                        // Without them, a shortcut filter bottom-sheet entity gives
                        // CategoryShortcutExist, which records whether a best-seller tab is also
                        // present, and any other list gives null.
                        if (tripleResponse.entityList.size > 1) {
                            if (exist.hasItems()) {
                                val sortText = ProductFilterUtil.makeNoResultFilterString(triplePri.filterData?.filterGroupList)
                                emptyStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.SelectedFilterExist(sortText)
                            } else {
                                val shortcutFilter = tripleResponse.entityList.firstOrNull {
                                    it.commonViewType == CommonViewType.CATEGORY_SHORTCUT_FILTER_WITH_BOTTOM_SHEET
                                }
                                if (shortcutFilter != null) {
                                    val hasBestSellerTab = tripleResponse.entityList.firstOrNull {
                                        it.commonViewType == CommonViewType.CATEGORY_BEST_SELLER_TAB
                                    } != null
                                    emptyStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.CategoryShortcutExist(hasBestSellerTab)
                                } else {
                                    emptyStatus = null
                                }
                            }
                        } else {
                            val firstEntity = tripleResponse.entityList.firstOrNull()
                            val shortcutStatus: LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus?
                            if (firstEntity != null && firstEntity is DummyEntity && firstEntity.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT) {
                                if (exist.hasItems()) {
                                    val sortText = ProductFilterUtil.makeNoResultFilterString(triplePri.filterData?.filterGroupList)
                                    shortcutStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.SelectedFilterExist(sortText)
                                } else {
                                    if (retainFilterRepository.filter != null) {
                                        val filterType = retainFilterRepository.filterType
                                        shortcutStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.RetainFilterExist(filterType)
                                    } else {
                                        val sortText = ProductFilterUtil.makeNoResultFilterString(triplePri.filterData?.filterGroupList)
                                        shortcutStatus = LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.SelectedFilterIsNotExist(sortText)
                                    }
                                }
                            } else {
                                shortcutStatus = null
                            }
                            emptyStatus = shortcutStatus
                        }
                    }
                }
            }
        }
        // The repository update happens while the result is built, before the result is emitted.
        val subscribeTitleBar = tripleResponse.titleBarInfo as? TitleBarInfoVO.SubscribeTitleBar
        if (subscribeTitleBar != null) {
            val repository = subscribeRepository
            val subscribeType = subscribeTitleBar.entity
            val wishButton = subscribeType?.wishButton
            repository.setRequestUrl(wishButton?.requestUrl)
        }

        val invisibleEntities = tripleResponse.entityList?.filter {
            it.commonViewType == CommonViewType.INVISIBLE_ENTITY
        }
        // The OOS switch value is passed on only when the response contains at least one
        // INVISIBLE_ENTITY; otherwise the result carries null.
        val emptyListToSingleOOS = if (!invisibleEntities.isNullOrEmpty()) tripleResponse.switchEmptyListToSingleOOS else null
        val requestType = triplePri.requestType
        val nextPageKey = tripleResponse.nextPageKey
        val startViewType = CommonViewType.findCommonViewType(tripleResponse.listViewType)
        val totalCount = tripleResponse.totalCount
        val navigators = tripleResponse.navigators
        val extraVOs = tripleResponse.extraVOs
        val widgetAnimation = tripleResponse.widgetAnimation
        val title = tripleResponse.title
        val extraDataMap = tripleResponse.extraDataMap
        val requestUris = tripleResponse.requestUris
        val floatingButtons = tripleResponse.floatingButtons
        // The visible list is emptied for SelectedFilterIsNotExist, and for EmptyDisplay unless
        // the fix flag is on and entities remain. For example, EmptyDisplay with the flag on and
        // three arranged entities keeps the three entities.
        val resultEntityList: List<CommonListEntity> = if ((emptyStatus is LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.EmptyDisplay && (!CommonABTest.isPlpEmptyListBehaviorFixed() || tripleFilter.isEmpty())) || emptyStatus is LoadProductListUseCase.Result.LoadListSuccess.EmptyStatus.SelectedFilterIsNotExist) {
            emptyList()
        } else {
            tripleFilter
        }
        val rankingIndex = tripleResponse.rankingIndex?.toString()
        val isBrandShortcutVisible = tripleResponse.isBrandShortcutVisible
        // Unlike resultEntityList, entityList and listSize describe the raw response before
        // arranging and brand insertion.
        val entityList = tripleResponse.entityList
        val listSize = tripleResponse.entityList.size
        val viewToggleList = tripleResponse.viewToggleList
        val promotionPresentationType = resolvePromotionType(triplePri, tripleResponse)
        val searchId = tripleResponse.searchId
        val searchBarConfig = tripleResponse.searchBarConfig
        val headerInfo = tripleResponse.headerInfo
        val totalCountText = tripleResponse.totalCountText
        val isPartialRefresh = triplePri.isPartialRefresh
        val categoryTab = tripleResponse.categoryTab
        // The response value takes precedence. When it is null, the last stored navigation is
        // reused, so a page without navigation keeps the one shown before. Only non-null values
        // are stored.
        val navigation = tripleResponse.fashionCategoryNavigation ?: fashionCategoryNavigation
        if (navigation != null) {
            fashionCategoryNavigation = navigation
        }
        return LoadProductListUseCase.Result.LoadListSuccess(
            requestType,
            nextPageKey,
            startViewType,
            totalCount,
            navigators,
            extraVOs,
            title,
            extraDataMap,
            requestUris,
            floatingButtons,
            resultEntityList,
            rankingIndex,
            action,
            isBrandShortcutVisible,
            entityList,
            listSize,
            viewToggleList,
            scrollPosition,
            loadedWithFilters,
            promotionPresentationType,
            emptyStatus,
            tripleResponse.titleBarInfo,
            searchId,
            widgetAnimation,
            searchBarConfig,
            headerInfo,
            totalCountText,
            emptyListToSingleOOS,
            isPartialRefresh,
            categoryTab,
            navigation
        )
    }

    /**
     * With non-empty navigators, the category navigator code decides the result: a promotion
     * category or a PROMOTION screen gives PromotionWithNavigator with the entities of the
     * CATEGORY extra, which may be null, and otherwise OnlyNavigator. Navigators without that code
     * give Nothing.
     */
    private fun resolvePromotionType(param: LoadProductListUseCase.Param, dealList: DealListVO): LoadProductListUseCase.Result.LoadListSuccess.PromotionType {
        val navigators = dealList.navigators
        val collection = navigators?.takeIf { it.isNotEmpty() }
        if (collection != null) {
            val promotionType: LoadProductListUseCase.Result.LoadListSuccess.PromotionType =
                if (collection.contains(NavigatorType.CATEGORY.getCode())) {
                    if (!(PromotionHelper.isPromotion(CategoryType.getCategoryType(param.categoryType)) ||
                        param.plpType == PlpType.PROMOTION)) {
                        LoadProductListUseCase.Result.LoadListSuccess.PromotionType.OnlyNavigator
                    } else {
                        LoadProductListUseCase.Result.LoadListSuccess.PromotionType.PromotionWithNavigator(
                            dealList.extraVOs?.firstOrNull { it.name == "CATEGORY" }?.entities
                        )
                    }
                } else {
                    LoadProductListUseCase.Result.LoadListSuccess.PromotionType.Nothing
                }
            return promotionType
        }

        // Reached only when navigators are null or empty. For example, a PROMOTION screen with
        // navigators that lack the category code gives Nothing, not Promotion, because that case
        // returns above.
        return if (param.plpType == PlpType.PROMOTION) {
            LoadProductListUseCase.Result.LoadListSuccess.PromotionType.Promotion
        } else LoadProductListUseCase.Result.LoadListSuccess.PromotionType.Nothing
    }

    /**
     * Only entities implementing EntityExtraDataUpdatable are updated; all others are returned as
     * they are. It is called only when the response carries the brand new arrival notice key.
     */
    private fun updateEntityExtraData(entity: CommonListEntity, extraData: Map<String, Any?>?): CommonListEntity {
        return if (entity is EntityExtraDataUpdatable) {
            entity.update(extraData)
        } else {
            entity
        }
    }

    private fun createProductStream(param: LoadProductListUseCase.Param): Observable<LoadProductListUseCase.Result> {
        logger.setParamsTTILogger(param.screenType ?: param.categoryType, param.campaignId)
        // cache makes the URL side effects and the list request run once, even though the zipped
        // result, the filter result and the three combined streams all subscribe to this Single.
        val single = resolveRequestUrl(param).cache()
        // Also cached, because the zipped result and filterSingle both subscribe to it.
        val superSingle = single.flatMap { resolveFilterLoadNeed(param, it.third) }.cache()
        val zippedSingle = Single.zip(
            superSingle,
            single,
            BiFunction { needFilterLoad: NeedFilterLoad, products: Triple<CommonViewType, List<CommonListEntity>, DealListVO> ->
                needFilterLoad to products
            }
        ).flatMap { eventPair ->
            val needFilterLoad = eventPair.first
            val products = eventPair.second
            // Carries the view type, the arranged entities and the raw deal list into the list
            // result, together with the loaded-with-filters flag.
            createListResultWithLogging(param, products.first, products.second, products.third, needFilterLoad is NeedFilterLoad)
        }.onErrorReturn { throwable ->
            when (throwable) {
                is LoadListErrorException -> LoadProductListUseCase.Result.LoadListError
                is InvalidCategoryErrorException -> LoadProductListUseCase.Result.InvalidCategoryError(
                    throwable.rCode,
                    throwable.message
                )
                else -> LoadProductListUseCase.Result.LoadListError
            }
        }

        val filterSingle = superSingle.flatMap { needFilterLoad ->
            if (needFilterLoad == NeedFilterLoad.NEED) {
                single.flatMap { products -> loadFilterAndProducts(param, products.second, products.third) }
            } else {
                Single.just<LoadProductListUseCase.Result>(LoadProductListUseCase.Result.LoadFilterError)
            }
        }.cache()
        val refreshObservable = Observable.combineLatest(
            single.toObservable(),
            filterSingle.filter { it is LoadProductListUseCase.Result.LoadFilterError }.toObservable(),
            BiFunction { products: Triple<CommonViewType, List<CommonListEntity>, DealListVO>, _: LoadProductListUseCase.Result ->
                LoadProductListUseCase.Result.LoadFilterSuccess(
                    emptyList(),
                    param.filterData,
                    products.second,
                    products.third.viewToggleList,
                    param.isPartialRefresh
                )
            }
        )
        // Waits for the list and for any filter outcome. Placeholder loads therefore start only
        // after the filter step has finished, whether it succeeded or not, but they use the
        // arranged entities from the list request rather than the filter result.
        val asyncProductsObservable = Observable.combineLatest(
            single.toObservable(),
            filterSingle.toObservable(),
            BiFunction { products: Triple<CommonViewType, List<CommonListEntity>, DealListVO>, _: LoadProductListUseCase.Result ->
                products.second to products.third
            }
        ).flatMap { eventPair ->
            loadAsyncProductList(param, eventPair.first, eventPair.second)
        }
        val asyncProductsWithSingleUrlObservable = Observable.combineLatest(
            single.toObservable(),
            filterSingle.toObservable(),
            BiFunction { products: Triple<CommonViewType, List<CommonListEntity>, DealListVO>, _: LoadProductListUseCase.Result ->
                products.second to products.third
            }
        ).flatMap { eventPair ->
            val entityList = eventPair.first
            val dealList = eventPair.second
            // The raw response size is used as the offset when collecting placeholders that carry
            // their own URLs.
            loadAsyncProductListWithSingleUrl(param, entityList, dealList.entityList.size)
        }
        // The list and filter results, both placeholder streams and the refresh fallback are
        // passed together to Observable.q0. Any error still left in the combined stream becomes
        // LoadListError.
        return Observable.q0(
            Single.C(zippedSingle, filterSingle).toObservable(),
            asyncProductsObservable,
            asyncProductsWithSingleUrlObservable,
            refreshObservable
        ).onErrorReturn { LoadProductListUseCase.Result.LoadListError }
    }

    /**
     * Chooses the URL and interceptors for the request type and then loads and arranges the list.
     * The URL is built and the fashion navigation is seeded during the call. Logging, filter
     * stripping and rank saving are wrapped in Completable.fromAction, so they run only when the
     * Single is subscribed.
     */
    private fun resolveRequestUrl(param: LoadProductListUseCase.Param): Single<Triple<CommonViewType, List<CommonListEntity>, DealListVO>> {
        val initialNavigation = param.initialFashionCategoryNavigation
        if (initialNavigation != null) {
            // Seeding the field before the load lets buildListSuccess fall back to this navigation
            // when the response has none.
            fashionCategoryNavigation = initialNavigation
        }
        val baseUrl = productListUrlProvider.provide(param.urlParams)
        val requestType = param.requestType
        val baseUrlSingle: Single<Pair<String, List<Interceptor>>>
        // Initialize and ErrorRetry use the base URL and may add the prefetcher. Every other type
        // is matched in turn, and a type not matched throws NoWhenBranchMatchedException.
        if (requestType != LoadProductListUseCase.RequestType.Initialize && requestType != LoadProductListUseCase.RequestType.ErrorRetry) {
            if (requestType == LoadProductListUseCase.RequestType.Refresh) {
                baseUrlSingle = Completable.fromAction(::logRefreshEvent).andThen(Single.just(baseUrl to param.interceptors))
            } else {
                if (requestType is LoadProductListUseCase.RequestType.Category) {
                    baseUrlSingle = Completable.fromAction { logger.logCategoryChanged(requestType.categoryId) }.andThen(Single.just(baseUrl to param.interceptors))
                } else if (requestType is LoadProductListUseCase.RequestType.Condition) {
                    baseUrlSingle = Single.just(baseUrl to param.interceptors)
                } else if (requestType is LoadProductListUseCase.RequestType.FilterShortcut) {
                    // FilterShortcut strips the filter from the section in the request type. The
                    // Rank branch instead uses the section from the request parameters.
                    baseUrlSingle = Completable.fromAction { stripFilterFromRequestUri(requestType.sectionVO) }.andThen(Single.just(baseUrl to param.interceptors))
                } else {
                    if (requestType is LoadProductListUseCase.RequestType.FilterFromDrawer) {
                        val interceptor = if (requestType.isHideProductListProgressBar) {
                            // Drawer filtering can hide the list progress bar by passing the
                            // request's interceptors through withoutProgressHandlers.
                            withoutProgressHandlers(param.interceptors)
                        } else {
                            param.interceptors
                        }
                        baseUrlSingle = Completable.fromAction { stripFilterFromRequestUri(requestType.sectionVO) }.andThen(Single.just(baseUrl to interceptor))
                    } else if (requestType is LoadProductListUseCase.RequestType.Link) {
                        val url = requestType.url
                        // A Link request uses its own URL when it has one and falls back to the
                        // base URL otherwise.
                        baseUrlSingle = if (url == null) {
                            Single.just(baseUrl to param.interceptors)
                        } else {
                            Single.just(url to param.interceptors)
                        }
                    } else if (requestType is LoadProductListUseCase.RequestType.Rank) {
                        val requestRank = Completable.fromAction { stripFilterFromRequestUri(param.sectionVO) }
                        // The rank is saved through plpSharedPreferenceRepository only when the
                        // section has a non-empty rankKey; otherwise Completable.complete() is
                        // used and nothing is stored.
                        val saveRank = param.sectionVO?.rankKey
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { key ->
                                plpSharedPreferenceRepository.setSharedPref(key, requestType.rank)
                            } ?: Completable.complete()
                        baseUrlSingle = requestRank.a(saveRank).andThen(Single.just(baseUrl to param.interceptors))
                    } else {
                        if (requestType !is LoadProductListUseCase.RequestType.FbiFilter) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The FBI URL is derived from the base URL using the out-of-stock, keyword
                        // and price-drop options of the request.
                        val fbiUrl = fbiFilterUrlOperator.updateFbiFilterParam(baseUrl, requestType.isOosFilterChecked, requestType.searchKeyword, requestType.isPriceDropSelected)
                        baseUrlSingle = Completable.fromAction(::logFbiRefreshEvent).andThen(Single.just(fbiUrl to param.interceptors))
                    }
                }
            }
        } else if (CommonABTestMap.isProductListPrefetcherV2Enabled()) {
            // The prefetcher is placed first, ahead of the request's own interceptors.
            val interceptors: MutableList<Interceptor> = mutableListOf(imagePrefetcherFactory.createProductListPrefetcherV2())
            interceptors.addAll(param.interceptors)
            baseUrlSingle = Single.just(baseUrl to interceptors as List<Interceptor>)
        } else {
            baseUrlSingle = Single.just(baseUrl to param.interceptors)
        }
        return baseUrlSingle.flatMap { loadProductsWithInterceptors(it) }
    }

    private fun loadProductsWithInterceptors(
        urlWithInterceptors: Pair<String, List<Interceptor>>
    ): Single<Triple<CommonViewType, List<CommonListEntity>, DealListVO>> {
        val (url, interceptors) = urlWithInterceptors
        // The validators are always appended after the caller's interceptors.
        return productRepository.loadProductList(url, interceptors + listOf(apiValidator, availabilityValidator))
            .map { dealList ->
                val viewType = CommonViewType.findCommonViewType(dealList.listViewType)
                val entities = filterGroupedEntities(viewType, dealList)
                val extraDataMap = dealList.extraDataMap
                val updatedEntities = if (containsBrandNewArrival(extraDataMap)) {
                    entities.map { updateEntityExtraData(it, extraDataMap) }
                } else {
                    entities
                }
                Triple(viewType, updatedEntities, dealList)
            }
    }

    /**
     * Both refresh helpers send the same refresh log; FBI filter requests reuse it.
     */
    private fun logRefreshEvent() { logger.logOnRefresh() }
    private fun logFbiRefreshEvent() { logger.logOnRefresh() }

    /**
     * Each call builds a new stream from the given parameters. The list repository is called only
     * once the returned Observable is subscribed.
     */
    override fun invoke(params: LoadProductListUseCase.Param): Observable<LoadProductListUseCase.Result> {
        return createProductStream(params)
    }

    /**
     * NEED triggers the filter request. URL_IS_EMPTY means a filter was wanted but no searchFilter
     * URI was sent, and NO_NEED means reset type NONE, or no results and no selected filters. Both
     * non-NEED values lead to LoadFilterError.
     */
    private enum class NeedFilterLoad {
        NEED,
        URL_IS_EMPTY,
        NO_NEED
    }

    @Volatile
    private var fashionCategoryNavigation: FashionCategoryNavigationVO? = null
}
