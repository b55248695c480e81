/*
 * Pairs a success flag, false by default, with optional cart item info.
 */
package com.telvilia.mobile.common.dto.cart.updatecart

import com.telvilia.mobile.foundation.dto.DTO

class UpdateCartItemQuantityResultDTO(val isSuccess: Boolean = false, val cartItemInfo: CartItemInfoDTO? = null) : DTO
