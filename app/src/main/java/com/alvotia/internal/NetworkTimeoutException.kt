package com.alvotia.internal

import java.net.SocketTimeoutException

class NetworkTimeoutException(val url: String, val cause2: SocketTimeoutException)
    : BaseNetworkException("Network Exception: Network timeout URL: $url Cause: " +
        cause2.message, cause2, 1) {
    override val cause = cause2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkTimeoutException) return false
        if (url != other.url) return false
        if (cause2 != other.cause2) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + cause2.hashCode()
        return result
    }
}
