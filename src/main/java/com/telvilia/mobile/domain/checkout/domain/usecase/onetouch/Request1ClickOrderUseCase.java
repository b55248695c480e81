/*
 * Use case contract turning a OneClickOrderParam into a OneClickOrderResponse via SingleUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface Request1ClickOrderUseCase extends SingleUseCase<OneClickOrderParam, OneClickOrderResponse> {
}
