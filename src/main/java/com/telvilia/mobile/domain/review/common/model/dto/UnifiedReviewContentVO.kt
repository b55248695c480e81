/*
 * Pairs question and answer text-attribute lists with a section type; all three are nullable but
 * must be passed.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class UnifiedReviewContentVO(
    val question: List<TextAttributeVO>?,
    val answer: List<TextAttributeVO>?,
    val sectionType: String?
) : VO
