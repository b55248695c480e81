/*
 * Exposes hideCcidTooltip as a parameterless function value, the counterpart of the
 * showCcidTooltip reference.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.hideCcidTooltip. */
internal class `CartPaginationFragment$prepareObserving$92`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "hideCcidTooltip", "hideCcidTooltip()V", 0), Function0<Unit> {

    /**
     * Calls the hide action directly on the receiver, with no argument.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).hideCcidTooltip()
    }
}
