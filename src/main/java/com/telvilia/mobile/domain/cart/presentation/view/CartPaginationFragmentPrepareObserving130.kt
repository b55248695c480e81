/*
 * Adapts showIntendedToBuyBottomSheet into a bound Function1 that forwards a nullable
 * IntendedToBuyBottomSheetViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.IntendedToBuyBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving130(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showIntendedToBuyBottomSheet", "showIntendedToBuyBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/IntendedToBuyBottomSheetViewState;)V", 0),
    Function1<IntendedToBuyBottomSheetViewState?, Unit> {

    /**
     * The first FunctionReferenceImpl argument, 1, is the arity and must match Function1 and this
     * single parameter.
     */
    override fun invoke(state: IntendedToBuyBottomSheetViewState?) {
        (receiver as CartPaginationFragment).showIntendedToBuyBottomSheet(state)
    }
}
