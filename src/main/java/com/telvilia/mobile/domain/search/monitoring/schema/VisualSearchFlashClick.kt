/*
 * Describes one click on the visual search flash control as a log record with a fixed schema id
 * and version. A caller fills the nested Builder. Its build passes the session id, the flash state
 * turned into its string, and the extra map to the private constructor. Reading mandatory then
 * writes the fixed page, category and event fields, plus those two values, into one map held by
 * the instance.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchFlashClick private constructor(
        private val clientSessionId: String?,
        private val flashStatus: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // schemaId is declared further down, but this getter reads it only when id is called, after
    // construction has already set it.
    override val id: String
        get() = schemaId
    override val version: String
        get() = schemaVersion
    private val schemaId = "19270"
    private val schemaVersion = "1"

    // Fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            // The same map object comes back each time. These keys are reset on every read, so a
            // caller's edits to them do not last, while any other keys stay.
            put("domain", "visual_search")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_flash_click")
            put("clientSessionId", clientSessionId)
            put("flashStatus", flashStatus)
        }


    enum class FlashStatus(val value: String) {
            ON("on"),
            OFF("off"),
    }

    // flashStatus has no default, so it must be given when the Builder is created, though null is
    // allowed; build then sends ON as "on" and null as null.
    data class Builder(
            private var clientSessionId: String? = null,
            private var flashStatus: FlashStatus?,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null,
    ) {
        fun build(): VisualSearchFlashClick {
            return VisualSearchFlashClick(
                    clientSessionId,
                    flashStatus?.value,
                    extra
            )
        }
    }

    companion object
}
