/*
 * Loads one review and then, in order, the product's rating summary and, if a survey is available,
 * its survey summary, all as one Completable chain. invoke starts the chain only when the review
 * id is non-null and non-empty, and otherwise completes at once. Each later step is wrapped in
 * Completable.defer, so its repository method runs only when the previous step completes. Because
 * andThen does not subscribe to the next step after an error, a failed load skips every load after
 * it.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.SingleReviewRepository
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import io.reactivex.rxjava3.core.Completable

class ReviewListLoadSingleReviewUseCaseImpl(
    private val singleReviewRepository: SingleReviewRepository,
    private val productReviewListSummaryRepository: ProductReviewListSummaryRepository
) : ReviewListLoadSingleReviewUseCase {

    /**
     * The return inside run exits invoke with the chain directly, so the trailing complete() is
     * reached only when reviewId is null or empty.
     */
    override fun invoke(params: Params): Completable {
        return params.reviewId
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                // The review load goes first and the summary loads follow it, all through the same
                // params object.
                return singleReviewRepository.loadSingleReview(this, params.sourceType)
                    .andThen(deferRatingSummaryLoad(params.productId, params.isSurveyAvailable, params.reviewListParam))
            } ?: Completable.complete()
    }

    private fun deferRatingSummaryLoad(
        productId: String?,
        isSurveyAvailable: Boolean,
        reviewListParam: ReviewListParamV2?
    ): Completable = Completable.defer {
        productId
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                val theme = reviewListParam?.theme
                val reviewExtraParams = reviewListParam?.reviewExtraParams
                productReviewListSummaryRepository
                    .loadRatingSummary(productId = this, theme = theme,
                                       reviewExtraParams = reviewExtraParams)
                    .andThen(
                        deferSurveySummaryLoad(productId = this, isSurveyAvailable = isSurveyAvailable,
                                               theme = theme,
                                               reviewExtraParams = reviewExtraParams)
                    )
            } ?: Completable.complete()
    }

    /**
     * productId is already checked as non-empty by the caller, and isSurveyAvailable false makes
     * this step a no-op.
     */
    private fun deferSurveySummaryLoad(
        productId: String,
        isSurveyAvailable: Boolean,
        theme: String?,
        reviewExtraParams: String?
    ): Completable = Completable.defer {
        when {
            isSurveyAvailable -> productReviewListSummaryRepository.loadSurveySummary(
                productId = productId,
                theme = theme,
                reviewExtraParams = reviewExtraParams
            )
            else -> Completable.complete()
        }
    }
}
