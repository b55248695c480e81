/*
 * Fetches fresh data for each DummyEntity that has an asyncUrl and still needs it, and turns each
 * fetch into a success or error response. invoke builds one Single per (entity, url) pair from
 * pairAsyncEntities and hands that list to Single.F. Each Single calls the repository, copies the
 * returned deal list into the entity, and then builds a success result in step2_startLoad.
 * Entities are changed in place, so anyone holding the same DummyEntity objects sees the new
 * entityList and flags.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.fbi.data.repository.LoadAsyncProductListRepository
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class LoadAsyncDummyEntityUseCaseImpl(asyncLoadProductRepository: LoadAsyncProductListRepository) : LoadAsyncDummyEntityUseCase {
    private val productRepository = asyncLoadProductRepository

    override fun invoke(params: LoadAsyncDummyEntityUseCase.Param): Observable<UseCaseContract.Response> {
        return Single.F(mutableListOf<Single<UseCaseContract.Response>>().apply {
            pairAsyncEntities(
                params.entityList,
                params.entityList.size
            ).forEach {
                add(step1_callApi(params, it.first, it.second))
            }
        }).toObservable()
    }

    private fun step1_callApi(
            params: LoadAsyncDummyEntityUseCase.Param,
            entity: DummyEntity,
            asyncUrl: String): Single<UseCaseContract.Response> {
        // The lambda given to r ignores its argument and uses the captured entity, which
        // Step1_MergeDealList has already updated.
        return productRepository.getAsyncLoadProduct(asyncUrl).map {
            Step1_MergeDealList(entity, it)
        }.r {
            step2_startLoad(entity)
        }.onErrorResumeNext {
            // on failure, report the position of the entity in the original list
            Single.just(
                LoadAsyncDummyEntityUseCase.Result.LoadAsyncListError(
                    entity,
                    params.entityList.indexOfLast { it == entity }
                )
            )
        }
    }

    private fun Step1_MergeDealList(entity: DummyEntity, dealList: DealListVO): DummyEntity {
        entity.let {
            // Only entities that are not always-update get marked received, so needsAsyncLoad
            // skips them afterwards, while always-update entities are fetched on every call.
            if (!it.isAlwaysUpdate && !it.isDataReceived) {
                it.isDataReceived = true
            }

            // The entity's listener is copied only to ListItemEntity items, and only when the
            // entity has one.
            dealList.entityList.forEach { item ->
                if (item is ListItemEntity && it.itemEventListener != null) {
                    item.itemEventListener = it.itemEventListener
                }
            }

            it.entityList = dealList.entityList
            return it
        }
    }

    private fun step2_startLoad(entity: DummyEntity): Single<UseCaseContract.Response> {
        // logging comes from the first loaded item and becomes null when the list is empty.
        if (!entity.isReplaceEntity && entity.isAlwaysUpdate) {
            entity.logging = entity.entityList.firstOrNull()?.loggingVO
        }
        return Single.w {
            buildSuccessResponse(entity)
        }
    }

    private fun pairAsyncEntities(
            entityList: List<CommonListEntity>,
            size: Int): List<Pair<DummyEntity, String>> {
        // The caller passes the list's own size, so take keeps every entry, and entities whose
        // asyncUrl is null are dropped here too.
        return entityList
            .take(minOf(entityList.size, size))
            .filterIsInstance<DummyEntity>()
            .filter { needsAsyncLoad(it) }
            .mapNotNull { entity ->
                entity.asyncUrl?.let { url ->
                    Pair<DummyEntity, String>(entity, url)
                }
            }
    }

    /**
     * For example, asyncUrl set, isDataReceived true and isAlwaysUpdate false gives false, so no
     * fetch happens.
     */
    private fun needsAsyncLoad(entity: DummyEntity): Boolean =
        entity.asyncUrl != null
        && (!entity.isDataReceived || entity.isAlwaysUpdate)

    private fun buildSuccessResponse(entity: DummyEntity): UseCaseContract.Response {
        return LoadAsyncDummyEntityUseCase.Result.LoadAsyncListSuccess(entity.entityList, entity)
    }
}
