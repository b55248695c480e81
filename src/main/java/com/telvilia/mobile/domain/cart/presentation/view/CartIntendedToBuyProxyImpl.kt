/*
 * Adapts the fragment's view model to the CartIntendedToBuyProxy interface, forwarding add-to-cart
 * clicks and intended-item deletes to it unchanged.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy

class CartIntendedToBuyProxyImpl(
    private val fragment: CartPaginationFragment
) : CartIntendedToBuyProxy {
    override fun addToCart(item: IntendedToBuyItemVO, clickArea: IntendedToBuyAddToCartClickArea) {
        fragment.viewModel.onAddToCartForIntendedToBuy(item, clickArea)
    }

    /**
     * Suspends until the view model's delete finishes and returns its Result as is; a null request
     * is passed along unchecked.
     */
    override suspend fun deleteIntendedItem(request: IntendedToBuyDeleteRequest?): Result<Unit> =
        fragment.viewModel.deleteIntendedItem(request)
}
