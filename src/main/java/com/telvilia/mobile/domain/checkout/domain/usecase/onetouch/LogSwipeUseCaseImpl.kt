/*
 * Reports whether a swipe log is pending in the repository and clears that flag, so each time it
 * is set, one call sees true.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchOrderRepository

import io.reactivex.rxjava3.core.Single

class LogSwipeUseCaseImpl(private val orderRepository: OneTouchOrderRepository) : LogSwipeUseCase {

    override operator fun invoke(params: Unit): Single<Boolean> {
        return if (orderRepository.isSwipeLogSend) {
            // The reset runs when invoke is called, not on subscription, so a second call without
            // the flag being set again returns false.
            orderRepository.isSwipeLogSend = false
            Single.just(true)
        } else {
            Single.just(false)
        }
    }
}
