/*
 * Declares an observable use case with no request payload that emits LLMFeedbackResultVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.dto.LLMFeedbackResultVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeLLMFeedbackUseCase extends ObservableUseCase<VoidRequest, LLMFeedbackResultVO> {
}
