package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.IncrementalUpdateChildrenActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [CarouselUpdateUseCase] that dispatches to the appropriate
 * update strategy based on the runtime type of [ActionVO].
 *
 * This use case delegates to one of:
 * - [CarouselIncrementalUpdateUseCase] when [actionVO] is [IncrementalUpdateChildrenActionVO]
 * - [CarouselRequestUpdateUseCase] when [actionVO] is [SendFilterRequestActionVO]
 *
 * Any other [ActionVO] type results in [CarouselUpdateResult.Error] being emitted.
 *
 * @see CarouselIncrementalUpdateUseCaseImpl for incremental merge logic.
 * @see CarouselRequestUpdateUseCaseImpl for request update via repository.
 */
class CarouselUpdateUseCaseImpl(
    private val carouselIncrementalUpdateUseCase: CarouselIncrementalUpdateUseCase,
    private val carouselRequestUpdateUseCase: CarouselRequestUpdateUseCase,
) : CarouselUpdateUseCase {
    /**
     * Any new action type needs its own branch here. Otherwise it falls through to Error instead
     * of failing loudly.
     */
    override fun invoke(
        carouselEntity: DynamicCarouselWidgetEntity<*>,
        actionVO: ActionVO<*>,
    ): Single<CarouselUpdateResult> {
        // Dispatch is by runtime type. The data is passed through even when it is null, and each
        // delegate turns null data into Error itself.
        return when(actionVO) {
            is IncrementalUpdateChildrenActionVO -> carouselIncrementalUpdateUseCase(carouselEntity, actionVO.data)
            is SendFilterRequestActionVO -> carouselRequestUpdateUseCase(carouselEntity, actionVO.data)
            else -> Single.just(CarouselUpdateResult.Error())
        }
    }
}
