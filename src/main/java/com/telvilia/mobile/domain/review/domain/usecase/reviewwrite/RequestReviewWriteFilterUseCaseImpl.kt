/*
 * Forwards a product id and its one interceptor, as a single-element list, to the repository's
 * write filter request. That Single is returned unchanged.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import io.reactivex.rxjava3.core.Single

class RequestReviewWriteFilterUseCaseImpl(private val repository: ReviewWriteRepository) : RequestReviewWriteFilterUseCase {

    override fun invoke(params: RequestReviewWriteFilterUseCase.Params): Single<ReviewWritableVO> {
        return repository.requestReviewWriteFilter(params.productId, listOf(params.interceptor))
    }
}
