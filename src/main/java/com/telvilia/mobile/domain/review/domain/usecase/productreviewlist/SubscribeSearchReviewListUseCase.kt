/*
 * Declares the contract for observing review search results. It takes the same two availability
 * flags as the list contract but no sort type, and it returns the summary with optional header
 * items.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.foundation.arch.ObservableUseCase

interface SubscribeSearchReviewListUseCase : ObservableUseCase<SubscribeSearchReviewListUseCase.Params, SubscribeSearchReviewListUseCase.Response> {
    data class Params(
        val isSurveyAvailable: Boolean,
        val isOnlyRatingAvailableByCategory: Boolean
    )
    data class Response(
        val result: ReviewSummaryVO,
        val headerDataList: List<Any>?
    )
}
