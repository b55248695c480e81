/*
 * Returns the live demand-reviews stream directly, unlike GetCurrentDemandReviewsUseCaseImpl,
 * which takes only the first emission and reduces it to the writable review content.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewDemandRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeDemandReviewsUseCaseImpl(
        private val repository: ReviewDemandRepository
) : SubscribeDemandReviewsUseCase {
    override fun invoke(params: VoidRequest) =
            repository.subscribeDemandReviews()
}
