/*
 * Exposes setToolTipTintColorAbovePurchaseBtn as a one-argument function value that takes a
 * nullable string for the tooltip's tint.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.setToolTipTintColorAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$78`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "setToolTipTintColorAbovePurchaseBtn", "setToolTipTintColorAbovePurchaseBtn(Ljava/lang/String;)V", 0), Function1<String?, Unit> {

    /**
     * Null is passed through unchanged; any format the string must follow is left to the fragment
     * method.
     */
    override fun invoke(str: String?) {
        (this.receiver as CartPaginationFragment).setToolTipTintColorAbovePurchaseBtn(str)
    }
}
