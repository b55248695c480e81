/*
 * Chooses which of the two PDD layout bindings inside a cart product row should be filled, based
 * on the item's pddAreaStyle.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import com.telvilia.mobile.domain.cart.databinding.CartItemPddLayoutBinding
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem.PddAreaStyle.BOTTOM_PDD
import com.telvilia.mobile.domain.cart.dto.CartProductItem.PddAreaStyle.BOTTOM_PDD_WITH_BADGE

fun CartProductItemBinding.selectPddLayout(
    cartItem: CartProductItem,
): CartItemPddLayoutBinding {
    return when (cartItem.pddAreaStyle) {
        // Both bottom styles, with or without badge, share the bottom layout; every other style
        // uses the default layout.
        BOTTOM_PDD, BOTTOM_PDD_WITH_BADGE -> cartItemPddBottomLayout
        else -> cartItemPddLayout
    }
}
