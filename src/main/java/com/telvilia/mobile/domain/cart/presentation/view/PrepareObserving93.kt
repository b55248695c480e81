/*
 * Wraps handleCTALayout as a Function1 over a primitive boolean.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.handleCTALayout. */
internal class `CartPaginationFragment$prepareObserving$93`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "handleCTALayout", "handleCTALayout(Z)V", 0), Function1<Boolean, Unit> {

    /**
     * The boolean flag is forwarded as is to the cast receiver; because it is primitive, it can
     * never be null.
     */
    override fun invoke(z: Boolean) {
        (this.receiver as CartPaginationFragment).handleCTALayout(z)
    }
}
