/*
 * Carries the result of submitting a product review: ids, score text, an optional feedback popup,
 * snackbar content and the submit type.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so missing values stay null and rating stays 0; only orderId is var
 * and can be changed after creation.
 */
data class ProductFeedbackSubmitResponseVO(
        val reviewId: Long? = null,
        val productId: Long? = null,
        val itemId: Long? = null,
        val vendorItemId: Long? = null,
        val gainedScoreText: String? = null,
        val reviewWriteFeedbackPopup: ReviewImageDialogVO? = null,
        var orderId: Long? = null,
        val viewType: String? = null,
        val rating: Int = 0,
        val snackBarMessage: SnackBarMessageVO? = null,
        val submitType: ReviewConstants.ReviewSubmitType? = null,
        val snackBar: SnackbarVO? = null
) : VO {
}
