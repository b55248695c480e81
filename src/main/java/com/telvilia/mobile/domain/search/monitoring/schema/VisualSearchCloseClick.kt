/*
 * Models the close click on the visual search page. Here id, version, extra and mandatoryMap are
 * lateinit properties rather than constructor values.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchCloseClick: SchemaModel {
    override lateinit var id: String
    override lateinit var version: String
    private var clientSessionId: String? = null
    override lateinit var extra: MutableMap<String, Any?>
    /**
     * This must be assigned before mandatory is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mandatoryMap: MutableMap<String, Any?>

    override val mandatory: MutableMap<String, Any?>
        get() {
            return mandatoryMap.apply {
                put("domain", "visual_search")
                put("logCategory", "event")
                put("logType", "click")
                put("pageName", "visual_search_page")
                put("eventName", "visual_search_close_click")
                put("clientSessionId", clientSessionId)
            }
        }

    /**
     * Holds the two values with no defaults, and declares no build function.
     */
    data class Builder(
        var clientSessionId: String?,
        var extra: MutableMap<String, Any?>
    )

    companion object
}
