/*
 * Passes a snack bar message to the review quest repository to keep; invoke adds no checks and
 * returns nothing, so what keeping means is left to the repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository

class KeepSnackBarMessageUseCaseImpl(private val repository: ReviewQuestRepository
) : KeepSnackBarMessageUseCase {

    override fun invoke(snackBarMessageVO: SnackBarMessageVO) {
        repository.keepSnackBarMessage(snackBarMessageVO)
    }
}
