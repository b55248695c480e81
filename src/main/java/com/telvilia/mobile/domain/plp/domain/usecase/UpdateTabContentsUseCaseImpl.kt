/*
 * Fills a tab widget with products fetched from a URL, or clears the tab repository's cache. A
 * request fetches a DealListVO and copies the products of its first entity with a matching view
 * type into the widget. It then marks the widget dirty and runs a list update that keeps the list
 * unchanged before emitting the widget. A failed fetch or merge emits the same widget, emptied and
 * marked dirty.
 */
package com.telvilia.mobile.domain.plp.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.plp.data.repository.UpdateTabContentRepository

import io.reactivex.rxjava3.core.Single

class UpdateTabContentsUseCaseImpl(
    private val commonListRepository: CommonListRepository,
    private val updateTabContentRepository: UpdateTabContentRepository,
) : UpdateTabContentsUseCase {

    override fun invoke(params: Param): Single<Result> {
        return when (params) {
            is Param.ClearCache -> {
                // The cache is cleared when invoke is called, not when the Single is subscribed.
                updateTabContentRepository.clearCache()
                Single.just(Result.CacheClearSuccess)
            }
            is Param.RequestContents -> loadTabContents(params)
        }
    }

    /**
     * onErrorReturn also covers errors raised inside the merge, so subscribers receive a result
     * instead of an error.
     */
    private fun loadTabContents(contents: Param.RequestContents): Single<Result> {
        return updateTabContentRepository
            .requestTabContent(contents.requestUrl)
            .flatMap { vo -> mergeTabContents(vo, contents.widgetVO) }
            .onErrorReturn { handleTabLoadError(contents, it) }
    }

    /**
     * The old products are cleared first, so when nothing matches, the widget ends up empty.
     */
    private fun mergeTabContents(vo: DealListVO, widgetVO: MixedProductGroupEntity): Single<Result> {
        // * 탭 데이터를 담음
        widgetVO.productEntities.clear()

        // Only the first entity whose commonViewType equals the widget's is used.
        vo.entityList.firstOrNull { it.commonViewType == widgetVO.commonViewType }?.let {
            (it as? MixedProductGroupEntity)?.productEntities?.let { data ->
                widgetVO.productEntities.addAll(data)
            }
            // Exposure logs are sent for the matched entity even when it is not a
            // MixedProductGroupEntity.
            ComponentLogFacade.sendExposureLogs(it.loggingVO)
        }

        // Both the success path and the error path set this flag.
        widgetVO.dirtyFlag = true

        // * 탭 데이터를 리스트에 반영
        return commonListRepository.updateItems { keepList(it) }
            .andThen(Single.just(Result.UpdateTabContents(widgetVO)))
    }

    /**
     * Returns the same widget instance that came in with the request, emptied.
     */
    private fun handleTabLoadError(contents: Param.RequestContents, it: Throwable): Result {
        val widgetVO = contents.widgetVO
        widgetVO.productEntities.clear()
        widgetVO.dirtyFlag = true
        return Result.UpdateTabContents(widgetVO)
    }

    // 리스트를 변경 없이 그대로 반환
    private fun keepList(list: List<CommonListEntity>) = list
}
