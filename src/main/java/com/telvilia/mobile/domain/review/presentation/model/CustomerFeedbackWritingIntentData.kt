/*
 * Pairs an optional comment template with an optional review product, and either one may be null.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO

data class CustomerFeedbackWritingIntentData (
    val template: CommentTemplateVO?,
    val product: ReviewProductVO?
)
