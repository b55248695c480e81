/*
 * Adds cartItemId to the selection fields; quantity defaults to 1, each id to null, and instances
 * compare by reference.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

class SelectedItemInfo(
        val vendorItemId: Long? = null,
        val quantity: Int = 1,
        val productId: Long? = null,
        val cartItemId: Long? = null,
        val itemId: Long? = null
) : VO
