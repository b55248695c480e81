/*
 * Deletes one reviewable product and then reloads the reviewable product list, exposed to the
 * caller as a single Completable.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.DeletedReviewableProductRepository
import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewableProductListRepository

import io.reactivex.rxjava3.core.Completable

class DeleteReviewableProductUseCaseImpl(
    private val deletedReviewableProductRepository: DeletedReviewableProductRepository,
    private val reviewableProductListRepository: ReviewableProductListRepository
) : DeleteReviewableProductUseCase {
    /**
     * andThen subscribes to the reload only after the deletion completes, so a failed deletion
     * ends with its error and no reload happens. defer also postpones building the reload
     * Completable until that moment instead of invoke time.
     */
    override fun invoke(params: Params): Completable {
        return deletedReviewableProductRepository
            .deleteReviewableProduct(params.reviewableProductId)
            .andThen(
                Completable.defer {
                    reviewableProductListRepository.loadReviewableProductList()
                }
            )
    }
}
