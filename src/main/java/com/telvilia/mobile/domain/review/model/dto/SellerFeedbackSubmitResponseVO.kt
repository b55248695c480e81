/*
 * Reply to a seller feedback submission; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SellerFeedbackSubmitResponseVO(
    val serviceType: String? = null,
    val sellerReviewId: Long? = null,
    val success: Boolean? = null
) : VO
