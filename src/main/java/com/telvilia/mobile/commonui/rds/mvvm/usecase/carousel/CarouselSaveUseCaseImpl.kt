package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CarouselRepository

/**
 * Implementation of [CarouselSaveUseCase] that saves filter request data.
 *
 * Extracts [SendFilterRequestDataVO] from the [ActionVO] and delegates to
 * [CarouselRepository.saveCarouselData].
 * Other [ActionVO]s are silently ignored.
 *
 * @see CarouselSaveUseCase for the contract definition.
 */
class CarouselSaveUseCaseImpl(
    private val repository: CarouselRepository,
) : CarouselSaveUseCase {
    /**
     * Saves filter data from [actionVO] into the repository if it is a filter-request action.
     *
     * @param carouselEntity The carousel entity the data belongs to
     * @param actionVO The action containing filter data to save
     */
    override fun invoke(
        carouselEntity: DynamicCarouselWidgetEntity<*>,
        actionVO: ActionVO<*>,
    ) {
        // Non-filter actions and filter actions with null data both do nothing and give the caller
        // no signal.
        if (actionVO is SendFilterRequestActionVO) {
            actionVO.data?.let {
                // Runs synchronously. Nothing is returned, so callers cannot observe whether the
                // save succeeded.
                repository.saveCarouselData(carouselEntity, it)
            }
        }
    }
}
