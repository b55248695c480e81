/*
 * Records a checkout impression in which only eventName and the extras vary, while domain, page,
 * category and type are fixed. The Builder needs eventName when it is created, because that field
 * has no default and no setter. addExtra() fills the map that build() then passes straight to the
 * record.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 20474
 */
class CheckoutWowcardEventMonitor private constructor(
    private val eventName: String?,
    override val extra: Map<String, Any?>,
): SchemaModel {
    private val schemaId: String = "20474"
    private val schemaVersion: String = "1"
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null }
    override fun getId(): String {
        return schemaId
    }
    override fun getVersion(): String {
        return schemaVersion
    }
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = "checkout"
        mandatoryFields["logCategory"] = "impression"
        mandatoryFields["logType"] = "impression"
        mandatoryFields["pageName"] = "checkout"
        mandatoryFields["eventName"] = eventName
        return mandatoryFields
    }
    data class Builder(
        private var eventName: String?,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null },
        private var ignoredField: Boolean? = null,
    ) {
        // Writes into the builder's own map. Because build() hands over that same map object,
        // entries added after build() also appear in records that were already built.
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
        fun build(): CheckoutWowcardEventMonitor {
            return CheckoutWowcardEventMonitor(
                eventName = eventName,
                extra = extra,
            )
        }
    }
    companion object
}
