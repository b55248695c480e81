/*
 * Turns the fragment's startLogin into a bound Function0, so each invoke call runs startLogin once
 * on that fragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving16(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(0, cartPaginationFragment, CartPaginationFragment::class.java, "startLogin", "startLogin()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as CartPaginationFragment).startLogin()
    }
}
