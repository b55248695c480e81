/*
 * Wraps a CartPaginationFragment as a one-argument function: each ManageTabBtnViewState it
 * receives goes, with that fragment, to setManageTabBtn.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving49(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabBtnViewState, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabBtnViewState) =
        CartPaginationFragment.setManageTabBtn(receiver, p1)
}
