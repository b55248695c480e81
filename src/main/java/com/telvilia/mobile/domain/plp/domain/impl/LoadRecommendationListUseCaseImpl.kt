/*
 * Loads a recommendation deal list for a product listing screen and turns each response into a
 * Result carrying items, tab labels, empty-state data and a grown response cache. invoke builds
 * the request URL from the selected tab or the base request URL, returns Nothing without loading
 * when the chosen filter tab is already current, and otherwise checks the response cache before
 * going to the repository. A cache hit builds its result from the stored DealListVO without a
 * network call; a miss goes through loadProducts, which fetches, maps with toLoadResult and turns
 * errors into LoadListError. The cache is not kept in this class: it arrives in Param and leaves
 * inside LoadListSuccess, so hits depend on the caller passing back the map it last received.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Param
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.RequestType.FilterTabSelected
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.RequestType.Initialize
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result.LoadListSuccess
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result.LoadListSuccess.EmptyStatus.EmptyDisplay
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result.LoadListSuccess.EmptyStatus.EmptyDisplayCustom
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result.LoadListSuccess.EmptyStatus.EmptyServerDriven
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase.Result.Nothing
import com.telvilia.mobile.domain.plp.dto.recommendation.RecomExposeFilterEntity
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger
import com.telvilia.mobile.domain.plp.util.url.IRecommendationListUrlProvider
import com.telvilia.mobile.domain.plp.util.url.RecommendationListUrlProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Stateless apart from its three collaborators, so the same instance can serve repeated calls with
 * different Param values.
 */
