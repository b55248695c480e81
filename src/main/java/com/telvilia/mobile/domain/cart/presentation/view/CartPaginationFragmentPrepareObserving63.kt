/*
 * Wraps a fragment as a no-argument function; every call runs startAuth on that fragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving63(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() =
        CartPaginationFragment.startAuth(receiver)
}
