/*
 * Builds the impression log record for a home login button as a SchemaModel with a fixed schema id
 * and version, with both log category and log type set to impression. It carries fewer fields than
 * the click record: domain, pageName, eventName and sourceType.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeLoginButtonImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    private val schemaId = "13579"

    private val schemaVersion = "1"

    override fun getId() = schemaId

    // Reuses and returns the one mutable map, so each call overwrites the earlier values and unset
    // fields remain as null entries.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "impression"
        mandatoryFields["logType"] = "impression"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        mandatoryFields["sourceType"] = sourceType
        return mandatoryFields
    }

    override fun getVersion() = schemaVersion

    // Every field defaults to null; the setters for domain, pageName and eventName take non-null
    // strings, while setSourceType also accepts null to clear the value.
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var sourceType: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun setDomain(domain: String) = apply { this.domain = domain }

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun build() = HomeLoginButtonImpression(domain, pageName, eventName, sourceType, extra)
    }
}
