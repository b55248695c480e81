/*
 * Exposes the two payment-step use cases through getters declared non-null. It holds no state and
 * requires no call order, so implementations decide how the instances are built.
 */
package com.telvilia.mobile.domain.checkout.domain.di;

import com.telvilia.mobile.domain.checkout.domain.usecase.payment.CheckoutPaymentInitFromIntentUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.CheckoutPaymentRequestCheckoutUseCase;

import org.jetbrains.annotations.NotNull;

public interface CheckoutPaymentUseCaseProvider {
    @NotNull
    CheckoutPaymentInitFromIntentUseCase getCheckoutPaymentInitFromIntentUseCase();

    @NotNull
    CheckoutPaymentRequestCheckoutUseCase getCheckoutPaymentRequestCheckoutUseCase();
}
