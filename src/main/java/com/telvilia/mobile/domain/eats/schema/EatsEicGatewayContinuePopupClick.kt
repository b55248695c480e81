/*
 * Records a click on the gateway continue popup, where only the button text comes from the caller.
 * getMandatory fills the domain, category, type, page and event name with fixed strings.
 */
package com.telvilia.mobile.domain.eats.schema

import com.telvilia.mobile.logger.SchemaModel

class EatsEicGatewayContinuePopupClick private constructor(
    private val buttonText: String?,
    override val extra: MutableMap<String, Any?>,
) : SchemaModel {
    private val schemaId = "18196"
    private val schemaVersion = "1"

    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String = schemaId

    /**
     * Rewrites the same map on each call, so the result has these six keys, with buttonText mapped
     * to null when the Builder was given null.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
            mandatoryFields["domain"] = "eats_customer"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "gateway"
            mandatoryFields["eventName"] = "eats_eic_gateway_continue_popup_click"
            mandatoryFields["buttonText"] = buttonText
        return mandatoryFields
    }

    override fun getVersion(): String = schemaVersion

    data class Builder @JvmOverloads constructor(
        private var buttonText: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {

        // The Builder's extra map reaches the model as the same instance, and with no setter here,
        // extra entries come only through the constructor argument.
        fun build(): EatsEicGatewayContinuePopupClick = EatsEicGatewayContinuePopupClick(
            buttonText = buttonText,
            extra = extra,
        )

    }

    companion object
}
