/*
 * Holds one survey summary entry and a nullable list of its question-answer details, both mutable
 * and empty by default.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewSurveySummaryViewData(
    var summary: ReviewSurveyDescriptionVO? = null,
    var details: List<ReviewSurveyQuestionAnswerVO>? = null
) : VO
