/*
 * Use case contract turning a UseCaseParam into a PayResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface HandlePayResultUseCase extends SingleUseCase<UseCaseParam, PayResponse> {
}
