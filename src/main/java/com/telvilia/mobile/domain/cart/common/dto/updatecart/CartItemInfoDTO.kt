/*
 * Holds a cart item's id and quantity, and both default to null when absent.
 */
package com.telvilia.mobile.domain.cart.common.dto.updatecart

import com.telvilia.mobile.foundation.dto.DTO

data class CartItemInfoDTO (
        val cartItemId: Long? = null,
        val quantity: Int? = null
): DTO
