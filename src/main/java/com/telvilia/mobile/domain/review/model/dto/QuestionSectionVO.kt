/*
 * Pairs an optional QuestionVO with optional guide text; both default to null, allowing empty
 * construction.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class QuestionSectionVO(
    val question: QuestionVO? = null,
    val contentGuideText: List<TextAttributeVO>? = null
) : VO
