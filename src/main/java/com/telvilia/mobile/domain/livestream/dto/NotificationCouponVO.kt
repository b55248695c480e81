/*
 * Carries a notification coupon's title, description and discount text, all nullable, plus two
 * non-null boolean flags.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO

data class NotificationCouponVO(
        val title: String?,
        val description: String?,
        val discountText: String?,
        val coupangId: String?,
        val rocketClub: Boolean,
        val liveOnly: Boolean
) : VO
