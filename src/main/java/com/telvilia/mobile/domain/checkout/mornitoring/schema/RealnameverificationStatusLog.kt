/*
 * Logs the outcome of real-name verification on the checkout form as a processing event. Status
 * and resultCode are supplied through the Builder, and every other mandatory field is fixed.
 * build() passes those values and the builder's extra map to the private constructor.
 * getMandatory() then fills the shared map in a fixed order that ends with status and resultCode.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 10704
 */
class RealnameverificationStatusLog private constructor(
    private val status: String?,
    private val resultCode: String?,
    override val extra: Map<String, Any?>,
): SchemaModel {
    private val schemaId: String = "10704"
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
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "processing"
        mandatoryFields["pageName"] = "checkout_form"
        mandatoryFields["eventName"] = "realnameverification_status"
        mandatoryFields["status"] = status
        mandatoryFields["resultCode"] = resultCode
        return mandatoryFields
    }
    data class Builder(
        private var status: String? = null,
        private var resultCode: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null },
    ) {
        // Takes only a non-null status, while setResultCode() accepts null. A Builder whose
        // setStatus() is never called still builds, and getMandatory() then reports status as
        // null.
        fun setStatus(status: String) = apply {
            this.status = status
        }
        fun setResultCode(resultCode: String?) = apply {
            this.resultCode = resultCode
        }
        fun build(): RealnameverificationStatusLog {
            return RealnameverificationStatusLog(
                status = status,
                resultCode = resultCode,
                extra = extra,
            )
        }
    }
    companion object
}
