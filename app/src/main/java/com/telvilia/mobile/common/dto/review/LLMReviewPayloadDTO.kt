/*
 * Carries a review event type plus optional checked items and free-text feedback, and is
 * Java-serializable.
 */
package com.telvilia.mobile.common.dto.review

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class LLMReviewPayloadDTO(
    val eventType: String,
    val checkedItems: List<String>?,
    val feedbackText: String?
) : DTO, Serializable
