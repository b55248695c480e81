/*
 * Bundles a question with its title, guide text and hint into one immutable value.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All fields default to null, so each part may be absent.
 */
data class QuestionSectionVO(
    val titleRichText: List<RichTextItemVO<*>>? = null, //질문 상단 타이틀
    val question: QuestionVO? = null,
    val contentGuideText: List<TextAttributeVO>? = null,
    val contentHint: List<RichTextItemVO<*>>? = null
) : VO
