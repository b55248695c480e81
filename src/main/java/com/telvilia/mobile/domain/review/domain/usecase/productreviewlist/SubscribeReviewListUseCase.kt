/*
 * Declares the contract for observing the product review list. Params carries the survey and
 * rating-only flags and an optional starting sort type, and the implementation applies these to
 * every emitted summary.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO
import com.telvilia.mobile.foundation.arch.ObservableUseCase

interface SubscribeReviewListUseCase : ObservableUseCase<SubscribeReviewListUseCase.Params, SubscribeReviewListUseCase.Response> {
    data class Params(
        val isSurveyAvailable: Boolean,
        val isOnlyRatingAvailableByCategory: Boolean,
        val initSortType: ReviewConstants.SortType?
    )
    /**
     * The result is always present, while the template, header items and bottom buttons may each
     * be null.
     */
    data class Response(
        val result: ReviewSummaryWithUrlVO,
        val dynamicTemplateEntity: DynamicTemplateEntity?,
        val headerDataList: List<Any>?,
        val bottomButtonList: List<*>?
    )
}
