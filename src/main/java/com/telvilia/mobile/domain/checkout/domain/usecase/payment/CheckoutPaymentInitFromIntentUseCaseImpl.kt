/*
 * Stores the given purchase intent on the shared payment repository, then emits the repository's
 * current title as a single value.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment

import com.telvilia.mobile.domain.checkout.data.repository.payment.CheckoutPaymentRepository
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO

import io.reactivex.rxjava3.core.Single

class CheckoutPaymentInitFromIntentUseCaseImpl (private val paymentRepository: CheckoutPaymentRepository):
    CheckoutPaymentInitFromIntentUseCase {
    override fun invoke(params: PurchaseIntentDTO): Single<String> {
        paymentRepository.purchaseIntentDTO = params
        // A null title becomes an empty string, because Single.just cannot carry null.
        return Single.just(paymentRepository.title?:"")
    }
}
