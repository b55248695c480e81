/*
 * Adapts updateCheckoutButtonStyle into a Function1, so a checkout-button style state for preview
 * can be delivered through a function value.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.CheckoutButtonStyleInPreviewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.updateCheckoutButtonStyle. */
internal class `CartPaginationFragment$prepareObserving$8`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "updateCheckoutButtonStyle", "updateCheckoutButtonStyle(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/CheckoutButtonStyleInPreviewState;)V", 0), Function1<CheckoutButtonStyleInPreviewState?, Unit> {

    /**
     * The state is nullable and forwarded unchanged, so the fragment method must handle null; the
     * receiver cast throws ClassCastException for any other type.
     */
    override fun invoke(checkoutButtonStyleInPreviewState: CheckoutButtonStyleInPreviewState?) {
        (this.receiver as CartPaginationFragment).updateCheckoutButtonStyle(checkoutButtonStyleInPreviewState)
    }
}
