/*
 * Declares an observable use case with no request payload that emits CustomerFeedbackResponseVO
 * values for the write template.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackResponseVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeFeedbackWriteTemplateUseCase extends ObservableUseCase<VoidRequest, CustomerFeedbackResponseVO> {
}
