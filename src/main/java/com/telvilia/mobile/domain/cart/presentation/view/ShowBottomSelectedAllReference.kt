/*
 * Forwards a nullable Boolean to CartPaginationFragment.showBottomSelectedAll on the bound
 * receiver.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowBottomSelectedAllReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showBottomSelectedAll",
    "showBottomSelectedAll(Ljava/lang/Boolean;)V",
    0
), Function1<Boolean?, Unit> {
    /**
     * The Boolean stays boxed, so a null reaches the fragment as it is.
     */
    override fun invoke(b: Boolean?) {
        (receiver as CartPaginationFragment).showBottomSelectedAll(b)
    }
}
