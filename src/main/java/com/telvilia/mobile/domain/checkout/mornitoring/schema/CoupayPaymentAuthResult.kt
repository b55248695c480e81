/*
 * Builds a SchemaModel record for one event whose name, status and payment identifiers come from a
 * Builder. The build() method passes the builder's fields to the private constructor. The
 * mandatory getter merges them with fixed domain, category, type and page values into one map
 * under a fixed id and version. Fields left null still appear in that map as keys with null
 * values, and extra is handed through as the same map object.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CoupayPaymentAuthResult private constructor(
    private val eventName: String?,
    private val status: String?,
    private val orderId: String?,
    private val checkoutId: String?,
    private val familyType: String?,
    private val sourceType: String?,
    private val rpayFunnelId: String?,
    private val paymentAuthType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // The id and version are the same for every instance, so only the map contents vary between
    // events.
    override val id: String = "20953"
    override val version: String = "1"

    // The mandatory fields are written into the same map on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.also {
            it.put("domain", "coupay")
            it.put("logCategory", "event")
            it.put("logType", "processing")
            it.put("pageName", "payment")
            // Unlike the fixed values above, eventName comes from the Builder, so events with
            // different names still share one id and version.
            it.put("eventName", eventName)
            it.put("status", status)
            it.put("orderId", orderId)
            it.put("checkoutId", checkoutId)
            it.put("familyType", familyType)
            it.put("sourceType", sourceType)
            it.put("rpayFunnelId", rpayFunnelId)
            it.put("paymentAuthType", paymentAuthType)
        }

    // Every field without a default must be passed to the constructor. @JvmOverloads lets Java
    // callers omit defaulted parameters, dropped from the last one backward.
    data class Builder @JvmOverloads constructor(
        private var eventName: String?,
        private var status: String? = null,
        private var orderId: String?,
        private var checkoutId: String?,
        private var familyType: String?,
        private var sourceType: String?,
        private var rpayFunnelId: String?,
        private var paymentAuthType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {

        // Both setters return this builder through apply, so calls chain, as in
        // Builder(...).setStatus(s).setPaymentAuthType(t).build().
        fun setStatus(status: String?) = apply { this.status = status }
        fun setPaymentAuthType(paymentAuthType: String?) = apply { this.paymentAuthType = paymentAuthType }

        // Each call creates a new instance from the current field values. Every instance from one
        // builder shares its extra map object, so a later change to that map shows in all of them.
        fun build(): CoupayPaymentAuthResult = CoupayPaymentAuthResult(
            eventName = eventName,
            status = status,
            orderId = orderId,
            checkoutId = checkoutId,
            familyType = familyType,
            sourceType = sourceType,
            rpayFunnelId = rpayFunnelId,
            paymentAuthType = paymentAuthType,
            extra = extra,
        )
    }

    companion object
}
