package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

/**
 * pac 을 띄우기 위한 정보.
 */
data class OpenPacVO(
    val pacRequest: Map<String, Any>? = null,
    val pacUrl: String? = null,
    val shouldKeepLayoutMap: Boolean? = null
): VO
