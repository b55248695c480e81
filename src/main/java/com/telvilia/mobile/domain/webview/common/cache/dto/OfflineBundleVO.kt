package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 번들 설정
 */
data class OfflineBundleVO(
    val application: String? = null,
    val name: String? = null,
    val description: String? = null,
    val currentVersion: OfflineBundleVersionVO? = null,
    val nextVersion: OfflineBundleVersionVO? = null,
    val priority: Int = 0,
    val enabled: Boolean = true,
    val hostname: String? = null
) : VO
