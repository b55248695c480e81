/*
 * Immutable holder of the values for a quantity decrease action, with its own nested extension
 * values.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class SduiDecreaseQuantity(
    val dataId: String? = null,
    val vendorItemId: String? = null,
    val newQuantity: Int = -1,
    val url: String? = null,
    val extension: Extension? = null
) : VO {
    data class Extension(
        val thresholdLink: String? = null,
        val sourceType: String? = null
    ) : VO
}
