/*
 * Carries lightning widget data: a sales rate and remaining time as raw numbers, each with
 * optional text-attribute expressions, plus an optional membership badge and its expression.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class LightningWidgetInfoVO(
    val salesRate: Int = -1,
    val salesRateExpression: List<TextAttributeVO>? = null,
    val remainingTimeMillis: Long = 0,
    val remainingTimeSuffix: String = "",
    val expiryExpression: List<TextAttributeVO>? = null,
    val wowMembershipBadge: ImageVO? = null,
    val wowMembershipExpression: List<TextAttributeVO>? = null
) : VO
