/*
 * Describes a review-survey popup: a rich-text title, its ReviewSurveyQuestionVO list, an optional
 * more button and LoggingVO, all nullable; ReviewSurveyPopupActionVO carries it as its action
 * payload.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewSurveyPopupVO(
    val title: List<RichTextItemVO<*>>? = null,
    val questions: List<ReviewSurveyQuestionVO>? = null,
    val more: ButtonVO? = null,
    val logging: LoggingVO? = null
) : VO, DTO
