/*
 * Wraps showDiscountCouponPopup as a one-argument function value that takes a non-null
 * coupon-popup value object.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showDiscountCouponPopup. */
internal class `CartPaginationFragment$prepareObserving$90`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showDiscountCouponPopup", "showDiscountCouponPopup(Lcom/telvilia/mobile/domain/cart/common/dto/CartDiscountCouponPopupVO;)V", 0), Function1<CartDiscountCouponPopupVO, Unit> {

    /**
     * The value object is handed over unchanged; a receiver of the wrong type fails the cast with
     * ClassCastException.
     */
    override fun invoke(p0: CartDiscountCouponPopupVO) {
        (this.receiver as CartPaginationFragment).showDiscountCouponPopup(p0)
    }
}
