/*
 * Forwards a review deletion to the write repository together with its interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository
import com.telvilia.mobile.domain.review.dto.JsonReviewDeleteVO
import io.reactivex.rxjava3.core.Single

class RequestDeleteReviewUseCaseImpl(
    private val reviewWriteRepository: ReviewWriteRepository
) : RequestDeleteReviewUseCase {
    override fun invoke(params: RequestDeleteReviewUseCase.Params): Single<JsonReviewDeleteVO.DeleteBodyVO> {
        // A null interceptor becomes an empty list, not a list holding null, so the repository
        // always receives a non-null list of zero or one interceptors.
        return reviewWriteRepository.requestDeleteReview(params.reviewId, params.interceptor?.let { listOf(it) } ?: emptyList())
    }
}
