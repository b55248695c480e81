package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * App 아이콘 정보
 */
data class AppIconInfo(
    val iconType: String? = null,
    val logging: LoggingVO? = null
) : VO
