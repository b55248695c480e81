/*
 * Holds how an optional gift card section looks in its selected and unselected states: text,
 * border and background colour for each, plus an icon and rich-text tips.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable with a null default, so either state may lack text, border or colour.
 */
data class GiftCardOptionalSection(
    val icon: ImageVO? = null,
    val selectedText: List<TextAttributeVO>? = null,
    val unSelectedText: List<TextAttributeVO>? = null,
    val selectedBorder: BorderVO? = null,
    val unSelectedBorder: BorderVO? = null,
    val selectedBackgroundColor: String? = null,
    val unSelectedBackgroundColor: String? = null,
    val tips: List<RichTextItemVO<*>>? = null,
) : DTO
