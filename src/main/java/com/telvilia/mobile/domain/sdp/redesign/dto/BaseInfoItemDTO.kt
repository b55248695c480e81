package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

// 기본정보 영역 Region model
data class BaseInfoItemDTO(
        val itemBasicInfo: ItemBasicInfo? = null,
        val priceInfo: PriceInfo? = null,
        val subscribePriceInfo: PriceInfo? = null,
        val deliveryInfo: ItemDeliveryInfo? = null,
        val stockInfo: StockInfo? = null,
        val benefits: List<List<TextAttributeVO>>? = null,
        val tradeInEligibility: List<TextAttributeVO>? = null,
        val showDivider: Boolean? = null
) : BaseItemDTO()
