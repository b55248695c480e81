package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 번들 상태 (R/L)
 */
data class OfflineBundleConfigState(
    val remote: OfflineBundleConfig? = null,
    val local: OfflineBundleConfig? = null,
    val enabled: Boolean = true
) : VO, Serializable
