/*
 * Requests a review write template from the repository, forwarding the mode and both ids
 * unchanged.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO
import io.reactivex.rxjava3.core.Single

class RequestReviewTemplateUseCaseImpl(private val repository: ReviewWriteRepository) : RequestReviewTemplateUseCase {

    override fun invoke(params: RequestReviewTemplateUseCase.Params): Single<WriteTemplateBodyVO> {
        // The argument order is mode, product id, then review id. The single non-null interceptor
        // is wrapped in a one-element list.
        return repository.requestReviewTemplate(params.writeMode,
                                                params.productId,
                                                params.reviewId,
                                                listOf(params.interceptor))
    }
}
