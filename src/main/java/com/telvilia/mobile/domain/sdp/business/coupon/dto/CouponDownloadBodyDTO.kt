/*
 * Data holder listing coupons to download, with nullable src and theme strings.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CouponDownloadBodyDTO(
    val downloadCouponList : List<CouponDownloadBodyEdgeDTO>,
    val src:String?, val theme:String?
): DTO
