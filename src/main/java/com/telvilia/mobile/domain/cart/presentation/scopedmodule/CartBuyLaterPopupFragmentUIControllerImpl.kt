/*
 * Handles clicks inside the buy-later popup list. Each event accepts only CartBuyLaterPopupItem
 * and silently ignores any other CartProductItem. It then drives the popup view model and, for
 * detail clicks, starts the product detail screen through the SDP entry point taken from the Hilt
 * application component.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import android.content.Context
import android.view.View

import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartBuyLaterPopupViewModel
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint

import dagger.hilt.android.EntryPointAccessors

class CartBuyLaterPopupFragmentUIControllerImpl(private val viewModel: CartBuyLaterPopupViewModel): CartBuyLaterPopupItemUIController {
    override fun eventOpenDetailPage(item: CartProductItem, view: View) {
        // Any item that is not a buy-later popup item ends the call here, with no refresh and no
        // navigation.
        val buyLaterPopupItem = item as? CartBuyLaterPopupItem ?: return

        // The view model refresh is requested before the detail screen is started.
        viewModel.onRefresh()
        val context: Context = view.context
        // The builder gets the product and vendor item ids as strings, a fixed source type and the
        // clicked view. It is started with the same view's context.
        EntryPointAccessors.fromApplication(context, SdpEntryPoint::class.java).sdpRemoteIntentBuilder
            .from(buyLaterPopupItem.productId.toString(), buyLaterPopupItem.vendorItemId.toString())
            .setSourceType("cart_buy_later_popup")
            .setClickedView(view)
            .start(view.context)
    }

    override fun eventClickCheck(item: CartProductItem) {
        val buyLaterPopupItem = item as? CartBuyLaterPopupItem ?: return

        viewModel.handleItemCheck(buyLaterPopupItem)
        // checked is read after handleItemCheck has run, so the log receives whatever state that
        // call leaves on the item.
        viewModel.logPopupItemCheck(buyLaterPopupItem.checked, buyLaterPopupItem.vendorItemId)
    }

    override fun eventAddToCart(item: CartProductItem) {
        val buyLaterPopupItem = item as? CartBuyLaterPopupItem ?: return

        // Moves just this one item, wrapped in a single-element mutable list, then logs the add.
        viewModel.moveItemsToCart(mutableListOf(buyLaterPopupItem), true)
        viewModel.logAddToCart(buyLaterPopupItem)
    }
}
