/*
 * Cancels through the signup repository inside a Completable. Nothing runs until subscription, and
 * a thrown exception reaches the subscriber as an error.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Completable

class WowSignupCancelUseCaseImpl(
    private val wowSignupRepository: WowSignupWithOrderRepository
) : WowSignupCancelUseCase {
    override fun invoke(params: VoidRequest): Completable {
        return Completable.fromCallable {
            wowSignupRepository.cancel()
            Unit
        }
    }
}
