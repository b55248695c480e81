/*
 * Holds review bottom-sheet data: a landing flag, one-click nudge, hint text, star-rate
 * description texts, submit and write buttons, and logging.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance is valid.
 */
data class ReviewSubmitBottomSheetVO(
    val shouldShowOnLanding: Boolean = false,
    val oneClickNudgeReview: OneClickNudgeReviewVO? = null,
    val reviewHintText: String? = null,
    val starRateDescriptionTexts: List<String>? = null,
    val submitButton: ButtonVO? = null,
    val writeReviewButton: ButtonVO? = null,
    val logging: LoggingVO? = null
) : VO, Serializable
