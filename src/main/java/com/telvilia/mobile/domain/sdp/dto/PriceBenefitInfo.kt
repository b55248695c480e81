/*
 * Immutable DTO that bundles an image, a coupon label, styled title text, an applied-discount
 * timer and logging data; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponTimerInfo
import com.telvilia.mobile.foundation.dto.DTO

data class PriceBenefitInfo(
    val image: ProductDetailImage? = null,
    val couponLabel: String? = null,
    val title: List<TextAttributeVO>? = null,
    val appliedDiscountTimer: CouponTimerInfo? = null,
    val logging: LoggingVO? = null
) : DTO
