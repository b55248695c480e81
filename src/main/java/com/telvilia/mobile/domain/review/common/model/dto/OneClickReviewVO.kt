/*
 * Holds a one-click review prompt made of guide and sub-guide messages, a star rating widget, a
 * review id, a rating, a modify button and logging data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StarRatingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * All seven properties have defaults (reviewId 0L, rating 0, the others null), and the class
 * implements Serializable alongside VO.
 */
data class OneClickReviewVO(
    val reviewGuideMessage: MessageVO? = null,
    val reviewSubGuideMessage: MessageVO? = null,
    val reviewStarRating: StarRatingVO? = null,
    val reviewId: Long = 0L,
    val rating: Int = 0,
    val modifyButton: SubmitButtonVO? = null,
    val logging: LoggingVO? = null
) : VO, Serializable
