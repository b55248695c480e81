/*
 * Describes a network failure with an unknown cause for a given URL. Equality and hash code depend
 * only on url and cause3, and the cause property returns cause3.
 */
package com.alvotia.internal

class NetworkUnknownException(
    val url:     String,
    val cause3:  Throwable?
): BaseNetworkException("Network Exception: Unknown error URL: $url Cause: ${cause3?.message}", cause3, 1){

    override val cause: Throwable?
        get() = cause3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUnknownException) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (cause3 != other.cause3) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode() * 31 + (cause3?.hashCode() ?: 0)
    }

}
