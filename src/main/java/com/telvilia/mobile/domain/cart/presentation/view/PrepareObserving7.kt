/*
 * Wraps the fragment's showHandleBarContent as a one-argument function value that carries a
 * handle-bar view state.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowHandleBarContentViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showHandleBarContent. */
internal class `CartPaginationFragment$prepareObserving$7`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showHandleBarContent", "showHandleBarContent(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowHandleBarContentViewState;)V", 0), Function1<ShowHandleBarContentViewState, Unit> {

    /**
     * Casts the stored receiver on every call, so a receiver that is not the fragment throws
     * ClassCastException; the parameter is declared non-null.
     */
    override fun invoke(p0: ShowHandleBarContentViewState) {
        (this.receiver as CartPaginationFragment).showHandleBarContent(p0)
    }
}
