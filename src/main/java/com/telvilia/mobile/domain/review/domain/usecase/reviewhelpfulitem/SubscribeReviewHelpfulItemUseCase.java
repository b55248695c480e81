/*
 * Declares a use case that needs no request data, shown by VoidRequest, and exposes
 * ReviewHelpfulVO values through the ObservableUseCase contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeReviewHelpfulItemUseCase extends ObservableUseCase<VoidRequest, ReviewHelpfulVO> {
}
