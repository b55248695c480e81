/*
 * Binds CartPaginationFragment.showThresholdBottomSheet to a receiver as a function of a non-null
 * ShowCheckoutThresholdBottomSheetViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutThresholdBottomSheetViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner, name and descriptor passed up identify the target, but invoke ignores them and calls
 * the method directly.
 */
internal class ShowThresholdBottomSheetReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showThresholdBottomSheet",
    "showThresholdBottomSheet(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowCheckoutThresholdBottomSheetViewState;)V",
    0
), Function1<ShowCheckoutThresholdBottomSheetViewState, Unit> {
    override fun invoke(state: ShowCheckoutThresholdBottomSheetViewState) {
        (receiver as CartPaginationFragment).showThresholdBottomSheet(state)
    }
}
