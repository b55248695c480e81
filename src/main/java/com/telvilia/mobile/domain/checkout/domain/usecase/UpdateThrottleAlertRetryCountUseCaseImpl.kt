/*
 * Adds one to the stored throttle alert retry count as soon as invoke runs, not when the returned
 * Completable is subscribed.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Completable

class UpdateThrottleAlertRetryCountUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository
) : UpdateThrottleAlertRetryCountUseCase {
    override fun invoke(params: VoidRequest): Completable {
        val currentRetryCount = landingRepository.getThrottleRetryCount()
        // The count is read and then written in two separate calls, so a stored count of 2 becomes
        // 3.
        landingRepository.updateThrottleRetryCount(currentRetryCount + 1)
        return Completable.complete()
    }
}
