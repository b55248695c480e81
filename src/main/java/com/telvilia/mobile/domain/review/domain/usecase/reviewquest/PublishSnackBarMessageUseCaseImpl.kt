/*
 * Asks the review quest repository to publish its snack bar message; invoke takes no input and
 * returns nothing.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository

class PublishSnackBarMessageUseCaseImpl(private val repository: ReviewQuestRepository
) : PublishSnackBarMessageUseCase {

    override fun invoke() {
        repository.publishSnackBarMessage()
    }
}
