/*
 * Carries one coupon for checkout: styled text for title, description, expiry and benefit, time
 * left in days, hours and minutes, and availability and applied flags.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Time fields default to 0 and both flags to false; only the two cancellation fields are
 * read-only.
 */
data class CouponInfo constructor(
    var titleExpression: List<TextAttributeVO>? = null,
    var descriptionExpression: List<TextAttributeVO>? = null,
    var expiredFlagExpression: List<TextAttributeVO>? = null,
    var benefitAmountExpression: List<TextAttributeVO>? = null,
    var expiredDateExpression: List<TextAttributeVO>? = null,
    var remainDays: Int = 0,
    var remainHours: Int = 0,
    var remainMinutes: Int = 0,
    var id: String? = null,
    var available: Boolean? = false,
    var applied: Boolean? = false,
    val cancellationDisabled: Boolean? = null,
    val cancellationDisabledReason: List<TextAttributeVO>? = null
) : VO
