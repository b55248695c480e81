/*
 * Fills placeholder DummyEntity items in the search result's deal list with asynchronously loaded
 * products. invoke picks placeholders whose asyncUrlKey maps to a request URI and that still need
 * data, then starts one repository request per placeholder. Each response is merged into its
 * placeholder, logged, and spliced into the shared entity list. Results are emitted one per
 * request, in completion order. A failed request removes its placeholder through LoadErrorHandler
 * rather than ending the stream, and every step mutates the same list instance.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.search.data.repository.contract.async.AsyncLoadProductRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

class LoadAsyncProductUseCaseImpl(
    private val asyncLoadProductRepository: AsyncLoadProductRepository,
    private val searchResultModel: SearchResultModel,
) : LoadAsyncProductUseCase {

    override fun invoke(): io.reactivex.rxjava3.core.Observable<*> {
        val dealList = searchResultModel.dealList
        // A missing URI set or an empty entity list yields a single LoadAsyncListError with an
        // empty list, so callers always receive at least one item.
        if (dealList?.requestUris == null) {
            return io.reactivex.rxjava3.core.Single.just(
                LoadAsyncProductUseCase.Result.LoadAsyncListError(emptyList<CommonListEntity>()),
            ).toObservable()
        }

        val entityList = dealList.entityList
        if (entityList == null || entityList.isEmpty()) {
            return io.reactivex.rxjava3.core.Single.just(
                LoadAsyncProductUseCase.Result.LoadAsyncListError(emptyList<CommonListEntity>()),
            ).toObservable()
        }

        val asyncProductUris = dealList.requestUris?.asyncProductUris ?: emptyMap()
        val uris: Map<String?, String> = asyncProductUris
        // This is the same list object as dealList.entityList, so the splices and removals below
        // change the deal list itself.
        val entityListCopy: MutableList<CommonListEntity> = dealList.entityList
        val targetCount: Int = dealList.entityList.size

        val targets = collectAsyncTargets(entityListCopy, uris, asyncProductUris, targetCount)

        val singles = ArrayList<io.reactivex.rxjava3.core.Single<*>>()
        for ((entity, url) in targets) {
            singles.add(
                asyncLoadProductRepository
                    .getAsyncLoadProduct(url)
                    .map { vo -> mergeDealEntities(entity, vo) }
                    .doOnSuccess(LogEntityConsumer())
                    .map { lazyEntity -> updateEntityInList(lazyEntity, entityListCopy) }
                    .onErrorResumeNext(LoadErrorHandler(entityListCopy, entity))
            )
        }

        return io.reactivex.rxjava3.core.Single.merge(singles).toObservable()
    }

    private fun collectAsyncTargets(
        entityList: MutableList<CommonListEntity>,
        requestUris: Map<String?, String>,
        allUris: Map<String?, String>,
        targetCount: Int,
    ): List<Pair<DummyEntity, String>> {
        // targetCount equals the list size here, so the whole list is scanned. An entity qualifies
        // if it has not received data yet, or if it is flagged to always update.
        val entities: ArrayList<CommonListEntity> = entityList.take(minOf(entityList.size, targetCount)).filter { entity ->
            entity is DummyEntity &&
                    !entity.asyncUrlKey.isNullOrEmpty() &&
                    requestUris.containsKey(entity.asyncUrlKey) &&
                    (!entity.isDataReceived || entity.isAlwaysUpdate)
        }.toCollection(ArrayList())

        return entities.map { entity -> entity as DummyEntity }
            .mapNotNull { entity ->
                val key = entity.asyncUrlKey
                // requestUris and allUris are the same map in the only caller, so this lookup
                // finds the key that the filter already checked.
                allUris[key]?.let { entity to it }
            }
    }

    private fun mergeDealEntities(
        entity: DummyEntity,
        dealListVO: DealListVO,
    ): DummyEntity {
        // The unbraced if guards only the next line, marking a first-time placeholder as received;
        // always-update entities keep their current flag.
        if (!entity.isAlwaysUpdate && !entity.isDataReceived)
        entity.isDataReceived = true

        dealListVO.entityList.forEach { listItem ->
            if (listItem is ListItemEntity && entity.itemEventListener != null) {
                listItem.setItemEventListener(entity.itemEventListener)
            }
        }

        // The placeholder takes the fetched child entities after they receive its item event
        // listener, so the children report through the same listener.
        entity.entityList = dealListVO.entityList
        return entity
    }

    private fun updateEntityInList(
        entity: DummyEntity,
        currentList: MutableList<CommonListEntity>,
    ): UseCaseContract.Response {
        val index = currentList.indexOf(entity)

        // Replace entities are swapped for their children at their own position. For example, a
        // placeholder at index 2 with three children occupies indices 2 through 4 afterwards.
        if (entity.isDataReceived && entity.isReplaceEntity) {
            currentList.removeAt(index)
            currentList.addAll(index, entity.entityList)
        } else if (!entity.isReplaceEntity && entity.isAlwaysUpdate) {
            // Non-replacing always-update placeholders stay in the list and only take their first
            // child's logging data.
            entity.logging = entity.entityList?.firstOrNull()?.loggingVO
        }

        // The same count fills both numeric fields of the success result, computed on the list
        // after this placeholder's changes.
        val remainingAsyncCount = countRemainingItems(currentList)
        return LoadAsyncProductUseCase.Result.LoadAsyncListSuccess(
            currentList,
            remainingAsyncCount,
            remainingAsyncCount,
        )
    }

    // Index of the first double-grid item, or 0 when there is none.
    private fun countRemainingItems(currentList: List<CommonListEntity>): Int {
        val doubleItemIndex = currentList.indexOfFirst { ListItemEntityUtil.isDoubleGridItem(it) }
        return (if (doubleItemIndex < 0) -1 else doubleItemIndex).coerceAtLeast(0)
    }

}
