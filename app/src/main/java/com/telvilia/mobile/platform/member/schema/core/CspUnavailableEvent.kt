/*
 * Describes an error log record for a schema-driven logger. Callers fill a Builder, and build()
 * turns the EventType and Source enums into their string values before passing every field and the
 * extra map to the private constructor. The resulting SchemaModel exposes a fixed id and version,
 * the extra map as given, and a mandatory map that is refilled from the stored fields on each
 * read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class CspUnavailableEvent private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val domainName: String?,
    private val errorDescription: String?,
    private val errorName: String?,
    private val eventType: String?,
    private val source: String?,
    private val errorType: String?,
    private val logExtra: MutableMap<String, Any?>,
    private val logMandatory: MutableMap<String, Any?> =
        java.util.LinkedHashMap<String, Any?>().withDefault  { null as Any? },
) : SchemaModel {
    private val schemaId: String = "11965"

    private val schemaVersion: String = "15"

    override val id: String? get() = schemaId

    override val version: String? get() = schemaVersion

    override val extra: MutableMap<String, Any?>? get() = logExtra

    // Writes into the same logMandatory map on every read and returns it, so all callers share one
    // instance. Because it is a LinkedHashMap, keys keep the order of their first put and later
    // reads only overwrite values. The first three entries are constants; the rest come from the
    // constructor fields, nulls included.
    override val mandatory: MutableMap<String, Any?> get() {
        val mapping: MutableMap<String, Any?> = logMandatory
        mapping.put("domain", "-")
        mapping.put("logCategory", "system")
        mapping.put("logType", "error")
        mapping.put("pageName", this.pageName)
        mapping.put("eventName", this.eventName)
        mapping.put("domainName", this.domainName)
        mapping.put("errorDescription", this.errorDescription)
        mapping.put("errorName", this.errorName)
        mapping.put("eventType", this.eventType)
        mapping.put("source", this.source)
        mapping.put("errorType", this.errorType)
        return mapping
    }

    // eventName, domainName, eventType and source have no defaults and must be passed. The other
    // fields default to null and can be set only through named constructor arguments, since
    // putExtra is the only mutator here.
    public data class Builder(
        private var pageName: String? = null,
        private var eventName: String?,
        private var domainName: String?,
        private var errorDescription: String? = null,
        private var errorName: String? = null,
        private var eventType: CspUnavailableEvent.EventType?,
        private var source: CspUnavailableEvent.Source?,
        private var errorType: String? = null,
        private val extra: MutableMap<String, Any?> =
            java.util.LinkedHashMap<String, Any?>().withDefault  { null as Any? },
        private var ignoredField: Boolean? = null,
    ) {
        // Returns this builder for chaining. The extra map reaches the built event by reference,
        // so entries added after build() also show up in that event's extra.
        public fun putExtra(key: String, `value`: Any): CspUnavailableEvent.Builder = apply {
            extra.put(key, `value`)
        }

        // A null eventType or source becomes a null string; for example, EventType.ABNORMALAPI is
        // stored as "abnormalAPI".
        public fun build(): CspUnavailableEvent = CspUnavailableEvent(
            pageName,
            eventName,
            domainName,
            errorDescription,
            errorName,
            eventType?.value,
            source?.value,
            errorType,
            extra
        )
    }

    public enum class EventType(
        public val `value`: String,
    ) {
        ACTIONABLE("actionable"),
        RENDER("render"),
        LAUNCH("launch"),
        ABNORMALAPI("abnormalAPI"),
    }

    public enum class Source(
        public val `value`: String,
    ) {
        NATIVE("native"),
        SERVER("server"),
    }
}
