/*
 * Holds one review-survey answer: its rich-text label, a percentage given both as an Int (default
 * 0) and as rich text, and fill and empty colors.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only isWinner is a var, so it can be set after construction.
 */
data class ReviewSurveyAnswerVO(
    val answer: List<RichTextItemVO<*>>? = null,
    val percentage: Int = 0,
    val percentageString: List<RichTextItemVO<*>>? = null,
    val filledColor: String? = null,
    val emptyColor: String? = null,
    var isWinner: Boolean = false
) : VO, DTO
