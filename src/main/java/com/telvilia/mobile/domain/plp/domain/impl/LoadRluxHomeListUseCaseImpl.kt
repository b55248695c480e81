/*
 * Loads the product list for an Rlux home screen as an RxJava Single and turns it into a
 * LoadRluxHomeListUseCase.Result. invoke fetches the intent section's request URI as it is.
 * loadByType picks a URL by load type, appends filter version, source type and selected-tab query
 * params, and fetches through getListData. getListData serves tab reloads from
 * RluxHomeCacheRepository before asking ProductRepository, and it stores tab and untyped loads
 * back into that cache. Each successful list gets its section from resolveSection, and filter
 * loads also get an empty-state description from buildEmptyInfo; any error becomes Result.Error.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.RluxEmptyListWithFilterEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.plp.common.util.setQueryParam
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.data.repository.RluxHomeCacheRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadRluxHomeListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.countUnmatchedEntities
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor
import com.telvilia.mobile.domain.plp.presentation.model.RluxHomeIntentData
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil

import io.reactivex.rxjava3.core.Single

/**
 * latencyInteractor is a var so resetLatencyTrackerInteractor can replace it; every fetch reads
 * its logInterceptorList at the moment the request is built.
 */
class LoadRluxHomeListUseCaseImpl(
    private val intentData: RluxHomeIntentData,
    private val productRepository: ProductRepository,
    private var latencyInteractor: LatencyInteractor,
    private val productListUrlProvider: IProductListUrlProvider,
    private val rluxSharedPref: RluxSharedPref,
    private val cacheRepository: RluxHomeCacheRepository,
) : LoadRluxHomeListUseCase {

    /**
     * Returns Error without a request when the intent has no section or no requestUri; unlike
     * loadByType it does not fall back to the category's section, adds no query params and
     * bypasses the cache.
     */
    override fun invoke(params: Unit): Single<LoadRluxHomeListUseCase.Result> {
        val requestUri = intentData.section?.requestUri
            ?: return Single.just(LoadRluxHomeListUseCase.Result.Error)

        // The fetched DealListVO is changed in place, with its section overwritten by
        // resolveSection() before it is wrapped in Success.
        return productRepository.loadProducts(requestUri, latencyInteractor.logInterceptorList)
            .map { dealListVO ->
                dealListVO.section = resolveSection()
                LoadRluxHomeListUseCase.Result.Success(
                    dealListVO = dealListVO,
                )
            }
            .onErrorReturn { toErrorResult(it) }
    }

    override fun loadByType(
        type: LoadRluxHomeListUseCase.LoadType?,
        listLogger: ProductListImpressionInteractor?,
        sourceType: String?,
    ): Single<LoadRluxHomeListUseCase.Result> {
        // Destructures into (url, isPartialRefresh, refreshFromIndex); only ReloadByTab can
        // produce a partial refresh, the other branches use false and -1.
        val (url, isPartialRefresh, refreshFromIndex) = when (type) {
            is LoadRluxHomeListUseCase.LoadType.LoadByFilter -> {
                val listUrl = buildListUrl(type.params)
                Triple(listUrl, false, -1)
            }

            is LoadRluxHomeListUseCase.LoadType.ReloadByTab -> {
                // A null partialRefresh counts as false; the refresh index comes from the load
                // type, not from the tab.
                Triple(type.tabVO.targetUrl, type.tabVO.partialRefresh ?: false, type.refreshFromIndex)
            }

            else -> {
                // Any other type, including null and ReloadByFilter, uses the intent section's
                // URI, then the category section's URI; if both are null the call returns Error
                // below.
                val initUrl = intentData.section?.requestUri
                    ?: intentData.categoryVO?.section?.requestUri
                Triple(initUrl, false, -1)
            }
        }

        if (url == null) {
            return Single.just(LoadRluxHomeListUseCase.Result.Error)
        }

        // A null sourceType becomes an empty string, which appendFilterParams skips, so no
        // sourceType param is added.
        val urlWithFilter = appendFilterParams(url, sourceType.orEmpty())
        return getListData(urlWithFilter, type)
            .doOnSuccess { dealListVO ->
                listLogger?.let {
                    // Impression logging sees the list before map overwrites its section, and it
                    // also runs for cache hits, because getListData returns those through
                    // Single.just.
                    it.doListImpressionLog(dealListVO.loggingVO)
                    it.makeImpressionLogData(dealListVO)
                }
            }
            .map { dealListVO ->
                dealListVO.section = resolveSection()

                // Unmatched entities are counted only for filter loads and filter reloads; every
                // other type uses 0.
                val clippedCount = when (type) {
                    is LoadRluxHomeListUseCase.LoadType.LoadByFilter,
                    is LoadRluxHomeListUseCase.LoadType.ReloadByFilter,
                    -> countUnmatchedEntities(dealListVO.entityList)

                    else -> 0
                }
                // hasMore depends only on the load type, not on the response.
                val hasMore = type is LoadRluxHomeListUseCase.LoadType.LoadByFilter ||
                    type is LoadRluxHomeListUseCase.LoadType.ReloadByFilter
                // Empty-state info needs the filter params, so it is built only for LoadByFilter.
                val emptyInfo = if (type is LoadRluxHomeListUseCase.LoadType.LoadByFilter) {
                    buildEmptyInfo(dealListVO, type.params)
                } else {
                    null
                }
                // A non-null scrollPosition replaces the clipped count, e.g. scrollPosition 3 with
                // 5 unmatched entities gives position 3; otherwise clippedCount is used.
                val adjustedClipped = emptyInfo?.scrollPosition ?: clippedCount

                // A partial refresh reports refreshFromIndex as both position and refreshFromIndex
                // and ignores adjustedClipped.
                if (isPartialRefresh) {
                    LoadRluxHomeListUseCase.Result.PartialRefresh(
                        dealListVO = dealListVO,
                        position = refreshFromIndex,
                        hasMore = hasMore,
                        emptyInfo = emptyInfo,
                        refreshFromIndex = refreshFromIndex,
                    )
                } else {
                    LoadRluxHomeListUseCase.Result.Success(
                        dealListVO = dealListVO,
                        position = adjustedClipped,
                        hasMore = hasMore,
                        emptyInfo = emptyInfo,
                    )
                }
            }
            .onErrorReturn { toLoadErrorResult(it) }
    }

    /**
     * Clears the repository that getListData reads for tab reloads.
     */
    override fun clearCache() {
        cacheRepository.clearCache()
    }

    /**
     * Only calls made after this one use the new interactor's interceptors; Singles built earlier
     * keep the list they captured.
     */
    override fun resetLatencyTrackerInteractor(interactor: LatencyInteractor) {
        latencyInteractor = interactor
    }

    /**
     * A missing entrySize becomes 0, and two positional slots of the URL parameters are passed as
     * null.
     */
    private fun buildListUrl(params: LoadRluxHomeListUseCase.Params): String {
        return productListUrlProvider.provide(
            ProductListUrlProvider.Param(
                resolveSection(),
                params.nextPageKey,
                params.cartSessionId,
                null,
                params.targetFilter,
                params.entrySize ?: 0,
                null,
                productListPagingStrategy = params.productListPagingStrategy,
            ),
        )
    }

    /**
     * Falls back from the intent's converted HomeSectionVO to the category's SectionVO, then to a
     * new empty SectionVO, so the result is never null.
     */
    fun resolveSection(): SectionVO {
        return intentData.section?.let { toSectionVO(it) }
            ?: intentData.categoryVO?.section
            ?: SectionVO()
    }

    /**
     * Adds filterVersion=V2, sourceType and tabId in that order, and skips any entry whose value
     * is empty, so an empty selected tab adds no tabId; removeEmpty is true only for sourceType.
     */
    fun appendFilterParams(url: String, sourceType: String): String {
        var result = url
        val params = mapOf(
            FILTER_VERSION_KEY to FILTER_VERSION_VALUE,
            SOURCE_TYPE_KEY to sourceType,
            "tabId" to rluxSharedPref.selectedTab,
        )
        params.forEach { (key, value) ->
            if (value.isEmpty()) return@forEach
            result = result.setQueryParam(key, value, removeEmpty = key == SOURCE_TYPE_KEY)
        }
        return result
    }

    fun buildEmptyInfo(
        dealListVO: DealListVO,
        params: LoadRluxHomeListUseCase.Params,
    ): LoadRluxHomeListUseCase.EmptyInfo? {
        // A totalCount of zero or below marks the empty state as global.
        val isTotalCountZero = dealListVO.totalCount <= 0

        // An empty entity list always yields info, titled from the response's own filter list,
        // even when totalCount is positive.
        if (dealListVO.entityList.isEmpty()) {
            return LoadRluxHomeListUseCase.EmptyInfo(
                title = ProductFilterUtil.makeNoResultFilterString(dealListVO.filterList),
                isGlobalEmpty = isTotalCountZero,
            )
        }

        // With entities present and a positive total, no empty state is reported.
        if (dealListVO.totalCount > 0) return null

        // Selected filters are read from the request's filter groups, not from the response.
        val selectedFilters = FilterUtils.getSelectedFilterList(
            params.filterData?.filterGroupList,
            FilterValueType.SORT_KEY,
        )

        // Two or more entities with no total only become an empty state when at least one filter
        // is selected.
        if (dealListVO.entityList.size > 1) {
            if (!selectedFilters.hasItems()) return null

            // Fill in the message of the empty-list entity and remember where the filter shortcut sits
            var hasEmptyListEntity = false
            var placeholderIdx: Int? = null
            // Every RluxEmptyListWithFilterEntity gets the no-result message; placeholderIdx keeps
            // the index of the last SEARCH_FILTER_SHORTCUT dummy, or stays null if there is none.
            dealListVO.entityList.forEachIndexed { idx, ent ->
                when {
                    ent is RluxEmptyListWithFilterEntity -> {
                        ent.message = ProductFilterUtil.makeNoResultFilterString(params.filterData?.filterGroupList)
                        hasEmptyListEntity = true
                    }
                    ent is DummyEntity && ent.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT -> {
                        placeholderIdx = idx
                    }
                }
            }
            // The arguments go positionally in the constructor's order: title, global-empty flag,
            // empty-entity flag, then shortcut index.
            return LoadRluxHomeListUseCase.EmptyInfo(
                ProductFilterUtil.makeNoResultFilterString(params.filterData?.filterGroupList),
                isTotalCountZero,
                hasEmptyListEntity,
                placeholderIdx,
            )
        }

        // Exactly one entity is left at this point, and it yields info only when it is the
        // filter-shortcut dummy.
        val entity = dealListVO.entityList.firstOrNull()
        if (entity is DummyEntity && entity.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT) {
            if (selectedFilters.hasItems()) {
                return LoadRluxHomeListUseCase.EmptyInfo(
                    title = ProductFilterUtil.makeNoResultFilterString(params.filterData?.filterGroupList),
                    isGlobalEmpty = isTotalCountZero,
                )
            }
            return LoadRluxHomeListUseCase.EmptyInfo(
                title = ProductFilterUtil.makeNoResultFilterString(params.filterData?.filterGroupList),
                isGlobalEmpty = isTotalCountZero,
            )
        }
        return null
    }

    /**
     * Only ReloadByTab reads the cache, and a hit returns without a network call.
     */
    fun getListData(
        url: String,
        type: LoadRluxHomeListUseCase.LoadType?,
    ): Single<DealListVO> {
        if (type is LoadRluxHomeListUseCase.LoadType.ReloadByTab) {
            cacheRepository.getListDataByTab(url)?.let {
                return Single.just(it)
            }
        }

        // Network results are saved under the full URL, with its appended params, for ReloadByTab
        // and for a null type, so initial loads fill the cache that later tab reloads read.
        return productRepository.loadProducts(url, latencyInteractor.logInterceptorList)
            .doOnSuccess { dealListVO ->
                if (type is LoadRluxHomeListUseCase.LoadType.ReloadByTab || type == null) {
                    cacheRepository.saveListDataByTab(url, dealListVO)
                }
            }
    }

    /**
     * Copies id, title and requestUri into a new SectionVO and carries sourceType over.
     */
    private fun toSectionVO(section: HomeSectionVO): SectionVO {
        return SectionVO(section.id, section.title, section.requestUri).apply {
            sourceType = section.sourceType
        }
    }

    /**
     * The throwable is discarded; every failure becomes the same Error.
     */
    private fun toErrorResult(throwable: Throwable): LoadRluxHomeListUseCase.Result {
        return LoadRluxHomeListUseCase.Result.Error
    }

    /**
     * Same mapping as toErrorResult, used by loadByType.
     */
    private fun toLoadErrorResult(throwable: Throwable): LoadRluxHomeListUseCase.Result {
        return LoadRluxHomeListUseCase.Result.Error
    }

    companion object {
        private const val FILTER_VERSION_KEY = "filterVersion"
        private const val FILTER_VERSION_VALUE = "V2"
        private const val SOURCE_TYPE_KEY = "sourceType"
    }
}
