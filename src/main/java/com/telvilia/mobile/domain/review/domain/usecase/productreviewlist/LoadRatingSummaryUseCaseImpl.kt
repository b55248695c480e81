/*
 * Loads a product's rating summary and then, if surveys are available, its survey summary, both
 * through one repository. Theme and extra params come from the optional review list param and go
 * to both calls. An error in the rating step ends the chain, so the survey step never runs.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository
import io.reactivex.rxjava3.core.Completable

class LoadRatingSummaryUseCaseImpl(
    private val productReviewListSummaryRepository: ProductReviewListSummaryRepository
) : LoadRatingSummaryUseCase {
    override fun invoke(params: LoadRatingSummaryUseCase.Params): Completable {
        // A null or empty product id completes at once with no repository call.
        val validProductId = params.productId?.takeIf { it.isNotEmpty() }
            ?: return Completable.complete()
        // Both values are null when reviewListParam is null.
        val theme = params.reviewListParam?.theme
        val reviewExtraParams = params.reviewListParam?.reviewExtraParams

        return productReviewListSummaryRepository.loadRatingSummary(validProductId, theme, reviewExtraParams)
            .andThen(
                deferSurveySummary(
                    productId = validProductId,
                    isSurveyAvailable = params.isSurveyAvailable,
                    theme = theme,
                    reviewExtraParams = reviewExtraParams
                )
            )
    }

    // The survey summary is only requested once the rating summary has completed.
    private fun deferSurveySummary(
        productId: String,
        isSurveyAvailable: Boolean,
        theme: String?,
        reviewExtraParams: String?
    ): Completable {
        // defer runs its builder at subscription time, so loadSurveySummary is called only when
        // andThen subscribes to this step.
        return Completable.defer {
            loadSurveySummaryIfEnabled(
                productId = productId,
                isSurveyAvailable = isSurveyAvailable,
                theme = theme,
                reviewExtraParams = reviewExtraParams
            )
        }
    }

    private fun loadSurveySummaryIfEnabled(
        productId: String,
        isSurveyAvailable: Boolean,
        theme: String?,
        reviewExtraParams: String?
    ): Completable {
        // When surveys are unavailable, this step completes at once and the chain ends after the
        // rating summary.
        return if (isSurveyAvailable) {
            productReviewListSummaryRepository.loadSurveySummary(productId, theme, reviewExtraParams)
        } else {
            Completable.complete()
        }
    }
}
