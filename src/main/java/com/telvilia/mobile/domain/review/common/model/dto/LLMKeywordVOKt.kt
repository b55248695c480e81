/*
 * Extension checks on a layout type string and on LLMKeywordVO content.
 */
@file:JvmName("LLMKeywordVOKt")

package com.telvilia.mobile.domain.review.common.model.dto

/**
 * A null receiver or any other string yields false.
 */
fun String?.isV3OrV4(): Boolean = this == "V4" || this == "V3"

fun LLMKeywordVO.isContentEmpty(): Boolean = this.llmReviewHeader == null
        && this.sduiLlmReviewHeader == null
        && this.feedbackItems == null
        && this.compactFeedbackItems == null
        && this.feedbackArea == null
