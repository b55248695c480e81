/*
 * Models the camera-switch click on the visual search page, with the camera type as an extra
 * mandatory field. The Builder takes a CameraType enum, and build turns it into its string value.
 * The mandatory getter then writes that string next to the fixed event keys.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchCameraSwitchClick private constructor(
    private val clientSessionId: String?, private val cameraType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "19269"
    override val version: String = "1"
    // The same map is filled again on every read, so cameraType always reflects the value fixed at
    // build time, which may be null.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "visual_search"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "visual_search_page"
            mandatoryMap["eventName"] = "visual_search_camera_switch_click"
            mandatoryMap["clientSessionId"] = clientSessionId
            mandatoryMap["cameraType"] = cameraType
            return mandatoryMap
        }

    // cameraType has no default, so every Builder call must pass it, even if only as null.
    data class Builder(
        var clientSessionId: String? = null,
        var cameraType: CameraType?,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // The enum is reduced to its text here, so BACK becomes "back" and null stays null. The
        // event receives the builder's own extra map, not a copy, so later changes to
        // builder.extra show up in the event.
        fun build(): VisualSearchCameraSwitchClick {
            return VisualSearchCameraSwitchClick(
                clientSessionId = clientSessionId,
                cameraType = cameraType?.value,
                extra = extra
            )
        }
    }


    enum class CameraType(val value: String) {
        FRONT("front"),
        BACK("back")
    }

    companion object
}
