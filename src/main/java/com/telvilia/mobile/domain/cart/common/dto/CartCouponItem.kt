/*
 * Holds one cart coupon's display data: styled text runs for the title, description, expiry and
 * benefit amount, a remaining-time countdown split into days, hours and minutes, and availability,
 * applied and cancellation flags.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartCouponItem(
        var titleExpression: List<TextAttributeVO>? = null,
        var descriptionExpression: List<TextAttributeVO>? = null,
        var expiredFlagExpression: List<TextAttributeVO>? = null,
        var benefitAmountExpression: List<TextAttributeVO>? = null,
        var expiredDateExpression: List<TextAttributeVO>? = null,
        var remainDays: Int = 0,
        var remainHours: Int = 0,
        var remainMinutes: Int = 0,
        var benefitId: String? = null,
        var available: Boolean? = false,
        var applied: Boolean? = false,
        var cancellationDisabled: Boolean? = false,
        var cancellationDisabledReason: List<TextAttributeVO>? = null
) : VO
