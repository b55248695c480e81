/*
 * Carries the data for one nudge-style review prompt: flex-box contents, a star rating widget, a
 * rich-text due date, per-star description strings, style and logging, plus a review id, a rating
 * and a modify button.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StarRatingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every one of the nine properties has a default, so an instance can be built with no arguments;
 * reviewId and rating then read 0 and the rest read null, and the data class compares all nine
 * values for equality.
 */
data class OneClickNudgeReviewVO(
    val contents: FlexBoxVO? = null,
    val reviewStarRating: StarRatingVO? = null,
    val logging: LoggingVO? = null,
    val dueDate: List<RichTextItemVO<*>>? = null,
    val starRateDescriptionTexts: List<String>? = null,
    val style: StyleVO? = null,
    val reviewId: Long = 0,
    val rating: Int = 0,
    val modifyButton: SubmitButtonVO? = null
) : VO, Serializable
