/*
 * Carries the price section of a product detail as a plain data object with no logic of its own.
 * Prices, titles, unit prices and descriptions are lists of TextAttributeVO. The other nested
 * types hold icons, badges, tags and discount details.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property defaults to null, so any subset may be set. Only the five price fields declared
 * var can be reassigned after construction. A changed val needs copy, which reuses the same list
 * instances rather than duplicating them.
 */
data class PriceInfo(
    var discountRate: List<TextAttributeVO>? = null,

    var originalPrice: List<TextAttributeVO>? = null,

    var salePrice: List<TextAttributeVO>? = null,

    var saleUnitPrice: List<TextAttributeVO>? = null,

    val salePriceTitle: List<TextAttributeVO>? = null,

    val salePriceInfoIcon: ImageButtonInfo? = null,

    var finalPrice: List<TextAttributeVO>? = null,

    val finalUnitPrice: List<TextAttributeVO>? = null,

    val finalPriceTitle: List<TextAttributeVO>? = null,

    val discountFlexBoxInfo: DiscountFlexBoxInfoVO? = null,

    val finalPriceInfoIcon: ImageButtonInfo? = null,

    val finalDeliveryBadge: ProductDetailImage? = null,

    val saleDeliveryDescription: List<TextAttributeVO>? = null,

    val finalDeliveryDescription: List<TextAttributeVO>? = null,

    val finalPriceDescription: List<TextAttributeVO>? = null,

    val subscribeDiscount: List<TextAttributeVO>? = null,

    val appliedDiscounts: List<PriceBenefitInfo>? = null,

    val postCcidPrice: List<TextAttributeVO>? = null,

    val finalDiscountIcon: WowDiscountInfoIcon? = null,

    val finalDeliveryTag: TagVO? = null,

    val discountNudge: FinalDiscountNudgeVO? = null,

    val discountTag: TagDynamicViewItemVO? = null,

    val sduiDeliveryBadge: UWidgetVO? = null
) : DTO
