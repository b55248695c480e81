/*
 * Immutable holder of the values for a remove-from-cart action; every field defaults to null, so
 * all are optional.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class SduiRemoveFromCart(
    val dataId: String? = null,
    val vendorItemId: String? = null,
    val url: String? = null,
    val extension: Extension? = null
) : VO {
    data class Extension(
        val thresholdLink: String? = null,
        val sourceType: String? = null
    ) : VO
}
