/*
 * Passes a nullable string to the fragment's showSaveRepeatlyPurchaseSnackBar, with no check of
 * its own.
 */
package com.telvilia.mobile.domain.cart.presentation.view

internal class CartPaginationPrepareObserving102 constructor(private val receiver: CartPaginationFragment) : ((String?) -> Unit) {
        override fun invoke(p1: String?) {
            receiver.showSaveRepeatlyPurchaseSnackBar(p1)
        }
    }
