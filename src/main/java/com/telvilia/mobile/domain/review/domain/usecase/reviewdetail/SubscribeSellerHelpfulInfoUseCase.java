/*
 * Declares a seller-helpful-info use case that takes a VoidRequest and yields ReviewHelpfulVO
 * values through the ObservableUseCase contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

/**
 * It adds no members, so callers depend only on the inherited ObservableUseCase methods.
 */
public interface SubscribeSellerHelpfulInfoUseCase extends ObservableUseCase<VoidRequest, ReviewHelpfulVO> {
}
