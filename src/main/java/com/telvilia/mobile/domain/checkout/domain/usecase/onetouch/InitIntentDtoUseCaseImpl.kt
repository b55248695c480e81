/*
 * Stores the intent DTO, possibly null, in the landing repository at invoke time; the returned
 * Completable always completes.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseIntentDTO
import io.reactivex.rxjava3.core.Completable

class InitIntentDtoUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : InitIntentDtoUseCase {

    override fun invoke(dto: OneTouchPurchaseIntentDTO?): Completable {
        landingRepository.initIntentDto(dto)
        return Completable.complete()
    }
}
