/*
 * Wraps a fragment as a function of a nullable Int, forwarded to scrollToSummarySection.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving50(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<kotlin.Int?, kotlin.Unit> {
    /**
     * Null passes through unchanged to the callee.
     */
    override fun invoke(p1: kotlin.Int?) =
        CartPaginationFragment.scrollToSummarySection(receiver, p1)
}
