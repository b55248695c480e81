/*
 * Turns CartPaginationFragment.openTradeInAlertPopup into a Function1 on a fixed receiver, so an
 * OpenTradeInAlertPopupViewState can be delivered to that fragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenTradeInAlertPopupViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenTradeInAlertPopupReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "openTradeInAlertPopup",
    "openTradeInAlertPopup(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/OpenTradeInAlertPopupViewState;)V",
    0
), Function1<OpenTradeInAlertPopupViewState, Unit> {
    /**
     * The parameter is non-null, matching the non-nullable type argument of Function1.
     */
    override fun invoke(state: OpenTradeInAlertPopupViewState) {
        (receiver as CartPaginationFragment).openTradeInAlertPopup(state)
    }
}
