/*
 * Declares the use case that updates a review's video status from a review id, token and video
 * info, all nullable. It yields the review content.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestUpdateVideoStatusUseCase : SingleUseCase<RequestUpdateVideoStatusUseCase.Params, ReviewContentVO> {
    data class Params(
        val reviewId: String?,
        val token: String?,
        val videoInfo: String?,
        val interceptor: Interceptor
    )
}
