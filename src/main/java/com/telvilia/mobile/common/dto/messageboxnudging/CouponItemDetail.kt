/*
 * Holds one coupon's title, content and received flag, each nullable and null by default.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.mobile.foundation.dto.VO

data class CouponItemDetail(
        val title: NudgingCouponText? = null,
        val content: NudgingCouponText? = null,
        val received: Boolean? = null
) : VO
