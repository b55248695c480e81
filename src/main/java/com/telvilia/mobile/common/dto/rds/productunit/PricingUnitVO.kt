/*
 * Carries the pricing data for one product unit as a value object, implementing VO. Each price
 * element, such as sales price, unit price, original price, discount and delivery badge, may
 * arrive in several parallel forms: plain strings, TextAttributeVO expressions or rich text items,
 * alongside flex box layouts, price tags and logging data.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is optional and defaults to null, except isSoldOut, which defaults to false, so
 * readers must handle null for any field. Only salesPriceExpression and salesPrice are var, so
 * only those two can be reassigned after construction. The generated equals and copy cover all
 * fields.
 */
data class PricingUnitVO(
        /**
         * 판매가
         */
        var salesPriceExpression: List<TextAttributeVO>? = null,
        var salesPrice: List<String>? = null,

        /**
         * 단위가격
         */
        val unitPriceExpression: List<TextAttributeVO>? = null,
        val unitPrice: String? = null,

        /**
         * 원가 (ex. 정가 89,200원)
         */
        val originalPrice: List<String>? = null,

        val salesPricePrefix: String? = null,
        val salesPricePrefixExpression: List<TextAttributeVO>? = null,

        val discountRate: String? = null,
        val discountInfo: List<String>? = null,

        val discountRateRichTextExpression: List<RichTextItemVO<*>>? = null,
        val discountAndPromotion: List<RichTextItemVO<*>>? = null,
        val bottomDiscountTag: List<TextAttributeVO>? = null,

        val deliveryBadgeIcon: ImageVO? = null,
        val deliveryBadgeIconUrl: String? = null,

        val deliveryBadgeIconFlexBox: FlexBoxVO? = null,
        val conditionalLowestPrice: List<TextAttributeVO>? = null,
        val conditionalLowestPriceDescription: List<TextAttributeVO>? = null,

        val isSoldOut: Boolean = false,

        val pricingRichText: List<RichTextItemVO<*>>? = null,
        val salesPricePrefixRichText: List<RichTextItemVO<*>>? = null,
        val discountRateRichText: List<RichTextItemVO<*>>? = null,
        val priceTag: List<DynamicComponentItemVO<*>>? = null,
        val pricingUnitFlexboxWithCondition: PricingFlexBoxWithConditionVO? = null,
        val priceTagLogging: LoggingVO? = null
) : VO
