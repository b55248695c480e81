/*
 * Checks the feedback parameters before handing them to the product detail repository, and fails
 * the Completable rather than sending an incomplete request.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository

import io.reactivex.rxjava3.core.Completable

/**
 * 제품 요약 피드백 제출 로직을 처리하는 [SubmitProductSummaryFeedbackUseCase]의 구현체.
 */
internal class SubmitProductSummaryFeedbackUseCaseImpl(
    private val productDetailRepository: ProductDetailRepository,
) : SubmitProductSummaryFeedbackUseCase {
    override fun invoke(param: SubmitProductSummaryFeedbackUseCase.Param): Completable {
        val feedbackUrl = param.feedbackUrl
        // A null, empty or whitespace-only URL fails with IllegalArgumentException, which is
        // returned inside the Completable instead of being thrown.
        if (feedbackUrl.isNullOrBlank()) {
            return Completable.error(IllegalArgumentException("Feedback URL is required"))
        }

        val feedbackData = param.feedbackData
        // This runs after the URL check, so when both are missing the URL error wins. An empty map
        // counts as missing.
        if (feedbackData.isNullOrEmpty()) {
            return Completable.error(IllegalArgumentException("Feedback data is required"))
        }

        return productDetailRepository.submitProductSummaryFeedback(feedbackUrl, feedbackData)
    }
}
