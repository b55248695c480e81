/*
 * Value object for one survey question with a required id and text, an optional type, and answer
 * sets keyed by string.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO
import com.telvilia.mobile.foundation.dto.VO

data class SurveyQuestionSetVO(
    val id: String,
    val text: String,
    val type: String?,
    val answers: Map<String, ReviewSurveyAnswerSetVO>
) : VO
