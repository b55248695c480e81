/*
 * Bundles order identifiers, a star-rating display and an optional submit button for a review
 * widget.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

/**
 * Only starRating and reviewId are var, so reassigning them changes equals and hashCode.
 */
data class ProductReviewableWidgetVO(
        val submitButton: SubmitButtonVO?,
        val reviewStarRating: StarRatingVO,
        val orderId: String?,
        val completedOrderVendorItemId: String?,
        var starRating: Int?,
        var reviewId: String?) : VO
