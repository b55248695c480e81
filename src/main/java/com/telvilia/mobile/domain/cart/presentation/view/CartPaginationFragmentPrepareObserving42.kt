/*
 * Wraps a CartPaginationFragment as a one-argument function: each SummarySectionViewState passed
 * in is handed, with that fragment, to forwardSummarySection.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving42(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState) =
        CartPaginationFragment.forwardSummarySection(receiver, p1)
}
