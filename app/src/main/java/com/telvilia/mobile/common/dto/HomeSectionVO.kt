/*
 * Carries one section's title, ids, header and footer types, request URI and tracking data as a
 * Serializable value.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.TrackingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class HomeSectionVO(
    val title: String? = null,
    val index: Int = 0,
    val requestUri: String? = null,
    val footerType: String? = null,
    val tracking: TrackingVO? = null,
    val headerType: String? = null,
    val id: String? = null,
    val type: String? = null,
    val sourceType: String? = null
) : VO, Serializable
