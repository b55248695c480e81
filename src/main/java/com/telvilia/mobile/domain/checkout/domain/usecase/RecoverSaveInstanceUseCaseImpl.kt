/*
 * Writes saved checkout state into the repositories synchronously and then returns an already
 * completed Completable, so the writes happen when invoke is called, not on subscription.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEmailRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.InstanceBundle

import io.reactivex.rxjava3.core.Completable

class RecoverSaveInstanceUseCaseImpl(
    private val emailRepository: CheckoutEmailRepository,
    private val orderRepository: CheckoutOrderRepository
) : RecoverSaveInstanceUseCase {


    override fun invoke(bundle: InstanceBundle): Completable {
        // A null email is skipped, leaving whatever email the repository holds, while the order
        // result is always written as given.
        bundle.email?.run { emailRepository.setEmail(this) }
        orderRepository.setOrderResult(bundle.orderResult)
        return Completable.complete()
    }
}
