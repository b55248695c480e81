/*
 * Loads the default review adventurer data by forwarding the integer parameter straight to the
 * repository and returning whatever that call produces.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer

import com.telvilia.mobile.domain.review.data.repository.ReviewAdventurerRepository

class LoadReviewAdventurerUseCaseImpl(
        private val repository: ReviewAdventurerRepository
) : LoadReviewAdventurerUseCase {
    override fun invoke(param: Int) = repository.requestReviewAdventurerDefault(param)
}
