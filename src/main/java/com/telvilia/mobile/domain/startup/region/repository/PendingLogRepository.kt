/*
 * Declares a store for pending event logs where events are appended one at a time, read back as a
 * whole list and cleared together.
 */
package com.telvilia.mobile.domain.startup.region.repository

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.log.dto.EventModel

interface PendingLogRepository {
    fun addPendingLog(eventModel: EventModel)

    fun getPendingLogs(): List<EventModel>

    fun clearPendingLog()

    data class PendingLogData(
        val eventLogs: List<EventModel> = emptyList()
    ): VO
}
