/*
 * Fills placeholder DummyEntity items in the shared common list with content fetched from their
 * async URLs. Each pending placeholder becomes its own request: fetch, optional delay, merge into
 * the placeholder, log, then update the repository's list. The requests are merged, so the
 * returned observable emits one response per placeholder in completion order. On success the list
 * is rebuilt and its positions reported. On failure the placeholder is removed and an error
 * carrying the list is emitted.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.home.data.repository.AsyncLoadProductRepository
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal class AsyncLoadProductUseCaseImpl(
    private val asyncLoadProductRepository: AsyncLoadProductRepository,
    private val commonListRepository: CommonListRepository,
    private val schedulerProvider: SchedulerProvider
) : AsyncLoadProductUseCase {

    override fun invoke(requestUris: RequestUrisVO): Observable<out UseCaseContract.Response> {
        // An empty list has nothing to scan, so a single error with an empty list is emitted
        // instead of an empty stream.
        if (commonListRepository.commonList.isEmpty()) {
            return Single.just(AsyncLoadProductUseCase.Result.LoadAsyncListError(emptyList())).toObservable()
        }

        // Null async URIs act as an empty map, leaving no placeholder pending, so the merged
        // stream completes without emitting.
        val asyncUrlKeyMap = requestUris.asyncProductUris ?: emptyMap()
        // The limit is the list size, so the whole list is scanned.
        val entitiesWithUrl: List<Pair<DummyEntity, String>> =
            commonListRepository.commonList.collectPendingLoads(
                urlMap = asyncUrlKeyMap,
                limit = commonListRepository.commonList.size
            )

        // The delay holds back the fetched result, not the start of the request.
        val requests: List<Single<out UseCaseContract.Response>> = entitiesWithUrl.map { (dummyEntity, url) ->
            asyncLoadProductRepository.getAsyncLoadProduct(url)
                .delayAndObserveOn(delayTime = dummyEntity.delayTime)
                .map { dealListVO -> mergeDealList(dummyEntity, dealListVO) }
                .doOnSuccess { dealEntity -> dealEntity.logEntityLogging() }
                .flatMap { dealEntity ->
                    commonListRepository.loadAsyncListItemsFor(
                        entity = dealEntity,
                        asyncListUrl = url
                    )
                }
                .onErrorResumeNext {
                    // Any failure in this placeholder's chain drops it from the list, so later
                    // scans will not pick it up again.
                    commonListRepository.updateItems { items ->
                        items.remove(dummyEntity)
                        items
                    }.andThen(
                        Single.just(AsyncLoadProductUseCase.Result.LoadAsyncListError(commonListRepository.commonList))
                    )
                }
        }

        // All requests are subscribed together; one failing does not stop the others, because each
        // recovers on its own.
        return Single.merge(requests).toObservable()
    }

    // region Multi-Load Helpers

    /**
     * 현재 리스트의 앞부분(limit)을 스캔하여 'URL이 있고 아직 로딩이 필요한' 아이템을 필터링합니다.
     */
    private fun List<CommonListEntity>.collectPendingLoads(
        urlMap: Map<String, String>,
        limit: Int
    ): List<Pair<DummyEntity, String>> {
        // minOf keeps take() within range if a limit larger than the list is passed.
        val maxScanCount = minOf(this.size, limit)

        // 스캔 대상 추출 (Deals only)
        return this.take(maxScanCount)
            .filter { it is DummyEntity && it.isPendingAsyncLoad(urlMap) }
            .map { it as DummyEntity }
            .mapNotNull { entity -> urlMap[entity.asyncUrlKey]?.let { entity to it } } // Pair<DummyEntity, URL> 생성
    }

    /**
     * 아이템의 조건(UrlKey 존재, 로딩 필요 여부)을 검사하는 확장 함수
     */
    private fun DummyEntity.isPendingAsyncLoad(urlMap: Map<String, String>): Boolean {
        val hasUrl = urlMap.containsKey(this.asyncUrlKey)
        // Always-update entries stay pending even after data arrives; the others are pending only
        // until their first result.
        val isPending = !this.isDataReceived || this.isAlwaysUpdate
        return hasUrl && isPending
    }

    // endregion Multi-Load Helpers

    // region Data Load Coordination Helpers
    private fun DummyEntity.logEntityLogging() {
        // Only the first loaded entity's logging data is sent; nothing is logged if the list is
        // empty.
        this.entityList.firstOrNull()?.loggingVO?.let { loggingVO ->
            ComponentLogFacade.logLoadSchema(loggingVO)
        }
    }

    private fun CommonListRepository.loadAsyncListItemsFor(entity: DummyEntity, @Suppress("UNUSED_PARAMETER") asyncListUrl: String): Single<UseCaseContract.Response> {
        // 삽입 위치 찾기
        var insertPosition = -1
        // Both positions are found inside updateItems, so they refer to the list being edited, and
        // the last match wins.
        var quickCategoryPosition = -1
        return updateItems { items ->
            items.forEachIndexed { index, listItem ->
                if (listItem == entity) insertPosition = index
                if (listItem.commonViewType == CommonViewType.QUICK_GRID_CATEGORY) quickCategoryPosition = index
            }

            // Replace splices the loaded entities over the placeholder, e.g. a placeholder at
            // index 2 with 3 entities fills indices 2 to 4 and shifts later items by 2.
            if (entity.isDataReceived && entity.isReplaceEntity) {
                // 데이터 교체 (Replace)
                items.removeAt(insertPosition)
                items.addAll(insertPosition, entity.entityList)
            } else if (!entity.isReplaceEntity && entity.isAlwaysUpdate) {
                // 로깅 정보 갱신만
                entity.logging = entity.entityList?.firstOrNull()?.loggingVO
            }
            items
        }.andThen(
            Single.fromCallable<UseCaseContract.Response> {
                // This runs after the update completes, so the result reflects the edited list.
                val newList = commonList
                // Both positions are the first product index. The tooltip is hidden when loaded
                // content landed above the quick grid category, e.g. placeholder 3, category 5.
                AsyncLoadProductUseCase.Result.LoadAsyncListSuccess(
                    list = newList,
                    productPositionBeforeLoad = commonList.getProductPosition(),
                    scrollPosition = commonList.getProductPosition(),
                    isHideQuickCategoryTooltip = insertPosition < quickCategoryPosition && !entity.entityList.isNullOrEmpty()
                )
            }
        )
    }

    private fun Single<DealListVO>.delayAndObserveOn(delayTime: Long?, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Single<DealListVO> {
        // Only a positive delay also switches to the main thread; null or zero leaves the source
        // unchanged.
        return if (delayTime != null && delayTime > 0) {
            this.delay(delayTime, timeUnit)
                .observeOn(schedulerProvider.mainThread)
        } else {
            this
        }
    }

    private fun List<CommonListEntity>.getProductPosition(): Int {
        // coerceAtLeast turns -1 (no product found) into 0.
        return indexOfFirst { ListItemEntityUtil.isProductItem(it) }.coerceAtLeast(0)
    }

    private fun mergeDealList(entity: DummyEntity, dealListVO: DealListVO): DummyEntity {
        // Always-update entities never get isDataReceived set here, which keeps them pending for
        // every scan.
        if (!entity.isAlwaysUpdate && !entity.isDataReceived) {
            entity.isDataReceived = true
        }
        val list = dealListVO.entityList
        list.forEach {
            // Only ListItemEntity items get the placeholder's listener, and only when it has one,
            // so existing listeners are not cleared.
            if (it is ListItemEntity && entity.itemEventListener != null) {
                it.itemEventListener = entity.itemEventListener
            }
        }
        // The placeholder itself is mutated and returned, so the lookup in loadAsyncListItemsFor
        // still finds it in the list.
        entity.entityList = list
        return entity
    }
    // endregion Data Load Coordination Helpers
}
