/*
 * Ties a required cart item id to its nullable Tnpl toggle layout pair, which has no default
 * value.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.domain.cart.dto.CartTnplToggleLayoutVO
import com.telvilia.mobile.foundation.dto.VO

data class PayLaterToggleItemVO (
    val cartItemId: Long,
    val tnplToggle: CartTnplToggleLayoutVO?
) : VO
