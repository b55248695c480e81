/*
 * Holds a product review notification's content, stay-time data and a separately selected content;
 * the ID getters read only from data.
 */
package com.telvilia.mobile.domain.review.mvp.model.product

import com.telvilia.mobile.domain.review.model.dto.ProductReviewNotificationContentVO
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO

data class ProductReviewNotificationDetailModel(
    var data: ProductReviewNotificationContentVO? = null,
    var reviewStayTimeVO: ReviewStayTimeVO? = null,
    var selectedReviewContentVO: ProductReviewNotificationContentVO? = null
) {
    /**
     * A null data or ID turns into the text "null" through toString(), not an empty string; the
     * same holds for getReviewId.
     */
    fun getProductId(): String = data?.productId.toString()

    fun getReviewId(): String = data?.reviewId.toString()
}
