/*
 * Builds a relative detail URL for one seller review by appending its id as a query parameter to a
 * fixed modular endpoint path.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.seller

import android.net.Uri
import com.telvilia.mobile.domain.review.mvp.view.seller.SellerReviewNotificationDetailContract

class SellerReviewNotificationDetailUrlProvider : SellerReviewNotificationDetailContract.Provider {
    override fun buildDetailUrl(sellerReviewId: String): String {
        val builder: Uri.Builder = Uri.parse("/modular/v1/endpoints/$ENDPOINT_ID/v1/seller-review").buildUpon()
        // appendQueryParameter percent-encodes the id, so spaces or ampersands in it cannot split
        // the query string.
        builder.appendQueryParameter(PARAM_SELLER_REVIEW_ID, sellerReviewId)
        return builder.build().toString()
    }

    companion object {
        private const val ENDPOINT_ID = "10106"
        private const val PARAM_SELLER_REVIEW_ID = "sellerReviewId"
    }
}
