/*
 * Gathers DCO widget rendering metrics under string keys and sends them as one event. The log
 * calls fill a concurrent map, and submit reads the known keys into an
 * AdvertisingDcoWidgetRendering schema, sends it through FluentLogger and empties the map.
 */
package com.telvilia.mobile.domain.advertising.dco

import com.telvilia.mobile.ads.dco.infra.injection.LoggingProvider
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.advertising.logger.scheme.AdvertisingDcoWidgetRendering
import java.util.concurrent.ConcurrentHashMap

object WebloggingProvider : LoggingProvider {
    private val pendingLogs = ConcurrentHashMap<String, Any>()
    override fun log(name: String, value: Any?) {
        // Null values are ignored, and a later value for the same name replaces the earlier one.
        value?.let { pendingLogs[name] = value }
    }

    override fun submit() {
        // A key that is missing or holds the wrong type becomes null through the safe casts.
        val dcoDmpLogScheme =
            AdvertisingDcoWidgetRendering.Builder(
                firstCacheTemplateId = pendingLogs["firstCacheTemplateId"]?.let { it as? String },
                firstRenderTemplateId = pendingLogs["firstRenderTemplateId"]?.let { it as? String },
                firstHitCacheType = pendingLogs["firstHitCacheType"]?.let { it as? String },
                firstWidgetRenderingTime = pendingLogs["firstWidgetRenderingTime"]?.let { it as? Long },
                isFirstRenderHitCache = pendingLogs["isFirstRenderHitCache"]?.let { it as? Boolean },
                firstCacheLoadTime = pendingLogs["firstCacheLoadTime"]?.let { it as? Long },
                dcoInitialized = pendingLogs["dcoInitialized"]?.let { it as? Boolean }
            )

        FluentLogger.createEventBuilder()
            .withSchema(dcoDmpLogScheme.build())
            .send()

        // The map is cleared after sending, so the next submit starts with no values.
        pendingLogs.clear()
    }
}
