/*
 * Wraps a fragment as a no-argument function; every call runs hideSummaryPopOut on the fragment
 * fixed at construction.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving43(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() =
        CartPaginationFragment.hideSummaryPopOut(receiver)
}
