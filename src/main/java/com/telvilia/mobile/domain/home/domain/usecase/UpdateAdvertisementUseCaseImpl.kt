/*
 * Refreshes one advertisement slot in the shared common list. invoke fetches fresh ad data for a
 * placement name. It then hands commonListRepository a mutation lambda built by updateItems. That
 * lambda runs against the list and replaces the entry whose template placement name matches the
 * original ad. Impressions for the new ad's entities are logged only when a replacement happens.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.home.data.repository.AdvertisementRepository
import com.telvilia.mobile.domain.home.data.repository.RequestResult
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger

import io.reactivex.rxjava3.core.Completable

class UpdateAdvertisementUseCaseImpl(
    private val advertisementRepository: AdvertisementRepository,
    private val commonListRepository: CommonListRepository,
    private val homeLogger: HomeSectionLogger
) : UpdateAdvertisementUseCase {

    override fun invoke(placementName: String?, originAdItem: DynamicTemplateEntity): Completable {
        return advertisementRepository
            .getAdvertisementData(placementName)
            .flatMapCompletable { result ->
                (result as RequestResult.Success<DynamicTemplateEntity>).data
                    .let { newAdItem -> commonListRepository.updateItems(updateItems(originAdItem, newAdItem)) }
            }
    }

    /**
     * Returns a lambda that edits the given list in place and hands the same list back. When no
     * entry matches, the list comes back unchanged and nothing is logged.
     */
    private fun updateItems(originAdItem: DynamicTemplateEntity, newAdItem: DynamicTemplateEntity) = { itemList: MutableList<CommonListEntity> ->
        val index = itemList.indexOfPlacement(originAdItem)
        if (index >= 0) {
            // 광고 원본 변경
            logImpressions(newAdItem.entityList)
            itemList[index] = newAdItem
        }

        itemList
    }

    private fun logImpressions(entityList: MutableList<CommonListEntity>) {
        homeLogger.logAdzerkImpression(entityList)
    }

    // 교체할 원본 DynamicTemplateEntity 가 존재하는지 체크한다.
    private fun List<CommonListEntity?>.indexOfPlacement(originAdItem: DynamicTemplateEntity): Int =
        forEachIndexed { index, entity ->
            if (entity is DynamicTemplateEntity &&
                entity.template?.placementName == originAdItem.template?.placementName) {
                // This non-local return leaves indexOfPlacement with the first match.
                // forEachIndexed yields Unit, and let turns that into -1 when nothing matched. Two
                // templates that both have a null placementName count as a match.
                return index
            }
        }.let { -1 }

    companion object
}
