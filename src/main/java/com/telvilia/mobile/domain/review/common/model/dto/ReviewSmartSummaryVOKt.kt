@file:JvmName("ReviewSmartSummaryVOKt")

package com.telvilia.mobile.domain.review.common.model.dto

// True when the summary has neither header, contents nor feedback area to show
fun ReviewSmartSummaryVO.isEmptySummary(): Boolean {
    // Deprecated FlexBox fields still count, so old-only payloads are not empty.
    return llmReviewHeader == null
        && sduiLlmReviewHeader == null
        && llmReviewContents == null
        && sduiLlmReviewContents == null
        && feedbackArea == null
}
