/*
 * Stores both positive and negative feedback results, and shows only the one that matches the
 * mutable status.
 */
package com.telvilia.mobile.domain.review.dto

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
      // NONE builds a new default FeedbackResultVO on each read instead of returning either stored
      // result.
      FeedbackStatus.NONE     -> FeedbackResultVO()
    }
}
