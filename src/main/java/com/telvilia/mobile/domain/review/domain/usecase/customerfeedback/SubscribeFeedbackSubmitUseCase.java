/*
 * Declares an observable use case with no request payload that emits
 * CustomerFeedbackSubmitResponseVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeFeedbackSubmitUseCase extends ObservableUseCase<VoidRequest, CustomerFeedbackSubmitResponseVO> {
}
