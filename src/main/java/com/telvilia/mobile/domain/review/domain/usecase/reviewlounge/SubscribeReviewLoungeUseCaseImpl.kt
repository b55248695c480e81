/*
 * Hands callers the review lounge repository's item list stream unchanged as an untyped
 * Observable, and the VoidRequest parameter is ignored.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge

import com.telvilia.mobile.domain.review.data.repository.ReviewLoungeRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewLoungeUseCaseImpl(private val repository: ReviewLoungeRepository
) : SubscribeReviewLoungeUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeItemList()
    }
}
