/*
 * Bundles the order, product and vendor item ids with an optional notice banner and an optional
 * product header; no field changes after construction.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductHeaderVO

data class IntentReviewableData(
    val isShowBanner: Boolean,
    val orderId: String,
    val productId: String,
    val vendorItemId: String,
    val noticeMessage: ReviewTextBannerVO?,
    val reviewableProductHeader: ReviewableProductHeaderVO?
)
