/*
 * Records the chosen payment method in the landing repository synchronously, then returns an
 * already completed Completable, so any exception from the update is thrown by invoke itself
 * rather than emitted.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository
import com.telvilia.mobile.domain.checkout.dto.Data

import io.reactivex.rxjava3.core.Completable

class SelectPaymentMethodUseCaseImpl(
    private val landingRepository: PayBoxLandingRepository
) : SelectPaymentMethodUseCase {
    override operator fun invoke(params: Data): Completable {
        landingRepository.updateSelectedPaymentMethodsPostParams(params)
        return Completable.complete()
    }
}
