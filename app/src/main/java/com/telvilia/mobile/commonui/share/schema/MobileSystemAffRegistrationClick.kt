/*
 * Describes a click log entry as a SchemaModel with a fixed schema id and version. Reading
 * mandatory writes domain, pageName and eventName plus the constants "event" and "click" into its
 * internal map and returns that map.
 */
package com.telvilia.mobile.commonui.share.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileSystemAffRegistrationClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {
    private val schemaId = "19260"
    private val schemaVersion = "1"

    override val id: String get() = schemaId

    override val mandatory: Map<String, Any?>? get() {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        return mandatoryFields
    }

    override val version: String get() = schemaVersion

    // The Builder has no setters, so all four values are fixed when it is constructed, and build()
    // passes them straight through.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private val extra: Map<String, Any?>
    ) {
        fun build() = MobileSystemAffRegistrationClick(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            extra = extra
        )
    }
}
