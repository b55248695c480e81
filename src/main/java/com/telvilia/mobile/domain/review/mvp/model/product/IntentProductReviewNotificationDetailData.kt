/*
 * Pairs a public review ID with a product ID readable only inside this class.
 */
package com.telvilia.mobile.domain.review.mvp.model.product

data class IntentProductReviewNotificationDetailData(
    val reviewId: String,
    private val productId: String
)
