/*
 * Pairs a type string with a big and a small content variant; all three are nullable and default
 * to null.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class ReviewSummarySocialProofNudgeVO(
    val type: String? = null,
    val bigContent: ReviewSummarySocialProofNudgeContentVO? = null,
    val smallContent: ReviewSummarySocialProofNudgeContentVO? = null
) : VO
