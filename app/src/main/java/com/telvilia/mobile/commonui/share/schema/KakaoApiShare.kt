/*
 * Describes one analytics log entry about a share as a SchemaModel: a fixed schema id and version
 * plus a mandatory map. The Builder collects five nullable strings and an extra map, and build()
 * copies them into the constructor's read-only values. Reading mandatory fills the internal map
 * from those values.
 */
package com.telvilia.mobile.commonui.share.schema

import com.telvilia.mobile.logger.SchemaModel

class KakaoApiShare private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val sharedLink: String?,
    private val message: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {
    private val schemaId = "18379"
    private val schemaVersion = "1"

    override val id: String get() = schemaId

    // Each read writes the same seven keys into the one shared map and returns that map, so
    // repeated reads give equal contents. logCategory and logType are always "system" and
    // "performance". Keys never written read as null through getValue because of withDefault.
    override val mandatory: Map<String, Any?>? get() {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "performance"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = eventName
        mandatoryFields["sharedLink"] = sharedLink
        mandatoryFields["message"] = message
        return mandatoryFields
    }

    override val version: String get() = schemaVersion

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var sharedLink: String? = null,
        private var message: String? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
    ) {
        // Fields left unset reach the model as null, and extra defaults to an empty map.
        fun build() = KakaoApiShare(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            sharedLink = sharedLink,
            message = message,
            extra = extra
        )

        // setDomain and setEventName accept only non-null strings, while the other setters accept
        // null.
        fun setDomain(domain: String): Builder = this.apply { this.domain = domain }

        fun setPageName(pageName: String?): Builder = this.apply { this.pageName = pageName }

        fun setEventName(eventName: String): Builder = this.apply { this.eventName = eventName }

        fun setSharedLink(sharedLink: String?): Builder =
            this.apply { this.sharedLink = sharedLink }

        fun setMessage(message: String?): Builder = this.apply { this.message = message }
    }
}
