/*
 * Wraps a fragment as a function of one Boolean.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving6(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit> {
    /**
     * Calls the fragment's own showHandleBarLoading member directly with the flag.
     */
    override fun invoke(p1: kotlin.Boolean) =
        receiver.showHandleBarLoading(p1)
}
