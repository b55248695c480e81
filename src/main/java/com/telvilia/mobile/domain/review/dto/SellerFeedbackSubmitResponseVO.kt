/*
 * Holds the reply to a seller feedback submission, and every field is nullable with a default of
 * null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class SellerFeedbackSubmitResponseVO(
        val serviceType: String? = null,
        val sellerReviewId: Long? = null,
        val success: Boolean? = null
                                         ) : VO
