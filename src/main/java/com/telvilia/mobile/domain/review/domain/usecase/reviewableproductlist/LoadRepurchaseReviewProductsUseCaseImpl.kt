/*
 * Forwards loading, cache clearing and cached lookups for repurchase review products to one
 * repository with no logic of its own. Loading takes the order id, order vendor item id and user
 * id from Params, while cached lookups are keyed by a completed order vendor item id.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist

import com.telvilia.mobile.domain.review.data.repository.reviewableproductlist.ReviewRepurchaseReviewProductsRepository

class LoadRepurchaseReviewProductsUseCaseImpl(
    private val repository: ReviewRepurchaseReviewProductsRepository
) : LoadRepurchaseReviewProductsUseCase {

    override fun invoke(params: LoadRepurchaseReviewProductsUseCase.Params) =
        repository.load(params.orderId, params.orderVendorItemId, params.userId)

    override fun clearCache() = repository.clearCache()

    override fun getCachedReviewProducts(completedOrderVendorItemId: String) =
        repository.getCachedReviewProducts(completedOrderVendorItemId)
}
