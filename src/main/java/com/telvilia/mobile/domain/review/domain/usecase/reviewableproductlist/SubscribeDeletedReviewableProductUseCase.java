/*
 * Contract for an ObservableUseCase that takes a VoidRequest and yields ReviewProductVO values one
 * at a time.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeDeletedReviewableProductUseCase extends ObservableUseCase<VoidRequest, ReviewProductVO> {

}
