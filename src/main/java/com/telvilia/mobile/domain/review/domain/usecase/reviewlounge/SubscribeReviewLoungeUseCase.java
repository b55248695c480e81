/*
 * Declares a use case with no request input whose observable output is a list of
 * ReviewLoungeEntityVO, where the wildcard also admits lists of any subtype.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge;

import com.telvilia.mobile.domain.review.dto.ReviewLoungeEntityVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import java.util.List;

public interface SubscribeReviewLoungeUseCase extends ObservableUseCase<VoidRequest, List<? extends ReviewLoungeEntityVO>> {
}
