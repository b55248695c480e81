/*
 * Carries a product id and a review id to the product-review notification detail deep link,
 * through a nested builder made by the companion factory. When configureIntent runs, it registers
 * a ContributionIntentProvider and then writes both ids as extras.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider

class ProductReviewNotificationDetailRemoteIntentBuilder {
    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var productId: String? = null
        private var reviewId: String? = null
        private var contribution = false

        override fun configureIntent(intent: Intent) {
            // The contribution flag starts false and no setter here changes it, so the provider is
            // built with false.
            addProvider(ContributionIntentProvider(contribution))
            intent.putExtra("productId", productId)
            intent.putExtra("reviewId", reviewId)
        }

        /**
         * Both setters overwrite unconditionally and return the builder; passing null sends the
         * key with a null value.
         */
        fun setProductId(productId: String?): IntentBuilder {
            this.productId = productId
            return this
        }

        fun setReviewId(reviewId: String?): IntentBuilder {
            this.reviewId = reviewId
            return this
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): IntentBuilder {
            return IntentBuilder(ReviewIntentLinkInfo.PRODUCT_REVIEW_NOTIFICATION_DETAIL.deepLink)
        }
    }
}
