/*
 * Groups several nudge bars with a type, a priority and logging data. No field has a default, so
 * every value must be passed.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class SdpMultiNudgeBarVO(
    val nudgeType: String?,
    val priority: Int?,
    val nudgeBarList: List<SdpNudgeBarVO>?,
    val closeAllClickLogging: LoggingVO?,
    val implicitLog: ImplicitLogData?,
    val logging: LoggingVO?
) : VO, ImplicitLogDataProvider {
    /**
     * Returns the stored implicitLog to ImplicitLogDataProvider callers, which may receive null.
     */
    override fun provideImplicitLog() = implicitLog
}
