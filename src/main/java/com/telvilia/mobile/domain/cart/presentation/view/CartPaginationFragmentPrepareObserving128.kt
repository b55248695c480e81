/*
 * Exposes showRocketMarketBottomSheet as a Function1 bound to the supplied fragment, taking a
 * nullable RocketMarketBottomSheetViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.RocketMarketBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving128(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showRocketMarketBottomSheet", "showRocketMarketBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/RocketMarketBottomSheetViewState;)V", 0),
    Function1<RocketMarketBottomSheetViewState?, Unit> {

    /**
     * Shares its state type with the update wrapper in CartPaginationFragmentPrepareObserving129,
     * but this one targets the show method.
     */
    override fun invoke(p1: RocketMarketBottomSheetViewState?) {
        (receiver as CartPaginationFragment).showRocketMarketBottomSheet(p1)
    }
}
