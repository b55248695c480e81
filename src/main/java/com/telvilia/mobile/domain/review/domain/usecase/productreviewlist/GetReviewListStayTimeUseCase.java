/*
 * Declares a single-result use case that needs no request data and answers with a
 * ReviewStayTimeVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface GetReviewListStayTimeUseCase extends
        SingleUseCase<VoidRequest, ReviewStayTimeVO> {
}
