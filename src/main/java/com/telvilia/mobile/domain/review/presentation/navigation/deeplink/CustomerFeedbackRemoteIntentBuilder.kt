/*
 * Collects optional review-writing parameters through chained setters on a nested builder and
 * copies them into an Intent as extras. The builder is bound to a deep link at construction, and
 * the companion factory supplies the customer-feedback link so callers never pass one themselves.
 * Setters only store values; nothing reaches the Intent until configureIntent runs, and it writes
 * every field whether or not its setter was called.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO

class CustomerFeedbackRemoteIntentBuilder {

    class IntentBuilder(
        link: String
    ) : BaseRemoteIntentBuilder<IntentBuilder>(link) {

        private var reviewProduct: ReviewProductVO? = null
        private var orderId: String? = null
        private var productId: String? = null
        /**
         * Defaults to WRITE, so a caller that never calls setWriteType still sends a write type
         * instead of leaving the value unset.
         */
        private var onePageReviewWriteType: ReviewConstants.OnePageReviewWriteType = ReviewConstants.OnePageReviewWriteType.WRITE
        private var closeBehavior: String? = null
        private var closeButtonBehavior: String? = null
        /**
         * Starts false, as does allowSubmitRating, so the receiver sees false for both unless the
         * matching setter is called with true.
         */
        private var skipCompletionPage = false
        private var reviewId: String? = null
        private var modifyTemplateUrl: String? = null
        private var writeReviewFrom: String? = null
        private var entryPageName: String? = null
        private var vendorItemId: String? = null
        private var submitType: String? = null
        private var channel: String? = null
        private var allowSubmitRating = false
        private var backUrl: String? = null
        private var pageName: String? = null
        /**
         * Starts true, unlike the other two flags, so only setNormalTemplate(false) changes what
         * is sent.
         */
        private var isNormalTemplate = true
        private var entryPoint: String? = null

        /**
         * Each setter assigns one field and returns the builder through apply, so calls chain in
         * any order. A repeated call keeps only the last value, and passing null to a String
         * setter clears an earlier one.
         */
        fun setAllowSubmitRating(allowSubmitRating: Boolean) = apply { this.allowSubmitRating = allowSubmitRating }
        fun setBackUrl(backUrl: String?) = apply { this.backUrl = backUrl }
        fun setChannel(channel: String?) = apply { this.channel = channel }
        fun setCloseBehavior(closeBehavior: String?) = apply { this.closeBehavior = closeBehavior }
        fun setCloseButtonBehavior(closeButtonBehavior: String?) = apply { this.closeButtonBehavior = closeButtonBehavior }
        fun setEntryPageName(entryPageName: String?) = apply { this.entryPageName = entryPageName }
        fun setEntryPoint(entryPoint: String?) = apply { this.entryPoint = entryPoint }
        fun setNormalTemplate(isNormalTemplate: Boolean) = apply { this.isNormalTemplate = isNormalTemplate }
        fun setModifyTemplateUrl(modifyTemplateUrl: String?) = apply { this.modifyTemplateUrl = modifyTemplateUrl }
        fun setOrderId(orderId: String?) = apply { this.orderId = orderId }
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setReviewProduct(reviewProduct: ReviewProductVO?) = apply { this.reviewProduct = reviewProduct }
        fun setProductId(productId: String?) = apply { this.productId = productId }
        fun setReviewId(reviewId: String?) = apply { this.reviewId = reviewId }
        fun setSkipCompletionPage(skipCompletionPage: Boolean) = apply { this.skipCompletionPage = skipCompletionPage }
        fun setWriteReviewFrom(writeReviewFrom: String?) = apply { this.writeReviewFrom = writeReviewFrom }
        fun setSubmitType(submitType: String?) = apply { this.submitType = submitType }
        fun setVendorItemId(vendorItemId: String?) = apply { this.vendorItemId = vendorItemId }
        /**
         * The argument is named writeMode but is stored in onePageReviewWriteType and sent under
         * the key "onePageReviewWriteType".
         */
        fun setWriteType(writeMode: ReviewConstants.OnePageReviewWriteType) = apply { this.onePageReviewWriteType = writeMode }

        /**
         * Writes all nineteen fields, each under a key spelled like its field. Unset String fields
         * are still put, so their keys exist with a null value instead of being absent.
         */
        override fun configureIntent(intent: Intent) {
            intent.putExtra("reviewProduct", reviewProduct)
            intent.putExtra("isNormalTemplate", isNormalTemplate)
            intent.putExtra("productId", productId)
            intent.putExtra("orderId", orderId)
            // An enum has no dedicated putExtra overload, so the Serializable overload is used and
            // readers must fetch it as a Serializable and cast it back to OnePageReviewWriteType.
            intent.putExtra("onePageReviewWriteType", onePageReviewWriteType)
            intent.putExtra("closeBehavior", closeBehavior)
            intent.putExtra("closeButtonBehavior", closeButtonBehavior)
            intent.putExtra("skipCompletionPage", skipCompletionPage)
            intent.putExtra("reviewId", reviewId)
            intent.putExtra("modifyTemplateUrl", modifyTemplateUrl)
            intent.putExtra("writeReviewFrom", writeReviewFrom)
            intent.putExtra("entryPageName", entryPageName)
            intent.putExtra("vendorItemId", vendorItemId)
            intent.putExtra("submitType", submitType)
            intent.putExtra("channel", channel)
            intent.putExtra("allowSubmitRating", allowSubmitRating)
            intent.putExtra("backUrl", backUrl)
            intent.putExtra("pageName", pageName)
            intent.putExtra("entryPoint", entryPoint)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): IntentBuilder =
            IntentBuilder(ReviewIntentLinkInfo.CUSTOMER_FEEDBACK.deepLink)
    }
}
