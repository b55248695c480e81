/*
 * Models one biometric-authentication result log entry, which carries status, error details and
 * attempt count on top of the impression fields. A Builder with chainable setters collects
 * nullable values and build() hands them to the private constructor. buildParams() writes fixed
 * keys and all eleven fields into the instance's own params map. toLoggingInfo() then pairs that
 * map with logId, version and extra.
 */
package com.telvilia.mobile.paybox.foundation.domain.schema

class CoupayBiometricAuthResult private constructor (
    private val eventName: String?,
    private val biometricType: String?,
    private val status: String?,
    private val orderId: String?,
    private val checkoutId: String?,
    private val familyType: String?,
    private val sourceType: String?,
    private val rpayFunnelId: String?,
    private val errorCode: String?,
    private val errorMessage: String?,
    private val attemptCount: Long?,
    val extra: MutableMap<String, Any?>,
    private val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) {
    // These constant values identify this schema and its version; they are read together with the
    // params by toLoggingInfo().
    val logId = "20822"
    val version = "1"

    // Fills this instance's params map with logCategory "event", logType "processing" and every
    // field, then returns that same map. attemptCount stays a Long, so setAttemptCount(2) yields
    // the value 2L; an unset field is stored as null.
    fun buildParams() = params.apply {
        put("domain", "coupay")
        put("logCategory", "event")
        put("logType", "processing")
        put("pageName", "payment")
        put("eventName", eventName)
        put("biometricType", biometricType)
        put("status", status)
        put("orderId", orderId)
        put("checkoutId", checkoutId)
        put("familyType", familyType)
        put("sourceType", sourceType)
        put("rpayFunnelId", rpayFunnelId)
        put("errorCode", errorCode)
        put("errorMessage", errorMessage)
        put("attemptCount", attemptCount)
    }

    // Each setter returns this, so calls chain, as in
    // Builder().setStatus(s).setAttemptCount(1).build(). eventName, orderId, checkoutId,
    // familyType, sourceType and rpayFunnelId have no setter and come only from constructor
    // arguments.
    data class Builder(
        private var eventName: String? = null,
        private var biometricType: String? = null,
        private var status: String? = null,
        private var orderId: String? = null,
        private var checkoutId: String? = null,
        private var familyType: String? = null,
        private var sourceType: String? = null,
        private var rpayFunnelId: String? = null,
        private var errorCode: String? = null,
        private var errorMessage: String? = null,
        private var attemptCount: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun setAttemptCount(attemptCount: Long?): Builder {
            this.attemptCount = attemptCount
            return this
        }

        fun setBiometricType(biometricType: String?): Builder {
            this.biometricType = biometricType
            return this
        }

        // All eleven field values are copied as they stand. extra is passed by reference, so
        // objects built from one builder share it.
        fun build(): CoupayBiometricAuthResult {
            return CoupayBiometricAuthResult(
                eventName = eventName,
                biometricType = biometricType,
                status = status,
                orderId = orderId,
                checkoutId = checkoutId,
                familyType = familyType,
                sourceType = sourceType,
                rpayFunnelId = rpayFunnelId,
                errorCode = errorCode,
                errorMessage = errorMessage,
                attemptCount = attemptCount,
                extra = extra
            )
        }

        // errorCode and errorMessage are independent, and either may stay null. buildParams()
        // writes both keys regardless.
        fun setErrorCode(errorCode: String?): Builder {
            this.errorCode = errorCode
            return this
        }

        fun setErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setStatus(status: String?): Builder {
            this.status = status
            return this
        }
    }

    companion object
}
