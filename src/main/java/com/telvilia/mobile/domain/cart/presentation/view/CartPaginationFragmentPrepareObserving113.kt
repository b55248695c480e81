/*
 * Wraps the fragment's no-argument showRestockPopup as a Function0, so each invoke call runs it
 * once on the fragment bound at construction.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving113(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(0, cartPaginationFragment, CartPaginationFragment::class.java, "showRestockPopup", "showRestockPopup()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as CartPaginationFragment).showRestockPopup()
    }
}
