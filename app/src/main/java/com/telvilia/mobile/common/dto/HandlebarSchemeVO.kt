package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Only params has a default; the other three must be passed explicitly, even if null.
 */
data class HandlebarSchemeVO(
    val url: String?, // 스키마
    val page: String?,
    val fallbackScheme: String?, // 설치 되지 않은 핸드바의 Android Package Name, iOS AppStore URL 순서대로 설정되어야 한다.
    val params: Map<String, Any>? = null
): VO
