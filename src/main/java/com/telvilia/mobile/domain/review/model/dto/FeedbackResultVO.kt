/*
 * Collects one feedback answer, whose parts default to empty instances rather than null and whose
 * mutable rating starts at 0.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeedbackResultVO(
    val comment: CommentAnswerVO = CommentAnswerVO(),
    val attachment: MediaAttachmentVO = MediaAttachmentVO(),
    val survey: SurveyAnswerVO = SurveyAnswerVO(),
    var rating: Int = 0
) : VO
