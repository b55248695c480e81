/*
 * Single use case mapping a RequestOrderUseCaseParam to a RequestOrderResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface RequestOrderUseCase extends SingleUseCase<RequestOrderUseCaseParam, RequestOrderResponse> {
}
