/*
 * Builds the intent for the seller review detail screen from the REVIEW_SELLER deep link. The
 * vendor IDs stored by the chained setters are copied into the intent as extras when
 * configureIntent runs.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class SellerReviewDetailRemoteIntentBuilder {
    companion object {
        fun create(): IntentBuilder = IntentBuilder(
            ReviewIntentLinkInfo.REVIEW_SELLER.deepLink
        )
    }

    class IntentBuilder : BaseRemoteIntentBuilder<IntentBuilder> {
        private var vendorId: String? = null
        private var vendorItemId: String? = null

        constructor(link: String) : super(link)

        fun setVendorId(vendorId: String?): IntentBuilder {
            this.vendorId = vendorId
            return this
        }

        fun setVendorItemId(vendorItemId: String?): IntentBuilder {
            this.vendorItemId = vendorItemId
            return this
        }

        /**
         * Both IDs are put under their own names and may be null if their setters were never
         * called.
         */
        override fun configureIntent(intent: Intent) {
            intent.apply {
                putExtra("vendorId", vendorId)
                putExtra("vendorItemId", vendorItemId)
            }
        }
    }
}
