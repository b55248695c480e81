/*
 * Plain title and message strings plus logging data, all null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class AiVideoOverlayVO(
    val title: String? = null,
    val message: String? = null,
    val logging: LoggingVO? = null
) : VO
