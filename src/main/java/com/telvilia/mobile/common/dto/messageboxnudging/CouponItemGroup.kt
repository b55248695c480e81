/*
 * Groups coupon details under one title and validity text; every field, the list included,
 * defaults to null.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.mobile.foundation.dto.VO

data class CouponItemGroup(
        val title: NudgingCouponText? = null,
        val validPeriod: NudgingCouponText? = null,
        val couponDetails: List<CouponItemDetail>? = null
) : VO
