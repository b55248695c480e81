/*
 * Exposes CartPaginationFragment.updateCarrotBannerNudge as a bound Function1 that passes each
 * UpdateCarrotBannerNudgeViewState through.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCarrotBannerNudgeViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving115(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "updateCarrotBannerNudge", "updateCarrotBannerNudge(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/UpdateCarrotBannerNudgeViewState;)V", 0),
    Function1<UpdateCarrotBannerNudgeViewState, Unit> {

    /**
     * The parameter is non-null here, unlike the nullable state wrappers beside it. The cast
     * throws if the receiver is not a CartPaginationFragment.
     */
    override fun invoke(p1: UpdateCarrotBannerNudgeViewState) {
        (receiver as CartPaginationFragment).updateCarrotBannerNudge(p1)
    }
}
