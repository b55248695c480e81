/*
 * Wraps a fragment as a function of one Boolean, passing each value with the fragment to
 * onCartStateChanged.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving45(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit> {
    override fun invoke(p1: kotlin.Boolean) =
        CartPaginationFragment.onCartStateChanged(receiver, p1)
}
