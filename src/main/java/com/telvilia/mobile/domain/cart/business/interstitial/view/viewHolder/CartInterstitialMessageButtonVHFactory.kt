/*
 * Shows a LinkEntity as a message button row: the factory wraps a new CartMessageButtonLayout, and
 * bindItem passes the link and the event sender to it without an adapter position.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartMessageButtonLayout

class CartInterstitialMessageButtonVHFactory : CommonViewHolderFactory<LinkEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkEntity> {
        return VH(CartMessageButtonLayout(parent.context))
    }

    class VH(private val messageButtonLayout: CartMessageButtonLayout) : CommonViewHolder<LinkEntity>(messageButtonLayout) {
        override fun bindItem(item: LinkEntity?) {
            // A null link is forwarded unchanged to the layout.
            messageButtonLayout.bind(item, getViewEventSender())
        }
    }
}
