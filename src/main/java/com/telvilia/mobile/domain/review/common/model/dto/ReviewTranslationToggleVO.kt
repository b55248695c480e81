/*
 * Carries a translation toggle's state: its description as plain attributes and as rich text, a
 * status flag, a language code string and logging data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so callers can omit any of them; status is a nullable Boolean,
 * which allows three states.
 */
data class ReviewTranslationToggleVO(
    val description: List<TextAttributeVO>? = null,
    val descriptionRichText: List<RichTextItemVO<*>>? = null,
    val status: Boolean? = null,
    val requestLanguageCodeByToggleEvent: String? = null,
    val logging: LoggingVO? = null
) : VO
