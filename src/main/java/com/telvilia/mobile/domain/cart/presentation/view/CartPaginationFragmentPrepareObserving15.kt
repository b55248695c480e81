/*
 * Wraps showDefaultNetworkError as a Function0 bound to the given fragment. Invoke calls it with
 * no arguments, and the cast throws for any other receiver type.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving15(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(0, cartPaginationFragment, CartPaginationFragment::class.java, "showDefaultNetworkError", "showDefaultNetworkError()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as CartPaginationFragment).showDefaultNetworkError()
    }
}
