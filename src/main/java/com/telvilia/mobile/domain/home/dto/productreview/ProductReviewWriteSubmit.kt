/*
 * Carries one star rating for an ordered item and flattens it into a string-keyed map for the
 * request body.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.mobile.foundation.dto.VO

data class ProductReviewWriteSubmit(
    val completedOrderVendorItemId: Long,
    val productId: Long,
    val rating: Int,
    val vendorItemId: Long,
    val orderId: Long,
    val reviewCount: Int,
    val reviewId: Long?
) : VO {
    fun toMap(): Map<String, Any> = buildMap {
        put("completedOrderVendorItemId", completedOrderVendorItemId)
        put("productId", productId)
        put("rating", rating)
        put("vendorItemId", vendorItemId)
        put("orderId", orderId)
        put("reviewCount", reviewCount)
        // reviewId is added only when non-null, so a null id sends no reviewId key at all.
        reviewId?.let { put("reviewId", it) }
    }
}
