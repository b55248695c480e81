/*
 * Contract for an ObservableUseCase that takes a VoidRequest and yields ReviewableProductListVO
 * values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeDemandReviewsUseCase extends ObservableUseCase<VoidRequest, ReviewableProductListVO> {

}
