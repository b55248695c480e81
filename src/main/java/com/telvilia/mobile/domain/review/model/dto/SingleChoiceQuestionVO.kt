/*
 * Describes one question offering a single choice between a positive and a negative distractor.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * By default, questionId is zero and every other field is null.
 */
data class SingleChoiceQuestionVO(
    val name: String? = null,
    val questionMessage: List<TextAttributeVO>? = null,
    val questionId: Long = 0,
    val positiveDistractor: DistractorVO? = null,
    val negativeDistractor: DistractorVO? = null
) : VO
