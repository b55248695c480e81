/*
 * Describes a coupon's optional extra block of text attributes, an availability flag, a link and
 * logging data.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * link defaults to an empty string, yet it may still be set to null.
 */
data class CouponAdditionalVFPInfoVO(
        var text: List<TextAttributeVO>? = null,
        var available: Boolean = false,
        var link: String? = "",
        val logging: LoggingVO? = null
) : VO
