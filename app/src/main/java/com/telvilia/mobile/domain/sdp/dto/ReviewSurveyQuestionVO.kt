/*
 * Pairs a rich-text question title with its list of ReviewSurveyAnswerVO answers; both default to
 * null, so either may be absent.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewSurveyQuestionVO(
    val title: List<RichTextItemVO<*>>? = null,
    val answers: List<ReviewSurveyAnswerVO>? = null
) : VO, DTO
