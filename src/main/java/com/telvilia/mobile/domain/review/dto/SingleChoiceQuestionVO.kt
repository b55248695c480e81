/*
 * Value object for a single-choice question with an optional name, message attributes and positive
 * or negative distractors, and a questionId defaulting to 0.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SingleChoiceQuestionVO(
    val name: String? = null,
    val questionMessage: List<TextAttributeVO>? = null,
    val questionId: Long = 0,
    val positiveDistractor: DistractorVO? = null,
    val negativeDistractor: DistractorVO? = null
) : VO
