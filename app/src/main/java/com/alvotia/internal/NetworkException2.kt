package com.alvotia.internal

/**
 * Network exception carrying the requested URL and its status.
 *
 * @property statusCode The reported status code.
 * @property url The URL that was requested.
 */
internal class NetworkException2(
    val statusCode: Int,
    val url: String
) : BaseNetworkException("Network Exception: URL: $url Status: $statusCode", null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is com.alvotia.internal.NetworkException2) return false
        if (statusCode != other.statusCode) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int =
        statusCode.hashCode() * 31 + url.hashCode()
}
