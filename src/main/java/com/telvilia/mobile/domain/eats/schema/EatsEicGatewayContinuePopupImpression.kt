/*
 * Records the gateway continue popup impression with fixed domain, page, category and type
 * strings. The event name itself is supplied by the caller through the Builder, and addExtra can
 * add key-value pairs before build.
 */
package com.telvilia.mobile.domain.eats.schema

import com.telvilia.mobile.logger.SchemaModel

class EatsEicGatewayContinuePopupImpression private constructor(
    private val eventName: String?,
    override val extra: MutableMap<String, Any?>,
) : SchemaModel {
    private val schemaId = "18195"
    private val schemaVersion = "1"

    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String = schemaId

    override fun getMandatory(): MutableMap<String, Any?> {
            mandatoryFields["domain"] = "eats_customer"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "gateway"
            // A null eventName is stored as a null entry rather than left out.
            mandatoryFields["eventName"] = eventName
        return mandatoryFields
    }

    override fun getVersion(): String = schemaVersion

    data class Builder @JvmOverloads constructor(
        private var eventName: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {

        fun build(): EatsEicGatewayContinuePopupImpression = EatsEicGatewayContinuePopupImpression(
            eventName = eventName,
            extra = extra,
        )

        // Writes into the same map that build hands to the model, so calling it after build also
        // changes that model's extra. A repeated key replaces the earlier value.
        fun addExtra(key: String, value: Any): Builder = apply { this.extra[key] = value }
    }

    companion object
}
