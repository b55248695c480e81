/*
 * Adapts CartPaginationFragment.setBottomSelectedAllCheck into a Function1<Boolean, Unit> bound to
 * the fragment passed in. Calling invoke with a Boolean forwards it unchanged, as the (Z)V
 * descriptor states.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving11(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "setBottomSelectedAllCheck", "setBottomSelectedAllCheck(Z)V", 0),
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        (receiver as CartPaginationFragment).setBottomSelectedAllCheck(p1)
    }
}
