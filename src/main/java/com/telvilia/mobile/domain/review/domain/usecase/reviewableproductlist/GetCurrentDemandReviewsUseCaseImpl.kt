/*
 * Reads one snapshot of demand reviews. firstOrError takes the first emission of the subscription
 * stream and fails with NoSuchElementException if it completes empty; only writableReviews.content
 * is kept.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class GetCurrentDemandReviewsUseCaseImpl(
    private val repository: ReviewDemandRepository
) : GetCurrentDemandReviewsUseCase {

    override fun invoke(params: VoidRequest) =
        repository.subscribeDemandReviews().firstOrError().map {
            it.writableReviews.content
        }
}
