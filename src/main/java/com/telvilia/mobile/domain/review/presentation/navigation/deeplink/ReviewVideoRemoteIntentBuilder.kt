/*
 * Builds the intent that opens the review video screen through the REVIEW_VIDEO deep link.
 * create() returns an IntentBuilder, its chained setters store values in private fields, and
 * configureIntent copies those fields into the intent as extras under fixed keys. Only values set
 * before configureIntent runs reach the intent.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class ReviewVideoRemoteIntentBuilder {
    companion object {
        @JvmStatic
        fun create(): IntentBuilder = IntentBuilder(
            ReviewIntentLinkInfo.REVIEW_VIDEO.deepLink
        )
    }

    class IntentBuilder : BaseRemoteIntentBuilder<IntentBuilder> {
        private var productId: String? = null
        private var reviewId: String? = null
        private var reviewVideoPlayerMode: String? = null
        private var market: String? = null
        private var position: Int? = null

        constructor(link: String) : super(link)

        fun setMarket(market: String?): IntentBuilder {
            this.market = market
            return this
        }

        fun setProductId(productId: String?): IntentBuilder {
            this.productId = productId
            return this
        }

        fun setReviewId(reviewId: String?): IntentBuilder {
            this.reviewId = reviewId
            return this
        }

        fun setPosition(position: Int?): IntentBuilder {
            this.position = position
            return this
        }

        /**
         * Unlike the other setters this one takes a non-null String, so once set, the mode cannot
         * be cleared back to null through this builder.
         */
        fun setReviewVideoPlayerMode(reviewVideoPlayerMode: String): IntentBuilder {
            this.reviewVideoPlayerMode = reviewVideoPlayerMode
            return this
        }

        override fun configureIntent(intent: Intent) {
            intent.apply {
                // Every key is written even when its field was never set, so the receiver should
                // expect the key with no usable value.
                putExtra("productId", productId)
                putExtra("market", market)
                putExtra("reviewId", reviewId)
                putExtra("position", position)
                putExtra("reviewVideoPlayerMode", reviewVideoPlayerMode)
                // This extra is a constant that matches its own key and is added whatever the
                // builder state is.
                putExtra("reviewSwiper", "reviewSwiper")
            }
        }
    }
}
