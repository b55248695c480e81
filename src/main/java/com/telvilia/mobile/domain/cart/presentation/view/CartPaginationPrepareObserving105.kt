/*
 * No-argument callback; each invocation calls the fragment's
 * showSaveRepeatlyPurchaseUndoErrorSnackBar exactly once.
 */
package com.telvilia.mobile.domain.cart.presentation.view

internal class CartPaginationPrepareObserving105 constructor(private val receiver: CartPaginationFragment) : (() -> Unit) {
        override fun invoke() {
            receiver.showSaveRepeatlyPurchaseUndoErrorSnackBar()
        }
    }
