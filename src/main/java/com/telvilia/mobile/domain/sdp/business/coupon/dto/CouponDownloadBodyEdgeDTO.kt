/*
 * One coupon entry, pairing its sourceId with the wowOnlyCoupon flag.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CouponDownloadBodyEdgeDTO(
    val sourceId : String,
    val wowOnlyCoupon : Boolean
): DTO
