/*
 * Assembles the event-sending pipeline and exposes it as a thin wrapper over EventHandler. build
 * chains an EventTransformer and a URL provider into a request factory, then pairs that factory
 * with an HTTP client factory and a header supplier in a request sender. The sender goes to a
 * scheduler configured by the batch settings, and EventHandler combines the scheduler with
 * metadata, settings, time, locale and session sources.
 */
package com.telvilia.mobile.logger

import com.telvilia.mobile.logger.network.FailureCallback
import com.telvilia.mobile.logger.network.HttpClientFactory
import com.telvilia.mobile.logger.network.HttpEventListener
import com.telvilia.mobile.logger.network.HttpRequestFactory
import com.telvilia.mobile.logger.network.HttpRequestSender
import com.telvilia.mobile.logger.network.OkHttpEventListenerAdapter
import com.telvilia.mobile.logger.network.RequestUrlProvider
import com.telvilia.mobile.logger.scheduler.EnabledEventScheduler

class SessionEventManager(eventHandler: EventHandler) {
    val eventHandler = eventHandler

    /**
     * Delegates to the handler's stop; Molly.release calls this before dropping the singleton.
     */
    fun flush() {
        eventHandler.stop()
    }

    fun sendEvent(event: Event, failureCallback: FailureCallback?) {
        eventHandler.handleEvent(event, failureCallback)
    }

    companion object {
        /**
         * The header supplier defaults to a lambda returning null; Molly passes its own
         * null-returning function when the configuration has no requestHeader.
         */
        fun build(
            settingData: SettingData,
            localeManager: SessionLocaleManager,
            sessionMetaDataCollector: SessionMetaDataCollector,
            httpEventListenerFactory: HttpEventListener.Factory?,
            availableSessionProvider: IdentifierProvider,
            timeProvider: CurrentTimeProvider,
            httpRequestHeader: () -> Map<String, Any?>? = { null }
        ): SessionEventManager {
            val eventEventTransformer = EventTransformer()
            val requestUrlProvider = RequestUrlProvider(
                settingData,
                localeManager
            )
            val requestFactory = HttpRequestFactory(
                eventEventTransformer,
                requestUrlProvider
            )

            // With no listener factory the adapter is null, and the client factory is given null
            // instead of an adapter.
            val eventListener: HttpEventListener? = httpEventListenerFactory?.create()
            val httpEventListenerAdapter = eventListener?.let { OkHttpEventListenerAdapter(it) }
            val httpClientFactory = HttpClientFactory(httpEventListenerAdapter)
            val requestSender = HttpRequestSender(
                requestFactory,
                httpClientFactory,
                httpRequestHeader
            )

            return SessionEventManager(
                EventHandler(
                    sessionMetaDataCollector,
                    settingData,
                    timeProvider,
                    localeManager,
                    EnabledEventScheduler.create(
                        requestSender,
                        settingData.batchSetting
                    ),
                    availableSessionProvider
                )
            )
        }
    }
}
