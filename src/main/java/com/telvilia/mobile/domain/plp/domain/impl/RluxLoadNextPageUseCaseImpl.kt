/*
 * Loads the next page of a product list as an Observable of results. loadData first decides
 * whether to fetch at all, based on the next page key and how close the last shown index is to the
 * end of the list. loadNextProductsStream then fetches one page through loadNextPage, which builds
 * the URL, adds the selected tab, drops empty groups and appends the page to the existing list. If
 * the fetched page is empty but has another key, the stream fetches one further page, at most
 * once. The PlpABTest flag decides whether the newly appended items and the request key are also
 * reported on their own.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.common.util.setQueryParam
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RluxLoadNextPageUseCase
import com.telvilia.mobile.domain.plp.monitoring.logger.ProductListImpressionInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class RluxLoadNextPageUseCaseImpl(
    private val productRepository: ProductRepository,
    private val productListUrlProvider: IProductListUrlProvider,
    private val rluxSharedPref: RluxSharedPref,
) : RluxLoadNextPageUseCase {
    /**
     * Passes no impression interactor, so no impression log data is made on this path.
     */
    override fun invoke(params: LoadNextProductListUseCase.Param): Observable<LoadNextProductListUseCase.Result> {
        return loadData(params, null)
    }

    /**
     * The Triple holds the raw response, the old list plus the filtered new items, and the new
     * items alone.
     */
    fun loadNextPage(
        params: LoadNextProductListUseCase.Param,
        impessionInteractor: ProductListImpressionInteractor?
    ): Single<Triple<DealListVO, List<CommonListEntity>/*전체목록*/, List<CommonListEntity>/*추가된목록*/>> {
        // The provider builds the URL first; the tab query parameter is added to its output
        // afterwards.
        val nextPageUrl = appendSelectedTab(productListUrlProvider.provide(params.urlParams))

        return productRepository.loadProductList(nextPageUrl)
            .doOnSuccess {
                // Impression data is built from the raw response, before empty groups are filtered
                // out.
                impessionInteractor?.makeImpressionLogData(it)
            }.map { dealListVo ->
                val appendList = filterEmptyGroups(params, dealListVo)
                val joinedList = params.list + appendList
                // With the flag off the third element is always empty, so callers only work with
                // the joined list.
                val appendingList = if (!PlpABTest.isPartialRefreshFilterFixEnabled()) {
                    // 아닌 케이스에는 filter 인자를 신경쓰지 않는다.
                    emptyList()
                } else {
                    appendList
                }
                Triple(dealListVo, joinedList, appendingList)
            }
    }

    /**
     * Converts the response entities with the selected view type, then keeps everything except
     * group entities whose entityList is null or empty. An empty MixedProductGroupEntity is still
     * kept when its invalidWidget is non-null.
     */
    fun filterEmptyGroups(
        params: LoadNextProductListUseCase.Param,
        dealListVo: DealListVO
    ): List<CommonListEntity> {
        val currentViewType = params.selectedViewType
        return ListItemEntityUtil.getConvertedProductEntityList(
            dealListVo.entityList,
            currentViewType,
            null,
            null,
            currentViewType
        ).filter { entity ->
            if (entity is GroupBase) {
                val entityList = entity.entityList
                val entityListEmpty = entityList.isNullOrEmpty()
                if (entityListEmpty && (entity !is MixedProductGroupEntity || entity.invalidWidget == null)) // filter all empty groups except INVALIDWIDGET
                    return@filter false
            }

            return@filter true
        }
    }

    fun loadNextProductsStream(
        params: LoadNextProductListUseCase.Param,
        shouldCheckNextAfterEmpty: Boolean,
        impessionInteractor: ProductListImpressionInteractor?
    ): Observable<LoadNextProductListUseCase.Result> {
        // Without a key nothing is requested and a single Nothing is emitted.
        val nextPageKey = params.nextPageKey
        if (nextPageKey.isNullOrEmpty()) {
            return Observable.just(LoadNextProductListUseCase.Result.Nothing)
        } else {
            // cache() lets both subscribers below, the result mapping and the empty-page check,
            // share one request instead of sending two.
            val nextPageResultSingle = loadNextPage(params, impessionInteractor).cache()
            val nextPageListResult = nextPageResultSingle
                .map<LoadNextProductListUseCase.Result> { (dealListVo, joinedProductList, appendingList) ->
                    if (!PlpABTest.isPartialRefreshFilterFixEnabled()) {
                        LoadNextProductListUseCase.Result.LoadNextListSuccess(
                            productList = joinedProductList,
                            nextPageKey = dealListVo.nextPageKey,
                            totalCount = dealListVo.totalCount,
                        )
                    } else {
                        LoadNextProductListUseCase.Result.LoadNextListSuccess(
                            productList = joinedProductList,
                            nextPageKey = dealListVo.nextPageKey,
                            totalCount = dealListVo.totalCount,
                            appendingProductList = appendingList,
                            requestNextPageKey = params.nextPageKey
                        )
                    }

                }.onErrorReturn {
                    // Load errors are turned into Nothing only in this branch.
                    LoadNextProductListUseCase.Result.Nothing
                }
            val nextPageListStream = nextPageListResult.toObservable()

            val emptyListReloadSingle =
                nextPageResultSingle
                    .flatMapObservable { (dealListVo, newProductList) ->
                        if (!shouldCheckNextAfterEmpty || (!dealListVo.entityList.isNullOrEmpty() || !hasText(
                                dealListVo.nextPageKey
                            ))
                        ) {
                            Observable.just(LoadNextProductListUseCase.Result.Nothing)
                        } else {
                            // Only a ProductListUrlProvider.Param can be copied with the new key;
                            // any other urlParams type ends the chain with Nothing.
                            val nextParams =
                                (params.urlParams as? ProductListUrlProvider.Param)
                                    ?.copy(nextPageKey = dealListVo.nextPageKey)
                            if (nextParams == null) {
                                Observable.just(LoadNextProductListUseCase.Result.Nothing)
                            } else {
                                // The recursive call passes false, so at most one extra page
                                // follows an empty one, and it carries the joined list forward as
                                // its base list.
                                loadNextProductsStream(
                                    params = params.copy(
                                        nextPageKey = dealListVo.nextPageKey,
                                        list = newProductList,
                                        urlParams = nextParams
                                    ),
                                    false,
                                    impessionInteractor
                                )
                            }
                        }
                    }

            // Subscribers can get more than one result from this merge, for example a success for
            // the empty page followed by the follow-up page's result or Nothing.
            return Observable.merge(nextPageListStream, emptyListReloadSingle)
        }
    }

    override fun loadData(
        params: LoadNextProductListUseCase.Param,
        impessionInteractor: ProductListImpressionInteractor?
    ): Observable<LoadNextProductListUseCase.Result> {
        // Example: a list of 30 items in DOUBLE_GRID gives a prefetch index of 25, so a
        // lastItemIndex of 25 or less returns Nothing and 26 starts a load. Other view types need
        // an index above 20.
        if (params.nextPageKey.isNullOrEmpty() || params.lastItemIndex <= getPrefetchIndex(
                params.list,
                params.selectedViewType
            )
        ) {
            return Observable.just(LoadNextProductListUseCase.Result.Nothing)
        }
        return loadNextProductsStream(params, true, impessionInteractor)
    }

    /**
     * The result is list.size minus 5 for DOUBLE_GRID and minus 10 otherwise, and it can be
     * negative: a 3-item list in DOUBLE_GRID gives -2.
     */
    fun getPrefetchIndex(list: List<CommonListEntity>, productViewType: CommonViewType): Int =
        (if (productViewType == CommonViewType.DOUBLE_GRID) {
            5
        } else {
            10
        }).let { listSize -> list.size - listSize }

    fun appendSelectedTab(url: String): String {
        return with(rluxSharedPref) {
            // An empty selectedTab leaves the URL unchanged; otherwise the tabId parameter is set
            // to it.
            selectedTab.takeIf { it.isNotEmpty() }?.run {
                url.setQueryParam("tabId", this)
            } ?: url
        }
    }
}
