/*
 * Holds optional sections plus extra data, and exposes the nested store map.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxHome(
    val sections: List<Section>?,
    val extraInfo: Map<String, Any>? = null
) {
    /**
     * Null when extraInfo is null, has no store key, or store isn't a map.
     */
    val storeInfo: Map<String, Any>?
        get() = extraInfo?.get("store") as? Map<String, Any>
}
