/*
 * Builds the deep-link intent for the seller review notification detail screen. createBuilder
 * seeds the link, the chained setters store the review ID and action type, and addExtras places
 * both into the intent.
 */
package com.telvilia.mobile.domain.review.common.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class SellerReviewNotificationDetailRemoteIntentBuilder {
    class IntentBuilder internal constructor(link: String) :
        BaseRemoteIntentBuilder<IntentBuilder>(link) {

        private var sellerReviewId: String? = null
        private var actionType: String? = null

        override fun addExtras(intent: Intent) {
            intent.putExtra("sellerReviewId", sellerReviewId)
            // The key is upper-case, unlike the other extras, so the receiver must use this exact
            // spelling.
            intent.putExtra("ACTION_TYPE", actionType)
        }

        /**
         * Either setter may be skipped, leaving a null extra.
         */
        fun setActionType(actionType: String?) = apply {
            this.actionType = actionType
        }

        fun setSellerReviewId(sellerReviewId: String?) = apply {
            this.sellerReviewId = sellerReviewId
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder(): IntentBuilder {
            val path = ReviewIntentLinkInfo.SELLER_REVIEW_NOTIFICATION_DETAIL.deepLink
            return IntentBuilder(path)
        }
    }
}
