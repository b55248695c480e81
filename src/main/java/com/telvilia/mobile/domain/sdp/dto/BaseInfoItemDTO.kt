/*
 * Holds one info item's nullable parts (basic info, prices, delivery, stock, benefits and more) on
 * top of BaseItemDTO's shared view fields.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * Equality, hashCode, copy and toString of this data class use only these constructor properties,
 * so two items that differ only in inherited fields such as viewType or section compare equal.
 */
data class BaseInfoItemDTO(
    val itemBasicInfo: ItemBasicInfo? = null,

    val priceInfo: PriceInfo? = null,
    val subscribePriceInfo: PriceInfo? = null,

    val deliveryInfo : ItemDeliveryInfo? = null,
    val stockInfo : StockInfo? = null,

    val benefits: List<List<TextAttributeVO>>? = null,

    val tradeInEligibility: List<TextAttributeVO>? = null,
    val showDivider: Boolean? = null,

    val authImage: ProductDetailImage? = null,

    val cashbackDiscount: CashbackDiscount? = null,

    val messageBoxInfo :MessageBoxVO? = null,
    val sduiPrice: UWidgetVO? = null

) : BaseItemDTO()
