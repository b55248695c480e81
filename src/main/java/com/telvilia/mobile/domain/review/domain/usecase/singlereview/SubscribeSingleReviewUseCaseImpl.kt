/*
 * Use case that hands callers the single-review repository's subscription stream, adding no logic
 * of its own.
 */
package com.telvilia.mobile.domain.review.domain.usecase.singlereview

import com.telvilia.mobile.domain.review.data.repository.SingleReviewRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeSingleReviewUseCaseImpl(
    private val repository: SingleReviewRepository
) : SubscribeSingleReviewUseCase {

    /**
     * Takes no input, and the untyped Observable from the repository is returned directly.
     */
    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeSingleReview()
    }
}
