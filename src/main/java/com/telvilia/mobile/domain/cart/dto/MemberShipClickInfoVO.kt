/*
 * Holds the title text, icon badge type, request URL and logging data for a membership click; all
 * of these are nullable.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class MemberShipClickInfoVO(
        val title: List<TextAttributeVO>?,
        val iconBadgeType: String?,
        val requestUrl: String?,
        val logging: LoggingVO?
) : VO
