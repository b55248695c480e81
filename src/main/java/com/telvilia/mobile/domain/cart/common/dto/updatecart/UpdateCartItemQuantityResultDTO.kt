/*
 * Reports whether a quantity update succeeded, and defaults to failure with no item info.
 */
package com.telvilia.mobile.domain.cart.common.dto.updatecart

import com.telvilia.mobile.foundation.dto.DTO

class UpdateCartItemQuantityResultDTO (
        val isSuccess: Boolean = false,
        val cartItemInfo: CartItemInfoDTO? = null
): DTO
