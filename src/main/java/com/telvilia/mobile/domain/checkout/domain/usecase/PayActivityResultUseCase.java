/*
 * Single use case mapping a PayParam request to a PayActivityResult.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface PayActivityResultUseCase extends SingleUseCase<PayParam, PayActivityResult> {
}
