/*
 * Packs product, review, market and position values for the review-image deep link, with builders
 * created by newBuilder from REVIEW_IMAGE. Setters store one value each and return the builder.
 * configureIntent writes all four values plus one fixed marker extra.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class ReviewImageRemoteIntentBuilder {
    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var productId: String? = null
        private var reviewId: String? = null
        private var market: String? = null
        private var position: Int? = null

        override fun configureIntent(intent: Intent) {
            intent.putExtra("productId", productId)
            intent.putExtra("reviewId", reviewId)
            // Kotlin's Int? matches no primitive putExtra overload, so it is stored boxed through
            // the Serializable one. When unset, the key holds null rather than 0.
            intent.putExtra("position", position)
            intent.putExtra("market", market)
            // This extra is always added, with key and value both the literal "reviewSwiper", and
            // no setter affects it.
            intent.putExtra("reviewSwiper", "reviewSwiper")
        }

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
    }

    companion object {
        @JvmStatic
        fun newBuilder(): IntentBuilder {
            return IntentBuilder(ReviewIntentLinkInfo.REVIEW_IMAGE.deepLink)
        }
    }
}
