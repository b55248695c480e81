/*
 * Carries whether a coupon is applied, with its applied image, progress info and id.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so callers may omit any of them.
 */
data class QueryCouponInfoVO(
        val applied : Boolean? = false,
        val appliedImage: ImageVO? = null,
        val progressInfo: CouponProgressInfoVO? = null,
        val couponId: String? = null
): VO
