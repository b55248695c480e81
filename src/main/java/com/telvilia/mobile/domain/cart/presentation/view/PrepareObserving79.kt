/*
 * Exposes setToolTipFadingDurationAbovePurchaseBtn as a function value that takes a nullable boxed
 * Long, matching the Ljava/lang/Long; descriptor.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.setToolTipFadingDurationAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$79`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "setToolTipFadingDurationAbovePurchaseBtn", "setToolTipFadingDurationAbovePurchaseBtn(Ljava/lang/Long;)V", 0), Function1<Long?, Unit> {

    /**
     * Because the type is boxed, a null reaches the fragment as null rather than being replaced by
     * zero.
     */
    override fun invoke(l: Long?) {
        (this.receiver as CartPaginationFragment).setToolTipFadingDurationAbovePurchaseBtn(l)
    }
}
