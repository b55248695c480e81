/*
 * Wraps a fragment as a no-argument function; every call runs refreshHeader on the fragment given
 * at construction.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving5(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() =
        CartPaginationFragment.refreshHeader(receiver)
}
