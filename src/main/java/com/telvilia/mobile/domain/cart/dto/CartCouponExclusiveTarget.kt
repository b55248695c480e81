/*
 * Pairs an optional badge type with optional styled text parts for a coupon's exclusive-target
 * label.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCouponExclusiveTarget(
    val badgeType: String?,
    val text: List<TextAttributeVO>?
) : VO
