/*
 * Keeps pending event logs by loading the whole saved list from the data store, changing it in
 * memory and writing it back, with every method locked on this instance.
 */
package com.telvilia.mobile.domain.startup.region.repository

import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogDataStore
import com.telvilia.mobile.platform.member.log.dto.EventModel

class PendingLogRepositoryImpl(
    private val dataStore: PendingLogDataStore
) : PendingLogRepository {
    @Synchronized
    override fun addPendingLog(log: EventModel) {
        // Load, append and store must stay under one lock, or two concurrent adds could read the
        // same list and one event would be lost.
        val pendingLogData = dataStore.loadPendingLogData()
        val updatedPendingLogData = pendingLogData.copy(eventLogs = pendingLogData.eventLogs + log)
        dataStore.storePendingLogs(updatedPendingLogData)
    }

    @Synchronized
    override fun clearPendingLog() {
        dataStore.clearPendingLogs()
    }

    @Synchronized
    override fun getPendingLogs(): List<EventModel> {
        return dataStore.loadPendingLogData().eventLogs
    }
}
