/*
 * Declares a use case contract with no members of its own, binding ObservableUseCase's two type
 * parameters to VoidRequest and ReviewContentVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.singlereview;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeSingleReviewUseCase extends
        ObservableUseCase<VoidRequest, ReviewContentVO> {}
