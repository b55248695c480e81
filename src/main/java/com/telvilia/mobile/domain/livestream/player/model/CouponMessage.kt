/*
 * Immutable coupon data implementing DTO; amounts stay strings, countdown is an Int.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only condition is optional, defaulting to null.
 */
data class CouponMessage(
    val available: Boolean,
    val rocketClub: Boolean,
    val couponId: String,
    val discount: String,
    val maxDiscountPrice: String,
    val minPrice: String,
    val countDown: Int,
    val discountType: String,
    val condition: String? = null,
    val title: String
) : DTO
