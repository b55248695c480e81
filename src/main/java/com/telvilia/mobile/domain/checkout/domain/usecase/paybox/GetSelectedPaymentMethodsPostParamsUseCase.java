/*
 * Declares a single-result use case that needs no input, passing kotlin Unit, and yields a
 * CheckoutUpdateParamVO.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface GetSelectedPaymentMethodsPostParamsUseCase extends SingleUseCase<Unit, CheckoutUpdateParamVO> {
}
