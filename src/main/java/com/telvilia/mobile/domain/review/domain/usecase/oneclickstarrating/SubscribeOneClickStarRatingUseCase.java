/*
 * Declares an ObservableUseCase from VoidRequest to CustomerFeedbackSubmitResponseVO, so it takes
 * no request data.
 */
package com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeOneClickStarRatingUseCase extends
        ObservableUseCase<VoidRequest, CustomerFeedbackSubmitResponseVO> {
}
