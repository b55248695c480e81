package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * 상품 구독 정보
 */
data class SubscribeItemDTO(
        val badge: ProductDetailImage? = null,
        val badgePlus: ProductDetailImage? = null,
        val badgeLabel: List<TextAttributeVO>? = null,
        val discount: List<TextAttributeVO>? = null,
        val infoIcon: ImageButtonInfo? = null,
        val priceLabel: List<TextAttributeVO>? = null,
        val arrowIcons: CollapsedArrowInfo? = null,
        val description: List<TextAttributeVO>? = null
): BaseItemDTO()
