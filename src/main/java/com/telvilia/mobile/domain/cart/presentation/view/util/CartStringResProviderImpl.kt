/*
 * Resolves cart message strings through CartUtil.getStringRes so callers get text without holding
 * a Context or resource IDs. Each method maps to one fixed resource, and the methods that take
 * itemCount pass it on as a format argument.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.util.CartStringResProvider

class CartStringResProviderImpl : CartStringResProvider {
    override fun getAddCartSuccessMessage(): String = CartUtil.getStringRes(R.string.add_to_cart_snack_bar_message_added)
    override fun getCartDeletePopupAll(): String = CartUtil.getStringRes(R.string.cart_delete_popup_all)
    override fun getCartDeletePopupSelected(itemCount: Int): String = CartUtil.getStringRes(R.string.cart_delete_popup_selected, itemCount)
    override fun getCartDeletePopupSelectedForLandingPage(itemCount: Int): String = CartUtil.getStringRes(R.string.cart_delete_popup_selected_landing, itemCount)
    override fun getCartDeleteSelectingEmptyForLandingPage(): String = CartUtil.getStringRes(R.string.cart_delete_popup_no_selected_landing)
    override fun getMiveLioAlternativeEmpty(): String = CartUtil.getStringRes(R.string.cart_oos_alternative_empty)
    override fun getMiveLioAlternativeNetworkError(): String = CartUtil.getStringRes(R.string.cart_oos_alternative_network_error)
    /**
     * This message is read from the shared cart common module's R class, not this module's.
     */
    override fun getCartPopupDefaultError(): String = CartUtil.getStringRes(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error)
    override fun getCartPurchaseSelectingOneAndOver(): String = CartUtil.getStringRes(R.string.cart_purchase_selecting_one_and_over)
}
