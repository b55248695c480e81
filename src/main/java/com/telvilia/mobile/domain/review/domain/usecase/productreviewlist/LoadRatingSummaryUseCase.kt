/*
 * Declares the completable contract for loading a product's rating summary, with a flag for
 * whether the survey summary is also loaded.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface LoadRatingSummaryUseCase : CompletableUseCase<LoadRatingSummaryUseCase.Params> {
    data class Params(
        val productId: String?,
        val isSurveyAvailable: Boolean,
        val reviewListParam: ReviewListParamV2?
    )
}
