/*
 * Holds a request description whose method defaults to "POST", while url and the data map default
 * to null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleHandleDownloadCouponVO(
        val method: String? = "POST",
        val url: String? = null,
        val data: Map<String, Any>? = null
) : VO, Serializable
