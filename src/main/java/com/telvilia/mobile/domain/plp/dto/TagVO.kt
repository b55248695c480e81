/*
 * A label with an optional style and a title given as a nullable list of text attributes.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class TagVO(
        val style: StyleVO? = null,
        val title: List<TextAttributeVO>? = null
) : VO
