/*
 * Exposes AddToCartViewModel's cart state to common list product handlers through CartStateProxy,
 * both as a one-time lookup and as a Flowable stream keyed by vendor item id. Each call delegates
 * directly, so the view model holds the state.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel

import io.reactivex.rxjava3.core.Flowable

class CartStateProxyImpl(
    private val addToCartViewModel: AddToCartViewModel
) : CartStateProxy {
    /**
     * Gives a snapshot at call time; use observeCartState to follow later changes.
     */
    override fun getCartState(vendorItemId: String): ListAddToCartVO? {
        return addToCartViewModel.fetchCartState(vendorItemId)
    }

    override fun observeCartState(vendorItemId: String): Flowable<ListAddToCartVO> {
        return addToCartViewModel.observeCartState(vendorItemId)
    }
}
