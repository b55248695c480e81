/*
 * Holds the data for one add-to-cart action as a VO. Its ids, scenario, referrer and messages are
 * nullable strings, the count defaults to one, and both sync flags default to false.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class SduiAddToCart(
    val dataId: String? = null,
    val businessScenario: String? = null,
    val productId: String? = null,
    val vendorItemId: String? = null,
    val count: Int = 1,
    val type: String? = null,
    val validations: List<String>? = null,
    val referrer: String? = null,
    val addToCartSuccessMessage: String? = null,
    val addToCartErrorMessage: String? = null,
    val extension: Extension? = null,
    val needToSyncQuantity: Boolean = false,
    val syncMaxQuantityLimit: Boolean = false
) : VO {
    /**
     * Nested VO with an optional threshold link and source type, both defaulting to null.
     */
    data class Extension(
        val thresholdLink: String? = null,
        val sourceType: String? = null,
    ) : VO
}
