/*
 * Declares a completable use case that loads one review. Every parameter is optional, defaulting
 * to null or false, so callers pass only what they have.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface ReviewListLoadSingleReviewUseCase : CompletableUseCase<ReviewListLoadSingleReviewUseCase.Params> {

    data class Params(
        val reviewId: String? = null,
        val productId: String? = null,
        val isSurveyAvailable: Boolean = false,
        val sourceType: String? = null,
        val reviewListParam: ReviewListParamV2? = null
    )

}
