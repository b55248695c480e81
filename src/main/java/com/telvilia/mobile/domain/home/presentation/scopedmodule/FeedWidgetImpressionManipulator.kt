package com.telvilia.mobile.domain.home.presentation.scopedmodule

import com.telvilia.mobile.common.dto.uwidget.LoggingMapManipulator
import com.telvilia.mobile.common.util.file.CurrentTimeProvider

/**
 * Adds the current time as eventTime to logging maps of schema 1431 that don't carry one yet.
 */
class FeedWidgetImpressionManipulator(
    private val currentTimeProvider: CurrentTimeProvider
) : LoggingMapManipulator() {

    override fun isTrackedSchemaId(id: String): Boolean = id == "1431"

    override fun manipulateExtra(extra: MutableMap<String, Any>) {
        // Only a missing or null eventTime is filled in, so a time set upstream is kept and
        // running this twice never overwrites the first value.
        if (extra["eventTime"] == null) {
            extra["eventTime"] = currentTimeProvider.getCurrentTimeMillis()
        }
    }
}
