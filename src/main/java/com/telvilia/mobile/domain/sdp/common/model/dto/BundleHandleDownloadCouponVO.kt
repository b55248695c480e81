/*
 * Describes a coupon-download request by method, URL and data map; omitted arguments default to
 * POST and null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleHandleDownloadCouponVO(
        val method: String? = "POST",
        val url: String? = null,
        val data: Map<String, Any>? = null
) : VO, Serializable
