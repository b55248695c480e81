/*
 * Wraps a required, non-null list of coupons, which may be empty.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutCouponListVO(
        val couponList: List<CouponInfo>
                               )
    : VO
