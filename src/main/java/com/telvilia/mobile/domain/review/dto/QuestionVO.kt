/*
 * Carries a question's name, message text, id and distractors; an unset id is 0L and the other
 * fields are null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class QuestionVO(
    val name: String? = null,
    val questionMessage: List<TextAttributeVO>? = null,
    val questionId: Long = 0L,
    val distractors: List<DistractorVO>? = null
) : VO
