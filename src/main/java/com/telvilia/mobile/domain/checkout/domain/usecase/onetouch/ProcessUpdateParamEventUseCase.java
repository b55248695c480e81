/*
 * Use case turning a CheckoutUpdateParamVO into a ProcessUpdateParamResponse; the same input type
 * also feeds SaveRecoOperationParamUseCase and UpdateRecoWidgetParamUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface ProcessUpdateParamEventUseCase extends SingleUseCase<CheckoutUpdateParamVO, ProcessUpdateParamResponse> {
}
