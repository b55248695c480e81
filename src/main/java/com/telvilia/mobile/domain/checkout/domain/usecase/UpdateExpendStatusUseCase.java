/*
 * Single use case mapping a CheckoutExpendEvent to an UpdateExpendStatusResponse result.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface UpdateExpendStatusUseCase extends SingleUseCase<CheckoutExpendEvent, UpdateExpendStatusResponse> {
}
