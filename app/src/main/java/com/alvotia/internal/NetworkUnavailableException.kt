package com.alvotia.internal

class NetworkUnavailableException(val url: String) :
    BaseNetworkException("Network Exception: Network unavailable URL: $url", null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUnavailableException) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
