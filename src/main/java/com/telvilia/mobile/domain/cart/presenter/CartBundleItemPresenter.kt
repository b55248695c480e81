/*
 * Forwards the removal of a bundle item from the cart view to CartBundleItemInteractor. It passes
 * the item's cart item, vendor item and bundle ids, along with the caller's completion callback,
 * unchanged.
 */
package com.telvilia.mobile.domain.cart.presenter

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.model.interactor.CartBundleItemInteractor
import com.telvilia.mobile.domain.cart.view.CartBundleItemView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter

class CartBundleItemPresenter: MvpBasePresenter<CartBundleItemView>() {

    fun removeBundleItem(cartItem: CartProductItem, callback: () -> Unit) {
        CartBundleItemInteractor.deleteBundleItem(cartItem.cartItemId, cartItem.vendorItemId, cartItem.bundleId, callback)
    }
}
