/*
 * Pairs optional extra data with an optional coupon list; either may be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class SpecialCouponGroup(val extra : Extra?,
                              val coupons : List<SpecialCoupon>?) : DTO
