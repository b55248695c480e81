package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 번들 페이지 설정
 */
data class OfflineBundlePageVO(
    val main: String? = null
) : VO
