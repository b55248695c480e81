/*
 * Groups content items, a background and a type string; each is nullable and none has a default.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class UnifiedReviewSurveyAnswerVO(
    val contents: List<UnifiedReviewContentVO>?,
    val background: UnifiedReviewBackgroundVO?,
    val type: String?
) : VO
