/*
 * Holds an icon, title and subtitle text, a seeMore text button and a style; each defaults to
 * null, so any part may be missing.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class TradeInInfoItemDTO(
        val icon: ProductDetailImage? = null,
        val title: List<TextAttributeVO>? = null,
        val subTitle: List<TextAttributeVO>? = null,
        val seeMore: TextButtonInfo? = null,
        val style: StyleVO? = null
) : BaseItemDTO()
