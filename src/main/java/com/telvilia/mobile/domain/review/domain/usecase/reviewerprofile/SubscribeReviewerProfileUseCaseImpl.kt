/*
 * Hands out the repository's reviewer profile stream as an untyped Observable. invoke ignores its
 * VoidRequest and never subscribes, so observing is left to the caller.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewerProfileUseCaseImpl(
    private val repository : ReviewerProfileRepository
) : SubscribeReviewerProfileUseCase {

    override fun invoke(params : VoidRequest): Observable<*> {
        return repository.subscribeReviewerProfile()
    }
}
