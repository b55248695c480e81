/*
 * Hands out the two checkout-payment use cases, building both from the one
 * CheckoutPaymentRepository given to the constructor, so they work through the same repository
 * object. Each one is made on its first request and then reused.
 */
package com.telvilia.mobile.domain.checkout.domain.di

import com.telvilia.mobile.domain.checkout.data.repository.payment.CheckoutPaymentRepository
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.CheckoutPaymentInitFromIntentUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.CheckoutPaymentInitFromIntentUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.CheckoutPaymentRequestCheckoutUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.CheckoutPaymentRequestCheckoutUseCaseImpl

class CheckoutPaymentUseCaseProviderImpl(private val checkoutPaymentRepository: CheckoutPaymentRepository) :
    CheckoutPaymentUseCaseProvider {
    /**
     * Kotlin's lazy delegate, in its default synchronized mode, runs this block once on the first
     * getter call; later calls, from any thread, get that same instance.
     */
    private val initFromIntentUseCase by lazy {
        CheckoutPaymentInitFromIntentUseCaseImpl(checkoutPaymentRepository)
    }

    private val requestCheckoutUseCase by lazy {
        CheckoutPaymentRequestCheckoutUseCaseImpl(checkoutPaymentRepository)
    }

    override fun getCheckoutPaymentInitFromIntentUseCase(): CheckoutPaymentInitFromIntentUseCase = initFromIntentUseCase

    override fun getCheckoutPaymentRequestCheckoutUseCase(): CheckoutPaymentRequestCheckoutUseCase = requestCheckoutUseCase

}
