/*
 * Wraps the repository's current input-validity check in a Single for callers.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup

import com.telvilia.mobile.domain.checkout.data.repository.pickup.PickupInfoRepository

import io.reactivex.rxjava3.core.Single

class CheckButtonEnableUseCaseImpl(
    private val pickupInfoRepository: PickupInfoRepository
) : CheckButtonEnableUseCase {
    override fun invoke(params: Unit): Single<Boolean> {
        // Validity is read when invoke runs, not at subscription.
        return Single.just(pickupInfoRepository.isInputValid())
    }
}
