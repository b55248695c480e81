/*
 * Swaps an entity in the shared list for fresh content. invoke loads a search result from a URL
 * and puts its first entity where the old one was. invokeFlow hands data-map updates for a lego
 * product to the list repository. Before the swap, invoke converts view types, logs marketing and
 * Adzerk data, and refreshes the layout-map store. It then edits the list held by
 * CommonListRepository in place, so the new entity keeps the old one's position and ranks.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO
import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.Rankable
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getProductUnitRank
import com.telvilia.mobile.common.dto.uwidget.isEntityConvertedTo
import com.telvilia.mobile.common.dto.uwidget.setProductUnitRank
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch
import com.telvilia.mobile.domain.search.util.hasProductUnitWidgetEntity
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow

internal class ReplaceProductUnitUseCaseImpl(
    private val searchResultRepository: SearchRepository,
    private val commonListRepository: CommonListRepository,
    private val convertEntityViewTypeUseCase: ConvertEntityViewTypeUseCase,
    private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase,
    private val marketingSupportLoggerForSearch: MarketingSupportLoggerForSearch,
    private val searchInfoRepository: SearchInfoRepository,
) : ReplaceProductUnitUseCase {

    override fun invoke(oldEntity: CommonListEntity, withRemoteContentFrom: ReplaceProductEntityVO): Completable {
        val url = withRemoteContentFrom.url
        // A null or blank URL fails the Completable right away and no search request is made.
        if (url.isNullOrBlank()) {
            return Completable.error(createMissingUrlError(oldEntity))
        }
        // An empty entity list is an error. When several entities come back, only the first one is
        // used as the replacement.
        return searchResultRepository.getSearchResult(url, false)
            .flatMapCompletable { dealList ->
                if (dealList.entityList.isEmpty()) {
                    Completable.error(IllegalStateException("Missing entity for $url"))
                } else {
                    // These steps run when the search result arrives, not when the returned
                    // replacement Completable is subscribed. View types are converted before
                    // logging and before the entity goes into the list.
                    convertEntityViewTypeUseCase.invoke(dealList.entityList)

                    marketingSupportLoggerForSearch.doLogging(searchInfoRepository.searchInfo, dealList.entityList)
                    AdzerkTrackingLogFacade.reportAdzerkLogs(dealList.entityList)
                    // A missing layoutMap is passed on as an empty map.
                    updateLayoutMapConfigurationStoreUseCase.invoke(dealList.layoutMap ?: emptyMap(), false)
                    replaceEntity(oldEntity, dealList.entityList.first())
                }
            }
    }

    /**
     * Hands the data-map changes straight to the repository and adds nothing of its own.
     */
    override fun invokeFlow(
        oldEntity: LegoProductEntity,
        dataMapUpdates: UpdateProductEntityDataMapVO,
    ): Flow<LegoProductEntity> {
        return commonListRepository.updateSingleItemFlow(oldEntity, dataMapUpdates)
    }

    /**
     * The error text names a ProductBaseEntity by its searchId. Any other entity is named by
     * loggingUniqueId, or by "Unknown" when that is null.
     */
    private fun createMissingUrlError(entity: CommonListEntity): Throwable {
        val entityIdentifier = when (entity) {
            is ProductBaseEntity -> "SearchId: ${entity.searchId}"
            else -> "LoggingUniqueId: ${entity.loggingUniqueId ?: "Unknown"}"
        }
        return IllegalArgumentException("Url is missing for ReplaceProductEntityVO $entityIdentifier")
    }

    private fun replaceEntity(
        oldEntity: CommonListEntity,
        newEntity: CommonListEntity,
    ): Completable {
        // Finds where the old entity sits in the list, removes it and inserts the new one at the
        // same index, so the items around it keep their places.
        return commonListRepository.updateItems { existingList ->
            var oldIndex = existingList.indexOf(oldEntity).takeIf { it != -1 }
            // When no exact equal is in the list, the first UWidgetEntity for which
            // isEntityConvertedTo(oldEntity) is true is treated as the old entity.
            if (oldIndex == null) {
                for (i in 0 until existingList.count()) {
                    val existingEntity = existingList.getOrNull(i)
                    if (existingEntity is UWidgetEntity && existingEntity.isEntityConvertedTo(oldEntity)) {
                        oldIndex = i
                        break
                    }
                }
            }
            // If nothing matches, the list is returned as it was and no entity is replaced.
            if (oldIndex == -1 || oldIndex == null) return@updateItems existingList
            existingList.removeAt(oldIndex)

            // Copy rank property from old instance to newly returned object
            if (oldEntity is Rankable && newEntity is Rankable) {
                // The new entity is changed in place, so it takes the old entity's rank as well as
                // its position.
                newEntity.rank = oldEntity.rank
            }
            if (oldEntity is UWidgetEntity &&
                newEntity is UWidgetEntity &&
                oldEntity.hasProductUnitWidgetEntity &&
                newEntity.hasProductUnitWidgetEntity
            )
                // The product-unit rank inside the widget is copied only when both entities have a
                // product-unit widget entity.
                newEntity.widget.setProductUnitRank(oldEntity.widget.getProductUnitRank())

            // oldIndex is at most size after the removal, so add() keeps the new item at the old
            // item's slot.
            existingList.add(oldIndex, newEntity)
            existingList
        }
    }
}
