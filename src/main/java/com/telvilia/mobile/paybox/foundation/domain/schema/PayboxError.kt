/*
 * Holds an error message, an error type and an extra map, and exposes a fields map that gets fixed
 * payment/paybox error tags written into it each time it is read. Instances are made only through
 * Builder because the constructor is private. build passes no fields, so each error gets its own
 * new map.
 */
package com.telvilia.mobile.paybox.foundation.domain.schema

internal class PayboxError private constructor(
    errorMessage: String?,
    errorType: String?,
    extra: Map<String, Any?>,
    fields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) {
    val id = "20377"
    val version = "1"
    val extra: Map<String, Any?>
    private val errorMessage: String?
    private val errorType: String?

    // Writes the fixed error fields into the map on every read
    val fields: MutableMap<String, Any?> = fields
        get() {
            // put overwrites, so any value a caller stored under these seven keys is replaced on
            // the next read. errorMessage and errorType are stored even when they are null, so
            // those keys are present with null values.
            field.put("domain", "payment")
            field.put("logCategory", "system")
            field.put("logType", "error")
            field.put("pageName", "paybox")
            field.put("eventName", "paybox_error")
            field.put("errorMessage", errorMessage)
            field.put("errorType", errorType)
            return field
        }

    init {
        this.errorMessage = errorMessage
        this.errorType = errorType
        this.extra = extra
    }

    // extra is fixed when the builder is created because it has no setter. The setters return the
    // builder so calls can be chained. build can be called more than once, and each call gives a
    // new PayboxError holding the same extra map reference.
    class Builder(
        errorMessage: String? = null,
        errorType: String? = null,
        extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        private var errorMessage: String?
        private var errorType: String?
        private val extra: Map<String, Any?>

        init {
            this.errorMessage = errorMessage
            this.errorType = errorType
            this.extra = extra
        }

        fun setErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setErrorType(errorType: String?): Builder {
            this.errorType = errorType
            return this
        }

        fun build(): PayboxError {
            return PayboxError(
                errorMessage = errorMessage,
                errorType = errorType,
                extra = extra,
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (errorMessage != other.errorMessage) return false
            if (errorType != other.errorType) return false
            if (extra != other.extra) return false
            return true
        }

        override fun hashCode(): Int {
            var result = errorMessage?.hashCode() ?: 0
            result = 31 * result + (errorType?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(errorMessage=" + errorMessage + ", errorType=" + errorType + ", extra=" + extra + ")"
        }
    }

    companion object
}