class LoadRecommendationListUseCaseImpl(
    private val productListUrlProvider: IRecommendationListUrlProvider,
    private val productRepository: ProductRepository,
    private val recommendationListLogger: RecommendationListLogger
) : LoadRecommendationListUseCase {

    /**
     * Network path: the logger's latency interceptors come first in the list handed to the
     * repository, followed by the caller's own interceptors.
     */
    private fun loadProducts(
        params: LoadRecommendationListUseCase.Param,
        url: String
    ): Observable<Result> = productRepository
        .requestDealList(url, recommendationListLogger.latencyInterceptors + params.interceptors)
        .n(recommendationListLogger::setSelectedToggleViewType)
        .map { toLoadResult(params, it) }
        .onErrorReturn(::toErrorResult)
        .toObservable()

    /**
     * Every throwable maps to the same LoadListError and the cause is dropped, so through
     * onErrorReturn the stream emits an error result instead of ending with an error.
     */
    private fun toErrorResult(it: Throwable): Result = Result.LoadListError

    /**
     * The URL computed here serves both as the cache key and as the address fetched on a cache
     * miss.
     */
    override fun invoke(params: Param): Observable<Result> {
        // getOrNull yields null for a missing label list or for a position that is negative or
        // past the end, so the base requestUrl is used instead.
        val selectedLabel = params.labelList?.getOrNull(params.selectedTabPosition)
        val requestUrl: String? = selectedLabel?.requestUri ?: params.requestUrl
        val url = productListUrlProvider.provide(
            RecommendationListUrlProvider.Param(
                requestUrl = requestUrl,
                nextPageKey = params.nextPageKey,
                searchQuery = params.searchQuery
            )
        )
        
        return when (params.requestType) {
            Initialize -> Observable
                .just(url)
            FilterTabSelected -> {
                // 선택한 Tab이 현재 Tab과 동일하면 데이터를 새로 불러오지 않도록 합니다.
                if (params.selectedTabPosition == params.currentTabPosition) {
                    // Here Nothing is the imported Result.Nothing, not Kotlin's Nothing type; the
                    // early return skips the cache lookup and the network.
                    return Observable.just(Nothing)
                }
                // 선택한 Tab이 기존에 요청한 데이터일 경우 새로 불러오지 않도록 합니다.
                Completable
                    .t {
                        // Tab-click logging happens only when both the label and its logging data
                        // are non-null.
                        selectedLabel?.logging?.let(recommendationListLogger::logTabClick)
                    }
                    .c(Observable.just(url))
            }
        }
            .flatMap {
                // Cache keys are the moreUrl values stored by toLoadResult, so a hit needs the
                // same tab URI, nextPageKey and searchQuery as the earlier response.
                params.responseCache[it]?.let { dealListData ->
                    Single.C(
                        Single.just(toLoadResult(params, dealListData)),
                        dealListData.selectToggleViewTypeSingle()
                    )
                        .toObservable()
                }
                ?: loadProducts(
                    params,
                    url
                )
            }
    }

    /**
     * fromCallable defers the logger update until subscription instead of running it when the
     * Single is built.
     */
    private fun DealListVO.selectToggleViewTypeSingle(): Single<Result> {
        return Single
            .fromCallable {
                applySelectedToggleViewType(this)
            }
    }

    /**
     * Used only for its effect on the logger; the returned Result.Nothing carries no data.
     */
    private fun applySelectedToggleViewType(dealListData: DealListVO): Result {
        recommendationListLogger.setSelectedToggleViewType(dealListData)

        return Nothing
    }

    private fun toLoadResult(params: Param, dealListData: DealListVO): Result {
        val listViewType = CommonViewType.findCommonViewType(dealListData.listViewType)
        // A null result from arrangeItems becomes an empty list, which then drives the empty-state
        // branches below.
        val items = dealListData.dealList.toItemEntities(listViewType)
        val (selectedTabIndex, selectedTabInfo) = dealListData.labelData.findSelectedLabel()
        // Falls back to params.requestUrl, or an empty string, when the response has no selected
        // label; LoadListSuccess.tabRequestUri gets no such fallback and stays null.
        val tabRequestUri = selectedTabInfo?.requestUri ?: params.requestUrl.orEmpty()
        // Becomes this response's key in the returned cache; Map plus gives a new map, and an
        // existing entry under the same key is replaced.
        val moreUrl = productListUrlProvider.provide(
            RecommendationListUrlProvider.Param(
                requestUrl = tabRequestUri,
                nextPageKey = params.nextPageKey,
                searchQuery = params.searchQuery
            )
        )
        val emptyPage = dealListData.emptyPage
        // Checked in order: a server empty page wins over a custom EmptyDisplayVO in extraDataMap,
        // which wins over the default EmptyDisplay; any non-empty item list gives null.
        val emptyStatus = when {
            (items.isEmpty() && emptyPage != null) -> EmptyServerDriven(emptyPage)
            (items.isEmpty() && dealListData.extraDataMap?.get(ExtraDataType.EMPTY_DISPLAY.value) is EmptyDisplayVO) -> {
                // The preceding condition already found an EmptyDisplayVO under this key, which
                // means the map is non-null at this point.
                EmptyDisplayCustom(dealListData.extraDataMap!![ExtraDataType.EMPTY_DISPLAY.value] as EmptyDisplayVO)
            }
            (items.isEmpty() && dealListData.extraDataMap?.get(ExtraDataType.EMPTY_DISPLAY.value) !is EmptyDisplayVO) -> EmptyDisplay
            else -> null
        }

        return LoadListSuccess(
            items = items,
            itemTotalCount = dealListData.entityList.size,
            loggingVO = dealListData.loggingVO,
            nextPageTitle = dealListData.title,
            lastKey = dealListData.nextPageKey,
            listViewType = listViewType,
            extraDataMap = dealListData.extraDataMap,
            responseCache = params.responseCache + mapOf(moreUrl to dealListData),
            labelList = dealListData.labelData,
            selectedTabIndex = selectedTabIndex,
            selectedTabInfo = selectedTabInfo,
            tabRequestUri = selectedTabInfo?.requestUri,
            expose = if (items.isNotEmpty()) {
                // Expose filter data is built only when there are items; an empty list gets null.
                RecomExposeFilterEntity().also {
                    it.itemTotalCount = dealListData.totalCount
                    it.viewToggle = dealListData.viewToggleList
                    it.listViewType = listViewType
                }
            } else {
                null
            },
            emptyStatus = emptyStatus,
            snackbarInfo = dealListData.snackbarInfo,
            pageInfo = dealListData.pageInfo,
            titleBarInfo = dealListData.titleBarInfo
        )
    }

    /**
     * For labels [a, b(selected), c] this gives 1 to b; with no selected label, a null list or a
     * null receiver it gives -1 to null, because indexOfFirst returns -1 and getOrNull(-1) is
     * null.
     */
    private fun LabelDataVO?.findSelectedLabel(): Pair<Int, LabelVO?> {
        val labelList = this?.labelList
        val selectedLabelIndex = labelList?.indexOfFirst {
            it.selected
        } ?: -1
        val selectedLabelInfo = labelList?.getOrNull(selectedLabelIndex)

        return selectedLabelIndex to selectedLabelInfo
    }

    private fun List<CommonListEntity>.toItemEntities(listViewType: CommonViewType) =
        ListItemEntityUtil.arrangeItems(this,
            listViewType,
            null,
            null,
            listViewType)
            .orEmpty()
}
