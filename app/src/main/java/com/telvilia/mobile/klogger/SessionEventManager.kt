/*
 * Builds the event pipeline and forwards tracked events into it. create wires metadata collection,
 * timestamping, JSON transformation, HTTP request building and sending, and the enabled scheduler
 * into one EventHandler. track then passes each event straight to that handler.
 */
package com.telvilia.mobile.klogger

import android.content.Context
import com.telvilia.mobile.klogger.network.HttpRequestFactory
import com.telvilia.mobile.klogger.network.HttpRequestSender
import com.telvilia.mobile.klogger.scheduler.EnabledEventScheduler
import com.telvilia.mobile.klogger.scheduler.EventScheduler

internal class SessionEventManager(private val eventHandler: EventHandler) {
    fun track(event: Event) {
        eventHandler.handleEvent(event)
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context, settingData: SettingData,
            identifierManager: SessionIdentifierManager
        ): SessionEventManager {
            val metaDataCollector = SessionMetaDataCollector(context, identifierManager)
            val timeProvider = CurrentTimeProvider()
            val transformer = EventTransformer()
            // Each piece is built in dependency order: the transformer goes into the factory, the
            // factory into the sender and the sender into the scheduler. The factory, the
            // scheduler and the handler all share one settingData object.
            val requestFactory = HttpRequestFactory(settingData, transformer)
            val requestSender = HttpRequestSender(factory = requestFactory)
            val scheduler = EnabledEventScheduler.create(
                httpRequestSender = requestSender,
                setting = settingData
            )
            val eventHandler = EventHandler(
                metaDataCollector,
                settingData,
                timeProvider,
                scheduler
            )
            return SessionEventManager(eventHandler)
        }
    }
}
