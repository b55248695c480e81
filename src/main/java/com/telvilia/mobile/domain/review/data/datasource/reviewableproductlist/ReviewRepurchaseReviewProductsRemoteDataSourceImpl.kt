/*
 * Loads repurchase reviewable products for a completed order vendor item and keeps two maps keyed
 * by that id. A call first looks for a finished result with the same url, then for a pending
 * request with the same url, and only then builds a new request. A different url for the same id
 * therefore always starts a fresh request.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.ReviewConditionItem
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonReviewableProductVO
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

import java.util.concurrent.ConcurrentHashMap

internal class ReviewRepurchaseReviewProductsRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor,
) : ReviewRepurchaseReviewProductsRemoteDataSource {

    private data class PrefetchEntry(
        val url: String,
        val single: Single<List<ReviewConditionItem>>
    )

    private data class CacheEntry(
        val url: String,
        val items: List<ReviewConditionItem>
    )

    // In-flight requests, dropped once they finish
    private val prefetches = ConcurrentHashMap<String, PrefetchEntry>()
    // Completed results, reused while the url stays the same
    private val cache = ConcurrentHashMap<String, CacheEntry>()

    override fun load(
        completedOrderVendorItemId: String,
        url: String,
        interceptors: List<@JvmSuppressWildcards Interceptor<*>>
    ): Single<List<ReviewConditionItem>> {
        /**
         * Example: calling load("42", u) twice while the first call is pending returns the same
         * shared Single. Once it succeeds, a third call gets Single.just of the stored items.
         */
        cache[completedOrderVendorItemId]?.let { cached ->
            if (cached.url == url) return Single.just(cached.items)
        }
        prefetches[completedOrderVendorItemId]?.let { entry ->
            if (entry.url == url) return entry.single
        }

        val single = network.get(url, JsonReviewableProductVO::class.java)
            .compose(deviceUser.invalidTokenHandler)
            .addInterceptors(interceptors)
            .compose(apiValidator)
            .setCancelable(true)
            .setRetryCount(0)
            .toObservable()
            .L0()
            .compose(ReviewApiDataHandler(ReviewableProductListVO::class))
            .map { it.writableReviews.content }
            .doOnSuccess { items ->
                cache[completedOrderVendorItemId] = CacheEntry(url, items)
            }
            .doFinally {
                // Runs after success or error, so a failed request leaves no pending entry and
                // nothing cached, and the next load tries again.
                prefetches.remove(completedOrderVendorItemId)
            }
            .cache()

        /**
         * cache() lets every subscriber share one upstream run and replay its outcome, which is
         * why handing entry.single to a second caller reuses the request.
         */
        prefetches[completedOrderVendorItemId] = PrefetchEntry(url, single)
        return single
    }

    /**
     * Gives only finished results: a pending request yields null, and the url is not compared
     * here.
     */
    override fun getCachedReviewProducts(completedOrderVendorItemId: String): List<ReviewConditionItem>? =
        cache[completedOrderVendorItemId]?.items

    override fun clearCache() {
        prefetches.clear()
        cache.clear()
    }
}
