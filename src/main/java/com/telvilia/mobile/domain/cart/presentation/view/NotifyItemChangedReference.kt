/*
 * A bound one-argument function that forwards a nullable NotifyItemChangedViewState to
 * CartPaginationFragment.notifyItemChanged on the stored receiver.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.NotifyItemChangedViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor given to the superclass identify the target method, but invoke does not
 * use them and calls the fragment directly.
 */
internal class NotifyItemChangedReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "notifyItemChanged",
    "notifyItemChanged(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/NotifyItemChangedViewState;)V",
    0
), Function1<NotifyItemChangedViewState?, Unit> {
    override fun invoke(state: NotifyItemChangedViewState?) {
        (receiver as CartPaginationFragment).notifyItemChanged(state)
    }
}
