/*
 * Mutable holder for endpoint and batching settings. url returns developmentUrl while
 * useDevelopment is true, which is the default, and productionUrl otherwise.
 */
package com.telvilia.mobile.klogger

class SettingData(
    var protocol: String,
    var productionUrl: String,
    var developmentUrl: String,
    val maxQueueSize: Int,
    val flushIntervalMillis: Long,
    val maxEventsPerRequest: Int,
) {
    var sourceName = "unknown"

    var isEnabled = true
    var useDevelopment = true

    val url: String
        get() = if (useDevelopment) {
            developmentUrl
        } else {
            productionUrl
        }
}
