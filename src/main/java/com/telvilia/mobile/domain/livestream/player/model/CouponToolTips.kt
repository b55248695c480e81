/*
 * Carries coupon tooltip data and works out the whole seconds left until endAt, an
 * epoch-millisecond deadline.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CouponToolTips(
        val total: Int = 0,
        val endAt: Long = 0L,
        val showCoupon: Boolean = true,
        val displayCoupon: SpecialCoupon? = null
) : DTO {
    /**
     * Integer division truncates, so an endAt 10,500 ms ahead gives 10, and a deadline now or
     * already past gives 0 rather than a negative count.
     */
    val couponCountDownSecondsTime: Long
        get() = ((endAt - System.currentTimeMillis()) / 1000L).takeIf { it > 0L } ?: 0L
}
