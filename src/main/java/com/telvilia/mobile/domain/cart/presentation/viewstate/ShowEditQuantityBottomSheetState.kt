/*
 * Passes a cart item, its checked flag and its quantity before editing as one ViewState, keeping
 * the previous quantity alongside the item.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowEditQuantityBottomSheetState(
    val cartItem: CartProductItem,
    val isChecked: Boolean,
    val oldQuantity: Int
) : ViewState
