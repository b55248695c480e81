/*
 * Value object for a review question, made from a name, styled message segments, an id and
 * distractors.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class QuestionVO(
        val name: String? = null,
        val questionMessage: List<TextAttributeVO>? = null,
        val questionId: Long = 0L,
        val distractors: List<DistractorVO>? = null) : VO
