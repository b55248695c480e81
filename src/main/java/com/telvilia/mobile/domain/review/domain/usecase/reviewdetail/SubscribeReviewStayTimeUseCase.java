/*
 * Declares a SingleUseCase with a VoidRequest request and a ReviewStayTimeVO result, unlike the
 * ObservableUseCase-based detail subscriptions.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeReviewStayTimeUseCase extends SingleUseCase<VoidRequest, ReviewStayTimeVO> {
}
