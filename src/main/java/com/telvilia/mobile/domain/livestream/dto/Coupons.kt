/*
 * Holds coupon counts: notificationCouponTotal defaults to 2, while total defaults to 0.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class Coupons(
        val total: Int = 0,
        val notificationCouponTotal: Int = 2,
        val downloadCoupons: Any? = null
) : DTO
