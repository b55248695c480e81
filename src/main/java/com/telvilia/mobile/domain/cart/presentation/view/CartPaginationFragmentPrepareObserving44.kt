/*
 * Wraps a CartPaginationFragment as a one-argument function: each SummarySectionViewState it
 * receives goes, together with that fragment, to onSummarySectionUpdate.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving44(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState) =
        CartPaginationFragment.onSummarySectionUpdate(receiver, p1)
}
