/*
 * Exposes postFadeOutToolTipAbovePurchaseBtn as a Function1 that takes a nullable Long, unlike the
 * parameterless fadeOut reference.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.postFadeOutToolTipAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$84`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "postFadeOutToolTipAbovePurchaseBtn", "postFadeOutToolTipAbovePurchaseBtn(Ljava/lang/Long;)V", 0), Function1<Long?, Unit> {

    /**
     * The Long, which may be null, is passed through untouched to the receiver.
     */
    override fun invoke(l: Long?) {
        (this.receiver as CartPaginationFragment).postFadeOutToolTipAbovePurchaseBtn(l)
    }
}
