/*
 * Wraps the fragment's moveToTop as a bound Function0, so invoke calls it with no arguments on the
 * fragment passed to the constructor.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving12(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(0, cartPaginationFragment, CartPaginationFragment::class.java, "moveToTop", "moveToTop()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as CartPaginationFragment).moveToTop()
    }
}
