/*
 * Single use case mapping a CheckoutUpdateParamVO request to a RequestLandingUpdateResponse
 * result.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface RequestLandingUpdateUseCase extends SingleUseCase<CheckoutUpdateParamVO, RequestLandingUpdateResponse> {
}
