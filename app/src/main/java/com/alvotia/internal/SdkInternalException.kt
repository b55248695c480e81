/*
 * Exception with a fixed message that wraps an optional cause. Equality and hash depend only on
 * the cause, so two instances with null causes are equal.
 */
package com.alvotia.internal

class SdkInternalException(override val cause: Throwable?) : Exception(
    "Reason: SDK Internal error",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkInternalException) return false
        if (cause != other.cause) return false
        return true
    }

    override fun hashCode(): Int {
        return cause?.hashCode() ?: 0
    }

}
