/*
 * Keeps logger settings in a singleton; initialize must run before applyConfiguration or any read
 * of data, since reading an unset lateinit throws.
 */
package com.telvilia.mobile.logger

object Settings {
    lateinit var data: SettingData
        private set

    @JvmStatic
    @Synchronized
    fun initialize(): Settings {
        this.data = SettingData("https", "logs.example", "logs-test.example",
                10, 500L, 1000)
        return this
    }

    fun applyConfiguration(configuration: Configuration?) {
        if (configuration != null) {
            this.data.scheme = configuration.scheme
            this.data.batchSize = configuration.batchSize
            this.data.sendInterval = configuration.sendInterval
            this.data.maxLogCount = configuration.maxLogCount
        }
        val url = configuration?.host

        // A null configuration or a blank host resets both hosts to the built-in ones while
        // leaving the other fields unchanged.
        if (url != null && url.trim().isNotEmpty()) {
            this.data.host = url
            this.data.testHost = url
        } else {
            this.data.host = "logs.example"
            this.data.testHost = "logs-test.example"
        }
    }
}
