/*
 * Describes an error log event as a schema model with a fixed id and version. Callers fill a
 * Builder, and its build turns the EventType and Source enums into their string values before
 * passing everything to the private constructor. Each read of mandatory writes three fixed fields
 * and eight per-event fields into one map that the event keeps. Keys a reader adds to that map
 * therefore survive later reads, unless they share one of those names.
 */
package com.telvilia.mobile.common.abtest.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * build never passes mandatoryFields, so each event gets its own map. withDefault makes getValue
 * return null for absent keys instead of throwing.
 */
class CspUnavailableEvent private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val domainName: String?,
    private val errorDescription: String?,
    private val errorName: String?,
    private val eventType: String?,
    private val source: String?,
    private val errorType: String?,

    override val extra: Map<String, Any?>,

    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "11965"

    override val version = "15"

    // Fills the fixed and per-event fields into the backing map on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "-"
            mandatoryFields["logCategory"] = "system"
            mandatoryFields["logType"] = "error"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["domainName"] = domainName
            mandatoryFields["errorDescription"] = errorDescription
            mandatoryFields["errorName"] = errorName
            mandatoryFields["eventType"] = eventType
            mandatoryFields["source"] = source
            mandatoryFields["errorType"] = errorType

            return mandatoryFields
        }

    companion object {}

    enum class Source(val value: String) {
        NATIVE("native"),
        SERVER("server"),
    }

    enum class EventType(val value: String) {
        ACTIONABLE("actionable"),
        RENDER("render"),
        LAUNCH("launch"),
        /**
         * The logged text is value, not the enum name, so ABNORMALAPI is written as abnormalAPI.
         */
        ABNORMALAPI("abnormalAPI"),
    }

    // eventName, domainName, eventType and source have no defaults, so they must be given when the
    // Builder is made. The other fields may be left out.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String?,
        private var domainName: String?,
        private var errorDescription: String? = null,
        private var errorName: String? = null,
        private var eventType: EventType?,
        private var source: Source?,
        private var errorType: String? = null,

        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

        @Suppress("UNUSED") private var ignoredField: Boolean? = null
    ) {

        // extra is handed over without copying, so putExtra calls made after build still change
        // the built event's extra.
        fun build() = CspUnavailableEvent(
            pageName = pageName,
            eventName = eventName,
            domainName = domainName,
            errorDescription = errorDescription,
            errorName = errorName,
            eventType = eventType?.value,
            source = source?.value,
            errorType = errorType,

            extra = extra
        )

        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
    }
}
