/*
 * Declares the star-rating submit use case as a single-result use case whose parameters carry an
 * order id, an optional URL, a JSON payload and interceptor classes.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.google.gson.JsonObject

interface UpdateStarRatingUseCase: SingleUseCase<UpdateStarRatingUseCase.Params, CustomerFeedbackSubmitResponseVO> {
    data class Params(
            val orderId: Long,
            val url: String?,
            val payload: JsonObject,
            val interceptors: List<Class<out SourceInterceptor>>
    )
}
