/*
 * Wraps a CartPaginationFragment as a one-argument function: each ScrollToSectionViewState it
 * receives is handed, with that fragment, to scrollToSection.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving66(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.ScrollToSectionViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.ScrollToSectionViewState) =
        CartPaginationFragment.scrollToSection(receiver, p1)
}
