/*
 * Groups an optional title and content, each a list of text attributes, with an optional content
 * image; all default to null, so any part can be omitted.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class SummaryWeight(
    val title: List<TextAttributeVO>? = null,
    val content: List<TextAttributeVO>? = null,
    val contentImg: ImageVO? = null
) : VO
