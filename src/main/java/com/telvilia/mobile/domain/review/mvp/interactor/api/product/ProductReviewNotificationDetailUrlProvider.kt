/*
 * Builds the two request URLs for a product review notification by reading a base URL stored in
 * shared preferences and appending one query parameter to it.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.product

import android.net.Uri

import com.telvilia.mobile.common.files.preference.CoupangSharedPref
import com.telvilia.mobile.domain.review.ReviewNetworkRequests
import com.telvilia.mobile.domain.review.mvp.model.product.IntentProductReviewNotificationDetailData

class ProductReviewNotificationDetailUrlProvider(private val intentData: IntentProductReviewNotificationDetailData) {
    fun buildProductSrlUrl(vendorItemId: String): String? {
        val baseUrl = CoupangSharedPref.getInstance().getString(ReviewNetworkRequests.ReviewUrlType.PRODUCT_COUPANG_SRL.key, null)
        // A null baseUrl skips the let, so the method returns null; otherwise vendorItemId is
        // appended, so a base with no query and vendorItemId 7 ends in ?vendorItemId=7.
        return baseUrl?.let {
            Uri.parse(baseUrl).buildUpon().apply {
                appendQueryParameter("vendorItemId", vendorItemId)
            }.toString()
        }
    }

    fun buildFindUrl(): String? {
        val baseUrl = CoupangSharedPref.getInstance().getString(ReviewNetworkRequests.ReviewUrlType.FIND.key, null)
        // The same null rule applies here, and the reviewId comes from the intent data instead of
        // an argument.
        return baseUrl?.let {
            Uri.parse(baseUrl).buildUpon().apply {
                appendQueryParameter("reviewId", intentData.reviewId)
            }.toString()
        }
    }
}
