/*
 * Builds list rows for cart interstitial products on an InterstitialItemView and turns taps on its
 * remove and buy buttons into named view events. bindItem first fills the view with the item, the
 * sender from getViewEventSender and the adapter position. It then attaches throttled click
 * handlers, and each one sends an event that carries its event name, the row view, the bound item
 * and the position.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.view.InterstitialItemView
import com.telvilia.mobile.domain.cart.util.CartUtil

class CartInterstitialFbiItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        return VH(InterstitialItemView(parent.context))
    }

    class VH(private val interstitialItemView: InterstitialItemView) : CommonViewHolder<CartInterstitialProductEntity>(interstitialItemView) {

        override fun bindItem(item: CartInterstitialProductEntity?) {
            // A null item returns before anything is bound, so the row is left as it was.
            item ?: return
            interstitialItemView.bind(item, getViewEventSender(), adapterPosition)
            // Handlers are set again on every bind so they capture the current item; the position
            // is read when the tap happens, and a null sender means no event.
            CartUtil.bindThrottledClick(interstitialItemView.removeButton) {
                getViewEventSender()?.send(ViewEvent("cart_reminder_remove_from_cart", interstitialItemView, item, adapterPosition))
            }
            CartUtil.bindThrottledClick(interstitialItemView.buyButton) {
                getViewEventSender()?.send(ViewEvent("cart_reminder_add_to_cart", interstitialItemView, item, adapterPosition))
            }
        }
    }
}
