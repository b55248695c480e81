/*
 * One coupon to download: its source id and its wowOnlyCoupon flag.
 */
package com.telvilia.mobile.domain.sdp.vo

import com.telvilia.mobile.foundation.dto.DTO

data class CouponDownloadBodyEdgeDTO(
    val sourceId: String,
    val wowOnlyCoupon: Boolean
) : DTO
