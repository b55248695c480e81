/*
 * Exposes onParityCouponCodeApplied as a Function1 that receives a non-null coupon-code view
 * state.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.CouponCodeViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.onParityCouponCodeApplied. */
internal class `CartPaginationFragment$prepareObserving$88`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "onParityCouponCodeApplied", "onParityCouponCodeApplied(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/CouponCodeViewState;)V", 0), Function1<CouponCodeViewState, Unit> {

    /**
     * The state is passed through unchanged; any reaction to the applied coupon happens inside the
     * fragment method.
     */
    override fun invoke(p0: CouponCodeViewState) {
        (this.receiver as CartPaginationFragment).onParityCouponCodeApplied(p0)
    }
}
