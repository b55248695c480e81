package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/** 가격 정보 */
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
    val finalPriceInfoIcon: ImageButtonInfo? = null,
    val finalDeliveryBadge: ProductDetailImage? = null,
    val saleDeliveryDescription: List<TextAttributeVO>? = null,
    val finalDeliveryDescription: List<TextAttributeVO>? = null,
    val finalPriceDescription: List<TextAttributeVO>? = null,
    val subscribeDiscount: List<TextAttributeVO>? = null,
    val appliedDiscounts: List<PriceBenefitInfo>? = null,
    val postCcidPrice: List<TextAttributeVO>? = null,
    val appliedDiscountBanner: List<PriceBenefitBannerInfo>? = null
) : DTO
