/*
 * Exposes the repository's rating-summary stream unchanged, with the VoidRequest argument unused,
 * so each call subscribes to the same repository source.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeRatingSummaryUseCaseImpl(
    private val repository: ProductReviewListSummaryRepository
) : SubscribeRatingSummaryUseCase {

    override fun invoke(params: VoidRequest) =
        repository.subscribeRatingSummary()
}
