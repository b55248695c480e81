/*
 * Exposes updateCheckoutButton as a Function1 bound to the supplied fragment, accepting a nullable
 * CheckoutButtonInfoViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.CheckoutButtonInfoViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving2(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "updateCheckoutButton", "updateCheckoutButton(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/CheckoutButtonInfoViewState;)V", 0),
    Function1<CheckoutButtonInfoViewState?, Unit> {

    /**
     * Null is not filtered here and reaches updateCheckoutButton as is. A receiver of another type
     * makes the cast throw.
     */
    override fun invoke(p1: CheckoutButtonInfoViewState?) {
        (receiver as CartPaginationFragment).updateCheckoutButton(p1)
    }
}
