/*
 * Binds showToast as a Function1 on the given fragment. A nullable String is forwarded unchanged,
 * as the (Ljava/lang/String;)V descriptor states.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving18(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showToast", "showToast(Ljava/lang/String;)V", 0),
    Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        (receiver as CartPaginationFragment).showToast(p1)
    }
}
