/*
 * Declares a use case contract with no members of its own, binding ObservableUseCase's type
 * parameters to VoidRequest and SellerReviewNotificationContentVO. Implementations get every
 * method from ObservableUseCase.
 */
package com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail;

import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeSellerReviewNotificationDetailUseCase extends
        ObservableUseCase<VoidRequest, SellerReviewNotificationContentVO> {}
