/*
 * Carries two feedback flags, unhelpful reasons and free-text feedback; every field is optional
 * and defaults to null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class LLMFeedbackPayloadVO(
    val checkHelpful: Boolean? = null,
    val checkUnhelpful: Boolean? = null,
    val unhelpfulReasons: String? = null,
    val additionalFeedback: String? = null
) : VO
