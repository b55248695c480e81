/*
 * Wraps a CartPaginationFragment as a one-argument function: each ShowBuyLaterPopupViewState it
 * receives is passed, with that fragment, to onShowBuyLaterPopupChanged.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving46(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState) =
        CartPaginationFragment.onShowBuyLaterPopupChanged(receiver, p1)
}
