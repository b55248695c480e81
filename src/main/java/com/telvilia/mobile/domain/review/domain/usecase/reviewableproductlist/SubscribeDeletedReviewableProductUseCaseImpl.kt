/*
 * Exposes the repository's stream of deleted reviewable products and ignores the VoidRequest. It
 * shares the repository type that DeleteReviewableProductUseCaseImpl uses to perform deletions.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.DeletedReviewableProductRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeDeletedReviewableProductUseCaseImpl(
    private val deletedReviewableProductRepository: DeletedReviewableProductRepository
) : SubscribeDeletedReviewableProductUseCase {
    override fun invoke(params: VoidRequest) =
        deletedReviewableProductRepository.subscribeDeletedReviewableProduct()
}
