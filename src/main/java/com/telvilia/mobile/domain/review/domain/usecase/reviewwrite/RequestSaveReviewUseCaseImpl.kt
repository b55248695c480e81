/*
 * Saves a review by handing its write data and a one-element interceptor list to the repository.
 * Results and errors pass through untouched.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository
import com.telvilia.mobile.domain.review.dto.ReviewSaveResultVO
import io.reactivex.rxjava3.core.Single

class RequestSaveReviewUseCaseImpl(private val repository: ReviewWriteRepository) : RequestSaveReviewUseCase {

    override fun invoke(params: RequestSaveReviewUseCase.Params): Single<ReviewSaveResultVO> {
        return repository.requestSaveReview(params.reviewWriteVO, listOf(params.interceptor))
    }
}
