/*
 * Wraps onUpdateSectionBundleType as a bound Function1 over the nested CartSection.BundleType. The
 * $ in the descriptor is the JVM separator for that nested class name.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.CartSection
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving124(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "onUpdateSectionBundleType", "onUpdateSectionBundleType(Lcom/telvilia/mobile/domain/cart/dto/CartSection\$BundleType;)V", 0),
    Function1<CartSection.BundleType, Unit> {

    /**
     * Takes a non-null BundleType and forwards it unchanged.
     */
    override fun invoke(p1: CartSection.BundleType) {
        (receiver as CartPaginationFragment).onUpdateSectionBundleType(p1)
    }
}
