/*
 * Reads per-component click and impression log data, and widget-level log data, from the widget's
 * client data. On first access it fills that storage from the widget's implicit log data, so later
 * calls reuse the same object. Component lookups return null whenever the widget-level data is
 * missing or disabled.
 */
package com.telvilia.mobile.commonui.rds.renderengine.storage

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.UImplicitLogData
import com.telvilia.mobile.common.dto.uwidget.getImplicitClickLogData
import com.telvilia.mobile.common.dto.uwidget.getImplicitImpressionLogData
import com.telvilia.mobile.common.dto.uwidget.getImplicitWidgetLogData
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.implicitlogging.ImplicitLogData

internal fun UWidgetVO?.getClickLogData(componentKey: String): UImplicitLogData? {
    this ?: return null

    val clickLogData = getWidgetClientData()?.widgetLevelClientData?.componentClickLogging

    val widgetLogData = getWidgetLogData()
    // This runs before the map lookup, so disabling widget logging hides cached component entries
    // too.
    if(widgetLogData == null || !widgetLogData.enable) return null

    var logData = clickLogData?.get(componentKey)
    if(logData == null) {
        logData = getImplicitClickLogData(componentKey) ?: return null
        // The widget-level data is attached before caching, so stored entries carry it.
        logData.implicitLogData = widgetLogData
        // If the client data or its map is null, the write is skipped and the entry is rebuilt on
        // every call.
        getWidgetClientData()?.widgetLevelClientData?.componentClickLogging?.set(componentKey, logData)
    }

    return logData
}

internal fun UWidgetVO?.getImpressionLogData(componentKey: String): UImplicitLogData? {
    this ?: return null

    val impressionLogData = getWidgetClientData()?.widgetLevelClientData?.componentImpressionLogging

    val widgetLogData = getWidgetLogData()
    if(widgetLogData == null || !widgetLogData.enable) return null

    var logData = impressionLogData?.get(componentKey)
    if(logData == null) {
        logData = getImplicitImpressionLogData(componentKey) ?: return null
        logData.implicitLogData = widgetLogData
        getWidgetClientData()?.widgetLevelClientData?.componentImpressionLogging?.set(componentKey, logData)
    }

    return logData
}

internal fun UWidgetVO?.getWidgetLogData(): ImplicitLogData? {
    this ?: return null

    var logData = getWidgetClientData()?.widgetLevelClientData?.widgetLogging
    if(logData == null) {
        logData = getImplicitWidgetLogData()
        // A null result is stored as null, so the next call tries the implicit lookup again.
        getWidgetClientData()?.widgetLevelClientData?.widgetLogging = logData
    }
    return logData
}
