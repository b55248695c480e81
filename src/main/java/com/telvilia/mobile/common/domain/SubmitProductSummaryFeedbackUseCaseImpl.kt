/*
 * Checks the feedback parameters and forwards them to the repository. When the URL or the data is
 * missing, it returns a Completable that errors instead of throwing.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.ProductSummaryFeedbackRepository
import io.reactivex.rxjava3.core.Completable

class SubmitProductSummaryFeedbackUseCaseImpl(
    private val repository: ProductSummaryFeedbackRepository,
) : SubmitProductSummaryFeedbackUseCase {
    override operator fun invoke(params: SubmitProductSummaryFeedbackUseCase.Param): Completable {
        // Only a non-blank URL and a non-empty map reach the repository; an empty map counts as
        // missing, just like null.
        if (params.feedbackUrl.isNullOrBlank()) {
            return Completable.error(IllegalArgumentException("Feedback URL is required"))
        }

        if (params.feedbackData.isNullOrEmpty()) {
            return Completable.error(IllegalArgumentException("Feedback data is required"))
        }

        return repository.submitProductSummaryFeedback(
            feedbackUrl = params.feedbackUrl,
            feedbackData = params.feedbackData,
        )
    }
}
