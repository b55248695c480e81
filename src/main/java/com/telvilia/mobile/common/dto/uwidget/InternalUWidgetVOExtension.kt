/*
 * Turns per-component client data held on a widget into exposure logging. Counters such as
 * numScrolledToItems and numVisibleItems live in a mutable map per component id, and the matching
 * LoggingVO objects come from lazyComponentLoggingMap. The getters and collectScrolledItemsLogs
 * copy those values into each exposure schema, into its mandatory map when the key is already
 * there and otherwise into extra. markScrollItemsSent is meant to follow a send: it moves the
 * current count into lastSentNumScrolledToItems, so the next collection only reports growth.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import java.io.Serializable

const val IS_USING_LOGGING_MANAGER = "isUsingLoggingManager"

/**
 * Returns the component's logging only when more items were scrolled to than were last sent. A
 * missing or non-Int count reads as -1, so with both counts absent the check -1 < -1 fails and
 * null comes back. The returned LoggingVO is the same object that was filled in place.
 */
fun getScrolledComponentLogging(clientData: UWidgetClientData, inputComponentId: String): LoggingVO? {
    val componentLevelClientData: MutableMap<String, Serializable>
    val lastSentNumScrolledToItems: Int
    val componentLevelLogging = clientData.lazyComponentLoggingMap?.get(inputComponentId) ?: return null
    componentLevelClientData = clientData.getComponentLevelClientData(inputComponentId)

    lastSentNumScrolledToItems = getLastSentNumScrolledToItems(componentLevelClientData)
    val numScrolledToItems: Int = getNumScrolledToItems(componentLevelClientData)
    return if (lastSentNumScrolledToItems < numScrolledToItems) {
        fillExposureSchemaValue(componentLevelClientData, componentLevelLogging, "numScrolledToItems")
        componentLevelLogging
    } else null
}

/**
 * Unlike the scrolled variant, this does no count check: whenever the component has logging,
 * numVisibleItems is written into it, and the value is null if the component has none stored.
 */
fun getVisibleComponentLogging(clientData: UWidgetClientData, inputComponentId: String): LoggingVO? {
    val componentLevelLogging = clientData.lazyComponentLoggingMap?.get(inputComponentId) ?: return null
    val componentLevelClientData = clientData.getComponentLevelClientData(inputComponentId)
    fillExposureSchemaValue(componentLevelClientData, componentLevelLogging, "numVisibleItems")
    return componentLevelLogging
}

/**
 * Every client data entry is merged into the single exposureSchema and also into each element of
 * exposureSchemas, for whichever of them is present.
 */
fun fillExposureSchemas(
    clientData: Map<String, Serializable>,
    loggingVO: LoggingVO
) {
    loggingVO.loggingBypass?.exposureSchema?.let {
        mergeClientDataIntoEvent(it, clientData)
    }
    loggingVO.loggingBypass?.exposureSchemas?.forEach {
        mergeClientDataIntoEvent(it, clientData)
    }
}

fun fillExposureSchemaValue(
    clientData: Map<String, Serializable>,
    loggingVO: LoggingVO,
    key: String
) {
    loggingVO.loggingBypass?.exposureSchema?.let {
        putClientDataValueIntoEvent(it, clientData, key)
    }
    loggingVO.loggingBypass?.exposureSchemas?.forEach {
        putClientDataValueIntoEvent(it, clientData, key)
    }
}

