/*
 * Use case turning a CheckoutUpdateParamVO into an UpdateRecoWidgetParamResponse, sharing its
 * input type with SaveRecoOperationParamUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface UpdateRecoWidgetParamUseCase extends SingleUseCase<CheckoutUpdateParamVO, UpdateRecoWidgetParamResponse> {
}
