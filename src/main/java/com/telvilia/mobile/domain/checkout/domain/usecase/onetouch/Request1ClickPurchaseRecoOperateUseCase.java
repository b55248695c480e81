/*
 * Use case contract turning an OperationParam into an OperationResult via SingleUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface Request1ClickPurchaseRecoOperateUseCase extends SingleUseCase<OperationParam, OperationResult> {
}
