/*
 * Builds an InstanceBundle from the current email and the stored order result, wrapped in an
 * already-completed Single. Both values are read when invoke is called, not when the Single is
 * subscribed.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEmailRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.InstanceBundle
import io.reactivex.rxjava3.core.Single

class SaveInstanceStateUseCaseImpl(private val emailRepository: CheckoutEmailRepository, private val orderRepository: CheckoutOrderRepository) : SaveInstanceStateUseCase {
    override fun invoke(params: String): Single<InstanceBundle> {
        return Single.just(InstanceBundle(emailRepository.getEmail(), orderRepository.getOrderResult()))
    }
}
