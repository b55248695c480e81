/*
 * Collects a user's feedback answers. Nested answer parts start as empty instances, and rating and
 * the two requirement flags are mutable, starting at zero and false.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class FeedbackResultVO(
    val comment: CommentAnswerVO = CommentAnswerVO(),
    val attachment: MediaAttachmentVO = MediaAttachmentVO(),
    val videoAttachments: ReviewVideoAttachmentInfoVO = ReviewVideoAttachmentInfoVO(),
    val survey: SurveyAnswerVO = SurveyAnswerVO(),
    var rating: Int = 0,
    var isTextLengthMet: Boolean = false,
    var isImageCountMet: Boolean = false
) : VO
