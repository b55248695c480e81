/*
 * Wraps a CartPaginationFragment as a one-argument function: each GoToSdpViewStateInterVitamin it
 * receives goes, together with that fragment, to onGoToSdpViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving57(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewStateInterVitamin, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpViewStateInterVitamin) =
        CartPaginationFragment.onGoToSdpViewState(receiver, p1)
}
