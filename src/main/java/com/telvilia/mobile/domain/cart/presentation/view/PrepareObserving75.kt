/*
 * Supplies the fragment's fadeInToolTipAbovePurchaseBtn as a Function0, so the purchase-button
 * tooltip's fade-in can be triggered through a function value.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.fadeInToolTipAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$75`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "fadeInToolTipAbovePurchaseBtn", "fadeInToolTipAbovePurchaseBtn()V", 0), Function0<Unit> {

    /**
     * Takes nothing and returns Unit; the call goes straight to the cast receiver.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).fadeInToolTipAbovePurchaseBtn()
    }
}
