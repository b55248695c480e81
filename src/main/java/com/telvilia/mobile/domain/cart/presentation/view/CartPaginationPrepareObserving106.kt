/*
 * No-argument callback; each invocation calls the fragment's hideFloatingTimerMessageBox exactly
 * once, nothing more.
 */
package com.telvilia.mobile.domain.cart.presentation.view

internal class CartPaginationPrepareObserving106 constructor(private val receiver: CartPaginationFragment) : (() -> Unit) {
        override fun invoke() {
            receiver.hideFloatingTimerMessageBox()
        }
    }
