/*
 * Use case contract taking a OneTouchPurchaseOpenQuickViewVO as the request and producing an
 * OpenQuickViewResult through SingleUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface OpenQuickViewUseCase extends SingleUseCase<OneTouchPurchaseOpenQuickViewVO, OpenQuickViewResult> {
}
