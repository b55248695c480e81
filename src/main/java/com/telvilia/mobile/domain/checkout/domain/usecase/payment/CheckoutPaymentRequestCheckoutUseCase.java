/*
 * Declares a single-result use case that maps a RequestCheckoutUseCaseParam to a
 * RequestCheckoutResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface CheckoutPaymentRequestCheckoutUseCase extends SingleUseCase<RequestCheckoutUseCaseParam, RequestCheckoutResponse> {
}
