/*
 * Describes a debug log record for a model status check in one fixed shape. The Builder collects a
 * domain, an event name and optional status and error fields, and build copies them into an
 * immutable record. The logger reads id, version, mandatory and extra through SchemaModel, and
 * every record carries schema id 20101, version 1.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class GeminiNanoStatusCheck private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val modelStatus: String?,
    private val errorMessage: String?,
    private val errorType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "20101"
    override val version = "1"

    // Each read refills the same backing map rather than making a new one, so repeated reads
    // return one map with the same keys. logCategory and logType are fixed, and null fields are
    // stored as null values rather than left out.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryMap.apply {
        put("domain", domain)
        put("logCategory", "system")
        put("logType", "debug")
        put("pageName", pageName)
        put("eventName", eventName)
        put("modelStatus", modelStatus)
        put("errorMessage", errorMessage)
        put("errorType", errorType)
    }

    data class Builder(
        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var modelStatus: String? = null,
        private var errorMessage: String? = null,
        private var errorType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Naming ignoredField makes this call resolve to the primary constructor; without it the
        // call would match this constructor again.
        constructor(domain: String?, eventName: String?) : this(domain = domain, eventName = eventName, ignoredField = null)

        fun setModelStatus(modelStatus: String?): Builder = apply { this.modelStatus = modelStatus }

        fun setErrorMessage(errorMessage: String?): Builder = apply { this.errorMessage = errorMessage }

        fun setErrorType(errorType: String?): Builder = apply { this.errorType = errorType }

        // pageName has no setter, so it stays null unless the primary constructor was called
        // directly.
        fun build(): GeminiNanoStatusCheck = GeminiNanoStatusCheck(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            modelStatus = modelStatus,
            errorMessage = errorMessage,
            errorType = errorType,
            extra = extra
        )
    }
}
