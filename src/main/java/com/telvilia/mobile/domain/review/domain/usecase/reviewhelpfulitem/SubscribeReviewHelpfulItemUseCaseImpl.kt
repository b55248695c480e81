/*
 * Narrows the repository's helpful info stream to its ReviewHelpfulVO part, for callers that pass
 * no input.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem

import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewHelpfulItemUseCaseImpl(
    private val repository: ReviewHelpfulRepository
) : SubscribeReviewHelpfulItemUseCase {

    override fun invoke(params: VoidRequest): Observable<ReviewHelpfulVO> {
        // map turns each repository emission into exactly one reviewHelpful value, while errors
        // and completion pass through unchanged.
        return repository.subscribeReviewHelpfulInfo().map {
            it.reviewHelpful
        }
    }

}
