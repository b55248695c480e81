/*
 * Bridges updateCartPromotionBanner to a Function1 bound to one fragment, passing a possibly null
 * UpdateCartPromotionBannerViewState through.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateCartPromotionBannerViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving121(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "updateCartPromotionBanner", "updateCartPromotionBanner(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/UpdateCartPromotionBannerViewState;)V", 0),
    Function1<UpdateCartPromotionBannerViewState?, Unit> {

    /**
     * No null check happens here, so a null state reaches updateCartPromotionBanner directly.
     */
    override fun invoke(p1: UpdateCartPromotionBannerViewState?) {
        (receiver as CartPaginationFragment).updateCartPromotionBanner(p1)
    }
}
