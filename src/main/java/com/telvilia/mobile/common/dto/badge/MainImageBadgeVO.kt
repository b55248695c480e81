package com.telvilia.mobile.common.dto.badge

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Badge displayed on the product's main image.
 *
 * @param type The badge type.
 * @param pack The badge's main text.
 * @param unit The badge's unit text.
 * @param style The badge's style.
 */
data class MainImageBadgeVO(
        val type: String,
        val pack: List<TextAttributeVO>?,
        val unit: List<TextAttributeVO>?,
        val style: StyleVO?
) : VO
