/*
 * Zero-argument function that asks the fragment to reload the cart.
 */
package com.telvilia.mobile.domain.cart.presentation.view

class ReloadCartAction(private val fragment: CartPaginationFragment) : Function0<Unit> {
    override fun invoke() = fragment.reloadCart()
}
