/*
 * Item-level stock data that adds remaining-stock text, a ProductDetailImage badge and a style to
 * the status attributes, built on BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class StockInfoItemDTO(
        val stockStatus: List<TextAttributeVO>? = null,
        val remainStock: List<TextAttributeVO>? = null,
        val stockBadge: ProductDetailImage? = null,
        val style: StyleVO? = null) : BaseItemDTO()
