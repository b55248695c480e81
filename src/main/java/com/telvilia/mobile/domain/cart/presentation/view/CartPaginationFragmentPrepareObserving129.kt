/*
 * Binds updateRocketMarketBottomSheet to the supplied fragment as a Function1 over a nullable
 * RocketMarketBottomSheetViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.RocketMarketBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving129(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "updateRocketMarketBottomSheet", "updateRocketMarketBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/RocketMarketBottomSheetViewState;)V", 0),
    Function1<RocketMarketBottomSheetViewState?, Unit> {

    /**
     * Calls the update method, not showRocketMarketBottomSheet, so choosing this wrapper over
     * CartPaginationFragmentPrepareObserving128 changes which fragment method runs.
     */
    override fun invoke(p1: RocketMarketBottomSheetViewState?) {
        (receiver as CartPaginationFragment).updateRocketMarketBottomSheet(p1)
    }
}
