/*
 * Builds a logging schema record for a Coupay payment-authentication processing event. Builder
 * takes an event name and a member serial, optionally takes a payment auth type and a biometric
 * store key, and build() makes the immutable model. Each read of mandatory writes fixed page and
 * category values plus those four fields into one map, and id and version are returned as constant
 * strings.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

class CoupayPaymentAuthRequest private constructor(
    private val eventName: String?,
    private val paymentAuthType: String?,
    private val memberSrl: String?,
    private val biometricStoreKey: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    private val serviceId = "20889"
    private val schemaVersion = "1"

    override val id: String
        get() = serviceId

    override val version: String
        get() = schemaVersion

    // Each read fills and returns the same mutable map rather than a new one. The same keys are
    // overwritten every time, so repeated reads give the same content. Fields that were never set
    // are kept as keys with null values.
    override val mandatory: Map<String, Any?>
        get() =
            mandatoryParams.apply {
                this["domain"] = "coupay"
                this["logCategory"] = "event"
                this["logType"] = "processing"
                this["pageName"] = "payment"

                this["eventName"] = eventName
                this["paymentAuthType"] = paymentAuthType
                this["memberSrl"] = memberSrl
                this["biometricStoreKey"] = biometricStoreKey
            }

    data class Builder(
        private var eventName: String?,
        private var paymentAuthType: String? = null,
        private var memberSrl: String?,
        private var biometricStoreKey: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
) {
        // This two-argument form leaves both optional fields null until the setters below are
        // called.
        constructor(eventName: String?, memberSrl: String?) : this(
            eventName = eventName,
            paymentAuthType = null,
            memberSrl = memberSrl,
            biometricStoreKey = null,
        )

        // The setters return the builder itself through apply, so calls can be chained before
        // build().
        fun setPaymentAuthType(paymentAuthType: String?) = this.apply { this.paymentAuthType = paymentAuthType }

        fun setBiometricStoreKey(biometricStoreKey: String?) = this.apply { this.biometricStoreKey = biometricStoreKey }

        // Each call makes a new instance with a fresh mandatory map. The extra map is passed on
        // exactly as the builder holds it.
        fun build(): CoupayPaymentAuthRequest =
            CoupayPaymentAuthRequest(
                eventName = eventName,
                paymentAuthType = paymentAuthType,
                memberSrl = memberSrl,
                biometricStoreKey = biometricStoreKey,
                extra = extra,
            )
    }

    companion object
}
