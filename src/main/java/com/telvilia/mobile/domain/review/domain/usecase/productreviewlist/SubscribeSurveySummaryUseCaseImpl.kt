/*
 * Passes straight through to the summary repository's survey summary stream; the VoidRequest
 * argument is unused and nothing is transformed.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeSurveySummaryUseCaseImpl(
    private val repository: ProductReviewListSummaryRepository
) : SubscribeSurveySummaryUseCase {

    override fun invoke(params: VoidRequest) =
        repository.subscribeSurveySummary()
}
