/*
 * Forwards a bundle item delete request from the cart list to the fragment's view model. The
 * delete URL comes from the cart API info, and null is passed when that info is absent.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleItemProxy

class CartBundleItemProxyImpl(private val fragment: CartPaginationFragment) : CartBundleItemProxy {
    override fun actionDeleteBundleItem(cartItem: CartProductItem) =
        fragment.viewModel.deleteBundleItem(cartItem, CartModel.getApiInfo()?.deleteBundleItemUrl)
}
