/*
 * Holds the data for one system error log record about an offline bundle API call: result, error
 * message and code, trigger event and network type. A Builder collects the values and build turns
 * them into an immutable SchemaModel. Callers may also attach free-form extra entries through
 * putExtra, and the record's extra exposes them.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.event

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come from Builder.build. Each instance owns a separate
 * mandatoryFields map through its default argument.
 */
class OfflineBundleApiLog private constructor(

    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val result: String?,
    private val errorMessage: String?,
    private val errorCode: String?,
    private val triggerEvent: String?,
    private val networkType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    // The schema id and version are fixed literals and are identical for every instance.
    override val id : String get() = "12422"

    override val version : String get() = "1"

    // Writes the fields into the same map on every read and returns it
    override val mandatory: Map<String, Any?>
            get() {
                // Ten keys are always present, with null for any unset value. logCategory and
                // logType are fixed to system and error regardless of builder input.
                mandatoryFields["domain"] = domain
                mandatoryFields["logCategory"] = "system"
                mandatoryFields["logType"] = "error"
                mandatoryFields["pageName"] = pageName
                mandatoryFields["eventName"] = eventName
                mandatoryFields["result"] = result
                mandatoryFields["errorMessage"] = errorMessage
                mandatoryFields["errorCode"] = errorCode
                mandatoryFields["triggerEvent"] = triggerEvent
                mandatoryFields["networkType"] = networkType
                return mandatoryFields
            }

    // pageName has a default but no setter, so it can only be set through this primary
    // constructor. The secondary constructor requires four values.
    data class Builder constructor(

        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var result: String?,
        private var errorMessage: String? = null,
        private var errorCode: String? = null,
        private var triggerEvent: String?,
        private var networkType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null

    ) {
        // The extra named ignoredField argument keeps this call from resolving back to this same
        // constructor, which would be a delegation cycle.
        constructor(
            domain: String?,
            eventName: String?,
            result: String?,
            triggerEvent: String?
        ) : this(
            domain = domain
            , eventName = eventName
            , result = result
            , triggerEvent = triggerEvent
            , ignoredField = null
        )

        // build hands over the builder's own extra map. The built log and the builder therefore
        // share one map object.
        fun build() = OfflineBundleApiLog(
            domain
            , pageName
            , eventName
            , result
            , errorMessage
            , errorCode
            , triggerEvent
            , networkType
            , extra
        )
        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }
        fun setNetworkType(networkType: String?) = apply { this.networkType = networkType }
        // A repeated key replaces the earlier value. Because the map is shared, putExtra after
        // build also changes extra on logs already built from this builder.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
    }

    companion object
}
