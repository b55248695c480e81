/*
 * Passes the reviewer id from Params to the repository's profile reset. invoke returns that
 * Completable as it is, and subscribing is left to the caller.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import io.reactivex.rxjava3.core.Completable

class ResetReviewerProfileUseCaseImpl(
    private val repository : ReviewerProfileRepository
) : ResetReviewerProfileUseCase {

    override fun invoke(params : ResetReviewerProfileUseCase.Params): Completable {
        return repository.resetReviewerProfile(params.reviewerId)
    }
}
