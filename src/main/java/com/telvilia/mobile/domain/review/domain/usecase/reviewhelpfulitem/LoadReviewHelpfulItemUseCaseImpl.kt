/*
 * Sends a review id and its useful flag to the repository's loadReviewHelpfulInfo. It returns the
 * resulting Completable as it is, without subscribing to it.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem

import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository
import io.reactivex.rxjava3.core.Completable

class LoadReviewHelpfulItemUseCaseImpl(
    private val reviewHelpfulRepository: ReviewHelpfulRepository
) : LoadReviewHelpfulItemUseCase {

    override fun invoke(params: LoadReviewHelpfulItemUseCase.Params): Completable {
        return reviewHelpfulRepository.loadReviewHelpfulInfo(params.reviewId, params.useful)
    }

}
