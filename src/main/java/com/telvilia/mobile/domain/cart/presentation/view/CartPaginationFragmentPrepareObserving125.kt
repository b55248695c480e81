/*
 * Exposes updateCartFillTab of the given fragment as a Function1 taking a nullable CartFillTabVO.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving125(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "updateCartFillTab", "updateCartFillTab(Lcom/telvilia/mobile/domain/cart/dto/CartFillTabVO;)V", 0),
    Function1<CartFillTabVO?, Unit> {

    /**
     * Forwards the value unchanged, including null.
     */
    override fun invoke(p1: CartFillTabVO?) {
        (receiver as CartPaginationFragment).updateCartFillTab(p1)
    }
}
