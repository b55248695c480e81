/*
 * Holds a request URL and an optional fallback URL, and compares, hashes and prints by value over
 * both fields.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

class InterstitialLandingUrlInfo(requestUrl: String, fallbackUrl: String?) {
    val requestUrl: String = requestUrl
    var fallbackUrl: String? = fallbackUrl
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialLandingUrlInfo) return false

        if (requestUrl != other.requestUrl) return false
        if (fallbackUrl != other.fallbackUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestUrl.hashCode()
        // A null fallbackUrl hashes to 0 through Kotlin's nullable hashCode, so two instances with
        // the same requestUrl and no fallback are equal and hash alike.
        result = 31 * result + fallbackUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "InterstitialLandingUrlInfo(requestUrl=$requestUrl, fallbackUrl=$fallbackUrl)"
    }
}
