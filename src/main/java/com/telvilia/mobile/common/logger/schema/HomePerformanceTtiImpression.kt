/*
 * Describes an impression log record holding an elapsed time and a function name under schema id
 * 18430, version 1. Callers start a Builder with a domain, page name and event name, add the
 * optional fields with the chained setters, and call build. The logger then reads the record
 * through SchemaModel.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class HomePerformanceTtiImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val elapsedTime: Long?,
    private val functionName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "18430"
    override val version = "1"

    // Every read rewrites the same backing map. logCategory and logType are both the constant
    // impression, and elapsedTime goes in as a Long or null with no unit conversion.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryMap.apply {
        put("domain", domain)
        put("logCategory", "impression")
        put("logType", "impression")
        put("pageName", pageName)
        put("eventName", eventName)
        put("elapsedTime", elapsedTime)
        put("functionName", functionName)
    }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var elapsedTime: Long? = null,
        private var functionName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Passing ignoredField sends this call to the primary constructor instead of back into
        // itself, so callers must supply only the three identifying fields.
        constructor(domain: String?, pageName: String?, eventName: String?) : this(domain = domain, pageName = pageName, eventName = eventName, ignoredField = null)

        fun setElapsedTime(elapsedTime: Long?): Builder = apply { this.elapsedTime = elapsedTime }

        fun setFunctionName(functionName: String?): Builder = apply { this.functionName = functionName }

        // extra is handed over as the builder's own map object, not a copy, so later changes to
        // that map show up in the built record.
        fun build(): HomePerformanceTtiImpression = HomePerformanceTtiImpression(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            elapsedTime = elapsedTime,
            functionName = functionName,
            extra = extra
        )
    }
}
