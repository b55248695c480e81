/*
 * Holds the outcome of a product feedback submission: the review and vendor item ids, gained score
 * text, an optional popup, a view type and a snack bar message.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so a no-argument call works; rating falls back to 0 rather than null,
 * and only orderId is a var that can change after construction.
 */
data class ProductFeedbackSubmitResponseVO(
    val reviewId: Long? = null,
    val vendorItemId: Long? = null,
    val gainedScoreText: String? = null,
    val reviewWriteFeedbackPopup: ReviewImageDialogVO? = null,
    var orderId: Long? = null,
    val viewType: String? = null,
    val rating: Int = 0,
    val snackBarMessage: SnackBarMessageVO? = null
): VO
