/*
 * Gives read access to the fragment's tooltip controller by reading the fragment property on each
 * access, so no copy is held here.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.util.CartTooltipUIController

class CartTooltipUIControllerReference(private val fragment: CartPaginationFragment) {
    val value: CartTooltipUIController
        get() = fragment.cartTooltipUIController
}
