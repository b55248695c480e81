/*
 * Legacy MVP presenter for CartBundleItemView that forwards bundle item work to
 * CartBundleItemInteractor.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels.legacy

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.legacy.CartBundleItemInteractor
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartBundleItemView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter

class CartBundleItemPresenter constructor(private val network: CoupangNetwork) : MvpBasePresenter<CartBundleItemView>() {

    /**
     * Calls deleteBundleItem with the network and the item's cartItemId, vendorItemId and
     * bundleId, passes callback through unchanged, and returns what the interactor returns.
     */
    fun updateBundleItem(cartItem: CartProductItem, callback: () -> Unit) =
        CartBundleItemInteractor.deleteBundleItem(
            network,
            cartItem.cartItemId,
            cartItem.vendorItemId,
            cartItem.bundleId,
            callback
        )

}
