/*
 * Adapts showAlmostOosBottomSheet into a bound Function1 whose nullable
 * AlmostOosBottomSheetViewState argument is passed on as is.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.AlmostOosBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving119(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showAlmostOosBottomSheet", "showAlmostOosBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/AlmostOosBottomSheetViewState;)V", 0),
    Function1<AlmostOosBottomSheetViewState?, Unit> {

    /**
     * Null reaches the fragment unchanged, so the fragment method decides what a missing state
     * means.
     */
    override fun invoke(p1: AlmostOosBottomSheetViewState?) {
        (receiver as CartPaginationFragment).showAlmostOosBottomSheet(p1)
    }
}
