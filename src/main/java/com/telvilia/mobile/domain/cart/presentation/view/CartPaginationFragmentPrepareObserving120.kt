/*
 * Binds showAlmostOosBottomSheet to the given fragment as a Function1, with the same target and
 * descriptor as CartPaginationFragmentPrepareObserving119.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.AlmostOosBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving120(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showAlmostOosBottomSheet", "showAlmostOosBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/AlmostOosBottomSheetViewState;)V", 0),
    Function1<AlmostOosBottomSheetViewState?, Unit> {

    /**
     * The nullable state is forwarded without checks. The cast throws if the bound receiver is not
     * a CartPaginationFragment.
     */
    override fun invoke(p1: AlmostOosBottomSheetViewState?) {
        (receiver as CartPaginationFragment).showAlmostOosBottomSheet(p1)
    }
}
