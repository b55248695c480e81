/*
 * Carries a widget's best coupon discount text and its coupons; both may be null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WidgetCouponDTO (
        val bestCouponDiscount: String?,
        val coupons: List<CouponDTO>?
) : DTO
