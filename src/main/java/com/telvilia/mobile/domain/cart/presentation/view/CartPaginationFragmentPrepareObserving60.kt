/*
 * Wraps a fragment as a one-argument function: each SummaryWeight it receives is passed, with that
 * fragment, to openSummaryWeightView.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving60(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.dto.SummaryWeight, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.dto.SummaryWeight) =
        CartPaginationFragment.openSummaryWeightView(receiver, p1)
}
