/*
 * Pairs a question's id and text with its answer sets keyed by string; none of the fields has a
 * default.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO
import com.telvilia.mobile.foundation.dto.VO

data class SurveyQuestionSetVO(
    val id: String,
    val text: String,
    val answers: Map<String, ReviewSurveyAnswerSetVO>
) : VO
