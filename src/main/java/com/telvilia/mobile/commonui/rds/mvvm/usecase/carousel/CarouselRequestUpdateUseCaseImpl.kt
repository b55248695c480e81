package com.telvilia.mobile.commonui.rds.mvvm.usecase.carousel

import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CarouselRepository

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [CarouselRequestUpdateUseCase] that delegates the carousel update
 * to the [CarouselRepository].
 *
 * When [vo] is null, this returns [CarouselUpdateResult.Error] immediately without
 * touching the repository.
 */
class CarouselRequestUpdateUseCaseImpl(
    private val repository: CarouselRepository,
) : CarouselRequestUpdateUseCase {
    override fun invoke(
        carouselEntity: DynamicCarouselWidgetEntity<*>,
        vo: SendFilterRequestDataVO?,
    ): Single<CarouselUpdateResult> {
        // A null vo returns Error without calling the repository. Otherwise the repository's
        // Single is returned unchanged, with no extra error mapping.
        return vo?.let {
            repository.updateCarouselData(carouselEntity, it)
        } ?: Single.just(CarouselUpdateResult.Error())
    }

}
