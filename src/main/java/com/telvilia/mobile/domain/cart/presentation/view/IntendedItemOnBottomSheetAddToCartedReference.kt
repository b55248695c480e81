/*
 * Wraps a bound reference to CartPaginationFragment.onIntendedItemOnBottomSheetAddToCarted as a
 * one-argument function, so a caller can hand an IntendedToBuyItemVO to that fragment instance.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IntendedItemOnBottomSheetAddToCartedReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "onIntendedItemOnBottomSheetAddToCarted",
    "onIntendedItemOnBottomSheetAddToCarted(Lcom/telvilia/mobile/domain/cart/dto/IntendedToBuyItemVO;)V",
    0
), Function1<IntendedToBuyItemVO, Unit> {
    /**
     * The receiver must be a CartPaginationFragment, otherwise the cast throws.
     */
    override fun invoke(vo: IntendedToBuyItemVO) {
        (receiver as CartPaginationFragment).onIntendedItemOnBottomSheetAddToCarted(vo)
    }
}
