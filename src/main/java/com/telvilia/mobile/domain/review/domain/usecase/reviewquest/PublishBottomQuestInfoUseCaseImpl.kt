/*
 * Passes a ReviewProfileQuestVO to the review quest repository's publishBottomQuestInfo, with no
 * checks or transformation and nothing returned to the caller.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO

class PublishBottomQuestInfoUseCaseImpl(private val repository: ReviewQuestRepository
) : PublishBottomQuestInfoUseCase {

    override fun invoke(reviewProfileQuestVO: ReviewProfileQuestVO) {
        repository.publishBottomQuestInfo(reviewProfileQuestVO)
    }
}
