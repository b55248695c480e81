/*
 * Adapts CartPaginationFragment.notifyAllItemChanged into a Function1 over a nullable
 * NotifyAllItemChangedViewState, bound to the fragment given at construction.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.NotifyAllItemChangedViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NotifyAllItemChangedReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "notifyAllItemChanged",
    "notifyAllItemChanged(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/NotifyAllItemChangedViewState;)V",
    0
), Function1<NotifyAllItemChangedViewState?, Unit> {
    /**
     * Passes the state straight through, null included, and the cast fails if the receiver is of
     * another type.
     */
    override fun invoke(state: NotifyAllItemChangedViewState?) {
        (receiver as CartPaginationFragment).notifyAllItemChanged(state)
    }
}
