/*
 * Serves two requests. One clears the tab content cache. The other fetches a tab's deal list from
 * a URL and copies the products that match into the widget's product group. invoke dispatches on
 * Param, and requestTabContent chains the repository fetch into applyDealListToGroup. That step
 * mutates the passed widgetVO in place, marks it dirty, and waits for
 * commonListRepository.updateItems before emitting UpdateTabContents. Any error in that chain is
 * turned into the same UpdateTabContents result, with the group emptied.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.home.data.repository.UpdateTabContentRepository
import io.reactivex.rxjava3.core.Single

class UpdateTabContentsUseCaseImpl(
    private val commonListRepository: CommonListRepository,
    private val updateTabContentRepository: UpdateTabContentRepository,
) : UpdateTabContentsUseCase {

    override fun invoke(params: UpdateTabContentsUseCase.Param): Single<UpdateTabContentsUseCase.Result> {
        return when (params) {
            is UpdateTabContentsUseCase.Param.ClearCache -> { // Param이 ClearCache일 때
                // The cache is cleared eagerly when invoke is called, not on subscription;
                // Single.just only carries the result.
                updateTabContentRepository.clearCache()
                Single.just(UpdateTabContentsUseCase.Result.CacheClearSuccess)
            }
            is UpdateTabContentsUseCase.Param.RequestContents -> { // Param이 RequestContents일 때
                requestTabContent(params)
            }
        }
    }

    private fun requestTabContent(params: UpdateTabContentsUseCase.Param.RequestContents): Single<UpdateTabContentsUseCase.Result> {
        return updateTabContentRepository.requestTabContent(params.requestUrl)
            .flatMap { applyDealListToGroup(it, params.widgetVO) }
            .onErrorReturn {
                params.widgetVO.productEntities.clear()
                params.widgetVO.dirtyFlag = true

                UpdateTabContentsUseCase.Result.UpdateTabContents
            }
    }

    private fun applyDealListToGroup(
        dealList: DealListVO,
        mixGroupEntity: MixedProductGroupEntity
    ): Single<UpdateTabContentsUseCase.Result> {
        // The group is cleared before the lookup, so when no entity matches, the group ends up
        // empty but is still marked dirty and updated.
        mixGroupEntity.productEntities.clear()
        // Only the first entity with an equal commonViewType is used; later matches are ignored.
        dealList.entityList.find {
            it.commonViewType == mixGroupEntity.commonViewType
        }?.let {
            // A match that is not a MixedProductGroupEntity adds no products, but its exposure log
            // is still sent.
            val productEntities = (it as? MixedProductGroupEntity)?.productEntities
            if (productEntities != null) {
                mixGroupEntity.productEntities.addAll(productEntities)
            }
            ComponentLogFacade.sendExposureLogs(it.loggingVO)
        }

        mixGroupEntity.dirtyFlag = true
        // andThen emits the result only after the updateItems Completable completes; an error
        // there falls through to onErrorReturn in requestTabContent.
        return commonListRepository.updateItems { it }
            .andThen(Single.just(UpdateTabContentsUseCase.Result.UpdateTabContents))
    }
}
