/*
 * Keeps both positive and negative feedback results but exposes only the one matching the mutable
 * status.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SellerFeedbackResultVO(
    private val positive: FeedbackResultVO = FeedbackResultVO(),
    private val negative: FeedbackResultVO = FeedbackResultVO(),
    var status: FeedbackStatus = FeedbackStatus.NONE
) : VO {
    val feedbackResult: FeedbackResultVO
        get() = when (status) {
            FeedbackStatus.POSITIVE -> positive
            FeedbackStatus.NEGATIVE -> negative
            // NONE yields a fresh default result, never either stored one.
            FeedbackStatus.NONE -> FeedbackResultVO()
        }
}
