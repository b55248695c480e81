/*
 * Turns the fragment's dismissCheckoutRetailAlarm into a bound Function0. Invoke takes no
 * arguments and calls it on the receiver given at construction.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving118(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(0, cartPaginationFragment, CartPaginationFragment::class.java, "dismissCheckoutRetailAlarm", "dismissCheckoutRetailAlarm()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as CartPaginationFragment).dismissCheckoutRetailAlarm()
    }
}
