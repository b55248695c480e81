/*
 * Groups several nudge bars under one type and priority, with logging for a close-all click.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpMultiNudgeBarVO(
    val nudgeType: String?,
    val priority: Int?,
    val nudgeBarList: List<SdpNudgeBarVO>?,
    val closeAllClickLogging: LoggingVO?
) : VO
