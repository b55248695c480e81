/*
 * Declares an observable use case that needs no request data and is typed to produce
 * ReviewSurveySummaryVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeSurveySummaryUseCase  extends
        ObservableUseCase<VoidRequest, ReviewSurveySummaryVO> {
}
