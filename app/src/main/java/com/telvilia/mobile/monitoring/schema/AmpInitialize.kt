/*
 * Builds schema "6515", version "1" log records through a fluent Builder whose build() copies its
 * fields into the model. The SchemaModel getters expose the id, the version, the builder's extra
 * map and a mandatory map. The mandatory map is refilled on every read, with logCategory fixed to
 * "system" and logType fixed to "platform".
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class AmpInitialize private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val applicationId: String?,
    private val clientVersion: String?,
    private val extraMap: MutableMap<String, Any?>
) : SchemaModel {
    private val schemaId = "6515"
    private val schemaVersion = "1"
    /**
     * The same map is reused across reads: the mandatory getter overwrites the same seven keys
     * each time, so it only grows if a caller adds keys to the returned map.
     */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var applicationId: String? = null,
        private var clientVersion: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }

        // Passes the builder's extra map by reference, so models built from one builder share it,
        // and writes through a model's extra are seen by the builder.
        fun build() = AmpInitialize(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            applicationId = applicationId,
            clientVersion = clientVersion,
            extraMap = extra
        )

        fun setClientVersion(clientVersion: String) = apply { this.clientVersion = clientVersion }

        fun setDomain(domain: String) = apply { this.domain = domain }

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }
    }

    override val extra: MutableMap<String, Any?> get() {
        return extraMap
    }

    override val id: String get() {
        return schemaId
    }

    override val mandatory: MutableMap<String, Any?> get() {
        mandatoryMap["domain"] = domain
        mandatoryMap["logCategory"] = "system"
        mandatoryMap["logType"] = "platform"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["applicationId"] = applicationId
        mandatoryMap["clientVersion"] = clientVersion
        return mandatoryMap
    }

    override val version: String get() {
        return schemaVersion
    }

    companion object
}
