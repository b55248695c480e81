/*
 * Turns one checkout-form processing event into a log record. The Builder collects eventName and
 * checkoutId, and build() passes them, together with the builder's extra map, into the private
 * constructor. getMandatory() then combines those two values with a fixed domain, category, type
 * and page. getId() and getVersion() return constants, so only getMandatory() depends on what the
 * builder was given.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 12845
 */
class CheckoutOpenNativeContactListResult private constructor(
    private val eventName: String?,
    private val checkoutId: Long?,
    override val extra: Map<String, Any?>,
): SchemaModel {
    private val schemaId: String = "12845"
    private val schemaVersion: String = "1"
    /**
     * getMandatory() reuses this map on every call and rewrites the same six keys each time, so
     * the LinkedHashMap keeps the order in which the keys were first inserted.
     */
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
        mandatoryFields["eventName"] = eventName
        mandatoryFields["checkoutId"] = checkoutId
        return mandatoryFields
    }
    data class Builder(
        private var eventName: String? = null,
        private var checkoutId: Long? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null },
    ) {
        fun setEventName(eventName: String) = apply {
            this.eventName = eventName
        }
        fun setCheckoutId(checkoutId: Long?) = apply {
            this.checkoutId = checkoutId
        }
        fun build(): CheckoutOpenNativeContactListResult {
            return CheckoutOpenNativeContactListResult(
                eventName = eventName,
                checkoutId = checkoutId,
                extra = extra,
            )
        }
    }
    companion object
}
