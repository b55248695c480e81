/*
 * Declares a single-result use case that takes a PurchaseIntentDTO and yields a String, adding no
 * members beyond SingleUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment;

import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface CheckoutPaymentInitFromIntentUseCase extends SingleUseCase<PurchaseIntentDTO, String> {
}
