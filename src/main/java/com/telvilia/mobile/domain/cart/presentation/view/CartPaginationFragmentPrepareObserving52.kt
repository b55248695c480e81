/*
 * Counterpart of the expand wrapper: a no-argument function whose every call runs
 * collapseCashBackNudgeInSummaryPopOut on the held fragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving52(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() =
        CartPaginationFragment.collapseCashBackNudgeInSummaryPopOut(receiver)
}
