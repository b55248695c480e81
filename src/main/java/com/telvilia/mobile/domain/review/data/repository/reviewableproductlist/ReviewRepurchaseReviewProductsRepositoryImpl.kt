/*
 * Passes repurchase-review product requests straight to the remote data source and keeps no state
 * of its own. The cache that clearCache and getCachedReviewProducts act on belongs to that data
 * source, which looks it up by completed order vendor item id.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewRepurchaseReviewProductsRemoteDataSource

import io.reactivex.rxjava3.core.Single

class ReviewRepurchaseReviewProductsRepositoryImpl(
    private val remoteDataSource: ReviewRepurchaseReviewProductsRemoteDataSource
) : ReviewRepurchaseReviewProductsRepository {
    override fun clearCache() {
        remoteDataSource.clearCache()
    }

    override fun getCachedReviewProducts(completedOrderVendorItemId: String): List<*> {
        return remoteDataSource.getCachedReviewProducts(completedOrderVendorItemId)
    }

    override fun load(completedOrderVendorItemId: String, url: String, interceptors: List<*>): Single<*> {
        return remoteDataSource.load(completedOrderVendorItemId, url, interceptors)
    }
}
