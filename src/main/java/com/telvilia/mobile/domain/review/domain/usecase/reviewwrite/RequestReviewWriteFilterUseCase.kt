/*
 * Declares the write filter use case, which takes an optional product id and a required
 * interceptor and returns one ReviewWritableVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestReviewWriteFilterUseCase : SingleUseCase<RequestReviewWriteFilterUseCase.Params, ReviewWritableVO> {
    data class Params(
        val productId: String?,
        val interceptor: Interceptor
    )
}
