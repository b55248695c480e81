/*
 * Adds a send timestamp and the current session metadata to each tracked event, then hands it to
 * the scheduler chosen from settings.
 */
package com.telvilia.mobile.klogger

import com.telvilia.mobile.klogger.scheduler.DisabledEventScheduler
import com.telvilia.mobile.klogger.scheduler.EventScheduler

internal class EventHandler(
    private val metaDataCollector: SessionMetaDataCollector,
    private val setting: SettingData,
    private val timeProvider: CurrentTimeProvider,
    private val enabledEventScheduler: EventScheduler
) {
    private val disabledScheduler: EventScheduler = DisabledEventScheduler()

    fun handleEvent(event: Event) {
        Logger.info(event.toString())
        // Wraps the caller's Event instead of changing it, so the same Event can be tracked again.
        val sessionEvent = SessionEvent(event)
        sessionEvent.eventTime = timeProvider.currentTime
        sessionEvent.metaData = metaDataCollector.sessionMetaData
        dispatch(selectScheduler(), sessionEvent)
    }

    private fun dispatch(scheduler: EventScheduler, event: SessionEvent) {
        Logger.debug("pass event to " + scheduler.javaClass.simpleName)
        scheduler.accept(event)
    }

    private fun selectScheduler(): EventScheduler {
        // Read on every call, so the disabled scheduler gets each event for which
        // setting.isEnabled is false at that moment.
        return if (setting.isEnabled) enabledEventScheduler else disabledScheduler
    }
}
