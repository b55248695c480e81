/*
 * Turns custom list events on buy-later popup items into presenter calls: toggling an item's
 * check, moving that one item to the cart, or reloading the list and opening the item's detail
 * page. The event's name picks the branch, and the item carried by the event supplies every id
 * passed on.
 */
package com.telvilia.mobile.domain.cart.widget

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.presenter.CartBuyLaterListPopupPresenter
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder

class CartBuyLaterPopupEventHandler(private val presenter: CartBuyLaterListPopupPresenter) : ViewEventHandler {

    companion object {
        const val EVENT_CLICK_CHECK = "cart_buy_later_popup_click_check"
        const val EVENT_ADD_TO_CART = "cart_buy_later_popup_add_to_cart"
        const val EVENT_OPEN_DETAIL_PAGE = "cart_buy_later_popup_open_detail_page"
    }

    /**
     * Returns false for a null event, a non-custom action or an entity that is not a
     * CartBuyLaterPopupItem. Any other event returns true, even when its name matches none of the
     * three constants and nothing runs.
     */
    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent == null) {
            return false
        }

        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false
        }

        val entity = viewEvent.entity
        if (entity !is CartBuyLaterPopupItem) {
            return false
        }

        val item = entity

        when (viewEvent.name) {
            EVENT_CLICK_CHECK -> {
                presenter.onItemCheckedChanged(item)
                // The checked flag is read after onItemCheckedChanged has run, so the log records
                // whatever state the item holds at that point.
                presenter.logItemChecked(item.checked, item.vendorItemId)
            }
            EVENT_ADD_TO_CART -> {
                presenter.moveItemsToCart(listOf(item), true)
                presenter.logItemClick(item)
            }
            EVENT_OPEN_DETAIL_PAGE -> {
                // The reload is started before the detail page opens, and both ids are passed to
                // the builder as strings.
                presenter.reload()

                SdpRemoteIntentBuilder
                        .fromProductIds(item.productId.toString(), item.vendorItemId.toString())
                        .withSourceType("cart_buy_later_popup")
                        .withView(viewEvent.view)
                        .start(viewEvent.view.context)
            }
        }

        return true
    }
}
