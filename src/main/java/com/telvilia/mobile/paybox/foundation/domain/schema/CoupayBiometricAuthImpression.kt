/*
 * Models one biometric-authentication impression log entry. A Builder gathers nullable fields and
 * build() passes them to the private constructor. buildParams() then fills the instance's own
 * params map with fixed keys and every field.
 */
package com.telvilia.mobile.paybox.foundation.domain.schema

class CoupayBiometricAuthImpression private constructor (
    private val eventName: String?,
    private val biometricType: String?,
    private val orderId: String?,
    private val checkoutId: String?,
    private val familyType: String?,
    private val sourceType: String?,
    private val rpayFunnelId: String?,
    val extra: MutableMap<String, Any?>,
    private val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) {
    // These are fixed strings, the same on every instance, and toLoggingInfo() reads both.
    val logId = "20821"
    val version = "1"

    // Writes into and returns the same params map, so calling it again overwrites the same keys.
    // Null fields become entries with null values rather than being left out.
    fun buildParams() = params.apply {
        put("domain", "coupay")
        put("logCategory", "impression")
        put("logType", "impression")
        put("pageName", "payment")
        put("eventName", eventName)
        put("biometricType", biometricType)
        put("orderId", orderId)
        put("checkoutId", checkoutId)
        put("familyType", familyType)
        put("sourceType", sourceType)
        put("rpayFunnelId", rpayFunnelId)
    }

    // As a data class, its equals, hashCode and copy cover every constructor property. Only
    // biometricType has a setter; the other fields can be set only through constructor arguments.
    data class Builder(
        private var eventName: String? = null,
        private var biometricType: String? = null,
        private var orderId: String? = null,
        private var checkoutId: String? = null,
        private var familyType: String? = null,
        private var sourceType: String? = null,
        private var rpayFunnelId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        fun setBiometricType(biometricType: String?): Builder {
            this.biometricType = biometricType
            return this
        }

        // extra is passed by reference, so two objects built from one builder share one extra map.
        fun build(): CoupayBiometricAuthImpression {
            return CoupayBiometricAuthImpression(
                eventName = eventName,
                biometricType = biometricType,
                orderId = orderId,
                checkoutId = checkoutId,
                familyType = familyType,
                sourceType = sourceType,
                rpayFunnelId = rpayFunnelId,
                extra = extra
            )
        }

    }

    companion object
}
