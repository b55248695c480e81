/*
 * Callback that forwards each floating timer message box value, null included, to the fragment's
 * updateFloatingTimerMessageBox without inspecting it.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO

internal class CartPaginationPrepareObserving100 constructor(private val receiver: CartPaginationFragment) : ((CartFloatingTimerMessageBoxVO?) -> Unit) {
        override fun invoke(p1: CartFloatingTimerMessageBoxVO?) {
            receiver.updateFloatingTimerMessageBox(p1)
        }
    }
