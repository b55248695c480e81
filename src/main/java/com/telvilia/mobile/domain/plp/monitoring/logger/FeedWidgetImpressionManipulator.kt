/*
 * Adds a fallback event time to logging maps whose schema id matches SCHEMA_ID_1431, reading the
 * clock from the injected CurrentTimeProvider.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.dto.uwidget.LoggingMapManipulator
import com.telvilia.mobile.common.util.file.CurrentTimeProvider

class FeedWidgetImpressionManipulator(
    private val currentTimeProvider: CurrentTimeProvider
) : LoggingMapManipulator() {

    companion object {
        private const val SCHEMA_ID_1431 = "1431"
    }

    override fun isTrackedSchemaId(schemaId: String): Boolean {
        return SCHEMA_ID_1431 == schemaId
    }

    override fun manipulateExtra(extra: MutableMap<String, Any?>) {
        // An eventTime that is already present is kept; only a missing or null value is replaced
        // by the current time in milliseconds.
        if (null == extra["eventTime"]) {
            extra["eventTime"] = currentTimeProvider.getCurrentTimeMillis()
        }
    }
}
