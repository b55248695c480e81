/*
 * Sets the user's message on the in-memory e-gift model and returns an already-completed
 * Completable. If egiftModel is null, the message is dropped without an error.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepository
import io.reactivex.rxjava3.core.Completable

class UpdateECardMessageUseCaseImpl(
    private val egiftRepository: CheckoutEgiftRepository
) : UpdateECardMessageUseCase {

    override fun invoke(cardMessage: String): Completable {
        egiftRepository.egiftModel?.userMessage = cardMessage
        return Completable.complete()
    }
}
