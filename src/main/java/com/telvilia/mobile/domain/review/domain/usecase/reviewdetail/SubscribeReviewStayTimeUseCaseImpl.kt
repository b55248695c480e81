/*
 * Returns the repository's review stay time as is, and the request params are not used.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeReviewStayTimeUseCaseImpl(private val reviewDetailRepository: ReviewDetailRepository)
    : SubscribeReviewStayTimeUseCase {
    override fun invoke(params: VoidRequest) =
        reviewDetailRepository.getReviewStayTime()
}
