/*
 * Groups cart coupon items under an id, with an expand flag and a default display item count.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * A new group starts expanded and with multipleCoupon set to true.
 */
data class CouponGroup(
        val id: String = "",
        var expand: Boolean = true,
        val defaultDisplayItemCount: Int = 0,
        val applicable: Boolean = false,
        val multipleCoupon: Boolean = true,
        val contents: List<BaseCartCouponItem<*>>? = null
) : VO
