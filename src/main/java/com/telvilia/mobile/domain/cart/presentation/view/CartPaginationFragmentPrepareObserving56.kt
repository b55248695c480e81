/*
 * Wraps a CartPaginationFragment as a one-argument function: each GoToSdpViewState it receives is
 * handed, together with that fragment, to forwardGoToSdp.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving56(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewState) =
        CartPaginationFragment.forwardGoToSdp(receiver, p1)
}
