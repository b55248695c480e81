/*
 * Forwards a nullable Boolean to CartPaginationFragment.showLoadingFooter on the bound receiver.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowLoadingFooterReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showLoadingFooter",
    "showLoadingFooter(Ljava/lang/Boolean;)V",
    0
), Function1<Boolean?, Unit> {
    /**
     * A null is passed through without any default being applied.
     */
    override fun invoke(b: Boolean?) {
        (receiver as CartPaginationFragment).showLoadingFooter(b)
    }
}
