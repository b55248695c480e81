/*
 * Pairs a response with the name of the JavaScript function that receives it.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.network.model

data class WebAppNetworkResult(
    val callback: String?,
    val response: WebAppNetworkResponse?
) {
    /**
     * Compares both fields by value, with nulls allowed, in the same way a generated data-class
     * equals would.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAppNetworkResult) return false

        if (callback != other.callback) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a result with no callback and no response hashes to 0.
        var result = callback?.hashCode() ?: 0
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

}
