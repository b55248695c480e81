/*
 * Zero-argument function that hides the fragment's floating cart message box.
 */
package com.telvilia.mobile.domain.cart.presentation.view

class HideFloatingMessageBoxAction(private val fragment: CartPaginationFragment) : Function0<Unit> {
    override fun invoke() = fragment.hideCartFloatingMessageBox()
}
