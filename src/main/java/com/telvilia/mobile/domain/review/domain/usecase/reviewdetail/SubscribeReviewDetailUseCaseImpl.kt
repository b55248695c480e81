/*
 * Exposes the repository's review detail stream unchanged, and the request params are ignored.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewDetailUseCaseImpl(
    private val repository: ReviewDetailRepository
) : SubscribeReviewDetailUseCase {
    override fun invoke(params: VoidRequest): Observable<ReviewContentVO?> {
        return repository.subscribeReviewDetail()
    }
}
