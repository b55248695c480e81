package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Price Section 할인가 배지 정보
 */
data class PricingDiscountBadgeInfoVO(
    val discount: PricingDiscountInfoVO? = null,
    val discountDesc: List<TextAttributeVO>? = null,
    val alpha: Float? = 1f
) : Serializable, VO
