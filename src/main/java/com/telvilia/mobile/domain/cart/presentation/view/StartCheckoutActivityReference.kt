/*
 * Exposes CartPaginationFragment.startCheckoutActivity as a Function1 on a fixed receiver, taking
 * a non-null OpenCheckoutActivityViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutActivityViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartCheckoutActivityReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "startCheckoutActivity",
    "startCheckoutActivity(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/OpenCheckoutActivityViewState;)V",
    0
), Function1<OpenCheckoutActivityViewState, Unit> {
    /**
     * Nothing happens here beyond the cast and the call, so any result or failure comes from the
     * fragment method.
     */
    override fun invoke(state: OpenCheckoutActivityViewState) {
        (receiver as CartPaginationFragment).startCheckoutActivity(state)
    }
}
