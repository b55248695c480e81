/*
 * Wraps a fragment as a no-argument function; every call runs expandCashBackNudgeInSummaryPopOut
 * on it.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving51(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() =
        CartPaginationFragment.expandCashBackNudgeInSummaryPopOut(receiver)
}
