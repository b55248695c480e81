/*
 * Declares the save-review use case. It pairs the review write data with the interceptor to apply
 * to the request and yields one save result.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.dto.ReviewSaveResultVO
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestSaveReviewUseCase : SingleUseCase<RequestSaveReviewUseCase.Params, ReviewSaveResultVO> {
    data class Params(
        val reviewWriteVO: ReviewWriteVO,
        val interceptor: Interceptor
    )
}
