/*
 * Declares a use case contract with no members of its own, binding ObservableUseCase's two type
 * parameters to VoidRequest and ReviewerReviewListVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.writtenreview;

import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeWrittenReviewListUseCase extends
        ObservableUseCase<VoidRequest, ReviewerReviewListVO> {}
