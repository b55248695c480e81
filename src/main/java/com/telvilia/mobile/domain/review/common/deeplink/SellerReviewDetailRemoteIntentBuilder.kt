/*
 * Builds the deep-link intent for the seller review screen. createBuilder starts from
 * ReviewIntentLinkInfo.REVIEW_SELLER, the chained setters record the vendor IDs, and addExtras
 * writes both into the intent.
 */
package com.telvilia.mobile.domain.review.common.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class SellerReviewDetailRemoteIntentBuilder {
    class IntentBuilder internal constructor(link: String) :
        BaseRemoteIntentBuilder<IntentBuilder>(link) {

        private var vendorId: String? = null
        private var vendorItemId: String? = null

        override fun addExtras(intent: Intent) {
            // The receiving screen must read these exact key strings; unset IDs go in as null.
            intent.putExtra("vendorId", vendorId)
            intent.putExtra("vendorItemId", vendorItemId)
        }

        /**
         * apply returns this builder so setters chain in any order.
         */
        fun setVendorId(vendorId: String?) = apply {
            this.vendorId = vendorId
        }

        fun setVendorItemId(vendorItemId: String?) = apply {
            this.vendorItemId = vendorItemId
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder(): IntentBuilder {
            val path = ReviewIntentLinkInfo.REVIEW_SELLER.deepLink
            return IntentBuilder(path)
        }
    }
}
