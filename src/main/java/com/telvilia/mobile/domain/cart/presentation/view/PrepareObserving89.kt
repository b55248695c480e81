/*
 * Wraps showWowDiscountBottomSheetDialog as a function value that takes a nullable discount
 * bottom-sheet value object from the cart bottomsheet package.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showWowDiscountBottomSheetDialog. */
internal class `CartPaginationFragment$prepareObserving$89`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showWowDiscountBottomSheetDialog", "showWowDiscountBottomSheetDialog(Lcom/telvilia/mobile/domain/cart/common/bottomsheet/CartWowDiscountBottomSheetVO;)V", 0), Function1<CartWowDiscountBottomSheetVO?, Unit> {

    /**
     * Null is forwarded rather than filtered here, so the fragment method decides what happens
     * when there is no data; the receiver is cast on every call.
     */
    override fun invoke(cartWowDiscountBottomSheetVO: CartWowDiscountBottomSheetVO?) {
        (this.receiver as CartPaginationFragment).showWowDiscountBottomSheetDialog(cartWowDiscountBottomSheetVO)
    }
}
