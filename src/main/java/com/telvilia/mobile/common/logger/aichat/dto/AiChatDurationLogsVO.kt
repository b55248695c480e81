/*
 * Plain value object holding optional logging data, an interaction id, a mutable duration starting
 * at zero and a nullable start timestamp.
 */
package com.telvilia.mobile.common.logger.aichat.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class AiChatDurationLogsVO(
    val logging: LoggingVO? = null,
    val interactionId: String? = null,
    var duration: Long = 0,
    var startTimestamp: Long? = null
) : VO
