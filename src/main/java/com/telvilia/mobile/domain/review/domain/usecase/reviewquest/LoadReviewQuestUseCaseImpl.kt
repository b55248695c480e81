/*
 * Loads a review quest by passing the URL and landing flag from Params unchanged to the
 * repository, whose Completable signals when loading ends or fails.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository
import io.reactivex.rxjava3.core.Completable

class LoadReviewQuestUseCaseImpl(private val repository: ReviewQuestRepository
) : LoadReviewQuestUseCase {

    override fun invoke(params: LoadReviewQuestUseCase.Params): Completable {
        return repository.loadReviewQuest(params.url, params.isLanding)
    }
}
