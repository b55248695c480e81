/*
 * Exposes showLoading as a Function1 over a primitive boolean, as the Z in its descriptor shows.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showLoading. */
internal class `CartPaginationFragment$prepareObserving$9`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showLoading", "showLoading(Z)V", 0), Function1<Boolean, Unit> {

    /**
     * True or false is passed straight through; null cannot occur.
     */
    override fun invoke(z: Boolean) {
        (this.receiver as CartPaginationFragment).showLoading(z)
    }
}
