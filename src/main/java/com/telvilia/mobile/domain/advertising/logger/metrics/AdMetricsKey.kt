/*
 * Builds the storage key for one metric as launch id, dot, field name, taking the launch id and
 * log type for event counts from a logged event URL. Each constructor sets the three fields once.
 * When the launch id or log type cannot be found, they stay null and getKey returns null, which
 * makes callers drop the metric. Only logged-event keys carry a second key for counting events
 * from a previous launch.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import android.net.Uri
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester.LogType
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem

internal class AdMetricsKey {

    companion object {
        private fun parse(url: String?): ParseResult? {
            val uri = Uri.parse(url ?: return null)
            val launchId = uri.getQueryParameter("launchId") ?: return null
            val eventType = uri.getQueryParameter("eventType") ?: return null
            // eventType must equal a LogType constant name exactly; an unknown name gives no
            // result.
            val logType = try {
                LogType.valueOf(eventType)
            } catch (e: IllegalArgumentException) {
                null
            } ?: return null
            return ParseResult(launchId = launchId, logType = logType)
        }

        data class ParseResult(
            val launchId: String,
            val logType: LogType,
        )
    }

    private val fieldName: String?

    val launchId: String?

    val previousLaunchKey: AdMetricsKey?

    constructor(metricsType: AdMetricsUECountType, launchId: String?, logType: LogType?) {
        if (launchId != null && logType != null) {
            fieldName = metricsType.getFieldName(logType)
            this.launchId = launchId
            // Only UE_LOGGED gets a twin key, under the same launch and log type.
            previousLaunchKey = if (metricsType == AdMetricsUECountType.UE_LOGGED) {
                AdMetricsKey(AdMetricsUECountType.UE_LOGGED_FROM_PREV_LAUNCH, launchId, logType)
            } else {
                null
            }
        } else {
            fieldName = null
            this.launchId = null
            previousLaunchKey = null
        }
    }

    constructor(metricsType: AdMetricsUECountType, event: String?) : this(metricsType, parse(event))

    constructor(metricsType: AdMetricsUECountType, item: UEStoreItem) :
            this(metricsType, if (item.type == UEStoreItem.Type.UE.ordinal) parse(item.payload) else null)

    constructor(metricsType: AdMetricsCountType, launchId: String) {
        fieldName = metricsType.fieldName
        this.launchId = launchId
        previousLaunchKey = null
    }

    constructor(metricsType: AdMetricsTimerType, launchId: String) {
        // Timer keys use the enum name itself rather than a field name.
        fieldName = metricsType.name
        this.launchId = launchId
        previousLaunchKey = null
    }

    private constructor(metricsType: AdMetricsUECountType, result: ParseResult?) : this(
        metricsType,
        result?.launchId,
        result?.logType
    )

    fun getKey(): String? {
        val key = fieldName ?: return null
        val launchId = launchId ?: return null
        return "$launchId.$key"
    }
}
