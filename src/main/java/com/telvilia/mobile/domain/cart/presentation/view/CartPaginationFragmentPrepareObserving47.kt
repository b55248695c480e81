/*
 * Wraps a fragment as a function of a nullable String that it forwards to requestAndShowManageTab.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving47(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<kotlin.String?, kotlin.Unit> {
    /**
     * Null is passed through unchanged, not filtered here.
     */
    override fun invoke(p1: kotlin.String?) =
        CartPaginationFragment.requestAndShowManageTab(receiver, p1)
}
