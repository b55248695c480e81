/*
 * Declares the delete-review use case. A nullable review id and an optional interceptor go in, and
 * one delete response body comes out.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.dto.JsonReviewDeleteVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestDeleteReviewUseCase : SingleUseCase<RequestDeleteReviewUseCase.Params, JsonReviewDeleteVO.DeleteBodyVO> {
    data class Params(
        val reviewId: String?,
        val interceptor: Interceptor?
    )
}
