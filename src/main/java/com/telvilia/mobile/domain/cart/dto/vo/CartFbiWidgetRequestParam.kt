/*
 * Identifies a vendor item and its product, plus a selection flag.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import androidx.annotation.Keep

@Keep
data class CartFbiWidgetRequestParam(
        val vendorItemId: Long,
        val productId: Long,
        val selected: Boolean)
