/*
 * Flattens three optional maps into one request body map, skipping any that are null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCardInstallmentRequest(
    val originalRequest: Map<String, Any?>?,
    val extraInfo: Map<String, Any?>?,
    val payboxResponseStoreInfo: Map<String, Any?>?
) {
    /**
     * Always returns a map, never null; when all three inputs are null the map is empty.
     */
    fun toRequestBody(): Map<String, Any?>? {
        return buildMap {
            originalRequest?.let { put("originalRequest", it) }
            // extraInfo entries go in at the top level, so an originalRequest key there replaces
            // the one above, while a store key is replaced on the next line.
            extraInfo?.let { putAll(it) }
            payboxResponseStoreInfo?.let { put("store", it) }
        }
    }
}
