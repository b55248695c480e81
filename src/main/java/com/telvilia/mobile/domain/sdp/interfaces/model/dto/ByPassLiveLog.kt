/*
 * Wraps an optional logging payload that is null by default.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ByPassLiveLog(val logging: LoggingVO? = null) : VO