fun UWidgetVO.collectScrolledItemsLogs(): Map<String, LoggingVO>? {
    // First check if we have widget client data, no data then nothing to do
    val dataMap = this.getWidgetClientData() ?: return null

    // Get the lazy component logging map, no map means nothing to send
    val componentIdToLazyLoggingMap = dataMap.lazyComponentLoggingMap ?: return null

    // Lazily yields componentId and LoggingVO pairs for the components worth sending, and toMap
    // collects them. An empty map, as opposed to null, means the client data existed but no
    // component qualified.
    val validMap =  sequence {
        componentIdToLazyLoggingMap.forEach { (componentId, loggingVO) ->
            val componentLevelClientData = dataMap.getComponentLevelClientData(componentId)

            // Default lastSentNumScrolledToItems to -1 if not found in map
            val lastSentNumScrolledToItems = componentLevelClientData["lastSentNumScrolledToItems"] as? Int ?: -1

            // Default numScrolledToItems to -1 if not found in map
            val numScrolledToItems = componentLevelClientData["numScrolledToItems"] as? Int ?: -1

            // Check for a running startTimer and add its elapsed time to the visible duration
            (componentLevelClientData["startTimer"] as? Long)?.let { currentStartTimer ->
                val currentVisibleDuration = componentLevelClientData["totalVisibleDuration"] as? Long ?: 0L
                // delta holds the current wall-clock time, not a difference. For example, a
                // startTimer of 1000, a current time of 4000 and a stored duration of 500 give 500
                // + 4000 - 1000 = 3500. Removing startTimer afterwards keeps the same span from
                // being added twice.
                val delta: Long = System.currentTimeMillis()
                componentLevelClientData["totalVisibleDuration"] = delta + currentVisibleDuration - currentStartTimer
                componentLevelClientData.remove("startTimer")
            }

            // Also check if it contains a feed item list by checking if there's anything left besides lastSentNumScrolledToItems and numScrolledToItems
            val componentLevelClientDataExcludingScrolledToItems = componentLevelClientData.filter { (key, _) -> key != "lastSentNumScrolledToItems" && key != "numScrolledToItems" }
            // Any other key, including a totalVisibleDuration written just above, makes the
            // component qualify even when its scroll count did not grow.
            if (componentLevelClientDataExcludingScrolledToItems.isNotEmpty()) {
                fillExposureSchemas(componentLevelClientData, loggingVO)
                yield(componentId to loggingVO)
            } else if (lastSentNumScrolledToItems < numScrolledToItems) {
                // Check if we have scrolled to more items since the last sent count
                fillExposureSchemas(componentLevelClientData, loggingVO)
                yield(componentId to loggingVO)
            }
        }
    }.toMap()
    return validMap
}

private fun getLastSentNumScrolledToItems(componentLevelClientData: Map<String, Serializable>): Int {
    return if (componentLevelClientData.containsKey("lastSentNumScrolledToItems")) {
        val value = componentLevelClientData["lastSentNumScrolledToItems"]
        value as? Int ?: -1
    } else {
        -1
    }
}

private fun getNumScrolledToItems(componentLevelClientData: Map<String, Serializable>): Int {
    return if (componentLevelClientData.containsKey("numScrolledToItems")) {
        val value = componentLevelClientData["numScrolledToItems"]
        value as? Int ?: -1
    } else {
        -1
    }
}

/**
 * Keys already present in mandatory are overwritten there, and every other key goes to extra,
 * replacing any earlier value under that key.
 */
fun mergeClientDataIntoEvent(eventModel: EventModel, componentClientData: Map<String, Serializable>) {
    val mandatoryParams = eventModel.mandatory
    val extraParams = eventModel.extra
    componentClientData.entries.forEach { entry ->
        if (mandatoryParams.containsKey(entry.key)) {
            mandatoryParams[entry.key] = entry.value
        } else {
            extraParams[entry.key] = entry.value
        }
    }
}

fun putClientDataValueIntoEvent(eventModel: EventModel, componentClientData: Map<String, Serializable>, key: String) {
    val mandatoryParams = eventModel.mandatory
    val extraParams = eventModel.extra
    // An absent key looks up as null, and that null is still written, so the target key is set
    // rather than skipped.
    val value = componentClientData[key]
    if (mandatoryParams.containsKey(key)) {
        mandatoryParams[key] = value
    } else {
        extraParams[key] = value
    }
}

fun UWidgetVO.markScrollItemsSent(componentId: String) {
    this.getWidgetClientData()?.let { clientData ->
        // Fill the last sent items property by updating it to current num scrolled to items and delete the other fields
        val componentLevelClientData = clientData.getComponentLevelClientData(componentId)
        // With no count stored, -1 is saved as the last sent value, which is the same default the
        // readers use. startTimer is not removed here.
        val numScrolledToItems = componentLevelClientData["numScrolledToItems"] as? Int ?: -1
        componentLevelClientData.remove("numScrolledToItems")
        componentLevelClientData.remove("numVisibleItems")
        componentLevelClientData.remove("totalVisibleDuration")
        componentLevelClientData.remove("feedItemItemIds")
        componentLevelClientData["lastSentNumScrolledToItems"] = numScrolledToItems
    }
}
