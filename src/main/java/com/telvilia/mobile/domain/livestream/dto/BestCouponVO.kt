/*
 * Holds a coupon's id and two discount description texts, all nullable.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO

data class BestCouponVO(val couponId: String?,
                        val discountDesc: String?,
                        val discountDescExt: String?) : VO
