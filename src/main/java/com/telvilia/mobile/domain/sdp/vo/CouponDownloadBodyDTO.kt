/*
 * Request body listing the coupons to download, one entry each.
 */
package com.telvilia.mobile.domain.sdp.vo

import com.telvilia.mobile.foundation.dto.DTO

data class CouponDownloadBodyDTO(
    val downloadCouponList: List<CouponDownloadBodyEdgeDTO>
) : DTO
