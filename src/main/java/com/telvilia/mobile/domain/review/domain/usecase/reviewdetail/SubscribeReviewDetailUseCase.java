/*
 * Declares an ObservableUseCase whose request type is VoidRequest and whose emitted values are
 * ReviewContentVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeReviewDetailUseCase extends ObservableUseCase<VoidRequest, ReviewContentVO> {
}
