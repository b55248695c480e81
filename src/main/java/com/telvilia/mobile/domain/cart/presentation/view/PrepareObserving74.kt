/*
 * Wraps the fragment's hideToolTipAbovePurchaseBtn, the counterpart of the show reference, as a
 * parameterless function value.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.hideToolTipAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$74`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "hideToolTipAbovePurchaseBtn", "hideToolTipAbovePurchaseBtn()V", 0), Function0<Unit> {

    /**
     * Delegates to the receiver; a receiver that is not the fragment fails the cast with
     * ClassCastException.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).hideToolTipAbovePurchaseBtn()
    }
}
