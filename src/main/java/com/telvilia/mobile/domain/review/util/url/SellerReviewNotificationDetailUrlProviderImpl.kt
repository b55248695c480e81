/*
 * Builds the content URL for a seller-review notification by appending the given sellerReviewId as
 * the only query parameter to a fixed relative path.
 */
package com.telvilia.mobile.domain.review.util.url

import android.net.Uri

class SellerReviewNotificationDetailUrlProviderImpl : SellerReviewNotificationDetailUrlProvider {

    override fun buildSellerReviewNotificationContentUrl(sellerReviewId: String): String {
        return Uri.parse("/modular/v1/endpoints/10106/v1/seller-review").buildUpon().apply {
            appendQueryParameter("sellerReviewId", sellerReviewId)
        }.build().toString()
    }

    companion object
}
