/*
 * Holds the single SettingData. initialize replaces it with fixed defaults and must run before
 * applyConfiguration or any settingData read, because the lateinit property throws until it is
 * assigned.
 */
package com.telvilia.mobile.klogger

import kotlin.jvm.JvmStatic

/**
 * Singleton holder for SDK configuration.
 *
 * The [initialize] method prepares default values. Callers apply host
 * provided overrides through [applyConfiguration].
 */
object Settings {

    lateinit var settingData: SettingData
        private set

    @JvmStatic
    @Synchronized
    fun initialize(): Settings {
        settingData = SettingData(
            protocol = "http",
            productionUrl = "weblog.example",
            developmentUrl = "weblog-test.example",
            maxQueueSize = 10,
            flushIntervalMillis = 500L,
            maxEventsPerRequest = 1000,
        )
        return this
    }

    fun applyConfiguration(configuration: Configuration?) {
        // A null configuration leaves the source name, debug flag, protocol and enabled flag
        // unchanged.
        configuration?.let {
            settingData.sourceName = it.serviceName
            settingData.useDevelopment = it.isDebug
            settingData.protocol = it.protocol
            settingData.isEnabled = it.isEnabled
        }


        val customUrl = configuration?.customUrl
        // A null, empty or blank custom URL restores both default hosts, so a URL from an earlier
        // call does not survive. Otherwise one URL serves both environments.
        if (!customUrl.isNullOrBlank()) {
            settingData.productionUrl = customUrl
            settingData.developmentUrl = customUrl
        } else {
            settingData.productionUrl = "weblog.example"
            settingData.developmentUrl = "weblog-test.example"
        }
    }
}
