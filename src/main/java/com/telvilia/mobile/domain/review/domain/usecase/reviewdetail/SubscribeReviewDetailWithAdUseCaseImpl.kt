/*
 * Exposes the repository's review detail stream that includes ads, unchanged, and the request
 * params are not read.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewDetailWithAdUseCaseImpl(
    private val repository: ReviewDetailRepository
) : SubscribeReviewDetailWithAdUseCase {
    override fun invoke(params: VoidRequest): Observable<ReviewContentVO?> {
        return repository.subscribeReviewDetailWithAd()
    }
}
