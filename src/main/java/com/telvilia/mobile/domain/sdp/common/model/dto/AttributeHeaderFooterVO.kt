/*
 * Describes one framing block of an attribute page, made of an optional title, image and
 * description.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Style is the only required field, so each block always carries a style even when it has no
 * content. AttributePageVO uses this type for both its header and its footer.
 */
data class AttributeHeaderFooterVO(
        val title: List<TextAttributeVO>?,
        val image: ImageVO?,
        val description: List<TextAttributeVO>?,
        val style: StyleVO
) : VO
