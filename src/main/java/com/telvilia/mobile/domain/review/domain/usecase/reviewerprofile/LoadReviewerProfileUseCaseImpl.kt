/*
 * Turns the Params of a reviewer profile load into a single repository call and returns that
 * call's Completable without subscribing to it.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import io.reactivex.rxjava3.core.Completable

class LoadReviewerProfileUseCaseImpl(
    private val repository : ReviewerProfileRepository
) : LoadReviewerProfileUseCase {

    override fun invoke(params : LoadReviewerProfileUseCase.Params): Completable {
        // The six fields are passed by position, so their order must match the repository method's
        // parameter order.
        return repository.loadReviewerProfile(
            params.nickname,
            params.introduction,
            params.imagePath,
            params.isPublic,
            params.job,
            params.birthday
        )
    }
}
