/*
 * Serves as the public entry point, kept as a process-wide singleton. getOrCreate creates and
 * initializes the one instance under a lock, track forwards non-null events to its event manager,
 * and configure applies a Configuration to Settings, logging and the identifier providers. Both
 * track and configure do nothing until getOrCreate has created the instance.
 */
package com.telvilia.mobile.klogger

import android.content.Context

class Molly private constructor() {
    private lateinit var eventManager: SessionEventManager
    private lateinit var identifierManager: SessionIdentifierManager

    private fun initialize(context: Context) {
        try {
            val settings = Settings.initialize()
            val data = settings.settingData
            Logger.setEnabled(data.useDevelopment)

            // The identifier manager must exist first because the event manager's metadata
            // collector is built from it.
            identifierManager = SessionIdentifierManager.create(context)
            eventManager = SessionEventManager.create(context, data, identifierManager)
        } catch (e: Exception) {
            Logger.logException(e, "initialization failed")
        }
    }

    fun track(event: Event?) {
        event?.let {
            // Goes through the static instance rather than this.
            instance?.eventManager?.track(it)
        }
    }

    companion object {
        @Volatile
        private var instance: Molly? = null

        fun getInstance(): Molly? {
            return instance
        }

        fun setInstance(molly: Molly?) {
            instance = molly
        }

        @JvmStatic
        fun getOrCreate(context: Context): Molly? {
            if (getInstance() == null) {
                synchronized(this) {
                    if (getInstance() == null) {
                        setInstance(Molly())
                        getInstance()?.let { it.initialize(context) }
                    }
                }
            }
            return getInstance()
        }

        @JvmStatic
        fun configure(configuration: Configuration?) {
            getInstance()?.run {
                // Settings are applied before useDevelopment is read, so logging follows the new
                // configuration.
                Settings.applyConfiguration(configuration)
                Logger.setEnabled(Settings.settingData.useDevelopment)
                identifierManager.setPrimaryProvider(configuration?.clientIdProvider)
                identifierManager.setSecondaryProvider(configuration?.deviceIdProvider)
            }
        }

        @JvmStatic
        fun currentInstance(): Molly? = instance
    }
}
