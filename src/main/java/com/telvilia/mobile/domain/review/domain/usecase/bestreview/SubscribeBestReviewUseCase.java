/*
 * Declares an observable use case that takes no request payload and emits BestReviewVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.bestreview;

import com.telvilia.mobile.domain.review.dto.BestReviewVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeBestReviewUseCase extends ObservableUseCase<VoidRequest, BestReviewVO> {
}
