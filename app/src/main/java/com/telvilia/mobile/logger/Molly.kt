/*
 * Holds one process-wide tracking instance and wires its identifier, locale, metadata and
 * event-sending components from an optional Configuration. Tracked events are forwarded to the
 * event manager. create builds and initialises the instance once under a lock, and later calls
 * return the same object. release flushes the event manager and clears the instance so that a
 * later create rebuilds it. Methods that read the lateinit fields assume init has finished.
 */
package com.telvilia.mobile.logger

import android.content.Context
import com.telvilia.mobile.logger.network.FailureCallback

class Molly private constructor() {
    private lateinit var identifierManager: SessionIdentifierManager
    private lateinit var eventManager: SessionEventManager
    private lateinit var metadataProvider: MetadataProvider
    private lateinit var localeManager: SessionLocaleManager

    fun track(event: Event?, failureCallback: FailureCallback?) {
        // A null event is ignored, and the event is routed through the stored singleton rather
        // than this object, so nothing is sent while no instance exists.
        event?.let {
            val molly =
                instance
            molly?.eventManager?.sendEvent(it, failureCallback)
        }
    }

    private fun init(
        context: Context,
        configuration: Configuration?
    ) {
        identifierManager = SessionIdentifierManager.create(context).apply {
            configuration?.let {
                setPrimaryProvider(it.clientIdProvider)
                setSecondaryProvider(it.deviceIdProvider)
            }
        }

        localeManager = SessionLocaleManager.createDefault().apply {
            configuration?.let {
                setIdentifierProvider(it.languageProvider)
                setFallbackIdentifierProvider(it.regionProvider)
                setLanguageProvider(it.systemLanguageProvider)
            }
        }

        val settingData = SettingData(configuration)
        Logger.setEnabled(settingData.devMode)

        // The preload hook is invoked, and only a true result enables preload; a missing hook or a
        // null or false result builds the collector without the configured metadata provider.
        val sessionMetaDataCollector = if (configuration != null && configuration.isMollyPreLoadEnabled?.invoke() == true) {
            SessionMetaDataCollector(context, identifierManager, settingData, configuration.sessionMetaDataProvider)
        } else {
            SessionMetaDataCollector(context, identifierManager, settingData)
        }

        val provider: IdentifierProvider = configuration?.availableSessionProvider ?: DefaultAvailableSessionProvider

        // Lifecycle callbacks are registered only for the default session provider; a custom
        // provider from the configuration gets no registration here.
        if (provider is DefaultAvailableSessionProvider) {
            ApplicationLifecycleCallback.register(context)
        }

         // The time source follows the same preload rule: the configured timeProvider is used only
         // when preload is on and it is set, otherwise a new CurrentTimeProvider is used.
         eventManager = SessionEventManager.build(
             settingData,
             localeManager,
             sessionMetaDataCollector,
             configuration?.httpEventListenerFactory,
             provider,
             if (configuration != null && configuration.isMollyPreLoadEnabled?.invoke() == true) { configuration.timeProvider ?: CurrentTimeProvider() } else { CurrentTimeProvider() },
             configuration?.requestHeader ?: { emptyHeaders() }
         )

         metadataProvider = DefaultMetadataProvider(
             localeManager,
             provider,
             sessionMetaDataCollector
         )

    }

    fun getMetadata(): Map<String, Any?> {
        return metadataProvider.provide()
    }

    fun getClientId(): String? {
        return instance?.identifierManager?.getPrimaryIdentifier()
    }

    fun getSessionId(): String? {
        return eventManager.eventHandler.availableSessionProvider.provide()
    }

    companion object {
        private fun emptyHeaders(): Map<String, Any?>? {
            return null
        }

        @Volatile
        private var instance: Molly? = null

        @JvmStatic
        fun requireInstance(): Molly {
            // Throws NullPointerException when called before create or after release.
            instance!!
            return instance as Molly
        }

        fun create(context: Context, configuration: Configuration?): Molly? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Molly()
                        val molly = instance
                        molly?.init(context, configuration)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun release() {
            val molly = instance
            molly?.eventManager?.flush()
            instance = null
        }
    }
}
