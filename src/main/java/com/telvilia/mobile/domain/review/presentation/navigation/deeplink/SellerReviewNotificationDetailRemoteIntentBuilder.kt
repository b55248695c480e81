/*
 * Builds the intent for the seller review notification detail screen from its deep link. The
 * setters record a seller review ID and an action type, and configureIntent writes both into the
 * intent as extras.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class SellerReviewNotificationDetailRemoteIntentBuilder {
    companion object {
        @JvmStatic
        fun create(): IntentBuilder = IntentBuilder(
            ReviewIntentLinkInfo.SELLER_REVIEW_NOTIFICATION_DETAIL.deepLink
        )
    }

    class IntentBuilder : BaseRemoteIntentBuilder<IntentBuilder> {
        private var sellerReviewId: String? = null
        private var actionType: String? = null

        constructor(link: String) : super(link)

        fun setActionType(actionType: String?): IntentBuilder {
            this.actionType = actionType
            return this
        }

        fun setSellerReviewId(sellerReviewId: String?): IntentBuilder {
            this.sellerReviewId = sellerReviewId
            return this
        }

        override fun configureIntent(intent: Intent) {
            intent.apply {
                putExtra("sellerReviewId", sellerReviewId)
                // The action type uses the upper-case key ACTION_TYPE rather than its field name,
                // so the receiving screen must read that exact key.
                putExtra("ACTION_TYPE", actionType)
            }
        }
    }
}
