/*
 * Wraps openLink as a bound Function1 taking a nullable String. Invoke passes it straight to the
 * fragment without checking or parsing it.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving19(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "openLink", "openLink(Ljava/lang/String;)V", 0),
    Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        (receiver as CartPaginationFragment).openLink(p1)
    }
}
