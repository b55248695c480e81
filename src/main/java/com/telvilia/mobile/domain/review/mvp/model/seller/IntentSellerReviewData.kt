/*
 * Immutable pair of vendor id and vendor item id, compared by value.
 */
package com.telvilia.mobile.domain.review.mvp.model.seller

data class IntentSellerReviewData(val vendorId: String, val vendorItemId: String)
