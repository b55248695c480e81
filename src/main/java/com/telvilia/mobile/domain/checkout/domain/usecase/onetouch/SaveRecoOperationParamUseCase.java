/*
 * Use case taking a CheckoutUpdateParamVO whose result type is Kotlin Unit, so callers get no data
 * back from it.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface SaveRecoOperationParamUseCase extends SingleUseCase<CheckoutUpdateParamVO, Unit> {
}
