/*
 * Holds a cart item's id and quantity, both defaulting to null.
 */
package com.telvilia.mobile.common.dto.cart.updatecart

import com.telvilia.mobile.foundation.dto.DTO

data class CartItemInfoDTO(val cartItemId: Long? = null, val quantity: Int? = null) : DTO
