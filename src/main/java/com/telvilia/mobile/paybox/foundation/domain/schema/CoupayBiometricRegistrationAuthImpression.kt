/*
 * Models one biometric-registration impression log entry. It writes the same keys as the plain
 * impression but under its own logId. Its Builder requires the identifying fields at construction.
 * Only biometricType is added afterwards, through a setter, before build() creates the instance.
 */
package com.telvilia.mobile.paybox.foundation.domain.schema

class CoupayBiometricRegistrationAuthImpression private constructor (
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
    // These constant values mark this schema and version for toLoggingInfo().
    val logId = "20841"
    val version = "1"

    // Returns the instance's own params map after overwriting the fixed impression keys and all
    // seven fields. Unset values appear as null entries.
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

    // Here eventName, orderId, checkoutId, familyType, sourceType and rpayFunnelId have no
    // defaults. A caller must therefore supply them, either through this constructor or through
    // the six-argument one below.
    data class Builder(
        private var eventName: String?,
        private var biometricType: String? = null,
        private var orderId: String?,
        private var checkoutId: String?,
        private var familyType: String?,
        private var sourceType: String?,
        private var rpayFunnelId: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // The primary constructor needs at least seven positional values, so a positional call
        // with six goes here. It maps (e, o, c, f, s, r) to eventName, orderId, checkoutId,
        // familyType, sourceType and rpayFunnelId, leaving biometricType null.
        constructor(
            eventName: String?,
            orderId: String?,
            checkoutId: String?,
            familyType: String?,
            sourceType: String?,
            rpayFunnelId: String?
        ) : this(
            eventName = eventName,
            orderId = orderId,
            checkoutId = checkoutId,
            familyType = familyType,
            sourceType = sourceType,
            rpayFunnelId = rpayFunnelId,
            ignoredField = null
        )

        // This is the only way to fill biometricType after construction; it returns this for
        // chaining.
        fun setBiometricType(biometricType: String?): Builder {
            this.biometricType = biometricType
            return this
        }

        // The builder's extra map is handed over by reference, not copied.
        fun build(): CoupayBiometricRegistrationAuthImpression {
            return CoupayBiometricRegistrationAuthImpression(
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
