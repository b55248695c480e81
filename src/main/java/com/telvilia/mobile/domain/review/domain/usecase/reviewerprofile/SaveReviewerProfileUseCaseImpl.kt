/*
 * Forwards the save Params to the repository's saveReviewerProfile as token, path and
 * private-image flag, in that order. It returns the resulting Completable without subscribing.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import io.reactivex.rxjava3.core.Completable

class SaveReviewerProfileUseCaseImpl(
    private val repository: ReviewerProfileRepository
) : SaveReviewerProfileUseCase {

    override fun invoke(params: SaveReviewerProfileUseCase.Params): Completable {
        return repository.saveReviewerProfile(params.token, params.path, params.isPrivateImage)
    }
}
