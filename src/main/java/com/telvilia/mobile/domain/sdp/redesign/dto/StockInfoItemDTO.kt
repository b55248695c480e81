/*
 * Item DTO carrying stock status text, remaining-stock text and a badge image, each null unless
 * supplied.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class StockInfoItemDTO(val stockStatus: List<TextAttributeVO>? = null,
                            val remainStock: List<TextAttributeVO>? = null,
                            val stockBadge: ProductDetailImage? = null
) : BaseItemDTO()
