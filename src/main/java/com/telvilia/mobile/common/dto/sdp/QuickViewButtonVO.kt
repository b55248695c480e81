/*
 * Immutable wrapper holding an optional LoggingVO, null by default.
 */
package com.telvilia.mobile.common.dto.sdp

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class QuickViewButtonVO(
        val logging: LoggingVO? = null
) : VO
