/*
 * Models the camera click on the visual search page as a SchemaModel with a fixed id and version.
 * Callers fill a Builder and call build. Reading mandatory then writes the fixed event keys and
 * the session id into one map and returns it.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchCameraClick private constructor(
    private val clientSessionId: String?, override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "19274"
    override val version: String = "1"
    // Each read rewrites these six keys into the same mandatoryMap and returns that map. Keys a
    // caller adds to it survive between reads, but edits to these six are overwritten.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "visual_search"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "visual_search_page"
            mandatoryMap["eventName"] = "visual_search_camera_click"
            mandatoryMap["clientSessionId"] = clientSessionId
            return mandatoryMap
        }

    data class Builder(
        var clientSessionId: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Because the constructor is private, build is the only way to create this event.
        fun build(): VisualSearchCameraClick {
            return VisualSearchCameraClick(
                clientSessionId = clientSessionId,
                extra = extra
            )
        }
    }

    companion object
}
