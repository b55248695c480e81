/*
 * Exposes showSelectingOneOrMorePopup as a no-argument Function0 bound to the fragment given at
 * construction. The arity 0 in the super call matches it.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving17(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(0, cartPaginationFragment, CartPaginationFragment::class.java, "showSelectingOneOrMorePopup", "showSelectingOneOrMorePopup()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as CartPaginationFragment).showSelectingOneOrMorePopup()
    }
}
