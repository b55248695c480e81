/*
 * Wraps an optional fill-tab value returned after a cart delete.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import com.telvilia.mobile.foundation.dto.VO

data class CartDeleteResponseVO(
    val cartFillTab: CartFillTabVO? = null,
) : VO
