/*
 * Combines an optional snack-bar message with whatever JsonReviewErrorInfoVO contributes.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The generated equals and hashCode compare only snackBarMessage, not members inherited from
 * JsonReviewErrorInfoVO.
 */
data class LLMFeedbackResultVO(
    val snackBarMessage: SnackBarMessageVO? = null
) : JsonReviewErrorInfoVO(), VO
