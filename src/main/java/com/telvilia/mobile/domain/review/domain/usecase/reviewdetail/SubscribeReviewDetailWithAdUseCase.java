/*
 * Declares an ObservableUseCase with a VoidRequest request and ReviewContentWithAdVO values, a
 * different result type from the ReviewContentVO of SubscribeReviewDetailUseCase.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeReviewDetailWithAdUseCase extends ObservableUseCase<VoidRequest, ReviewContentWithAdVO> {
}
