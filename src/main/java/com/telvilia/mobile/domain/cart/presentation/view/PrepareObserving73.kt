/*
 * Provides the fragment's showToolTipAbovePurchaseBtn as a Function0, one of several
 * purchase-button tooltip references in this package.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showToolTipAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$73`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "showToolTipAbovePurchaseBtn", "showToolTipAbovePurchaseBtn()V", 0), Function0<Unit> {

    /**
     * Takes no argument; the cast receiver simply runs the show action.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).showToolTipAbovePurchaseBtn()
    }
}
