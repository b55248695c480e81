/*
 * Loads the next page of a product list once scrolling passes a prefetch threshold, then fills
 * placeholder entries whose content comes from separate URLs. invoke checks the threshold and
 * hands off to loadNextProductsStream. That method fetches the page once through a cached Single
 * and shares it across three merged streams: the appended-list result, per-placeholder loads, and
 * one assist fetch of a further page when the page came back empty but still has a next key.
 * Placeholder loads all mutate one shared copy of the list, splicing in received items or dropping
 * failed placeholders, and each emits a result carrying that list. A caller can therefore receive
 * several results per invocation, in completion order.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.plp.common.util.toObservable2
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.collectAsyncUrlEntities
import com.telvilia.mobile.domain.plp.domain.contract.countUnmatchedEntities
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * PLP 상품 리스트 비동기 프리패칭 및 페이징 처리를 담당하는 UseCase의 구현체.
 * API 호출, 결과 매핑, 각종 인터셉터를 제어하여 추가 상품 리스트를 로드한다.
 */
class LoadNextProductListUseCaseImpl(
    private val logger: ProductListLogger,
    private val productRepository: ProductRepository,
    private val productListUrlProvider: IProductListUrlProvider,
    private val plpApiSecondaryValidator: EcommerceAbnormalApiValidationInterceptor,
    private val plpAvailabilityValidatorInterceptor: AvailabilityValidationInterceptor,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) : LoadNextProductListUseCase {

    /**
     * 비동기 요청 성공 시 받아온 DealListVO의 상품 리스트를 기존의 DummyEntity(Placeholder)에 바인딩하여 업데이트한다.
     * @param entity 비동기로 업데이트될 더미 엔티티
     * @param vo 실제 상품 정보를 포함하는 리스트 VO
     * @return 데이터가 주입된 DummyEntity
     */
    private fun bindDealList(entity: DummyEntity, vo: DealListVO): DummyEntity {
        // Only non-always-update entities get the received flag; an always-update entity keeps its
        // flag as it was, so buildLoadResult splices it only if that flag was already set.
        if (!entity.isAlwaysUpdate && !entity.isDataReceived) {
            entity.isDataReceived = true
        }

        val entities = vo.entityList
        for (e in entities) {
            // The placeholder's listener is copied to every ListItemEntity child, and only when it
            // is non-null, so a child's own listener is never overwritten with null.
            if (e is ListItemEntity && entity.itemEventListener != null) {
                e.itemEventListener = entity.itemEventListener
            }
        }
        // The placeholder keeps its identity and now holds the fetched items, which is what
        // buildLoadResult looks up by indexOf.
        entity.entityList = entities
        return entity
    }

    /**
     * DealListVO에서 전달받은 원시(Raw) 데이터를 화면 배치 뷰타입에 맞게 필터링 및 정렬한다.
     * 빈 그룹은 제외한다.
     * @param param 현재 요청 파라미터 (ViewType 포함)
     * @param vo 원본이 되는 상품 리스트 결과
     * @return UI에 렌더링될 준비가 된 항목들의 리스트
     */
    private fun collectVisibleEntities(param: LoadNextProductListUseCase.Param, vo: DealListVO): List<CommonListEntity> {
        // The selected view type is passed in both type positions, so items are arranged for the
        // current layout only.
        val arrangedList = ListItemEntityUtil.arrangeItems(
            vo.entityList,
            param.selectedViewType,
            null,
            null,
            param.selectedViewType
        )

        val baseEntityList = ArrayList<CommonListEntity>()
        if (arrangedList != null) {
            for (entity in arrangedList) {
                val group = entity as? GroupBase
                if (group != null) {
                    val list = group.entityList
                    // A group with a null or empty list is dropped, unless it is a
                    // MixedProductGroupEntity carrying an invalid widget; non-group entities are
                    // always kept.
                    if ((list == null || list.isEmpty()) && (entity !is MixedProductGroupEntity || entity.getInvalidWidget() == null)) {
                        continue
                    }
                }
                baseEntityList.add(entity)
            }
        }
        return baseEntityList
    }

    /**
     * 현재 리스트 사이즈와 화면 레이아웃을 바탕으로, 프리패칭을 시작할 임계점 인덱스를 반환한다.
     * 그리드 뷰 타입에 따라 남은 수량을 다르게 계산한다.
     * @param list 현재 화면에 렌더링 된 전체 엔티티 리스트
     * @param type 현재 선택된 레이아웃(뷰 타입)
     * @return 프리패칭 트리거를 발동시켜야 하는 인덱스 번호
     */
    private fun getPrefetchThreshold(list: List<CommonListEntity>, type: CommonViewType): Int {
        // With 40 items, DOUBLE_GRID gives 35 and any other type gives 30; invoke loads only when
        // lastItemIndex is above that value, so lists of 5 or fewer (or 10 or fewer) yield a
        // negative threshold and any index of 0 or more passes.
        return if (type == CommonViewType.DOUBLE_GRID) {
            list.size - 5
        } else {
            list.size - 10
        }
    }

    /**
     * n개의 비동기 URL 로딩 처리를 담당하여 Rx Observable 스트림으로 변환한다.
     * 개별 엔드포인트의 호출에 실패할 경우, 해당 플레이스홀더만 제거하고 살아남은 데이터만 갱신한다.
     * @param list 현재 표시 중인 전체 아이템 리스트
     * @param paramListSize 비동기 프리패칭 정책에 사용될 파라미터의 기존 리스트 크기
     * @param rawEntityListSize 이번에 새롭게 로드된 아이템 개수
     */
    private fun loadAsyncProductsWithSingleUrl(
        list: List<CommonListEntity>,
        paramListSize: Int,
        rawEntityListSize: Int
    ): Observable<LoadNextProductListUseCase.Result> {
        val singleList = ArrayList<Single<LoadNextProductListUseCase.Result>>()
        // A fresh mutable copy shared by every request below, so splicing and removal never touch
        // the caller's list, but each emitted result sees all earlier mutations.
        val relatedListFirstIndex = list.toMutableList()
        // Only the newly appended tail is scanned for placeholders; with 20 existing items and 32
        // in total, indices 20 to 31 are searched.
        val dummyEntityList = collectAsyncUrlEntities(relatedListFirstIndex.subList(paramListSize, list.size), rawEntityListSize)

        for (pair in dummyEntityList) {
            val entity = pair.first
            singleList.add(
                productRepository.getDealList(pair.second)
                    .map { dealListVO -> bindDealList(entity, dealListVO) }
                    .doOnSuccess { lazyEntity ->
                        val firstEntity = lazyEntity.entityList.firstOrNull()
                        firstEntity?.loggingVO?.let { loggingVO ->
                            ComponentLogFacade.logLoadSchema(loggingVO)
                        }
                    }
                    .map { lazyEntity -> buildLoadResult(lazyEntity, relatedListFirstIndex) }
                    .onErrorResumeNext {
                        // A failed placeholder is removed from the shared list and the error
                        // result carries the remaining list, so sibling requests keep going.
                        relatedListFirstIndex.remove(entity)
                        Single.just<LoadNextProductListUseCase.Result>(
                            LoadNextProductListUseCase.Result.LoadAsyncListError(relatedListFirstIndex)
                        )
                    }
            )
        }

        return toObservable2(singleList)
    }

    /**
     * 다음 페이지를 요청하여 (원본 VO, 합쳐진 전체 리스트, 부분 갱신용 신규 항목) 묶음으로 변환한다.
     */
    private fun fetchDealListPage(
        param: LoadNextProductListUseCase.Param
    ): Single<Triple<DealListVO, List<CommonListEntity>, List<CommonListEntity>>> {
        // Both validators are applied to this page request in the listed order.
        return productRepository.getDealListWithInterceptors(
            productListUrlProvider.provide(param.urlParams),
            listOf(plpApiSecondaryValidator, plpAvailabilityValidatorInterceptor)
        )
            .doOnSuccess { dealListVO ->
                val paramCategory = (param.urlParams as? ProductListUrlProvider.Param)?.categoryVO?.id
                // The category id is logged only when urlParams is a ProductListUrlProvider.Param;
                // otherwise null is passed.
                logger.logLoadNextProducts(paramCategory, dealListVO)
            }
            .doOnSuccess { dealListVO -> novaUpdateLayoutMapConfigurationStoreUseCase(dealListVO.layoutMap, false) }
            .map { dealListVO ->
                val nextEntities = collectVisibleEntities(param, dealListVO)
                // nextList is the old list plus the filtered new entities; the third element holds
                // those new entities only when the partial-refresh flag is on, else it is empty.
                val nextList = param.list + nextEntities
                Triple(
                    dealListVO,
                    nextList,
                    if (PlpABTest.isPartialRefreshFilterFixEnabled()) nextEntities else emptyList()
                )
            }
    }

    /**
     * 다음 페이지 결과, 비동기 URL 항목 로딩, 빈 페이지일 때의 추가 페이지 요청을 하나의 스트림으로 합친다.
     */
    private fun loadNextProductsStream(
        param: LoadNextProductListUseCase.Param,
        loadAsync: Boolean
    ): Observable<LoadNextProductListUseCase.Result> {
        // Without a next page key there is nothing to fetch, so a single Nothing is emitted.
        if (param.nextPageKey.isNullOrEmpty()) {
            return Observable.just(LoadNextProductListUseCase.Result.Nothing as LoadNextProductListUseCase.Result)
        }

        // cache() lets the three streams below subscribe without repeating the network call; all
        // of them receive the same triple.
        val fetchedPage = fetchDealListPage(param).cache()

        // With the flag on, the result also carries the new entities for partial refresh and the
        // key that was just requested.
        val loadNext = fetchedPage
            .map<LoadNextProductListUseCase.Result> { (dealListVO, nextList, refreshEntities) ->
                if (PlpABTest.isPartialRefreshFilterFixEnabled()) {
                    LoadNextProductListUseCase.Result.LoadNextListSuccess(
                        nextList,
                        dealListVO.nextPageKey,
                        dealListVO.totalCount,
                        dealListVO.switchEmptyListToSingleOOS,
                        refreshEntities,
                        param.nextPageKey
                    )
                } else {
                    LoadNextProductListUseCase.Result.LoadNextListSuccess(
                        nextList,
                        dealListVO.nextPageKey,
                        dealListVO.totalCount,
                        dealListVO.switchEmptyListToSingleOOS
                    )
                }
            }
            .onErrorReturn { nothingOnError(it) }

        // The old list size marks where the placeholder search starts, and the raw entity count of
        // the page is passed alongside it.
        val loadAsyncList = fetchedPage.flatMapObservable { (dealListVO, nextList) ->
            loadAsyncProductsWithSingleUrl(
                nextList,
                param.list.size,
                dealListVO.entityList.size
            )
        }

        // When the fetched page is empty but has a further key, one extra page is requested on top
        // of the merged list; the recursive call passes false, so at most one assist fetch happens
        // per invoke.
        val loadNextAndAssist = fetchedPage.flatMapObservable { (dealListVO, nextList) ->
            if (loadAsync && dealListVO.entityList.isNullOrEmpty() && dealListVO.nextPageKey.hasText()) {
                // Only ProductListUrlProvider.Param can be copied with the new key; any other
                // urlParams type ends this branch with Nothing.
                val paramProvider = param.urlParams as? ProductListUrlProvider.Param
                val newParam = paramProvider?.copy(
                    nextPageKey = dealListVO.nextPageKey,
                    switchEmptyListToSingleOOS = dealListVO.switchEmptyListToSingleOOS
                ) ?: return@flatMapObservable Observable.just(
                    LoadNextProductListUseCase.Result.Nothing as LoadNextProductListUseCase.Result
                )

                // The recursive call starts from nextList, so its results already include the
                // empty page's state and the new key.
                loadNextProductsStream(
                    param.copy(
                        list = nextList,
                        urlParams = newParam,
                        nextPageKey = dealListVO.nextPageKey,
                        switchEmptyListToSingleOOS = dealListVO.switchEmptyListToSingleOOS
                    ),
                    false
                )
            } else {
                Observable.just(LoadNextProductListUseCase.Result.Nothing as LoadNextProductListUseCase.Result)
            }
        }

        // Results from the three streams interleave in completion order; only loadNext maps a
        // failed page request to Nothing.
        return Observable.merge(
            loadNext.toObservable(),
            loadAsyncList,
            loadNextAndAssist
        )
    }

    /**
     * The throwable is ignored; every failure becomes the same Nothing result.
     */
    private fun nothingOnError(it: Throwable): LoadNextProductListUseCase.Result {
        return LoadNextProductListUseCase.Result.Nothing as LoadNextProductListUseCase.Result
    }

    private fun buildLoadResult(entity: DummyEntity, list: MutableList<CommonListEntity>): LoadNextProductListUseCase.Result {
        // The placeholder is located by reference in the shared list, which may already hold
        // splices from earlier completions.
        val index = list.indexOf(entity)
        if (entity.isDataReceived && entity.isReplaceEntity) {
            // Replaces the placeholder with its items in place: [A, D, B] with D holding [x, y]
            // becomes [A, x, y, B].
            list.removeAt(index)
            list.addAll(index, entity.entityList)
        } else if (!entity.isReplaceEntity && entity.isAlwaysUpdate) {
            // An always-update placeholder stays in the list and takes its logging data from its
            // first fetched item.
            val loadingListVO = entity.entityList?.firstOrNull()
            entity.setLogging(loadingListVO?.loggingVO)
        }
        // Each success returns the whole shared list together with the count reported by
        // countUnmatchedEntities.
        return LoadNextProductListUseCase.Result.LoadAsyncListSuccess(
            list,
            countUnmatchedEntities(list)
        )
    }

    override operator fun invoke(params: LoadNextProductListUseCase.Param): Observable<LoadNextProductListUseCase.Result> {
        // Loading starts only when a next page key exists and the last visible index is above the
        // layout-dependent threshold; otherwise a single Nothing is emitted.
        return if (!params.nextPageKey.isNullOrEmpty() && params.lastItemIndex > getPrefetchThreshold(params.list, params.selectedViewType)) {
            loadNextProductsStream(params, true)
        } else {
            Observable.just(LoadNextProductListUseCase.Result.Nothing as LoadNextProductListUseCase.Result)
        }
    }
}
