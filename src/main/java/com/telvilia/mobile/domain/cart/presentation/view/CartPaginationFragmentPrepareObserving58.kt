/*
 * Wraps a CartPaginationFragment as a one-argument function: each
 * GoToSdpByRDSDynamicCarouselViewState it receives is handed, together with that fragment, to
 * forwardSdpCarouselState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving58(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByRDSDynamicCarouselViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByRDSDynamicCarouselViewState) =
        CartPaginationFragment.forwardSdpCarouselState(receiver, p1)
}
