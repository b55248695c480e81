/*
 * Declares a use case with no request input, shown by VoidRequest, that emits SnackBarMessageVO
 * values through ObservableUseCase.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest;

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeSnackBarMessageUseCase extends ObservableUseCase<VoidRequest, SnackBarMessageVO> {
}
