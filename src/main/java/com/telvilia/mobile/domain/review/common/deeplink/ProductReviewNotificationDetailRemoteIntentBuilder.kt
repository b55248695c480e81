/*
 * Builds the deep-link intent for the product review notification detail screen. createBuilder
 * seeds it with the link from ReviewIntentLinkInfo. The fluent setters store the IDs, and
 * addExtras copies them into the intent.
 */
package com.telvilia.mobile.domain.review.common.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider

class ProductReviewNotificationDetailRemoteIntentBuilder {
    class IntentBuilder internal constructor(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var productId: String? = null
        private var reviewId: String? = null
        private var withContribution: Boolean = false

        override fun addExtras(intent: Intent) {
            // Registers a ContributionIntentProvider with the current withContribution value each
            // time extras are added.
            super.addIntentProvider(ContributionIntentProvider(withContribution))

            intent.putExtra("productId", productId)
            intent.putExtra("reviewId", reviewId)
        }

        /**
         * apply returns the builder itself so calls chain; a null ID is kept and written as a null
         * extra.
         */
        fun setProductId(productId: String?) = apply {
            this.productId = productId
        }

        fun setReviewId(reviewId: String?) = apply {
            this.reviewId = reviewId
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder() =
            IntentBuilder(ReviewIntentLinkInfo.PRODUCT_REVIEW_NOTIFICATION_DETAIL.deepLink)
    }
}
