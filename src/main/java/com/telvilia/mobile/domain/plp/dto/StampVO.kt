/*
 * Describes one stamp: optional image, a title built from text attribute pieces, and an optional
 * tag.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class StampVO(
        val image: ImageVO? = null,
        val title: List<TextAttributeVO>? = null,
        val tag: TagVO? = null
) : VO
