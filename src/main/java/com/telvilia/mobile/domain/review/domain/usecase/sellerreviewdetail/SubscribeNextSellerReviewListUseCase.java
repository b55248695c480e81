/*
 * Declares a use case contract with no members of its own, binding ObservableUseCase's two type
 * parameters to VoidRequest and SellerReviewDetailVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail;

import com.telvilia.mobile.domain.review.dto.SellerReviewDetailVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeNextSellerReviewListUseCase extends
        ObservableUseCase<VoidRequest, SellerReviewDetailVO> {}
