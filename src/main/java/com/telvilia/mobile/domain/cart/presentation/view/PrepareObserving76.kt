/*
 * Supplies the fragment's fadeOutToolTipAbovePurchaseBtn as a parameterless function value,
 * separate from the Long-taking postFadeOut reference.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.fadeOutToolTipAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$76`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "fadeOutToolTipAbovePurchaseBtn", "fadeOutToolTipAbovePurchaseBtn()V", 0), Function0<Unit> {

    /**
     * Calls the fade-out directly on the receiver each time it is invoked.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).fadeOutToolTipAbovePurchaseBtn()
    }
}
