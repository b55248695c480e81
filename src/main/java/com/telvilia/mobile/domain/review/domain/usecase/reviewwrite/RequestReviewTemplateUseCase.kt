/*
 * Declares the use case that fetches a review write template for a write mode. The product and
 * review ids are both nullable, and the interceptor is required.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestReviewTemplateUseCase : SingleUseCase<RequestReviewTemplateUseCase.Params, WriteTemplateBodyVO> {
    data class Params(
        val writeMode: ReviewConstants.ReviewWriteMode,
        val productId: String?,
        val reviewId: String?,
        val interceptor: Interceptor
    )
}
