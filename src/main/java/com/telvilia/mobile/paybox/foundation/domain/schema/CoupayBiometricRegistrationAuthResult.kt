/*
 * Builds one biometric-registration log record for the payment page and turns it into a key-value
 * map for logging. Callers create a Builder with the seven required fields, optionally chain
 * setters for biometric type, status, error message and attempt count, then call build. toLogMap
 * fills the result's own mutable map with fixed domain, category, type and page tags plus every
 * field. The extra map travels beside that map rather than inside it.
 */
package com.telvilia.mobile.paybox.foundation.domain.schema

/**
 * The constructor is private, so instances come only from Builder.build, and logFields defaults to
 * a fresh empty map for each instance.
 */
class CoupayBiometricRegistrationAuthResult private constructor(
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
    val extra: Map<String, Any?>,
    private val logFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) {
    val serviceId: String = "20842"
    val logVersion: String = "1"

    // Each call rewrites the same keys in logFields and returns that map itself, not a copy, so
    // repeated calls give identical contents and null fields appear as keys mapped to null.
    fun toLogMap(): Map<String, Any?> {
        logFields["domain"] = "coupay"
        logFields["logCategory"] = "event"
        logFields["logType"] = "processing"
        logFields["pageName"] = "payment"
        logFields["eventName"] = eventName
        logFields["biometricType"] = biometricType
        logFields["status"] = status
        logFields["orderId"] = orderId
        logFields["checkoutId"] = checkoutId
        logFields["familyType"] = familyType
        logFields["sourceType"] = sourceType
        logFields["rpayFunnelId"] = rpayFunnelId
        logFields["errorCode"] = errorCode
        logFields["errorMessage"] = errorMessage
        logFields["attemptCount"] = attemptCount
        return logFields
    }

    // The primary constructor needs eventName, orderId, checkoutId, familyType, sourceType,
    // rpayFunnelId and errorCode, while biometricType, status, errorMessage and attemptCount
    // default to null and change only through the setters.
    data class Builder (
        private var eventName: String?,
        private var biometricType: String? = null,
        private var status: String? = null,
        private var orderId: String?,
        private var checkoutId: String?,
        private var familyType: String?,
        private var sourceType: String?,
        private var rpayFunnelId: String?,
        private var errorCode: String?,
        private var errorMessage: String? = null,
        private var attemptCount: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Naming ignoredField makes this delegation resolve to the primary constructor, because
        // with only the seven shared names it would match this constructor again.
        constructor(
            eventName: String?,
            orderId: String?,
            checkoutId: String?,
            familyType: String?,
            sourceType: String?,
            rpayFunnelId: String?,
            errorCode: String?,
        ) : this(
            eventName = eventName,
            orderId = orderId,
            checkoutId = checkoutId,
            familyType = familyType,
            sourceType = sourceType,
            rpayFunnelId = rpayFunnelId,
            errorCode = errorCode,
            ignoredField = null,
        )

        fun setBiometricType(biometricType: String?): CoupayBiometricRegistrationAuthResult.Builder {
            this.biometricType = biometricType
            return this
        }

        fun setStatus(status: String?): CoupayBiometricRegistrationAuthResult.Builder {
            this.status = status
            return this
        }

        fun setErrorMessage(errorMessage: String?): CoupayBiometricRegistrationAuthResult.Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setAttemptCount(attemptCount: Long?): CoupayBiometricRegistrationAuthResult.Builder {
            this.attemptCount = attemptCount
            return this
        }

        // The result receives the builder's extra map object directly, so results built twice from
        // one builder share it.
        fun build(): CoupayBiometricRegistrationAuthResult {
            return CoupayBiometricRegistrationAuthResult(
                eventName = this.eventName,
                biometricType = this.biometricType,
                status = this.status,
                orderId = this.orderId,
                checkoutId = this.checkoutId,
                familyType = this.familyType,
                sourceType = this.sourceType,
                rpayFunnelId = this.rpayFunnelId,
                errorCode = this.errorCode,
                errorMessage = this.errorMessage,
                attemptCount = this.attemptCount,
                extra = this.extra,
            )
        }
    }

    companion object
}
