/*
 * Stored per-nudge history: exposure timestamps in milliseconds, reset period in days, and the
 * start of the current window.
 */
package com.telvilia.mobile.domain.sdp.business.utnudge

import com.telvilia.mobile.foundation.dto.VO

data class UTNudgeExposureRecordVO(
    val id: String,
    val exposureTimes: List<Long>,
    val resetPeriodDays: Int,
    val lastResetTime: Long,
) : VO
