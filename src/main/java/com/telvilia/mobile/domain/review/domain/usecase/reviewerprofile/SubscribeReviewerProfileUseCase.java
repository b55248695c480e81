/*
 * Declares a reviewer-profile use case that takes a VoidRequest and yields ReviewerProfileResultVO
 * values through the ObservableUseCase contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile;

import com.telvilia.mobile.domain.review.dto.ReviewerProfileResultVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

/**
 * Has no members of its own; it only fixes the request and result types of ObservableUseCase.
 */
public interface SubscribeReviewerProfileUseCase extends ObservableUseCase<VoidRequest, ReviewerProfileResultVO> {
}
