/*
 * Wraps a fragment as a one-argument function for ShowAddCartErrorMsgViewState values.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving53(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAddCartErrorMsgViewState, kotlin.Unit> {
    /**
     * Unlike most wrappers here, this calls the fragment's own member showAddCartErrorMsg instead
     * of a function reached through the CartPaginationFragment class name.
     */
    override fun invoke(p1: com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAddCartErrorMsgViewState) =
        receiver.showAddCartErrorMsg(p1)
}
