/*
 * Holds the review content for a notification detail view and exposes its ids as strings.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO

data class ProductReviewNotificationDetailModel(
        private val intentData: IntentProductReviewNotificationDetailData? = null,
        var data: ReviewContentVO? = null,
        var reviewStayTimeVO: ReviewStayTimeVO? = null,
        var selectedReviewContentVO: ReviewContentVO? = null
) {

    /**
     * Kotlin's toString on a nullable value returns the text "null" when data or the field is
     * null, so callers never receive null.
     */
    fun getProductId(): String {
        return data?.productId.toString()
    }

    fun getReviewId(): String {
        return data?.reviewId.toString()
    }

    fun getVendorItemId(): String {
        return data?.vendorItemId.toString()
    }
}
