/*
 * Declares a use case that takes no request data and exposes ReviewProfileQuestVO values through
 * the ObservableUseCase contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest;

import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeReviewQuestUseCase extends ObservableUseCase<VoidRequest, ReviewProfileQuestVO> {
}
