/*
 * Turns each incoming Event into a SessionEvent stamped with the current time, locale identifiers,
 * collected metadata, app session id, system language, member-number flag and optional failure
 * callback. It then passes that event to a scheduler: the injected one while the setting is
 * enabled, otherwise an internal disabled scheduler. stop only stops the injected scheduler.
 */
package com.telvilia.mobile.logger

import com.telvilia.mobile.logger.network.FailureCallback
import com.telvilia.mobile.logger.scheduler.DisabledEventScheduler
import com.telvilia.mobile.logger.scheduler.EventScheduler

class EventHandler(
    private val metaDataCollector: SessionMetaDataCollector, 
    private val setting: SettingData, 
    private val timeProvider: CurrentTimeProvider, 
    private val localeManager: SessionLocaleManager, 
    private val enabledEventScheduler: EventScheduler, 
    val availableSessionProvider: IdentifierProvider) {

    /**
     * Receives events while logging is turned off; created here and never stopped by this class.
     */
    private val disabledEventScheduler = DisabledEventScheduler()

    private fun dispatchEvent(scheduler: EventScheduler, event: SessionEvent) {
        Logger.logDebug("pass event to ${scheduler.javaClass.simpleName}")
        scheduler.putEvent(event)
    }

    /**
     * The enabled flag is read for every event, so switching it affects the next event handled.
     */
    private fun selectScheduler(): EventScheduler {
        return if (setting.isEnabled) {
            enabledEventScheduler
        } else {
            disabledEventScheduler
        }
    }

    fun handleEvent(event: Event, callback: FailureCallback?) {
        Logger.logInfo(event.toString())
        val sessionEvent = SessionEvent(event)
        // Time, locale values and session id are read now, at handling time, not when the batch is
        // later sent.
        sessionEvent.eventTime = timeProvider.formatNow()
        sessionEvent.lang = localeManager.identifier
        sessionEvent.market = localeManager.fallbackIdentifier
        sessionEvent.metaData = metaDataCollector.metaData
        sessionEvent.failureCallback = callback
        sessionEvent.appSessionId = availableSessionProvider.provide()
        sessionEvent.systemLanguage = localeManager.systemLanguage
        // The flag takes the removal setting's value: when removal is on it is true, and
        // eventToJson then leaves the memberSrl key out.
        sessionEvent.memberSrlIncluded = setting.isMemberSrlRemoved()
        dispatchEvent(selectScheduler(), sessionEvent)
    }

    /**
     * Only the enabled scheduler is stopped; later handleEvent calls still reach it if the setting
     * is enabled.
     */
    fun stop() {
        enabledEventScheduler.stop()
    }
}
