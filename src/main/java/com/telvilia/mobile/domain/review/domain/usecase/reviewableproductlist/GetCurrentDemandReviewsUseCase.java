/*
 * Contract for a SingleUseCase that takes a VoidRequest and returns a list of ReviewProductVO
 * items.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import java.util.List;

/**
 * The wildcard lets an implementation return a list of any ReviewProductVO subtype.
 */
public interface GetCurrentDemandReviewsUseCase extends SingleUseCase<VoidRequest, List<? extends ReviewProductVO>> {

}
