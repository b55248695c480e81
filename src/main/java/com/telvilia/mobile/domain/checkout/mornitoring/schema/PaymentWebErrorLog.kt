/*
 * Describes a payment web error as a debug log. The Builder carries an optional debugInfo string
 * and extra key-value pairs. getMandatory() pairs debugInfo with a fixed payment domain, system
 * category, debug type, checkout page and constant event name, so debugInfo is the only mandatory
 * value that comes from the caller.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 19523
 */
class PaymentWebErrorLog private constructor(
    private val debugInfo: String?,
    override val extra: Map<String, Any?>,
): SchemaModel {
    private val schemaId: String = "19523"
    private val schemaVersion: String = "1"
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null }
    override fun getId(): String {
        return schemaId
    }
    override fun getVersion(): String {
        return schemaVersion
    }
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = "payment"
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "debug"
        mandatoryFields["pageName"] = "checkout"
        mandatoryFields["eventName"] = "debug_payment_web_error"
        mandatoryFields["debugInfo"] = debugInfo
        return mandatoryFields
    }
    data class Builder(
        private var debugInfo: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null },
    ) {
        fun setDebugInfo(debugInfo: String?) = apply {
            this.debugInfo = debugInfo
        }
        // A repeated key replaces the earlier value. For example, addExtra("code", 1) followed by
        // addExtra("code", 2) leaves a single entry, code = 2, and a later build() carries that
        // entry into the record's extra.
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
        fun build(): PaymentWebErrorLog {
            return PaymentWebErrorLog(
                debugInfo = debugInfo,
                extra = extra,
            )
        }
    }
    companion object
}
