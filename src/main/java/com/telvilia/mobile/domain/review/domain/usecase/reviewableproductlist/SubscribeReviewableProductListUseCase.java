/*
 * Contract for an ObservableUseCase taking a VoidRequest and yielding ReviewableProductListVO
 * values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeReviewableProductListUseCase extends ObservableUseCase<VoidRequest, ReviewableProductListVO> {

}
