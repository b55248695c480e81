/*
 * Wraps a CartPaginationFragment as a one-argument function: each
 * GoToSdpByCommonProductVitaminEntityViewState it receives is handed, together with that fragment,
 * to dispatchGoToSdp.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving59(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByCommonProductVitaminEntityViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByCommonProductVitaminEntityViewState) =
        CartPaginationFragment.dispatchGoToSdp(receiver, p1)
}
