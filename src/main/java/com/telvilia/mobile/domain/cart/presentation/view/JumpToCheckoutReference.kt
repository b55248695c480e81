/*
 * Exposes CartPaginationFragment.jumpToCheckout as a Function1 bound to one fragment instance,
 * taking an OpenCheckoutViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor ending in V match a Function1 that returns Unit.
 */
internal class JumpToCheckoutReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "jumpToCheckout",
    "jumpToCheckout(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/OpenCheckoutViewState;)V",
    0
), Function1<OpenCheckoutViewState, Unit> {
    override fun invoke(state: OpenCheckoutViewState) {
        (receiver as CartPaginationFragment).jumpToCheckout(state)
    }
}
