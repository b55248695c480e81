/*
 * Forwards a nullable UpdateCartCountViewState to CartPaginationFragment.updateCartCount on the
 * receiver bound at construction.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartCountViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateCartCountReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "updateCartCount",
    "updateCartCount(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/UpdateCartCountViewState;)V",
    0
), Function1<UpdateCartCountViewState?, Unit> {
    /**
     * The Function1 type argument allows null, and a null reaches the fragment unchanged.
     */
    override fun invoke(state: UpdateCartCountViewState?) {
        (receiver as CartPaginationFragment).updateCartCount(state)
    }
}
