/*
 * Models the back click on the visual search disclaimer page. Values flow from the Builder through
 * build into the private constructor. The mandatory getter then adds the fixed keys, whose
 * pageName differs from the camera events.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchDisclaimerBackClick private constructor(
    private val clientSessionId: String?, override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "19300"
    override val version: String = "1"
    // The same map is updated in place on every read. Extra keys a caller puts in it are kept,
    // while these six are reset to the values below.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "visual_search"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "visual_search_disclaimer_page"
            mandatoryMap["eventName"] = "visual_search_disclaimer_back_click"
            mandatoryMap["clientSessionId"] = clientSessionId
            return mandatoryMap
        }

    data class Builder(
        var clientSessionId: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // extra is passed by reference, so the event and the builder share one map.
        fun build(): VisualSearchDisclaimerBackClick {
            return VisualSearchDisclaimerBackClick(
                clientSessionId = clientSessionId,
                extra = extra
            )
        }
    }

    companion object
}
