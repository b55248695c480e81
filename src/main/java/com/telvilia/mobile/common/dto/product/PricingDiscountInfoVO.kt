package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Price Section 할인가 정보
 */
data class PricingDiscountInfoVO(
    val discountPrice: List<TextAttributeVO>? = null,
    val discountIcon: ImageVO? = null
) : Serializable, VO
