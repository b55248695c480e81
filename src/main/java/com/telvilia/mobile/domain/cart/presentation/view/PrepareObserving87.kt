/*
 * Wraps showSeparateCheckoutBottomSheet as a one-argument function value; the descriptor string
 * records the full JVM type of its view-state parameter and a void return.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSeparateCheckoutBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showSeparateCheckoutBottomSheet. */
internal class `CartPaginationFragment$prepareObserving$87`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showSeparateCheckoutBottomSheet", "showSeparateCheckoutBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowSeparateCheckoutBottomSheetViewState;)V", 0), Function1<ShowSeparateCheckoutBottomSheetViewState, Unit> {

    /**
     * Each call casts the receiver and hands over the non-null bottom-sheet state unchanged;
     * nothing is kept between calls.
     */
    override fun invoke(p0: ShowSeparateCheckoutBottomSheetViewState) {
        (this.receiver as CartPaginationFragment).showSeparateCheckoutBottomSheet(p0)
    }
}
