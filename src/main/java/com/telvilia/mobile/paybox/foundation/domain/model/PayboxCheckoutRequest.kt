/*
 * Builds a checkout request body from three optional maps.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCheckoutRequest(
    val originalRequest: Map<String, Any>?,
    val paymentExtraInfo: Map<String, Any>?,
    val payboxResponseStoreInfo: Map<String, Any>?
) {
    fun toRequestBody(): Map<String, Any>? = buildMap<String, Any> {
        originalRequest?.let { this["originalRequest"] = it }
        // These keys are spread at the top level, so an originalRequest key here replaces the
        // entry above; store, set last, replaces any store key here.
        paymentExtraInfo?.let { this.putAll(it) }
        payboxResponseStoreInfo?.let { this["store"] = it }
    }
}
