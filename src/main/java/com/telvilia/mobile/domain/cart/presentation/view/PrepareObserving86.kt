/*
 * Adapts showProductPopup into a Function1 that delivers a non-null product-popup view state to
 * the fragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowProductPopupViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showProductPopup. */
internal class `CartPaginationFragment$prepareObserving$86`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showProductPopup", "showProductPopup(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowProductPopupViewState;)V", 0), Function1<ShowProductPopupViewState, Unit> {

    /**
     * Forwards the state untouched; a receiver that is not the fragment fails with
     * ClassCastException on the first call.
     */
    override fun invoke(p0: ShowProductPopupViewState) {
        (this.receiver as CartPaginationFragment).showProductPopup(p0)
    }
}
