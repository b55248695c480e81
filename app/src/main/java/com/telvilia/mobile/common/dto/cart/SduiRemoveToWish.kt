/*
 * Immutable holder of product, item, vendor item and package identifiers plus a type string, each
 * nullable and defaulting to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class SduiRemoveToWish(
    val dataId: String? = null,
    val productId: String? = null,
    val itemId: String? = null,
    val vendorItemId: String? = null,
    val packageId: String? = null,
    val type: String? = null
) : VO {
    data class Extension(
        val thresholdLink: String? = null,
        val sourceType: String? = null
    ) : VO
}
