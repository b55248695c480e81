/*
 * Describes what follows a finished review: an action type, defaulting to MOVE_TO_REVIEW_HOME
 * unless null is passed explicitly, and an optional market.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ReviewCompletePostActionVO(
    val actionType: ReviewCompletePostActionType? = ReviewCompletePostActionType.MOVE_TO_REVIEW_HOME,
    val market: String? = null
) : VO, Serializable
