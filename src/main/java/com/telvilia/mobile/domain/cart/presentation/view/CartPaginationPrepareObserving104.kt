/*
 * No-argument callback; each invocation calls the fragment's hideSaveRepeatlyPurchaseDetails
 * exactly once.
 */
package com.telvilia.mobile.domain.cart.presentation.view

internal class CartPaginationPrepareObserving104 constructor(private val receiver: CartPaginationFragment) : (() -> Unit) {
        override fun invoke() {
            receiver.hideSaveRepeatlyPurchaseDetails()
        }
    }
