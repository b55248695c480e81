/*
 * Builds an intent for the customer feedback deep link, gathering review context through chained
 * setters and writing it out as intent extras. Each with* call stores one value and returns the
 * same builder, so calls chain in any order and a repeated call overwrites the earlier value.
 * addExtras puts all eight values on the intent, including those still null or at their defaults.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO

class CustomerFeedbackRemoteIntentBuilder {

    companion object {
        @JvmStatic
        fun newBuilder(): IntentBuilder {
            // Every builder starts from the CUSTOMER_FEEDBACK link; the link is fixed at
            // construction and no setter here changes it.
            return IntentBuilder(ReviewIntentLinkInfo.CUSTOMER_FEEDBACK.deepLink)
        }
    }

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {

        private var orderId: String? = null
        private var productId: String? = null
        private var reviewId: String? = null
        private var product: ReviewProductVO? = null

        /**
         * Defaults to WRITE, so a builder that never calls withWriteMode still sends a write mode
         * extra.
         */
        private var writeMode: ReviewConstants.OnePageReviewWriteType = ReviewConstants.OnePageReviewWriteType.WRITE

        private var modifyTemplateUrl: String? = null

        private var closeBehavior: String? = null

        /**
         * Starts true; only withNormalTemplate can turn it off.
         */
        private var isNormalTemplate = true

        fun withCloseBehavior(closeBehavior: String?) = apply { this.closeBehavior = closeBehavior }

        fun withNormalTemplate(isNormalTemplate: Boolean) = apply { this.isNormalTemplate = isNormalTemplate }

        fun withModifyTemplateUrl(modifyTemplateUrl: String?) = apply { this.modifyTemplateUrl = modifyTemplateUrl }

        fun withOrderId(orderId: String?) = apply { this.orderId = orderId }

        fun withProduct(product: ReviewProductVO?) = apply { this.product = product }

        fun withProductId(productId: String?) = apply { this.productId = productId }

        fun withReviewId(reviewId: String?) = apply { this.reviewId = reviewId }

        fun withWriteMode(writeMode: ReviewConstants.OnePageReviewWriteType) = apply { this.writeMode = writeMode }

        /**
         * The extra keys are literal strings, so renaming one here means it must also change
         * wherever these extras are read.
         */
        override fun addExtras(intent: Intent) {
            intent.apply {
                putExtra("reviewProduct", product)
                putExtra("isNormalTemplate", isNormalTemplate)
                putExtra("productId", productId)
                putExtra("orderId", orderId)
                putExtra("onePageReviewWriteType", writeMode)
                putExtra("closeBehavior", closeBehavior)
                putExtra("reviewId", reviewId)
                putExtra("modifyTemplateUrl", modifyTemplateUrl)
            }
        }
    }
}
