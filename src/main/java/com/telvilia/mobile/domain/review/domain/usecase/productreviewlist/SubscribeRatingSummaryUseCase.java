/*
 * Declares an observable use case that takes no request data and is typed to produce
 * ReviewRatingSummaryTotalVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeRatingSummaryUseCase extends
        ObservableUseCase<VoidRequest, ReviewRatingSummaryTotalVO> {
}
