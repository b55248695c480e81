/*
 * Exposes the repository's best review stream as a use case: the VoidRequest is ignored, and each
 * invoke returns the repository's Observable of best review lists.
 */
package com.telvilia.mobile.domain.review.domain.usecase.bestreview

import com.telvilia.mobile.domain.review.data.repository.BestReviewRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Observable

class SubscribeBestReviewUseCaseImpl(
    private val bestReviewRepository: BestReviewRepository
) : SubscribeBestReviewUseCase {
    override fun invoke(params: VoidRequest): Observable<List<BestReview>> {
        return bestReviewRepository.subscribeBestReview()
    }
}
